/*
 * Lists ranked series in a RecyclerView. Each row shows its rank, rating, title, a year and a
 * poster. onCreateViewHolder inflates max_series_row, finds its five child views by ID and wraps
 * them in a MaxSeriesRowBinding, or throws with the resource name of the first missing view.
 * onBindViewHolder takes the values from the item's post meta list through predicate filters,
 * trims the date to its year, expands relative poster paths into image URLs and gives the item to
 * listener on tap.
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

import timber.log.Timber;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.MaxSeriesItem;
import com.selviro.dizipal.utils.AppUtils;

import app.rowbinding.MaxSeriesRowBinding;
import app.metaflags.MaxSeriesHost;

import java.util.List;

public class MaxSeriesAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<MaxSeriesItem> items;
    public final MaxSeriesHost listener;

    public MaxSeriesAdapter(Context context, List<MaxSeriesItem> items, MaxSeriesHost listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Holds the five looked-up views so that binding touches them directly.
     */
    public class MaxSeriesViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0x00;
        public final MaxSeriesRowBinding binding;

        public MaxSeriesViewHolder(MaxSeriesRowBinding binder) {
            super(binder.root);
            this.binding = binder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.max_series_row, parent, false);

        // i tracks the ID just searched for. The nesting stops at the first view that is absent
        // and leaves its ID in i for the error message.
        int i = R.id.maxSeriesRowImageView;
        ShapedImageView imageView = ((ShapedImageView) ViewBindings.findChildViewById(v, i));
        if (imageView != null) {
            i = R.id.maxSeriesRowImdbText;
            TextView imdbText = ((TextView) ViewBindings.findChildViewById(v, i));
            if (imdbText != null) {
                i = R.id.maxSeriesRowLengthText;
                TextView lengthText = ((TextView) ViewBindings.findChildViewById(v, i));
                if (lengthText != null) {
                    i = R.id.maxSeriesRowNameText;
                    TextView nameText = ((TextView) ViewBindings.findChildViewById(v, i));
                    if (nameText != null) {
                        i = R.id.maxSeriesRowYearText;
                        TextView yearText = ((TextView) ViewBindings.findChildViewById(v, i));
                        if (yearText != null) {
                            // The root of max_series_row has to be a LinearLayout, or this cast
                            // throws ClassCastException.
                            LinearLayout linearLayout = (LinearLayout) v;
                            MaxSeriesRowBinding binding = new MaxSeriesRowBinding(linearLayout,
                                    imageView,
                                    imdbText,
                                    lengthText,
                                    nameText,
                                    yearText);
                            return new MaxSeriesViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Only a failed lookup gets here. For example, a missing year view puts
        // maxSeriesRowYearText into the thrown message.
        String name = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Values whose lookup never ran because an earlier one threw stay as this empty text.
        String imdb = "";
        String length = "";
        // The cast holds because onCreateViewHolder returns only MaxSeriesViewHolder.
        MaxSeriesViewHolder maxSeriesViewHolder = (MaxSeriesViewHolder) holder;

        // lengthText below shows the one-based rank position + 1, so position 0 reads "1".
        MaxSeriesItem itemRow = items.get(position);
        // A null item is skipped and the recycled row keeps whatever it showed before.
        if (itemRow != null) {
            String fileSize = "";
            // Lookups run in order inside one try. A missing entry gives a null value, shown as
            // empty text, and the later lookups still run.
            try {
                // Takes the first entry whose key is exactly "rating", through MetaFilter kind 1.
                imdb = PostMetaOptionals.unwrap(itemRow.getPostMeta().stream().filter(MetaFilter.ratingMetaSecond).findFirst()).getMetaValue();
                length = PostMetaOptionals.unwrap(itemRow.getPostMeta().stream().filter(PostMetaKeyPredicate.POST_META_2).findFirst()).getMetaValue();
                String trailerMeta = length;
                // Only the part before the first dash is shown in yearText, so "2008-01-20"
                // becomes "2008". A null value becomes empty text.
                length = trailerMeta == null ? "" : trailerMeta.split("-")[0];
                fileSize = PostMetaOptionals.unwrap(itemRow.getPostMeta().stream().filter(PostOrCategoryPredicate.MIXED_META_2).findFirst()).getMetaValue();
                // Relative paths become full image URLs. Values containing "http" are passed
                // through unchanged, and a missing one loads no poster.
                if (fileSize != null && !fileSize.contains("http"))
                    fileSize = AppUtils.getTmdbImageUrl(fileSize);
            } catch (Exception apeException) {
                // Any exception, for example from a null meta list, stops the later lookups. The
                // values already read still appear, and only the message is logged.
                Timber.e("MaxMAdapterErr: %s", new Object[]{apeException.getMessage()});
            }

            ((TextView) maxSeriesViewHolder.binding.lengthText).setText(String.valueOf(position + 1));
            // The rating shows as empty text when a lookup threw before the rating was read.
            maxSeriesViewHolder.binding.imdbText.setText(imdb);
            ((TextView) maxSeriesViewHolder.binding.nameText).setText(itemRow.getPostTitle());
            ((TextView) maxSeriesViewHolder.binding.yearText).setText(length);

            // fileSize is still "" when the lookups threw before reaching the poster entry.
            AppUtils.loadImage(context, fileSize, (ShapedImageView) maxSeriesViewHolder.binding.imageView);
            // A new listener is set on every bind so that a tap names the item currently shown in
            // the row.
            maxSeriesViewHolder.itemView.setOnClickListener(new ItemClickListener(listener, itemRow));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, which keeps onBindViewHolder from touching a null
        // list.
        return !(items == null || items.isEmpty()) ? items.size() : 0;
    }
}
