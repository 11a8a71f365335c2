package com.zaltano.clean.ui.featureguide.feature;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class IntFeatureGuideActivity_ViewBinding implements Unbinder {
  private IntFeatureGuideActivity target;

  private View sureView;

  private View closeView;

  @UiThread
  public IntFeatureGuideActivity_ViewBinding(IntFeatureGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntFeatureGuideActivity_ViewBinding(final IntFeatureGuideActivity target, View source) {
    this.target = target;

    View view;
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.a17, StringDecoder.decode(""), TextView.class);
    target.rlApps = Utils.findRequiredViewAsType(source, R.id.t7, StringDecoder.decode(""), RecyclerView.class);
    target.laContent = Utils.findRequiredViewAsType(source, R.id.ly, StringDecoder.decode(""), LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.a18, StringDecoder.decode(""));
    target.tvSure = Utils.castView(view, R.id.a18, StringDecoder.decode(""), TextView.class);
    this.sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.a1_, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.g3, StringDecoder.decode(""));
    this.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntFeatureGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.tvSubTitle = null;
    target.rlApps = null;
    target.laContent = null;
    target.tvSure = null;
    target.tvTitle = null;

    sureView.setOnClickListener(null);
    sureView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
