package com.zaltano.clean.ui.junkclean.junkscan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class JunkScanFragment_ViewBinding implements Unbinder {
  private JunkScanFragment target;

  @UiThread
  public JunkScanFragment_ViewBinding(JunkScanFragment target, View source) {
    this.target = target;

    target.mJunkSizeTextView = Utils.findRequiredViewAsType(source, R.id.nr, StringDecoder.decode(""), TextView.class);
    target.mJunkSizeUnitTextView = Utils.findRequiredViewAsType(source, R.id.ns, StringDecoder.decode(""), TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, StringDecoder.decode(""), RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkScanFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mJunkSizeTextView = null;
    target.mJunkSizeUnitTextView = null;
    target.mRecyclerView = null;
  }
}
