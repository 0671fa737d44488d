/*
 * Predicates selected by index that match one metadata entry by exact key, for use as stream
 * filters over meta lists. Indices 0 to 5 cast their input to PostMetaItem. Index 6 and any other
 * value cast to TermMetaItem and look for trglinks_0, the same key as DateMetaFilter's default
 * branch. The wrong item type raises ClassCastException, and a null key raises
 * NullPointerException.
 */
package app.series;

import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.models.TermMetaItem;

import java.util.function.Predicate;

public final class EpisodeMetaFilter implements Predicate {

    /**
     * Mapping: 0 views, 1 number_of_episodes, 2 poster_hotlink, 3 field_runtime, 4 and 5
     * number_of_seasons, 6 trglinks_0 on term meta.
     */
    public static final EpisodeMetaFilter FILTER_0 = new EpisodeMetaFilter(0);

    public static final EpisodeMetaFilter FILTER_1 = new EpisodeMetaFilter(1);

    public static final EpisodeMetaFilter FILTER_2 = new EpisodeMetaFilter(2);

    public static final EpisodeMetaFilter FILTER_3 = new EpisodeMetaFilter(3);

    public static final EpisodeMetaFilter FILTER_4 = new EpisodeMetaFilter(4);

    public static final EpisodeMetaFilter FILTER_5 = new EpisodeMetaFilter(5);

    public static final EpisodeMetaFilter FILTER_6 = new EpisodeMetaFilter(6);
    /**
     * Read only by test and never changed after construction.
     */
    public final int filterIdx;

    public EpisodeMetaFilter(int index) {
        filterIdx = index;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // A true result lets findFirst stop at the first entry whose key equals the chosen string
        // exactly.
        switch (this.filterIdx) {
            case 0: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("views");
            }
            case 1: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("number_of_episodes");
            }
            case 2: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("poster_hotlink");
            }
            case 3: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("field_runtime");
            }
            case 4: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("number_of_seasons");
            }
            case 5: {
                PostMetaItem postMetaItem = (PostMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return postMetaItem.getMetaKey().equals("number_of_seasons");
            }
            // Catches 6 and every value not listed, so an out-of-range index tests term meta
            // instead of failing.
            default: {
                TermMetaItem termMetaItem = (TermMetaItem) obj;
                int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
                return termMetaItem.getMetaKey().equals("trglinks_0");
            }
        }
    }
}
