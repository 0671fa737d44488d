/*
 * Opens the most viewed series from the series tab of the main page and checks the series player's
 * details, season picker and episode list. It also checks episode playback in the web view with
 * its previous and next buttons, and the favourite toggle stored in RealmFavoriteStore. open waits
 * step by step for the referer URL, the tab's view, the first row and the player's episode
 * adapter, so each test starts with episodes listed. assertPlays checks the loaded URL, the
 * Referer header and both buttons' visibility after each step.
 */
package app.series;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selviro.dizipal.R;
import com.selviro.dizipal.TestApi;
import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.models.SeriesItem;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.SeriesPlayerBinding;
import app.metaflags.MaxSeriesFragment;
import app.screens.MenuDriver;
import app.ui.RealmFavoriteStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The series player opened from the series tab, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SeriesPlayerFragmentTest {

    /**
     * Reading TestApi.SERVER while this class initializes runs TestApi's static initialization
     * before any test body.
     */
    private static final Object API = TestApi.SERVER;

    /** Opens the most viewed series (210, two seasons) from the series tab and waits for its episodes. */
    private static SeriesPlayerFragment open() {
        MainActivity activity = MenuDriver.start(null);
        // The player sends this referer, so it must be loaded before any episode is played.
        TestApi.waitFor(() -> MainActivity.refererUrl.equals("https://www.example.com/"));
        ((ViewPager2) activity.findViewById(R.id.mainViewPager)).setCurrentItem(1, false);
        // Both the tab fragment and its view are awaited, since the fragment exists before its
        // view is created.
        TestApi.waitFor(() -> tab(activity) != null && tab(activity).getView() != null);
        RecyclerView list = tab(activity).getView().findViewById(R.id.maxListRecyclerView);
        MenuDriver.row(list, 0).performClick();
        SeriesPlayerFragment player = MenuDriver.shown(activity, SeriesPlayerFragment.class);
        // binding is set in the view's creation, and the episode adapter only once the episodes
        // are in.
        TestApi.waitFor(() -> player.binding != null && player.binding.seriesPlayerRecyclerView.getAdapter() != null);
        return player;
    }

    /**
     * Returns the first MaxSeriesFragment the activity's manager holds, or null if it has not been
     * added yet.
     */
    private static Fragment tab(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MaxSeriesFragment).findFirst().orElse(null);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String episode(SeriesPlayerBinding binding, int position) {
        return text(MenuDriver.row(binding.seriesPlayerRecyclerView, position).findViewById(R.id.seriesEpisodeRowNameText));
    }

    @Test
    public void aSeriesShowsItsDetailsAndThePickedSeasonsEpisodes() {
        SeriesPlayerBinding binding = open().binding;
        assertEquals("Ay Savaşçısı", text(binding.seriePlayerNameText));
        assertEquals("2021", text(binding.seriePlayerDateText));
        assertEquals("27239", text(binding.seriePlayerViewsText));
        assertEquals("2", text(binding.seriePlayerSeasonText));
        assertEquals("5", text(binding.seriePlayerEpisodeText));
        assertEquals("Ay Savaşçısı: kısa bir dizi özeti.", text(binding.seriePlayerContentText));
        // The genre text fills in later than the other details, so it is awaited.
        TestApi.waitFor(() -> !text(binding.seriesPlayerTypesText).isEmpty());
        assertEquals("Bilim Kurgu, Netflix, Anime", text(binding.seriesPlayerTypesText));

        // The first season is listed until another is picked
        assertEquals(2, binding.seriesSeasonSpinner.getAdapter().getCount());
        // The second spinner entry, index 1, is "Sezon", two tabs and the season number.
        assertEquals("Sezon\t\t2", binding.seriesSeasonSpinner.getAdapter().getItem(1));
        // Season 1 has three episodes, so position 2 below is its third episode.
        assertEquals(3, binding.seriesPlayerRecyclerView.getAdapter().getItemCount());
        assertEquals("Ay Savaşçısı 1. Sezon 3. Bölüm", episode(binding, 2));

        // Picking index 1 swaps in season 2's two episodes, which the wait detects by the count
        // changing from 3 to 2.
        binding.seriesSeasonSpinner.setSelection(1);
        TestApi.waitFor(() -> binding.seriesPlayerRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals("Ay Savaşçısı 2. Sezon 1. Bölüm", episode(binding, 0));
        assertEquals("Ay Savaşçısı 2. Sezon 2. Bölüm", episode(binding, 1));
    }

    /** Checks the episode the web player loaded and the previous / next buttons. */
    private static void assertPlays(SeriesPlayerBinding binding, String video, int previous, int next) {
        // The loaded URL is the player host followed by the episode's embed path.
        assertEquals("https://player.example.com" + video, shadowOf(binding.seriesPlayerWebView).getLastLoadedUrl());
        // The Referer header matches the main page's referer URL awaited in open.
        assertEquals(Map.of("Referer", "https://www.example.com/"), shadowOf(binding.seriesPlayerWebView).getLastAdditionalHttpHeaders());
        assertEquals(previous, binding.episodeBackBtn.getVisibility());
        assertEquals(next, binding.episodeNextBtn.getVisibility());
    }

    @Test
    public void anEpisodePlaysAndTheButtonsStepThroughTheSeason() {
        SeriesPlayerFragment player = open();
        SeriesPlayerBinding binding = player.binding;
        MenuDriver.row(binding.seriesPlayerRecyclerView, 0).performClick();
        // Playing hides the episode list and season picker and shows the player frame.
        assertEquals(View.VISIBLE, binding.seriesPlayerFrameLayout.getVisibility());
        assertEquals(View.GONE, binding.seriesPlayerRecyclerView.getVisibility());
        assertEquals(View.GONE, binding.seriesPlayerSeasonsLinear.getVisibility());
        // The name text switches from the series title to the playing episode's title.
        assertEquals("Ay Savaşçısı 1. Sezon 1. Bölüm", text(binding.seriePlayerNameText));
        // The first episode has no previous one, so back is hidden.
        assertPlays(binding, "/embed/s210-1-1", View.GONE, View.VISIBLE);

        // Stepping from episode 1 to 2 leaves both neighbours, so both buttons show.
        binding.episodeNextBtn.performClick();
        assertPlays(binding, "/embed/s210-1-2", View.VISIBLE, View.VISIBLE);
        binding.episodeNextBtn.performClick();
        // Episode 3 is the last of three, so next is hidden.
        assertPlays(binding, "/embed/s210-1-3", View.VISIBLE, View.GONE);
        binding.episodeBackBtn.performClick();
        assertPlays(binding, "/embed/s210-1-2", View.VISIBLE, View.VISIBLE);

        // Leaving the player ends its web page
        player.getParentFragmentManager().popBackStackImmediate();
        assertTrue(shadowOf(binding.seriesPlayerWebView).wasDestroyCalled());
    }

    @Test
    public void theFavouriteButtonAddsAndRemovesTheSeries() {
        SeriesPlayerFragment player = open();
        SeriesPlayerBinding binding = player.binding;
        int red = ContextCompat.getColor(binding.rootView.getContext(), R.color.red);
        int grey = ContextCompat.getColor(binding.rootView.getContext(), R.color.grey);
        // A series not yet saved shows the button grey.
        assertEquals(grey, binding.seriePlayerFavBtn.getCurrentTextColor());
        binding.seriePlayerFavBtn.performClick();
        assertTrue(new RealmFavoriteStore().isFavorite(210));
        // The stored favourite carries type "series", which searchFavorites filters on.
        assertEquals("series", new RealmFavoriteStore().searchFavorites("series").get(0).getFavoriteType());
        assertEquals(red, binding.seriePlayerFavBtn.getCurrentTextColor());
        // A second click removes it and the colour returns to grey.
        binding.seriePlayerFavBtn.performClick();
        assertFalse(new RealmFavoriteStore().isFavorite(210));
        assertEquals(grey, binding.seriePlayerFavBtn.getCurrentTextColor());

        // A series without a poster entry opens and is stored too
        PostMetaItem runtime = new PostMetaItem();
        runtime.setMetaKey("field_runtime");
        runtime.setMetaValue("45");
        SeriesItem series = new SeriesItem();
        series.setID(210);
        series.setPostTitle("Ay Savaşçısı");
        series.setPostContent("");
        series.setPostMeta(new ArrayList<>(List.of(runtime)));
        Bundle args = new Bundle();
        args.putSerializable("seriesMore", series);
        SeriesPlayerFragment bare = new SeriesPlayerFragment();
        bare.setArguments(args);
        // commitNow creates the view at once, so binding is set on the next line.
        player.getParentFragmentManager().beginTransaction().replace(R.id.mainFrameLayout, bare).commitNow();
        bare.binding.seriePlayerFavBtn.performClick();
        assertTrue(new RealmFavoriteStore().isFavorite(210));
    }
}
