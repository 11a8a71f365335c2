/*
 * Builds the settings list from an XML resource backed by a named shared-preferences file and
 * reacts to edits in it. The fragment listens for changes only while resumed: onResume syncs the
 * shake-boost switch and level list with AppPrefs and then registers, and onPause unregisters, so
 * edits made while paused are not handled. Changes are dispatched by key to show or hide the level
 * list, refresh the level text, record a timestamp and analytics event, or post ServiceToggleEvent
 * or SettingsResetEvent. Two rows open other activities when clicked, and row dividers are
 * suppressed.
 */
package com.zaltano.clean.ui.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import app.analytics.AnalyticsHelper;
import app.prefs.AppPrefs;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.notification.NotificationRemindActivity;
import com.zaltano.clean.ui.widgets.preference.ShakeLevelListPreference;
import com.phone.optimizer.tool.cleaner.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

public class SettingsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The keys are decoded once, at class load. They must match the keys in the XML resource, or
     * the findPreference lookups and the change dispatch will miss.
     */
    public static final String TAG = StringDecoder.decode("");
    private static final String KEY_SMART_LOCK = StringDecoder.decode("");
    private static final String KEY_ENABLE_AUTO_BOOST = StringDecoder.decode("");
    private static final String KEY_ENABLE_CREATE_SHORTCUT = StringDecoder.decode("");
    private static final String KEY_ENABLE_NOTIFICATION = StringDecoder.decode("");
    private static final String KEY_NOTIFICATION_CLEANER = StringDecoder.decode("");
    private static final String KEY_LOCK_TIP = StringDecoder.decode("");
    private static final String KEY_SHAKE_BOOST = StringDecoder.decode("");
    private static final String KEY_SHAKE_LEVEL = StringDecoder.decode("");
    private static int RESULT_ACTION_USAGE_ACCESS_SETTINGS = 101;
    private static int RESULT_ACTION_OVERLAY_ACCESS_SETTINGS = 102;
    private Toast mToast;
    private AppPrefs settingHelper;
    private boolean doEventChange = false;
    private boolean doUsageChange = false;
    /**
     * The handler is bound to the looper of the thread that constructs the fragment.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                SettingsFragment.this.getActivity();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The file name must be set before addPreferencesFromResource. The inflated preferences
        // then read and persist in that file, and getSharedPreferences later returns the same
        // file.
        getPreferenceManager().setSharedPreferencesName(StringDecoder.decode(""));
        addPreferencesFromResource(R.xml.f);
        settingHelper = AppPrefs.getInstance();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If super returns a view, it gets a white background. If it returns null, super is called
        // a second time and that result is returned as is.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            view.setBackgroundColor(Color.WHITE);
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so change callbacks arrive only while the
        // fragment is in the foreground.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {

        String  preferenceKey = preference.getKey();
        // A preference without a key falls through to the default handling. Returning true for the
        // two matched keys marks the click as consumed.
        if (preferenceKey != null) {
            if (preferenceKey.equals(StringDecoder.decode(""))) {
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                return true;
            } else if (preferenceKey.equals(StringDecoder.decode(""))) {
                Intent intent = new Intent(this.getActivity(), NotificationRemindActivity.class);
                startActivity(intent);
                return true;

            }
        }

        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppPrefs settingsHelper = AppPrefs.getInstance();
        // AppPrefs decides the state: the switch is forced to match isShakeBoostEnabled, and the
        // level list is visible only when it is on. The switch is cast and used without a null
        // check, so the XML must define KEY_SHAKE_BOOST.
        if (settingsHelper != null) {
            ListPreference shakeLevelListPreference = (ListPreference) getPreferenceManager().findPreference(KEY_SHAKE_LEVEL);
            boolean isShakeEnabled = settingsHelper.isShakeBoostEnabled();

            if (isShakeEnabled) {
                SwitchPreferenceCompat switchableShakeBoostPreference = (SwitchPreferenceCompat) getPreferenceManager().findPreference(KEY_SHAKE_BOOST);
                switchableShakeBoostPreference.setChecked(true);
                if (shakeLevelListPreference != null) {
                    shakeLevelListPreference.setVisible(true);
                }
            } else {
                SwitchPreferenceCompat switchableShakeBoostPreference = (SwitchPreferenceCompat) getPreferenceManager().findPreference(KEY_SHAKE_BOOST);
                switchableShakeBoostPreference.setChecked(false);
                if (shakeLevelListPreference != null) {
                    shakeLevelListPreference.setVisible(false);
                }
            }

        }
        // Registering only after the sync above keeps the setChecked calls, which persist their
        // value, from triggering onSharedPreferenceChanged.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The chain below compares keys case-insensitively. The last check is a separate,
        // case-sensitive if, so it is evaluated even when an earlier branch matched.
        if (key.equalsIgnoreCase(KEY_SHAKE_BOOST)) {
            boolean isShakeEnabled = sharedPreferences.getBoolean(key, false);
            ShakeLevelListPreference listPreference = (ShakeLevelListPreference) getPreferenceManager().findPreference(KEY_SHAKE_LEVEL);
            if (listPreference != null) {
                listPreference.setVisible(isShakeEnabled);
            }
            // Turning shake boost off logs an analytics event through eventBannerShow.
            if (!isShakeEnabled) {
                AnalyticsHelper.eventBannerShow(getContext());
            }
        } else if (key.equalsIgnoreCase(KEY_SHAKE_LEVEL)) {
            ShakeLevelListPreference listPreference = (ShakeLevelListPreference) getPreferenceManager().findPreference(KEY_SHAKE_LEVEL);
            // For example, a stored value of "2" parses to 2 and shows the third entry of
            // R.array.f as the current value. A non-numeric value makes parseInt throw, which is
            // caught and leaves the default 1, the second entry.
            int shakeLevelInt = 1;
            try {
                shakeLevelInt = Integer.parseInt(listPreference.getValue());
            } catch (Exception e) {

            }
            if (getResources() != null) {
                listPreference.setCurrentValue(getResources().getStringArray(R.array.f)[shakeLevelInt]);
            }

        } else if (key.equalsIgnoreCase(StringDecoder.decode(""))) {
            AnalyticsHelper.trackEventByName(getContext(),
                    StringDecoder.decode(""));
            // Stores the current time, in milliseconds since the epoch, under a decoded AppPrefs
            // key.
            AppPrefs.getInstance().setLongValue(StringDecoder.decode(""),new Date().getTime());
        } else if (key.equalsIgnoreCase(KEY_ENABLE_NOTIFICATION)) {
            // The event carries no value, so a subscriber has to read the setting itself.
            EventBus.getDefault().post(new ServiceToggleEvent());
        }
        if (key.equals(StringDecoder.decode(""))) {
            EventBus.getDefault().post(new SettingsResetEvent());

        }

    }

    @Override
    public void setDivider(Drawable divider) {
        // The argument is ignored: any requested divider becomes a transparent ColorDrawable
        // (colour 0), and the height override below forces 0, so no separators are drawn between
        // rows.
        super.setDivider(new ColorDrawable(0));
    }

    @Override
    public void setDividerHeight(int height) {
        super.setDividerHeight(0);
    }
}
