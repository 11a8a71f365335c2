package com.zaltano.clean.ui.junkclean.item;

import com.zaltano.clean.data.junk.base.JunkItem;
import com.zaltano.clean.ui.expandablecheckrecyclerview.models.MultiCheckExpandableGroup;

import java.util.List;

public class MultiCheckJunkScanResultItem extends MultiCheckExpandableGroup {
  /**
   * 展开栏是否被勾选
   */
  public boolean checked = false;

  public final List<JunkItem> junkInfos;

  /**
   * 是否全选
   */
  public boolean isAllChecked() {
    for (JunkItem junkInfo : junkInfos) {
      if (junkInfo != null && !junkInfo.isChecked()) {
        return false;
      }
    }
    return true;
  }

  public MultiCheckJunkScanResultItem(
      String title, List<JunkItem> junkInfos) {
    super(title, junkInfos);
    this.junkInfos = junkInfos;
  }

  /**
   * 获取总大小
   */
  public long getTotalSize() {
    long totalSize = 0;
    for (JunkItem junkInfo : junkInfos) {
      if (junkInfo != null) {
        totalSize += junkInfo.getSize();
      }
    }
    return totalSize;
  }

  /**
   * @return true: 已勾选, false: 没有勾选
   */
  public boolean isChecked() {
    return checked;
  }

  /**
   * @param isChecked 是否勾选
   */
  public void setChecked(boolean isChecked) {
    checked = isChecked;
  }
}
