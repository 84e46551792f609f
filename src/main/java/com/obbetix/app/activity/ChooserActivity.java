/*
 * Entry screen for one program. It reads the program key from the "destination" extra, loads that
 * program's row titles from a string array and sets the matching toolbar title. A row click passes
 * the row position as a string, the program key and the row text to Utils.goToActivityFromChooser.
 * Six-pack rows open WorkoutDetail directly, and the other programs open ExerciseChooser to list
 * that day's exercises.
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
import com.obbetix.app.utils.Utils;

public class ChooserActivity extends AppCompatActivity {

    TextView toolbar_title;
    String[] programs;
    ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chooser);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        final String destination = getIntent().getStringExtra("destination");
        listView = findViewById(R.id.activity_chooser_lv);

        init(destination);
    }

    /**
     * destination must be non-null, because a switch on a null String throws NullPointerException.
     * An unknown key matches no case, so programs stays null and the toolbar title is left
     * unchanged when the adapter is built.
     */
    public void init(final String destination) {
        switch (destination) {
            case "bulky_body":
                programs = getResources().getStringArray(R.array.bulky_body);
                toolbar_title.setText("Bulky Body Program");
                break;

            case "lean_body":
                programs = getResources().getStringArray(R.array.lean_body);
                toolbar_title.setText("Lean Body Program");
                break;

            case "six_pack_abs":
                programs = getResources().getStringArray(R.array.six_pack);
                toolbar_title.setText("SixPack Abs Program");
                break;
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view1, int i, long l) {
                if (destination.equals("six_pack_abs")) {
                    // The position is sent as text. For example, the third row sends "2", which
                    // ExerciseChooser then reads as the day position.
                    Utils.goToActivityFromChooser(ChooserActivity.this, WorkoutDetail.class, i + "", destination, adapterView.getItemAtPosition(i).toString());
                } else
                    Utils.goToActivityFromChooser(ChooserActivity.this, ExerciseChooser.class, i + "", destination, adapterView.getItemAtPosition(i).toString());

            }
        });

        ChooserAdapter adapter = new ChooserAdapter(this, programs, destination);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Finishing with an enter animation of 0 and slide_out_right makes this screen slide away to
     * the right while the screen beneath shows without animation.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }
}
