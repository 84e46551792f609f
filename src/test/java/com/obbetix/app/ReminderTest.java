/*
 * Robolectric tests of reminders, from the add dialogs to the posted notification. stored and
 * store each open and close a fresh DataManager, as DataManager requires around every use. list
 * lays out the RecyclerView so that its rows exist as child views. The first test adds a reminder
 * through both dialogs and deletes it from its row. The second fires the repeating alarm and
 * checks that only an enabled reminder for today at this minute posts a notification.
 */
package com.obbetix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obbetix.app.activity.MainActivity;
import com.obbetix.app.activity.ReminderActivity;
import com.obbetix.app.utils.DataManager;
import com.obbetix.app.utils.ReminderModel;
import com.obbetix.app.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private List<ReminderModel> stored() {
        DataManager manager = DataManager.getInstance(context);
        manager.open();
        List<ReminderModel> reminders = manager.getReminderData();
        manager.close();
        return reminders;
    }

    private void store(String time, String repeat, boolean on) {
        DataManager manager = DataManager.getInstance(context);
        manager.open();
        manager.insertReminder(time, repeat, on);
        manager.close();
    }

    private static RecyclerView list(ActivityController<ReminderActivity> controller) {
        RecyclerView list = controller.get().findViewById(R.id.rec_remind);
        // A RecyclerView makes no child rows until it is measured and laid out, so getChildAt(0)
        // would otherwise be null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void addedReminderIsStoredListedAndDeletedFromItsRow() {
        ActivityController<ReminderActivity> controller = Robolectric.buildActivity(ReminderActivity.class).setup();
        controller.get().findViewById(R.id.btn_add).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 19:30 is stored in Utils.TIME_FORMAT as "07:30 PM", since hour 19 is 7 in the afternoon.
        picker.updateTime(19, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) days.findViewById(R.id.cb_mon)).setChecked(true);
        ((CheckBox) days.findViewById(R.id.cb_wed)).setChecked(true);
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main thread, so the insert and list refresh are done before
        // the database is read.
        shadowOf(Looper.getMainLooper()).idle();

        ReminderModel reminder = stored().get(0);
        assertEquals("07:30 PM", reminder.time);
        // Checked days are saved as a JSON list, here Monday then Wednesday.
        assertEquals("[\"Mon\",\"Wed\"]", reminder.repeat);
        assertEquals("1", reminder.ison);
        RecyclerView list = list(controller);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("07:30 PM", ((TextView) list.getChildAt(0).findViewById(R.id.reminder_time)).getText().toString());

        list.getChildAt(0).findViewById(R.id.reminder_delete).performClick();
        // The delete goes through the adapter's callback. After idling, both the table and a fresh
        // layout show no rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, stored().size());
        assertEquals(0, list(controller).getAdapter().getItemCount());
    }

    @Test
    public void alarmEveryMinutePostsTheReminderOfThisMinuteOnly() throws Exception {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        // The scheduled alarm repeats every 60000 ms, so each minute gets one check.
        assertEquals(60 * 1000, alarms.peekNextScheduledAlarm().getIntervalMs());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Not across a minute's end, so that the stored time stays this minute's.
        while (Calendar.getInstance().get(Calendar.SECOND) == 59) {
            Thread.sleep(100);
        }
        Calendar now = Calendar.getInstance();
        // The current minute in the stored time format, and today's and tomorrow's day names in
        // the short "E" form, such as "Mon".
        String time = new SimpleDateFormat(Utils.TIME_FORMAT).format(now.getTime());
        String today = new SimpleDateFormat("E").format(now.getTime());
        now.add(Calendar.DAY_OF_WEEK, 1);
        String tomorrow = new SimpleDateFormat("E").format(now.getTime());
        // Two rows that must not post: one at this time but for tomorrow, and one for today that
        // is off.
        store(time, "[\"" + tomorrow + "\"]", true);
        store(time, "[\"" + today + "\"]", false);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        // No notification under the reminder's request code after the first firing.
        assertNull(shadowOf(notifications).getNotification(ReminderActivity.DAILY_REMINDER_REQUEST_CODE));

        // A third row matching this time and day, and on, so the next firing posts.
        store(time, "[\"" + today + "\"]", true);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(notifications).getNotification(ReminderActivity.DAILY_REMINDER_REQUEST_CODE);
        // The posted notification shows notify_des and opens MainActivity when tapped.
        assertEquals(context.getString(R.string.notify_des), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }
}
