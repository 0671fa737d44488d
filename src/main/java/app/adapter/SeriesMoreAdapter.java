/*
 * Builds each series_more_row by looking up the image, name and rating views in order, and throws
 * with the resource name of the first one absent. It then binds one SeriesItem's post meta into
 * the row. The poster value and the rating come from separate meta filters. The rating is read
 * only when a third predicate matches some entry. Item ids are the row positions themselves.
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
import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.models.SeriesItem;
import com.selviro.dizipal.utils.AppUtils;

import androidx.viewbinding.ViewBindings;

import app.about.MoreSeriesHost;

import app.databinding.SeriesRowBinding;

import java.util.List;

/**
 * Adapter for the "more series" list. Each row shows the poster, title and rating of a SeriesItem,
 * and a click hands the item to the MoreSeriesHost.
 */
public class SeriesMoreAdapter extends RecyclerView.Adapter {

    public final List<SeriesItem> items;
    public final Context context;
    public final MoreSeriesHost listener;

    public SeriesMoreAdapter(Context context, List<SeriesItem> items, MoreSeriesHost listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View inflatedRow = layoutInflater.inflate(R.layout.series_more_row, parent, false);
        // missingViewId follows each lookup, so the thrown message names exactly the view that was
        // not found.
        int missingViewId = R.id.moreSeriesRowImage;
        ShapedImageView shapedImageView = ViewBindings.findChildViewById(inflatedRow, R.id.moreSeriesRowImage);

        if (shapedImageView != null) {
            missingViewId = R.id.moreSeriesRowName;
            TextView nameText = ViewBindings.findChildViewById(inflatedRow, R.id.moreSeriesRowName);

            if (nameText != null) {
                missingViewId = R.id.moreSeriesRowRating;
                TextView ratingText = ViewBindings.findChildViewById(inflatedRow, R.id.moreSeriesRowRating);

                if (ratingText != null) {
                    // The cast requires the root of series_more_row to be a LinearLayout.
                    final LinearLayout linearLayoutRoot = (LinearLayout) inflatedRow;
                    SeriesRowBinding binding = new SeriesRowBinding(linearLayoutRoot, shapedImageView, nameText, ratingText, 3);
                    return new SeriesMoreViewHolder(binding);
                }
            }
        }

        // Reached when any of the three lookups returned null.
        final String missingId = inflatedRow.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SeriesMoreViewHolder moreViewHolder = (SeriesMoreViewHolder) holder;
        final SeriesItem item = items.get(position);
    
        // Items without a meta list are skipped, and the row keeps whatever a previous bind set
        // on it.
        if(item == null || item.getPostMeta() == null){
            return;
        }

        // Without a MIXED_META_3 entry the value is null and no poster is loaded.
        String keyMetaTb = item.getPostMeta()
                               .stream()
                               .filter(PostOrCategoryPredicate.MIXED_META_3)
                               .findFirst()
                               .orElse(new PostMetaItem())
                               .getMetaValue();

        String keyMetaValue;
        // A null value passes through unchanged. A value containing "http" is already a full URL.
        // Anything else is a path that getTmdbImageUrl expands.
        if(keyMetaTb != null && !keyMetaTb.contains("http")){
            keyMetaValue = AppUtils.getTmdbImageUrl(keyMetaTb);
        }else{
            keyMetaValue = keyMetaTb;
        }

        String name = item.getPostTitle();
        String rating = "";
        // The rating is read only when some entry passes NEGATED_META_3. The value comes from the
        // first entry that ratingMetaFourth accepts, and get() throws if that filter accepts none.
        // Otherwise the rating text stays empty.
        if(item.getPostMeta().stream().anyMatch(NegatedCategoryPredicate.NEGATED_META_3)){
            rating = item.getPostMeta()
                         .stream()
                         .filter(MetaFilter.ratingMetaFourth)
                         .findFirst()
                         .get()
                         .getMetaValue();
        }

        // A null title shows as empty text.
        moreViewHolder.binding.name.setText(name);
        moreViewHolder.binding.rating.setText(rating);

        // loadImage is called on every bind that gets this far, including when the link is null.
        AppUtils.loadImage(context, keyMetaValue, moreViewHolder.binding.image);
        // The listener is replaced on each bind so a click hands over the SeriesItem now shown.
        moreViewHolder.itemView.setOnClickListener(new ItemClickListener(listener, item));
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        if(items == null || items.isEmpty()){
            return 0;
        }
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position itself. For example, the fifth row has id 4, so an id names a
        // slot rather than a particular SeriesItem.
        return position;
    }

    public class SeriesMoreViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final SeriesRowBinding binding;

        public SeriesMoreViewHolder(SeriesRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
