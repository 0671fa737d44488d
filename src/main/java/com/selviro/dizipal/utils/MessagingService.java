/*
 * Handles incoming Firebase Cloud Messaging messages. A data payload enqueues a one-time MyWorker
 * job, and a notification payload becomes a system notification that opens MainActivity. A message
 * that carries both does both, with the work enqueued first. New tokens are only logged.
 */
package com.selviro.dizipal.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.selviro.dizipal.R;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.google.firebase.messaging.RemoteMessage;
import timber.log.Timber;

import java.util.Collections;
import java.util.List;

public class MessagingService extends FirebaseMessagingService {

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		Timber.d("From: %s", remoteMessage.toString());

		// Check if message data payload.
		if (remoteMessage.getData().size() > 0) {
			Timber.d("Message data payload: %s", remoteMessage.getData());

			// For long-running tasks use WorkManager.
			scheduleJob();
		}

		// Check if message contains a notification payload.
		if (remoteMessage.getNotification() != null) {
			Timber.d("Message Notification Body: %s", remoteMessage.getNotification().getBody());
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Request code 0 with FLAG_ONE_SHOT means the intent can be sent only once.
			// FLAG_ACTIVITY_CLEAR_TOP clears any activities above a running MainActivity.
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
			Bitmap icon = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.app_logo);
			String channelId = getString(R.string.default_notification_channel_id);
			Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
			notificationBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification);
			notificationBuilder.setColor(ContextCompat.getColor(this, R.color.errorColor));
			notificationBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
			notificationBuilder.setContentText(remoteMessage.getNotification().getBody());
			// Auto-cancel is off, so tapping the notification opens the app but leaves the
			// notification shown.
			notificationBuilder.setAutoCancel(false);
			notificationBuilder.setLargeIcon(icon);
			notificationBuilder.setSound(defaultSoundUri);
			notificationBuilder.setContentIntent(pendingIntent);

			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			// Since android Oreo notification channel is needed.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// The channel is created for every notification; for an id that already exists,
				// the system keeps the channel's existing importance and sound settings.
				NotificationChannel channel = new NotificationChannel(channelId, "Dizipal", NotificationManager.IMPORTANCE_HIGH);
				notificationManager.createNotificationChannel(channel);
			}

			// The fixed id 0 means each new notification replaces the previous one instead of
			// stacking.
			notificationManager.notify(0, notificationBuilder.build());
		}

	}

	/**
	 * Schedule a job using WorkManager.
	 */
	private void scheduleJob() {
		// The request has no constraints or input data, so the worker can run as soon as
		// WorkManager schedules it and receives nothing from the message.
		OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MyWorker.class).build();
		WorkManager scheduler = WorkManager.getInstance(this);
		List list = Collections.singletonList(work);
		scheduler.beginWith(list).enqueue();
	}



	@Override
	public void onNewToken(String token) {
		Timber.d("Refreshed token: %s", token);
	}
}
