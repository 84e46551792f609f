/*
 * On each broadcast, reads every reminder and posts a notification for each switched-on one whose
 * repeat days include today and whose stored time string equals the current time in the same
 * format.
 */
package com.obbetix.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.obbetix.app.utils.DataManager;
import com.obbetix.app.utils.ReminderModel;
import com.obbetix.app.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {
    List<ReminderModel> reminderModels = new ArrayList<>();
    DataManager manager;


    @Override
    public void onReceive(Context context, Intent intent) {
        DateFormat timeFormat = new SimpleDateFormat(Utils.TIME_FORMAT);
        manager = DataManager.getInstance(context);
        manager.open();
        reminderModels = manager.getReminderData();
        manager.close();
        for (int i = 0; i < reminderModels.size(); i++) {
            // A reminder counts as on only when ison is the string 1.
            if (reminderModels.get(i).ison.equals("1")) {
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat dayFormat = new SimpleDateFormat("E");
                String dayOfTheWeek = dayFormat.format(cal.getTime());
                // Parses the JSON array written by ReminderActivity into day abbreviations such as
                // Mon.
                ArrayList<String> list = new Gson().fromJson(
                        reminderModels.get(i).repeat, ArrayList.class);
                for (int k = 0; k < list.size(); k++) {
                    String time = timeFormat.format(cal.getTime());
                    // With times like 07:30 PM, a match happens only if the broadcast arrives
                    // within that minute on a listed day.
                    if (list.get(k).equals(dayOfTheWeek) && reminderModels.get(i).time.equals(time)) {
                        NotificationScheduler.showNotification(context);
                    }

                }

            }
        }
    }
}
