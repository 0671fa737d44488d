package app.metaflags;

import androidx.fragment.app.Fragment;

/**
 * Handed by the max series tab to MaxSeriesAdapter; ItemClickListener opens the player on the
 * fragment's parent manager.
 */
public final class MaxSeriesHost {
    public final Fragment fragment;

    public MaxSeriesHost(Fragment fragment) {
        this.fragment = fragment;
    }
}
