/*
 * Decides at launch whether the device is online, then either asks the server about the installed
 * build or blocks on a dialog. When online, onCreate builds a file name from the package version
 * code and enqueues the version-check call with a VersionCheckCallback holding this activity. When
 * offline, the only way forward is the dialog's button, which is wired to TargetCallback.
 * isNetworkAvailable is the gate for both paths, and startLoader starts a SplashDelayThread bound
 * to the activity it is given.
 */
package com.selviro.dizipal.ui.activitys;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.selviro.dizipal.R;
import com.selviro.dizipal.restapi.ManagerAll;

import androidx.appcompat.app.AppCompatActivity;
import timber.log.Timber;
import app.screens.SplashDelayThread;
import app.screens.TargetCallback;
import app.screens.VersionCheckCallback;

/**
 * Uygulama ilk açılış için Splash Activity
 */
public class SplashActivity extends AppCompatActivity {

	public static final int INITIAL_STATE = 0;

    /**
     * Başlatmak için thread başlatıyoruz
     */
    public static void startLoader(SplashActivity splashActivity) {
        // Each call creates and starts a new thread, so calling this twice runs two threads.
        SplashDelayThread thread = new SplashDelayThread(splashActivity);
        thread.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
		
        if (isNetworkAvailable()) {
            ManagerAll managerAll = ManagerAll.getInstance();
            String apkName;

            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                // The name is the letter v, then the integer version code, then the .apk suffix,
                // so version code 42 gives v42.apk.
                apkName = "v" + pInfo.versionCode + ".apk";
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                apkName = ""; // Default empty string if package info is not found
            }
			// The call is enqueued asynchronously, so onCreate returns before any response arrives
			// and the result reaches only the callback.
			managerAll.getVersionCheck(apkName).enqueue(new VersionCheckCallback(this));

        } else {
            // Ağ bağlantısı yoksa kullanıcıya bilgi ver
            MessageDialog.build(SplashActivity.this)
                    .setTitle(getString(R.string.error_connectivity_title))
                    .setMessage(getString(R.string.error_connectivity))
                    .setStyle(DialogSettings.STYLE.STYLE_MIUI)
                    .setTheme(DialogSettings.THEME.LIGHT)
                    .setCancelable(false)
                    .setOkButton(getString(R.string.repeat_check), new TargetCallback(this))
                    .show();
        }
    }
	
	/**
     * Ağ bağlantısı olup olmadığını kontrol eden yardımcı metot
     *
     * @return Boolean value true or false
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            // From API 29 the check reads the capabilities of the active network; below that it
            // falls back to NetworkInfo.isConnected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // Only cellular, Wi-Fi and Ethernet transports count, and a network with none
                    // of them ends at the false result below. Unlike the older branch, a true
                    // result here is not logged.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    }
                }
            } else {
                // Any exception from the older API is logged and treated as no network.
                try {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        Timber.i("Network is available : true");
                        return true;
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }

        // Reached when the service is missing, the capabilities are null, no listed transport
        // matches, or the older check fails.
        Timber.i("Network is available : FALSE ");
        return false;
    }

}
