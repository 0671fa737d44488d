/*
 * Lists ranked movies in a RecyclerView. Each row shows a rank, a rating, a title, one more meta
 * value, a year and a poster. onCreateViewHolder inflates max_movies_row, looks up its six child
 * views by ID and builds a MaxMoviesRowBinding, or fails with the resource name of the first view
 * it cannot find. onBindViewHolder picks each value out of the item's post meta list with
 * predicate filters, cuts the date down to its year, expands relative poster paths into image URLs
 * and passes the item to listener on tap.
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
import com.selviro.dizipal.models.MaxMoviesItem;
import com.selviro.dizipal.utils.AppUtils;

import app.views.MaxMoviesHost;
import app.rowbinding.MaxMoviesRowBinding;

import java.util.List;

public class MaxMoviesAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<MaxMoviesItem> items;
    public final MaxMoviesHost listener;

    public MaxMoviesAdapter(Context context, List<MaxMoviesItem> items, MaxMoviesHost listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * The binding holds the six looked-up views, so each bind writes to them without searching the
     * row again.
     */
    public class MaxMoviesViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0x00;
        public final MaxMoviesRowBinding binding;

        public MaxMoviesViewHolder(MaxMoviesRowBinding binder) {
            super((LinearLayout) binder.root);
            this.binding = binder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.max_movies_row, parent, false);

        // i always holds the ID that was looked up last. The checks nest, so the first missing
        // view stops the chain and i still names it for the error below.
        int i = R.id.maxMoviesRowImageView;
        ShapedImageView imageView = ((ShapedImageView) ViewBindings.findChildViewById(v, i));
        if (imageView != null) {
            i = R.id.maxMoviesRowImdbText;
            TextView imdbText = ((TextView) ViewBindings.findChildViewById(v, i));
            if (imdbText != null) {
                i = R.id.maxMoviesRowLengthText;
                TextView lengthText = ((TextView) ViewBindings.findChildViewById(v, i));
                if (lengthText != null) {
                    i = R.id.maxMoviesRowNameText;
                    TextView nameText = ((TextView) ViewBindings.findChildViewById(v, i));
                    if (nameText != null) {
                        i = R.id.maxMoviesRowTimeText;
                        TextView timeText = ((TextView) ViewBindings.findChildViewById(v, i));
                        if (timeText != null) {
                            i = R.id.maxMoviesRowYearText;
                            TextView yearText = ((TextView) ViewBindings.findChildViewById(v, i));
                            if (yearText != null) {
                                // The inflated root must be a LinearLayout, because any other root
                                // type throws ClassCastException here.
                                LinearLayout linearLayout = (LinearLayout) v;
                                MaxMoviesRowBinding binding = new MaxMoviesRowBinding(linearLayout,
                                        imageView,
                                        imdbText,
                                        lengthText,
                                        nameText,
                                        timeText,
                                        yearText);
                                return new MaxMoviesViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. Because i is that view's ID, a row
        // with no year text reports maxMoviesRowYearText in the message.
        String name = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These empty defaults are what the row shows for any value whose lookup never ran because
        // an earlier step threw.
        String imdb = "";
        String title = "";
        String year = "";
        // The cast is valid because onCreateViewHolder only creates MaxMoviesViewHolder.
        MaxMoviesViewHolder maxMoviesViewHolder = (MaxMoviesViewHolder) holder;

        // The rank written into lengthText below is position + 1, so the top row shows "1" and the
        // tenth row shows "10".
        MaxMoviesItem itemRow = items.get(position);
        // A null item skips binding, so the recycled row keeps its previous texts, poster and
        // listener.
        if (itemRow != null) {
            String fileSize = "";
            // A missing entry gives a null value, which shows as empty text, and the lookups
            // after it still run.
            try {
                // The rating comes from the first entry whose key is exactly "rating" (MetaFilter
                // kind 0). timeText later shows the POST_META_1 value, which is held in title.
                imdb = PostMetaOptionals.unwrap(itemRow.getPostMeta().stream().filter(MetaFilter.ratingMetaFirst).findFirst()).getMetaValue();
                title = PostMetaOptionals.unwrap(itemRow.getPostMeta().stream().filter(PostMetaKeyPredicate.POST_META_1).findFirst()).getMetaValue();
                year = PostMetaOptionals.unwrap(itemRow.getPostMeta().stream().filter(PostOrCategoryPredicate.MIXED_META_1).findFirst()).getMetaValue();
                String trailerMeta = year;
                // Keeps the text before the first dash, so "2019-07-12" shows as "2019". A value
                // with no dash stays whole, and a null value becomes empty text.
                year = trailerMeta == null ? "" : trailerMeta.split("-")[0];
                fileSize = PostMetaOptionals.unwrap(itemRow.getPostMeta().stream().filter(NegatedCategoryPredicate.NEGATED_META_1).findFirst()).getMetaValue();
                // A value without "http" is treated as a path and turned into a full image URL. A
                // value that already contains it is used as is, and a missing one loads no poster.
                if (fileSize != null && !fileSize.contains("http"))
                    fileSize = AppUtils.getTmdbImageUrl(fileSize);
            } catch (Exception apeException) {
                // Any exception, such as a null meta list, ends the remaining lookups. Values read
                // before it are still shown and the rest keep their defaults, and only the
                // exception message is logged.
                Timber.e("MaxMAdapterErr: %s", new Object[]{apeException.getMessage()});
            }

            ((TextView) maxMoviesViewHolder.binding.lengthText).setText(String.valueOf(position + 1));
            ((TextView) maxMoviesViewHolder.binding.imdbText).setText(imdb);
            ((TextView) maxMoviesViewHolder.binding.nameText).setText(itemRow.getPostTitle());
            ((TextView) maxMoviesViewHolder.binding.timeText).setText(title);
            ((TextView) maxMoviesViewHolder.binding.yearText).setText(year);

            // The poster address, or null when the movie has none.
            AppUtils.loadImage(context, fileSize, (ShapedImageView) maxMoviesViewHolder.binding.imageView);
            // Each bind sets a fresh listener, so a tap always reports the item now bound to this
            // row.
            maxMoviesViewHolder.itemView.setOnClickListener(new ItemClickListener(listener, itemRow));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list means zero rows, so items.get is never called on a null list.
        return !(items == null || items.isEmpty()) ? items.size() : 0;
    }
}
