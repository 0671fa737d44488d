package app.search;

import androidx.fragment.app.Fragment;

import app.ui.PlayerPostCallback;
import moviePlayer.MoviePlayerFragment;

/**
 * Opens the movie player with a favourite's loaded post details.
 */
public class FavoriteMovieCallback extends PlayerPostCallback {

    public FavoriteMovieCallback(FavoriteMoviesFragment fragment, long favoriteId) {
        super(fragment, favoriteId);
    }

    @Override
    protected Fragment newPlayer() {
        return new MoviePlayerFragment();
    }
}
