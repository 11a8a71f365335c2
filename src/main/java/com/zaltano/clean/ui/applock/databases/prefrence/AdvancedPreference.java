/*
 * Plain preference using the same widget layout as the list variant, with setters for a value text
 * and an arrow image. Views are fetched on each bind, so setValue and setVisibilityOfArrow only
 * take effect once the row has been bound.
 */
package com.zaltano.clean.ui.applock.databases.prefrence;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.phone.optimizer.tool.cleaner.R;

public class AdvancedPreference extends Preference {

  protected TextView valueText;
  protected ImageView arrowView;

  public AdvancedPreference(Context context) {
    // The shorter constructors chain down to the four-argument one, the two shortest defaulting to
    // the preferenceStyle attribute.
    this(context, null);
  }

  public AdvancedPreference(Context context, AttributeSet attrs) {
    this(context, attrs, androidx.legacy.preference.R.attr.preferenceStyle);
  }

  public AdvancedPreference(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, defStyle);
  }

  public AdvancedPreference(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    setWidgetLayoutResource(R.layout.fh);
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    valueText = (TextView) holder.itemView.findViewById(R.id.a2c);
    arrowView = (ImageView) holder.itemView.findViewById(R.id.de);
  }

  public void setValue(String value) {
    if (valueText != null) {
      valueText.setText(value);
    }
  }

  public void setVisibilityOfArrow(boolean visible) {
    if (arrowView != null) {
      // GONE rather than INVISIBLE releases the arrow's space in the row.
      arrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }
}
