package com.zaltano.clean.ui.widgets.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;

import com.phone.optimizer.tool.cleaner.R;
import com.zaltano.clean.ui.applock.databases.prefrence.AdvancedListPreference;

/** The shake-to-boost level: shows the name (R.array.f) of the level its value indexes. */
public class ShakeLevelListPreference extends AdvancedListPreference {
    public ShakeLevelListPreference(Context context) {
        super(context);
    }

    public ShakeLevelListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder viewHolder) {
        super.onBindViewHolder(viewHolder);
        setVisibilityOfArrow(false);
        int level = 1;
        try {
            level = Integer.parseInt(getValue());
        } catch (Exception ignored) {
        }
        setCurrentValue(getContext().getResources().getStringArray(R.array.f)[level]);
    }
}
