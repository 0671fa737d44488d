package app.category;

import ba.a0_2;
import ba.b_2;
import ba.d_2;

import com.selviro.dizipal.models.categorymov.CategoryMovie;

/**
 * First category page: the body goes to movies.i only when response.a() is true, the body is
 * non-null, reports isSuccess and holds a non-empty list.
 */
public class CategoryFirstPageCallback implements d_2<CategoryMovie> {

    public final CategoryViewModel viewModel;

    public CategoryFirstPageCallback(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void b(b_2<CategoryMovie> call, a0_2<CategoryMovie> response) {
        if (response.a() && response.b != null) {
            if (response.b.isSuccess()) {
                if (response.b.getMovieList().getMovieList() != null && !response.b.getMovieList().getMovieList().isEmpty()) {
                    ea.a_2.a.b("RidoC %s", new Object[]{response.b});
                    viewModel.movies.i(response.b);
                }
            }
        }
    }


    @Override
    public void a(b_2<CategoryMovie> call, Throwable t) {
        // Failures are only logged; the shown list stays as it was.
        ea.a_2.a.b("AllCatMovVid %s", new Object[]{t.getMessage()});
    }

}
