/*
 * Holds an episode row, its image and its name text as final fields, each set once by the
 * constructor.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The views of series_episode_row: the episode image and its name.
 */
public final class SeriesEpisodeRowBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView nameText;

    public SeriesEpisodeRowBinding(@NonNull LinearLayout root, @NonNull ImageView image, @NonNull TextView nameText) {
        this.root = root;
        this.image = image;
        this.nameText = nameText;
    }
}
