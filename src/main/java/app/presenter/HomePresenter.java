package app.presenter;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import app.clean.CleanPresenter;
import app.clean.CleanView;

import com.zaltano.clean.utils.MemoryFormatter;

/**
 * Home tab: shows the RAM and storage use and starts the clean the view asks for.
 */
public class HomePresenter implements CleanPresenter {
    private final Context context;
    private CleanView view;

    public HomePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(CleanView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void release() {
    }

    @Override
    public void playEndAnim() {
        if (view != null) {
            view.playEndAnim();
        }
    }

    @Override
    public void startClean() {
        if (view != null) {
            view.startClean();
        }
    }

    /** Fills the RAM and storage figures ("NN" and "NN%"); a figure that can't be read is left empty. */
    @Override
    public void showCleanPage() {
        if (view == null || context == null) {
            return;
        }
        String ram = "";
        ActivityManager am = context.getSystemService(ActivityManager.class);
        if (am != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            if (info.totalMem > 0) {
                ram = String.valueOf(MemoryFormatter.getMemoryUsedPercent(info));
            }
        }
        String storage = "";
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long total = stat.getTotalBytes();
        if (total > 0) {
            storage = String.valueOf(MemoryFormatter.getPercent(total - stat.getAvailableBytes(), total));
        }
        view.updateStatusInfo(ram, ram.isEmpty() ? "" : ram + "%", storage, storage.isEmpty() ? "" : storage + "%");
    }
}
