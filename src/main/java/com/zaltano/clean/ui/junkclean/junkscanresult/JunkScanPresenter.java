package com.zaltano.clean.ui.junkclean.junkscanresult;

import com.zaltano.clean.ui.base.BasePresenter;
import com.zaltano.clean.ui.junkclean.item.MultiCheckJunkScanResultItem;

import java.util.List;

public interface JunkScanPresenter extends BasePresenter<JunkScanView> {
    List<MultiCheckJunkScanResultItem> getJunkItems();

    void startClean();

    void finishCleanWait();

    void onSelectItemChanged();

    void onStart();
}
