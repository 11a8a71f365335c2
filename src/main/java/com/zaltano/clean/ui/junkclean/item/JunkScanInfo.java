package com.zaltano.clean.ui.junkclean.item;

import com.zaltano.clean.data.junk.base.JunkType;

public class JunkScanInfo {
  public final JunkType type;
  public final int titleRes;
  public final int iconRes;
  public boolean scanned;


  public JunkScanInfo(JunkType type,int titleRes,int iconRes) {
    this.type = type;
    this.titleRes = titleRes;
    this.iconRes = iconRes;
    scanned = false;
  }
}
