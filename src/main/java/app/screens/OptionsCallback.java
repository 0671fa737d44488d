package app.screens;

import ba.a0_2;
import ba.b_2;
import ba.d_2;

import com.selviro.dizipal.models.Options;
import com.selviro.dizipal.restapi.ManagerAll;

import ea.a_2;

/**
 * Stores the loaded options on the owning controller.
 */
public class OptionsCallback implements d_2<Options>
{
    public final HomeController owner;

    public OptionsCallback(HomeController owner)
    {
        this.owner = owner;
    }

    @Override
    public void b(b_2<Options> call, a0_2<Options> response)
    {
        // owner.options keeps its old value, possibly null, until a call returns a body.
        if (response.a() && response.b != null)
            owner.options = response.b;
        else
            // Request the options again until they are loaded
            ManagerAll.getInstance().getOptions().r(new OptionsCallback(owner));
    }

    @Override
    public void a(b_2<Options> call, Throwable t)
    {
        a_2.a.b("ExcpOptions %s", t.getLocalizedMessage());
        // A failure re-requests at once with a fresh callback, with no limit on attempts.
        ManagerAll.getInstance().getOptions().r(new OptionsCallback(owner));
    }
}
