/*
 * List preference whose row gets an extra widget layout holding a text view and an image view. The
 * views are looked up on each bind, and both setters write into them; before the first bind the
 * references are null and the setters do nothing.
 */
package com.zaltano.clean.ui.applock.databases.prefrence;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class AdvancedListPreference extends ListPreference {

  protected TextView currentValueText;
  protected ImageView arrowView;

  public AdvancedListPreference(Context context) {
    super(context);
    init();
  }

  public AdvancedListPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AdvancedListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public AdvancedListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    // Every constructor ends here, so all four entry points use the same widget layout.
    setWidgetLayoutResource(R.layout.fh);
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder viewHolder) {
    super.onBindViewHolder(viewHolder);
    currentValueText = (TextView) viewHolder.itemView.findViewById(R.id.a2c);
    arrowView = (ImageView) viewHolder.itemView.findViewById(R.id.de);
  }

  public void setCurrentValue(String currentValue){
	  if (currentValueText != null) {
		  // A value equal to the decoded constant is shown as a string resource; any other value
		  // is shown as is. A null currentValue throws here.
		  if(currentValue.equals(StringDecoder.decode("AgEIBhFvPhse"))){
			  currentValueText.setText(currentValueText.getContext().getString(R.string.ob));
		  }else{
			  currentValueText.setText(currentValue);
		  }
    }
  }

  public void setVisibilityOfArrow(boolean visible) {
    if (arrowView != null) {
      arrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }
}
