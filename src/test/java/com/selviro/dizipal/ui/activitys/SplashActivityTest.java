/*
 * Drives SplashActivity with a chosen network state and the latest version reported by the TestApi
 * server. With Wi-Fi and the current version, it starts MainActivity and finishes. With a newer
 * version, it shows an update dialog whose positive button opens the .apk with ACTION_VIEW.
 * Without a network, a retry dialog stays up through back presses and offline retries, and it
 * moves on only once Wi-Fi returns.
 */
package com.selviro.dizipal.ui.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import com.selviro.dizipal.TestApi;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Touching TestApi.SERVER in a static field loads TestApi before any test builds the activity;
     * the field itself is never read.
     */
    private static final Object API = TestApi.SERVER;

    private final ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
            .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

    /**
     * Replaces the capabilities of the active network: the fresh set has no transport type, and
     * adding TRANSPORT_WIFI marks it as Wi-Fi.
     */
    private void network(boolean wifi) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (wifi) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * Runs after every test so the newer version set by the update test does not carry over to
     * later tests sharing the one server.
     */
    @After
    public void currentVersion() {
        TestApi.SERVER.setLatestVersion("v1.apk");
    }

    @Test
    public void currentVersionMovesOnToTheMainPage() {
        network(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The version check answers asynchronously, so the main looper is pumped until an activity
        // start has been recorded.
        TestApi.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogWhoseButtonOpensTheDownload() {
        network(true);
        // Set before building the activity so its first request already sees the newer version.
        TestApi.SERVER.setLatestVersion("v2.apk");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApi.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(com.selviro.dizipal.R.string.error_version),
                ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
        // button1 is the dialog's positive button; its click is expected to record an ACTION_VIEW
        // start whose data ends in .apk.
        dialog.findViewById(android.R.id.button1).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().endsWith(".apk"));
    }

    @Test
    public void withoutNetworkTheRetryDialogWaitsForTheNetwork() {
        network(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back must not dismiss the dialog, so the only way forward is the retry button.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // Retrying while still offline starts nothing and leaves the dialog up.
        dialog.findViewById(android.R.id.button1).performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(dialog.isShowing());

        network(true);
        // The assertion follows the click directly, so with Wi-Fi back the start of MainActivity
        // is expected without pumping the looper, and the dialog must be closed.
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!dialog.isShowing());
    }
}
