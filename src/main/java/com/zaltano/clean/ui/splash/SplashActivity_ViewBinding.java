package com.zaltano.clean.ui.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.appName = Utils.findRequiredViewAsType(source, R.id.d2, StringDecoder.decode(""), TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.rz, StringDecoder.decode(""), ProgressBar.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.xw, StringDecoder.decode(""), LottieAnimationView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.tb, StringDecoder.decode(""), ViewGroup.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.dv, StringDecoder.decode(""), ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.appName = null;
    target.progressbar = null;
    target.lottieAnimationView = null;
    target.rootLayout = null;
    target.bgImage = null;
  }
}
