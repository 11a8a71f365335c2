package com.zaltano.clean.ui.notificationcleaner.notificationclean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class JunkNotificationViewHolder_ViewBinding implements Unbinder {
    private JunkNotificationViewHolder target;

    @UiThread
    public JunkNotificationViewHolder_ViewBinding(JunkNotificationViewHolder target, View source) {
        this.target = target;

        target.mNotificationIcon = Utils.findRequiredViewAsType(source, R.id.qt, StringDecoder.decode(""), ImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.r0, StringDecoder.decode(""), TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.qp, StringDecoder.decode(""), TextView.class);
        target.mNotificationTime = Utils.findRequiredViewAsType(source, R.id.qz, StringDecoder.decode(""), TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JunkNotificationViewHolder target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.mNotificationIcon = null;
        target.mTitleView = null;
        target.mContentView = null;
        target.mNotificationTime = null;
    }
}
