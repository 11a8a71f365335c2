package com.zaltano.clean.ui.cleanresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.R;

public class FeatureViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.icon)
    public ImageView mAppIcon;
    @BindView(com.phone.optimizer.tool.cleaner.R.id.a1_)
    public TextView tvTitle;
    @BindView(com.phone.optimizer.tool.cleaner.R.id.a0o)
    public TextView tvContent;
    @BindView(com.phone.optimizer.tool.cleaner.R.id.a0k)
    public TextView tvAction;

    public FeatureViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }
}
