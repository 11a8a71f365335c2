package com.simple.mpsdk.adloader;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

import ads.cache.NativeViewIds;
import app.ads.AdRevenueEvent;
import app.ads.AdRevenueInfo;
import app.ads.AdValueEvent;
import app.analytics2.AnalyticsTracker;
import app.analytics2.EventReporter2;
import app.config.AdConfig;
import app.provider.AdLoader;
import app.provider.AdResult;
import app.provider.AdStateProvider;

/**
 * Base of the network loaders: the placement's config, load state, the freshness of loaded ads, and the
 * hand-over of results to the placement controller. The three loaders name the same members differently;
 * each name is kept here.
 */
public abstract class BaseLoader implements AdLoader {
    protected Context context;
    protected AdConfig config;
    protected AdConfig adConfig;
    protected AnalyticsTracker analyticsTracker;
    protected Tracker tracker;
    private AdStateProvider controller;

    private boolean loading;
    private int loadState;
    private long loadStartMillis;
    private double loadSeconds;
    private boolean showRequested;
    private int sizeKey;
    private double ecpm;
    private double lastRevenue;
    private Object currentAd;
    /** When each loaded ad was cached; an ad once shown is gone from here. */
    private final Map<Object, Long> cachedAt = new WeakHashMap<>();

    // ---- set-up ----
    @Override
    public void bindConfig(Context context, AdConfig config) {
        initialize(context, config);
    }

    public void initialize(Context context, AdConfig config) {
        initSdk(context, config);
    }

    public void initSdk(Context context, AdConfig config) {
        init(context, config);
    }

