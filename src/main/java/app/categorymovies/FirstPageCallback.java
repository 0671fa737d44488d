package app.categorymovies;

import ba.a0_2;

import com.selviro.dizipal.models.categorymov.CategoryMovie;

/**
 * Handles the first-page request started in the view model constructor.
 */
public class FirstPageCallback implements ba.d_2<CategoryMovie> {
    public final CategoryMoviesViewModel viewModel;

    /**
     * Failures are only logged; categoryMov keeps its previous value.
     */
    @Override public void a(ba.b_2<CategoryMovie> call, Throwable t) {
        ea.a_2.a.b("AllCatMov %s", t.getMessage());
    }

    @Override public void b(ba.b_2<CategoryMovie> call, a0_2<CategoryMovie> response) {
        // Only a successful response with a non-empty movie list reaches categoryMov; empty pages
        // are dropped without notice.
        if (response.a()) {
            if (response.b != null && response.b.isSuccess()) {
                if ((response.b.getMovieList().getMovieList() != null) && !response.b.getMovieList().getMovieList().isEmpty()) {
                    viewModel.categoryMov.i(response.b);
                }
            }
        }
    }

    public FirstPageCallback(CategoryMoviesViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
