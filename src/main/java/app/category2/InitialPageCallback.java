package app.category2;

import app.log.AppLog;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiResponse;

import com.selviro.dizipal.models.categorymov.CategoryMovie;

public class InitialPageCallback implements ApiCallback<CategoryMovie> {

    public final CategorySeriesViewModel viewModel;

    public InitialPageCallback(CategorySeriesViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onFailure(ApiCall<CategoryMovie> call, Throwable th) {
        AppLog.tree.log("AllCatSeries %s", th.getMessage());
    }

    @Override
    public void onResponse(ApiCall<CategoryMovie> call, ApiResponse<CategoryMovie> response) {
        // Only a successful response with a non-empty movie list is published. Failures are only
        // logged, and empty pages leave the LiveData unchanged.
        if (response.isSuccessful()
                && response.body != null
                && response.body.isSuccess()
                && response.body.getMovieList().getMovieList() != null
                && !response.body.getMovieList().getMovieList().isEmpty()) {
            this.viewModel.moviesLiveData.i(response.body);
        }
    }
}
