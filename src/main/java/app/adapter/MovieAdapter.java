/*
 * Shows movie list items in rows that reuse the series row layout, each with a title, a rating
 * text and an image resolved from the item's post meta. Binding searches the meta list with
 * predicates for the image and the rating. A bare image value is turned into a URL with
 * AppUtils.getTmdbImageUrl, and the app logo is shown when no image value exists. Taps reach the
 * MovieClickListener through ItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SeriesRowBinding;
import app.ui.MovieClickListener;

import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.models.categorymov.MovieListItem;
import com.selviro.dizipal.utils.AppUtils;


import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {

    public final Context context;
    public final List<MovieListItem> items;
    public final MovieClickListener listener;

    public MovieAdapter(Context context, List<MovieListItem> items, MovieClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup p, int n) {
        LayoutInflater inflater = LayoutInflater.from(context);
        SeriesRowBinding binding = SeriesRowBinding.inflate(inflater, p, false);
        return new MovieViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        MovieListItem item = items.get(position);
        if (item != null) {
            // The image value comes from the first meta matching POST_META_0; if that gives null,
            // the first MIXED_META_0 match or a fresh PostMetaItem is used instead.
            String postmetaity = PostMetaOptionals.unwrap(item.getPostMeta().stream().filter(app.adapter.PostMetaKeyPredicate.POST_META_0).findFirst()).getMetaValue();

            if (postmetaity == null) {
                postmetaity = ((PostMetaItem) PostMetaOptionals.orNewPostMetaItem(item
                        .getPostMeta().stream()
                        .filter(app.adapter.PostOrCategoryPredicate.MIXED_META_0)
                        .findFirst()
                        )).getMetaValue();
            }

            // A missing rating meta yields a fresh PostMetaItem, whose value is then shown as the
            // rating text.
            String rating = ((PostMetaItem) PostMetaOptionals.orNewPostMetaItem(item
                    .getPostMeta().stream()
                    .filter(app.adapter.NegatedCategoryPredicate.NEGATED_META_0)
                    .findFirst()
                    )).getMetaValue();

            holder.binding.name.setText(item.getPostTitle());
            holder.binding.rating.setText(rating);

            // Values without "http" anywhere are treated as bare image paths and converted here,
            // so the check below normally sees a URL; the else branch converts again only if the
            // first result still lacks "http".
            if (postmetaity != null && !postmetaity.contains("http")) {
                postmetaity = AppUtils.getTmdbImageUrl(postmetaity);
            }

            if (postmetaity != null) {
                if (postmetaity.contains("http")) {
                    AppUtils.loadImage(context, postmetaity, holder.binding.image);
                } else {
                    AppUtils.loadImage(context, AppUtils.getTmdbImageUrl(postmetaity), holder.binding.image);
                }
            } else {
                // When neither meta lookup gives an image value, the app logo is loaded in its
                // place.
                AppUtils.loadAppLogo(context, holder.binding.image);
            }

            holder.itemView.setOnClickListener(new ItemClickListener(listener, item));
        }
    }

    @Override
    public int getItemCount() {
        if (items != null && !items.isEmpty()) return items.size();
        return 0;
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public final SeriesRowBinding binding;

        public MovieViewHolder(SeriesRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
