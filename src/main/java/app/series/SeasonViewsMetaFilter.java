/*
 * Predicates selected by index that match a PostMetaItem by exact key, for use as stream filters.
 * Every branch, including the default, casts to PostMetaItem, so applying any of these instances
 * to term meta throws ClassCastException.
 */
package app.series;

import com.selviro.dizipal.models.PostMetaItem;

import java.util.function.Predicate;

public final class SeasonViewsMetaFilter implements Predicate {

    /**
     * Mapping: 0 number_of_seasons, 1 views, 2 field_date, 3 and 4 poster_hotlink, 5
     * field_runtime.
     */
    public static final SeasonViewsMetaFilter FILTER_0 = new SeasonViewsMetaFilter(0);

    public static final SeasonViewsMetaFilter FILTER_1 = new SeasonViewsMetaFilter(1);

    public static final SeasonViewsMetaFilter FILTER_2 = new SeasonViewsMetaFilter(2);

    public static final SeasonViewsMetaFilter FILTER_3 = new SeasonViewsMetaFilter(3);

    public static final SeasonViewsMetaFilter FILTER_4 = new SeasonViewsMetaFilter(4);

    public static final SeasonViewsMetaFilter FILTER_5 = new SeasonViewsMetaFilter(5);
    /**
     * Chosen at construction and never reassigned.
     */
    public final int filterIdx;

    public SeasonViewsMetaFilter(int index) {
        filterIdx = index;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Null meta keys throw NullPointerException, and keys must match in case and spelling.
        switch (this.filterIdx) {
            case 0: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("number_of_seasons");
            }
            case 1: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("views");
            }
            case 2: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 3: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 4: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            // Covers 5 and any value not listed above, so new SeasonViewsMetaFilter(9) also tests
            // field_runtime.
            default: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_runtime");
            }
        }
    }
}
