/*
 * Handles replies for pages requested by the fragment's loadPage, with the same acceptance checks
 * as the first page. Accepted pages go through postValue, which hands the value to the main
 * thread, and failures are only logged.
 */
package app.category2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.selviro.dizipal.models.categorymov.CategoryMovie;

public class NextPageCallback implements Callback<CategoryMovie> {
    public final CategorySeriesViewModel viewModel;

    public NextPageCallback(CategorySeriesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<CategoryMovie> call, Throwable th) {
        Timber.d("AllCatSeries %s", th.getMessage());
    }

    @Override
    public void onResponse(Call<CategoryMovie> call, Response<CategoryMovie> response) {
        if (response.isSuccessful()) {
            if (response.body() != null && response.body().isSuccess()
                    && response.body().getMovieList().getMovieList() != null
                    && !response.body().getMovieList().getMovieList().isEmpty()) {
                // If several values are posted before the main thread runs, observers receive only
                // the last one.
                this.viewModel.moviesLiveData.postValue(response.body());
            }
        }
    }
}
