/*
 * Robolectric tests of MoviePlayerFragment that run against TestApi's server, each first opening
 * the main page and waiting for its options to load. A player is then opened either by tapping a
 * list's first row or by committing one built by hand. The tests check the details, the
 * categories, and the web player's URL and Referer header for the home list's newest movie and the
 * film tab's most viewed movie. They also check the favourite button's round trip through
 * RealmFavoriteStore with its colours and toasts, the web view's teardown on leaving, and how a
 * link with or without the "s:32:" marker is handled.
 */
package moviePlayer;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selviro.dizipal.R;
import com.selviro.dizipal.TestApi;
import com.selviro.dizipal.models.Last25MovieItem;
import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.screens.MenuDriver;
import app.ui.RealmFavoriteStore;
import app.views.MaxMoviesFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The movie player opened from the app's lists, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoviePlayerFragmentTest {

    private static final Object API = TestApi.SERVER;

    /** The main page with its options (video base URL, referer) loaded. */
    private static MainActivity start() {
        MainActivity activity = MenuDriver.start(null);
        // Polls until the static refererUrl holds the value the test server sends; assertShows
        // later expects that same value as the web view's Referer header.
        TestApi.waitFor(() -> MainActivity.refererUrl.equals("https://www.example.com/"));
        return activity;
    }

    private static MoviePlayerFragment tap(MainActivity activity, RecyclerView list) {
        // The tap shows the player through a fragment transaction, and the player's view exists
        // only once that transaction has run, hence the wait before callers read its binding.
        MenuDriver.row(list, 0).performClick();
        MoviePlayerFragment player = MenuDriver.shown(activity, MoviePlayerFragment.class);
        TestApi.waitFor(() -> player.getView() != null);
        return player;
    }

    private static MoviePlayerFragment fromHome(MainActivity activity) {
        return tap(activity, activity.findViewById(R.id.homeLastMoviesRecycler));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Checks the details, the categories and what the web player loaded. */
    private static void assertShows(MoviePlayerFragment player, String title, String year, String runtime, String views,
                                    String categories, String video) {
        assertEquals(title, text(player.binding.moviePlayerNameText));
        assertEquals(year, text(player.binding.moviePlayerDateText));
        assertEquals(runtime, text(player.binding.moviePlayerTimeText));
        assertEquals(views, text(player.binding.moviePlayerTypesText));
        // Every movie on the test server is expected to have a summary made of its title plus the
        // same fixed suffix.
        assertEquals(title + ": kısa bir film özeti.", text(player.binding.moviePlayerContentText));
        // The category text can still be empty when the view first appears, so the comparison
        // waits until it is filled.
        TestApi.waitFor(() -> !text(player.binding.categoryText).isEmpty());
        assertEquals(categories, text(player.binding.categoryText));
        WebView web = player.binding.moviePlayerWebView;
        assertEquals("https://player.example.com" + video, shadowOf(web).getLastLoadedUrl());
        assertEquals(Map.of("Referer", "https://www.example.com/"), shadowOf(web).getLastAdditionalHttpHeaders());
    }

    @Test
    public void aMovieFromTheHomeListAndFromTheTopListShowsItsDetailsAndPlays() {
        MainActivity activity = start();

        // The newest movie, opened under the "movie" key
        MoviePlayerFragment player = fromHome(activity);
        // The home row hands the player its Last25MovieItem itself; 112 is the ID of the newest
        // movie the test server lists.
        assertEquals(112, ((Last25MovieItem) player.getArguments().get("movie")).getID());
        assertShows(player, "Son Kale", "2021", "113", "7609", "Aksiyon, Efsaneler", "/embed/m112");

        // The most viewed movie, opened from the film tab of a fresh page under the "movieMax" key
        // (a player hides the tabs until the page restarts)
        MainActivity page = start();
        // The film tab appears only after the page starts, so the test polls until a
        // MaxMoviesFragment exists with its view. It then looks the fragment up again outside the
        // lambda in order to use it.
        TestApi.waitFor(() -> {
            Fragment tab = page.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MaxMoviesFragment).findFirst().orElse(null);
            return tab != null && tab.getView() != null;
        });
        Fragment tab = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MaxMoviesFragment).findFirst().get();
        player = tap(page, tab.getView().findViewById(R.id.maxListRecyclerView));
        // A player opened from the film tab must have hasMaxMovie set.
        assertTrue(player.hasMaxMovie);
        assertShows(player, "Kızıl Vadi", "2015", "95", "20095", "Aksiyon, Dram, IMDB +7", "/embed/m106");
    }

    @Test
    public void theFavouriteButtonStoresTheMovieKeepsItOnReopeningAndRemovesIt() {
        MainActivity activity = start();
        // Grey marks a movie that is not a favourite and red one that is; the button's text colour
        // is compared with these resolved colours.
        int red = ContextCompat.getColor(activity, R.color.red);
        int grey = ContextCompat.getColor(activity, R.color.grey);

        MoviePlayerFragment player = fromHome(activity);
        assertEquals(grey, player.binding.moviePlayerFavBtn.getCurrentTextColor());
        player.binding.moviePlayerFavBtn.performClick();
        // A fresh RealmFavoriteStore is queried, so this checks what was stored rather than the
        // button's own state.
        assertTrue(new RealmFavoriteStore().isFavorite(112));
        assertEquals(red, player.binding.moviePlayerFavBtn.getCurrentTextColor());
        assertEquals(activity.getString(R.string.fav_added), ShadowToast.getTextOfLatestToast());

        // Leaving the player ends its web page
        WebView web = player.binding.moviePlayerWebView;
        // popBackStackImmediate runs the player's teardown in this call, after which its web view
        // must be destroyed and its webView field cleared.
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(shadowOf(web).wasDestroyCalled());
        assertNull(player.webView);
        // Reopening the same movie must show it as a favourite (red) before any click, then a
        // click removes it.
        player = fromHome(activity);
        assertEquals(red, player.binding.moviePlayerFavBtn.getCurrentTextColor());
        player.binding.moviePlayerFavBtn.performClick();
        assertFalse(new RealmFavoriteStore().isFavorite(112));
        assertEquals(grey, player.binding.moviePlayerFavBtn.getCurrentTextColor());
        assertEquals(activity.getString(R.string.fav_delete), ShadowToast.getTextOfLatestToast());

        // A movie without a poster entry is stored too
        player = open(activity, null);
        player.binding.moviePlayerFavBtn.performClick();
        assertTrue(new RealmFavoriteStore().isFavorite(112));
    }

    /**
     * Builds a minimal movie with ID 112 and an empty summary, adding one trglinks_0 meta entry
     * when trglinks is given and none when it is null. It then commits a player for that movie
     * into the main frame. commitNow runs the player's view creation inside this call, so an
     * exception thrown while reading the link reaches the caller, as the
     * ArrayIndexOutOfBoundsException case relies on.
     */
    private static MoviePlayerFragment open(MainActivity activity, String trglinks) {
        Last25MovieItem movie = new Last25MovieItem();
        movie.setID(112);
        movie.setPostTitle("Son Kale");
        movie.setPostContent("");
        List<PostMetaItem> meta = new ArrayList<>();
        if (trglinks != null) {
            PostMetaItem link = new PostMetaItem();
            link.setMetaKey("trglinks_0");
            link.setMetaValue(trglinks);
            meta.add(link);
        }
        movie.setPostMeta(meta);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable("movie", movie);
        MoviePlayerFragment player = new MoviePlayerFragment();
        player.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mainFrameLayout, player).commitNow();
        return player;
    }

    @Test
    public void aLinkWithoutTheMarkerFailsAndAMissingLinkLoadsTheBaseUrl() {
        MainActivity activity = start();
        // decodeVideoUrl reads the Base64 after "s:32:"; without it the split has no second part
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> open(activity, "/embed/m112"));

        // With no trglinks_0 entry, the web view loads the bare player host with no path appended.
        MoviePlayerFragment player = open(start(), null);
        assertEquals("https://player.example.com", shadowOf(player.binding.moviePlayerWebView).getLastLoadedUrl());
    }
}
