package com.zaltano.clean.ui.permissionguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class PermissionGuideDialog_ViewBinding implements Unbinder {
  private PermissionGuideDialog target;

  private View viewCancel;

  private View viewEnable;

  @UiThread
  public PermissionGuideDialog_ViewBinding(final PermissionGuideDialog target, View source) {
    this.target = target;

    View view;
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.ni, StringDecoder.decode(""), ImageView.class);
    target.tv_msg1 = Utils.findRequiredViewAsType(source, R.id.a1n, StringDecoder.decode(""), TextView.class);
    target.tv_msg2 = Utils.findRequiredViewAsType(source, R.id.a1o, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, com.tradplus.crosspro.R.id.btn_cancel, StringDecoder.decode(""));
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.eu, StringDecoder.decode(""));
    viewEnable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEnableClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.iv_top = null;
    target.tv_msg1 = null;
    target.tv_msg2 = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewEnable.setOnClickListener(null);
    viewEnable = null;
  }
}
