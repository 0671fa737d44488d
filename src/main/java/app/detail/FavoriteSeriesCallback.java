package app.detail;

import androidx.fragment.app.Fragment;

import app.series.SeriesPlayerFragment;
import app.ui.PlayerPostCallback;

/**
 * Opens the series player with a favourite's loaded post details.
 */
public class FavoriteSeriesCallback extends PlayerPostCallback {

    public FavoriteSeriesCallback(FavoriteSeriesFragment fragment, long favoriteId) {
        super(fragment, favoriteId);
    }

    @Override
    protected Fragment newPlayer() {
        return new SeriesPlayerFragment();
    }
}
