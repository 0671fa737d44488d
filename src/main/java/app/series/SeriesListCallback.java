/*
 * Publishes a fetched series list to the view model's seriesList LiveData when it has entries, and
 * logs failures.
 */
package app.series;

import com.selviro.dizipal.models.SeriesList;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesListCallback implements Callback<SeriesList> {

    public final SeriesViewModel owner;

    public SeriesListCallback(SeriesViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<SeriesList> call, Response<SeriesList> response) {
        // Retrofit gives a null body for non-2xx responses, so the null check also drops HTTP
        // errors. An empty list is dropped too, which leaves the LiveData unchanged.
        if (response.body() == null || !response.body().isSuccess() || response.body().getSeriesAllList() == null || response.body().getSeriesAllList().isEmpty())
            return;
        owner.seriesList.setValue(response.body());
    }

    @Override
    public void onFailure(Call<SeriesList> call, Throwable th) {
        Object[] args = new Object[1];
        args[0] = th.getMessage();
        Timber.e("SeriesListERR : %s", args);
    }
}
