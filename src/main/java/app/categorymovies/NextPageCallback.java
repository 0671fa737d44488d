/*
 * Delivers pages requested by the fragment's loadMovies into the view model's categoryMov. There
 * the fragment's observers redraw the grid and copy the page numbers back.
 */
package app.categorymovies;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.selviro.dizipal.models.categorymov.CategoryMovie;

/**
 * Handles page requests from loadMovies; filters like FirstPageCallback but delivers through
 * categoryMov.postValue instead of setValue.
 */
public class NextPageCallback implements Callback<CategoryMovie> {
    public final CategoryMoviesViewModel viewModel;

    @Override public void onFailure(Call<CategoryMovie> call, Throwable t) {
        // On failure the fragment keeps its already changed currentPage and label while the grid
        // still shows the previous page.
        Timber.d("AllCatMov %s", t.getMessage());
    }

    @Override public void onResponse(Call<CategoryMovie> call, Response<CategoryMovie> response) {
        if (response.isSuccessful()) {
            if (response.body() != null && response.body().isSuccess()) {
                if ((response.body().getMovieList().getMovieList() != null) && !response.body().getMovieList().getMovieList().isEmpty()) {
                    // postValue hands the value to the main thread; if several arrive before it
                    // runs, observers see only the last one.
                    viewModel.categoryMov.postValue(response.body());
                }
            }
        }
    }

    public NextPageCallback(CategoryMoviesViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
