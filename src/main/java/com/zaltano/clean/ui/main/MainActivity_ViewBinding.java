package com.zaltano.clean.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.main.view.BottomNavigationBar;
import com.phone.optimizer.tool.cleaner.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.a2i, StringDecoder.decode(""), ViewPager.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.e8, StringDecoder.decode(""), BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.viewPager = null;
    target.bottomNavigationBar = null;
  }
}
