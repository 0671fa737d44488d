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

import colors.ColorLoader;
import log.AppLog;
import notification.NotificationBuilder;
import push.PushMessage;
import work.OneTimeTaskRequest;
import workimpl.TaskContinuation;
import workimpl.TaskScheduler;

import java.util.Collections;
import java.util.List;

public class MessagingService extends FirebaseMessagingService {

	@Override
	public void onMessageReceived(PushMessage remoteMessage) {
		// A message may carry data, a notification or both. Each part is handled on its own, so
		// one message can both schedule work and post a notification.
		AppLog.logger.debug("From: %s", remoteMessage.toString());

		// Check if message data payload.
		if (remoteMessage.getData().size() > 0) {
			AppLog.logger.debug("Message data payload: %s", remoteMessage.getData());

			// For long-running tasks use WorkManager.
			scheduleJob();
		}

		// Check if message contains a notification payload.
		if (remoteMessage.getNotification() != null) {
			AppLog.logger.debug("Message Notification Body: %s", remoteMessage.getNotification().body);
			Intent intent = new Intent(this, MainActivity.class);
			// CLEAR_TOP brings an existing MainActivity forward and removes the activities above
			// it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// FLAG_ONE_SHOT lets this PendingIntent be sent only once.
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
			Bitmap icon = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.app_logo);
			String channelId = getString(R.string.default_notification_channel_id);
			Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

			NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);
			notificationBuilder.notification.icon = R.drawable.ic_stat_ic_notification;
			notificationBuilder.color = ColorLoader.getColor(this, R.color.errorColor);
			notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(remoteMessage.getNotification().title);
			notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(remoteMessage.getNotification().body);
			// With auto-cancel off, tapping the notification does not remove it.
			notificationBuilder.setAutoCancel(false);
			notificationBuilder.setLargeIcon(icon);
			notificationBuilder.setSound(defaultSoundUri);
			notificationBuilder.contentIntent = pendingIntent;

			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			// Since android Oreo notification channel is needed.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// The channel must exist before notify on Oreo and later. Creating it again with
				// the same ID keeps the user's settings for it.
				NotificationChannel channel = new NotificationChannel(channelId, "Dizipal", NotificationManager.IMPORTANCE_HIGH);
				notificationManager.createNotificationChannel(channel);
			}

			// The ID is always 0, so each new notification replaces the previous one.
			notificationManager.notify(0, notificationBuilder.build());
		}

	}

	/**
	 * Schedule a job using WorkManager.
	 */
	private void scheduleJob() {
		// Every data message enqueues a new one-time MyWorker request, and nothing here merges
		// repeated ones.
		OneTimeTaskRequest work = new OneTimeTaskRequest.Builder(MyWorker.class).build();
		TaskScheduler scheduler = TaskScheduler.getInstance(this);
		List list = Collections.singletonList(work);
		if (list.isEmpty()) {
			throw new IllegalArgumentException("beginWith needs at least one OneTimeWorkRequest.");
		}
		new TaskContinuation(scheduler, list).enqueue();
	}



	@Override
	public void onNewToken(String token) {
		// The refreshed token is only logged. It is neither stored nor sent from here.
		AppLog.logger.debug("Refreshed token: %s", token);
	}
}
