/*
 * Robolectric tests that walk the program screens the way a user does. chooser builds
 * ChooserActivity with a program key as MainActivity would. tap clicks a row and returns the
 * intent it started, and the next screen is built from that intent, from ChooserActivity to
 * ExerciseChooser to WorkoutDetail. Checks cover the started class, the extras, the slide
 * animations, and WorkoutDetail's title of "3 sets of " plus the tapped row's text.
 */
package com.obbetix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.obbetix.app.activity.ChooserActivity;
import com.obbetix.app.activity.ExerciseChooser;
import com.obbetix.app.activity.WorkoutDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /** Taps row position of the screen's list and returns the intent it started. */
    private static Intent tap(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // getView makes the row view for this position. performItemClick runs the list's item
        // listener with that view, the position, and the position again as id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // The started intent is taken off the queue, so each tap returns its own, or null if the
        // click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String detailTitle(Intent intent) {
        // setup runs the whole start of the lifecycle, so the title is filled in before it is
        // read.
        WorkoutDetail detail = Robolectric.buildActivity(WorkoutDetail.class, intent).setup().get();
        return ((TextView) detail.findViewById(R.id.workout_title)).getText().toString();
    }

    private static void everyRowOpensTheExerciseItNames(ExerciseChooser exercises) {
        ListView list = exercises.findViewById(R.id.exercise_chooser_lv);
        // Each row's expected title is built from the adapter's own item text, so the check holds
        // however many rows the list has.
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            assertEquals("3 sets of " + list.getAdapter().getItem(row),
                    detailTitle(tap(exercises, R.id.exercise_chooser_lv, row)));
        }
    }

    private static ChooserActivity chooser(String program) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooserActivity.class).putExtra("destination", program);
        return Robolectric.buildActivity(ChooserActivity.class, intent).setup().get();
    }

    @Test
    public void bulkyDayOpensItsListAndAnExerciseOpensItsDetail() {
        ChooserActivity chooser = chooser("bulky_body");
        // Row 2 of the bulky body days, the day whose list the lats_wednesday array fills below.
        Intent day = tap(chooser, R.id.activity_chooser_lv, 2);
        assertEquals(ExerciseChooser.class.getName(), day.getComponent().getClassName());
        ShadowActivity shadow = shadowOf(chooser);
        assertEquals(R.anim.slide_in_right, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_left, shadow.getPendingTransitionExitAnimationResourceId());

        ExerciseChooser exercises = Robolectric.buildActivity(ExerciseChooser.class, day).setup().get();
        ListView list = exercises.findViewById(R.id.exercise_chooser_lv);
        String[] lats = exercises.getResources().getStringArray(R.array.lats_wednesday);
        // The exercise list has exactly as many rows as that array.
        assertEquals(lats.length, list.getAdapter().getCount());
        Intent exercise = tap(exercises, R.id.exercise_chooser_lv, 3);
        assertEquals("lats", exercise.getStringExtra("program"));
        // The row position goes on as a string, so row 3 sends "3" with program "lats".
        assertEquals("3", exercise.getStringExtra("destination"));
        assertEquals("3 sets of " + lats[3], detailTitle(exercise));

        // Going back uses slide_out_right as the exit animation.
        exercises.onBackPressed();
        assertEquals(R.anim.slide_out_right, shadowOf(exercises).getPendingTransitionExitAnimationResourceId());
    }

    /** The arrays' items stand in the order of WorkoutDetail's cases: every row opens the exercise it names. */
    @Test
    public void everyRowOfEveryProgramOpensTheExerciseItNames() {
        // Both programs are reached through their chooser, with every day row of each.
        for (String program : new String[]{"bulky_body", "lean_body"}) {
            ChooserActivity chooser = chooser(program);
            int days = ((ListView) chooser.findViewById(R.id.activity_chooser_lv)).getAdapter().getCount();
            for (int day = 0; day < days; day++) {
                ExerciseChooser exercises = Robolectric.buildActivity(ExerciseChooser.class,
                        tap(chooser, R.id.activity_chooser_lv, day)).setup().get();
                everyRowOpensTheExerciseItNames(exercises);
            }
        }
        // The seven fitness days are built directly, with destination "0" to "6" and program
        // "fitness".
        for (int day = 0; day < 7; day++) {
            // The fitness days list the lean body's arrays.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseChooser.class)
                    .putExtra("destination", day + "").putExtra("program", "fitness");
            ExerciseChooser exercises = Robolectric.buildActivity(ExerciseChooser.class, intent).setup().get();
            everyRowOpensTheExerciseItNames(exercises);
        }
        ChooserActivity sixPack = chooser("six_pack_abs");
        String[] rows = sixPack.getResources().getStringArray(R.array.six_pack);
        // Each six-pack row's expected title comes from the six_pack array at the same position.
        for (int row = 0; row < rows.length; row++) {
            // Six-pack rows skip ExerciseChooser.
            Intent exercise = tap(sixPack, R.id.activity_chooser_lv, row);
            assertEquals(WorkoutDetail.class.getName(), exercise.getComponent().getClassName());
            assertEquals("3 sets of " + rows[row], detailTitle(exercise));
        }
    }
}
