/*
 * Receives the Retrofit answer to one page request that MoreSeriesFragment.loadPage enqueues,
 * checks it, passes the page to the fragment's showPage and clears the fragment's loading flag in
 * every case.
 */
package app.about;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.selviro.dizipal.models.PaginationSeries;

import app.adapter.SeriesMoreAdapter;

/**
 * Shows the series of a series_page answer, the first page in a new adapter and later ones added
 * to its list; failed or empty answers add nothing.
 */
public class MoreSeriesCallback implements Callback<PaginationSeries> {

    public final MoreSeriesFragment fragment;

    public MoreSeriesCallback(MoreSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PaginationSeries> call, Response<PaginationSeries> response) {
        // Each check guards the next call: a failed HTTP code, a null body, isSuccess false, or a
        // missing page or series list all skip showPage.
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()
                && response.body().getPaginationSeries() != null
                && response.body().getPaginationSeries().getSeries() != null) {
            PaginationSeries page = response.body().getPaginationSeries();
            // Null until an adapter has been set on the list, and then null items go to showPage.
            SeriesMoreAdapter shown = (SeriesMoreAdapter) fragment.recyclerView.getAdapter();
            fragment.showPage(page.getCurrentPage(), page.getTotalPages(), page.getSeries(), shown == null ? null : shown.items,
                    () -> new SeriesMoreAdapter(fragment.context, page.getSeries(), fragment.listener));
        }
        // Cleared whether or not the answer was accepted, as onFailure also does.
        fragment.loading = false;
    }

    @Override
    public void onFailure(Call<PaginationSeries> call, Throwable t) {
        Timber.d("MoreSeries %s", t.getMessage());
        fragment.loading = false;
    }
}
