/*
 * Holds the splash screen for 1250 ms on a background thread, then opens MainActivity and closes
 * the splash activity.
 */
package app.screens;

import android.content.Intent;

import com.selviro.dizipal.ui.activitys.SplashActivity;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

public class SplashDelayThread extends Thread
{
    public final SplashActivity activity;

    public SplashDelayThread(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            Thread.sleep(1250);
        }
        catch (Exception interruptedException)
        {
            interruptedException.printStackTrace();
        }
        finally
        {
            // This sits in finally, so an interrupted sleep still navigates, only sooner.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
