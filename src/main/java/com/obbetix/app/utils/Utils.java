package com.obbetix.app.utils;

import android.app.Activity;
import android.content.Intent;

import com.obbetix.app.R;

public class Utils {

    /**
     * Extra keys of the push that OneSignalNotificationExtender hands on to MotivationActivity.
     */
    public static final String NotificationTitle = "notification_title";
    public static final String NotificationMessage = "notification_message";
    public static final String BigPicture = "big_picture";
    /**
     * Reminder times are stored in this format, and AlarmReceiver formats the current time with it.
     */
    public static final String TIME_FORMAT = "hh:mm a";
    /**
     * Set number, count and unit, such as "Set 1: 12 repetitions".
     */
    public static final String SET_TEXT = "Set %d: %s %s";

    /**
     * Opens the next level of a program. destination is the tapped row's position, program the
     * key that the opened screen switches on, and title its toolbar text.
     */
    public static void goToActivityFromChooser(Activity activity, Class<?> target, String destination, String program, String title) {
        Intent intent = new Intent(activity, target);
        intent.putExtra("destination", destination);
        intent.putExtra("program", program);
        intent.putExtra("title", title);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
