/*
 * Shows the content of a tapped push. It reads the title, message and picture URL that
 * OneSignalNotificationExtender put on the notification's intent, shows the title in the toolbar
 * and loads the picture into the image view. The extra names come from Utils, so both sides must
 * use the same constants.
 */
package com.obbetix.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.obbetix.app.R;
import com.obbetix.app.utils.Utils;

public class MotivationActivity extends AppCompatActivity {

    ImageView motivationPicture;
    Toolbar toolbar;

    String title, message, picture;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motivation);
        toolbar = findViewById(R.id.toolbar);
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        motivationPicture = findViewById(R.id.bigpicture);
        title = getIntent().getStringExtra(Utils.NotificationTitle);
        message = getIntent().getStringExtra(Utils.NotificationMessage);
        picture = getIntent().getStringExtra(Utils.BigPicture);
        Log.e("notification", title + " : " + message + " : " + picture);
        toolbar_title.setText(title);
        // Picasso fetches and decodes the image in the background and sets it into the view when
        // it arrives, so onCreate does not wait for the download.
        Picasso.with(this).load(picture).into(motivationPicture);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
