/*
 * Hosts the preferences screen. It sets up the toolbar as the action bar with a title and up
 * arrow, then places a new SettingsFragment into the container view under a decoded tag. The up
 * arrow finishes the activity, and an intent delivered to an existing instance replaces the one
 * that getIntent returns.
 */
package com.zaltano.clean.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.phone.optimizer.tool.cleaner.R;

public class PSettingsActivity extends _BackBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ay);
        final Toolbar mainToolbar = (Toolbar) findViewById(R.id.a00);
        setSupportActionBar(mainToolbar);

        Intent intent = getIntent();

        ActionBar actionBar = getSupportActionBar();
        // The title and up arrow are applied only when an action bar exists, so a missing one does
        // not crash here.
        if (actionBar != null) {
            actionBar.setTitle(R.string.aw);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        SettingsFragment fragment = new SettingsFragment();
        // Using replace rather than add leaves only this fragment in the container. commit
        // schedules the transaction rather than running it immediately.
        getSupportFragmentManager().beginTransaction().replace(androidx.navigation.ui.R.id.container, fragment
                , StringDecoder.decode("")).commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After setIntent, later getIntent calls see the newest intent instead of the one that
        // created the activity.
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!isFinishing()) {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
