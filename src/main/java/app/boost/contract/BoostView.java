package app.boost.contract;

import com.zaltano.clean.ui.base.BaseView;

public interface BoostView extends BaseView {
    void onAppScanStart();

    void onAppScanFinished();

    void onBoostStart();

    void onBoostFinished();
}
