package app.about;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.selviro.dizipal.models.PaginationSeries;

import app.adapter.SeriesMoreAdapter;

/**
 * Shows the series of a series_page answer; failed or empty answers leave the list empty.
 */
public class MoreSeriesCallback implements Callback<PaginationSeries> {

    public final AboutFragment fragment;

    public MoreSeriesCallback(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PaginationSeries> call, Response<PaginationSeries> response) {
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()
                && response.body().getPaginationSeries() != null
                && response.body().getPaginationSeries().getSeries() != null) {
            fragment.recyclerView.setAdapter(new SeriesMoreAdapter(fragment.context,
                    response.body().getPaginationSeries().getSeries(), fragment.listener));
        }
    }

    @Override
    public void onFailure(Call<PaginationSeries> call, Throwable t) {
        Timber.d("MoreSeries %s", t.getMessage());
    }
}
