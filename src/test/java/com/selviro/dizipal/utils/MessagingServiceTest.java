/*
 * Robolectric tests of MessagingService that deliver each message by starting the service with a
 * MESSAGING_EVENT intent carrying the message fields as extras. After delivery they inspect the
 * shadow notification manager and the work WorkManager records under MyWorker's class name. A
 * message flagged as a notification must post one notification that opens MainActivity. A data
 * message must produce exactly one MyWorker run that succeeds without posting anything, and a
 * message carrying only a sender must do neither.
 */
package com.selviro.dizipal.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.selviro.dizipal.R;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's shadow records what is posted through the app's NotificationManager, so the
     * tests can count posted notifications and read them back.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Blocks on WorkManager's future for the work infos tagged with MyWorker's class name. Only
     * the data-message test calls it, after the startup provider has initialised WorkManager.
     */
    private List<WorkInfo> work() throws Exception {
        return WorkManager.getInstance(context).getWorkInfosByTag(MyWorker.class.getName()).get();
    }

    /** Delivers a message as the messaging host does: a start of the registered service. */
    private static MessagingService deliver(Bundle fields) {
        // startCommand(0, 1) passes start id 1, which the service hands to stopSelf, so a caller
        // can check that the service stopped itself.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(fields);
        return Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1).get();
    }

    /**
     * RemoteMessage counts "from" as envelope, so this bundle alone is a message with no data and
     * no notification.
     */
    private static Bundle from(String sender) {
        Bundle fields = new Bundle();
        fields.putString("from", sender);
        return fields;
    }

    @Test
    public void notificationMessagePostsOneNotificationThatOpensTheMainPage() throws Exception {
        Bundle bundle = from("app@fcm");
        // "gcm.n.e" set to "1" marks the message as carrying a notification, whose title and body
        // are read from gcm.n.title and gcm.n.body.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Yeni bölüm");
        bundle.putString("gcm.n.body", "Bu akşam yayında");
        MessagingService service = deliver(bundle);
        // The service must stop itself once it has handled this start.
        assertTrue(shadowOf(service).isStoppedBySelf());

        assertEquals(1, notifications.size());
        Notification posted = notifications.getAllNotifications().get(0);
        // Channel, small icon and colour must match the app's resources, not values sent in the
        // message.
        assertEquals(context.getString(R.string.default_notification_channel_id), posted.getChannelId());
        assertEquals("Yeni bölüm", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bu akşam yayında", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_stat_ic_notification, posted.getSmallIcon().getResId());
        assertEquals(context.getColor(R.color.errorColor), posted.color);
        // The content intent is a PendingIntent; its shadow keeps the Intent it wraps, and that
        // intent's component must be MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataMessageRunsOneWorkerToSuccessAndEmptyMessageDoesNothing() throws Exception {
        // Android starts the manifest's providers with the process; Robolectric leaves it to the
        // test. androidx.startup's provider then initialises WorkManager from its meta-data.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.selviro.dizipal.androidx-startup");
        // A sender-only message must neither post a notification nor enqueue work.
        deliver(from("app@fcm"));
        assertEquals(0, notifications.size());
        assertTrue(work().isEmpty());

        Bundle data = from("app@fcm");
        // A single data field ("post") makes this a data message, which must enqueue work but post
        // nothing.
        data.putString("post", "42");
        deliver(data);
        assertEquals(0, notifications.size());
        // Polls for up to ten seconds, idling the main looper and sleeping 20 ms per round, until
        // exactly one MyWorker info is SUCCEEDED. Once the deadline passes, the test fails and
        // prints the current work list.
        long end = System.currentTimeMillis() + 10000;
        while (work().size() != 1 || work().get(0).getState() != WorkInfo.State.SUCCEEDED) {
            assertTrue("MyWorker did not succeed in time: " + work(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle(); // WorkManager starts the worker on the main thread
            Thread.sleep(20);
        }
    }
}
