/*
 * Reads this app's version code and name from PackageManager on demand and derives a project
 * number from FirebaseApp options. getVersionCode loads once and caches the result. If the package
 * lookup fails, versionCode stays null and each later call tries again.
 */
package app.instanceid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.FirebaseApp;

public class PackageVersionInfo {

    public final Context context;
    public int failedAttempts = 0;
    public int retryCount;
    public String versionCode;
    public String versionName;

    public PackageVersionInfo(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on the same instance as loadPackageInfo, so concurrent first calls do not
     * interleave the load.
     */
    public synchronized String getVersionCode() {
        if (versionCode == null) {
            loadPackageInfo();
        }
        return versionCode;
    }

    /**
     * Prefers the options' GCM sender id. Otherwise an app id not starting with "1:" is returned
     * whole, else its second colon field: "1:1234:android:ab" gives "1234", and "1:" gives null.
     */
    public static String getProjectNumber(FirebaseApp app) {
        String projectId = app.getOptions().getGcmSenderId();
        if (projectId != null) {
            return projectId;
        }
        String applicationId = app.getOptions().getApplicationId();
        if (!applicationId.startsWith("1:")) {
            return applicationId;
        }
        String[] applicationIdSplit = applicationId.split(":");
        if (applicationIdSplit.length < 2) {
            return null;
        }
        String projectNumber = applicationIdSplit[1];
        // An empty second field, as in "1::android", also gives null.
        if (projectNumber.isEmpty()) {
            return null;
        }
        return projectNumber;
    }

    public final PackageInfo getPackageInfo2(String packageName) {
        try {
            // Flags 0 request only the basic package info, which already includes versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("FirebaseInstanceId", "Failed to find package " + e);
            // null tells loadPackageInfo to leave the cached fields untouched.
            return null;
        }
    }

    public final synchronized void loadPackageInfo() {
        PackageInfo packageInfo = getPackageInfo2(context.getPackageName());
        if (packageInfo != null) {
            // The integer code is kept as a decimal string, so 42 becomes "42".
            versionCode = Integer.toString(packageInfo.versionCode);
            versionName = packageInfo.versionName;
        }
    }
}
