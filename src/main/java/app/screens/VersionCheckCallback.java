package app.screens;

import ba.a0_2;
import ba.b_2;
import ba.d_2;

import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.selviro.dizipal.R;
import com.selviro.dizipal.models.VersionCheck;
import com.selviro.dizipal.ui.activitys.SplashActivity;

import ea.a_2;

/**
 * Decides whether to show an update dialog or let the splash screen continue.
 */
public class VersionCheckCallback implements d_2<VersionCheck>
{
    public final SplashActivity activity;

    public VersionCheckCallback(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void b(b_2<VersionCheck> call, a0_2<VersionCheck> response)
    {
        if (response.a() && response.b != null && response.b.isSuccess())
        {
            final String version = response.b.getVer();
            // A non-empty ver string is passed to the dialog's button as the URL it opens.
            if (version != null && !version.equals(""))
            {
                MessageDialog.build(activity)
                    .setTitle(activity.getString(R.string.error_version))
                    .setMessage(activity.getString(R.string.error_version_msg))
                    .setStyle(DialogSettings.STYLE.STYLE_MIUI)
                    .setTheme(DialogSettings.THEME.LIGHT)
                    .setCancelable(false)
                    .setOkButton(activity.getString(R.string.download), new UpdateClickListener(activity, version))
                    .show();
                // Returning here means startLoader runs only when no update dialog is shown.
                return;
            }
        }

        // Reached when the call is unsuccessful, the body is missing, isSuccess() is false or ver
        // is empty.
        SplashActivity.startLoader(activity);
    }

    @Override
    public void a(b_2<VersionCheck> call, Throwable t)
    {
        a_2.a.b("VersionERR: %s", t.getMessage());
        // A failed call also lets the splash screen continue.
        SplashActivity.startLoader(activity);
    }
}
