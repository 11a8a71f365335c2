package com.zaltano.clean.ui.junkclean.holder;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.R;

public class JunkScanViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.icon)
  public ImageView mAppIcon;

  @BindView(R.id.title)
  public TextView mTitle;

  @BindView(com.phone.optimizer.tool.cleaner.R.id.a3a)
  public ImageView mYesImage;

  @BindView(com.phone.optimizer.tool.cleaner.R.id.rs)
  public ProgressBar mProgressBar;

  public JunkScanViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    int color = itemView.getContext().getResources().getColor(com.phone.optimizer.tool.cleaner.R.color.by);
    mYesImage.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

  }
}
