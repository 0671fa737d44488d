/*
 * Robolectric tests of the favourites screen reached through the menu's profile entry. The first
 * test logs in through ManagerAll and saves the returned user with RealmFavoriteStore before
 * starting the activity. It then favourites one movie and one series by searching for each,
 * opening its player and tapping its favourite button. The favourites screen must list each title
 * under its own ViewPager2 tab, and a tap must open the matching player with a PostDetails
 * argument. The second test saves no user and expects both tabs to be empty. MenuDriver does the
 * starting, waiting and row lookup.
 */
package app.list;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selviro.dizipal.R;
import com.selviro.dizipal.TestApi;
import com.selviro.dizipal.models.FavoriteRealm;
import com.selviro.dizipal.models.PostDetails;
import com.selviro.dizipal.restapi.ManagerAll;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;
import java.util.List;

import app.adapter.FavoriteAdapter;
import app.screens.MenuDriver;
import app.series.SeriesPlayerFragment;
import app.ui.RealmFavoriteStore;
import moviePlayer.MoviePlayerFragment;

import static org.junit.Assert.assertEquals;

/** The favourites list of the menu's profile entry, by type, and a tap into the player. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Reading TestApi.SERVER here makes TestApi's static initialization run when this test class
     * initializes.
     */
    private static final Object API = TestApi.SERVER;

    /** Opens the profile entry of the menu and waits for the favourites screen. */
    private static FavoritesFragment openList(MainActivity activity) {
        MenuDriver.open(activity).findViewById(R.id.profileBtn).performClick();
        // MenuDriver.shown returns the fragment of that type once it is shown.
        return MenuDriver.shown(activity, FavoritesFragment.class);
    }

    /** The list of the tab at the position, once its page is shown. */
    private static RecyclerView tab(FavoritesFragment list, int position) {
        ((ViewPager2) list.getView().findViewById(R.id.favoriteViewPager)).setCurrentItem(position, false);
        TestApi.waitFor(() -> {
            // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which by
            // default is the position. The page fragment and its view appear only after the
            // switch, so the test polls until both exist.
            Fragment page = list.getChildFragmentManager().findFragmentByTag("f" + position);
            return page != null && page.getView() != null;
        });
        return list.getChildFragmentManager().findFragmentByTag("f" + position).getView().findViewById(R.id.favoriteRecyclerView);
    }

    private static List<String> names(RecyclerView recycler) {
        // Names in the adapter's order, so a list compare also checks the order.
        return ((FavoriteAdapter) recycler.getAdapter()).favorites.stream().map(FavoriteRealm::getFavoriteName).collect(Collectors.toList());
    }

    /** Finds the title with the menu's search, opens its player and taps its favourite button. */
    private static void favourite(MainActivity activity, String title, Class<? extends Fragment> player, int button) {
        Dialog menu = MenuDriver.open(activity);
        ((EditText) menu.findViewById(R.id.mainSearchView)).setText(title);
        RecyclerView results = menu.findViewById(R.id.searchRecyclerView);
        // The results adapter is set only after the search answer; row 0 is then taken as the
        // match, so the title must be the first result.
        TestApi.waitFor(() -> results.getAdapter() != null);
        MenuDriver.row(results, 0).performClick();
        MenuDriver.shown(activity, player).getView().findViewById(button).performClick();
        // The fav_added toast confirms the tap saved the favourite.
        assertEquals(activity.getString(R.string.fav_added), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachFavouriteShowsInItsTabAndATapOpensThePlayerWithItsDetails() throws Exception {
        // The login call is made synchronously with execute(), and the user is stored before the
        // activity starts; anEmptyStoreShowsEmptyLists skips this step.
        new RealmFavoriteStore().saveUser(ManagerAll.getInstance().userLogin("demo@example.com", "demo1234").execute().body().getUser());
        MainActivity activity = MenuDriver.start(null);
        favourite(activity, "Son Gece", MoviePlayerFragment.class, R.id.moviePlayerFavBtn);
        favourite(activity, "Gece Devriyesi", SeriesPlayerFragment.class, R.id.seriePlayerFavBtn);
        FavoritesFragment list = openList(activity);

        RecyclerView movies = tab(list, 0);
        assertEquals(List.of("Son Gece"), names(movies));
        View row = MenuDriver.row(movies, 0);
        assertEquals("Son Gece", ((TextView) row.findViewById(R.id.lastMoviesRowName)).getText().toString());
        row.performClick();
        PostDetails movie = (PostDetails) MenuDriver.shown(activity, MoviePlayerFragment.class).getArguments().getSerializable("postDetail");
        // Ids 101 and 205 are those the served data gives these two titles.
        assertEquals(101, movie.getID());
        assertEquals("Son Gece", movie.getPostTitle());

        // Back leaves the player, and the favourites fragment is looked up again rather than
        // reusing the earlier reference.
        activity.onBackPressed();
        list = MenuDriver.shown(activity, FavoritesFragment.class);
        RecyclerView series = tab(list, 1);
        assertEquals(List.of("Gece Devriyesi"), names(series));
        MenuDriver.row(series, 0).performClick();
        PostDetails serie = (PostDetails) MenuDriver.shown(activity, SeriesPlayerFragment.class).getArguments().getSerializable("postDetail");
        assertEquals(205, serie.getID());
        assertEquals("series", serie.getPostType());
    }

    @Test
    public void anEmptyStoreShowsEmptyLists() {
        FavoritesFragment list = openList(MenuDriver.start(null));
        // With no saved user or favourites, each tab's adapter holds no items.
        assertEquals(0, tab(list, 0).getAdapter().getItemCount());
        assertEquals(0, tab(list, 1).getAdapter().getItemCount());
    }
}
