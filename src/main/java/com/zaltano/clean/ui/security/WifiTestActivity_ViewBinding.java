package com.zaltano.clean.ui.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class WifiTestActivity_ViewBinding implements Unbinder {

    private WifiTestActivity target;

    @UiThread
    public WifiTestActivity_ViewBinding(WifiTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiTestActivity_ViewBinding(WifiTestActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(
                source,
                R.id.a00,
                StringDecoder.decode(""),
                Toolbar.class
                );
        target.ivWifiStatus = Utils.findRequiredViewAsType(
                source,
                R.id.na,
                StringDecoder.decode(""),
                ImageView.class
                );
        target.laWifiStatus = Utils.findRequiredViewAsType(
                source,
                R.id.nv,
                StringDecoder.decode(""),
                LottieAnimationView.class
                );
        target.tvWifiStatus = Utils.findRequiredViewAsType(
                source,
                R.id.a1e,
                StringDecoder.decode(""),
                TextView.class
                );
        target.tvNetName = Utils.findRequiredViewAsType(
                source,
                R.id.a0z,
                StringDecoder.decode(""),
                TextView.class
                );
        target.tvNetType = Utils.findRequiredViewAsType(
                source,
                R.id.a11,
                StringDecoder.decode(""),
                TextView.class
                );
        target.tvNetSpeed = Utils.findRequiredViewAsType(
                source,
                R.id.a10,
                StringDecoder.decode(""),
                TextView.class
                );
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiTestActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException(
                    StringDecoder.decode("")
            );
        }
        this.target = null;

        target.mToolbar = null;
        target.ivWifiStatus = null;
        target.laWifiStatus = null;
        target.tvWifiStatus = null;
        target.tvNetName = null;
        target.tvNetType = null;
        target.tvNetSpeed = null;
    }
}
