/*
 * Posts the reminder notification, which opens MainActivity when tapped. On Android O and later it
 * first creates the channel-01 channel that the builder names. Earlier versions take sound and
 * lights from the builder itself.
 */
package com.obbetix.app.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.obbetix.app.R;
import com.obbetix.app.activity.MainActivity;
import com.obbetix.app.activity.ReminderActivity;

public class NotificationScheduler {

    static void showNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, MainActivity.class);
        // Below N it is never raised, and from O on the channel is always created with
        // IMPORTANCE_HIGH.
        int importance = NotificationManager.IMPORTANCE_NONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            importance = NotificationManager.IMPORTANCE_HIGH;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its importance, so each
            // call after the first leaves the channel as it was first made.
            NotificationChannel channel = new NotificationChannel("channel-01", "Channel Name", importance);
            notificationManager.createNotificationChannel(channel);
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(notificationIntent);
        // The PendingIntent is built through a task stack holding MainActivity; FLAG_ONE_SHOT lets
        // it be sent once, and FLAG_UPDATE_CURRENT refreshes an existing one with the same request
        // code.
        PendingIntent intent = stackBuilder.getPendingIntent(ReminderActivity.DAILY_REMINDER_REQUEST_CODE, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setAutoCancel removes the notification once it is tapped.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel-01")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentText(context.getResources().getString(R.string.notify_des))
                .setSound(alarmSound)
                .setLights(Color.RED, 800, 800)
                .setAutoCancel(true)
                .setContentIntent(intent);
        // The fixed id means a later reminder replaces this notification instead of adding a
        // second one.
        notificationManager.notify(ReminderActivity.DAILY_REMINDER_REQUEST_CODE, mBuilder.build());
    }
}
