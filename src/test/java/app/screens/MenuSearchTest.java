/*
 * Opens the menu dialog of the main page and checks its two category lists and the live search.
 * The category test reads the adapters' items for order, taps a category row and then a platform
 * row, and checks which CategoryItem reached CategoryFragment's arguments. The search test types
 * into the search field and waits on the results panel's visibility. It checks the three-letter
 * threshold, that Enter opens one see-all screen, and that a suggestion opens the movie or series
 * player according to its type. A fresh dialog is opened after each navigation because the earlier
 * one is dismissed.
 */
package app.screens;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.dizipal.R;
import com.selviro.dizipal.TestApi;
import com.selviro.dizipal.models.SearchKeyItem;
import com.selviro.dizipal.models.category.CategoryItem;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import app.adapter.CategoryRowAdapter;
import app.adapter.PlatformRowAdapter;
import app.adapter.SearchKeyAdapter;
import app.category.CategoryFragment;
import app.series.SeriesPlayerFragment;
import moviePlayer.MoviePlayerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The menu dialog's category lists and the search in it, from the main page. */
@RunWith(RobolectricTestRunner.class)
public class MenuSearchTest {

    /**
     * Reading TestApi.SERVER while this class initializes runs TestApi's static initialization
     * before any test body.
     */
    private static final Object API = TestApi.SERVER;

    /**
     * Maps items to their names so whole lists can be compared in order.
     */
    private static List<String> names(List<CategoryItem> items) {
        return items.stream().map(CategoryItem::getName).collect(Collectors.toList());
    }

    @Test
    public void menuListsTheCategoriesInOrderAndATapOpensTheCategoryScreen() {
        MainActivity activity = MenuDriver.start(null);
        Dialog menu = MenuDriver.open(activity);
        RecyclerView categories = menu.findViewById(R.id.categoriesRecycler);
        RecyclerView platforms = menu.findViewById(R.id.categoryPlatformRecycler);
        // Featured names swapped into slots 0 to 5 stay there, Anime and the platforms left out.
        assertEquals(List.of("Efsaneler", "Yerli", "Komedi", "Bilim Kurgu", "Dram", "IMDB +7", "Aksiyon", "Aile"),
                names(((CategoryRowAdapter) categories.getAdapter()).items));
        // The platform rows keep this order, so row 2 below is Exxen.
        assertEquals(List.of("Netflix", "BluTV", "Exxen", "Gain"), names(((PlatformRowAdapter) platforms.getAdapter()).items));

        // Row 1 is Yerli in the order asserted above.
        View yerli = MenuDriver.row(categories, 1);
        assertEquals("Yerli", ((TextView) yerli.findViewById(R.id.categoriesRowText)).getText().toString());
        yerli.performClick();
        assertFalse(menu.isShowing());
        CategoryFragment screen = MenuDriver.shown(activity, CategoryFragment.class);
        // Yerli's term id, 16, reaches the screen inside the serialized "category" argument.
        assertEquals(16, ((CategoryItem) screen.getArguments().getSerializable("category")).getTermId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainPageTopMenu).getVisibility());

