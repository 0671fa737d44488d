package app.views;

import androidx.fragment.app.Fragment;

/**
 * Handed by the max movies tab to MaxMoviesAdapter; ItemClickListener opens the player on the
 * fragment's parent manager.
 */
public final class MaxMoviesHost {
    public final Fragment fragment;

    public MaxMoviesHost(Fragment fragment) {
        this.fragment = fragment;
    }
}
