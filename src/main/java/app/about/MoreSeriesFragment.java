package app.about;

import com.selviro.dizipal.R;
import com.selviro.dizipal.restapi.ManagerAll;

import app.ui.MoreGridFragment;

/**
 * The more-series list from the menu: series_page pages of 24 in a three-column grid; a tap
 * opens the series player.
 */
public class MoreSeriesFragment extends MoreGridFragment {

    public static final int SERIE_MOVIE_ID = 0;

    public final MoreSeriesHost listener = new MoreSeriesHost(this);

    public MoreSeriesFragment() {
        super(R.layout.more_series_fragment);
    }

    @Override
    protected void loadPage(int page) {
        ManagerAll.getInstance().getPaginationSeries(page, 24).enqueue(new MoreSeriesCallback(this));
    }
}
