package app.category2;

import app.log.AppLog;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiResponse;

import com.selviro.dizipal.models.categorymov.CategoryMovie;

/**
 * Uses the same checks as InitialPageCallback. An empty or failed page leaves the previous list on
 * screen, even though currentPage has already moved.
 */
public class NextPageCallback implements ApiCallback<CategoryMovie> {
    public final CategorySeriesViewModel viewModel;

    public NextPageCallback(CategorySeriesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(ApiCall<CategoryMovie> call, Throwable th) {
        AppLog.tree.log("AllCatSeries %s", th.getMessage());
    }

    @Override
    public void onResponse(ApiCall<CategoryMovie> call, ApiResponse<CategoryMovie> response) {
        if (response.isSuccessful()) {
            if (response.body != null && response.body.isSuccess()
                    && response.body.getMovieList().getMovieList() != null
                    && !response.body.getMovieList().getMovieList().isEmpty()) {
                this.viewModel.moviesLiveData.j(response.body);
            }
        }
    }
}
