/*
 * Connects SecurityResultActivity's six bound view fields to views found by id under a source
 * view, and clears them again on unbind. Each lookup uses findRequiredViewAsType, which throws
 * when the id is missing or the view has another type, so a layout that lacks any of these views
 * fails at bind time rather than later.
 */
package com.zaltano.clean.ui.security;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.phone.optimizer.tool.cleaner.R;

public class SecurityResultActivity_ViewBinding implements Unbinder {
    private SecurityResultActivity target;

    @UiThread
    public SecurityResultActivity_ViewBinding(SecurityResultActivity target) {
        // With no explicit source, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityResultActivity_ViewBinding(SecurityResultActivity target, View source) {
        this.target = target;

        target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.ta, com.zaltano.clean.StringDecoder.decode(""), ViewGroup.class);
        target.mScanResult = Utils.findRequiredViewAsType(source, R.id.w7, com.zaltano.clean.StringDecoder.decode(""), TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.a00, com.zaltano.clean.StringDecoder.decode(""), Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, com.zaltano.clean.StringDecoder.decode(""), RecyclerView.class);
        target.mIcYes = Utils.findRequiredViewAsType(source, R.id.m0, com.zaltano.clean.StringDecoder.decode(""), LottieAnimationView.class);
        target.resultLayout = Utils.findRequiredViewAsType(source, R.id.su, com.zaltano.clean.StringDecoder.decode(""), ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecurityResultActivity target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException(com.zaltano.clean.StringDecoder.decode(""));
        this.target = null;

        // Nulling every field lets the activity drop its view references after unbind.
        target.mRootContainer = null;
        target.mScanResult = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mIcYes = null;
        target.resultLayout = null;
    }
}
