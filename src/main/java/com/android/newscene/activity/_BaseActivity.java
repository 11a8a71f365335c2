package com.android.newscene.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the scene module's screens. */
public class _BaseActivity extends AppCompatActivity {
}
