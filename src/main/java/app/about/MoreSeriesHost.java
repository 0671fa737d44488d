package app.about;

/**
 * Owner of the more-series rows' taps (ItemClickListener kind 7): the player opens through its
 * fragment's parent manager.
 */
public final class MoreSeriesHost {
    public final MoreSeriesFragment fragment;

    public MoreSeriesHost(MoreSeriesFragment fragment) {
        this.fragment = fragment;
    }
}
