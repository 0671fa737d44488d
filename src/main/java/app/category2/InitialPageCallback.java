/*
 * Handles the page-1 reply. A successful response whose body reports success and holds a non-empty
 * list is set on the view model's LiveData. Failures are only logged, and any other reply is
 * dropped, leaving the LiveData unchanged.
 */
package app.category2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.selviro.dizipal.models.categorymov.CategoryMovie;

public class InitialPageCallback implements Callback<CategoryMovie> {

    public final CategorySeriesViewModel viewModel;

    public InitialPageCallback(CategorySeriesViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onFailure(Call<CategoryMovie> call, Throwable th) {
        Timber.d("AllCatSeries %s", th.getMessage());
    }

    @Override
    public void onResponse(Call<CategoryMovie> call, Response<CategoryMovie> response) {
        if (response.isSuccessful()
                && response.body() != null
                && response.body().isSuccess()
                && response.body().getMovieList().getMovieList() != null
                && !response.body().getMovieList().getMovieList().isEmpty()) {
            // setValue delivers at once and, unlike postValue, must be called on the main thread.
            this.viewModel.moviesLiveData.setValue(response.body());
        }
    }
}
