/*
 * Registers a receiver for the push RECEIVE action, limited to this package's category and to
 * senders that hold the SEND permission, keeps it for the service's whole life and removes it in
 * onDestroy. Each broadcast's "title" and "message" extras become a notification on the "messages"
 * channel, and tapping it reopens SplashScreenActivity in a new, cleared task.
 */
package com.torrovia.Service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.torrovia.Activity.SplashScreenActivity;

/**
 * While it runs, each push message (the push host's RECEIVE broadcast, with a title and a message
 * in its extras) is shown as a notification whose tap opens the start screen.
 */
public class NotificationService extends Service {

    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String PERMISSION_SEND = "com.google.android.c2dm.permission.SEND";
    private static final String CHANNEL_ID = "messages";

    /**
     * Counter shared by the pending-intent request code and the notification id; it starts at 0
     * and grows by one per message.
     */
    private int notificationId = 0;

    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ShowNotification(intent.getStringExtra("title"), intent.getStringExtra("message"));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(ACTION_RECEIVE);
        filter.addCategory(getPackageName());
        // From API 33 the receiver is registered as exported, so broadcasts from another process,
        // the push host, still reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(pushReceiver, filter, PERMISSION_SEND, null, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(pushReceiver, filter, PERMISSION_SEND, null);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky, so if the system kills the service it is recreated and onCreate registers the
        // receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(pushReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void ShowNotification(String title, String message) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same values does nothing, so
            // repeating it for each message leaves the channel as it is.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code takes the counter before the increment below: the first message gets
        // request code 0 and notification id 1, the second gets 1 and 2, so each notification
        // keeps its own pending intent and none replaces the last.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(++notificationId, builder.build());
    }
}
