/*
 * Shows a preference screen from R.xml.g backed by a named SharedPreferences file. Its
 * KEY_ENABLE_WIFI_SCAN switch is visible only when AppConfig flag seventeen is on. onResume sets
 * that switch from AppPrefs.isEnabledW and registers this fragment as a change listener, and
 * onPause unregisters it. The divider overrides ignore their arguments, so list dividers never
 * show.
 */
package com.zaltano.clean.ui.wifispeed;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import app.config.AppConfig;
import app.prefs.AppPrefs;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class WifiSettingsFragment extends PreferenceFragmentCompat implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String TAG = StringDecoder.decode("");
    private static final String KEY_ENABLE_WIFI_SCAN = StringDecoder.decode("");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        // Must come before addPreferencesFromResource, so the inflated preferences read from and
        // persist to this named file.
        getPreferenceManager().setSharedPreferencesName(StringDecoder.decode(""));
        addPreferencesFromResource(R.xml.g);

        // Relies on the XML defining this key; otherwise root is null and the next line throws.
        Preference root = getPreferenceManager().findPreference(KEY_ENABLE_WIFI_SCAN);
        root.setVisible(AppConfig.isFlagSeventeenEnabled());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            // -1 is the ARGB int 0xFFFFFFFF, opaque white.
            view.setBackgroundColor(-1);
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setDividerHeight(int height) {
        super.setDividerHeight(0);
    }

    @Override
    public void setDivider(Drawable divider) {
        // Colour 0 is fully transparent, so any divider passed in becomes invisible.
        super.setDivider(new ColorDrawable(0));
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceManager().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppPrefs appPrefs = AppPrefs.getInstance();
        // Runs on every resume, so the switch reflects AppPrefs' current value. It is skipped when
        // getInstance returns null.
        if (appPrefs != null) {
            ((SwitchPreferenceCompat) getPreferenceManager().findPreference(KEY_ENABLE_WIFI_SCAN)).setChecked(appPrefs.isEnabledW());
        }
        getPreferenceManager().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }
}
