package com.zaltano.clean.ui.junkclean.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class JunkScanResultChildViewHolder_ViewBinding implements Unbinder {
  private JunkScanResultChildViewHolder target;

  @UiThread
  public JunkScanResultChildViewHolder_ViewBinding(JunkScanResultChildViewHolder target, View source) {
    this.target = target;

    target.mJunkIcon = Utils.findRequiredViewAsType(source, R.id.nm, StringDecoder.decode(""), ImageView.class);
    target.mJunkName = Utils.findRequiredViewAsType(source, R.id.nn, StringDecoder.decode(""), TextView.class);
    target.mJunkSize = Utils.findRequiredViewAsType(source, R.id.nr, StringDecoder.decode(""), TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.fj, StringDecoder.decode(""), AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkScanResultChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mJunkIcon = null;
    target.mJunkName = null;
    target.mJunkSize = null;
    target.mCheckBox = null;
  }
}
