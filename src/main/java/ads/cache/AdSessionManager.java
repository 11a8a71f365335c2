package ads.cache;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zaltano.clean.StringDecoder;

import app.log.Logger;
import app.config2.RemoteConfigManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 应用跟踪类
 */
public class AdSessionManager implements Application.ActivityLifecycleCallbacks {
    private Context appContext;
    private AtomicInteger startedCount = new AtomicInteger(0);

    /**
     * 当前界面
     */
    private WeakReference<Activity> currentActivityRef = null;

    private final Object lock = new Object();

    private boolean foreground = true;

    private boolean pendingBackground = false;

    private Runnable pendingCheck;

    private Handler handler;

    private TrackerListener listener;

    private ForegroundCheck foregroundTimeout;

    private static AdSessionManager instance;

    private AdSessionManager(Context context) {
        foregroundTimeout=new ForegroundCheck();
        handler = new Handler(Looper.getMainLooper());
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * 创建实例
     */
    private static void createInstance(Context context) {
        synchronized (AdSessionManager.class) {
            if (instance == null) {
                instance = new AdSessionManager(context);
            }
        }
    }

    /**
     * 获取实例
     */
    public static AdSessionManager getInstance(Context context) {
        synchronized (AdSessionManager.class) {
            if (instance == null) {
                createInstance(context);
            }
        }
        return instance;
    }

    /**
     * 获取配置延迟时间
     */
    private long getDelayMillis() {
        RemoteConfigManager configManager = RemoteConfigManager.getInstance(appContext);
        String delayMs = configManager.getRawValue(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(delayMs)) {
            try {
                return Long.parseLong(delayMs);
            } catch (Exception e) {
                // ignored
            }
        }
        return 500;
    }

    public Activity getCurrentActivity() {
        if (currentActivityRef != null) {
            return currentActivityRef.get();
        } else {
            return null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount != null) {
            startedCount.incrementAndGet();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount != null) {
            startedCount.decrementAndGet();
        }
    }

    /**
     * 注册监听
     */
    public void register() {
        try {
            if (appContext instanceof Application) {
                Application application = (Application) appContext;
                application.unregisterActivityLifecycleCallbacks(this);
                application.registerActivityLifecycleCallbacks(this);
            }
        } catch (Exception | Error e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    /**
     * 添加后台守护
     */
    void scheduleBackgroundCheck() {
        this.pendingBackground = true;
        if (this.pendingCheck != null) {
            this.handler.removeCallbacks(this.pendingCheck);
        }
        this.pendingCheck = new BackgroundCheck(this);
        this.handler.postDelayed(this.pendingCheck, getDelayMillis());
    }

    /**
     * 添加前端守护
     */
    void scheduleForegroundTimeout() {
        this.foreground = true;
        this.pendingBackground = false;
        if (this.pendingCheck != null) {
            this.handler.removeCallbacks(this.pendingCheck);
        }
        synchronized (this.lock) {
            if (this.foreground) {
                handler.removeCallbacks(this.foregroundTimeout);
                handler.postDelayed(this.foregroundTimeout, getDelayMillis());
            }
        }

    }

    /**
     * 输出前端界面
     */
    final class ForegroundCheck implements Runnable {
        @Override
        public void run() {
            if (listener != null) {
                listener.onActivityReturned(currentActivityRef);
            }
        }
    }

    /**
     * 后端守护
     */
    final class BackgroundCheck implements Runnable {
        final AdSessionManager manager;

        BackgroundCheck(AdSessionManager manager) {
            this.manager = manager;
        }

        @Override
        public final void run() {
            synchronized (this.manager.lock) {
                if (this.manager.foreground && this.manager.pendingBackground) {
                    this.manager.foreground = false;
                    if (listener != null) {
                        listener.onBackgroundEntered();
                    }
                } else if (listener != null) {
                    listener.onActivityReturned(currentActivityRef);
                }
            }
        }
    }

    public void setListener(TrackerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        scheduleBackgroundCheck();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivityRef = new WeakReference<>(activity);
        scheduleForegroundTimeout();
    }

    public interface TrackerListener {
        void onBackgroundEntered();

        void onActivityReturned(WeakReference<Activity> activityRef);
    }
}
