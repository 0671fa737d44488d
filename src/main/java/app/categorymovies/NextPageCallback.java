package app.categorymovies;

import ba.a0_2;

import com.selviro.dizipal.models.categorymov.CategoryMovie;

/**
 * Handles page requests from loadMovies; filters like FirstPageCallback but delivers through
 * categoryMov.j instead of i.
 */
public class NextPageCallback implements ba.d_2<CategoryMovie> {
    public final CategoryMoviesViewModel viewModel;

    @Override public void a(ba.b_2<CategoryMovie> call, Throwable t) {
        ea.a_2.a.b("AllCatMov %s", t.getMessage());
    }

    @Override public void b(ba.b_2<CategoryMovie> call, a0_2<CategoryMovie> response) {
        // Unsuccessful or empty pages never reach categoryMov, so the list on screen stays as it
        // was.
        if (response.a()) {
            if (response.b != null && response.b.isSuccess()) {
                if ((response.b.getMovieList().getMovieList() != null) && !response.b.getMovieList().getMovieList().isEmpty()) {
                    viewModel.categoryMov.j(response.b);
                }
            }
        }
    }

    public NextPageCallback(CategoryMoviesViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
