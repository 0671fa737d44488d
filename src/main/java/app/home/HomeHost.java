package app.home;

import app.meta.HomeFragment;

/**
 * Handed by the home fragment to its three adapters, which pass it to ItemClickListener; the
 * click then opens the player through constants.showFragment.
 */
public final class HomeHost {
    public final HomeFragment constants;

    public HomeHost(HomeFragment constants) {
        this.constants = constants;
    }
}
