/*
 * Receives the page-1 response requested by the view model's constructor. It publishes the body
 * only if the HTTP call succeeded, the body exists, its success flag is true and its movie list is
 * non-empty; otherwise categoryMov is left unchanged.
 */
package app.categorymovies;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.selviro.dizipal.models.categorymov.CategoryMovie;

public class FirstPageCallback implements Callback<CategoryMovie> {
    public final CategoryMoviesViewModel viewModel;

    @Override public void onFailure(Call<CategoryMovie> call, Throwable t) {
        // Failures are only logged, so the grid stays empty and nothing is requested again.
        Timber.d("AllCatMov %s", t.getMessage());
    }

    @Override public void onResponse(Call<CategoryMovie> call, Response<CategoryMovie> response) {
        if (response.isSuccessful()) {
            if (response.body() != null && response.body().isSuccess()) {
                if ((response.body().getMovieList().getMovieList() != null) && !response.body().getMovieList().getMovieList().isEmpty()) {
                    // setValue publishes at once and must be called on the main thread.
                    viewModel.categoryMov.setValue(response.body());
                }
            }
        }
    }

    public FirstPageCallback(CategoryMoviesViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
