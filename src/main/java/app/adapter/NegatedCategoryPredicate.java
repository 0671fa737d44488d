/*
 * Picks out metadata entries and categories by fixed string keys, as reusable
 * java.util.function.Predicate objects for filtering. Each instance stores an int kind, and test
 * switches on it. Most kinds cast the argument to PostMetaItem and compare its meta key with one
 * literal. Kind 5 casts to TermMetaItem, and kind 6 casts to CategoryItem and rejects five listed
 * names. Shared constants cover kinds 0 through 29, and the named constants below them are
 * separate instances whose kind repeats a numbered one, so they behave the same. The caller must
 * hand in the type the kind expects, or the cast throws ClassCastException.
 */
package app.adapter;

import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.models.TermMetaItem;
import com.selviro.dizipal.models.category.CategoryItem;

import app.series.SeriesPlayerFragment;
import moviePlayer.MoviePlayerFragment;
import app.metaflags.MaxSeriesFragment;

import java.util.function.Predicate;

/**
 * Apart from the final kind there is no state, so a single instance can be shared and applied to
 * any number of items. equals is not overridden, so two instances with the same kind are not equal
 * even though their test results always match.
 */
public final class NegatedCategoryPredicate implements Predicate<Object> {

    /**
     * Selects the branch of test. Any int is accepted, and values outside 0 to 28 take the
     * trailing path, which matches "field_runtime".
     */
    public final int kind;

    /**
     * Preallocated instances, where NEGATED_META_n has kind n, so callers can pass these instead
     * of allocating a predicate per filter.
     */
    public static final NegatedCategoryPredicate NEGATED_META_0 = new NegatedCategoryPredicate(0);
    public static final NegatedCategoryPredicate NEGATED_META_1 = new NegatedCategoryPredicate(1);
    public static final NegatedCategoryPredicate NEGATED_META_2 = new NegatedCategoryPredicate(2);
    public static final NegatedCategoryPredicate NEGATED_META_3 = new NegatedCategoryPredicate(3);
    public static final NegatedCategoryPredicate NEGATED_META_4 = new NegatedCategoryPredicate(4);
    public static final NegatedCategoryPredicate NEGATED_META_5 = new NegatedCategoryPredicate(5);
    public static final NegatedCategoryPredicate NEGATED_META_6 = new NegatedCategoryPredicate(6);
    public static final NegatedCategoryPredicate NEGATED_META_7 = new NegatedCategoryPredicate(7);
    public static final NegatedCategoryPredicate NEGATED_META_8 = new NegatedCategoryPredicate(8);
    public static final NegatedCategoryPredicate NEGATED_META_9 = new NegatedCategoryPredicate(9);
    public static final NegatedCategoryPredicate NEGATED_META_10 = new NegatedCategoryPredicate(10);
    public static final NegatedCategoryPredicate NEGATED_META_11 = new NegatedCategoryPredicate(11);
    public static final NegatedCategoryPredicate NEGATED_META_12 = new NegatedCategoryPredicate(12);
    public static final NegatedCategoryPredicate NEGATED_META_13 = new NegatedCategoryPredicate(13);
    public static final NegatedCategoryPredicate NEGATED_META_14 = new NegatedCategoryPredicate(14);
    public static final NegatedCategoryPredicate NEGATED_META_15 = new NegatedCategoryPredicate(15);
    public static final NegatedCategoryPredicate NEGATED_META_16 = new NegatedCategoryPredicate(16);
    public static final NegatedCategoryPredicate NEGATED_META_17 = new NegatedCategoryPredicate(17);
    public static final NegatedCategoryPredicate NEGATED_META_18 = new NegatedCategoryPredicate(18);
    public static final NegatedCategoryPredicate NEGATED_META_19 = new NegatedCategoryPredicate(19);
    public static final NegatedCategoryPredicate NEGATED_META_20 = new NegatedCategoryPredicate(20);
    public static final NegatedCategoryPredicate NEGATED_META_21 = new NegatedCategoryPredicate(21);
    public static final NegatedCategoryPredicate NEGATED_META_22 = new NegatedCategoryPredicate(22);
    public static final NegatedCategoryPredicate NEGATED_META_23 = new NegatedCategoryPredicate(23);
    public static final NegatedCategoryPredicate NEGATED_META_24 = new NegatedCategoryPredicate(24);
    public static final NegatedCategoryPredicate NEGATED_META_25 = new NegatedCategoryPredicate(25);
    public static final NegatedCategoryPredicate NEGATED_META_26 = new NegatedCategoryPredicate(26);
    public static final NegatedCategoryPredicate NEGATED_META_27 = new NegatedCategoryPredicate(27);
    public static final NegatedCategoryPredicate NEGATED_META_28 = new NegatedCategoryPredicate(28);
    /**
     * Kind 29 has no case of its own and falls out of the switch to the final "field_runtime"
     * check, the same key that kind 26 tests explicitly.
     */
    public static final NegatedCategoryPredicate NEGATED_META_29 = new NegatedCategoryPredicate(29);
    // Names the movie player reads its items' fields by, each on a kind with the key it needs
    public static final NegatedCategoryPredicate MOVIE_LIST_IMAGE = new NegatedCategoryPredicate(7);
    /**
     * Each alias resolves through test like the numbered constant of its kind. MOVIE_LIST_IMAGE
     * (7), SEARCH_IMAGE (9) and POST_DETAIL_IMAGE (15) match "poster_hotlink", and MAX_MOVIE_DATE
     * (8) and LAST25_DATE (10) match "field_date".
     */
    public static final NegatedCategoryPredicate MAX_MOVIE_DATE = new NegatedCategoryPredicate(8);
    public static final NegatedCategoryPredicate SEARCH_IMAGE = new NegatedCategoryPredicate(9);
    public static final NegatedCategoryPredicate LAST25_DATE = new NegatedCategoryPredicate(10);
    /**
     * SEARCH_IMDB (11) matches "rating", MOVIE_LIST_TYPES (12), MORE_MOVIE_TYPES (16) and
     * LAST25_TYPES (17) match "views", MAX_MOVIE_TIME (13) and SEARCH_TIME (18) match
     * "field_runtime", and SEARCH_URL (14) matches "trglinks_0".
     */
    public static final NegatedCategoryPredicate SEARCH_IMDB = new NegatedCategoryPredicate(11);
    public static final NegatedCategoryPredicate MOVIE_LIST_TYPES = new NegatedCategoryPredicate(12);
    public static final NegatedCategoryPredicate MAX_MOVIE_TIME = new NegatedCategoryPredicate(13);
    public static final NegatedCategoryPredicate SEARCH_URL = new NegatedCategoryPredicate(14);
    public static final NegatedCategoryPredicate POST_DETAIL_IMAGE = new NegatedCategoryPredicate(15);
    public static final NegatedCategoryPredicate MORE_MOVIE_TYPES = new NegatedCategoryPredicate(16);
    public static final NegatedCategoryPredicate LAST25_TYPES = new NegatedCategoryPredicate(17);
    public static final NegatedCategoryPredicate SEARCH_TIME = new NegatedCategoryPredicate(18);

