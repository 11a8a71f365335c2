package com.zaltano.clean.ui.featureguide.feature;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class FeatureGuideActivity_ViewBinding implements Unbinder {
  private FeatureGuideActivity target;

  private View sureView;

  @UiThread
  public FeatureGuideActivity_ViewBinding(FeatureGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatureGuideActivity_ViewBinding(final FeatureGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.ta, StringDecoder.decode(""), LinearLayout.class);
    target.mInfoContainer = Utils.findRequiredViewAsType(source, R.id.e1, StringDecoder.decode(""), RelativeLayout.class);
    target.mIcYes = Utils.findRequiredViewAsType(source, R.id.m0, StringDecoder.decode(""), LottieAnimationView.class);
    target.mScanResult = Utils.findRequiredViewAsType(source, R.id.w7, StringDecoder.decode(""), TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.a00, StringDecoder.decode(""), Toolbar.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.o8, StringDecoder.decode(""), LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.t8, StringDecoder.decode(""), RelativeLayout.class);
    target.ic_content = Utils.findRequiredViewAsType(source, R.id.ly, StringDecoder.decode(""), ImageView.class);
    target.ic_logo = Utils.findRequiredViewAsType(source, R.id.lz, StringDecoder.decode(""), ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.a1_, StringDecoder.decode(""), TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.a17, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.a18, StringDecoder.decode(""));
    this.sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mRootContainer = null;
    target.mInfoContainer = null;
    target.mIcYes = null;
    target.mScanResult = null;
    target.mToolbar = null;
    target.linContent = null;
    target.rlContent = null;
    target.ic_content = null;
    target.ic_logo = null;
    target.tvTitle = null;
    target.tvSubTitle = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
