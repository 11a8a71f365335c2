/*
 * List preference that on every bind hides its arrow and shows the value read through PrefsHelper
 * under a decoded key, falling back to a decoded default when nothing is stored.
 */
package com.zaltano.clean.ui.applock.databases.prefrence;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.utils.PrefsHelper;

public class LockDelayListPreference extends AdvancedListPreference {
  public LockDelayListPreference(Context context) {
    super(context);
  }

  public LockDelayListPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LockDelayListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public LockDelayListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder viewHolder) {
    super.onBindViewHolder(viewHolder);
    setVisibilityOfArrow(false);
    // Runs after super binds, so the views exist. The default is the same constant
    // AdvancedListPreference swaps for a string resource, so an unset value shows that resource.
    setCurrentValue(PrefsHelper.getInstance().getStringOrDefault(StringDecoder.decode("PAcMBTouABUbGTYODAZeVQ=="), StringDecoder.decode("AgEIBhFvPhse")));
  }
}
