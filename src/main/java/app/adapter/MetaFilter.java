/*
 * A Predicate that adapters pass to stream filter, anyMatch and findFirst calls to pick one field
 * out of an item's meta or category list by key. Each instance carries a kind fixed at
 * construction. test switches on that kind to choose both the type the argument is cast to and the
 * exact string it must equal. Most kinds compare a PostMetaItem's meta key, kind 4 a
 * TermMetaItem's key and kind 6 a CategoryItem's name. Many constants share a key or a kind and so
 * select the same entries.
 */
package app.adapter;

import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.models.TermMetaItem;
import com.selviro.dizipal.models.category.CategoryItem;

import app.views.MaxMoviesFragment;
import app.metaflags.MaxSeriesFragment;
import app.series.SeriesPlayerFragment;
import java.util.function.Predicate;
import moviePlayer.MoviePlayerFragment;

public final class MetaFilter implements Predicate<Object> {
    /**
     * Kinds 0 to 3 all match the key "rating" exactly; MaxMoviesAdapter uses kind 0,
     * MaxSeriesAdapter kind 1 and MoreMoviesAdapter kind 2.
     */
    public static final MetaFilter ratingMetaFirst = new MetaFilter(0);
    public static final MetaFilter ratingMetaSecond = new MetaFilter(1);
    public static final MetaFilter ratingMetaThird = new MetaFilter(2);
    public static final MetaFilter ratingMetaFourth = new MetaFilter(3);
    /**
     * Kind 4 expects TermMetaItem values and matches "air_date"; giving it a PostMetaItem throws
     * ClassCastException.
     */
    public static final MetaFilter airDateTermMeta = new MetaFilter(4);
    public static final MetaFilter posterHotlinkMetaFirst = new MetaFilter(5);
    /**
     * Kind 6 compares a CategoryItem's name, not a meta key, with "Anime", and the comparison is
     * case-sensitive.
     */
    public static final MetaFilter animeCategory = new MetaFilter(6);
    /**
     * The views filters (kinds 7, 14, 19, 20, 27) all match the key "views"; the differing names
     * do not change what they select.
     */
    public static final MetaFilter viewsMetaFirst = new MetaFilter(7);
    public static final MetaFilter fieldDateMetaFirst = new MetaFilter(8);
    /**
     * Kinds 9, 11 and 21 match "rating" as well, the same as kinds 0 to 3.
     */
    public static final MetaFilter ratingMetaFifth = new MetaFilter(9);
    public static final MetaFilter fieldDateMetaSecond = new MetaFilter(10);
    public static final MetaFilter ratingMetaSixth = new MetaFilter(11);
    /**
     * Kinds 12 and 16 match only the exact key "trglinks_0", so an entry keyed "trglinks_1" is not
     * selected.
     */
    public static final MetaFilter trgLinksMetaFirst = new MetaFilter(12);
    public static final MetaFilter posterHotlinkMetaSecond = new MetaFilter(13);
    public static final MetaFilter viewsMetaSecond = new MetaFilter(14);
    public static final MetaFilter fieldDateMetaThird = new MetaFilter(15);
    public static final MetaFilter trgLinksMetaSecond = new MetaFilter(16);
    public static final MetaFilter posterHotlinkMetaThird = new MetaFilter(17);
    public static final MetaFilter posterHotlinkMetaFourth = new MetaFilter(18);
    public static final MetaFilter viewsMetaThird = new MetaFilter(19);
    public static final MetaFilter viewsMetaFourth = new MetaFilter(20);
    public static final MetaFilter ratingMetaSeventh = new MetaFilter(21);
    public static final MetaFilter posterHotlinkMetaFifth = new MetaFilter(22);
    public static final MetaFilter posterHotlinkMetaSixth = new MetaFilter(23);
    public static final MetaFilter posterHotlinkMetaSeventh = new MetaFilter(24);
    public static final MetaFilter fieldDateMetaFourth = new MetaFilter(25);
    /**
     * Kinds 26 and 29 both match "number_of_seasons"; kind 29 reaches it through the default
     * branch.
     */
    public static final MetaFilter seasonsMetaFirst = new MetaFilter(26);
    public static final MetaFilter viewsMetaFifth = new MetaFilter(27);
    public static final MetaFilter fieldDateMetaFifth = new MetaFilter(28);
    public static final MetaFilter seasonsMetaSecond = new MetaFilter(29);
    // Names the movie player reads its items' fields by, each on a kind with the key it needs
    public static final MetaFilter MOVIE_LIST_DATE = new MetaFilter(8);
    /**
     * These names reuse kinds 8 to 19, so each behaves exactly like the earlier constant with the
     * same kind. For example, MORE_MOVIE_IMDB (kind 9) matches "rating" just as ratingMetaFifth
     * does.
     */
    public static final MetaFilter MORE_MOVIE_IMDB = new MetaFilter(9);
    public static final MetaFilter SEARCH_DATE = new MetaFilter(10);
    public static final MetaFilter POST_DETAIL_IMDB = new MetaFilter(11);
    /**
     * MAX_MOVIE_URL is kind 12 and so matches "trglinks_0", while MAX_MOVIE_TYPES and SEARCH_TYPES
     * (kinds 14 and 19) match "views".
     */
    public static final MetaFilter MAX_MOVIE_URL = new MetaFilter(12);
    public static final MetaFilter MOVIE_LIST_IMAGE = new MetaFilter(13);
    public static final MetaFilter MAX_MOVIE_TYPES = new MetaFilter(14);
    public static final MetaFilter POST_DETAIL_DATE = new MetaFilter(15);
    public static final MetaFilter POST_DETAIL_URL = new MetaFilter(16);
    /**
     * MOVIE_LIST_IMAGE, MORE_MOVIE_IMAGE and LAST25_IMAGE (kinds 13, 17 and 18) all match
     * "poster_hotlink".
     */
    public static final MetaFilter MORE_MOVIE_IMAGE = new MetaFilter(17);
    public static final MetaFilter LAST25_IMAGE = new MetaFilter(18);
    public static final MetaFilter SEARCH_TYPES = new MetaFilter(19);
    /**
     * Kinds 0 to 28 each have their own case in test. Every other value, negatives included, falls
     * to the default branch.
     */
    public final int kind;

