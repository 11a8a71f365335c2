package com.zaltano.clean.ui.wifispeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import app.prefs.AppPrefs;
import com.phone.optimizer.tool.cleaner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WiFiSpeedTestActivity3Test {
    @Before
    public void initPrefs() {
        AppPrefs.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void withoutWifiServiceThePageClosesBeforeTesting() {
        // Under hidden strings getSystemService("") finds no WifiManager, so the page closes.
        WiFiSpeedTestActivity3 activity = Robolectric.buildActivity(WiFiSpeedTestActivity3.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.t7), ((TextView) activity.findViewById(R.id.a10)).getText().toString());
    }

    @Test
    public void settingsPageShowsTheWifiSwitchFromAppPrefs() {
        WifiSettingsActivity activity = Robolectric.buildActivity(WifiSettingsActivity.class).setup().get();
        PreferenceFragmentCompat f = (PreferenceFragmentCompat) activity.getSupportFragmentManager().getFragments().get(0);
        SwitchPreferenceCompat wifiSwitch = f.findPreference("");
        assertTrue(wifiSwitch.isVisible());
        assertEquals(AppPrefs.getInstance().isEnabledW(), wifiSwitch.isChecked());
    }
}
