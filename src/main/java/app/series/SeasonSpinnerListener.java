/*
 * Stores the season picked in a spinner on the player fragment and redraws the fragment's series
 * list for that season.
 */
package app.series;

import android.view.View;
import android.widget.AdapterView;

public class SeasonSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SeriesPlayerFragment owner;

    public SeasonSpinnerListener(SeriesPlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Spinner positions are zero-based, season numbers start at 1
        owner.firstSeason = position + 1;
        // Before the list has arrived, only the season is stored, and SeriesObserver later draws
        // the list using it.
        if (owner.seriesList == null || owner.seriesList.getSeriesAllList() == null) return;
        owner.showSeriesList(owner.seriesList);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
