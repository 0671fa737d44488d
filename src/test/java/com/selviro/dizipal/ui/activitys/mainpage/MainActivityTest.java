/*
 * Runs MainActivity and its list adapters against the server started by TestApi, comparing what
 * the screens show with what the same REST client fetches directly. Helpers wait on the main
 * looper until lists have laid-out rows, read row text by adapter position, and find fragments by
 * class. Other helpers tap rows and settle fragment transactions so that the fragment shown in
 * mainFrameLayout can be checked. Several tests bind adapters into a detached RecyclerView with
 * the app theme to check fallback text, date formatting and row reuse. One test swaps the API key
 * system property while a MainViewModel is built and restores it in finally.
 */
package com.selviro.dizipal.ui.activitys.mainpage;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selviro.dizipal.R;
import com.selviro.dizipal.TestApi;
import com.selviro.dizipal.models.Last25MovieItem;
import com.selviro.dizipal.models.MaxMovies;
import com.selviro.dizipal.models.MaxMoviesItem;
import com.selviro.dizipal.models.MaxSeries;
import com.selviro.dizipal.models.Movies;
import com.selviro.dizipal.models.MoviesItem;
import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.models.PostDetailsItem;
import com.selviro.dizipal.models.RandomEpisodesItem;
import com.selviro.dizipal.models.Series;
import com.selviro.dizipal.models.SeriesItem;
import com.selviro.dizipal.models.TermMetaItem;
import com.selviro.dizipal.models.TermsItem;
import com.selviro.dizipal.restapi.ManagerAll;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.adapter.Last25MovieAdapter;
import app.adapter.MaxMoviesAdapter;
import app.adapter.MoreMoviesAdapter;
import app.adapter.RandomEpisodesAdapter;
import app.adapter.SeriesMoreAdapter;
import app.mainpage.MainViewModel;
import app.mainpage.OptionsCallback;
import app.meta.HomeFragment;
import app.metaflags.MaxSeriesFragment;
import app.series.SeriesPlayerFragment;
import app.views.MaxMoviesFragment;
import moviePlayer.MoviePlayerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main page (jobs 2, 3, 4) run against the API stand-in: the home lists, the two top-list
 * tabs, a tap opening the player, the push-topic flag, and the row binders' fallbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Loads TestApi, so its server and system properties exist before ManagerAll or the activity
     * is first used.
     */
    private static final Object API = TestApi.SERVER;

    /**
     * setup takes the activity through create, start, resume and visible, so its fragments are
     * attached and its requests begin here.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /** Waits for the list's adapter and its first laid-out rows. */
    private static RecyclerView loaded(MainActivity activity, int id) {
        // The view is looked up again on each poll, since the list may not exist until the home
        // fragment's view has been created.
        TestApi.waitFor(() -> {
            RecyclerView recycler = activity.findViewById(id);
            // A child count above zero means layout has run, so the row holders that text() asks
            // for can be found.
            return recycler != null && recycler.getAdapter() != null && recycler.getChildCount() > 0;
        });
        return activity.findViewById(id);
    }

    private static String text(RecyclerView recycler, int position, int id) {
        // The row must already be laid out, because findViewHolderForAdapterPosition gives null
        // for rows that are not, and itemView would then throw.
        return ((TextView) recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        // Only fragments added to the activity's own fragment manager are searched; the first one
        // of the given type is returned, or null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps the row and returns what mainFrameLayout then shows. */
    private static Fragment tap(MainActivity activity, RecyclerView recycler, int position) {
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A click commits its transaction asynchronously, so pending transactions are run now,
        // before the container is inspected.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
    }

    private static void back(MainActivity activity) {
        activity.getSupportFragmentManager().popBackStackImmediate();
        // The wait keeps later taps from running before the home fragment is back in the container
        // and its lists are reachable again.
        TestApi.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout) instanceof HomeFragment);
    }

    @Test
    public void homeListsAndTabsShowTheServersData() throws Exception {
        // The four lists are fetched synchronously through the same client first, so the expected
        // counts and titles come from the server's actual answers.
        Movies movies = ManagerAll.getInstance().getMovies().execute().body();
        Series series = ManagerAll.getInstance().getSeries().execute().body();
        MaxMovies maxMovies = ManagerAll.getInstance().getMaxMovies().execute().body();
        MaxSeries maxSeries = ManagerAll.getInstance().getMaxSeries().execute().body();
        MainActivity activity = start();

        RecyclerView lastMovies = loaded(activity, R.id.homeLastMoviesRecycler);
        // The adapter must hold every item of the last-movies answer, not a cut-down list.
        assertEquals(movies.getLast25Movie().size(), lastMovies.getAdapter().getItemCount());
        assertEquals(movies.getLast25Movie().get(0).getPostTitle(), text(lastMovies, 0, R.id.lastMoviesRowName));
        RecyclerView lastSeries = loaded(activity, R.id.homeLastSeriesRecycler);
        assertEquals(series.getLast25Series().size(), lastSeries.getAdapter().getItemCount());
        assertEquals(series.getLast25Series().get(0).getPostTitle(), text(lastSeries, 0, R.id.lastSeriesRowName));

        // Every random episode's series is among the post details the home fragment keeps
        RecyclerView episodes = loaded(activity, R.id.homeRandomEpisodesRecycler);
        // items is read straight from the adapter, so the checks below cover exactly the episodes
        // being shown.
        List<RandomEpisodesItem> shown = ((RandomEpisodesAdapter) episodes.getAdapter()).items;
        assertFalse(shown.isEmpty());
        assertEquals(shown.get(0).getTerms().get(0).getName(), text(episodes, 0, R.id.randomEpisodeRowNameText));
        // postDetailsList is the list the home fragment keeps; each shown episode's series id must
        // appear in it, or a tap could not open that series.
        List<PostDetailsItem> details = fragment(activity, HomeFragment.class).postDetailsList;
        for (RandomEpisodesItem episode : shown) {
            // A term without tr_id_post makes meta return null, and parseInt then throws, failing
            // the test.
            int seriesId = Integer.parseInt(meta(episode, "tr_id_post"));
            assertTrue(details.stream().anyMatch(d -> d.getID() == seriesId));
        }

        TabLayout tabs = activity.findViewById(R.id.mainTabLayout);
        assertEquals("Film", tabs.getTabAt(0).getText().toString());
        assertEquals("Dizi", tabs.getTabAt(1).getText().toString());
        // The movies tab is page 0, so its list is laid out without switching pages.
        RecyclerView movieTab = tabList(activity, MaxMoviesFragment.class);
        assertEquals(maxMovies.getMaxMovies().size(), movieTab.getAdapter().getItemCount());
        // Row 0 shows "1" in maxMoviesRowLengthText, so that text counts from one.
        assertEquals("1", text(movieTab, 0, R.id.maxMoviesRowLengthText));
        assertEquals(maxMovies.getMaxMovies().get(0).getPostTitle(), text(movieTab, 0, R.id.maxMoviesRowNameText));
        ((ViewPager2) activity.findViewById(R.id.mainViewPager)).setCurrentItem(1, false);
        RecyclerView seriesTab = tabList(activity, MaxSeriesFragment.class);
        assertEquals(maxSeries.getMaxSeries().size(), seriesTab.getAdapter().getItemCount());
        assertEquals(maxSeries.getMaxSeries().get(0).getPostTitle(), text(seriesTab, 0, R.id.maxSeriesRowNameText));
    }

    private static RecyclerView tabList(MainActivity activity, Class<? extends Fragment> type) {
        // fragment() is called again on every poll because the pager may create the tab fragment
        // and its view only after later looper passes.
        TestApi.waitFor(() -> fragment(activity, type) != null && fragment(activity, type).getView() != null
                && list(fragment(activity, type).getView(), R.id.maxListRecyclerView).getChildCount() > 0);
        return list(fragment(activity, type).getView(), R.id.maxListRecyclerView);
    }

    /**
     * Looks only at the episode's first term; it returns the first entry whose key matches, or
     * null when no entry has that key.
     */
    private static String meta(RandomEpisodesItem episode, String key) {
        for (TermMetaItem meta : episode.getTerms().get(0).getTermMeta()) {
            if (meta.getMetaKey().equals(key)) {
                return meta.getMetaValue();
            }
        }
        return null;
    }

    @Test
    public void aTapOnAHomeRowOpensThePlayerWithItsItem() {
        MainActivity activity = start();

        RecyclerView lastMovies = loaded(activity, R.id.homeLastMoviesRecycler);
        Fragment player = tap(activity, lastMovies, 0);
        assertTrue(player instanceof MoviePlayerFragment);
        // The player must receive the very same item object as the adapter holds, not a copy,
        // under the movie argument.
        assertSame(((Last25MovieAdapter) lastMovies.getAdapter()).items.get(0), player.getArguments().get("movie"));
        back(activity);

        RecyclerView lastSeries = loaded(activity, R.id.homeLastSeriesRecycler);
        player = tap(activity, lastSeries, 0);
        assertTrue(player instanceof SeriesPlayerFragment);
        // Series rows pass their item under serie rather than movie.
        assertNotNull(player.getArguments().get("serie"));
        back(activity);

        // A random episode goes with its series' post details, found by the term's tr_id_post
        RecyclerView episodes = loaded(activity, R.id.homeRandomEpisodesRecycler);
        RandomEpisodesItem episode = ((RandomEpisodesAdapter) episodes.getAdapter()).items.get(0);
        player = tap(activity, episodes, 0);
        assertTrue(player instanceof SeriesPlayerFragment);
        Bundle args = player.getArguments();
        assertSame(episode, args.get("randomEpisode"));
        // The post details handed to the player must carry the id named in the episode's
        // tr_id_post meta.
        assertEquals(Integer.parseInt(meta(episode, "tr_id_post")), ((PostDetailsItem) args.get("postDetails")).getID());
    }

    @Test
    public void aTapOnATopListRowOpensThePlayer() {
        MainActivity activity = start();

        Fragment player = tap(activity, tabList(activity, MaxMoviesFragment.class), 0);
        assertTrue(player instanceof MoviePlayerFragment);
        assertNotNull(player.getArguments().get("movieMax"));
        // Opening a player from a top list hides the tab layout, and the checks after back show
        // what must be restored.
        assertEquals(View.GONE, activity.binding.tabLayout.getVisibility());

        // Back brings the tabs and their pager back, still listing the rows
        back(activity);
        assertEquals(View.VISIBLE, activity.binding.maxInfoText.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.tabLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.bottomViewPagerLine.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.viewPager.getVisibility());
        ((ViewPager2) activity.findViewById(R.id.mainViewPager)).setCurrentItem(1, false);
        player = tap(activity, tabList(activity, MaxSeriesFragment.class), 0);
        assertTrue(player instanceof SeriesPlayerFragment);
        assertNotNull(player.getArguments().get("seriesMax"));
    }

    @Test
    public void theFirstStartStoresThePushTopicFlag() {
        Context app = RuntimeEnvironment.getApplication();
        // The key and the preferences file name both come from string resources, the same ones the
        // activity uses.
        String key = app.getString(R.string.fcm_topics_status);
        // Robolectric starts each test with empty shared preferences, so the flag reads false
        // before the first start.
        assertFalse(app.getSharedPreferences(app.getString(R.string.local_save_str), Context.MODE_PRIVATE).getBoolean(key, false));
        MainActivity activity = start();
        // The flag is polled rather than checked once, since it may be written only after an
        // answer arrives.
        TestApi.waitFor(() -> activity.preferences.preferences.getBoolean(key, false));
    }

    private static Context themed() {
        // Rows are inflated with AppTheme, so themed attributes in their layouts resolve.
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    /** Binds one row of the adapter into a fresh holder. */
    private static RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter) {
        // The parent only supplies a context and layout parameters for inflation; it is never
        // attached or laid out.
        RecyclerView parent = new RecyclerView(themed());
        parent.setLayoutManager(new LinearLayoutManager(themed()));
        // View type 0 is used for every adapter; position 0 is bound first, and callers may rebind
        // the same holder to later items to test reuse.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void aMovieRowWithoutTitleOrPosterShowsTheFallbackTextAndTheLogo() {
        // An item with no title and an empty meta list must bind the fallback name, an empty
        // rating and still some poster image.
        Last25MovieItem movie = new Last25MovieItem();
        movie.setPostMeta(new ArrayList<>());
        List<Last25MovieItem> items = new ArrayList<>();
        items.add(movie);
        View row = bind(new Last25MovieAdapter(themed(), items, null)).itemView;
        assertEquals("Öğe Bulunamadı", ((TextView) row.findViewById(R.id.lastMoviesRowName)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.lastMoviesRowRating)).getText().toString());
        ImageView poster = row.findViewById(R.id.lastMoviesRowImage);
        // The image arrives asynchronously, so the test waits until any drawable is set.
        TestApi.waitFor(() -> poster.getDrawable() != null);
    }

    @Test
    public void anEpisodeRowShowsTheSlugsEpisodeAndTheAirDateAsTimeAgo() {
        TermMetaItem airDate = new TermMetaItem();
        airDate.setMetaKey("air_date");
        // An ISO date five days before today, which the row must render as "5 gün önce".
        airDate.setMetaValue(LocalDate.now().minusDays(5).toString());
        TermsItem term = new TermsItem();
        term.setName("Dizi 2. Sezon 3. Bölüm");
        // The row's episode number, 3, is expected from the slug's episode part.
        term.setSlug("dizi-7-2-sezon-3-bolum");
        List<TermMetaItem> meta = new ArrayList<>();
        meta.add(airDate);
        term.setTermMeta(meta);
        RandomEpisodesItem episode = new RandomEpisodesItem();
        List<TermsItem> terms = new ArrayList<>();
        terms.add(term);
        episode.setTerms(terms);
        List<RandomEpisodesItem> items = new ArrayList<>();
        items.add(episode);
        View row = bind(new RandomEpisodesAdapter(themed(), items, null)).itemView;
        assertEquals("3", ((TextView) row.findViewById(R.id.randomEpisodeRowEpisodeText)).getText().toString());
        assertEquals("5 gün önce", ((TextView) row.findViewById(R.id.randomEpisodeRowDateText)).getText().toString());

        // Without term meta the date stays empty
        term.setTermMeta(new ArrayList<>());
        // A new adapter and holder, so the row is bound from scratch with no air_date meta at all.
        RandomEpisodesAdapter adapter = new RandomEpisodesAdapter(themed(), items, null);
        RecyclerView.ViewHolder holder = bind(adapter);
        row = holder.itemView;
        assertEquals("", ((TextView) row.findViewById(R.id.randomEpisodeRowDateText)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.randomEpisodeRowEpisodeText)).getText().toString());

        // The same row, reused for an episode without terms, is emptied and opens nothing
        items.add(new RandomEpisodesItem());
        // Binding position 1 into the holder used for position 0 checks that the old texts and
        // click listener are cleared, not left behind.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", ((TextView) row.findViewById(R.id.randomEpisodeRowNameText)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.randomEpisodeRowEpisodeText)).getText().toString());
        assertFalse(row.hasOnClickListeners());
    }

    @Test
    public void anEpisodeWhoseImageTheServerLacksIsAskedForAFewTimesOnly() throws Exception {
        TermMetaItem seriesId = new TermMetaItem();
        seriesId.setMetaKey("tr_id_post");
        // Series id 999 is one whose image the server lacks, so the adapter's image requests keep
        // getting refused.
        seriesId.setMetaValue("999");
        TermsItem term = new TermsItem();
        term.setName("Dizi 1. Sezon 1. Bölüm");
        term.setSlug("dizi-999-1-sezon-1-bolum");
        term.setTermMeta(new ArrayList<>(List.of(seriesId)));
        RandomEpisodesItem episode = new RandomEpisodesItem();
        episode.setTerms(new ArrayList<>(List.of(term)));
        bind(new RandomEpisodesAdapter(themed(), new ArrayList<>(List.of(episode)), null));
        // Passes only if the main looper goes quiet for two seconds within twenty, so requests
        // that never stop fail the still asking check.
        untilAnswersStop();
    }

    /** Runs the main looper until answers have come and then none for two seconds. */
    private static void untilAnswersStop() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 20000;
        // answered stays false until the looper first has work, so the loop cannot end before any
        // answer has come.
        boolean answered = false;
        long quietSince = System.currentTimeMillis();
        // Each pass with work restarts the two-second window; for example, work at 0.5 s and 1.2 s
        // and then none ends the loop at about 3.2 s.
        while (!answered || System.currentTimeMillis() - quietSince < 2000) {
            if (!looper.isIdle()) {
                looper.idle();
                answered = true;
                quietSince = System.currentTimeMillis();
            }
            // Twenty seconds after the start the test fails, even while answers are still
            // arriving.
            assertTrue("still asking", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @Test
    public void refusedOptionsAndCategoriesAreAskedForAgainAfterAPauseUntilTheyLoad() throws Exception {
        MainViewModel model;
        // A wrong key makes the server refuse the model's first requests; finally restores the
        // usual key even if construction throws, so later tests keep working.
        System.setProperty("dizipal.api.key", "wrong-key");
        try {
            model = new MainViewModel();
            untilAnswersStop();
        } finally {
            System.setProperty("dizipal.api.key", "test-key");
        }
        // After the refusals, no options value has been published.
        assertNull(model.optionsLiveData.getValue());
        // Moving the looper clock forward by the retry delay runs the retries scheduled after the
        // refusals; both options and categories must then arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(OptionsCallback.RETRY_DELAY_MS));
        TestApi.waitFor(() -> model.optionsLiveData.getValue() != null && model.categoriesLiveData.getValue() != null);
    }

    /**
     * Builds one post meta entry for the key lookups the row binders do.
     */
    private static PostMetaItem meta(String key, String value) {
        PostMetaItem meta = new PostMetaItem();
        meta.setMetaKey(key);
        meta.setMetaValue(value);
        return meta;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void reusedRowsShowTheirNewItemAndATopMovieWithoutRatingShowsItsOtherDetails() {
        MoviesItem movie = new MoviesItem();
        movie.setPostTitle("Son Gece");
        movie.setPostMeta(new ArrayList<>(List.of(meta("rating", "4.6"), meta("poster_hotlink", "/m101.jpg"))));
        MoviesItem another = new MoviesItem();
        another.setPostTitle("Eski Köprü");
        another.setPostMeta(new ArrayList<>(List.of(meta("rating", "3.9"))));
        MoreMoviesAdapter movies = new MoreMoviesAdapter(themed(), new ArrayList<>(List.of(movie, another)), null);
        RecyclerView.ViewHolder holder = bind(movies);
        // The holder made for the first movie is rebound to one with only a rating, so its title
        // and rating must replace the earlier ones.
        movies.onBindViewHolder(holder, 1);
        assertEquals("Eski Köprü", text(holder, R.id.moreMoviesRowName));
        assertEquals("3.9", text(holder, R.id.moreMoviesRowRating));

        SeriesItem series = new SeriesItem();
        series.setPostTitle("Ay Savaşçısı");
        series.setPostMeta(new ArrayList<>(List.of(meta("rating", "4.1"), meta("poster_hotlink", "/s210.jpg"))));
        SeriesItem other = new SeriesItem();
        other.setPostTitle("Gece Devriyesi");
        // With no meta at all, the rating must come out empty rather than keep 4.1 from the first
        // binding.
        other.setPostMeta(new ArrayList<>());
        SeriesMoreAdapter more = new SeriesMoreAdapter(themed(), new ArrayList<>(List.of(series, other)), null);
        holder = bind(more);
        more.onBindViewHolder(holder, 1);
        assertEquals("Gece Devriyesi", text(holder, R.id.moreSeriesRowName));
        assertEquals("", text(holder, R.id.moreSeriesRowRating));

        MaxMoviesItem top = new MaxMoviesItem();
        top.setPostTitle("Kızıl Vadi");
        // With no rating meta, the imdb text stays empty, the runtime shows as 95, and only the
        // year 2015 is taken from 2015-03-01.
        top.setPostMeta(new ArrayList<>(List.of(meta("field_runtime", "95"), meta("field_date", "2015-03-01"), meta("poster_hotlink", "/m106.jpg"))));
        holder = bind(new MaxMoviesAdapter(themed(), new ArrayList<>(List.of(top)), null));
        assertEquals("", text(holder, R.id.maxMoviesRowImdbText));
        assertEquals("95", text(holder, R.id.maxMoviesRowTimeText));
        assertEquals("2015", text(holder, R.id.maxMoviesRowYearText));
    }
}
