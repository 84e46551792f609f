/*
 * Second level of browsing for the bulky, lean and fitness programs. From the program key and the
 * day position chosen in ChooserActivity, it picks one day's exercise string array and a day key
 * that names that list. Each row click opens WorkoutDetail through Utils.goToActivityFromChooser,
 * passing the row position, the day key and the row text. The dayKey field is shared by init,
 * which writes it, and the click listeners, which read it.
 */
package com.obbetix.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.obbetix.app.R;
import com.obbetix.app.adapters.ChooserAdapter;
import com.obbetix.app.utils.TinyDB;
import com.obbetix.app.utils.Utils;

public class ExerciseChooser extends AppCompatActivity {
    TextView toolbar_title;
    String[] exercises;
    ListView listView;
    Boolean clicked = false;
    /**
     * Starts empty. A day position outside "0" to "6" matches no case, so dayKey stays empty and
     * exercises stays null, and the empty key is what a click would send.
     */
    String dayKey = "";
    TinyDB tinyDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exercise_chooser);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        tinyDB = new TinyDB(this);
        // The extra named "destination" holds the day position, and "program" the program key.
        final String day = getIntent().getStringExtra("destination");
        final String program = getIntent().getStringExtra("program");
        toolbar_title.setText(getIntent().getStringExtra("title"));
        listView = findViewById(R.id.exercise_chooser_lv);

        // The toolbar title is set before init, so it shows even when no program or day case
        // matches.
        init(day, program);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The exit slides out to the right with no enter animation, the same as in
        // ChooserActivity.
        finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    public void init(final String day, String program) {
        // program must be non-null, since switching on a null String throws NullPointerException.
        // For any other unmatched key, exercises stays null.
        switch (program) {
            case "bulky_body":
                // day must also be non-null. Positions "0" to "6" each pick one array. For
                // example, the first row from ChooserActivity sends "0", which gives the chest
                // list and the key "chest".
                switch (day) {
                    case "0":
                        exercises = getResources().getStringArray(R.array.chest_monday);
                        // dayKey is the key handed on to WorkoutDetail in place of the program key.
                        // It names the day's list, not the whole program.
                        dayKey = "chest";
                        break;
                    case "1":
                        exercises = getResources().getStringArray(R.array.shoulder_tuesday);
                        dayKey = "shoulder";
                        break;
                    case "2":
                        exercises = getResources().getStringArray(R.array.lats_wednesday);
                        dayKey = "lats";
                        break;
                    case "3":
                        exercises = getResources().getStringArray(R.array.bicep_thursday);
                        dayKey = "bicep";
                        break;
                    case "4":
                        exercises = getResources().getStringArray(R.array.tricep_friday);
                        dayKey = "tricep";
                        break;
                    case "5":
                        exercises = getResources().getStringArray(R.array.squats_saturday);
                        dayKey = "squats";
                        break;
                    case "6":
                        // Position "6" gives the bulky six-pack list and key in every program,
                        // including lean and fitness.
                        exercises = getResources().getStringArray(R.array.bulky_six_pack);
                        dayKey = "six_pack_bulky";
                        break;
                }

                // Each program case sets its own click listener, and the three bodies are
                // identical. A program that matches no case gets no listener, so its rows do
                // nothing when tapped.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // The row text comes from getAdapter().getItem(i) cast to String, so the
                    // adapter's items must be Strings, or the click throws ClassCastException.
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view1, int i, long l) {

                        // dayKey is read when the row is clicked, not when the listener is created.
                        // By then the switch above has already set it.
                        Utils.goToActivityFromChooser(ExerciseChooser.this,
                                WorkoutDetail.class,
                                i + "",
                                dayKey, (String) adapterView.getAdapter().getItem(i));
                    }
                });
                break;

            case "lean_body":
                // Lean days repeat every three positions: 0 and 3 give chest_lats, 1 and 4 give
                // shoulder_legs, 2 and 5 give bicep_tricep. Two different rows can therefore send
                // the same day key.
                switch (day) {
                    case "0":
                        exercises = getResources().getStringArray(R.array.chest_lats_monday_thursday);
                        dayKey = "chest_lats";
                        break;
                    case "1":
                        exercises = getResources().getStringArray(R.array.shoulder_legs_tuesday_friday);
                        dayKey = "shoulder_legs";
                        break;
                    case "2":
                        exercises = getResources().getStringArray(R.array.bicep_tricep_wednesday_saturday);
                        dayKey = "bicep_tricep";
                        break;
                    case "3":
                        exercises = getResources().getStringArray(R.array.chest_lats_monday_thursday);
                        dayKey = "chest_lats";
                        break;
                    case "4":
                        exercises = getResources().getStringArray(R.array.shoulder_legs_tuesday_friday);
                        dayKey = "shoulder_legs";
                        break;
                    case "5":
                        exercises = getResources().getStringArray(R.array.bicep_tricep_wednesday_saturday);
                        dayKey = "bicep_tricep";
                        break;
                    case "6":
                        exercises = getResources().getStringArray(R.array.bulky_six_pack);
                        dayKey = "six_pack_bulky";
                        break;
                }

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view1, int i, long l) {

                        Utils.goToActivityFromChooser(ExerciseChooser.this,
                                WorkoutDetail.class,
                                i + "",
                                dayKey, (String) adapterView.getAdapter().getItem(i));
                    }
                });
                break;

            // Fitness maps every day position exactly as lean_body does, so both programs produce
            // the same arrays and day keys and differ only in the program key given to the
            // adapter.
            case "fitness":
                switch (day) {
                    case "0":
                        exercises = getResources().getStringArray(R.array.chest_lats_monday_thursday);
                        dayKey = "chest_lats";
                        break;
                    case "1":
                        exercises = getResources().getStringArray(R.array.shoulder_legs_tuesday_friday);
                        dayKey = "shoulder_legs";
                        break;
                    case "2":
                        exercises = getResources().getStringArray(R.array.bicep_tricep_wednesday_saturday);
                        dayKey = "bicep_tricep";
                        break;
                    case "3":
                        exercises = getResources().getStringArray(R.array.chest_lats_monday_thursday);
                        dayKey = "chest_lats";
                        break;
                    case "4":
                        exercises = getResources().getStringArray(R.array.shoulder_legs_tuesday_friday);
                        dayKey = "shoulder_legs";
                        break;
                    case "5":
                        exercises = getResources().getStringArray(R.array.bicep_tricep_wednesday_saturday);
                        dayKey = "bicep_tricep";
                        break;
                    case "6":
                        exercises = getResources().getStringArray(R.array.bulky_six_pack);
                        dayKey = "six_pack_bulky";
                        break;
                }

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view1, int i, long l) {

                        Utils.goToActivityFromChooser(ExerciseChooser.this,
                                WorkoutDetail.class,
                                i + "",
                                dayKey, (String) adapterView.getAdapter().getItem(i));
                    }
                });
                break;

        }


        // The adapter receives the program key, not dayKey, so rows depend on the program and not
        // on the day.
        ChooserAdapter adapter = new ChooserAdapter(this, exercises, program);
        // If no program or day case matched, exercises is still null when it is handed to the
        // adapter here.
        listView.setAdapter(adapter);
    }

}
