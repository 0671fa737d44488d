/*
 * Retrofit callback that hands a first page of category results to the view model's movies
 * LiveData, where the fragment's observer rebuilds the grid and page counters from it. setValue
 * needs the main thread, which Retrofit's default Android callback executor provides.
 */
package app.category;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.selviro.dizipal.models.categorymov.CategoryMovie;

/**
 * First category page: movies.setValue gets the body only when isSuccessful() is true, the body is
 * non-null, reports isSuccess and holds a non-empty list.
 */
public class CategoryFirstPageCallback implements Callback<CategoryMovie> {

    public final CategoryViewModel viewModel;

    public CategoryFirstPageCallback(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<CategoryMovie> call, Response<CategoryMovie> response) {
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isSuccess()) {
                if (response.body().getMovieList().getMovieList() != null && !response.body().getMovieList().getMovieList().isEmpty()) {
                    Timber.d("RidoC %s", new Object[]{response.body()});
                    viewModel.movies.setValue(response.body());
                }
            }
        }
    }


    @Override
    public void onFailure(Call<CategoryMovie> call, Throwable t) {
        // A failed request is only logged; movies keeps whatever value it already held, so the
        // screen does not change.
        Timber.d("AllCatMovVid %s", new Object[]{t.getMessage()});
    }

}
