package app.search;

import app.screens.TargetCallback;
import app.ui.FavoriteTabFragment;
import app.ui.ResultCallback;

/**
 * The favourites' movie tab. A tap loads the post details and opens the movie player
 * (TargetCallback kind 2, FavoriteMovieCallback).
 */
public class FavoriteMoviesFragment extends FavoriteTabFragment {

    public static final int FAVORITE_ID = 0;

    public FavoriteMoviesFragment() {
        super("movies");
    }

    @Override
    protected ResultCallback tapCallback() {
        return new TargetCallback(this);
    }
}
