package app.category;

import ba.a0_2;
import ba.b_2;
import ba.d_2;

import com.selviro.dizipal.models.categorymov.CategoryMovie;

/**
 * First search page: movies.i gets the body only under the same checks as the category callback.
 */
public class SearchPageCallback implements d_2<CategoryMovie> {

    public final CategoryViewModel viewModel;

    public SearchPageCallback(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void b(b_2<CategoryMovie> call, a0_2<CategoryMovie> response) {
        if (response.a() && response.b != null) {
            if (response.b.isSuccess()) {
                if (response.b.getMovieList().getMovieList() != null && !response.b.getMovieList().getMovieList().isEmpty()) {
                    viewModel.movies.i(response.b);
                }
            }
        }
    }

    @Override
    public void a(b_2<CategoryMovie> call, Throwable t) {
        // Failures are only logged and the list is left unchanged.
        ea.a_2.a.b("SearchMoreERR %s", new Object[]{t.getMessage()});
    }

}
