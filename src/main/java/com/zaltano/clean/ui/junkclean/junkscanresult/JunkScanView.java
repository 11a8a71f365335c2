package com.zaltano.clean.ui.junkclean.junkscanresult;

import com.zaltano.clean.ui.base.BaseView;

public interface JunkScanView extends BaseView {
    void setCleanBtnEnabled(boolean enabled, String[] sizeStr);
    void updateSizeInfo(String[] sizeStr);
    void showCleanAnim(long sizeInBytes);

    void disableCleanBtn();
    void gotoCleanResult(String[] sizeCleaned);
}
