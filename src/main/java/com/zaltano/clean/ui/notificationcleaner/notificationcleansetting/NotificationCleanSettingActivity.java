/*
 * Shows a settings screen with a master switch for the notification cleaner and a list of apps
 * whose white state can be toggled. onCreate builds the toolbar and views, sets the switch from
 * AppPrefs.isFlagO, then creates the adapter and starts LoadAppInfoTask. The task reads all stored
 * entries from NotificationAppManager on a pool thread, drops packages that can no longer be
 * resolved, and hands the rest to the adapter on the main thread. Turning the switch on starts the
 * NotificationRepository, and turning it off hides the list and cancels the cleaner's
 * notification.
 */
package com.zaltano.clean.ui.notificationcleaner.notificationcleansetting;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import support.notifications.NotificationRepository;
import app.prefs.AppPrefs;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.db.model.notificationcleaner.NotificationAppInfo;
import com.zaltano.clean.data.db.model.notificationcleaner.NotificationAppManager;
import com.zaltano.clean.ui.base.ToolBarActivity;
import com.zaltano.clean.utils.PackageUtils;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

import java.util.Iterator;
import java.util.List;

public class NotificationCleanSettingActivity extends ToolBarActivity {
    private LoadAppInfoTask mLoadAppInfo;
    private RecyclerView recyclerView;
    private NotificationCleanSettingAdapter mAdapter;
    private TextView notificationEnableText;
    /**
     * This field and packageManager are read from the pool thread in doInBackground, so both must
     * be set in onCreate before loadAppInfo runs.
     */
    private NotificationAppManager ncWhiteManager;
    private PackageManager packageManager;

    private void loadAppInfo() {
        mLoadAppInfo = new LoadAppInfoTask();
        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // queuing on the default serial executor.
        mLoadAppInfo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Guarded so that a repeat call reuses the existing adapter and the list already set on
        // it.
        if (mAdapter == null) {
            mAdapter = new NotificationCleanSettingAdapter(this);
        }
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The text and the list visibility both follow the master switch; the list is GONE while
     * cleaning is off, so it takes no layout space.
     */
    private void updateNotificationEnable(boolean enabled) {
        if (enabled) {
            notificationEnableText.setText(getResources().getString(R.string.eg));
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            notificationEnableText.setText(getResources().getString(R.string.ef));
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai);
        Toolbar toolbar = findViewById(R.id.a00);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.u2);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        packageManager = getPackageManager();
        ncWhiteManager = new NotificationAppManager(this);
        // The list and text must be found before the switch state is applied below, because
        // updateNotificationEnable changes them.
        recyclerView = findViewById(androidx.legacy.preference.R.id.recycler_view);
        notificationEnableText = findViewById(R.id.qr);
        SwitchCompat switchCompat = findViewById(R.id.r1);
        // The stored flag is copied into the switch before the listener is attached, so this
        // initial setChecked does not fire onCheckedChanged.
        if (AppPrefs.getInstance().isFlagO()) {
            switchCompat.setChecked(true);
            updateNotificationEnable(true);
        } else {
            switchCompat.setChecked(false);
            updateNotificationEnable(false);
        }
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppPrefs.getInstance().setFlagO(true);
                    updateNotificationEnable(true);
                    // The repository is started only on a user change here; opening the screen
                    // with the flag already set does not call start.
                    NotificationRepository.getInstance(NotificationCleanSettingActivity.this).start();
                } else {
                    AppPrefs.getInstance().setFlagO(false);
                    updateNotificationEnable(false);
                    // Remove the notification posted by the notification cleaner
                    NotificationManager notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(""));
                    // cancel removes only a notification this app posted with the same id 4040.
                    notificationManager.cancel(4040);
                }
            }
        });
        // The adapter must exist before loadAppInfo, because onPostExecute hands the result
        // straight to mAdapter.
        setupRecyclerView();
        loadAppInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes only when PackageUtils.isActivityGone reports false; otherwise the
                // event falls through to the default handling.
                if (!PackageUtils.isActivityGone(this)) {
                    finish();
                    return true;
                }
                return super.onOptionsItemSelected(item);
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Checks the stored app list against PackageManager off the main thread and publishes the
     * surviving entries to the adapter.
     */
    private class LoadAppInfoTask extends AsyncTask<Void, String, List<NotificationAppInfo>> {
        @Override
        protected List<NotificationAppInfo> doInBackground(Void... voids) {
            final List<NotificationAppInfo> whiteList = ncWhiteManager.loadAllApps();
            Iterator<NotificationAppInfo> iterator = whiteList.iterator();
            int count = 0;
            while (iterator.hasNext()) {
                final NotificationAppInfo item = iterator.next();
                try {
                    // GET_UNINSTALLED_PACKAGES also resolves packages uninstalled with their data
                    // kept; a package that is gone entirely throws NameNotFoundException and its
                    // entry is dropped in the catch.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(item.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
                    if (applicationInfo != null) {
                        Drawable icon = packageManager.getApplicationIcon(applicationInfo);
                        if (icon == null) {
                            // Removing through the iterator allows deleting while looping; the
                            // list returned by loadAllApps must therefore support remove.
                            iterator.remove();
                        } else {
                            item.setAppInfo(applicationInfo);
                            // FLAG_SYSTEM is one bit in flags, so any nonzero mask result marks a
                            // system app.
                            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                                item.setSysApp(true);
                            } else {
                                item.setSysApp(false);
                            }
                            // Only kept entries are counted: with 4 stored apps, one unresolvable
                            // and two of the other three white, the list ends with 3 entries and
                            // count is 2.
                            if (item.isWhite()) {
                                count++;
                            }
                        }
                    } else {
                        iterator.remove();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    iterator.remove();
                }
            }
            // The white count is saved once, after every entry has been checked.
            PrefsHelper.getInstance().putInt(StringDecoder.decode(""), count);
            return whiteList;
        }

        @Override
        protected void onPostExecute(List<NotificationAppInfo> aVoid) {
            super.onPostExecute(aVoid);
            mAdapter.setWhiteInfos(aVoid);
        }
    }
}
