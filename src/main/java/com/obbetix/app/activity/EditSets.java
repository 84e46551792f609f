/*
 * Edits three stored integers whose TinyDB key names arrive in the "set1", "set2" and "set3"
 * extras. init shows the int stored under each key and wires the save button. The class is its own
 * TextWatcher for all three fields, so every edit runs afterTextChanged, which keeps the button
 * enabled only while all three fields hold text.
 */
package com.obbetix.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.obbetix.app.R;
import com.obbetix.app.utils.TinyDB;

public class EditSets extends AppCompatActivity implements TextWatcher {

    MaterialEditText set1_tv, set2_tv, set3_tv;
    TinyDB tinyDB;
    AppCompatButton save_btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sets);
        tinyDB = new TinyDB(this);
        set1_tv = findViewById(R.id.set1_tv);
        set2_tv = findViewById(R.id.set2_tv);
        set3_tv = findViewById(R.id.set3_tv);
        save_btn = findViewById(R.id.save_btn);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.edit_sets));
        setSupportActionBar(toolbar);
        // The up arrow is wired only when an action bar was set, and it goes through the same back
        // handling as the system back button.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // The watchers are registered before init, so the three setText calls in init already fire
        // afterTextChanged. After the first two calls the button is disabled, and after the third
        // all fields hold numbers and it is enabled.
        set1_tv.addTextChangedListener(this);
        set2_tv.addTextChangedListener(this);
        set3_tv.addTextChangedListener(this);
        init();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The extras are key names, not numbers. The numbers shown are read from TinyDB under those
     * keys, and the same keys receive the saved values.
     */
    void init() {
        final String set1, set2, set3;
        set1 = getIntent().getStringExtra("set1");
        set2 = getIntent().getStringExtra("set2");
        set3 = getIntent().getStringExtra("set3");
        Log.e("intent", set1 + set2 + set3 + " :: " + tinyDB.getInt(set1));
        set1_tv.setText(tinyDB.getInt(set1) + "", TextView.BufferType.EDITABLE);
        set2_tv.setText(tinyDB.getInt(set2) + "", TextView.BufferType.EDITABLE);
        set3_tv.setText(tinyDB.getInt(set3) + "", TextView.BufferType.EDITABLE);
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are saved only on this click and only under the keys passed in. Text that
                // does not parse as an int is not saved, and the screen stays open.
                try {
                    tinyDB.putInt(set1, Integer.parseInt(set1_tv.getText().toString()));
                    tinyDB.putInt(set2, Integer.parseInt(set2_tv.getText().toString()));
                    tinyDB.putInt(set3, Integer.parseInt(set3_tv.getText().toString()));
                    EditSets.this.onBackPressed();
                } catch (NumberFormatException e) {
                    Toast.makeText(EditSets.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * One watcher serves all three fields, so every field is checked, not only the one that
     * changed. For example, clearing field 2 disables the button even when fields 1 and 3 hold
     * text. Non-empty text can still fail to parse when saved.
     */
    @Override
    public void afterTextChanged(Editable editable) {

        String set1 = set1_tv.getText().toString();
        String set2 = set2_tv.getText().toString();
        String set3 = set3_tv.getText().toString();
        if (!set1.equals("") && !set2.equals("") && !set3.equals("")) {
            save_btn.setEnabled(true);
        } else save_btn.setEnabled(false);

    }
}
