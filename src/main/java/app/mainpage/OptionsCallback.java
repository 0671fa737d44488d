package app.mainpage;

import com.selviro.dizipal.models.Options;
import com.selviro.dizipal.restapi.ManagerAll;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * On failure, a non-success status or a null body, a fresh request is enqueued at once, with no
 * delay or retry limit. Only a non-null body reaches optionsLiveData.
 */
public class OptionsCallback implements Callback<Options> {
    public final MainViewModel viewModel;

    public OptionsCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<Options> call, Throwable t) {
        Timber.d("ExcpOptions %s", t.getLocalizedMessage());
        ManagerAll.getInstance().getOptions().enqueue(new OptionsCallback(viewModel));
    }

    @Override
    public void onResponse(Call<Options> call, Response<Options> response) {
        if (!response.isSuccessful() || response.body() == null) {
            ManagerAll.getInstance().getOptions().enqueue(new OptionsCallback(viewModel));
            return;
        }

        viewModel.optionsLiveData.setValue(response.body());
    }
}
