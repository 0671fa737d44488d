/*
 * Selects post metadata, term metadata and categories by fixed keys or names, as reusable
 * java.util.function.Predicate objects. Each instance stores an int kind that test switches on.
 * Kinds 5, 6 and 8 cast the argument to TermMetaItem. Kind 7 casts to CategoryItem and accepts
 * four named categories. The remaining kinds cast to PostMetaItem and compare the meta key with
 * one literal. Numbered constants cover kinds 0 to 29, and the named constants repeat kinds 9 to
 * 20. The key "still_path_hotlink" is tested on PostMetaItem by kind 0 and on TermMetaItem by kind
 * 6, so those two kinds are not interchangeable.
 */
package app.adapter;

import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.models.TermMetaItem;
import com.selviro.dizipal.models.category.CategoryItem;

import app.series.SeriesPlayerFragment;
import moviePlayer.MoviePlayerFragment;
import app.meta.HomeFragment;

import java.util.function.Predicate;

/**
 * Carries no state beyond its final kind, so the shared constants can be applied to many items.
 * Equality is by identity, since equals is not overridden.
 */
public final class PostOrCategoryPredicate implements Predicate<Object> {

    /**
     * Chooses the branch in test. Kinds outside 0 to 28 take the trailing path, which matches
     * "views".
     */
    public final int kind;

    /**
     * MIXED_META_n holds kind n, giving one shared instance per kind.
     */
    public static final PostOrCategoryPredicate MIXED_META_0 = new PostOrCategoryPredicate(0);
    public static final PostOrCategoryPredicate MIXED_META_1 = new PostOrCategoryPredicate(1);
    public static final PostOrCategoryPredicate MIXED_META_2 = new PostOrCategoryPredicate(2);
    public static final PostOrCategoryPredicate MIXED_META_3 = new PostOrCategoryPredicate(3);
    public static final PostOrCategoryPredicate MIXED_META_4 = new PostOrCategoryPredicate(4);
    public static final PostOrCategoryPredicate MIXED_META_5 = new PostOrCategoryPredicate(5);
    public static final PostOrCategoryPredicate MIXED_META_6 = new PostOrCategoryPredicate(6);
    public static final PostOrCategoryPredicate MIXED_META_7 = new PostOrCategoryPredicate(7);
    public static final PostOrCategoryPredicate MIXED_META_8 = new PostOrCategoryPredicate(8);
    public static final PostOrCategoryPredicate MIXED_META_9 = new PostOrCategoryPredicate(9);
    public static final PostOrCategoryPredicate MIXED_META_10 = new PostOrCategoryPredicate(10);
    public static final PostOrCategoryPredicate MIXED_META_11 = new PostOrCategoryPredicate(11);
    public static final PostOrCategoryPredicate MIXED_META_12 = new PostOrCategoryPredicate(12);
    public static final PostOrCategoryPredicate MIXED_META_13 = new PostOrCategoryPredicate(13);
    public static final PostOrCategoryPredicate MIXED_META_14 = new PostOrCategoryPredicate(14);
    public static final PostOrCategoryPredicate MIXED_META_15 = new PostOrCategoryPredicate(15);
    public static final PostOrCategoryPredicate MIXED_META_16 = new PostOrCategoryPredicate(16);
    public static final PostOrCategoryPredicate MIXED_META_17 = new PostOrCategoryPredicate(17);
    public static final PostOrCategoryPredicate MIXED_META_18 = new PostOrCategoryPredicate(18);
    public static final PostOrCategoryPredicate MIXED_META_19 = new PostOrCategoryPredicate(19);
    public static final PostOrCategoryPredicate MIXED_META_20 = new PostOrCategoryPredicate(20);
    public static final PostOrCategoryPredicate MIXED_META_21 = new PostOrCategoryPredicate(21);
    public static final PostOrCategoryPredicate MIXED_META_22 = new PostOrCategoryPredicate(22);
    public static final PostOrCategoryPredicate MIXED_META_23 = new PostOrCategoryPredicate(23);
    public static final PostOrCategoryPredicate MIXED_META_24 = new PostOrCategoryPredicate(24);
    public static final PostOrCategoryPredicate MIXED_META_25 = new PostOrCategoryPredicate(25);
    public static final PostOrCategoryPredicate MIXED_META_26 = new PostOrCategoryPredicate(26);
    public static final PostOrCategoryPredicate MIXED_META_27 = new PostOrCategoryPredicate(27);
    public static final PostOrCategoryPredicate MIXED_META_28 = new PostOrCategoryPredicate(28);
    /**
     * Kind 29 has no case and ends in the trailing "views" check, the same key that kinds 17 and
     * 26 test explicitly.
     */
    public static final PostOrCategoryPredicate MIXED_META_29 = new PostOrCategoryPredicate(29);
    // Names the movie player reads its items' fields by, each on a kind with the key it needs
    public static final PostOrCategoryPredicate MOVIE_LIST_IMDB = new PostOrCategoryPredicate(9);
    /**
     * MOVIE_LIST_IMDB (9) matches "rating", MAX_MOVIE_IMAGE (10) and LAST25_IMAGE (12) match
     * "poster_hotlink", and MORE_MOVIE_DATE (11), POST_DETAIL_DATE (13), MOVIE_LIST_DATE (15),
     * MAX_MOVIE_DATE (16) and SEARCH_DATE (20) match "field_date".
     */
    public static final PostOrCategoryPredicate MAX_MOVIE_IMAGE = new PostOrCategoryPredicate(10);
    public static final PostOrCategoryPredicate MORE_MOVIE_DATE = new PostOrCategoryPredicate(11);
    public static final PostOrCategoryPredicate LAST25_IMAGE = new PostOrCategoryPredicate(12);
    public static final PostOrCategoryPredicate POST_DETAIL_DATE = new PostOrCategoryPredicate(13);
    /**
     * MORE_MOVIE_TIME (14) and LAST25_TIME (18) match "field_runtime", POST_DETAIL_TYPES (17)
     * matches "views", and LAST25_URL (19) matches "trglinks_0".
     */
    public static final PostOrCategoryPredicate MORE_MOVIE_TIME = new PostOrCategoryPredicate(14);
    public static final PostOrCategoryPredicate MOVIE_LIST_DATE = new PostOrCategoryPredicate(15);
    /**
     * Has the same name as NegatedCategoryPredicate.MAX_MOVIE_DATE, which uses kind 8 there. Both
     * end up testing "field_date".
     */
    public static final PostOrCategoryPredicate MAX_MOVIE_DATE = new PostOrCategoryPredicate(16);
    public static final PostOrCategoryPredicate POST_DETAIL_TYPES = new PostOrCategoryPredicate(17);
    public static final PostOrCategoryPredicate LAST25_TIME = new PostOrCategoryPredicate(18);
    public static final PostOrCategoryPredicate LAST25_URL = new PostOrCategoryPredicate(19);
    public static final PostOrCategoryPredicate SEARCH_DATE = new PostOrCategoryPredicate(20);

