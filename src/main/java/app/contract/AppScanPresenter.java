package app.contract;

import com.zaltano.clean.data.memorymodel.RunningAppInfo;
import com.zaltano.clean.ui.base.BasePresenter;

import java.util.List;

public interface AppScanPresenter extends BasePresenter<AppScanView> {
    void cleanRunningApps(List<RunningAppInfo> list);

    void postBaseEvent();
}
