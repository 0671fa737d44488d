/*
 * Receives the options reply for a HomeController and stores it on success. Otherwise it
 * re-requests after RETRY_DELAY_MS on the main looper with a fresh callback, so requests repeat
 * until a usable body arrives.
 */
package app.screens;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.selviro.dizipal.models.Options;
import com.selviro.dizipal.restapi.ManagerAll;

import timber.log.Timber;

public class OptionsCallback implements Callback<Options>
{
    public final HomeController owner;

    public OptionsCallback(HomeController owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<Options> call, Response<Options> response)
    {
        // A successful status with no body counts as a failure and is retried.
        if (response.isSuccessful() && response.body() != null)
            owner.options = response.body();
        else
            // Request the options again, after a pause, until they are loaded
            new Handler(Looper.getMainLooper()).postDelayed(() -> ManagerAll.getInstance().getOptions().enqueue(new OptionsCallback(owner)), app.mainpage.OptionsCallback.RETRY_DELAY_MS);
    }

    @Override
    public void onFailure(Call<Options> call, Throwable t)
    {
        Timber.d("ExcpOptions %s", t.getLocalizedMessage());
        // A failure re-requests after a pause with a fresh callback.
        new Handler(Looper.getMainLooper()).postDelayed(() -> ManagerAll.getInstance().getOptions().enqueue(new OptionsCallback(owner)), app.mainpage.OptionsCallback.RETRY_DELAY_MS);
    }
}
