package app.settings;

/**
 * Owner of the more-movies rows' taps (ItemClickListener kind 6): the player opens through its
 * fragment's parent manager.
 */
public final class MoreMoviesHost {
    public final SettingsFragment fragment;

    public MoreMoviesHost(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
