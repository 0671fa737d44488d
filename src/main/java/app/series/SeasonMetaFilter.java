/*
 * Predicates selected by index that match a metadata entry by key, for use in stream filters.
 * MatchingSeriesCollector uses FILTER_6 to find a term's season_number entry. Indices 0 to 5 treat
 * the item as PostMetaItem, while index 6 and any other value treat it as TermMetaItem. Passing
 * the other type throws ClassCastException.
 */
package app.series;

import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.models.TermMetaItem;

import java.util.function.Predicate;

public final class SeasonMetaFilter implements Predicate {

    /**
     * Mapping: 0 poster_hotlink, 1 field_date, 2 number_of_seasons, 3 field_runtime, 4 and 5
     * number_of_episodes, 6 season_number.
     */
    public static final SeasonMetaFilter FILTER_0 = new SeasonMetaFilter(0);

    public static final SeasonMetaFilter FILTER_1 = new SeasonMetaFilter(1);

    public static final SeasonMetaFilter FILTER_2 = new SeasonMetaFilter(2);

    public static final SeasonMetaFilter FILTER_3 = new SeasonMetaFilter(3);

    public static final SeasonMetaFilter FILTER_4 = new SeasonMetaFilter(4);

    public static final SeasonMetaFilter FILTER_5 = new SeasonMetaFilter(5);

    public static final SeasonMetaFilter FILTER_6 = new SeasonMetaFilter(6);
    /**
     * Fixed for each instance, and the static instances are shared by every caller.
     */
    public final int filterIdx;

    public SeasonMetaFilter(int index) {
        filterIdx = index;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // A null meta key throws NullPointerException because equals is called on the key and not
        // on the literal.
        switch (this.filterIdx) {
            case 0: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 1: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_date");
            }
            case 2: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("number_of_seasons");
            }
            case 3: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_runtime");
            }
            case 4: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("number_of_episodes");
            }
            case 5: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("number_of_episodes");
            }
            // Also taken for negative or larger indices, each of which tests season_number.
            default: {
                TermMetaItem termMetaItem = (TermMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return termMetaItem.getMetaKey().equals("season_number");
            }
        }
    }
}
