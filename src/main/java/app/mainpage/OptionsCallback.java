package app.mainpage;

import com.selviro.dizipal.models.Options;
import com.selviro.dizipal.restapi.ManagerAll;

import http.ApiCall;
import http.ApiResponse;
import http.ResponseCallback;

import logging.AppLog;

/**
 * On failure, a non-success status or a null body, a fresh request is enqueued at once, with no
 * delay or retry limit. Only a non-null body reaches optionsLiveData.
 */
public class OptionsCallback implements ResponseCallback<Options> {
    public final MainViewModel viewModel;

    public OptionsCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(ApiCall<Options> call, Throwable t) {
        AppLog.logger.log("ExcpOptions %s", t.getLocalizedMessage());
        ManagerAll.getInstance().getOptions().enqueue(new OptionsCallback(viewModel));
    }

    @Override
    public void onResponse(ApiCall<Options> call, ApiResponse<Options> response) {
        if (!response.isSuccessful() || response.body == null) {
            ManagerAll.getInstance().getOptions().enqueue(new OptionsCallback(viewModel));
            return;
        }

        viewModel.optionsLiveData.i(response.body);
    }
}
