package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The views of random_episode_row: the episode image, the series name, the episode and its air
 * date.
 */
public final class RandomEpisodeRowBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView episodeText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView nameText;

    /**
     * @param layout the layout the views come from: 0 random_episode_row
     */
    public RandomEpisodeRowBinding(@NonNull LinearLayout root, @NonNull TextView dateText,
            @NonNull TextView episodeText, @NonNull ImageView image, @NonNull TextView nameText,
            int layout) {
        this.root = root;
        this.dateText = dateText;
        this.episodeText = episodeText;
        this.image = image;
        this.nameText = nameText;
    }
}
