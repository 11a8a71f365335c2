/*
 * Connects DoneResultActivity's view fields to views found by id in a source view, and routes
 * clicks on R.id.g3 to the activity's onClick. unbind reverses this: it clears the fields and
 * removes the click listener. The one-argument constructor uses the window's decor view as the
 * source.
 */
package com.zaltano.clean.ui.cleanresult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class DoneResultActivity_ViewBinding implements Unbinder {
  private DoneResultActivity target;
  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view7f0a00fb;

  @UiThread
  public DoneResultActivity_ViewBinding(DoneResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoneResultActivity_ViewBinding(final DoneResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type, so the
    // layout must contain all six views.
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.ta, StringDecoder.decode(""), LinearLayout.class);
    target.mInfoContainer = Utils.findRequiredViewAsType(source, R.id.e1, StringDecoder.decode(""), RelativeLayout.class);
    target.mIcYes = Utils.findRequiredViewAsType(source, R.id.m0, StringDecoder.decode(""), LottieAnimationView.class);
    target.mScanResult = Utils.findRequiredViewAsType(source, R.id.w7, StringDecoder.decode(""), TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.a00, StringDecoder.decode(""), Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, StringDecoder.decode(""), RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.g3, StringDecoder.decode(""));
    view7f0a00fb = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before the current
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if called twice, since target is already null. Clearing the fields and the listener
    // leaves no path from the views back to the activity.
    DoneResultActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mRootContainer = null;
    target.mInfoContainer = null;
    target.mIcYes = null;
    target.mScanResult = null;
    target.mToolbar = null;
    target.mRecyclerView = null;

    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
  }
}
