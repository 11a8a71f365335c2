package com.zaltano.clean.ui.main.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class HomeSettingsFragment_ViewBinding implements Unbinder {
  private HomeSettingsFragment target;

  @UiThread
  public HomeSettingsFragment_ViewBinding(HomeSettingsFragment target, View source) {
    this.target = target;

    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.bt, StringDecoder.decode(""), RelativeLayout.class);
    target.mRateUs = Utils.findRequiredViewAsType(source, R.id.sb, StringDecoder.decode(""), TextView.class);
    target.meDaysTitle = Utils.findRequiredViewAsType(source, R.id.p5, StringDecoder.decode(""), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mAdContainer = null;
    target.mRateUs = null;
    target.meDaysTitle = null;
  }
}
