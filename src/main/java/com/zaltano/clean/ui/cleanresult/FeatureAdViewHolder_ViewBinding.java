/*
 * Connects FeatureAdViewHolder's mAdContainer to the view with id R.id.o9 in a source view, and
 * unbind clears it again.
 */
package com.zaltano.clean.ui.cleanresult;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class FeatureAdViewHolder_ViewBinding implements Unbinder {
  private FeatureAdViewHolder target;

  @UiThread
  public FeatureAdViewHolder_ViewBinding(FeatureAdViewHolder target, View source) {
    this.target = target;

    // Throws if R.id.o9 is missing or is not a LinearLayout.
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.o9, StringDecoder.decode(""), LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mAdContainer = null;
  }
}
