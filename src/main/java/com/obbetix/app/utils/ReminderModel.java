package com.obbetix.app.utils;

/**
 * One stored reminder: its time as Utils.TIME_FORMAT text, its days as a JSON list of day
 * abbreviations, and ison "1" while it is on.
 */
public class ReminderModel {
    public int id;
    public String time;
    public String repeat;
    public String ison;
}
