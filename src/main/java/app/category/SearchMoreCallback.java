/*
 * Retrofit callback for search result pages after the first, enqueued by the fragment's loadMovies
 * when the page buttons move currentPage. A usable body replaces the value of movies, and the
 * fragment's observers then rebuild the grid and copy the page counters.
 */
package app.category;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.selviro.dizipal.models.categorymov.CategoryMovie;

/**
 * Later search pages: posted to movies (postValue, not setValue) only for a non-empty successful
 * body.
 */
public class SearchMoreCallback implements Callback<CategoryMovie> {

    public final CategoryViewModel viewModel;

    public SearchMoreCallback(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<CategoryMovie> call, Response<CategoryMovie> response) {
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isSuccess()) {
                if (response.body().getMovieList().getMovieList() != null && !response.body().getMovieList().getMovieList().isEmpty()) {
                    viewModel.movies.postValue(response.body());
                }
            }
        }
    }

    @Override
    public void onFailure(Call<CategoryMovie> call, Throwable t) {
        // Failures are only logged, leaving movies and the grid on the previously loaded page.
        Timber.d("SearchMoreERR %s", new Object[]{t.getMessage()});
    }

}
