/*
 * Assigns and clears the three view fields of a NotificationCleanSettingViewHolder. The
 * constructor looks each one up in the source view by id and type, and unbind sets them all back
 * to null.
 */
package com.zaltano.clean.ui.notificationcleaner.notificationcleansetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class NotificationCleanSettingViewHolder_ViewBinding implements Unbinder {
    private NotificationCleanSettingViewHolder target;

    @UiThread
    public NotificationCleanSettingViewHolder_ViewBinding(NotificationCleanSettingViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // mismatched row layout fails at binding time.
        target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.cw, StringDecoder.decode(""), ImageView.class);
        target.mAppName = Utils.findRequiredViewAsType(source, R.id.d2, StringDecoder.decode(""), TextView.class);
        target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.yo, StringDecoder.decode(""), CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationCleanSettingViewHolder target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws, so each binding can be
            // released only once.
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        this.target = null;
        target.mAppIcon = null;
        target.mAppName = null;
        target.mSwitchCompat = null;
    }
}
