package lib.search;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.applock.LockInfoManager;

import com.zaltano.clean.ui.applock.databases.bean.CommLockInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Finds lock-list apps whose name or package holds the typed text; the answer comes on the main thread. */
public class LockInfoSearcher {
    public interface Callback {
        void onResult(List<CommLockInfo> appList);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int generation;

    public LockInfoSearcher(Context context) {
        LockInfoManager.init(context);
    }

    public void search(String text, Callback callback) {
        final int mine = ++generation;
        new Thread(() -> {
            List<CommLockInfo> found = filter(LockInfoManager.getInstance().getAllLockInfos(), text);
            mainHandler.post(() -> {
                if (mine == generation) callback.onResult(found);
            });
        }, "LockInfoSearcher").start();
    }

    public static List<CommLockInfo> filter(List<CommLockInfo> all, String text) {
        String key = text.trim().toLowerCase(Locale.ROOT);
        List<CommLockInfo> found = new ArrayList<>();
        for (CommLockInfo info : all) {
            String name = info.getAppName() == null ? "" : info.getAppName().toLowerCase(Locale.ROOT);
            if (name.contains(key) || info.getPackageName().toLowerCase(Locale.ROOT).contains(key)) found.add(info);
        }
        return found;
    }
}
