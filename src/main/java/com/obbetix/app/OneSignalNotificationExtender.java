/*
 * Intercepts each OneSignal push before the library shows it and posts a notification built here
 * instead. onNotificationProcessing copies the payload's title, body and big-picture URL into
 * fields and passes them to sendNotification. That method builds a high-importance notification on
 * the quotes channel whose tap opens MotivationActivity with the same three values as extras. Each
 * post uses the same NOTIFICATION_ID, so a new push replaces the one already shown instead of
 * adding another.
 */
package com.obbetix.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;
import com.obbetix.app.activity.MotivationActivity;
import com.obbetix.app.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OneSignalNotificationExtender extends NotificationExtenderService {

    String title, message;
    private String bigpicture;
    public static final String CHANNEL_ID = "quotes_channel";
    public static final int NOTIFICATION_ID = 1;

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        title = receivedResult.payload.title;
        message = receivedResult.payload.body;
        bigpicture = receivedResult.payload.bigPicture;
        sendNotification(title, message, bigpicture);
        // Returning true tells OneSignal that this service has handled the push, so the library
        // does not display its own notification.
        return true;
    }

    private void sendNotification(String title, String message, String bigPicture) {
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent resultIntent = new Intent(this.getApplication(), MotivationActivity.class)
                .putExtra(Utils.NotificationTitle, title)
                .putExtra(Utils.NotificationMessage, message)
                .putExtra(Utils.BigPicture, bigPicture)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and its extras are
        // overwritten by each new push. Tapping an older notification therefore opens the latest
        // title, message and picture.
        PendingIntent resultPIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder;


        // Channels exist only from Android O. Creating an id that already exists does not reset
        // it, so the importance given here applies only when the channel is first made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Online Channel",
                    NotificationManager.IMPORTANCE_HIGH);
            mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
            mNotifyMgr.createNotificationChannel(channel);
        } else
            mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

        // The light blinks red, 800 ms on and 800 ms off.
        mBuilder.setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setLights(Color.RED, 800, 800)
                .setContentText(message)
                .setChannelId(CHANNEL_ID);

        // getNotificationIcon also sets the accent colour on the builder as a side effect, so it
        // must run before build().
        mBuilder.setSmallIcon(getNotificationIcon(mBuilder));
        try {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_launcher);
            mBuilder.setLargeIcon(icon);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "error large- " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // A null, empty or whitespace-only title falls back to the app name for both the title and
        // the ticker.
        if (title == null || title.trim().isEmpty()) {
            mBuilder.setContentTitle(getString(R.string.app_name));
            mBuilder.setTicker(getString(R.string.app_name));
        } else {
            mBuilder.setContentTitle(title);
            mBuilder.setTicker(title);
        }

        // bigPicture is a URL string. The image is downloaded here, before the notification is
        // built, and getBitmapFromURL yields null when the download fails.
        if (bigPicture != null) {
            mBuilder.setStyle(new NotificationCompat
                    .BigPictureStyle()
                    .bigPicture(getBitmapFromURL(bigPicture))
            );
        }
        mBuilder.setContentIntent(resultPIntent);
        mNotifyMgr.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Returns the launcher icon on every API level. The builder is passed in only so that Lollipop
     * and later can also get the accent colour.
     */
    private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(getColour());
            return R.mipmap.ic_launcher;
        }
        return R.mipmap.ic_launcher;
    }

    /**
     * Opens the connection, decodes the whole response body into a Bitmap and returns it. A
     * malformed URL or a network failure is an IOException and gives null, and decodeStream also
     * returns null when the bytes are not an image.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Packed ARGB value with a full 0xff alpha, so the colour is opaque.
     */
    private int getColour() {
        return 0xff8b5630;
    }

}
