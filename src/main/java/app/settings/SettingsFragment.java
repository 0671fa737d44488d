package app.settings;

import com.selviro.dizipal.R;
import com.selviro.dizipal.restapi.ManagerAll;

import app.ui.MoreGridFragment;

/**
 * The more-movies list from the menu: one movies_page page of 24 in a three-column grid; a tap
 * opens the movie player.
 */
public class SettingsFragment extends MoreGridFragment {

    public static final int MORE_ID = 0;

    public final MoreMoviesHost listener = new MoreMoviesHost(this);

    public SettingsFragment() {
        super(R.layout.more_movies_fragment);
    }

    @Override
    protected void loadFirstPage() {
        ManagerAll.getInstance().getPaginationMovies(1, 24).enqueue(new MoreMoviesCallback(this));
    }
}
