/*
 * Shows movies in a RecyclerView, each row with a poster, title and rating. onCreateViewHolder
 * inflates more_movies_row, finds its image, name and rating views by ID and puts them into a
 * SeriesRowBinding, or throws with the resource name of a missing view. onBindViewHolder reads the
 * poster and rating from the item's post meta, expands relative poster paths into image URLs and
 * passes the item to listener on tap. Unlike the two ranked adapters, binding here has no
 * try/catch, so an exception from a lookup reaches the caller.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.MoviesItem;
import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.utils.AppUtils;

import app.databinding.SeriesRowBinding;
import app.settings.MoreMoviesHost;

import java.util.List;

public class MoreMoviesAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<MoviesItem> items;
    public final MoreMoviesHost listener;

    public MoreMoviesAdapter(Context context, List<MoviesItem> items, MoreMoviesHost listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Reuses SeriesRowBinding, so the more_movies_row views are reached through its image, name
     * and rating fields.
     */
    public class MoreMoviesViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0x00;
        public final SeriesRowBinding binding;

        public MoreMoviesViewHolder(SeriesRowBinding binder) {
            super(binder.getRoot());
            this.binding = binder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.more_movies_row, parent, false);

        // i holds the ID searched last, so the error after the nested checks names the first view
        // that is missing.
        int i = R.id.moreMoviesRowImage;
        ShapedImageView imageView = ((ShapedImageView) ViewBindings.findChildViewById(v, i));
        if (imageView != null) {
            i = R.id.moreMoviesRowName;
            TextView nameText = ((TextView) ViewBindings.findChildViewById(v, i));
            if (nameText != null) {
                i = R.id.moreMoviesRowRating;
                TextView ratingText = ((TextView) ViewBindings.findChildViewById(v, i));
                if (ratingText != null) {
                    // The row root has to be a LinearLayout, because any other type throws
                    // ClassCastException at this cast.
                    LinearLayout linearLayout = (LinearLayout) v;
                    SeriesRowBinding binding = new SeriesRowBinding(linearLayout,
                            imageView,
                            nameText,
                            ratingText,
                            2);
                    return new MoreMoviesViewHolder(binding);
                }
            }
        }
        // Only a failed lookup reaches here; a row without its rating view, for example, reports
        // moreMoviesRowRating.
        String name = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds MoreMoviesViewHolder.
        MoreMoviesViewHolder moreMoviesViewHolder = (MoreMoviesViewHolder) holder;

        MoviesItem item = items.get(position);
        // Rows whose item is null or whose meta list is null are left unbound. They keep their
        // previous content and click listener.
        if (item != null && item.getPostMeta() != null) {
            // Unlike the ranked lists, an absent poster entry goes through PostMetaOptionals
            // instead of throwing from get().
            PostMetaItem posterMetaItem = PostMetaOptionals.unwrap(item.getPostMeta().stream().filter(NegatedCategoryPredicate.NEGATED_META_2).findFirst());
            String poster = posterMetaItem.getMetaValue();
            // A value without "http" is treated as a path and expanded by getTmdbImageUrl. A null
            // value goes on to loadImage unchanged.
            if (poster != null && !poster.contains("http"))
                poster = AppUtils.getTmdbImageUrl(poster);

            String title = item.getPostTitle();
            // The rating stays empty unless the guard below finds an entry keyed "rating".
            String rating = "";

            // The anyMatch check runs first, so get() is reached only for items that have a
            // "rating" entry. The first entry accepted by POST_META_3 then supplies the text.
            if (item.getPostMeta().stream().anyMatch(MetaFilter.ratingMetaThird)) {
                rating = ((PostMetaItem) item.getPostMeta().stream().filter(PostMetaKeyPredicate.POST_META_3).findFirst().get()).getMetaValue();
            }

            moreMoviesViewHolder.binding.name.setText(title);
            moreMoviesViewHolder.binding.rating.setText(rating);

            AppUtils.loadImage(context, poster, moreMoviesViewHolder.binding.image);
            // A new listener on every bind makes a tap report the item now in this row.
            moreMoviesViewHolder.itemView.setOnClickListener(new ItemClickListener(listener, item));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so items.get never runs on a null list.
        return !(items == null || items.isEmpty()) ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Each row's ID is its position, whatever item sits there: row 4 has ID 4. Inserting or
        // removing an item ahead of a row changes that row's ID.
        return position;
    }
}
