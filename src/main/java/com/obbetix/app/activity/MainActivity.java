/*
 * Sets up the home screen, with the activity itself as click listener for four buttons. onClick
 * sends the reminder button to ReminderActivity. Any other view goes to ChooserActivity with its
 * tag as the "destination" extra, and either way the slide transition follows.
 */
package com.obbetix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obbetix.app.R;

/**
 * Home screen: opens the three programs and the reminders.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only these four views are wired. onClick treats every id other than reminder as a
        // program button, so a view added here without a tag would send a null destination.
        findViewById(R.id.bulky_body).setOnClickListener(this);
        findViewById(R.id.lean_body).setOnClickListener(this);
        findViewById(R.id.six_pack_abs).setOnClickListener(this);
        findViewById(R.id.reminder).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.reminder) {
            startActivity(new Intent(this, ReminderActivity.class));
        } else {
            // A program button's tag is the program key that ChooserActivity switches on.
            startActivity(new Intent(this, ChooserActivity.class).putExtra("destination", (String) view.getTag()));
        }
        // This sits after startActivity in both branches, because a pending transition only
        // affects the launch just started.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
