/*
 * Lists random episodes. Each row shows a series name, an episode number cut from the term slug, a
 * relative air date and an image. All of this comes from the first term of each RandomEpisodesItem
 * and that term's meta. When the term meta holds an image link, the image is loaded at once.
 * Otherwise an episode id from the meta is sent to ManagerAll.getImageEpisode, and
 * ImageEpisodeCallback loads the result into the same holder later. onCreateViewHolder checks the
 * layout's views one by one and throws with the name of the first one missing.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.RandomEpisodesItem;
import com.selviro.dizipal.models.TermMetaItem;
import com.selviro.dizipal.restapi.ManagerAll;
import com.selviro.dizipal.utils.AppUtils;

import androidx.viewbinding.ViewBindings;

import app.databinding.RandomEpisodeRowBinding;

import java.util.List;

import app.home.HomeHost;

public class RandomEpisodesAdapter extends RecyclerView.Adapter {
    public final List<RandomEpisodesItem> items;
    public final Context context;
    public final HomeHost listener;

    public RandomEpisodesAdapter(Context context, List<RandomEpisodesItem> items, HomeHost listener) {
        // Only the application context is kept. onCreateViewHolder inflates with it, and
        // ImageEpisodeCallback reads it as adapter.context for Glide.
        this.context = context.getApplicationContext();
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);

        final View inflatedRow = layoutInflater.inflate(R.layout.random_episode_row, parent, false);
        // missingViewId is set before each lookup, so the exception at the end names the first
        // view that was not found.
        int missingViewId = R.id.randomEpisodeRowDateText;
        TextView dateText = ViewBindings.findChildViewById(inflatedRow, R.id.randomEpisodeRowDateText);

        if (dateText != null) {
            missingViewId = R.id.randomEpisodeRowEpisodeText;
            TextView episodeText = ViewBindings.findChildViewById(inflatedRow, R.id.randomEpisodeRowEpisodeText);

            if (episodeText != null) {
                missingViewId = R.id.randomEpisodeRowImageView;
                ImageView imageView = ViewBindings.findChildViewById(inflatedRow, R.id.randomEpisodeRowImageView);

                if (imageView != null) {
                    missingViewId = R.id.randomEpisodeRowNameText;
                    TextView nameText = ViewBindings.findChildViewById(inflatedRow, R.id.randomEpisodeRowNameText);

                    if (nameText != null) {
                        // The cast requires the root of random_episode_row to be a LinearLayout.
                        final LinearLayout linearLayoutRoot = (LinearLayout) inflatedRow;
                        final RandomEpisodeRowBinding binding = new RandomEpisodeRowBinding(linearLayoutRoot, dateText, episodeText, imageView, nameText, 0);
                        return new RandomEpisodeViewHolder(binding);
                    }
                }
            }
        }

        final String missingId = inflatedRow.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RandomEpisodeViewHolder randomEpisodeViewHolder = (RandomEpisodeViewHolder) holder;
        final RandomEpisodesItem randomEpisodesItem = items.get(position);
        
        // Only the first term is used. Items without terms get an empty row that opens nothing.
        if(randomEpisodesItem == null || randomEpisodesItem.getTerms() == null || randomEpisodesItem.getTerms().isEmpty()){
            // Every text is cleared and the click listener is removed, so a recycled row shows
            // nothing from its earlier item.
            randomEpisodeViewHolder.binding.dateText.setText("");
            randomEpisodeViewHolder.binding.nameText.setText("");
            randomEpisodeViewHolder.binding.episodeText.setText("");
            AppUtils.loadImage(context, null, randomEpisodeViewHolder.binding.image);
            randomEpisodeViewHolder.itemView.setOnClickListener(null);
            return;
        }

        String name = randomEpisodesItem.getTerms().get(0).getName();

        String slug = randomEpisodesItem.getTerms().get(0).getSlug();
        // The episode label is the second-to-last hyphen-separated part of the slug. For example,
        // "a-b-7-c" splits into four parts and gives "7". A slug needs at least two parts, or the
        // index is out of range.
        String episode = slug.split("-")[slug.split("-").length - 2];

        String airDate = "";
        String keyMetaValue = "";
        
        // With null or empty term meta, airDate stays empty and no image is requested or loaded,
        // so the row keeps whatever image it had.
        if(randomEpisodesItem.getTerms().get(0).getTermMeta() != null 
                && !randomEpisodesItem.getTerms().get(0).getTermMeta().isEmpty()) {
            // Each lookup takes the first term meta entry its filter accepts and unwraps it
            // through OptionalHelper.orDefaultMeta before reading the value.
            airDate = ((TermMetaItem) OptionalHelper.orDefaultMeta(randomEpisodesItem.getTerms()
                    .get(0).getTermMeta()
                    .stream()
                    .filter(MetaFilter.airDateTermMeta)
                    .findFirst()))
                    .getMetaValue();

            keyMetaValue = ((TermMetaItem) OptionalHelper.orDefaultMeta(randomEpisodesItem.getTerms()
                    .get(0).getTermMeta()
                    .stream()
                    .filter(PostMetaKeyPredicate.POST_META_5)
                    .findFirst()))
                    .getMetaValue();
            
            if(airDate == null) {
                // A null date becomes the text "null". That text is not empty, so it still goes
                // through timeAgo below.
                airDate = "null";
            }
            
            if(keyMetaValue == null) {
                // No image link in the term meta: fetch it by episode id instead
                keyMetaValue = ((TermMetaItem) OptionalHelper.orDefaultMeta(randomEpisodesItem.getTerms()
                        .get(0).getTermMeta()
                        .stream()
                        .filter(PostOrCategoryPredicate.MIXED_META_5)
                        .findAny()))
                        .getMetaValue();

                // The id must parse as an int, or parseInt throws. The image arrives
                // asynchronously. The callback repeats the request with the same id when a
                // response carries no link.
                if(keyMetaValue != null){
                    int id = Integer.parseInt(keyMetaValue);
                    ManagerAll.getInstance()
                            .getImageEpisode(id)
                            .enqueue(new ImageEpisodeCallback(this, randomEpisodeViewHolder, id));
                }
            }
            else {
                // A link that already contains "http" is loaded as it is. Any other value is a
                // path expanded by getTmdbImageUrl.
                if (!keyMetaValue.contains("http")) {
                    keyMetaValue = AppUtils.getTmdbImageUrl(keyMetaValue);
                }
                AppUtils.loadImage(context, keyMetaValue, randomEpisodeViewHolder.binding.image);
            }
        }

        // Only an empty date is shown as empty. Any other value, including "null", is formatted by
        // timeAgo.
        String formattedAirDate = airDate.equals("") ? "" : AppUtils.timeAgo(airDate);
        
        randomEpisodeViewHolder.binding.dateText.setText(formattedAirDate);
        randomEpisodeViewHolder.binding.nameText.setText(name);
        randomEpisodeViewHolder.binding.episodeText.setText(episode);
        // The listener is set on every bind that has content. This replaces the null listener an
        // earlier empty bind may have left on this row.
        randomEpisodeViewHolder.itemView.setOnClickListener(new ItemClickListener(listener, randomEpisodesItem));
     }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    public class RandomEpisodeViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final RandomEpisodeRowBinding binding;

        public RandomEpisodeViewHolder(RandomEpisodeRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