    /**
     * Stores the kind as given, with no range check.
     */
    public PostOrCategoryPredicate(int kind) {
        this.kind = kind;
    }

    /**
     * Returns whether the item meets this kind's rule, comparing strings exactly and
     * case-sensitively. The cast throws ClassCastException for the wrong class, a null item throws
     * NullPointerException at its getter, and a null key or name throws at equals.
     */
    @Override
    public final boolean test(Object t) {
        // Every case returns from its own block, so there is no fall-through, and unmatched kinds
        // run the code after the switch.
        switch (this.kind) {
            // Kind 0 reads "still_path_hotlink" from a PostMetaItem, while kind 6 tests the same
            // key on a TermMetaItem.
            case 0: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                return postMetaItem.getMetaKey().equals("still_path_hotlink");
            }
            case 1: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 2: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 3: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 4: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            // Kinds 5 and 8 both match "tr_id_post" on a TermMetaItem, and kind 6 is a third
            // TermMetaItem branch. A PostMetaItem passed to any of them throws ClassCastException.
            case 5: {
                TermMetaItem termMetaItem = (TermMetaItem) t;
                return termMetaItem.getMetaKey().equals("tr_id_post");
            }
            case 6: {
                TermMetaItem termMetaItem = (TermMetaItem) t;
                return termMetaItem.getMetaKey().equals("still_path_hotlink");
            }
            // This category rule accepts by inclusion, the reverse of NegatedCategoryPredicate
            // kind 6. "Netflix" returns true here and false there, while "Uncategorized" and a
            // name such as "Drama" return false here.
            case 7: {
                CategoryItem category = (CategoryItem) t;
                // && binds tighter than ||, so this reads as (not "Uncategorized" and "Gain") or
                // "Exxen" or "Netflix" or "BluTV". Tracing it, "Gain" is true from the first
                // group, "Exxen" is true from the second, and any name outside those four returns
                // false.
                return !category.getName().equals("Uncategorized") && category.getName().equals("Gain")
                        || category.getName().equals("Exxen")
                        || category.getName().equals("Netflix")
                        || category.getName().equals("BluTV");
            }
            case 8: {
                TermMetaItem termMetaItem = (TermMetaItem) t;
                int n = HomeFragment.TERM_META_ID;
                return termMetaItem.getMetaKey().equals("tr_id_post");
            }
            // Kinds 9 to 27 test single PostMetaItem keys that repeat earlier ones, and the named
            // aliases are bound to kinds 9 to 20.
            case 9: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("rating");
            }
            case 10: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 11: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 12: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 13: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 14: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("field_runtime");
            }
            case 15: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 16: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("field_date");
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
            case 19: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("trglinks_0");
            }
            case 20: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 21: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 22: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 23: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("rating");
            }
            case 24: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 25: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("rating");
            }
            case 26: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("views");
            }
            case 27: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            // Kind 28 is the only kind in this class that tests "number_of_seasons".
            case 28: {
                PostMetaItem postMetaItem = (PostMetaItem) t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("number_of_seasons");
            }
        }
        // Reached by kind 29 and by any kind outside 0 to 28, including negatives. It accepts only
        // items whose key is "views".
        PostMetaItem postMetaItem = (PostMetaItem) t;
        int n = SeriesPlayerFragment.DEFAULT_VALUE;
        return postMetaItem.getMetaKey().equals("views");
    }
}
