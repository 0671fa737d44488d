package app.category;

import ba.a0_2;
import ba.b_2;
import ba.d_2;

import com.selviro.dizipal.models.categorymov.CategoryMovie;

/**
 * Later search pages: hands the body to movies.j rather than i, only for a non-empty successful
 * body.
 */
public class SearchMoreCallback implements d_2<CategoryMovie> {

    public final CategoryViewModel viewModel;

    public SearchMoreCallback(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void b(b_2<CategoryMovie> call, a0_2<CategoryMovie> response) {
        if (response.a() && response.b != null) {
            if (response.b.isSuccess()) {
                if (response.b.getMovieList().getMovieList() != null && !response.b.getMovieList().getMovieList().isEmpty()) {
                    viewModel.movies.j(response.b);
                }
            }
        }
    }

    @Override
    public void a(b_2<CategoryMovie> call, Throwable t) {
        // Only logged; the page label has already moved to the requested page.
        ea.a_2.a.b("SearchMoreERR %s", new Object[]{t.getMessage()});
    }

}
