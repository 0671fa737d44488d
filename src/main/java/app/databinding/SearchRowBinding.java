/*
 * Holds one search result row and its two text views as final fields, set once.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The views of search_row: the title and the movie / series label.
 */
public final class SearchRowBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView movieName;
    @NonNull
    public final TextView movieType;

    /**
     * Takes views the caller has already found; the class has no inflate or bind of its own.
     */
    public SearchRowBinding(@NonNull LinearLayout root, @NonNull TextView movieName,
            @NonNull TextView movieType) {
        this.root = root;
        this.movieName = movieName;
        this.movieType = movieType;
    }
}
