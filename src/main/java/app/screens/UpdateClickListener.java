/*
 * Handles the update dialog's button. When the network is up, it closes the dialog and opens url
 * with an ACTION_VIEW intent, leaving the choice of app to the system.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.selviro.dizipal.ui.activitys.SplashActivity;

public final class UpdateClickListener implements OnDialogButtonClickListener
{
    public final SplashActivity activity;
    public final String url;

    public UpdateClickListener(SplashActivity activity, String url)
    {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public boolean onClick(BaseDialog baseDialog, View v)
    {
        // When isNetworkAvailable() is false, nothing is launched and the dialog stays open; true is
        // returned in both cases.
        if (activity.isNetworkAvailable())
        {
            baseDialog.doDismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // url comes from the constructor, and VersionCheckCallback passes the string from
            // getVer().
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        }
        return true;
    }
}
