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

public class PermissionGuideActivity_ViewBinding implements Unbinder {
  private PermissionGuideActivity target;

  private View viewEnable;

  private View viewCancel;

  @UiThread
  public PermissionGuideActivity_ViewBinding(PermissionGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionGuideActivity_ViewBinding(final PermissionGuideActivity target, View source) {
    this.target = target;

    View view;
    target.tv_topMsg1 = Utils.findRequiredViewAsType(source, R.id.a1y, StringDecoder.decode(""), TextView.class);
    target.tv_topMsg2 = Utils.findRequiredViewAsType(source, R.id.a1z, StringDecoder.decode(""), TextView.class);
    target.tv_bottomMsg1 = Utils.findRequiredViewAsType(source, R.id.a1f, StringDecoder.decode(""), TextView.class);
    target.tv_bottomMsg2 = Utils.findRequiredViewAsType(source, R.id.a1g, StringDecoder.decode(""), TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.ni, StringDecoder.decode(""), ImageView.class);
    target.iv_center = Utils.findRequiredViewAsType(source, R.id.nc, StringDecoder.decode(""), ImageView.class);
    view = Utils.findRequiredView(source, R.id.eu, StringDecoder.decode(""));
    viewEnable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEnableClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.tradplus.crosspro.R.id.btn_cancel, StringDecoder.decode(""));
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.tv_topMsg1 = null;
    target.tv_topMsg2 = null;
    target.tv_bottomMsg1 = null;
    target.tv_bottomMsg2 = null;
    target.iv_top = null;
    target.iv_center = null;

    viewEnable.setOnClickListener(null);
    viewEnable = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
