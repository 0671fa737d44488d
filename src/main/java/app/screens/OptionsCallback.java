package app.screens;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.selviro.dizipal.models.Options;
import com.selviro.dizipal.restapi.ManagerAll;

import timber.log.Timber;

/**
 * Stores the loaded options on the owning controller.
 */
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
        // owner.options keeps its old value, possibly null, until a call returns a body.
        if (response.isSuccessful() && response.body() != null)
            owner.options = response.body();
        else
            // Request the options again until they are loaded
            ManagerAll.getInstance().getOptions().enqueue(new OptionsCallback(owner));
    }

    @Override
    public void onFailure(Call<Options> call, Throwable t)
    {
        Timber.d("ExcpOptions %s", t.getLocalizedMessage());
        // A failure re-requests at once with a fresh callback, with no limit on attempts.
        ManagerAll.getInstance().getOptions().enqueue(new OptionsCallback(owner));
    }
}
