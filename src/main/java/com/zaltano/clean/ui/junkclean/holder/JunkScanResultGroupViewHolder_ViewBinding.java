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

public class JunkScanResultGroupViewHolder_ViewBinding implements Unbinder {
  private JunkScanResultGroupViewHolder target;

  @UiThread
  public JunkScanResultGroupViewHolder_ViewBinding(JunkScanResultGroupViewHolder target, View source) {
    this.target = target;

    target.mArrow = Utils.findRequiredViewAsType(source, R.id.de, StringDecoder.decode(""), ImageView.class);
    target.mJunkTypeName = Utils.findRequiredViewAsType(source, R.id.nt, StringDecoder.decode(""), TextView.class);
    target.mJunkItemCount = Utils.findRequiredViewAsType(source, R.id.nk, StringDecoder.decode(""), TextView.class);
    target.mTotalSize = Utils.findRequiredViewAsType(source, R.id.a0a, StringDecoder.decode(""), TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.fj, StringDecoder.decode(""), AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkScanResultGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mArrow = null;
    target.mJunkTypeName = null;
    target.mJunkItemCount = null;
    target.mTotalSize = null;
    target.mCheckBox = null;
  }
}
