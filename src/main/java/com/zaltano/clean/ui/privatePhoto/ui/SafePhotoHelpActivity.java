package com.zaltano.clean.ui.privatePhoto.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.phone.optimizer.tool.cleaner.R;

/** How the vault works. */
public class SafePhotoHelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h7_activity_safe_photo_help);
        setSupportActionBar((Toolbar) findViewById(R.id.h7_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
