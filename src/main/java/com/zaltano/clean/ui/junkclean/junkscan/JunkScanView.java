package com.zaltano.clean.ui.junkclean.junkscan;

import com.zaltano.clean.data.junk.base.JunkType;
import com.zaltano.clean.ui.base.BaseView;

public interface JunkScanView extends BaseView {
  void onScanComplete(JunkType type);

  void onAllScanComplete(long totalSize);

  void updateJunkSize(long totalSize);
}
