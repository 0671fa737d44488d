/*
 * Robolectric UI tests start MainActivity, open its menu dialog and walk into the category,
 * search, more-movies and more-series screens. They check list contents against data from
 * TestApi.SERVER, and which player fragment a tap opens with which argument. The helpers share the
 * activity field that menu() sets, so menu() or openCategory() must run first in each test. List
 * data arrives asynchronously, so after a click the tests either idle the main looper through
 * settle() or poll with TestApi.waitFor until an adapter holds the expected count.
 */
package app.category;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.selviro.dizipal.R;
import com.selviro.dizipal.TestApi;
import com.selviro.dizipal.models.MoviesItem;
import com.selviro.dizipal.models.SeriesItem;
import com.selviro.dizipal.models.category.CategoryItem;
import com.selviro.dizipal.models.categorymov.MovieListItem;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.about.MoreSeriesFragment;
import app.adapter.CategoryRowAdapter;
import app.adapter.MoreMoviesAdapter;
import app.adapter.MovieAdapter;
import app.adapter.SeriesMoreAdapter;
import app.category2.CategorySeriesFragment;
import app.categorymovies.CategoryMoviesFragment;
import app.series.SeriesPlayerFragment;
import app.settings.MoreMoviesFragment;
import moviePlayer.MoviePlayerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The category screen, search results and the more-movies / more-series lists, opened from the
 * main page's menu against the API stand-in (category "Aksiyon": 18 movies and 8 series).
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {

    /**
     * Reading TestApi.SERVER here makes TestApi's static initialization run when this test class
     * initializes.
     */
    private static final Object API = TestApi.SERVER;

    /**
     * Null until menu() builds the activity; every other helper that touches it depends on that
     * call.
     */
    private MainActivity activity;

    /** Starts the main page, waits for the categories and opens the menu dialog. */
    private Dialog menu() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.waitFor(() -> activity.binding.topMenu.getVisibility() == View.VISIBLE);
        activity.binding.topMenu.performClick();
        // getLatestDialog returns the most recently shown dialog, which is the menu opened by the
        // click above.
        return ShadowDialog.getLatestDialog();
    }

    /** Lets time pass for layout passes and animations. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private Fragment shown() {
        // The fragment now in mainFrameLayout, i.e. the screen a click has navigated to.
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
    }

    /**
     * Searches the activity's top-level fragments, not only the one in mainFrameLayout, and
     * returns the first instance of the type; null if none matches, and child fragments are not
     * searched.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static List<MovieListItem> items(RecyclerView recycler) {
        // Casts to MovieAdapter, so this works only for grids backed by that adapter; other
        // adapters throw ClassCastException.
        return ((MovieAdapter) recycler.getAdapter()).items;
    }

    private static void waitForItems(RecyclerView recycler, int count) {
        // The adapter is null until the first answer is set, so that is checked before the items
        // are read; then settle() lets the new rows lay out.
        TestApi.waitFor(() -> recycler.getAdapter() != null && items(recycler).size() == count);
        settle();
    }

    /** Opens a category through its row in the menu (ItemClickListener kind 1). */
    private CategoryFragment openCategory(String name) {
        Dialog menu = menu();
        menu.findViewById(R.id.typeInfoText).performClick();
        settle();
        RecyclerView rows = menu.findViewById(R.id.categoriesRecycler);
        List<CategoryItem> categories = ((CategoryRowAdapter) rows.getAdapter()).items;
        // Takes the first category whose name matches exactly; get() throws NoSuchElementException
        // if the name is absent.
        int position = categories.indexOf(categories.stream().filter(c -> c.getName().equals(name)).findFirst().get());
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the row is
        // scrolled into view and settled before clicking.
        rows.scrollToPosition(position);
        settle();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
        return (CategoryFragment) shown();
    }

    /** The last item the grid shows. */
    private static int lastShown(RecyclerView recycler) {
        // findLastVisibleItemPositions gives one position per span; the largest is the furthest
        // item shown in any column.
        return Arrays.stream(((StaggeredGridLayoutManager) recycler.getLayoutManager()).findLastVisibleItemPositions(null)).max().getAsInt();
    }

    /** A finger drags upwards over the grid: DOWN, MOVEs and UP dispatched to the main page. */
    private void drag(RecyclerView grid) {
        // Events are sent to the page root rather than to the grid, so they pass through the
        // page's own touch handling first.
        View page = activity.binding.rootView;
        int[] gridAt = new int[2];
        int[] pageAt = new int[2];
        grid.getLocationInWindow(gridAt);
        page.getLocationInWindow(pageAt);
        // Centre of the grid in page coordinates: the grid's window x minus the page's window x,
        // plus half the grid width.
        float x = gridAt[0] - pageAt[0] + grid.getWidth() / 2f;
        // 10 px above whichever lower edge comes first, the grid's or the page's, so the touch
        // lands inside both; e.g. a grid at 200 with height 1200 in a page of height 1000 gives
        // min(1400, 1000) - 10 = 990.
        float y = Math.min(gridAt[1] - pageAt[1] + grid.getHeight(), page.getHeight()) - 10;
        long down = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten MOVE events, each 10 ms later and 30 px higher, end 300 px above the start; the UP
        // event at 110 ms lifts the finger at that same point.
        for (int i = 1; i <= 10; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y - 300, 0));
        settle();
    }

    private static void tap(RecyclerView recycler, int position) {
        // The row must already be laid out, or the view holder is null and the click throws
        // NullPointerException.
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    @Test
    public void categoryPagesForwardAndBackAndStopsAtBothEnds() {
        openCategory("Aksiyon");
        CategoryMovieFragment all = page(CategoryMovieFragment.class);
        RecyclerView recycler = all.binding.recyclerView;
        // The first page of the category holds 24 items.
        waitForItems(recycler, 24);
        // The main tab layout is hidden while the category screen is open.
        assertEquals(View.GONE, activity.findViewById(R.id.mainTabLayout).getVisibility());

        // A drag over the grid scrolls the grid, not only the main page
        int shownBefore = lastShown(recycler);
        drag(recycler);
        assertTrue(lastShown(recycler) > shownBefore);

        // Back on page 1 stays on page 1 and leaves the 24 items unchanged.
        all.binding.backButton.performClick();
        settle();
        assertEquals("1", all.binding.pageText.getText().toString());
        assertEquals(24, items(recycler).size());

        all.binding.nextButton.performClick();
        // Page 2 holds the remaining 2 items: 24 + 2 = 26, the category's 18 movies plus 8 series.
        waitForItems(recycler, 2);
        assertEquals("2", all.binding.pageText.getText().toString());
        RecyclerView.Adapter last = recycler.getAdapter();
        // Next on the last page stays on page 2 and keeps the same adapter instance, so no new
        // list is set.
        all.binding.nextButton.performClick();
        settle();
        assertEquals("2", all.binding.pageText.getText().toString());
        assertSame(last, recycler.getAdapter());

        // Back from page 2 loads page 1 again, with 24 items.
        all.binding.backButton.performClick();
        waitForItems(recycler, 24);
        assertEquals("1", all.binding.pageText.getText().toString());
    }

    @Test
    public void moviesAndSeriesPagesHoldOnlyTheirTypeAndATapOpensTheSeriesPlayer() {
        CategoryFragment screen = openCategory("Aksiyon");
        TabLayout tabs = screen.getView().findViewById(R.id.categoryTabLayout);
        // Three tabs: index 1 shows the movies page and index 2 the series page, as the fragments
        // checked below show.
        assertEquals(3, tabs.getTabCount());

        tabs.getTabAt(1).select();
        settle();
        RecyclerView movies = page(CategoryMoviesFragment.class).binding.recyclerView;
        waitForItems(movies, 18);
        assertTrue(items(movies).stream().allMatch(m -> m.getPostType().equals("movies")));

        // The series tab's grid has laid-out rows, not only its adapter's items
        tabs.getTabAt(2).select();
        settle();
        RecyclerView series = page(CategorySeriesFragment.class).binding.recyclerView;
        waitForItems(series, 8);
        assertTrue(items(series).stream().allMatch(m -> m.getPostType().equals("series")));
        assertTrue(series.getChildCount() > 0);
        // Asking for a page again, as next and back do, keeps the shown list until its answer
        RecyclerView.Adapter shownList = series.getAdapter();
        // Calling loadPage directly leaves the old adapter in place until the answer arrives; a
        // different adapter then replaces it.
        page(CategorySeriesFragment.class).loadPage();
        assertSame(shownList, series.getAdapter());
        TestApi.waitFor(() -> series.getAdapter() != shownList);
        waitForItems(series, 8);
        MovieListItem first = items(series).get(0);
        tap(series, 0);
        assertTrue(shown() instanceof SeriesPlayerFragment);
        // The player receives the tapped item itself under "movieType", not a copy.
        assertSame(first, shown().getArguments().get("movieType"));
    }

    @Test
    public void searchListsTheMatchesOnOnePageAndATapOpensTheMoviePlayer() {
        Dialog menu = menu();
        ((EditText) menu.findViewById(R.id.mainSearchView)).setText("gece");
        menu.findViewById(R.id.searchAllSeeBtn).performClick();
        settle();
        CategoryFragment screen = (CategoryFragment) shown();
        TabLayout tabs = screen.getView().findViewById(R.id.categoryTabLayout);
        // A search opens CategoryFragment with a single tab, titled with the query.
        assertEquals(1, tabs.getTabCount());
        assertEquals("gece", tabs.getTabAt(0).getText().toString());

        RecyclerView results = page(CategoryMovieFragment.class).binding.recyclerView;
        waitForItems(results, 3);
        // Every result contains the query in its title, compared case-insensitively.
        assertTrue(items(results).stream().allMatch(m -> m.getPostTitle().toLowerCase().contains("gece")));

        // Picks the first movie result, because a series result would open a different player.
        int movie = items(results).indexOf(items(results).stream().filter(m -> m.getPostType().equals("movies")).findFirst().get());
        tap(results, movie);
        assertTrue(shown() instanceof MoviePlayerFragment);
        assertSame(items(results).get(movie), shown().getArguments().get("movieType"));
    }

    @Test
    public void moreMoviesShowsTheServersMoviesAndATapOpensTheMoviePlayer() {
        menu().findViewById(R.id.menuMoviesText).performClick();
        settle();
        MoreMoviesFragment screen = (MoreMoviesFragment) shown();
        TestApi.waitFor(() -> screen.recyclerView.getAdapter() != null);
        settle();
        List<MoviesItem> movies = ((MoreMoviesAdapter) screen.recyclerView.getAdapter()).items;
        assertEquals(24, movies.size());
        assertTrue(movies.stream().allMatch(m -> m.getPostType().equals("movies")));

        // Dragged to its end, the grid adds the second page's movie to the same list
        for (int i = 0; i < 10 && movies.size() < 25; i++) {
            drag(screen.recyclerView);
            TestApi.waitFor(() -> !screen.loading);
        }
        // The second page adds one movie to the adapter's list, the same list object read above,
        // giving 24 + 1 = 25.
        assertEquals(25, movies.size());
        assertEquals("Eski Köprü", movies.get(24).getPostTitle());
        // Scrolled back to the top so that row 0 has a view holder to read and tap.
        screen.recyclerView.scrollToPosition(0);
        settle();
        View row = screen.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(movies.get(0).getPostTitle(), ((TextView) row.findViewById(R.id.moreMoviesRowName)).getText().toString());

        tap(screen.recyclerView, 0);
        assertTrue(shown() instanceof MoviePlayerFragment);
        assertSame(movies.get(0), shown().getArguments().get("movieMore"));
    }

    @Test
    public void moreSeriesShowsTheServersSeriesAndATapOpensTheSeriesPlayer() {
        menu().findViewById(R.id.menuSeriesText).performClick();
        settle();
        MoreSeriesFragment screen = (MoreSeriesFragment) shown();
        TestApi.waitFor(() -> screen.recyclerView.getAdapter() != null);
        settle();
        List<SeriesItem> series = ((SeriesMoreAdapter) screen.recyclerView.getAdapter()).items;
        // The more-series list shows 10 series.
        assertEquals(10, series.size());
        View row = screen.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(series.get(0).getPostTitle(), ((TextView) row.findViewById(R.id.moreSeriesRowName)).getText().toString());

        tap(screen.recyclerView, 0);
        assertTrue(shown() instanceof SeriesPlayerFragment);
        // The series player receives the tapped item under "seriesMore".
        assertSame(series.get(0), shown().getArguments().get("seriesMore"));
    }
}
