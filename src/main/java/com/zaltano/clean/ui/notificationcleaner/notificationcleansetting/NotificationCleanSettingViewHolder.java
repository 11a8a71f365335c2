/*
 * Holds one row's icon, name and check box; ButterKnife.bind fills the three annotated fields from
 * the row view when the holder is constructed, and the adapter reads them directly.
 */
package com.zaltano.clean.ui.notificationcleaner.notificationcleansetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.phone.optimizer.tool.cleaner.R;

class NotificationCleanSettingViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cw)
    public ImageView mAppIcon;
    @BindView(R.id.d2)
    public TextView mAppName;
    @BindView(R.id.yo)
    public CheckBox mSwitchCompat;

    public NotificationCleanSettingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
