package com.zaltano.clean.ui.notificationcleaner.notificationclean;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.legacy.preference.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltano.clean.StringDecoder;

public class NotificationCleanerActivity_ViewBinding implements Unbinder {
    private NotificationCleanerActivity target;

    private View cleanBtnView;

    @UiThread
    public NotificationCleanerActivity_ViewBinding(NotificationCleanerActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NotificationCleanerActivity_ViewBinding(NotificationCleanerActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, StringDecoder.decode(""), RecyclerView.class);
        View view = Utils.findRequiredView(source, com.phone.optimizer.tool.cleaner.R.id.fq, StringDecoder.decode(""));
        target.mCleanBtn = Utils.castView(view, com.phone.optimizer.tool.cleaner.R.id.fq, StringDecoder.decode(""), Button.class);
        cleanBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCleanBtnClick(clicked);
            }
        });
        target.mAdContainer = Utils.findRequiredViewAsType(source, com.phone.optimizer.tool.cleaner.R.id.pv, StringDecoder.decode(""), RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, com.phone.optimizer.tool.cleaner.R.id.a00, StringDecoder.decode(""), Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationCleanerActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.mRecyclerView = null;
        target.mCleanBtn = null;
        target.mAdContainer = null;
        target.mToolbar = null;

        cleanBtnView.setOnClickListener(null);
        cleanBtnView = null;
    }
}
