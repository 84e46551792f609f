/*
 * Keeps reminders in one SQLite table in reminders.db. getInstance makes a new manager on each
 * call. open fetches the writable database that getReminderData, insertReminder and deleteReminder
 * use, so those need open first, and close shuts the helper. Rows come back in id order as
 * ReminderModel objects.
 */
package com.obbetix.app.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The reminders table. Callers wrap each use in open() and close().
 */
public class DataManager {

    private static final String TABLE = "reminder";
    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    private DataManager(Context context) {
        // Schema version 1. onCreate runs only when the database file does not yet exist, and
        // onUpgrade does nothing.
        helper = new SQLiteOpenHelper(context, "reminders.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " time TEXT, repeat TEXT, ison INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * A manager over the application's database file.
     */
    public static DataManager getInstance(Context context) {
        // The application context is used, so the helper does not hold on to the calling activity.
        return new DataManager(context.getApplicationContext());
    }

    public void open() {
        database = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    public List<ReminderModel> getReminderData() {
        List<ReminderModel> reminders = new ArrayList<>();
        // Ordered by id, and AUTOINCREMENT ids only grow, so the oldest insert comes first.
        Cursor cursor = database.query(TABLE, null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            ReminderModel reminder = new ReminderModel();
            reminder.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            reminder.time = cursor.getString(cursor.getColumnIndexOrThrow("time"));
            reminder.repeat = cursor.getString(cursor.getColumnIndexOrThrow("repeat"));
            // ison is stored as integer 1 or 0, and SQLite returns it as the text "1" or "0".
            reminder.ison = cursor.getString(cursor.getColumnIndexOrThrow("ison"));
            reminders.add(reminder);
        }
        cursor.close();
        return reminders;
    }

    public void insertReminder(String time, String repeat, boolean on) {
        ContentValues values = new ContentValues();
        values.put("time", time);
        values.put("repeat", repeat);
        values.put("ison", on ? 1 : 0);
        database.insert(TABLE, null, values);
    }

    public void deleteReminder(int id) {
        // The id is bound as a parameter. An id with no row deletes nothing.
        database.delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }
}
