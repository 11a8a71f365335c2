package ads.cache;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zaltano.clean.StringDecoder;
import com.simple.mpsdk.adloader.AdListenerWrapper;
import com.simple.mpsdk.adloader.AppLovinLoader;
import com.simple.mpsdk.adloader.GenericAdLoader;
import com.simple.mpsdk.adloader.TradPlusAdLoader;
import com.simple.mpsdk.constant.Constant;

import app.listener.AdListener2;
import app.config.AdConfig;
import app.log.Logger;
import app.provider.AdLoader;
import app.provider.AdResult;
import app.provider.AdStateProvider;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdController extends AdSlotStub implements AdStateProvider {
    private AdLoader currentAd;
    private AdConfig config;
    /**
     * 针对广告provider的结果
     */
    private Map<AdLoader, AdResult> adResults;
    private WeakReference<ViewGroup> viewRef;
    private AdListener2 listener;
    private Context context;
    private app.ads.AdConfig loader;

    public AdController(Context ctx) {
        this.adResults = new ConcurrentHashMap<>();
        this.context = ctx;
    }

    public void init() {
        initAdapter();
    }

    public void setListener(AdListener2 listener) {
        setCallback(listener);
    }

    public void showAd(ViewGroup parent, app.ads.AdConfig params) {
        bindBanner(parent, params);
    }

    public void prefetch(app.ads.AdConfig params) {
        setLoader(params);
    }

    public void show(Activity activity) {
        loadInterstitial(activity);
    }

    public void showFullscreen(Activity activity) {
        loadRewarded(activity);
    }

    public void dismiss() {
        onPageShown();
    }

    public void attach(ViewGroup container) {
        onBannerAttached(container);
    }

    public boolean isReady() {
        return showBannerIfReady();
    }

    public boolean isShowing() {
        return isInterstitialReady();
    }

    public boolean isExpired() {
        return isRewardedReady();
    }

    public void initAdapter() {
        loadAdapter();
    }

    public void setConfig(AdConfig config) {
        this.config = config;
    }

    public void setCallback(AdListener2 listener) {
        this.listener = listener;
    }

    public void bindBanner(ViewGroup parent, app.ads.AdConfig viewIdsProvider) {
        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        if (viewIdsProvider != null) {
            this.loader = viewIdsProvider;
        }
        this.viewRef = new WeakReference<>(parent);
        showAd(true);
    }


    public void loadInterstitial(Activity activity) {
        if (config == null) {
            if (listener != null) {
                listener.onError(null, null);
            }
            return;
        }
        if (activity != null) {
            WeakReference<Activity> activityRef = new WeakReference<>(activity);
        }
        requestInterstitial();
    }

    public void loadRewarded(Activity activity) {
        if (config == null) {
            if (listener != null) {
                listener.onError(null, null);
            }
            return;
        }
        if (activity != null) {
            WeakReference<Activity> activityRef = new WeakReference<>(activity);
        }
        requestRewarded();
    }

    public void onPageShown() {
        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        showInterstitialIfReady();
    }

    public void onBannerAttached(ViewGroup container) {
        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        logBannerVisibility(container);
    }

    private void logBannerVisibility(ViewGroup container) {
        AdLoader ad = currentAd;
        if (ad != null && ad.isRewardedSupported() && ad.isRewardedReady()) {
            boolean shown = ad.isBannerShown(container);
            Logger.info(StringDecoder.decode(""),
                    ad.getAdType() + StringDecoder.decode("") + ad.getPlacementId() + StringDecoder.decode("") + shown);
        }
    }

    /**
     * 初始化provider,设置相应参数
     */
    private void loadAdapter() {
        if (config != null) {
            AdLoader ad = null;
            if (TextUtils.equals(config.getAdType(), StringDecoder.decode(""))) {
                ad = new AppLovinLoader();
            } else if (TextUtils.equals(config.getAdType(), StringDecoder.decode(""))) {
                ad = new GenericAdLoader();
            } else if (TextUtils.equals(config.getAdType(), StringDecoder.decode(""))) {
                ad = new TradPlusAdLoader();
            } else {
                ad = new TradPlusAdLoader();
            }
            ad.bindConfig(context, config);
            ad.setController(this);
            currentAd = ad;
        }
    }

    private int getBannerSize(AdLoader provider) {
        if (this.config != null) {
            String bannerSize = config.getBannerSize();
            if (!TextUtils.isEmpty(bannerSize)) {
                Constant.Banner bannerTypeEnum = null;
                try {
                    bannerTypeEnum = Constant.Banner.valueOf(bannerSize);
                } catch (Exception e) {
                    // ignored
                }
                if (bannerTypeEnum != null) {
                    return bannerTypeEnum.value();
                }
            }
        }
        return Constant.Banner.BANNER.value();
    }

    private NativeViewIds buildAdRequest(AdLoader provider) {
        NativeViewIds request = null;
        try {
            if (loader != null) {
                request = loader.getRequest();
            }
            if (request == null) {
                request = new NativeViewIds();
                request.setClicks(4);
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Exception e) {
            Logger.errorWithException(StringDecoder.decode(""), StringDecoder.decode("") + e, e);
        }
        return request;
    }

    private void requestBanner() {
        AdLoader ad = currentAd;
        if (ad != null) {
            AdResult listenerWrapper = new AdListenerWrapper(ad.getName(), ad.getPlacementId(), getSourceId(ad), this);
            putAdResult(ad, listenerWrapper);
            if (ad.isNativeSupported()) {
                NativeViewIds request = buildAdRequest(ad);
                ad.loadNative(request);
            } else if (ad.isBannerSupported()) {
                ad.loadBanner(getBannerSize(ad));
            } else {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + ad.getName()
                        + StringDecoder.decode("") + ad.getAdType() + StringDecoder.decode("") + ad.getPlacementId());
            }
        }
    }

    private void requestInterstitial() {
        AdLoader ad = currentAd;
        if (ad != null) {
            AdResult listenerWrapper = new AdListenerWrapper(ad.getName(), ad.getPlacementId(), getSourceId(ad), this);
            putAdResult(ad, listenerWrapper);
            if (ad.isInterstitialSupported()) {
                ad.loadInterstitial();
            } else {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + ad.getName()
                        + StringDecoder.decode("") + ad.getAdType() + StringDecoder.decode("") + ad.getPlacementId());
            }
        }
    }

    private void requestRewarded() {
        AdLoader ad = currentAd;
        if (ad != null) {
            AdResult listenerWrapper = new AdListenerWrapper(ad.getName(), ad.getPlacementId(), getSourceId(ad), this);
            putAdResult(ad, listenerWrapper);
            if (ad.isRewardedSupported()) {
                ad.loadRewarded();
            } else {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + ad.getName()
                        + StringDecoder.decode("") + ad.getAdType() + StringDecoder.decode("") + ad.getPlacementId());
            }
        }
    }

    private void showAd(boolean forceShow) {
        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLoader ad = currentAd;
        if (ad != null) {
            ViewGroup container = null;
            if (viewRef != null) {
                container = viewRef.get();
            }
            if (ad.isNativeReady() && container != null) {
                NativeViewIds request = buildAdRequest(ad);
                ad.showNative(container, request);
            } else if (ad.isMrecReady() && container != null) {
                ad.showMrec(container);
            }
        }
    }

    private void showInterstitialIfReady() {
        AdLoader ad = currentAd;
        if (ad != null && ad.isInterstitialSupported()) {
            if (ad.isInterstitialReady()) {
                boolean shown = ad.showInterstitial();
                Logger.info(StringDecoder.decode(""), ad.getAdType() + StringDecoder.decode("") + ad.getPlacementId() + StringDecoder.decode("") + shown);
            }
        }
    }

    public boolean showBannerIfReady() {
        AdLoader ad = currentAd;
        if (ad != null) {
            if (ad.isNativeReady() || ad.isMrecReady()) {
                Logger.debug(StringDecoder.decode(""), ad.getAdType() + StringDecoder.decode("") + ad.getPlacementId() + StringDecoder.decode(""));
                return true;
            }
        }
        return false;
    }

    public boolean isInterstitialReady() {
        AdLoader ad = currentAd;
        if (ad != null && ad.isInterstitialSupported()) {
            if (ad.isInterstitialReady()) {
                Logger.debug(StringDecoder.decode(""), ad.getAdType() + StringDecoder.decode("") + ad.getPlacementId() + StringDecoder.decode(""));
                return true;
            }
        }
        return false;
    }

    public boolean isRewardedReady() {
        AdLoader ad = currentAd;
        if (ad != null && ad.isRewardedSupported()) {
            if (ad.isRewardedReady()) {
                Logger.debug(StringDecoder.decode(""), ad.getAdType() + StringDecoder.decode("") + ad.getPlacementId() + StringDecoder.decode(""));
                return true;
            }
        }
        return false;
    }


    public void setLoader(app.ads.AdConfig viewIdsProvider) {
        this.loader = viewIdsProvider;
        if (config == null) {
            if (listener != null) {
                listener.onError(null, null);
            }
            return;
        }
        requestBanner();
    }

    @Override
    public synchronized AdResult getAdResult(AdLoader adLoader) {
        return adResults != null ? adResults.get(adLoader) : null;
    }

    @Override
    public boolean isSourceMatched(String providerName, String sourceId) {
        AdLoader ad = currentAd;
        return ad != null ? TextUtils.equals(getSourceId(ad), sourceId) : false;
    }

    @Override
    public AdListener2 getCallback() {
        return listener;
    }


    /**
     * 是否配置发生修改
     */
    public boolean isConfigChanged(AdConfig newConfig) {
        if (config != null && newConfig != null) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + config.getConfigId()
                    + StringDecoder.decode("") + config.getConfigHash() + StringDecoder.decode("") + newConfig.getConfigHash());
            return !TextUtils.equals(config.getConfigHash(), newConfig.getConfigHash());
        } else {
            return false;
        }
    }

    private String getSourceId(AdLoader provider) {
        try {
            return provider.getAdInfo().getSourceId();
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void putAdResult(AdLoader provider, AdResult adResult) {
        if (adResults != null) {
            adResults.put(provider, adResult);
        }
    }
}
