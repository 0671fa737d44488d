package app.search;

import app.screens.TargetCallback;
import app.ui.FavoriteTabFragment;
import app.ui.ResultCallback;

/**
 * The favourites' movie tab. A tap loads the post details and opens the movie player
 * (TargetCallback kind 2, SearchPostCallback).
 */
public class SearchHostFragment extends FavoriteTabFragment {

    public static final int FAVORITE_ID = 0;

    public SearchHostFragment() {
        super("movies");
    }

    @Override
    protected ResultCallback tapCallback() {
        return new TargetCallback(this);
    }
}
