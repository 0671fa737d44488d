package app.settings;

import com.selviro.dizipal.R;
import com.selviro.dizipal.restapi.ManagerAll;

import app.ui.MoreGridFragment;

/**
 * The more-movies list from the menu: movies_page pages of 24 in a three-column grid; a tap
 * opens the movie player.
 */
public class MoreMoviesFragment extends MoreGridFragment {

    public static final int MORE_ID = 0;

    public final MoreMoviesHost listener = new MoreMoviesHost(this);

    public MoreMoviesFragment() {
        super(R.layout.more_movies_fragment);
    }

    @Override
    protected void loadPage(int page) {
        ManagerAll.getInstance().getPaginationMovies(page, 24).enqueue(new MoreMoviesCallback(this));
    }
}
