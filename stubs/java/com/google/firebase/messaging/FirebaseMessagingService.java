/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (its messages come from
 * Google's servers): the service an app extends to hear of messages and new tokens. The messaging
 * host starts it with the action com.google.firebase.MESSAGING_EVENT and the message's fields as
 * extras; each such start reaches onMessageReceived, then the service stops itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
