package com.zaltano.clean.ui.appmanager;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class ManageAppsActivity_ViewBinding implements Unbinder {
    private ManageAppsActivity target;

    @UiThread
    public ManageAppsActivity_ViewBinding(ManageAppsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageAppsActivity_ViewBinding(ManageAppsActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.a00, StringDecoder.decode(""), Toolbar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.rs, StringDecoder.decode(""), ProgressBar.class);
        target.unInstallBtn = Utils.findRequiredView(source, R.id.a22, StringDecoder.decode(""));
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.pv, StringDecoder.decode(""), RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageAppsActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.mToolbar = null;
        target.progressBar = null;
        target.unInstallBtn = null;
        target.mAdContainer = null;
    }
}
