package app.boost;

import android.os.Handler;
import android.os.Looper;

import app.contract.AppScanPresenter;
import app.contract.AppScanView;
import app.log.Logger;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.memorymodel.MemoryManager;
import com.zaltano.clean.data.memorymodel.MemoryScanListener;
import com.zaltano.clean.data.memorymodel.RunningAppInfo;
import com.zaltano.clean.ui.base.BaseEvent;
import com.zaltano.clean.ui.boost.AppInfoCache;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class BoostAppScanPresenter implements AppScanPresenter , MemoryScanListener {
    private static final String TAG = StringDecoder.decode("");
    private Handler handler;
    private AppScanView view;

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cleanRunningApps(List<RunningAppInfo> list) {
        AppInfoCache.getInstance().setRunningApps(list);
    }

    @Override
    public void onAppScanFinished() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (BoostAppScanPresenter.this.view != null) {
                    BoostAppScanPresenter.this.view.onAppScanFinished();
                }
            }
        });
        Logger.log(TAG, StringDecoder.decode(""));
    }

    @Override
    public void onAppScanStart() {
        this.handler.post(() -> {
            if (BoostAppScanPresenter.this.view != null) {
                BoostAppScanPresenter.this.view.onAppScanStart();
            }
        });
        Logger.log(TAG, StringDecoder.decode(""));
    }

    @Override
    public void onAppScanning(RunningAppInfo runningAppInfo) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (BoostAppScanPresenter.this.view != null) {
                    BoostAppScanPresenter.this.view.onAppScanning(runningAppInfo);
                }
            }
        });
        Logger.log(TAG, StringDecoder.decode(""));
    }

    @Override
    public void postBaseEvent() {
        EventBus.getDefault().post(new BaseEvent());
    }

    @Override
    public void attachView(AppScanView appScanView) {
        this.view = appScanView;
        this.handler = new Handler(Looper.getMainLooper());
        MemoryManager.instance.setScanListener(this);
        MemoryManager.instance.startScan();
    }
}
