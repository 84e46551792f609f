/*
 * Robolectric tests of OneSignalNotificationExtender. push finds the extender as the first service
 * the manifest lists for the com.onesignal.NotificationExtender action, creates it, and hands it a
 * payload with a title, a body and a picture address. It returns what was posted under
 * NOTIFICATION_ID. The tests check the posted title and text, the tap intent to MotivationActivity
 * with its extras, and the fallback for a blank title.
 */
package com.obbetix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.obbetix.app.activity.MotivationActivity;
import com.obbetix.app.utils.Utils;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The application under test, whose manifest and system services the pushes go through.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    // Nothing listens on this port: the picture download fails as it would offline.
    private static final String PICTURE = "http://localhost:9/motivation.png";

    /** Hands a push to the extender that OneSignal finds in the manifest, as OneSignal does. */
    private Notification push(String title, String body) {
        List<ResolveInfo> extenders = context.getPackageManager().queryIntentServices(
                new Intent("com.onesignal.NotificationExtender").setPackage(context.getPackageName()), 0);
        // The first service that answers the action must be this extender.
        assertEquals(OneSignalNotificationExtender.class.getName(), extenders.get(0).serviceInfo.name);
        OneSignalNotificationExtender extender = Robolectric.buildService(OneSignalNotificationExtender.class).create().get();
        OSNotificationReceivedResult received = new OSNotificationReceivedResult();
        received.payload = new OSNotificationPayload();
        received.payload.title = title;
        received.payload.body = body;
        received.payload.bigPicture = PICTURE;
        // true is how an extender tells OneSignal it has shown the push itself.
        assertTrue(extender.onNotificationProcessing(received));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // null here means no notification was posted under that id.
        return shadowOf(manager).getNotification(OneSignalNotificationExtender.NOTIFICATION_ID);
    }

    @Test
    public void pushPostsANotificationThatOpensTheMotivationScreen() {
        Notification notification = push("Keep going", "One more set");
        assertEquals("Keep going", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("One more set", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The intent saved in the notification's PendingIntent, which is what a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MotivationActivity.class.getName(), tap.getComponent().getClassName());
        // Message and picture travel as extras under the Utils keys. The title shows up in
        // MotivationActivity's toolbar below.
        assertEquals("One more set", tap.getStringExtra(Utils.NotificationMessage));
        assertEquals(PICTURE, tap.getStringExtra(Utils.BigPicture));
        MotivationActivity motivation = Robolectric.buildActivity(MotivationActivity.class, tap).setup().get();
        assertEquals("Keep going", ((TextView) motivation.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void blankTitleFallsBackToTheAppName() {
        // A title of only spaces counts as blank and is replaced by app_name.
        Notification notification = push("  ", "One more set");
        assertEquals(context.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
