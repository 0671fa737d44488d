package app.mainpage;

import com.selviro.dizipal.models.category.Categories;
import com.selviro.dizipal.restapi.ManagerAll;

import http.ApiCall;
import http.ApiResponse;
import http.ResponseCallback;

import logging.AppLog;

/**
 * On failure, a non-success status or a null body, a fresh request is enqueued at once, with no
 * delay or retry limit. Only a non-null body reaches categoriesLiveData.
 */
public class CategoriesCallback implements ResponseCallback<Categories> {
    public final MainViewModel viewModel;

    public CategoriesCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(ApiCall<Categories> call, Throwable t) {
        AppLog.logger.log("ExcpCategories %s", t.getLocalizedMessage());
        ManagerAll.getInstance().getCategories().enqueue(new CategoriesCallback(viewModel));
    }

    @Override
    public void onResponse(ApiCall<Categories> call, ApiResponse<Categories> response) {
        if (response.isSuccessful() && response.body != null) {
            viewModel.categoriesLiveData.i(response.body);
            return;
        }

        ManagerAll.getInstance().getCategories().enqueue(new CategoriesCallback(viewModel));
    }
}