    /**
     * There is no range check, so any int is accepted, and one outside 0 to 28 behaves as kind 29.
     */
    public MetaFilter(int i) {
        this.kind = i;
    }

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param value the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    @Override
    public final boolean test(Object value) {
        // Every branch casts first, so an argument of the wrong type throws ClassCastException. A
        // null key or name throws NullPointerException, because equals is called on that value and
        // not on the literal.
        switch (this.kind) {
            case 0:
                // Cases 0 to 3 are identical: an exact, case-sensitive match on the "rating" key.
                return ((PostMetaItem) value).getMetaKey().equals("rating");
            case 1:
                return ((PostMetaItem) value).getMetaKey().equals("rating");
            case 2:
                return ((PostMetaItem) value).getMetaKey().equals("rating");
            case 3:
                return ((PostMetaItem) value).getMetaKey().equals("rating");
            case 4:
                // This is the only branch that reads a TermMetaItem; the rest read PostMetaItem,
                // except case 6.
                return ((TermMetaItem) value).getMetaKey().equals("air_date");
            case 5:
                return ((PostMetaItem) value).getMetaKey().equals("poster_hotlink");
            case 6:
                // Matches the category named exactly "Anime"; "anime" would not match.
                return ((CategoryItem) value).getName().equals("Anime");
            case 7: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = MaxMoviesFragment.DEFAULT_ID;
                // The local read before the return plays no part in the result; only the key
                // comparison decides it.
                return item.getMetaKey().equals("views");
            }
            case 8: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = MoviePlayerFragment.DEFAULT_ID;
                return item.getMetaKey().equals("field_date");
            }
            case 9: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = MoviePlayerFragment.DEFAULT_ID;
                return item.getMetaKey().equals("rating");
            }
            case 10: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = MoviePlayerFragment.DEFAULT_ID;
                return item.getMetaKey().equals("field_date");
            }
            case 11: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = MoviePlayerFragment.DEFAULT_ID;
                return item.getMetaKey().equals("rating");
            }
            case 12: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = MoviePlayerFragment.DEFAULT_ID;
                // Matches the whole key "trglinks_0", not a prefix.
                return item.getMetaKey().equals("trglinks_0");
            }
            case 13: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = MoviePlayerFragment.DEFAULT_ID;
                return item.getMetaKey().equals("poster_hotlink");
            }
            case 14: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = MoviePlayerFragment.DEFAULT_ID;
                return item.getMetaKey().equals("views");
            }
            case 15: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = MoviePlayerFragment.DEFAULT_ID;
                return item.getMetaKey().equals("field_date");
            }
            case 16: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = MoviePlayerFragment.DEFAULT_ID;
                return item.getMetaKey().equals("trglinks_0");
            }
            case 17: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = MoviePlayerFragment.DEFAULT_ID;
                return item.getMetaKey().equals("poster_hotlink");
            }
            case 18: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = MoviePlayerFragment.DEFAULT_ID;
                return item.getMetaKey().equals("poster_hotlink");
            }
            case 19: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = MoviePlayerFragment.DEFAULT_ID;
                return item.getMetaKey().equals("views");
            }
            case 20: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = MaxSeriesFragment.DEFAULT_ID;
                return item.getMetaKey().equals("views");
            }
            case 21: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = SeriesPlayerFragment.DEFAULT_VALUE;
                return item.getMetaKey().equals("rating");
            }
            case 22: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = SeriesPlayerFragment.DEFAULT_VALUE;
                return item.getMetaKey().equals("poster_hotlink");
            }
            case 23: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = SeriesPlayerFragment.DEFAULT_VALUE;
                return item.getMetaKey().equals("poster_hotlink");
            }
            case 24: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = SeriesPlayerFragment.DEFAULT_VALUE;
                return item.getMetaKey().equals("poster_hotlink");
            }
            case 25: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = SeriesPlayerFragment.DEFAULT_VALUE;
                return item.getMetaKey().equals("field_date");
            }
            case 26: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = SeriesPlayerFragment.DEFAULT_VALUE;
                // Selects the entry that holds the season count of a series.
                return item.getMetaKey().equals("number_of_seasons");
            }
            case 27: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = SeriesPlayerFragment.DEFAULT_VALUE;
                return item.getMetaKey().equals("views");
            }
            case 28: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = SeriesPlayerFragment.DEFAULT_VALUE;
                return item.getMetaKey().equals("field_date");
            }
            // Covers kind 29 and every kind outside 0 to 28, so new MetaFilter(99) also matches
            // "number_of_seasons".
            default: {
                PostMetaItem item = (PostMetaItem) value;
                int ignored = SeriesPlayerFragment.DEFAULT_VALUE;
                return item.getMetaKey().equals("number_of_seasons");
            }
        }
    }
}
