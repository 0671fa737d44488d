/*
 * Matches metadata entries by fixed meta keys, as reusable java.util.function.Predicate objects
 * for filtering post and term metadata. Each instance keeps an int kind, and test switches on it.
 * Kinds 5 and 6 cast the argument to TermMetaItem and match "still_path_hotlink" and "air_date";
 * every other kind casts to PostMetaItem and compares its meta key with one literal. Numbered
 * constants cover kinds 0 to 29, and the named constants repeat kinds 8 to 19 as separate
 * instances. The same kind number means a different rule in NegatedCategoryPredicate and
 * PostOrCategoryPredicate: kind 0 is "poster_hotlink" here but "rating" in
 * NegatedCategoryPredicate.
 */
package app.adapter;

import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.models.TermMetaItem;

import app.series.SeriesPlayerFragment;
import moviePlayer.MoviePlayerFragment;
import app.views.MaxMoviesFragment;

import java.util.function.Predicate;

/**
 * Holds only the final kind and reads the argument without changing it, so one instance can serve
 * many filters. equals is not overridden, so instances compare by identity.
 */
public final class PostMetaKeyPredicate implements Predicate<Object> {
    /**
     * Any int is allowed. Kinds outside 0 to 28 fall to the trailing path, which matches
     * "number_of_episodes".
     */
    public final int kind;
    /**
     * POST_META_n is built with kind n. Sharing these avoids creating a new predicate at each call
     * site.
     */
    public static final PostMetaKeyPredicate POST_META_0 = new PostMetaKeyPredicate(0);
    public static final PostMetaKeyPredicate POST_META_1 = new PostMetaKeyPredicate(1);
    public static final PostMetaKeyPredicate POST_META_2 = new PostMetaKeyPredicate(2);
    public static final PostMetaKeyPredicate POST_META_3 = new PostMetaKeyPredicate(3);
    public static final PostMetaKeyPredicate POST_META_4 = new PostMetaKeyPredicate(4);
    public static final PostMetaKeyPredicate POST_META_5 = new PostMetaKeyPredicate(5);
    public static final PostMetaKeyPredicate POST_META_6 = new PostMetaKeyPredicate(6);
    public static final PostMetaKeyPredicate POST_META_7 = new PostMetaKeyPredicate(7);
    public static final PostMetaKeyPredicate POST_META_8 = new PostMetaKeyPredicate(8);
    public static final PostMetaKeyPredicate POST_META_9 = new PostMetaKeyPredicate(9);
    public static final PostMetaKeyPredicate POST_META_10 = new PostMetaKeyPredicate(10);
    public static final PostMetaKeyPredicate POST_META_11 = new PostMetaKeyPredicate(11);
    public static final PostMetaKeyPredicate POST_META_12 = new PostMetaKeyPredicate(12);
    public static final PostMetaKeyPredicate POST_META_13 = new PostMetaKeyPredicate(13);
    public static final PostMetaKeyPredicate POST_META_14 = new PostMetaKeyPredicate(14);
    public static final PostMetaKeyPredicate POST_META_15 = new PostMetaKeyPredicate(15);
    public static final PostMetaKeyPredicate POST_META_16 = new PostMetaKeyPredicate(16);
    public static final PostMetaKeyPredicate POST_META_17 = new PostMetaKeyPredicate(17);
    public static final PostMetaKeyPredicate POST_META_18 = new PostMetaKeyPredicate(18);
    public static final PostMetaKeyPredicate POST_META_19 = new PostMetaKeyPredicate(19);
    public static final PostMetaKeyPredicate POST_META_20 = new PostMetaKeyPredicate(20);
    public static final PostMetaKeyPredicate POST_META_21 = new PostMetaKeyPredicate(21);
    public static final PostMetaKeyPredicate POST_META_22 = new PostMetaKeyPredicate(22);
    public static final PostMetaKeyPredicate POST_META_23 = new PostMetaKeyPredicate(23);
    public static final PostMetaKeyPredicate POST_META_24 = new PostMetaKeyPredicate(24);
    public static final PostMetaKeyPredicate POST_META_25 = new PostMetaKeyPredicate(25);
    public static final PostMetaKeyPredicate POST_META_26 = new PostMetaKeyPredicate(26);
    public static final PostMetaKeyPredicate POST_META_27 = new PostMetaKeyPredicate(27);
    public static final PostMetaKeyPredicate POST_META_28 = new PostMetaKeyPredicate(28);
    /**
     * Kind 29 has no case and, like every unmatched kind, ends in the "number_of_episodes" check
     * that kind 26 also makes.
     */
    public static final PostMetaKeyPredicate POST_META_29 = new PostMetaKeyPredicate(29);
    // Names the movie player reads its items' fields by, each on a kind with the key it needs
    public static final PostMetaKeyPredicate MAX_MOVIE_IMDB = new PostMetaKeyPredicate(8);
    /**
     * The aliases map through the same switch. MAX_MOVIE_IMDB (8) and LAST25_IMDB (10) match
     * "rating", MORE_MOVIE_IMAGE (9), POST_DETAIL_IMAGE (11), MAX_MOVIE_IMAGE (14) and
     * SEARCH_IMAGE (19) match "poster_hotlink", and MORE_MOVIE_DATE (12) and LAST25_DATE (16)
     * match "field_date".
     */
    public static final PostMetaKeyPredicate MORE_MOVIE_IMAGE = new PostMetaKeyPredicate(9);
    public static final PostMetaKeyPredicate LAST25_IMDB = new PostMetaKeyPredicate(10);
    /**
     * Shares its name with NegatedCategoryPredicate.POST_DETAIL_IMAGE, which is built there with
     * kind 15. Both test for "poster_hotlink", so switching between the two classes does not
     * change the result.
     */
    public static final PostMetaKeyPredicate POST_DETAIL_IMAGE = new PostMetaKeyPredicate(11);
    public static final PostMetaKeyPredicate MORE_MOVIE_DATE = new PostMetaKeyPredicate(12);
    /**
     * MOVIE_LIST_URL (13) and MORE_MOVIE_URL (18) match "trglinks_0", and MOVIE_LIST_TIME (15) and
     * POST_DETAIL_TIME (17) match "field_runtime".
     */
    public static final PostMetaKeyPredicate MOVIE_LIST_URL = new PostMetaKeyPredicate(13);
    public static final PostMetaKeyPredicate MAX_MOVIE_IMAGE = new PostMetaKeyPredicate(14);
    public static final PostMetaKeyPredicate MOVIE_LIST_TIME = new PostMetaKeyPredicate(15);
    public static final PostMetaKeyPredicate LAST25_DATE = new PostMetaKeyPredicate(16);
    public static final PostMetaKeyPredicate POST_DETAIL_TIME = new PostMetaKeyPredicate(17);
    public static final PostMetaKeyPredicate MORE_MOVIE_URL = new PostMetaKeyPredicate(18);
    public static final PostMetaKeyPredicate SEARCH_IMAGE = new PostMetaKeyPredicate(19);

