package com.zaltano.clean.ui.notificationcleaner.notificationcleansetting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.phone.optimizer.tool.cleaner.R;

import app.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanSettingActivityTest {
    @org.junit.Before
    public void mainProcess() {
        com.zaltano.clean.app.MainProcess.setUp();
    }

    @Test
    public void masterSwitchIsKeptAndShowsTheAppList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationCleanSettingActivity.class);
        NotificationCleanSettingActivity activity =
                Robolectric.buildActivity(NotificationCleanSettingActivity.class, intent).setup().get();
        SwitchCompat master = activity.findViewById(R.id.r1);
        assertFalse(master.isChecked());
        assertTrue(activity.findViewById(androidx.legacy.preference.R.id.recycler_view).getVisibility() == View.GONE);

        master.setChecked(true);
        assertTrue(AppPrefs.getInstance().isFlagO());
        assertTrue(activity.findViewById(androidx.legacy.preference.R.id.recycler_view).getVisibility() == View.VISIBLE);

        NotificationCleanSettingActivity again =
                Robolectric.buildActivity(NotificationCleanSettingActivity.class, intent).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.r1)).isChecked());
    }
}
