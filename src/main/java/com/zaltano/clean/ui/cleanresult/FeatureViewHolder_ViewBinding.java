package com.zaltano.clean.ui.cleanresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltano.clean.StringDecoder;

public class FeatureViewHolder_ViewBinding implements Unbinder {
    private FeatureViewHolder target;

    @UiThread
    public FeatureViewHolder_ViewBinding(FeatureViewHolder target, View source) {
        this.target = target;

        target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.icon, StringDecoder.decode(""), ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.phone.optimizer.tool.cleaner.R.id.a1_, StringDecoder.decode(""), TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, com.phone.optimizer.tool.cleaner.R.id.a0o, StringDecoder.decode(""), TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, com.phone.optimizer.tool.cleaner.R.id.a0k, StringDecoder.decode(""), TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FeatureViewHolder target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.mAppIcon = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvAction = null;
    }
}
