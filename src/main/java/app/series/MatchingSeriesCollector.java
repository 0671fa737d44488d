/*
 * Collects into a caller-supplied list the series entries whose season_number term meta equals the
 * season currently chosen in the fragment. One instance is passed to forEach over all entries, and
 * each accept call either adds the entry or leaves the list alone.
 */
package app.series;

import app.adapter.OptionalHelper;

import com.selviro.dizipal.models.SeriesAllListItem;
import com.selviro.dizipal.models.TermMetaItem;
import com.selviro.dizipal.models.TermTaxonomiesItem;
import com.selviro.dizipal.models.TermsItem;

import java.util.function.Consumer;

import java.util.List;
import java.util.Objects;

public final class MatchingSeriesCollector implements Consumer {

    public final SeriesPlayerFragment fragment;

    /**
     * Gains matches in the order accept is called, and is never cleared here.
     */
    public final List matches;

    public MatchingSeriesCollector(SeriesPlayerFragment seriesPlayerFragment, List list) {
        this.fragment = seriesPlayerFragment;
        this.matches = list;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        SeriesPlayerFragment seriesPlayerFragment = this.fragment;
        List list = this.matches;
        SeriesAllListItem seriesAllListItem = (SeriesAllListItem) obj;
        int defaultValue = SeriesPlayerFragment.DEFAULT_VALUE;
        // The lookup below needs at least one taxonomy and one term, or get(0) throws
        // IndexOutOfBoundsException.
        Objects.requireNonNull(seriesPlayerFragment);
        // Season number stored in the term meta of the first taxonomy term
        String metaValue = ((TermMetaItem) OptionalHelper.orDefaultMeta(((TermsItem) ((TermTaxonomiesItem) seriesAllListItem.getTermTaxonomies().get(0)).getTerms().get(0)).getTermMeta().stream().filter(SeasonMetaFilter.FILTER_6).findFirst())).getMetaValue();
        // Compares as text: with firstSeason 2, only a value of exactly "2" matches, so "02" is
        // skipped.
        if (metaValue == null || !metaValue.equals(String.valueOf(seriesPlayerFragment.firstSeason))) return;
        list.add(seriesAllListItem);
    }
}
