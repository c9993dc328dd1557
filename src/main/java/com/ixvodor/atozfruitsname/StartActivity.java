/*
 * Shows the activity_start layout and makes its start button open MainActivity on top of this
 * screen, which is not finished.
 */
package com.ixvodor.atozfruitsname;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen, the app's launcher: its one button opens the alphabet screen.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // StartActivity.this is needed because plain this would be the anonymous listener,
                // which is not a Context.
                startActivity(new Intent(StartActivity.this, MainActivity.class));
            }
        });
    }
}
