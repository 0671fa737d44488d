/*
 * Retrofit callback for the categories request that publishes a good response to the view model's
 * categoriesLiveData. On any other outcome it schedules a retry on a main-looper Handler. Each
 * retry builds a new call and a new callback bound to the same view model, so the loop has no
 * limit here and runs until a body arrives.
 */
package app.mainpage;

import android.os.Handler;
import android.os.Looper;

import com.selviro.dizipal.models.category.Categories;
import com.selviro.dizipal.restapi.ManagerAll;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * On failure, a non-success status or a null body, a fresh request is enqueued after
 * OptionsCallback.RETRY_DELAY_MS. Only a non-null body reaches categoriesLiveData.
 */
public class CategoriesCallback implements Callback<Categories> {
    public final MainViewModel viewModel;

    public CategoriesCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<Categories> call, Throwable t) {
        Timber.d("ExcpCategories %s", t.getLocalizedMessage());
        new Handler(Looper.getMainLooper()).postDelayed(() -> ManagerAll.getInstance().getCategories().enqueue(new CategoriesCallback(viewModel)), OptionsCallback.RETRY_DELAY_MS);
    }

    @Override
    public void onResponse(Call<Categories> call, Response<Categories> response) {
        if (response.isSuccessful() && response.body() != null) {
            // setValue must run on the main thread, and Retrofit's Android callback executor
            // delivers onResponse there.
            viewModel.categoriesLiveData.setValue(response.body());
            return;
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> ManagerAll.getInstance().getCategories().enqueue(new CategoriesCallback(viewModel)), OptionsCallback.RETRY_DELAY_MS);
    }
}
