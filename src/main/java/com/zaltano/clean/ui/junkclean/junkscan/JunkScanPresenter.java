package com.zaltano.clean.ui.junkclean.junkscan;

import com.zaltano.clean.ui.base.BasePresenter;

public interface JunkScanPresenter extends BasePresenter<JunkScanView> {
  void onStart();
  void stop();
}
