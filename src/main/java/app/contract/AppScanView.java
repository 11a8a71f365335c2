package app.contract;

import com.zaltano.clean.data.memorymodel.RunningAppInfo;
import com.zaltano.clean.ui.base.BaseView;

public interface AppScanView extends BaseView {
    void onAppScanStart();

    void onAppScanning(RunningAppInfo info);

    void onAppScanFinished();
}