        // A platform row, once its section is opened.
        menu = MenuDriver.open(activity);
        // The platform rows are laid out only after their section header is tapped.
        menu.findViewById(R.id.platformInfoText).performClick();
        MenuDriver.row(menu.findViewById(R.id.categoryPlatformRecycler), 2).performClick();
        assertFalse(menu.isShowing());
        // shown can still return the earlier Yerli screen while the replacement is pending, so
        // this waits until the shown category is named Exxen.
        TestApi.waitFor(() -> "Exxen".equals(((CategoryItem) MenuDriver.shown(activity, CategoryFragment.class)
                .getArguments().getSerializable("category")).getName()));
    }

    @Test
    public void searchSuggestsFromThreeLettersAndASuggestionOpensThePlayerOfItsType() {
        MainActivity activity = MenuDriver.start(null);
        Dialog menu = MenuDriver.open(activity);
        EditText search = menu.findViewById(R.id.mainSearchView);
        View results = menu.findViewById(R.id.mainSearchLinearLayout);
        RecyclerView list = menu.findViewById(R.id.searchRecyclerView);

        // Four letters, above the three-letter threshold, start a query; the panel turns visible
        // when the answer lands.
        search.setText("gece");
        TestApi.waitFor(() -> results.getVisibility() == View.VISIBLE);
        List<SearchKeyItem> items = ((SearchKeyAdapter) list.getAdapter()).items;
        assertEquals(3, items.size());
        // The Turkish locale is used for lowercasing, so dotted and dotless i compare as that
        // language does.
        assertTrue(items.stream().allMatch(i -> i.getPostTitle().toLowerCase(new Locale("tr")).contains("gece")));

        // Two letters hide the list and ask for nothing, even while a longer query's answer is on its way.
        search.setText("gec");
        // "gec" still fires a query, and "ge" follows at once, so an answer to "gec" may still be
        // in flight.
        search.setText("ge");
        // Waits a real 1.5 seconds, letting any late answer arrive before the checks.
        long settled = System.currentTimeMillis() + 1500;
        TestApi.waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(View.GONE, results.getVisibility());
        // The adapter still holds the three "gece" items, so nothing after the two-letter text
        // refilled the list.
        assertEquals(3, ((SearchKeyAdapter) list.getAdapter()).items.size());

        // Enter's press and release open the see-all screen once
        search.setText("gece");
        TestApi.waitFor(() -> results.getVisibility() == View.VISIBLE);
        // The back-stack count before Enter lets the check below tell one pushed screen from two.
        int screens = activity.getSupportFragmentManager().getBackStackEntryCount();
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Pending fragment commits are run so the count below includes them.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(screens + 1, activity.getSupportFragmentManager().getBackStackEntryCount());
        // The see-all screen is a CategoryFragment that gets the query in "searchKey" instead of a
        // category.
        assertEquals("gece", MenuDriver.shown(activity, CategoryFragment.class).getArguments().getString("searchKey"));

        // Views are looked up again because they belong to the new dialog, not the dismissed one.
        menu = MenuDriver.open(activity);
        search = menu.findViewById(R.id.mainSearchView);
        View shownResults = menu.findViewById(R.id.mainSearchLinearLayout);
        list = menu.findViewById(R.id.searchRecyclerView);
        search.setText("Son Gece");
        TestApi.waitFor(() -> shownResults.getVisibility() == View.VISIBLE);
        View row = MenuDriver.row(list, 0);
        // The row's type label reads the movie string, which decides which player opens.
        assertEquals(activity.getString(R.string.movie), ((TextView) row.findViewById(R.id.searchRowMovieType)).getText().toString());
        row.performClick();
        assertFalse(menu.isShowing());
        MoviePlayerFragment movie = MenuDriver.shown(activity, MoviePlayerFragment.class);
        assertEquals("Son Gece", ((SearchKeyItem) movie.getArguments().getSerializable("movieSearch")).getPostTitle());

        menu = MenuDriver.open(activity);
        ((EditText) menu.findViewById(R.id.mainSearchView)).setText("Gece Devriyesi");
        RecyclerView seriesList = menu.findViewById(R.id.searchRecyclerView);
        // The adapter is set only once the first answer arrives, so the row wait starts after
        // that.
        TestApi.waitFor(() -> seriesList.getAdapter() != null);
        MenuDriver.row(seriesList, 0).performClick();
        // A series suggestion opens the series player with the item in "seriesSearch".
        SeriesPlayerFragment series = MenuDriver.shown(activity, SeriesPlayerFragment.class);
        assertEquals("Gece Devriyesi", ((SearchKeyItem) series.getArguments().getSerializable("seriesSearch")).getPostTitle());
    }
}
