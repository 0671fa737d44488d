package app.detail;

import app.screens.TargetCallback;
import app.ui.FavoriteTabFragment;
import app.ui.ResultCallback;

/**
 * The favourites' series tab. A tap loads the post details and opens the series player
 * (TargetCallback kind 3, FavoriteSeriesCallback).
 */
public class FavoriteSeriesFragment extends FavoriteTabFragment {

    public static final int FAVORITE_ID = 1;

    public FavoriteSeriesFragment() {
        super("series");
    }

    @Override
    protected ResultCallback tapCallback() {
        return new TargetCallback(this);
    }
}
