package com.simple.mpsdk.adloader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.mp.md.simple.MPR;
import com.zaltano.clean.StringDecoder;

import app.ads.AdValueEvent;
import ads.cache.NativeViewIds;
import app.config.AdConfig;
import app.log.Logger;
import app.util.AppInfoUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class GenericAdLoader extends BaseLoader {

    private static AtomicBoolean sdkInitialized = new AtomicBoolean(false);

    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    private AppOpenAd appOpenAd;
    private AdLoader.Builder adLoaderBuilder;

    private NativeAdRenderer renderer = new NativeAdRenderer();
    private NativeAdFieldCollector impressionTracker = new NativeAdFieldCollector();

    private NativeViewIds listener;

    @Override
    public void initialize(Context context, AdConfig config) {
        super.initialize(context, config);
        if (!sdkInitialized.getAndSet(true)) {
            try {
                MobileAds.disableMediationAdapterInitialization(this.context);
                MobileAds.initialize(MPR.getTopActivity((Application) this.context.getApplicationContext()));
            } catch (Exception ignored) {
                sdkInitialized.set(false);
            }
        }
    }

    @Override
    public void loadAppOpenAd() {
        if (isCircuitBroken()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement() + StringDecoder.decode(""));
            if (getAdListener() != null) {
                getAdListener().onAdLoadFailed(17);
            }
            return;
        }

        if (!isConfigValid()) {
            Logger.verbose(StringDecoder.decode(""), getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
            if (getAdListener() != null) {
                getAdListener().onAdLoadFailed(1);
            }
            return;
        }

        if (isAppOpenReady()) {
            Logger.debug(StringDecoder.decode(""), getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
            if (getAdListener() != null) {
                getAdListener().onAdLoaded(this);
            }
            return;
        }

        if (isLoading()) {
            Logger.debug(StringDecoder.decode(""), getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
            if (getAdListener() != null) {
                getAdListener().onAdLoadFailed(3);
            }
            return;
        }

        setLoadState(true, 1);

        AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
                setLoadState(false, 2);
                setLoadSeconds(getLoadElapsedMillis() / 1000.0);
                GenericAdLoader.this.appOpenAd = appOpenAd;
                onAdCached(GenericAdLoader.this.appOpenAd);
                if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackClickEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), null);
                if (getAdListener() != null) getAdListener().onAdLoaded(GenericAdLoader.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + describeError(error) + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement() + StringDecoder.decode("") + getUnitId());
                setLoadState(false, 3);
                if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackSimpleEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), describeError(error), null);
                if (getAdListener() != null) getAdListener().onAdLoadFailed(mapLoadError(error));
            }
        };

        if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackImpressionEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), null);

        Logger.verbose(StringDecoder.decode(""), "");

        int adOrientation = config.getOrientation();
        AppOpenAd.load(GenericAdLoader.this.context, getUnitId(), new AdRequest.Builder().build(), adOrientation, callback);
    }

    @Override
    public boolean showAppOpenAd(ViewGroup viewGroup) {
        if (isCircuitBroken()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement() + StringDecoder.decode(""));
            if (getAdListener() != null) {
                getAdListener().onAdShowFailed();
            }
            return false;
        }

        Logger.info(StringDecoder.decode(""), getAdType() + StringDecoder.decode(""));
        if (appOpenAd != null) {
            Activity activity = MPR.getTopActivity((Application)context.getApplicationContext());
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Logger.verbose(StringDecoder.decode(""), "");
                    if (appOpenAd != null) {
                        appOpenAd = null;
                    }
                    if (getAdListener() != null) getAdListener().onAdDismiss();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Logger.verbose(StringDecoder.decode(""), "");
                    if (getAdListener() != null) getAdListener().onAdShowFailed();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Logger.verbose(StringDecoder.decode(""), "");
                    if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), getUnitId(), null, null);
                    if (getAdListener() != null) getAdListener().onAdImpression(null);
                }

                @Override
                public void onAdClicked() {
                    Logger.info(StringDecoder.decode(""), formatLog(StringDecoder.decode("")));
                    if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackScreenEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), getUnitId(), null,null);
                    if (getAdListener() != null) getAdListener().onAdClick(null);
                }
            };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    String mediaSourceName = null;
                    try {
                        mediaSourceName = appOpenAd.getResponseInfo().getMediationAdapterClassName();
                    } catch (Exception ignored) {}
                    reportPaidEvent(adValue, mediaSourceName);
                }
            });
            appOpenAd.show(activity);
            markAdShown(appOpenAd);
            if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackPageEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), null);
            if (getAdListener() != null) getAdListener().onAdShow();
            return true;
        }

        return false;
    }

    @Override
    public void loadInterstitialAd() {
        if (isCircuitBroken()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement() + StringDecoder.decode(""));

            if (getAdListener() != null) {
                getAdListener().onAdLoadFailed(17);
            }
            return;
        }

        if (!isConfigValid()) {
            Logger.verbose(StringDecoder.decode(""), getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
            if (getAdListener() != null) {
                getAdListener().onAdLoadFailed(1);
            }
            return;
        }

        if (isInterstitialReady()) {
            Logger.debug(StringDecoder.decode(""), getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
            if (getAdListener() != null) getAdListener().onAdLoaded(this);
            return;
        }

        if (isLoading()) {
            Logger.debug(StringDecoder.decode(""), getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
            if (getAdListener() != null) getAdListener().onAdLoadFailed(3);
            return;
        }

        setLoadState(true, 1);

        InterstitialAdLoadCallback callback= new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
                setLoadState(false, 2);
                setLoadSeconds(getLoadElapsedMillis() / 1000.0);
                GenericAdLoader.this.interstitialAd = interstitialAd;
                onAdCached(GenericAdLoader.this.interstitialAd);
                if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackClickEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), null);
                if (getAdListener() != null) getAdListener().onAdLoaded(GenericAdLoader.this);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + describeError(adError) + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement() + StringDecoder.decode("") + getUnitId());
                setLoadState(false, 3);
                interstitialAd = null;
                if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackSimpleEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), describeError(adError), null);
                if (getAdListener() != null) getAdListener().onAdLoadFailed(mapLoadError(adError));
            }

        };

        if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackImpressionEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), null);

        Logger.verbose(StringDecoder.decode(""), "");

        InterstitialAd.load(GenericAdLoader.this.context, config.getAdUnitId(), new AdRequest.Builder().build(), callback);
    }

    @Override
    public boolean showInterstitial() {
        if (isCircuitBroken()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement() + StringDecoder.decode(""));
            if (getAdListener() != null) {
                getAdListener().onAdShowFailed();
            }
            return false;
        }

        Logger.info(StringDecoder.decode(""), getAdType() + StringDecoder.decode(""));

        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdImpression() {
                    Logger.info(StringDecoder.decode(""), formatLog(StringDecoder.decode("")));
                    if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), getUnitId(), null, null);
                    if (getAdListener() != null) getAdListener().onAdImpression(null);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Logger.info(StringDecoder.decode(""), formatLog(StringDecoder.decode("")) );
                    if (interstitialAd != null) {
                        GenericAdLoader.this.markAdShown(interstitialAd);
                        interstitialAd = null;
                    }
                    if (getAdListener() != null) getAdListener().onAdDismiss();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Logger.info(StringDecoder.decode(""), formatLog(StringDecoder.decode("") + describeError(adError)));
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Logger.info(StringDecoder.decode(""), formatLog(StringDecoder.decode("")) );
                }

                @Override
                public void onAdClicked() {
                    Logger.info(StringDecoder.decode(""), formatLog(StringDecoder.decode("")) );
                    if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackScreenEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), getUnitId(), null,null);
                    if (getAdListener() != null) getAdListener().onAdClick(null);
                }

            });

            interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    String mediaSourceName = null;
                    try {
                        mediaSourceName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
                    } catch (Exception ignored) {}
                    reportPaidEvent(adValue, mediaSourceName);
                }
            });

            Activity activity = MPR.getTopActivity((Application)context.getApplicationContext());

            interstitialAd.show(activity);
            markAdShown(interstitialAd);
            if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackPageEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), null);
            if (getAdListener() != null) getAdListener().onAdShow();

            return true;
        }

        return false;
    }

    @Override
    public void loadNativeAd(NativeViewIds nativeViewIds) {
        if (isCircuitBroken()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement() + StringDecoder.decode(""));
            if (getAdListener() != null) {
                getAdListener().onAdLoadFailed(17);
            }
            return;
        }

        listener = nativeViewIds;
        if (!isConfigValid()) {
            Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
            if (getAdListener() != null) {
                getAdListener().onAdLoadFailed(1);
            }
            return;
        }

        if (isNativeAdReady()) {
            Logger.debug(StringDecoder.decode(""), getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
            notifyNativeLoaded(true);
            return;
        }

        if (isLoading()) {
            Logger.debug(StringDecoder.decode(""), getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
            if (getAdListener() != null) getAdListener().onAdLoadFailed(3);
            return;
        }

        setLoadState(true, 1);

        adLoaderBuilder = new AdLoader.Builder(context, config.getAdUnitId());
        adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        Logger.info(StringDecoder.decode(""), formatLog(StringDecoder.decode("")));
                        setLoadState(false, 2);
                        setLoadSeconds(getLoadElapsedMillis() / 1000.0);
                        GenericAdLoader.this.nativeAd = nativeAd;
                        onAdCached(GenericAdLoader.this.nativeAd);
                        if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackClickEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), null);
                        notifyNativeLoaded(false);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Logger.info(StringDecoder.decode(""), formatLog(StringDecoder.decode("") + (loadAdError != null ? loadAdError.getMessage() : "")));
                        setLoadState(false, 3);
                        if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackSimpleEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), describeError(loadAdError), null);
                        if (getAdListener() != null) getAdListener().onAdLoadFailed(mapLoadError(loadAdError));
                    }

                    @Override
                    public void onAdClosed() {
                        Logger.info(StringDecoder.decode(""), formatLog(StringDecoder.decode("")));
                    }

                    @Override
                    public void onAdClicked() {
                        Logger.info(StringDecoder.decode(""), formatLog(StringDecoder.decode("")));
                        if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackScreenEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), getUnitId(), null,null);
                        if (getAdListener() != null) getAdListener().onAdClick(null);
                    }

                    @Override
                    public void onAdImpression() {
                        Logger.info(StringDecoder.decode(""), formatLog(StringDecoder.decode("")));
                        if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), getUnitId(), null, null);
                        if (getAdListener() != null) getAdListener().onAdImpression(null);
                        if (impressionTracker != null && GenericAdLoader.this.config != null) {
                            impressionTracker.logAdInfo(GenericAdLoader.this.nativeAd, GenericAdLoader.this.config.getName(), StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        adLoaderBuilder.withNativeAdOptions(adOptions);
        AdLoader adLoader = adLoaderBuilder.build();
        if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackImpressionEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), null);
        Logger.verbose(StringDecoder.decode(""), "");

        if (adLoader != null)
            adLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void showNativeAd(ViewGroup viewGroup, NativeViewIds nativeViewIds) {
        if (isCircuitBroken()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement() + StringDecoder.decode(""));
            if (getAdListener() != null) {
                getAdListener().onAdShowFailed();
            }
            return;
        }
        Logger.verbose(StringDecoder.decode(""),StringDecoder.decode("") + getAdType());
        if (nativeViewIds != null) this.listener = nativeViewIds;
        if (nativeAd != null) {
            nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    String mediaSourceName = null;
                    try {
                        mediaSourceName = nativeAd.getResponseInfo().getMediationAdapterClassName();
                    } catch (Exception ignored) {}
                    reportPaidEvent(adValue, mediaSourceName);
                }
            });
        }
        renderer.render(listener, viewGroup, nativeAd, config);
        markAdShown(nativeAd);
        if (GenericAdLoader.this.tracker != null) GenericAdLoader.this.tracker.trackPageEvent(GenericAdLoader.this.context, getName(), getAdType(), getPlacement(), null);
        if (getAdListener() != null) getAdListener().onAdShow();
    }

    private void reportPaidEvent(AdValue value, String platform) {
        try {
            AdValueEvent event = new AdValueEvent(value, getUnitId(), getPlacement(), getName(), AppInfoUtil.getVersionName(context),platform);

            try {
                Logger.info(StringDecoder.decode(""),StringDecoder.decode("") + getUnitId() + StringDecoder.decode("") + event.toJson().toString(2));
            } catch (Exception ignored) {

            }

            reportAdValue(getUnitId(), event);
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""),StringDecoder.decode("") + e);
        }
    }

    /**
     * Maps an AdMob load error code to this SDK's error code; a missing error counts as no fill.
     */
    protected int mapLoadError(LoadAdError error) {
        int errIndex = error != null ? error.getCode() : AdRequest.ERROR_CODE_NO_FILL;
        if (errIndex == AdRequest.ERROR_CODE_INTERNAL_ERROR) return 11;
        if (errIndex == AdRequest.ERROR_CODE_INVALID_REQUEST) return 10;
        if (errIndex == AdRequest.ERROR_CODE_NETWORK_ERROR) return 9;
        if (errIndex == AdRequest.ERROR_CODE_NO_FILL) return 12;
        return 0;
    }

    @Override
    public boolean isInterstitialReady() {
        boolean ready = interstitialAd != null && !isExpired(interstitialAd);
        if (ready)
            Logger.info(StringDecoder.decode(""), formatLog(StringDecoder.decode("") + ready));
        return ready;
    }

    @Override
    public void onError(int errorCode) {
        if (getAdListener() != null) {
            getAdListener().onAdLoadFailed(7);
        }
    }

    @Override
    public boolean isAppOpenReady() {
        boolean ready = super.isAppOpenReady();
        if (appOpenAd != null) ready = !isExpired(appOpenAd);
        if (ready) Logger.debug(StringDecoder.decode(""), getAdType() + StringDecoder.decode("") + getPlacement() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + ready);
        return ready;
    }

    @Override
    public boolean isNativeAdReady() {
        boolean ready = nativeAd != null && !isExpired(nativeAd);
        if (ready) Logger.debug(StringDecoder.decode(""), getAdType() + StringDecoder.decode("") + getPlacement() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + ready);
        return ready;
    }

    @Override
    public String getName() {
        return config != null ? config.getName() : null;
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode("");
    }

    /**
     * Describes an AdMob error for tracking; a missing error counts as no fill.
     */
    private String describeError(AdError error) {
        int errIndex = error != null ? error.getCode() : AdRequest.ERROR_CODE_NO_FILL;
        if (errIndex == AdRequest.ERROR_CODE_INTERNAL_ERROR) return StringDecoder.decode("") + errIndex + StringDecoder.decode("");
        if (errIndex == AdRequest.ERROR_CODE_INVALID_REQUEST) return StringDecoder.decode("") + errIndex + StringDecoder.decode("");
        if (errIndex == AdRequest.ERROR_CODE_NETWORK_ERROR) return StringDecoder.decode("") + errIndex + StringDecoder.decode("");
        if (errIndex == AdRequest.ERROR_CODE_NO_FILL) return StringDecoder.decode("") + errIndex + StringDecoder.decode("");
        return StringDecoder.decode("") + errIndex + StringDecoder.decode("");
    }
}
