/*
 * Lists saved reminders and lets the user add or delete them. onCreate reads all rows from
 * DataManager and hands them to ReminderAdapter. The floating button opens a time picker; the
 * chosen time is kept in the time field, then saved together with the days ticked in a repeat
 * dialog, stored as a JSON list. Each database access is bracketed by open and close. After every
 * insert or delete the activity calls recreate, so onCreate reloads the list from the database
 * instead of the adapter being patched.
 */
package com.obbetix.app.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.obbetix.app.R;
import com.obbetix.app.adapters.ReminderAdapter;
import com.obbetix.app.utils.DataManager;
import com.obbetix.app.utils.ReminderModel;
import com.obbetix.app.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReminderActivity extends AppCompatActivity implements ReminderAdapter.deleteInter {
    Toolbar toolbar;
    RecyclerView rec_remind;
    FloatingActionButton btn_add;
    List<ReminderModel> reminderModelList = new ArrayList<>();
    ReminderAdapter adapter;
    /**
     * NotificationScheduler uses this value as both the PendingIntent request code and the
     * notification id, so a new reminder notification replaces one still on screen.
     */
    public static int DAILY_REMINDER_REQUEST_CODE = 111;
    /**
     * Set by the time picker callback and read by the repeat dialog's OK button; showDialog is
     * only called after it has been set.
     */
    String time = null;
    DataManager manager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        manager = DataManager.getInstance(getApplicationContext());
        manager.open();
        reminderModelList = manager.getReminderData();
        manager.close();
        init();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.reminder));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rec_remind.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ReminderAdapter(reminderModelList, getApplicationContext());
        rec_remind.setAdapter(adapter);
        // Lets the adapter call back into onDoDelete when a row is removed.
        adapter.setInterface(this);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker();
            }
        });
    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        rec_remind = findViewById(R.id.rec_remind);
        btn_add = findViewById(R.id.btn_add);
    }

    public void showTimePicker() {
        Calendar currentTime = Calendar.getInstance();
        int hour = currentTime.get(Calendar.HOUR_OF_DAY);
        int minute = currentTime.get(Calendar.MINUTE);
        // The last argument false gives a 12-hour picker, opened at the current hour and minute.
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new
                TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int
                            selectedMinute) {
                        // Only the hour and minute come from the picker; the rest of the Calendar
                        // stays at the current moment.
                        Calendar date = Calendar.getInstance();
                        date.set(Calendar.HOUR_OF_DAY, selectedHour);
                        date.set(Calendar.MINUTE, selectedMinute);
                        SimpleDateFormat sdf = new SimpleDateFormat(Utils.TIME_FORMAT);
                        Log.e("time==", "" + sdf.format(date.getTime()));
                        // AlarmReceiver compares this string with the current time formatted
                        // in the same Utils.TIME_FORMAT, such as "07:30 PM".
                        time = sdf.format(date.getTime());
                        showDialog();
                    }
                }, hour, minute, false);
        mTimePicker.show();
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        final View dialogLayout = inflater.inflate(R.layout.dialog_repeate_days, null);
        builder.setView(dialogLayout);
        CheckBox sun = dialogLayout.findViewById(R.id.cb_sun);
        CheckBox mon = dialogLayout.findViewById(R.id.cb_mon);
        CheckBox tue = dialogLayout.findViewById(R.id.cb_tue);
        CheckBox thu = dialogLayout.findViewById(R.id.cb_thu);
        CheckBox wed = dialogLayout.findViewById(R.id.cb_wed);
        CheckBox fri = dialogLayout.findViewById(R.id.cb_fri);
        CheckBox sat = dialogLayout.findViewById(R.id.cb_sat);
        // The list runs Sunday to Saturday whatever the variable names declared above, and this
        // order sets the order of days in the saved list.
        List<CheckBox> checkBoxes = new ArrayList<>();
        checkBoxes.add(sun);
        checkBoxes.add(mon);
        checkBoxes.add(tue);
        checkBoxes.add(wed);
        checkBoxes.add(thu);
        checkBoxes.add(fri);
        checkBoxes.add(sat);
        builder.setTitle("Repeat");
        // Filled only when OK is pressed; Cancel saves nothing and leaves the time field to be
        // overwritten by the next pick.
        final List<String> list = new ArrayList<>();
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                for (int i = 0; i < checkBoxes.size(); i++) {
                    if (checkBoxes.get(i).isChecked()) {
                        String type = checkBoxes.get(i).getText().toString();
                        // Keeps the first three characters of the label, so a label such as Monday
                        // is stored as Mon, the form AlarmReceiver compares against today's
                        // SimpleDateFormat("E") name; labels shorter than three characters are
                        // kept whole.
                        String days = type.substring(0, Math.min(type.length(), 3));
                        list.add(days);
                    }
                }
                Gson gson = new Gson();
                // With Mon and Wed ticked this gives ["Mon","Wed"]; with none ticked it stores [],
                // which AlarmReceiver never matches.
                String json = gson.toJson(list);
                manager.open();
                manager.insertReminder(time, json, true);
                manager.close();
                // Rebuilds the activity so the new row is read back from the database and shown.
                recreate();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onDoDelete(int id) {
        manager.open();
        manager.deleteReminder(id);
        manager.close();
        recreate();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
