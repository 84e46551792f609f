/*
 * Robolectric tests of App's first-run defaults and of the home screen's program buttons.
 */
package com.obbetix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obbetix.app.activity.ChooserActivity;
import com.obbetix.app.activity.MainActivity;
import com.obbetix.app.utils.TinyDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void defaultCountsAreWrittenOnceOnly() {
        App app = (App) RuntimeEnvironment.getApplication();
        TinyDB tinyDB = new TinyDB(app);
        // App writes these default set counts when the application starts under the test.
        assertEquals(8, tinyDB.getInt(App.SET1));
        assertEquals(20, tinyDB.getInt(App.SET6));
        assertEquals(40, tinyDB.getInt(App.PLANK_SET2));

        tinyDB.putInt(App.SET1, 5);
        // Running onCreate again keeps the 5 written above, so the defaults are written only when
        // the app first starts.
        app.onCreate();
        assertEquals(5, tinyDB.getInt(App.SET1));
    }

    @Test
    public void homeScreenOpensTheChosenProgram() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.lean_body).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ChooserActivity.class.getName(), next.getComponent().getClassName());
        // The lean body button's tag reaches ChooserActivity as the destination extra.
        assertEquals("lean_body", next.getStringExtra("destination"));
    }
}
