/*
 * Retrofit callback that delivers the first page of search results into the view model's movies
 * LiveData, from which the fragment's observer builds the grid and reads the current and total
 * page numbers.
 */
package app.category;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.selviro.dizipal.models.categorymov.CategoryMovie;

/**
 * First search page: movies.setValue gets the body only under the same checks as the category callback.
 */
public class SearchPageCallback implements Callback<CategoryMovie> {

    public final CategoryViewModel viewModel;

    public SearchPageCallback(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<CategoryMovie> call, Response<CategoryMovie> response) {
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isSuccess()) {
                if (response.body().getMovieList().getMovieList() != null && !response.body().getMovieList().getMovieList().isEmpty()) {
                    // setValue requires the main thread, which Retrofit's default Android executor
                    // uses for callbacks.
                    viewModel.movies.setValue(response.body());
                }
            }
        }
    }

    @Override
    public void onFailure(Call<CategoryMovie> call, Throwable t) {
        // Logs under the same tag as the later-page search callback; movies is left unchanged.
        Timber.d("SearchMoreERR %s", new Object[]{t.getMessage()});
    }

}
