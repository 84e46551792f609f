/*
 * Robolectric tests of WorkoutDetail and EditSets. detail starts WorkoutDetail with a program key,
 * a row position as a string and a title, as the chooser screens send them, and the tests read the
 * texts it shows. They cover the set lines built from stored counts, the edit round trip through
 * TinyDB and back, and the video button.
 */
package com.obbetix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.obbetix.app.activity.EditSets;
import com.obbetix.app.activity.WorkoutDetail;
import com.obbetix.app.utils.TinyDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {

    private static ActivityController<WorkoutDetail> detail(String program, String position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkoutDetail.class)
                .putExtra("program", program).putExtra("destination", position).putExtra("title", "Exercise");
        return Robolectric.buildActivity(WorkoutDetail.class, intent).setup();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheExerciseWithItsStoredCounts() {
        WorkoutDetail chest = detail("chest", "0").get();
        // Counts 12, 10 and 8 are the stored defaults, formatted by Utils.SET_TEXT, such as "Set
        // 1: 12 repetitions".
        assertEquals("3 sets of Push Ups", text(chest, R.id.workout_title));
        assertEquals("Set 1: 12 repetitions", text(chest, R.id.set1_tv));
        assertEquals("Set 2: 10 repetitions", text(chest, R.id.set2_tv));
        assertEquals("Set 3: 8 repetitions", text(chest, R.id.set3_tv));

        // Six-pack position 8 shows seconds and reads the plank counts.
        WorkoutDetail plank = detail("six_pack_abs", "8").get();
        assertEquals("Set 1: 60 seconds", text(plank, R.id.set1_tv));
        assertEquals("Set 3: 40 seconds", text(plank, R.id.set3_tv));
    }

    @Test
    public void editedCountsAreSavedUnderTheirKeysAndShownOnReturn() {
        ActivityController<WorkoutDetail> controller = detail("chest", "0");
        WorkoutDetail chest = controller.get();
        chest.findViewById(R.id.editSets).performClick();
        Intent edit = shadowOf(chest).getNextStartedActivity();
        // The extra named "set1" carries the key "set3": the first field edits the count stored
        // under App.SET3, which is the 12 shown as Set 1.
        assertEquals("set3", edit.getStringExtra("set1"));

        EditSets editSets = Robolectric.buildActivity(EditSets.class, edit).setup().get();
        assertEquals("12", text(editSets, R.id.set1_tv));
        TextView set1 = editSets.findViewById(R.id.set1_tv);
        View save = editSets.findViewById(R.id.save_btn);
        assertTrue(save.isEnabled());
        // Save is enabled only while no field is empty.
        set1.setText("");
        assertFalse(save.isEnabled());
        set1.setText("14");
        ((TextView) editSets.findViewById(R.id.set3_tv)).setText("6");
        assertTrue(save.isEnabled());
        save.performClick();
        assertTrue(editSets.isFinishing());

        TinyDB tinyDB = new TinyDB(chest);
        // Traced: 14 typed into the first field lands under SET3, and 6 in the third field under
        // SET1. SET2 keeps its 10.
        assertEquals(14, tinyDB.getInt(App.SET3));
        assertEquals(10, tinyDB.getInt(App.SET2));
        assertEquals(6, tinyDB.getInt(App.SET1));
        // Pausing and resuming makes WorkoutDetail show the saved counts again.
        controller.pause().resume();
        assertEquals("Set 1: 14 repetitions", text(chest, R.id.set1_tv));
        assertEquals("Set 3: 6 repetitions", text(chest, R.id.set3_tv));
    }

    @Test
    public void watchShowsThePlayerWithTheExercisesVideo() {
        WorkoutDetail lats = detail("lats", "2").get();
        lats.findViewById(R.id.watch_video).performClick();
        YouTubePlayerView player = lats.findViewById(R.id.youtube_view);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, lats.findViewById(R.id.exercise_iv).getVisibility());
        // For lats position 2 the player is given the lats3 string.
        assertEquals(lats.getString(R.string.lats3), player.getText().toString());
    }
}
