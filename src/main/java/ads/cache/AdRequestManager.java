package ads.cache;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zaltano.clean.StringDecoder;

import app.log.Logger;
import app.config2.RemoteConfigManager;
import app.analytics2.EventReporter;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AdRequestManager implements AdSessionManager.TrackerListener {
    private static AdRequestManager instance;
    private Handler handler;
    private Runnable resetTask;
    private Context context;
    private long backgroundStart = 0L;
    private volatile boolean active = false;
    private Map<String, Object> sessionParams;

    private static void createInstance(Context context) {
        synchronized (AdRequestManager.class) {
            if (instance == null) {
                instance = new AdRequestManager(context);
            }
        }
    }

    public static AdRequestManager getInstance(Context context) {
        synchronized (AdRequestManager.class) {
            if (instance == null) {
                createInstance(context);
            }
        }
        return instance;
    }

    private AdRequestManager(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
        this.resetTask = new Runnable() {
            @Override
            public void run() {
                active = false;
                backgroundStart = 0L;
                sessionParams = null;
            }
        };
        this.context = context;
    }

    /**
     * 获取配置延迟时间
     */
    private long getTimeoutMs() {
        RemoteConfigManager configManager = RemoteConfigManager.getInstance(context);
        String delayMs = configManager.getRawValue(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(delayMs)) {
            try {
                return Long.parseLong(delayMs);
            } catch (Exception e) {
                // ignored
            }
        }
        return 2500L;
    }

    /**
     * 获取超时
     */
    private long getTimeoutWithGrace() {
        return getTimeoutMs() + 1000L;
    }

    private boolean isEnabled() {
        RemoteConfigManager configManager = RemoteConfigManager.getInstance(context);
        String switchStr = configManager.getRawValue(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(switchStr)) {
            try {
                return Boolean.parseBoolean(switchStr);
            } catch (Exception e) {
                // ignored
            }
        }
        return true;
    }


    @Override
    public void onBackgroundEntered() {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (isEnabled()) {
            if (active) {
                this.backgroundStart = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onActivityReturned(WeakReference<Activity> weakReference) {
        String activityName = "";
        if (weakReference != null) {
            Activity activity = weakReference.get();
            if (activity != null) {
                activityName = StringDecoder.decode("") + activity.getClass();
            }
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + activityName);
        if (isEnabled()) {
            if (active) {
                if (this.backgroundStart > 0L) {
                    long duration = System.currentTimeMillis() - this.backgroundStart;
                    boolean effective = duration < getTimeoutMs();
                    Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + duration + StringDecoder.decode("") + effective);
                    this.backgroundStart = 0L;
                    if (effective) {
                        if (sessionParams != null) {
                            sessionParams.put(StringDecoder.decode(""), duration);
                        }
                        EventReporter.reportAlwaysToSdkMapInstance(context, StringDecoder.decode(""), null, sessionParams);
                        EventReporter.reportToSdkMap(context, StringDecoder.decode(""), null, sessionParams, false);
                        EventReporter.reportAlwaysToSdkContext(context, StringDecoder.decode(""), null, sessionParams);
                        EventReporter.reportAlwaysToSdkStatic(context, StringDecoder.decode(""), null, sessionParams);
                        EventReporter.reportAlwaysToSdkBundle(context, StringDecoder.decode(""), null, sessionParams);
                        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + sessionParams);
                        sessionParams = null;
                    }
                } else {
                    this.backgroundStart = System.currentTimeMillis();
                }
            }
        }

    }

    public void register() {
        AdSessionManager tracker = AdSessionManager.getInstance(context);
        tracker.setListener(this);
    }

    public void startSession(Map<String, Object> params) {
        if (isEnabled()) {
            sessionParams = params;
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            active = true;
            handler.removeCallbacks(this.resetTask);
            handler.postDelayed(this.resetTask, getTimeoutWithGrace());
        }
    }
}
