package com.zaltano.clean.ui.junkclean.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltano.clean.StringDecoder;

public class JunkScanViewHolder_ViewBinding implements Unbinder {
  private JunkScanViewHolder target;

  @UiThread
  public JunkScanViewHolder_ViewBinding(JunkScanViewHolder target, View source) {
    this.target = target;

    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.icon, StringDecoder.decode(""), ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, StringDecoder.decode(""), TextView.class);
    target.mYesImage = Utils.findRequiredViewAsType(source, com.phone.optimizer.tool.cleaner.R.id.a3a, StringDecoder.decode(""), ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, com.phone.optimizer.tool.cleaner.R.id.rs, StringDecoder.decode(""), ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkScanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mAppIcon = null;
    target.mTitle = null;
    target.mYesImage = null;
    target.mProgressBar = null;
  }
}
