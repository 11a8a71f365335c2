package com.zaltano.clean.ui.notificationcleaner.notificationclean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.phone.optimizer.tool.cleaner.R;

class JunkNotificationViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.qt)
    public ImageView mNotificationIcon;
    @BindView(R.id.r0)
    public TextView mTitleView;
    @BindView(R.id.qp)
    public TextView mContentView;
    @BindView(R.id.qz)
    public TextView mNotificationTime;
    public View rowView;

    public JunkNotificationViewHolder(View itemView) {
        super(itemView);
        this.rowView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
