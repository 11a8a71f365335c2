/*
 * Binds CleanGuideActivity's views for ButterKnife. It looks up the allow button and the close
 * view in the given root, sends debounced clicks on the close view to onCloseClick, and unbind
 * clears both references and the listener. The one-argument constructor uses the window's decor
 * view as the root.
 */
package com.zaltano.clean.ui.permissionguide;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class CleanGuideActivity_ViewBinding implements Unbinder {
  private CleanGuideActivity target;

  /**
   * Kept so that unbind can remove the listener attached in the constructor.
   */
  private View view7f0a00fb;

  @UiThread
  public CleanGuideActivity_ViewBinding(CleanGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanGuideActivity_ViewBinding(final CleanGuideActivity target, View source) {
    this.target = target;

    View view;
    target.allowBtn = Utils.findRequiredViewAsType(source, R.id.eu, StringDecoder.decode(""), Button.class);
    view = Utils.findRequiredView(source, R.id.g3, StringDecoder.decode(""));
    view7f0a00fb = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onCloseClick once.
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
    CleanGuideActivity target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.allowBtn = null;

    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
  }
}
