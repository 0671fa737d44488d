/*
 * Shows Last25SeriesItem posts as rows of the last_series_row layout. onCreateViewHolder inflates
 * the layout and builds a SeriesRowBinding by hand. It looks up the image, name and rating views
 * in turn, and throws with the resource name of the first one that is absent. onBindViewHolder
 * fills those views from the item's title and from two post meta entries picked by predicate
 * filters. It then loads either the poster or the app logo and sends row clicks to the HomeHost
 * through ItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.Last25SeriesItem;
import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.utils.AppUtils;

import androidx.viewbinding.ViewBindings;

import app.databinding.SeriesRowBinding;

import java.util.List;

import app.home.HomeHost;

public class Last25SeriesAdapter extends RecyclerView.Adapter<Last25SeriesAdapter.Last25SeriesViewHolder> {

    public final List<Last25SeriesItem> items;
    public final Context context;
    public final HomeHost listener;

    public Last25SeriesAdapter(Context context, List<Last25SeriesItem> items, HomeHost listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Last25SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // missingViewId always holds the id about to be looked up, so when a lookup returns null
        // it already names the view to report.
        final View inflatedRow = layoutInflater.inflate(R.layout.last_series_row, parent, false);
        final int lastSeriesRowImage = R.id.lastSeriesRowImage;
        int missingViewId = lastSeriesRowImage;
        ShapedImageView shapedImageView = ViewBindings.findChildViewById(inflatedRow, lastSeriesRowImage);

        // Each lookup runs only after the previous one succeeded. The binding is built only when
        // all three views are found.
        if (shapedImageView != null) {
            final int lastSeriesRowName = R.id.lastSeriesRowName;
            missingViewId = lastSeriesRowName;
            TextView lastSeriesRowName2 = ViewBindings.findChildViewById(inflatedRow, lastSeriesRowName);

            if (lastSeriesRowName2 != null) {
                final int lastSeriesRowRating = R.id.lastSerisRowRating;
                missingViewId = lastSeriesRowRating;
                TextView lastSeriesRowRating2 = ViewBindings.findChildViewById(inflatedRow, lastSeriesRowRating);

                if (lastSeriesRowRating2 != null) {
                    // The cast requires the root of the inflated layout to be a LinearLayout.
                    final LinearLayout linearLayoutRoot = (LinearLayout) inflatedRow;
                    return new Last25SeriesViewHolder(new SeriesRowBinding(linearLayoutRoot, shapedImageView, lastSeriesRowName2, lastSeriesRowRating2, 1));
                }
            }
        }

        // Reached when any lookup failed. For example, if the name view is absent, the message
        // carries the full resource name of lastSeriesRowName.
        final String missingId = inflatedRow.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(Last25SeriesViewHolder holder, int position) {
        final Last25SeriesViewHolder viewHolder = holder;
        // A null item is skipped, and the recycled row keeps what an earlier bind set on it.
        final Last25SeriesItem item = items.get(position);

        if (item != null) {

            // getPostMeta is streamed without a null check, so each non-null item needs a meta
            // list. Each lookup takes the first entry its filter accepts, or null when none does.
            PostMetaItem ratingValue = item.getPostMeta()
                                           .stream()
                                           .filter(NegatedCategoryPredicate.NEGATED_META_4)
                                           .findFirst()
                                           .orElse(null);

            PostMetaItem keyMetaValue = item.getPostMeta()
                                            .stream()
                                            .filter(MetaFilter.posterHotlinkMetaFirst)
                                            .findFirst()
                                            .orElse(null);

            String rating = "";
            String keyValue = "";

            if (ratingValue != null && ratingValue.getMetaValue() != null) {
                rating = ratingValue.getMetaValue();
            }

            if (keyMetaValue != null && keyMetaValue.getMetaValue() != null) {
                // Values containing "http" are used as they are. Any other value is a path that
                // getTmdbImageUrl turns into a full image URL.
                if (keyMetaValue.getMetaValue().contains("http")) {
                    keyValue = keyMetaValue.getMetaValue();
                } else {
                    keyValue = AppUtils.getTmdbImageUrl(keyMetaValue.getMetaValue());
                }
            }

            // The title is not checked for null here, unlike in the movie list. A null title shows
            // as empty text.
            String name = item.getPostTitle();

            viewHolder.binding.name.setText(name);
            viewHolder.binding.rating.setText(rating);

            // The poster or the app logo is set on every bind, so a recycled row does not keep
            // another series' image.
            if (keyMetaValue != null && keyMetaValue.getMetaValue() != null) {
                AppUtils.loadImage(context, keyValue, viewHolder.binding.image);
            } else {
                AppUtils.loadAppLogo(context, viewHolder.binding.image);
            }

            // The listener is replaced on each bind so a click reports the item now shown.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(listener, item));

        }
    }


    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size();
    }


    public class Last25SeriesViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        // The same constant under the name ItemClickListener reads
        public static final int VIEW_TYPE = viewType;
        public SeriesRowBinding binding;

        public Last25SeriesViewHolder(SeriesRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