    public void init(Context context, AdConfig config) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.config = config;
        this.adConfig = config;
        this.analyticsTracker = EventReporter2.getInstance();
        this.tracker = new Tracker(analyticsTracker);
    }

    @Override
    public void setController(AdStateProvider controller) {
        this.controller = controller;
    }

    public Context getContext() { return context; }

    @Override
    public AdConfig getAdInfo() { return config; }

    @Override
    public String getName() { return config != null ? config.getName() : null; }

    @Override
    public String getAdType() { return getPlatformName(); }

    public String getPlatformName() { return null; }

    public String getAdFormat() { return config != null ? config.getAdFormat() : null; }

    public String getPlacement() { return getAdFormat(); }

    public String getAdUnit() { return getAdFormat(); }

    public String getUnitId() { return config != null ? config.getAdUnitId() : null; }

    public String getAdUnitId() { return getUnitId(); }

    @Override
    public String getPlacementId() { return getUnitId(); }

    public String getExtraParams() { return config != null ? config.getScene() : null; }

    public String getExtra() { return getExtraParams(); }

    // ---- rules ----
    /** A placement switched off in its config takes no requests. */
    public boolean isCircuitBroken() { return config != null && !config.isEnabled(); }

    public boolean isDisabled() { return isCircuitBroken(); }

    /** A request needs a config with an ad unit. */
    public boolean isConfigValid() { return config != null && !TextUtils.isEmpty(config.getAdUnitId()); }

    public boolean isConfigured() { return isConfigValid(); }

    public boolean isEnabled() { return isConfigValid(); }

    /** A loaded ad is stale once shown, or once older than the placement's expiry (0: never). */
    public boolean isExpired(Object ad) {
        Long at = ad != null ? cachedAt.get(ad) : null;
        if (at == null) return true;
        long expiry = config != null ? config.getExpiryMillis() : 0;
        return expiry > 0 && System.currentTimeMillis() - at >= expiry;
    }

    protected void onAdCached(Object ad) {
        if (ad != null) cachedAt.put(ad, System.currentTimeMillis());
        currentAd = ad;
    }

    protected void setCurrentAd(Object ad) { onAdCached(ad); }

    protected void attachView(Object ad) { onAdCached(ad); }

    protected boolean isDestroyed() { return context == null; }

    protected void markAdShown(Object ad) {
        if (ad != null) cachedAt.remove(ad);
    }

    protected void markShown(Object ad) { markAdShown(ad); }

    protected void destroyAd(Object ad) { markAdShown(ad); }

    // ---- load state ----
    protected void setLoadState(boolean loading, int state) {
        this.loading = loading;
        this.loadState = state;
        if (loading) loadStartMillis = System.currentTimeMillis();
    }

    protected void setState(boolean loading, int state) { setLoadState(loading, state); }

    public boolean isLoading() { return loading; }

    public boolean isLoadingBusy() { return isLoading(); }

    public int getLoadState() { return loadState; }

    protected long getLoadElapsedMillis() {
        return loadStartMillis > 0 ? System.currentTimeMillis() - loadStartMillis : 0;
    }

    protected void setLoadSeconds(double seconds) { loadSeconds = seconds; }

    /** A show asked for before the ad had loaded. */
    protected void setLoading(boolean showRequested) { this.showRequested = showRequested; }

    protected void setAdReady(boolean showRequested) { setLoading(showRequested); }

    protected boolean isShowRequested() { return showRequested; }

    protected void setSizeKey(int size) { sizeKey = size; }

    protected void setEcpm(double ecpm) { this.ecpm = ecpm; }

    protected void setLastRevenue(double revenue) { lastRevenue = revenue; }

    protected String formatLog(String message) {
        return getName() + " " + getAdType() + " " + getPlacement() + " " + message;
    }

    protected String resolve(String message) { return formatLog(message); }

    // ---- revenue ----
    protected void reportAdValue(String unitId, AdValueEvent event) {
        if (analyticsTracker != null) analyticsTracker.trackModelEvent(context, unitId, event);
    }

    protected void sendRevenueEvent(String unitId, AdRevenueEvent event) {
        if (analyticsTracker != null) analyticsTracker.trackTypedEvent(context, unitId, event);
    }

    protected void reportRevenue(String unitId, AdRevenueInfo info) {
        if (analyticsTracker != null) analyticsTracker.trackCustomEvent(context, unitId, info);
    }

    // ---- results ----
    protected Listener getListener() {
        AdResult result = controller != null ? controller.getAdResult(this) : null;
        return result != null ? new Listener(this, result) : null;
    }

    protected Listener getAdListener() { return getListener(); }

    protected void notifyNativeLoaded(boolean cached) {
        if (getListener() != null) getListener().onAdLoaded(this);
    }

    public void onError(int errorCode) {}

    // ---- formats; a format a network lacks answers failure ----
    @Override public boolean isNativeSupported() { return true; }
    @Override public boolean isBannerSupported() { return true; }
    @Override public boolean isInterstitialSupported() { return true; }
    @Override public boolean isRewardedSupported() { return true; }

    private void unsupported() {
        if (getListener() != null) getListener().onAdLoadFailed(1);
    }

    @Override public void loadNative(NativeViewIds request) { loadNativeAd(request); }
    public void loadNativeAd(NativeViewIds request) { unsupported(); }
    @Override public void loadBanner(int size) { unsupported(); }
    @Override public void loadInterstitial() { loadInterstitialAd(); }
    public void loadInterstitialAd() { unsupported(); }
    @Override public void loadRewarded() { loadAppOpenAd(); }
    public void loadAppOpenAd() { loadSplash(); }
    public void loadSplash() { unsupported(); }

    @Override public boolean isNativeReady() { return isNativeAdReady(); }
    public boolean isNativeAdReady() { return false; }
    @Override public boolean isMrecReady() { return isBannerReady(); }
    public boolean isBannerReady() { return false; }
    @Override public boolean isInterstitialReady() { return false; }
    @Override public boolean isRewardedReady() { return isAppOpenReady(); }
    public boolean isAppOpenReady() { return isSplashReady(); }
    public boolean isSplashReady() { return false; }

    @Override public void showNative(ViewGroup container, NativeViewIds request) { showNativeAd(container, request); }
    public void showNativeAd(ViewGroup container, NativeViewIds request) {}
    @Override public void showMrec(ViewGroup container) { showBanner(container); }
    public void showBanner(ViewGroup container) {}
    @Override public boolean showInterstitial() { return false; }
    @Override public boolean isBannerShown(ViewGroup container) { return showAppOpenAd(container); }
    public boolean showAppOpenAd(ViewGroup container) { return showSplash(container); }
    public boolean showSplash(ViewGroup container) { return false; }

    /** The loaders' result calls, handed to the placement controller's result. */
    public static class Listener {
        private final BaseLoader loader;
        private final AdResult result;

        Listener(BaseLoader loader, AdResult result) {
            this.loader = loader;
            this.result = result;
        }

        public void onAdLoaded(BaseLoader ad) { result.onLoaded(); }
        public void onAdLoadFailed(int code) { result.onFailed(code); }
        public void onAdFailed(int code) { onAdLoadFailed(code); }
        /** A show that failed ends the ad as a dismissal does, so the screen goes on. */
        public void onAdShowFailed() { result.onAdDismiss(); }
        public void onAdDisplayFailed() { onAdShowFailed(); }
        public void onAdShow() { result.onAdShow(); }
        public void onAdImpression(String info) { result.onAdImpression(info); }
        public void onAdClick(String info) { result.onAdClick(info); }
        public void onAdDismiss() { result.onAdDismiss(); }
    }

    /** Event names of the loaders, recorded through the analytics tracker. */
    public static class Tracker {
        private final AnalyticsTracker t;

        Tracker(AnalyticsTracker t) { this.t = t; }

        public void trackImpressionEvent(Context c, String a, String b, String d, Map<String, String> m) { t.trackImpressionEvent(c, a, b, d, m); }
        public void trackClickEvent(Context c, String a, String b, String d, Map<String, String> m) { t.trackClickEvent(c, a, b, d, m); }
        public void trackSimpleEvent(Context c, String a, String b, String d, String e, Map<String, String> m) { t.trackSimpleEvent(c, a, b, d, e, m); }
        public void trackPageEvent(Context c, String a, String b, String d, Map<String, String> m) { t.trackPageEvent(c, a, b, d, m); }
        public void trackEvent(Context c, String a, String b, String d, String e, String f, Map<String, String> m) { t.trackEvent(c, a, b, d, e, f, m); }
        public void trackScreenEvent(Context c, String a, String b, String d, String e, String f, Map<String, String> m) { t.trackScreenEvent(c, a, b, d, e, f, m); }
        public void trackRequest(Context c, String a, String b, String d, Map<String, String> m) { trackImpressionEvent(c, a, b, d, m); }
        public void trackLoaded(Context c, String a, String b, String d, Map<String, String> m) { trackClickEvent(c, a, b, d, m); }
        public void trackLoadFailed(Context c, String a, String b, String d, String e, Map<String, String> m) { trackSimpleEvent(c, a, b, d, e, m); }
        public void trackShow(Context c, String a, String b, String d, Map<String, String> m) { trackPageEvent(c, a, b, d, m); }
        public void trackImpression(Context c, String a, String b, String d, String e, String f, double v, Map<String, String> m) { t.trackValueEvent(c, a, b, d, e, f, v, m); }
        public void trackClick(Context c, String a, String b, String d, String e, String f, Map<String, String> m) { trackScreenEvent(c, a, b, d, e, f, m); }
    }
}
