package com.zaltano.clean.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;
    private View viewHolder;
    private View viewHolder2;
    private View viewHolder3;
    private View viewHolder4;
    private View viewHolder5;
    private View viewHolder6;
    private View viewHolder7;
    private View viewHolder8;
    private View viewHolder9;
    private View viewHolder10;
    private View viewHolder11;
    private View viewHolder12;
    private View viewHolder13;
    private View viewHolder14;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment argument, View rootView) {
        this.target = argument;
        argument.mainAnim = Utils.findRequiredViewAsType(rootView, R.id.ow, StringDecoder.decode(""), LottieAnimationView.class);
        argument.tvRamPercent = Utils.findRequiredViewAsType(rootView, R.id.a1p, StringDecoder.decode(""), TextView.class);
        argument.tvRamTip = Utils.findRequiredViewAsType(rootView, R.id.a1q, StringDecoder.decode(""), TextView.class);
        argument.tvStoragePercent = Utils.findRequiredViewAsType(rootView, R.id.a1t, StringDecoder.decode(""), TextView.class);
        argument.tvStorageTip = Utils.findRequiredViewAsType(rootView, R.id.a1u, StringDecoder.decode(""), TextView.class);
        View viewHolderRef = Utils.findRequiredView(rootView, R.id.wu, StringDecoder.decode(""));
        argument.security = Utils.castView(viewHolderRef, R.id.wu, StringDecoder.decode(""), TextView.class);
        this.viewHolder = viewHolderRef;
        viewHolderRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View itemView) {
                argument.onItemClick(itemView);
            }
        });
        argument.mAdContainer = Utils.findRequiredViewAsType(rootView, R.id.bu, StringDecoder.decode(""), ViewGroup.class);
        argument.homeClean = Utils.findRequiredViewAsType(rootView, R.id.l2, StringDecoder.decode(""), TextView.class);
        View viewHolderRef2 = Utils.findRequiredView(rootView, R.id.aw, StringDecoder.decode(""));
        argument.homeCooler = Utils.castView(viewHolderRef2, R.id.aw, StringDecoder.decode(""), TextView.class);
        this.viewHolder2 = viewHolderRef2;
        viewHolderRef2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View itemView) {
                argument.onItemClick(itemView);
            }
        });
        View viewHolderRef3 = Utils.findRequiredView(rootView, R.id.az, StringDecoder.decode(""));
        argument.homeJunkClean = Utils.castView(viewHolderRef3, R.id.az, StringDecoder.decode(""), TextView.class);
        this.viewHolder3 = viewHolderRef3;
        viewHolderRef3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View itemView) {
                argument.onItemClick(itemView);
            }
        });
        View viewHolderRef4 = Utils.findRequiredView(rootView, R.id.aj, StringDecoder.decode(""));
        argument.homeAppLock = Utils.castView(viewHolderRef4, R.id.aj, StringDecoder.decode(""), TextView.class);
        this.viewHolder4 = viewHolderRef4;
        viewHolderRef4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View itemView) {
                argument.onItemClick(itemView);
            }
        });
        View viewHolderRef5 = Utils.findRequiredView(rootView, R.id.at, StringDecoder.decode(""));
        argument.homeClipboard = Utils.castView(viewHolderRef5, R.id.at, StringDecoder.decode(""), TextView.class);
        this.viewHolder5 = viewHolderRef5;
        viewHolderRef5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View itemView) {
                argument.onItemClick(itemView);
            }
        });
        View viewHolderRef6 = Utils.findRequiredView(rootView, R.id.b9, StringDecoder.decode(""));
        argument.homeSaver = Utils.castView(viewHolderRef6, R.id.b9, StringDecoder.decode(""), TextView.class);
        this.viewHolder6 = viewHolderRef6;
        viewHolderRef6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View itemView) {
                argument.onItemClick(itemView);
            }
        });
        View viewHolderRef7 = Utils.findRequiredView(rootView, R.id.ak, StringDecoder.decode(""));
        argument.homeAppManager = Utils.castView(viewHolderRef7, R.id.ak, StringDecoder.decode(""), TextView.class);
        this.viewHolder7 = viewHolderRef7;
        viewHolderRef7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View itemView) {
                argument.onItemClick(itemView);
            }
        });
        View viewHolderRef8 = Utils.findRequiredView(rootView, R.id.b0, StringDecoder.decode(""));
        argument.homeLargeFile = Utils.castView(viewHolderRef8, R.id.b0, StringDecoder.decode(""), TextView.class);
        this.viewHolder8 = viewHolderRef8;
        viewHolderRef8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View itemView) {
                argument.onItemClick(itemView);
            }
        });
        View viewHolderRef9 = Utils.findRequiredView(rootView, R.id.b8, StringDecoder.decode(""));
        argument.safePhoto = Utils.castView(viewHolderRef9, R.id.b8, StringDecoder.decode(""), TextView.class);
        this.viewHolder9 = viewHolderRef9;
        viewHolderRef9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View itemView) {
                argument.onItemClick(itemView);
            }
        });
        argument.homeDaysRemind = Utils.findRequiredViewAsType(rootView, R.id.l3, StringDecoder.decode(""), TextView.class);
        this.viewHolder10 = Utils.findRequiredView(rootView, R.id.as, StringDecoder.decode(""));
        this.viewHolder10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View itemView) {
                argument.onItemClick(itemView);
            }
        });
        this.viewHolder11 = Utils.findRequiredView(rootView, R.id.b6, StringDecoder.decode(""));
        this.viewHolder11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View itemView) {
                argument.onItemClick(itemView);
            }
        });
        this.viewHolder12 = Utils.findRequiredView(rootView, R.id.be, StringDecoder.decode(""));
        this.viewHolder12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View itemView) {
                argument.onItemClick(itemView);
            }
        });
        this.viewHolder13 = Utils.findRequiredView(rootView, R.id.ai, StringDecoder.decode(""));
        this.viewHolder13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View itemView) {
                argument.onItemClick(itemView);
            }
        });
        this.viewHolder14 = Utils.findRequiredView(rootView, R.id.bb, StringDecoder.decode(""));
        this.viewHolder14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View itemView) {
                argument.onItemClick(itemView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment homeFragment = this.target;
        if (homeFragment == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        this.target = null;
        homeFragment.mainAnim = null;
        homeFragment.tvRamPercent = null;
        homeFragment.tvRamTip = null;
        homeFragment.tvStoragePercent = null;
        homeFragment.tvStorageTip = null;
        homeFragment.security = null;
        homeFragment.mAdContainer = null;
        homeFragment.homeClean = null;
        homeFragment.homeCooler = null;
        homeFragment.homeJunkClean = null;
        homeFragment.homeAppLock = null;
        homeFragment.homeClipboard = null;
        homeFragment.homeSaver = null;
        homeFragment.homeAppManager = null;
        homeFragment.homeLargeFile = null;
        homeFragment.safePhoto = null;
        homeFragment.homeDaysRemind = null;
        this.viewHolder.setOnClickListener(null);
        this.viewHolder = null;
        this.viewHolder2.setOnClickListener(null);
        this.viewHolder2 = null;
        this.viewHolder3.setOnClickListener(null);
        this.viewHolder3 = null;
        this.viewHolder4.setOnClickListener(null);
        this.viewHolder4 = null;
        this.viewHolder5.setOnClickListener(null);
        this.viewHolder5 = null;
        this.viewHolder6.setOnClickListener(null);
        this.viewHolder6 = null;
        this.viewHolder7.setOnClickListener(null);
        this.viewHolder7 = null;
        this.viewHolder8.setOnClickListener(null);
        this.viewHolder8 = null;
        this.viewHolder9.setOnClickListener(null);
        this.viewHolder9 = null;
        this.viewHolder10.setOnClickListener(null);
        this.viewHolder10 = null;
        this.viewHolder11.setOnClickListener(null);
        this.viewHolder11 = null;
        this.viewHolder12.setOnClickListener(null);
        this.viewHolder12 = null;
        this.viewHolder13.setOnClickListener(null);
        this.viewHolder13 = null;
        this.viewHolder14.setOnClickListener(null);
        this.viewHolder14 = null;
    }
}
