/*
 * Runs at each process start: it seeds default set counts into TinyDB, schedules a repeating
 * broadcast to AlarmReceiver, and starts OneSignal push handling. The SET and PLANK_SET constants
 * are the TinyDB keys for those counts, so other screens that read or edit them must use the same
 * strings.
 */
package com.obbetix.app;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import com.onesignal.OneSignal;
import com.obbetix.app.receiver.AlarmReceiver;
import com.obbetix.app.utils.TinyDB;

public class App extends Application {

    TinyDB tinyDB;
    public static final String FIRST_LAUNCH = "firstLaunch";
    public static final String SET1 = "set1";
    public static final String SET2 = "set2";
    public static final String SET3 = "set3";
    public static final String SET4 = "set4";
    public static final String SET5 = "set5";
    public static final String SET6 = "set6";
    public static final String PLANK_SET1 = "plank_set1";
    public static final String PLANK_SET2 = "plank_set2";

    @Override
    public void onCreate() {
        super.onCreate();
        tinyDB = new TinyDB(App.this);
        // The flag is written last, after all eight counts. Once it reads true, this block is
        // skipped, and values stored since then, for example by an edit screen, are never
        // overwritten on later starts.
        if (!tinyDB.getBoolean(FIRST_LAUNCH)) {
            tinyDB.putInt(SET1, 8);
            tinyDB.putInt(SET2, 10);
            tinyDB.putInt(SET3, 12);
            tinyDB.putInt(SET4, 15);
            tinyDB.putInt(SET5, 18);
            tinyDB.putInt(SET6, 20);

            tinyDB.putInt(PLANK_SET1, 60);
            tinyDB.putInt(PLANK_SET2, 40);

            tinyDB.putBoolean(FIRST_LAUNCH, true);
        }
        // AlarmReceiver matches each reminder's time to the minute, so it is sent one broadcast a
        // minute.
        PendingIntent reminderCheck = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(), 60 * 1000, reminderCheck);
        // With the Notification option, OneSignal shows a system notification even while the app
        // is in the foreground, instead of staying silent or showing an in-app alert.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .init();
    }
}
