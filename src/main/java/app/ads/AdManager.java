package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.config.AdConfig;
import app.model.AdSettingsRegistry;
import app.analytics2.EventReporter2;
import ads.cache.AdController;
import ads.cache.AdRequestManager;
import ads.cache.AdSessionManager;
import ads.cache.ConfigCache;
import app.config2.RemoteConfigManager;
import app.listener.AdEventListener;
import app.listener.AdListener2;
import app.listener.GlobalAdListener;
import app.log.Logger;
import com.zaltano.clean.StringDecoder;
import com.simple.mpsdk.adloader.AppLovinLoader;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AdManager {

    private static volatile AdManager instance;

    // ---- 状态 ----
    private Map<String, AdController> adControllers;
    private Context appContext;
    private WeakReference<Activity> activityRef;

    // ---- 回调 ----
    private GlobalAdListener   globalListener;
    private AdEventListener eventListener;

    public static final String PREF_SDK_TAG =
            StringDecoder.decode("");
    public static final String PREF_USER_ID =
            StringDecoder.decode("");
    public static final String PREF_LAST_PLACEMENT =
            StringDecoder.decode("");

    static {
        // 以下解码结果未被使用
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

  
    public static AdManager getInstance(Context context) {
        if (instance == null) {
   
            createInstance(context);
        }
        // 以 Activity 调用时刷新 Activity 弱引用（展示时未传 Activity 则使用它）
        if (instance != null && context instanceof Activity) {
            instance.rememberActivity((Activity) context);
        }
        return instance;
    }

    // ================================================================
    //   构造 / 初始化
    // ================================================================

    private AdManager(Context context) {
        this.adControllers        = new HashMap<>();
        this.appContext            = context.getApplicationContext();
    }

    private static void createInstance(Context context) {
        synchronized (AdManager.class) {
            if (instance == null) {
                instance = new AdManager(context);

            }
        }
    }

    // ================================================================
    //   内部：广告工厂
    // ================================================================
    private AdController createAd(String placementId, AdConfig adConfig) {
        AdSettingsRegistry adSettingsRegistry = RemoteConfigManager.getInstance(appContext)
                .getRemoteConfig();

        boolean isConfigChanged = true;
        if (adSettingsRegistry != null && adConfig == null) {
            adConfig = adSettingsRegistry.getConfig(placementId);
            isConfigChanged = false;
        }

        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + placementId
                + StringDecoder.decode("") + adConfig);

        AdController controller = null;

        if (adConfig != null) {
            controller = new AdController(appContext);
            controller.setConfig(adConfig);
            controller.init();
        }

        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + placementId
                + StringDecoder.decode("") + isConfigChanged);

        return controller;
    }

    // ================================================================
    //   内部：广告解析 / 缓存
    // ================================================================
    private AdController getAd(String placementId) {
        return resolveAd(placementId, false);
    }

    private AdController resolveAd(String requestedId, boolean preRegister) {
        Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + preRegister);

        String resolvedId = ConfigCache.getInstance(appContext)
                .resolveValue(requestedId, preRegister);

        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + requestedId
                + StringDecoder.decode("") + resolvedId);

        boolean isAlias = !TextUtils.equals(requestedId, resolvedId);

        // requestedId 命中缓存但 resolvedId 未注册 → 注册 alias
        if (isAlias && adControllers.containsKey(requestedId)
                && !adControllers.containsKey(resolvedId)) {
            adControllers.put(resolvedId, adControllers.get(requestedId));
        }

        AdController controller = adControllers.get(resolvedId);

        if (!preRegister) {
            return controller;
        }

        // 创建 or 刷新
        AdConfig latestConfig = RemoteConfigManager.getInstance(appContext)
                .getConfigEntry(resolvedId);

        if (controller == null || controller.isConfigChanged(latestConfig)) {
            controller = createAd(resolvedId, latestConfig);

            if (controller != null) {
                adControllers.put(resolvedId, controller);

                if (isAlias && !adControllers.containsKey(requestedId)) {
                    adControllers.put(requestedId, controller);
                }
            }
        }

        return controller;
    }

    // ================================================================
    //   内部：Activity 引用管理
    // ================================================================
    private void rememberActivity(Activity activity) {
        if (activity != null) {
            activityRef = new WeakReference<>(activity);
        }
    }

    // ================================================================
    //   公开 API：展示相关
    // ================================================================
    /**
     * 在 ViewGroup 中展示
     *
     * @param adId     placementId
     * @param adLayout 容器
     */
    public void showAd(String adId, ViewGroup adLayout) {
        showAdWithListener(adId, null, adLayout);
    }

    /**
     * 在 ViewGroup 中展示。
     *
     * @param adId          placementId
     * @param adParams      可为 null
     * @param anchorLayout  容器
     */
    public void showAdWithListener(String adId, app.ads.AdConfig adParams, ViewGroup anchorLayout) {
        AdController controller = getAd(adId);
        if (controller != null) {
            controller.showAd(anchorLayout, adParams);
        }
    }

    // ================================================================
    //   公开 API：控制
    // ================================================================

    public void setListener(String adId, AdListener2 listener) {
        AdController controller = resolveAd(adId, false);
        if (controller != null) {
            controller.setListener(listener);
        }
    }

    public void dismissAd(String adId) {
        AdController controller = getAd(adId);
        if (controller != null) {
            controller.dismiss();
        }
    }

    public void attachAd(String adId, ViewGroup adLayout) {
        AdController controller = getAd(adId);
        if (controller != null) {
            controller.attach(adLayout);
        }
    }

    // ================================================================
    //   公开 API：回调
    // ================================================================
    public AdEventListener getEventListener() {
        return eventListener;
    }

    public GlobalAdListener getGlobalListener() {
        return globalListener;
    }

    public String getName() {
        return StringDecoder.decode("");
    }

    public String getSettingValue(String key) {
        return RemoteConfigManager.getInstance(appContext).getRawValue(key);
    }

    public String getString(String key) {
        return getSettingValue(key);
    }

    public void shutdown() {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getName());
        AdSessionManager.getInstance(appContext).register();
        AdRequestManager.getInstance(appContext).register();
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance(appContext);
        remoteConfigManager.initialize();
        EventReporter2.getInstance().loadConfig(appContext);
  
        AppLovinLoader.initialize(appContext);
        ConfigCache.getInstance(appContext).init();
        
    }

    public boolean isReady(String placementId) {
        AdController controller = getAd(placementId);
        if (controller != null) {
            return controller.isReady();
        }
        return false;
    }

    public boolean isShowing(String placementId) {
        AdController controller = getAd(placementId);
        if (controller != null) {
            return controller.isShowing();
        }
        return false;
    }

    public boolean isExpired(String placementId) {
        AdController controller = getAd(placementId);
        if (controller != null) {
            return controller.isExpired();
        }
        return false;
    }

    // 预加载；找不到广告时回调 onError
    public void prefetchAd(String adId, app.ads.AdConfig adParams, AdListener2 listener) {
        AdController controller = resolveAd(adId, true);
        if (controller != null) {
            controller.setListener(listener);
            controller.prefetch(adParams);
        } else {
            if (listener != null) listener.onError(adId, null);
        }
    }

    public void showAdInActivity(Activity activity, String adId) {
        showAdInActivityWithListener(activity, adId, null);
    }

    public void showAdInActivityWithListener(Activity activity, String adId, AdListener2 tempListener) {
        AdController controller = resolveAd(adId, true);
        if (controller != null) {
            controller.setListener(tempListener);
            if (activity == null && activityRef != null
                    && activityRef.get() != null && !activityRef.get().isFinishing()) {
                activity = activityRef.get();
            }
            controller.show(activity);
        } else {
            if (tempListener != null) tempListener.onError(adId, null);
        }
    }

    public void show(String adId) {
        showAdInActivity(null, adId);
    }

    public void showWithListener(String adId, AdListener2 tempListener) {
        showAdInActivityWithListener(null, adId, tempListener);
    }

    public void showFullscreenAd(Activity activity, String adId) {
        showFullscreenAdWithListener(activity, adId, null);
    }

    public void showFullscreenAdWithListener(Activity activity, String adId, AdListener2 tempListener) {
        AdController controller = resolveAd(adId, true);
        if (controller != null) {
            controller.setListener(tempListener);
            if (activity == null && activityRef != null
                    && activityRef.get() != null && !activityRef.get().isFinishing()) {
                activity = activityRef.get();
            }
            controller.showFullscreen(activity);
        } else {
            if (tempListener != null) tempListener.onError(adId, null);
        }
    }

    public void showFullscreen(String adId) {
        showFullscreenAd(null, adId);
    }

    public void showFullscreenWithListener(String adId, AdListener2 tempListener) {
        showFullscreenAdWithListener(null, adId, tempListener);
    }

    // ================================================================
    //   Preferences 辅助
    // ================================================================

    public void savePreferences(String lastPlacementId, String userId) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            prefs.edit()
                    .putString(StringDecoder.decode(""), lastPlacementId)
                    .putString(StringDecoder.decode(""), userId)
                    .apply();
        } catch (Exception ignored) {
        }
    }

    public void setEventListener(AdEventListener listener) {
        this.eventListener = listener;
    }

    public void setGlobalListener(GlobalAdListener listener) {
        this.globalListener = listener;
    }
}
