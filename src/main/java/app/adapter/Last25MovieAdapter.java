/*
 * Binds Last25MovieItem posts to SeriesRowBinding rows that show a title, a rating and a poster.
 * For each row, onBindViewHolder picks two entries from the item's post meta with predicate
 * filters: one gives the rating text and one gives the image. A click on the row goes to the
 * HomeHost through ItemClickListener. A null item leaves the recycled row exactly as an earlier
 * bind left it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.dizipal.models.Last25MovieItem;
import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.utils.AppUtils;

import app.databinding.SeriesRowBinding;

import java.util.List;

import app.home.HomeHost;

public class Last25MovieAdapter extends RecyclerView.Adapter {

    public final List<Last25MovieItem> items;
    public final Context context;
    public final HomeHost listener;

    public Last25MovieAdapter(Context context, List<Last25MovieItem> items, HomeHost listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        SeriesRowBinding binding = SeriesRowBinding.inflate(layoutInflater, parent, false);
        return new Last25MovieViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Last25MovieAdapter.Last25MovieViewHolder viewHolder = (Last25MovieAdapter.Last25MovieViewHolder) holder;
        final Last25MovieItem item = items.get(position);

        if(item != null) {
            // Both lookups stream getPostMeta without a null check, so any non-null item needs a
            // non-null meta list. Each lookup takes the first entry its filter accepts.
            PostMetaItem rating = item.getPostMeta()
                    .stream()
                    .filter(PostMetaKeyPredicate.POST_META_4)
                    .findFirst()
                    .orElse(null);

            // Optional ile null güvenliği
            PostMetaItem keyMeta = item.getPostMeta()
                    .stream()
                    .filter(PostOrCategoryPredicate.MIXED_META_4)
                    .findFirst()
                    .orElse(null);

            // String değerlerini güvenli bir şekilde al
            String ratingValue = (rating != null && rating.getMetaValue() != null) ?
                    rating.getMetaValue() : "";

            // A value that already contains "http" is used as a full URL. Any other value is
            // treated as an image path and expanded by AppUtils.getTmdbImageUrl.
            String keyMetaValue = "";
            if (keyMeta != null && keyMeta.getMetaValue() != null) {
                if (keyMeta.getMetaValue().contains("http")) {
                    keyMetaValue = keyMeta.getMetaValue();
                } else {
                    keyMetaValue = AppUtils.getTmdbImageUrl(keyMeta.getMetaValue());
                }
            }

            // A null title shows a fixed placeholder text instead of blank text.
            String name = item.getPostTitle() != null ? item.getPostTitle() : "Öğe Bulunamadı";

            viewHolder.binding.name.setText(name);
            viewHolder.binding.rating.setText(ratingValue);

            // The same null check as above chooses between the poster and the app logo, so each
            // bound item replaces the image from the row's earlier use.
            if(keyMeta != null && keyMeta.getMetaValue() != null) {
                AppUtils.loadImage(context, keyMetaValue, viewHolder.binding.image);
            }
            else {
                AppUtils.loadAppLogo(context, viewHolder.binding.image);
            }
            // A new listener is made on each bind so the click carries the item now shown, not one
            // from an earlier bind of this recycled row.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(listener, item));
        }


    }

    @Override
    public int getItemCount() {
        // A null list is treated like an empty one, so the adapter shows no rows instead of
        // throwing.
        if(items == null || items.isEmpty()){
            return 0;
        }
        return items.size();
    }

    public class Last25MovieViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final SeriesRowBinding binding;

        public Last25MovieViewHolder(SeriesRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
