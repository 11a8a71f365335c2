package com.android.newscene.activity;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/** Base of the scene module's screens. */
public class _BaseActivity extends AppCompatActivity {

    /** The scene layouts hold every view their screens look up. */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }
}
