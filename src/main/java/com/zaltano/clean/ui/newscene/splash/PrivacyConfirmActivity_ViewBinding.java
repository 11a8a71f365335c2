package com.zaltano.clean.ui.newscene.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class PrivacyConfirmActivity_ViewBinding implements Unbinder {
    private PrivacyConfirmActivity target;

    private View openBtnView;
    private View adNoticeView;
    private View scanResultOpenBtnView;
    private View skipView;

    @UiThread
    public PrivacyConfirmActivity_ViewBinding(PrivacyConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyConfirmActivity_ViewBinding(final PrivacyConfirmActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.pm, StringDecoder.decode(""));
        target.openBtn = Utils.castView(view, R.id.pm, StringDecoder.decode(""), TextView.class);
        openBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.privacyLayout = Utils.findRequiredViewAsType(source, R.id.q_, StringDecoder.decode(""), LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bl, StringDecoder.decode(""));
        target.adNotice = Utils.castView(view, R.id.bl, StringDecoder.decode(""), TextView.class);
        adNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.uo, StringDecoder.decode(""));
        target.scanResultOpenBtn = Utils.castView(view, R.id.uo, StringDecoder.decode(""), TextView.class);
        scanResultOpenBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.es, StringDecoder.decode(""), AppCompatCheckBox.class);
        target.continueTip = Utils.findRequiredViewAsType(source, R.id.fl, StringDecoder.decode(""), TextView.class);
        view = Utils.findRequiredView(source, R.id.vs, StringDecoder.decode(""));
        target.skip = Utils.castView(view, R.id.vs, StringDecoder.decode(""), TextView.class);
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.junkSize = Utils.findRequiredViewAsType(source, R.id.mg, StringDecoder.decode(""), TextView.class);
        target.junkScanningView = Utils.findRequiredViewAsType(source, R.id.mf, StringDecoder.decode(""), LottieAnimationView.class);
        target.privacyConfirmLayout = Utils.findRequiredViewAsType(source, R.id.q9, StringDecoder.decode(""), ViewGroup.class);
        target.actStartScanningLayout = Utils.findRequiredViewAsType(source, R.id.af, StringDecoder.decode(""), ViewGroup.class);
        target.actStartScanResultLayout = Utils.findRequiredViewAsType(source, R.id.ag, StringDecoder.decode(""), ViewGroup.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.qi, StringDecoder.decode(""), ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.openBtn = null;
        target.privacyLayout = null;
        target.adNotice = null;
        target.scanResultOpenBtn = null;
        target.checkBox = null;
        target.continueTip = null;
        target.skip = null;
        target.junkSize = null;
        target.junkScanningView = null;
        target.privacyConfirmLayout = null;
        target.actStartScanningLayout = null;
        target.actStartScanResultLayout = null;
        target.progressbar = null;

        openBtnView.setOnClickListener(null);
        openBtnView = null;
        adNoticeView.setOnClickListener(null);
        adNoticeView = null;
        scanResultOpenBtnView.setOnClickListener(null);
        scanResultOpenBtnView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
