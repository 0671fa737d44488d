package app.home;

import app.meta.HomeFragment;

/**
 * Handed by the home fragment to its three adapters, which pass it to ItemClickListener; the
 * click then opens the player through fragment.showFragment.
 */
public final class HomeHost {
    public final HomeFragment fragment;

    public HomeHost(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