    /**
     * No validation happens here. A bad kind only shows up when test runs, as the default key
     * check.
     */
    public PostMetaKeyPredicate(int kind){
        this.kind = kind;
    }

    /**
     * True when the item's key equals the literal for this kind, exactly and case-sensitively. A
     * null item throws NullPointerException at the getter, an item of the wrong class throws
     * ClassCastException at the cast, and a null key throws at equals. Lists filtered through
     * these predicates must therefore hold non-null items of the expected type.
     */
    @Override
    public final boolean test(Object t){
        // Each case returns inside its own block, so only unmatched kinds reach the lines after
        // the switch.
        switch(this.kind){
            // Kinds 0 to 4 are the plain post keys, and kinds 3 and 4 both test "rating".
            case 0: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 1: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                return postMetaItem.getMetaKey().equals("field_runtime");
            }
            case 2: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 3: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                return postMetaItem.getMetaKey().equals("rating");
            }
            case 4: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                return postMetaItem.getMetaKey().equals("rating");
            }
            // Kinds 5 and 6 are the only TermMetaItem branches, so passing a PostMetaItem here
            // throws ClassCastException instead of returning false.
            case 5: {
                TermMetaItem seasonMetaItem = (TermMetaItem)t;
                return seasonMetaItem.getMetaKey().equals("still_path_hotlink");
            }
            case 6: {
                TermMetaItem seasonMetaItem = (TermMetaItem)t;
                return seasonMetaItem.getMetaKey().equals("air_date");
            }
            // From kind 7 on, each kind again tests one PostMetaItem key. Kind 7 is the only kind
            // here that tests "views".
            case 7: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = MaxMoviesFragment.VIEWS_ID;
                return postMetaItem.getMetaKey().equals("views");
            }
            case 8: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("rating");
            }
            case 9: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 10: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("rating");
            }
            case 11: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 12: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 13: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("trglinks_0");
            }
            case 14: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 15: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("field_runtime");
            }
            case 16: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 17: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("field_runtime");
            }
            case 18: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("trglinks_0");
            }
            case 19: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = MoviePlayerFragment.DEFAULT_ID;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            // Kinds 20 to 28 and the trailing path reuse keys from earlier kinds. Kinds 22, 23 and
            // 24 all test "field_date".
            case 20: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("rating");
            }
            case 21: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 22: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 23: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 24: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 25: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("rating");
            }
            case 26: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("number_of_episodes");
            }
            case 27: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 28: {
                PostMetaItem postMetaItem = (PostMetaItem)t;
                int n = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_runtime");
            }
        }
        // Reached by kind 29, by any larger kind and by negative kinds. For instance, new
        // PostMetaKeyPredicate(42) accepts an item whose key is "number_of_episodes".
        PostMetaItem postMetaItem = (PostMetaItem)t;
        int n = SeriesPlayerFragment.DEFAULT_VALUE;
        return postMetaItem.getMetaKey().equals("number_of_episodes");
    }
}
