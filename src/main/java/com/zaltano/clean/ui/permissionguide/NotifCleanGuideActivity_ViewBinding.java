/*
 * Binds NotifCleanGuideActivity's four ButterKnife fields to views in the given root, and
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. No click
 * listeners are attached here; the activity wires allowBtn itself after binding. unbind nulls all
 * four fields, and the one-argument constructor binds against the window's decor view.
 */
package com.zaltano.clean.ui.permissionguide;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class NotifCleanGuideActivity_ViewBinding implements Unbinder {
  private NotifCleanGuideActivity target;

  @UiThread
  public NotifCleanGuideActivity_ViewBinding(NotifCleanGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifCleanGuideActivity_ViewBinding(NotifCleanGuideActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.a00, StringDecoder.decode(""), Toolbar.class);
    target.allowBtn = Utils.findRequiredViewAsType(source, R.id.eu, StringDecoder.decode(""), Button.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.qs, StringDecoder.decode(""), LottieAnimationView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.a13, StringDecoder.decode(""), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifCleanGuideActivity target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    // Clearing these fields drops the activity's references to its views once the binding is
    // released.
    target.toolbar = null;
    target.allowBtn = null;
    target.animationView = null;
    target.tvResult = null;
  }
}
