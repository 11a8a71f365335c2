/*
 * Binds each view field of AppInfoViewHolder to the view with the matching id under the given
 * root, and clears those fields again in unbind. The constructor fills all six fields at once on
 * the UI thread. unbind works once per binding, because it drops the stored target and a second
 * call then throws IllegalStateException.
 */
package com.zaltano.clean.ui.appmanager.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class AppInfoViewHolder_ViewBinding implements Unbinder {
    private AppInfoViewHolder target;

    @UiThread
    public AppInfoViewHolder_ViewBinding(AppInfoViewHolder target, View source) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws right here if the id is absent under source
        // or the view has another type, so a layout mismatch fails when the holder is built.
        target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.cw, StringDecoder.decode(""),
                ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.d2, StringDecoder.decode(""),
                TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.cv, StringDecoder.decode(""),
                TextView.class);
        target.mSize = Utils.findRequiredViewAsType(source, R.id.d7, StringDecoder.decode(""),
                TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.rs, StringDecoder.decode(""),
                ProgressBar.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.d6, StringDecoder.decode(""),
                AppCompatCheckBox.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        // The target is cleared before the fields, so a repeated unbind reaches the null check
        // above.
        this.target = null;

        // Nulling every field lets the holder stop referencing views of a layout that may be gone.
        target.mAppIcon = null;
        target.mTitle = null;
        target.mDate = null;
        target.mSize = null;
        target.mProgressBar = null;
        target.checkBox = null;
    }
}
