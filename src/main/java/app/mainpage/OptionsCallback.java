/*
 * Retrofit callback for the options request, mirroring the categories callback: a non-null body
 * from a successful response goes to optionsLiveData, and anything else reschedules the request on
 * the main looper.
 */
package app.mainpage;

import android.os.Handler;
import android.os.Looper;

import com.selviro.dizipal.models.Options;
import com.selviro.dizipal.restapi.ManagerAll;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * On failure, a non-success status or a null body, a fresh request is enqueued after
 * RETRY_DELAY_MS. Only a non-null body reaches optionsLiveData.
 */
public class OptionsCallback implements Callback<Options> {
    /**
     * Five seconds. CategoriesCallback reuses this delay, so changing it changes both retry loops.
     */
    public static final long RETRY_DELAY_MS = 5000;
    public final MainViewModel viewModel;

    public OptionsCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<Options> call, Throwable t) {
        Timber.d("ExcpOptions %s", t.getLocalizedMessage());
        // A Retrofit Call can be executed only once, so each retry takes a new call from
        // ManagerAll and pairs it with a fresh callback.
        new Handler(Looper.getMainLooper()).postDelayed(() -> ManagerAll.getInstance().getOptions().enqueue(new OptionsCallback(viewModel)), RETRY_DELAY_MS);
    }

    @Override
    public void onResponse(Call<Options> call, Response<Options> response) {
        if (!response.isSuccessful() || response.body() == null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> ManagerAll.getInstance().getOptions().enqueue(new OptionsCallback(viewModel)), RETRY_DELAY_MS);
            return;
        }

        viewModel.optionsLiveData.setValue(response.body());
    }
}
