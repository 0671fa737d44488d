package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.SeriesAllListItem;
import com.selviro.dizipal.models.TermMetaItem;
import com.selviro.dizipal.models.TermsItem;
import com.selviro.dizipal.restapi.ManagerAll;
import com.selviro.dizipal.utils.AppUtils;

import app.databinding.SeriesEpisodeRowBinding;
import app.series.SeriesObserver;

import java.util.List;

/**
 * The episodes of the selected season in the series player. Each row shows the episode name and
 * its still image; a tap opens the episode through SeriesClickListener.
 */
public class SeriesEpisodeAdapter extends RecyclerView.Adapter {
    public final List<SeriesAllListItem> items;
    public final Context context;
    public final SeriesObserver observer;

    public SeriesEpisodeAdapter(Context context, List<SeriesAllListItem> items, SeriesObserver observer) {
        // The application context is kept, as ImageLoadCallback hands it to Glide after the
        // answer arrives.
        this.context = context.getApplicationContext();
        this.items = items;
        this.observer = observer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.series_episode_row, parent, false);
        int missingViewId = R.id.seriesEpisodeRowImageView;
        ImageView image = ViewBindings.findChildViewById(row, R.id.seriesEpisodeRowImageView);
        if (image != null) {
            missingViewId = R.id.seriesEpisodeRowNameText;
            TextView nameText = ViewBindings.findChildViewById(row, R.id.seriesEpisodeRowNameText);
            if (nameText != null) {
                return new SeriesEpisodeViewHolder(new SeriesEpisodeRowBinding((LinearLayout) row, image, nameText));
            }
        }
        String missingId = row.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeriesEpisodeViewHolder episodeHolder = (SeriesEpisodeViewHolder) holder;
        SeriesAllListItem item = items.get(position);
        // The first term of the first taxonomy is the episode, as in SeriesClickListener.
        TermsItem term = item.getTermTaxonomies().get(0).getTerms().get(0);
        episodeHolder.binding.nameText.setText(term.getName());

        String still = ((TermMetaItem) OptionalHelper.orDefaultMeta(term.getTermMeta().stream()
                .filter(PostMetaKeyPredicate.POST_META_5).findFirst())).getMetaValue();
        if (still != null) {
            AppUtils.loadImage(context, still.contains("http") ? still : AppUtils.getTmdbImageUrl(still), episodeHolder.binding.image);
        } else {
            // Without a still in the term meta the image is asked for by the series id.
            ManagerAll.getInstance().getImageEpisode(item.getObjectId()).enqueue(new ImageLoadCallback(this, episodeHolder));
        }
        // The position and the list size decide the previous / next buttons of the player.
        episodeHolder.itemView.setOnClickListener(new SeriesClickListener(observer, item, position, items.size()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SeriesEpisodeViewHolder extends RecyclerView.ViewHolder {
        public final SeriesEpisodeRowBinding binding;

        public SeriesEpisodeViewHolder(SeriesEpisodeRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
