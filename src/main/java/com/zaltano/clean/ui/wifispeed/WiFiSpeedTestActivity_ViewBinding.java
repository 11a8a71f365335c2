/*
 * Binds WiFiSpeedTestActivity's views in Butter Knife style. The constructor looks up seven
 * required views by id and casts each to its field's type. It also attaches debounced click
 * listeners on R.id.nj and R.id.n_ that forward to target.onClick. unbind clears those fields and
 * removes both listeners. The one-argument constructor uses the window's decor view as the search
 * root.
 */
package com.zaltano.clean.ui.wifispeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class WiFiSpeedTestActivity_ViewBinding implements Unbinder {
  private WiFiSpeedTestActivity target;

  /**
   * Keeps the R.id.nj view so unbind can remove its listener. The following field does the same
   * for R.id.n_.
   */
  private View view2131362332;

  private View view2131362322;

  @UiThread
  public WiFiSpeedTestActivity_ViewBinding(WiFiSpeedTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WiFiSpeedTestActivity_ViewBinding(final WiFiSpeedTestActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is missing from source or the view has a different
    // type, with the decoded string in the error.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.bj, StringDecoder.decode(""), LinearLayout.class);
    target.ivWifiStatus = Utils.findRequiredViewAsType(source, R.id.na, StringDecoder.decode(""), ImageView.class);
    target.laWifiStatus = Utils.findRequiredViewAsType(source, R.id.nv, StringDecoder.decode(""), LottieAnimationView.class);
    target.tvWifiStatus = Utils.findRequiredViewAsType(source, R.id.a1e, StringDecoder.decode(""), TextView.class);
    target.tvNetName = Utils.findRequiredViewAsType(source, R.id.a0z, StringDecoder.decode(""), TextView.class);
    target.tvNetType = Utils.findRequiredViewAsType(source, R.id.a11, StringDecoder.decode(""), TextView.class);
    target.tvNetSpeed = Utils.findRequiredViewAsType(source, R.id.a10, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.nj, StringDecoder.decode(""));
    view2131362332 = view;
    // The debouncing listener drops rapid repeated clicks. onClick then branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.n_, StringDecoder.decode(""));
    view2131362322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WiFiSpeedTestActivity target = this.target;
    // Because target is nulled right after this check, calling unbind twice throws.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.adContainer = null;
    target.ivWifiStatus = null;
    target.laWifiStatus = null;
    target.tvWifiStatus = null;
    target.tvNetName = null;
    target.tvNetType = null;
    target.tvNetSpeed = null;

    view2131362332.setOnClickListener(null);
    view2131362332 = null;
    view2131362322.setOnClickListener(null);
    view2131362322 = null;
  }
}
