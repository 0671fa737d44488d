/*
 * Acts on the splash screen's version check. A successful reply with a non-empty version string
 * shows a blocking update dialog. Every other outcome, including a network failure, continues into
 * SplashActivity.startLoader.
 */
package app.screens;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.selviro.dizipal.R;
import com.selviro.dizipal.models.VersionCheck;
import com.selviro.dizipal.ui.activitys.SplashActivity;

import timber.log.Timber;

public class VersionCheckCallback implements Callback<VersionCheck>
{
    public final SplashActivity activity;

    public VersionCheckCallback(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VersionCheck> call, Response<VersionCheck> response)
    {
        // All three conditions must hold before the version is read. A false isSuccess() proceeds
        // as if there were no update.
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess())
        {
            final String version = response.body().getVer();
            if (version != null && !version.equals(""))
            {
                // The dialog cannot be cancelled, so its download button is the only way out.
                // Through UpdateClickListener, that button opens the version string as a link.
                MessageDialog.build(activity)
                    .setTitle(activity.getString(R.string.error_version))
                    .setMessage(activity.getString(R.string.error_version_msg))
                    .setStyle(DialogSettings.STYLE.STYLE_MIUI)
                    .setTheme(DialogSettings.THEME.LIGHT)
                    .setCancelable(false)
                    .setOkButton(activity.getString(R.string.download), new UpdateClickListener(activity, version))
                    .show();
                // Returning here skips startLoader, so this path never starts loading.
                return;
            }
        }

        SplashActivity.startLoader(activity);
    }

    @Override
    public void onFailure(Call<VersionCheck> call, Throwable t)
    {
        Timber.d("VersionERR: %s", t.getMessage());
        // A failed check does not block; the app loads as if no update exists.
        SplashActivity.startLoader(activity);
    }
}
