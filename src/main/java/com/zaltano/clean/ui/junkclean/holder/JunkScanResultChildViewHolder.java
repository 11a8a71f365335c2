package com.zaltano.clean.ui.junkclean.holder;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltano.clean.ui.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.phone.optimizer.tool.cleaner.R;

public class JunkScanResultChildViewHolder extends CheckableChildViewHolder {

  @BindView(R.id.nm)
  public ImageView mJunkIcon;

  @BindView(R.id.nn)
  public TextView mJunkName;

  @BindView(R.id.nr)
  public TextView mJunkSize;

  @BindView(R.id.fj)
  public AppCompatCheckBox mCheckBox;

  /**
   * Child ViewHolder constructor.
   *
   * @param itemView The {@link View} being hosted in this ViewHolder
   */
  public JunkScanResultChildViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override
  public Checkable getCheckable() {
    return mCheckBox;
  }

}
