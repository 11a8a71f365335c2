package com.zaltano.clean.ui.junkclean.holder;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltano.clean.ui.expandablerecyclerview.viewholders.GroupViewHolder;
import com.phone.optimizer.tool.cleaner.R;

public class JunkScanResultGroupViewHolder extends GroupViewHolder {


  @BindView(R.id.nt)
  public TextView mJunkTypeName;

  @BindView(R.id.nk)
  public TextView mJunkItemCount;

  @BindView(R.id.a0a)
  public TextView mTotalSize;

  @BindView(R.id.fj)
  public AppCompatCheckBox mCheckBox;

  @BindView(R.id.de)
  public ImageView mArrow;

  /**
   * Default constructor.
   *
   * @param itemView The {@link View} being hosted in this ViewHolder
   */
  public JunkScanResultGroupViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void expand() {
    animateExpand();
  }

  @Override
  public void collapse() {
    animateCollapse();
  }

  private void animateExpand() {

    RotateAnimation rotate = new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    rotate.setDuration(300);
    rotate.setFillAfter(true);
    mArrow.setAnimation(rotate);
  }

  private void animateCollapse() {

    RotateAnimation rotate = new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    rotate.setDuration(300);
    rotate.setFillAfter(true);
    mArrow.setAnimation(rotate);
  }
}
