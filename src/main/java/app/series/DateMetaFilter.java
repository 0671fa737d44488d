/*
 * Predicates that each test one metadata entry by exact key, with the key chosen by an index fixed
 * at construction. The shared instances are meant for stream filters such as
 * filter(...).findFirst() over a post's or term's meta list. Indices 0 to 6 cast the item to
 * PostMetaItem and compare post keys. Index 7 and every other value fall to the default branch,
 * which casts to TermMetaItem. Passing the other item type throws ClassCastException, and a null
 * meta key throws NullPointerException.
 */
package app.series;

import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.models.TermMetaItem;

import java.util.function.Predicate;

public final class DateMetaFilter implements Predicate {

    /**
     * Mapping: 0, 1 and 6 select field_date, 2 field_runtime, 3 number_of_episodes, and 4 and 5
     * views, so instances that share a key give the same result.
     */
    public static final DateMetaFilter FILTER_0 = new DateMetaFilter(0);

    public static final DateMetaFilter FILTER_1 = new DateMetaFilter(1);

    public static final DateMetaFilter FILTER_2 = new DateMetaFilter(2);

    public static final DateMetaFilter FILTER_3 = new DateMetaFilter(3);

    public static final DateMetaFilter FILTER_4 = new DateMetaFilter(4);

    public static final DateMetaFilter FILTER_5 = new DateMetaFilter(5);

    public static final DateMetaFilter FILTER_6 = new DateMetaFilter(6);

    public static final DateMetaFilter FILTER_7 = new DateMetaFilter(7);

    // The episode's player link (trglinks_0 in term meta), read by SeriesClickListener
    public static final DateMetaFilter PLAYER_URL_META = new DateMetaFilter(7);
    /**
     * Set once in the constructor, so each instance always tests the same key.
     */
    public final int filterIdx;

    public DateMetaFilter(int index) {
        filterIdx = index;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The comparison is exact and case-sensitive, so a key of Field_Date fails a field_date
        // filter.
        switch (this.filterIdx) {
            case 0: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 1: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 2: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_runtime");
            }
            case 3: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("number_of_episodes");
            }
            case 4: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("views");
            }
            case 5: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("views");
            }
            case 6: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            // Reached for 7 and for any index outside 0 to 6, including negatives, so new
            // DateMetaFilter(-1) also tests trglinks_0.
            default: {
                TermMetaItem termMetaItem = (TermMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return termMetaItem.getMetaKey().equals("trglinks_0");
            }
        }
    }
}
