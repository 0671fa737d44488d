package app.settings;

/**
 * Owner of the more-movies rows' taps (ItemClickListener kind 6): the player opens through its
 * fragment's parent manager.
 */
public final class MoreMoviesHost {
    public final MoreMoviesFragment fragment;

    public MoreMoviesHost(MoreMoviesFragment fragment) {
        this.fragment = fragment;
    }
}
