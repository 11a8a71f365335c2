package app.contract;

import com.zaltano.clean.ui.base.BaseView;

public interface BoostView extends BaseView {
    void onKillStart();

    void onBoostInProgress(int totalMemory, int memoryLeft);

    void onBoostProgress(int progress, int max);

    void onBoostFinished();
}
