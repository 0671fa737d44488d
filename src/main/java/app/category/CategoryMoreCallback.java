/*
 * Retrofit callback for category pages after the first, enqueued by the fragment's loadMovies when
 * the next or back button changes the page. A usable body replaces the value of movies, and the
 * observers then rebuild the grid for that page.
 */
package app.category;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.selviro.dizipal.models.categorymov.CategoryMovie;

/**
 * Later category pages: posts the body to movies, only when the body is non-null, successful and
 * non-empty.
 */
public class CategoryMoreCallback implements Callback<CategoryMovie> {

    public final CategoryViewModel viewModel;

    public CategoryMoreCallback(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<CategoryMovie> call, Response<CategoryMovie> response) {
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isSuccess()) {
                if (response.body().getMovieList().getMovieList() != null && !response.body().getMovieList().getMovieList().isEmpty()) {
                    // postValue may be called from any thread and delivers on the main thread; if
                    // several posts land before delivery, only the last is seen.
                    viewModel.movies.postValue(response.body());
                }
            }
        }
    }

    @Override
    public void onFailure(Call<CategoryMovie> call, Throwable t) {
        Timber.d("AllCatMovVid %s", new Object[]{t.getMessage()});
    }

}
