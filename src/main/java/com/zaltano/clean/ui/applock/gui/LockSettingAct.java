package com.zaltano.clean.ui.applock.gui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.applock.databases.prefrence.LockDelayListPreference;
import com.zaltano.clean.utils.PrefsHelper;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.phone.optimizer.tool.cleaner.R;

/** App lock settings: the lock delay, a new pattern, the security question. */
public class LockSettingAct extends _BackBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h7_activity_lock_setting);
        setSupportActionBar((Toolbar) findViewById(R.id.h7_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.h7_settings_container, new SettingsFragment()).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.h7_lock_settings, rootKey);
            LockDelayListPreference delay = findPreference("lock_delay");
            // the chosen delay is kept where the lock monitor and the preference's label read it
            delay.setValue(PrefsHelper.getInstance().getStringOrDefault(StringDecoder.decode("PAcMBTouABUbGTYODAZeVQ=="), StringDecoder.decode("AgEIBhFvPhse")));
            delay.setOnPreferenceChangeListener((preference, value) -> {
                PrefsHelper.getInstance().putString(StringDecoder.decode("PAcMBTouABUbGTYODAZeVQ=="), String.valueOf(value));
                delay.setCurrentValue(String.valueOf(value));
                return true;
            });
            Preference pattern = findPreference("change_pattern");
            pattern.setOnPreferenceClickListener(p -> {
                startActivity(new Intent(getContext(), LockReplacePasswordAct.class));
                return true;
            });
            Preference question = findPreference("security_question");
            question.setOnPreferenceClickListener(p -> {
                startActivity(new Intent(getContext(), LockUnlearnPasswordAct.class).putExtra(LockUnlearnPasswordAct.EXTRA_SET_ANSWER, true));
                return true;
            });
        }
    }
}