    /**
     * Takes the kind as is, with no range check. An unknown kind is not rejected here but is
     * handled by the trailing path of test.
     */
    public NegatedCategoryPredicate(int kind) {
        this.kind = kind;
    }

    /**
     * Returns whether the item fits this kind's rule. Each branch casts first, so a wrong type
     * throws ClassCastException. Each then calls a getter on the result, so a null item throws
     * NullPointerException, and a null meta key or name also throws, because equals is called on
     * it. String comparisons are exact and case-sensitive.
     */
    @Override
    public final boolean test(Object t) {
        // Every case returns from inside its own block, so no case falls through into the next,
        // and only kinds without a case reach the code after the switch.
        switch (this.kind) {
            // Kinds 0, 3 and 4 all test for "rating", and kinds 1 and 2 for "poster_hotlink".
            // Several later kinds repeat these same keys.
            case 0: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                return postMetaItem.getMetaKey().equals("rating");
            }
            case 1: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 2: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 3: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                return postMetaItem.getMetaKey().equals("rating");
            }
            case 4: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                return postMetaItem.getMetaKey().equals("rating");
            }
            // This is the only branch on TermMetaItem, so passing a PostMetaItem to kind 5 throws
            // ClassCastException rather than returning false.
            case 5: {
                TermMetaItem termMetaItem = (TermMetaItem) t;
                return termMetaItem.getMetaKey().equals("tr_id_post");
            }
            // Unlike the key branches, this one accepts by exclusion. For example, a category
            // named "Drama" returns true, while "Netflix" or "Uncategorized" returns false. The
            // check is case-sensitive, so "netflix" passes.
            case 6: {
                CategoryItem category = (CategoryItem) t;
                // Short-circuit && stops at the first listed name that matches, so at most five
                // comparisons are made, each calling getName again.
                return !category.getName().equals("Uncategorized") && !category.getName().equals("Gain") && !category.getName().equals("Exxen") && !category.getName().equals("Netflix") && !category.getName().equals("BluTV");
            }
            // Kinds 7 to 18 repeat keys already used by kinds 0 to 4, and every named alias above
            // is bound to a kind in this range.
            case 7: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 8: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 9: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 10: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 11: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("rating");
            }
            case 12: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("views");
            }
            case 13: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("field_runtime");
            }
            case 14: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("trglinks_0");
            }
            case 15: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 16: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("views");
            }
            case 17: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("views");
            }
            case 18: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("field_runtime");
            }
            // Kinds 19 to 28 again test single PostMetaItem keys. Kind 27 is the only kind in this
            // class that matches "number_of_episodes".
            case 19: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MaxSeriesFragment.FLAG_ID;
                return postMetaItem.getMetaKey().equals("views");
            }
            case 20: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 21: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("rating");
            }
            case 22: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 23: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("rating");
            }
            case 24: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 25: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 26: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_runtime");
            }
            case 27: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("number_of_episodes");
            }
            case 28: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
        }
        // Reached by kind 29 and by any kind outside 0 to 28, including negative values. The
        // result matches "field_runtime", the same key as kinds 13, 18 and 26.
        PostMetaItem postMetaItem = (PostMetaItem) t;
        int n = SeriesPlayerFragment.DEFAULT_VALUE;
        return postMetaItem.getMetaKey().equals("field_runtime");
    }
}
