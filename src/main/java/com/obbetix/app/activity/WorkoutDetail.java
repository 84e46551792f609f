/*
 * Shows one exercise from a workout program: a picture, a title, three set counts with a unit, a
 * button that plays a YouTube video in place of the picture, and a button that opens EditSets to
 * change the counts. onCreate binds the views and keeps the "program" and "destination" intent
 * extras. Every onResume then reads the stored counts from TinyDB in fillNewData, which calls init
 * to pick the exercise, and init calls fillData to fill the views and set both click listeners.
 * Because counts are reread on each resume, values changed in EditSets show when the user returns.
 * videoCode is the state fillData shares with the player callback onInitializationSuccess.
 */
package com.obbetix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.obbetix.app.R;
import com.obbetix.app.utils.TinyDB;
import com.obbetix.app.utils.Utils;

/**
 * Extends YouTubeBaseActivity because the YouTube library's YouTubePlayerView must be hosted by
 * that activity type. It implements OnInitializedListener so the watch button can pass this
 * activity to initialize and receive the two result callbacks at the end.
 */
public class WorkoutDetail extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Holds the exercise picture, which fillData sets and the watch button hides when the player
     * is shown.
     */
    ImageView exercise_IV;
    /**
     * Views filled by fillData: the exercise title, the three set lines, and the two clickable
     * texts that open EditSets or start the video.
     */
    TextView
            title_tv,
            set1_tv,
            set2_tv,
            set3_tv,
            editSets,
            watch_video;
    /**
     * Made visible in place of exercise_IV when watch_video is tapped.
     */
    YouTubePlayerView youTubePlayerView;
    /**
     * Request code handed to getErrorDialog when the player reports a recoverable error.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    /**
     * Each holds a "<count>:<key>" pair built in fillNewData; for example r12 is the count stored
     * under "set3" followed by ":set3". For each exercise, init passes three of these to fillData.
     */
    String r8, r10, r12, r15, r18, r20, plank1, plank40;
    /**
     * Built in onCreate; onResume reads through it, so it must exist before the first resume.
     */
    TinyDB tinyDB;
    /**
     * Video id that the next successful player initialization loads. It starts empty and each
     * fillData call overwrites it, so it always holds the id for the exercise shown last.
     */
    private String videoCode = "";
    /**
     * Extras from the launching intent, read once in onCreate and used as switch keys on every
     * resume. destination is a position written as a string, from "0" up to "13".
     */
    String program, destination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only binds views and reads extras; the content is filled in onResume, which always
        // follows onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_detail);
        exercise_IV = findViewById(R.id.exercise_iv);
        title_tv = findViewById(R.id.workout_title);
        set1_tv = findViewById(R.id.set1_tv);
        set2_tv = findViewById(R.id.set2_tv);
        set3_tv = findViewById(R.id.set3_tv);
        editSets = findViewById(R.id.editSets);
        watch_video = findViewById(R.id.watch_video);
        youTubePlayerView = findViewById(R.id.youtube_view);
        // Toolbar title comes straight from the "title" extra, separate from the exercise title
        // set by fillData.
        TextView title = findViewById(R.id.toolbar_title);
        tinyDB = new TinyDB(this);
        title.setText(getIntent().getStringExtra("title"));
        // Kept in fields because onResume, not onCreate, uses them, and it may run many times.
        destination = getIntent().getStringExtra("destination");
        program = getIntent().getStringExtra("program");
    }

    // Each entry is "<count>:<preference key>" so EditSets knows which key to change
    void fillNewData(String program, String destination) {
        // Worked example: if getInt("set1") returns 8, r8 becomes "8:set1". fillData splits it at
        // the colon into "8" and "set1", shows 8 and hands "set1" to EditSets. An int's text and
        // these keys hold no colon, so the split always gives exactly two parts.
        r8 = tinyDB.getInt("set1") + ":set1";
        r10 = tinyDB.getInt("set2") + ":set2";
        r12 = tinyDB.getInt("set3") + ":set3";
        r15 = tinyDB.getInt("set4") + ":set4";
        r18 = tinyDB.getInt("set5") + ":set5";
        r20 = tinyDB.getInt("set6") + ":set6";
        // Planks use their own keys, so editing plank sets changes plank_set1 and plank_set2 and
        // leaves set1 to set6 as they were.
        plank1 = tinyDB.getInt("plank_set1") + ":plank_set1";
        plank40 = tinyDB.getInt("plank_set2") + ":plank_set2";
        // Called only after all eight pairs are rebuilt, so init never passes a count older than
        // this resume.
        init(program, destination);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first display and again after coming back from EditSets; rereading here
        // makes edited counts appear without recreating this activity.
        fillNewData(program, destination);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so it sets the exit animation: 0 gives no animation to the
        // screen coming back, while this one slides out to the right.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    /**
     * Two-level lookup: program selects an exercise list and destination selects an entry. Each
     * entry fixes the picture, the title, three count pairs and the string resource used as the
     * video id. If either value matches no case, fillData is not called and the views and
     * listeners keep what they had.
     */
    public void init(String program, String destination) {

        switch (program) {

            // Single-muscle lists (chest, lats, shoulder, bicep, tricep, squats) all pass r12,
            // r10, r8. Displayed set 1 therefore uses key "set3", set 2 uses "set2" and set 3 uses
            // "set1". Chest has eight entries, "0" to "7".
            case "chest":
                switch (destination) {
                    case "0":
                        fillData(R.drawable.chest1, "3 sets of Push Ups", r12, r10, r8, getString(R.string.chest1));
                        break;
                    case "1":
                        fillData(R.drawable.chest2, "3 sets of Pull Ups", r12, r10, r8, getString(R.string.chest2));
                        break;
                    case "2":
                        fillData(R.drawable.chest3, "3 sets of Flat Bench Press", r12, r10, r8, getString(R.string.chest3));
                        break;
                    case "3":
                        fillData(R.drawable.chest4, "3 sets of Incline Dumbbell Press", r12, r10, r8, getString(R.string.chest4));
                        break;
                    case "4":
                        fillData(R.drawable.chest5, "3 sets of Decline Press", r12, r10, r8, getString(R.string.chest5));
                        break;
                    case "5":
                        fillData(R.drawable.chest6, "3 sets of Incline Bench Dumbbell Fly", r12, r10, r8, getString(R.string.chest6));
                        break;
                    case "6":
                        fillData(R.drawable.chest7, "3 sets of Chest Dips", r12, r10, r8, getString(R.string.chest7));
                        break;
                    case "7":
                        fillData(R.drawable.chest8, "3 sets of Dumbbell bent arm pullover", r12, r10, r8, getString(R.string.chest8));
                        break;
                }
                break;
            // Six entries, "0" to "5", with the lats pictures and video strings in order.
            case "lats":
                switch (destination) {
                    case "0":
                        fillData(R.drawable.lats1, "3 sets of Lat Pull Down's", r12, r10, r8, getString(R.string.lats1));
                        break;
                    case "1":
                        fillData(R.drawable.lats2, "3 sets of Seated Cable Row", r12, r10, r8, getString(R.string.lats2));
                        break;
                    case "2":
                        fillData(R.drawable.lats3, "3 sets of Close Grip Front Lat Pull Downs", r12, r10, r8, getString(R.string.lats3));
                        break;
                    case "3":
                        fillData(R.drawable.lats4, "3 sets of Bent Over Barbell Row", r12, r10, r8, getString(R.string.lats4));
                        break;
                    case "4":
                        fillData(R.drawable.lats5, "3 sets of T Bar Row", r12, r10, r8, getString(R.string.lats5));
                        break;
                    case "5":
                        fillData(R.drawable.lats6, "3 sets of Dumbbell Row", r12, r10, r8, getString(R.string.lats6));
                        break;
                }
                break;
            // Six entries in order, using the shoulders pictures and strings.
            case "shoulder":
                switch (destination) {
                    case "0":
                        fillData(R.drawable.shoulders1, "3 sets of Military Press", r12, r10, r8, getString(R.string.shoulders1));
                        break;
                    case "1":
                        fillData(R.drawable.shoulders2, "3 sets of Dumbbell Press", r12, r10, r8, getString(R.string.shoulders2));
                        break;
                    case "2":
                        fillData(R.drawable.shoulders3, "3 sets of Seated Military Press Machine", r12, r10, r8, getString(R.string.shoulders3));
                        break;
                    case "3":
                        fillData(R.drawable.shoulders4, "3 sets of Dumbbell Lateral Raise", r12, r10, r8, getString(R.string.shoulders4));
                        break;
                    case "4":
                        fillData(R.drawable.shoulders5, "3 sets of Cable Front Raise", r12, r10, r8, getString(R.string.shoulders5));
                        break;
                    case "5":
                        fillData(R.drawable.shoulders6, "3 sets of Up Right Rows", r12, r10, r8, getString(R.string.shoulders6));
                        break;
                }
                break;
            // Six entries in order, using the bicep pictures and strings.
            case "bicep":
                switch (destination) {
                    case "0":
                        fillData(R.drawable.bicep1, "3 sets of Chin Ups", r12, r10, r8, getString(R.string.bicep1));
                        break;
                    case "1":
                        fillData(R.drawable.bicep2, "3 sets of Bicep Curls", r12, r10, r8, getString(R.string.bicep2));
                        break;
                    case "2":
                        fillData(R.drawable.bicep3, "3 sets of Dumbbell Curls", r12, r10, r8, getString(R.string.bicep3));
                        break;
                    case "3":
                        fillData(R.drawable.bicep4, "3 sets of Preacher Curls", r12, r10, r8, getString(R.string.bicep4));
                        break;
                    case "4":
                        fillData(R.drawable.bicep5, "3 sets of Cable Curls", r12, r10, r8, getString(R.string.bicep5));
                        break;
                    case "5":
                        fillData(R.drawable.bicep6, "3 sets of Concentration Curls", r12, r10, r8, getString(R.string.bicep6));
                        break;
                }
                break;
            // Six entries in order, using the triceps pictures and strings.
            case "tricep":
                switch (destination) {
                    case "0":
                        fillData(R.drawable.triceps1, "3 sets of Dumbbell Extension", r12, r10, r8, getString(R.string.triceps1));
                        break;
                    case "1":
                        fillData(R.drawable.triceps2, "3 sets of Incline Tricep Extension", r12, r10, r8, getString(R.string.triceps2));
                        break;
                    case "2":
                        fillData(R.drawable.triceps3, "3 sets of Cable Tricep Extension", r12, r10, r8, getString(R.string.triceps3));
                        break;
                    case "3":
                        fillData(R.drawable.triceps4, "3 sets of Close Grip Bench Press", r12, r10, r8, getString(R.string.triceps4));
                        break;
                    case "4":
                        fillData(R.drawable.triceps5, "3 sets of Narrow Grip Push Ups", r12, r10, r8, getString(R.string.triceps5));
                        break;
                    case "5":
                        fillData(R.drawable.triceps6, "3 sets of Machine Tricep Extension", r12, r10, r8, getString(R.string.triceps6));
                        break;
                }
                break;
            // Seven entries, "0" to "6", the longest of the single-muscle lists.
            case "squats":
                switch (destination) {
                    case "0":
                        fillData(R.drawable.squats1, "3 sets of Barbell Squats", r12, r10, r8, getString(R.string.squats1));
                        break;
                    case "1":
                        fillData(R.drawable.squats2, "3 sets of Front Barbell Squats", r12, r10, r8, getString(R.string.squats2));
                        break;
                    case "2":
                        fillData(R.drawable.squats3, "3 sets of Calves Leg Press", r12, r10, r8, getString(R.string.squats3));
                        break;
                    case "3":
                        fillData(R.drawable.squats4, "3 sets of Sumo Squat", r12, r10, r8, getString(R.string.squats4));
                        break;
                    case "4":
                        fillData(R.drawable.squats5, "3 sets of Calf Machine", r12, r10, r8, getString(R.string.squats5));
                        break;
                    case "5":
                        fillData(R.drawable.squats6, "3 sets of Calf Raise", r12, r10, r8, getString(R.string.squats6));
                        break;
                    case "6":
                        fillData(R.drawable.squats7, "3 sets of Squats", r12, r10, r8, getString(R.string.squats7));
                        break;
                }
                break;
            // Six entries using sixpack pictures 1, 2, 5, 7, 9 and 10, a subset of the
            // six_pack_abs list.
            case "six_pack_bulky":
                switch (destination) {
                    case "0":
                        // Six-pack exercises pass r20 for all three sets, so each set shows the
                        // "set6" count and EditSets receives "set6" three times.
                        fillData(R.drawable.sixpack1, "3 sets of Abs Leg Rises", r20, r20, r20, getString(R.string.sixpack1));
                        break;
                    case "1":
                        fillData(R.drawable.sixpack2, "3 sets of Cross Body Crunches", r20, r20, r20, getString(R.string.sixpack2));
                        break;
                    case "2":
                        fillData(R.drawable.sixpack5, "3 sets of Jackknives", r20, r20, r20, getString(R.string.sixpack5));
                        break;
                    case "3":
                        fillData(R.drawable.sixpack7, "3 sets of Leg Raises", r20, r20, r20, getString(R.string.sixpack7));
                        break;
                    case "4":
                        // Planks pass plank1 twice and plank40 once: sets 1 and 2 share the
                        // "plank_set1" count and set 3 uses "plank_set2". The title contains
                        // "lank", so fillData labels these counts with the seconds string.
                        fillData(R.drawable.sixpack9, "3 sets of Plank Exercises", plank1, plank1, plank40, getString(R.string.sixpack9));
                        break;
                    case "5":
                        fillData(R.drawable.sixpack10, "3 sets of Reverse Crunches", r20, r20, r20, getString(R.string.sixpack10));
                        break;
                }
                break;
            // Twelve entries, "0" to "11", using sixpack pictures 1 to 12 in order; the same plank
            // and r20 rules as six_pack_bulky apply.
            case "six_pack_abs":
                switch (destination) {
                    case "0":
                        fillData(R.drawable.sixpack1, "3 sets of Abs Leg Rises", r20, r20, r20, getString(R.string.sixpack1));
                        break;
                    case "1":
                        fillData(R.drawable.sixpack2, "3 sets of Cross Body Crunches", r20, r20, r20, getString(R.string.sixpack2));
                        break;
                    case "2":
                        fillData(R.drawable.sixpack3, "3 sets of Cross Body Crunches", r20, r20, r20, getString(R.string.sixpack3));
                        break;
                    case "3":
                        fillData(R.drawable.sixpack4, "3 sets of Crunches", r20, r20, r20, getString(R.string.sixpack4));
                        break;
                    case "4":
                        fillData(R.drawable.sixpack5, "3 sets of Jackknives", r20, r20, r20, getString(R.string.sixpack5));
                        break;
                    case "5":
                        fillData(R.drawable.sixpack6, "3 sets of Knee Crunches", r20, r20, r20, getString(R.string.sixpack6));
                        break;
                    case "6":
                        fillData(R.drawable.sixpack7, "3 sets of Leg Raises", r20, r20, r20, getString(R.string.sixpack7));
                        break;
                    case "7":
                        fillData(R.drawable.sixpack8, "3 sets of Mountain Climbers", r20, r20, r20, getString(R.string.sixpack8));
                        break;
                    case "8":
                        fillData(R.drawable.sixpack9, "3 sets of Plank Exercise", plank1, plank1, plank40, getString(R.string.sixpack9));
                        break;
                    case "9":
                        fillData(R.drawable.sixpack10, "3 sets of Reverse Crunches", r20, r20, r20, getString(R.string.sixpack10));
                        break;
                    case "10":
                        fillData(R.drawable.sixpack11, "3 sets of Superman", r20, r20, r20, getString(R.string.sixpack11));
                        break;
                    case "11":
                        fillData(R.drawable.sixpack12, "3 sets of Winshield wipers", r20, r20, r20, getString(R.string.sixpack12));
                        break;
                }
                break;
            // Combined programs pass r20, r18, r15, which are keys "set6", "set5" and "set4".
            // Their counts are therefore edited apart from the single-muscle keys "set1" to
            // "set3".
            case "chest_lats":
                switch (destination) {
                    case "0":
                        fillData(R.drawable.chest1, "3 sets of Push Ups", r20, r18, r15, getString(R.string.chest1));
                        break;
                    case "1":
                        fillData(R.drawable.chest2, "3 sets of Pull Ups", r20, r18, r15, getString(R.string.chest2));
                        break;
                    case "2":
                        fillData(R.drawable.chest3, "3 sets of Flat Bench Press", r20, r18, r15, getString(R.string.chest3));
                        break;
                    case "3":
                        fillData(R.drawable.chest4, "3 sets of Incline Dumbbell Press", r20, r18, r15, getString(R.string.chest4));
                        break;
                    case "4":
                        fillData(R.drawable.chest5, "3 sets of Decline Press", r20, r18, r15, getString(R.string.chest5));
                        break;
                    case "5":
                        fillData(R.drawable.chest6, "3 sets of Incline Bench Dumbbell Fly", r20, r18, r15, getString(R.string.chest6));
                        break;
                    case "6":
                        fillData(R.drawable.chest7, "3 sets of Chest Dips", r20, r18, r15, getString(R.string.chest7));
                        break;
                    case "7":
                        fillData(R.drawable.chest8, "3 sets of Dumbbell bent arm pullover", r20, r18, r15, getString(R.string.chest8));
                        break;
                    // From position 8 the list goes on with the six lats exercises, numbered after
                    // the eight chest entries.
                    case "8":
                        fillData(R.drawable.lats1, "3 sets of Lat Pull Down's", r20, r18, r15, getString(R.string.lats1));
                        break;
                    case "9":
                        fillData(R.drawable.lats2, "3 sets of Seated Cable Row", r20, r18, r15, getString(R.string.lats2));
                        break;
                    case "10":
                        fillData(R.drawable.lats3, "3 sets of Close Grip Front Lat Pull Downs", r20, r18, r15, getString(R.string.lats3));
                        break;
                    case "11":
                        fillData(R.drawable.lats4, "3 sets of Bent Over Barbell Row", r20, r18, r15, getString(R.string.lats4));
                        break;
                    case "12":
                        fillData(R.drawable.lats5, "3 sets of T Bar Row", r20, r18, r15, getString(R.string.lats5));
                        break;
                    case "13":
                        fillData(R.drawable.lats6, "3 sets of Dumbbell Row", r20, r18, r15, getString(R.string.lats6));
                        break;
                }
                break;
            // Thirteen entries: the six shoulder exercises, then the seven squats exercises from
            // position 6.
            case "shoulder_legs":
                switch (destination) {
                    case "0":
                        fillData(R.drawable.shoulders1, "3 sets of Military Press", r20, r18, r15, getString(R.string.shoulders1));
                        break;
                    case "1":
                        fillData(R.drawable.shoulders2, "3 sets of Dumbbell Press", r20, r18, r15, getString(R.string.shoulders2));
                        break;
                    case "2":
                        fillData(R.drawable.shoulders3, "3 sets of Seated Military Press Machine", r20, r18, r15, getString(R.string.shoulders3));
                        break;
                    case "3":
                        fillData(R.drawable.shoulders4, "3 sets of Dumbbell Lateral Raise", r20, r18, r15, getString(R.string.shoulders4));
                        break;
                    case "4":
                        fillData(R.drawable.shoulders5, "3 sets of Cable Front Raise", r20, r18, r15, getString(R.string.shoulders5));
                        break;
                    case "5":
                        fillData(R.drawable.shoulders6, "3 sets of Up Right Rows", r20, r18, r15, getString(R.string.shoulders6));
                        break;
                    case "6":
                        fillData(R.drawable.squats1, "3 sets of Barbell Squats", r20, r18, r15, getString(R.string.squats1));
                        break;
                    case "7":
                        fillData(R.drawable.squats2, "3 sets of Front Barbell Squats", r20, r18, r15, getString(R.string.squats2));
                        break;
                    case "8":
                        fillData(R.drawable.squats3, "3 sets of Calves Leg Press", r20, r18, r15, getString(R.string.squats3));
                        break;
                    case "9":
                        fillData(R.drawable.squats4, "3 sets of Sumo Squat", r20, r18, r15, getString(R.string.squats4));
                        break;
                    case "10":
                        fillData(R.drawable.squats5, "3 sets of Calf Machine", r20, r18, r15, getString(R.string.squats5));
                        break;
                    case "11":
                        fillData(R.drawable.squats6, "3 sets of Calf Raise", r20, r18, r15, getString(R.string.squats6));
                        break;
                    case "12":
                        fillData(R.drawable.squats7, "3 sets of Squats", r20, r18, r15, getString(R.string.squats7));
                        break;
                }
                break;
            // Twelve entries: the six bicep exercises, then the six tricep exercises from position
            // 6.
            case "bicep_tricep":
                switch (destination) {
                    case "0":
                        fillData(R.drawable.bicep1, "3 sets of Chin Ups", r20, r18, r15, getString(R.string.bicep1));
                        break;
                    case "1":
                        fillData(R.drawable.bicep2, "3 sets of Bicep Curls", r20, r18, r15, getString(R.string.bicep2));
                        break;
                    case "2":
                        fillData(R.drawable.bicep3, "3 sets of Dumbbell Curls", r20, r18, r15, getString(R.string.bicep3));
                        break;
                    case "3":
                        fillData(R.drawable.bicep4, "3 sets of Preacher Curls", r20, r18, r15, getString(R.string.bicep4));
                        break;
                    case "4":
                        fillData(R.drawable.bicep5, "3 sets of Cable Curls", r20, r18, r15, getString(R.string.bicep5));
                        break;
                    case "5":
                        fillData(R.drawable.bicep6, "3 sets of Concentration Curls", r20, r18, r15, getString(R.string.bicep6));
                        break;
                    case "6":
                        fillData(R.drawable.triceps1, "3 sets of Dumbbell Extension", r20, r18, r15, getString(R.string.triceps1));
                        break;
                    case "7":
                        fillData(R.drawable.triceps2, "3 sets of Incline Tricep Extension", r20, r18, r15, getString(R.string.triceps2));
                        break;
                    case "8":
                        fillData(R.drawable.triceps3, "3 sets of Cable Tricep Extension", r20, r18, r15, getString(R.string.triceps3));
                        break;
                    case "9":
                        fillData(R.drawable.triceps4, "3 sets of Close Grip Bench Press", r20, r18, r15, getString(R.string.triceps4));
                        break;
                    case "10":
                        fillData(R.drawable.triceps5, "3 sets of Narrow Grip Push Ups", r20, r18, r15, getString(R.string.triceps5));
                        break;
                    case "11":
                        fillData(R.drawable.triceps6, "3 sets of Machine Tricep Extension", r20, r18, r15, getString(R.string.triceps6));
                        break;
                }
                break;
        }
    }

    /**
     * Each set argument must be in "<count>:<key>" form, as fillNewData builds it. The count
     * before the colon is displayed; the key after it is only used when EditSets is opened.
     */
    public void fillData(int image, String title, String set1, String set2, String set3, String watch) {

        // Split arrays are final so the edit listener below can capture them.
        final String[] set1txt = set1.split(":");
        final String[] set2txt = set2.split(":");
        final String[] set3txt = set3.split(":");
        // Stored in a field because the player callback gets no argument telling it which exercise
        // is shown.
        videoCode = watch;
        // The unit defaults to repetitions. Any title containing "lank", which covers "Plank
        // Exercise" and "Plank Exercises", switches it to seconds.
        String type = getString(R.string.repetition);
        if (title.contains("lank")) {
            type = getString(R.string.seconds);
        }
        // The video is not loaded here; the tap only starts player initialization, and loading
        // happens in onInitializationSuccess once it succeeds.
        watch_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap calls initialize again with this activity as the listener.
                youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", WorkoutDetail.this);
                // Shows the player and removes the picture from layout, so the video takes the
                // picture's place.
                youTubePlayerView.setVisibility(View.VISIBLE);
                exercise_IV.setVisibility(View.GONE);
            }
        });
        exercise_IV.setImageResource(image);
        title_tv.setText(title);
        // Utils.SET_TEXT gets the set number, the count text and the unit. For "12:set3" with
        // repetitions, the first line is formatted from 1, "12" and the repetition string.
        set1_tv.setText(String.format(Utils.SET_TEXT, 1, set1txt[0], type));
        set2_tv.setText(String.format(Utils.SET_TEXT, 2, set2txt[0], type));
        set3_tv.setText(String.format(Utils.SET_TEXT, 3, set3txt[0], type));
        // Each fillData call sets a new listener that captures this call's arrays, so the keys
        // sent always belong to the exercise shown last.
        editSets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkoutDetail.this, EditSets.class);
                // Only keys are sent, not counts. EditSets gets them under "set1", "set2" and
                // "set3" in display order, whatever preference keys they hold; for chest the extra
                // "set1" carries "set3".
                intent.putExtra("set1", set1txt[1]);
                intent.putExtra("set2", set2txt[1]);
                intent.putExtra("set3", set3txt[1]);
                startActivity(intent);
                // EditSets slides in from the right while this screen slides out to the left, the
                // reverse of the back animation.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player already has its video, so loadVideo runs only for a fresh one and
        // takes the id fillData stored last.
        if (!wasRestored) {
            player.loadVideo(videoCode);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Recoverable errors show the library's error dialog with RECOVERY_DIALOG_REQUEST. Any
        // other error becomes a long toast.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            // The result's text is put into the error_player format string, which must take one
            // string argument.
            String error = String.format(getString(R.string.error_player), errorReason.toString());
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }
}
