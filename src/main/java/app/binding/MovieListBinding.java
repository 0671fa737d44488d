package app.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the three paged list screens of the category page: a list with Back / page number /
 * Next below it. The layouts have the same views under their own ids.
 */
public final class MovieListBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout bottomLinear;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final TextView pageText;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * @param layout the layout the views come from: 0 all_mov_fragment, 1 cat_movies_fragment,
     *               2 cat_series_fragment; the views are used alike
     */
    public MovieListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLinear,
            @NonNull ImageButton backButton, @NonNull ImageButton nextButton,
            @NonNull TextView pageText, @NonNull RecyclerView recyclerView, int layout) {
        this.rootView = rootView;
        this.bottomLinear = bottomLinear;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.pageText = pageText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
