package com.simple.mpsdk.adloader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.AdConfig;
import app.log.Logger;
import ads.cache.AdSessionManager;
import ads.cache.NativeViewIds;
import app.ads.AdRevenueInfo;
import app.util.AppInfoUtil;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.widget.MBAdChoice;
import com.mp.md.simple.MPR;
import com.mp.md.simple.R;
import com.zaltano.clean.StringDecoder;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.base.common.TPImageLoader;
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;
import com.tradplus.ads.open.nativead.TPNativeAdRender;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * TradPlus 广告加载器
 */
public class TradPlusAdLoader extends BaseLoader {

    private TPBanner banner;
    private TPInterstitial interstitial;
    private TPNative nativeAd;
    private TPSplash splash;

    private static AtomicBoolean sdkInitialized = new AtomicBoolean(false);
    private NativeViewIds viewIds;

    @Override
    public void initSdk(Context context, AdConfig config) {
        super.initSdk(context, config);

        String appId = config != null ? config.getAppId() : null;
        if (!TextUtils.isEmpty(appId)) {
            if (!sdkInitialized.getAndSet(true)) {
                Logger.info(StringDecoder.decode(""),
                        StringDecoder.decode("") + appId);
                TradPlusSdk.initSdk(context, appId);
            } else {
                Logger.info(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        } else {
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
    }

    @Override
    public String getPlatformName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getName() {
        return config != null ? config.getName() : null;
    }

    @Override
    public void loadBanner(int size) {
        if (isDisabled()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat()
                    + StringDecoder.decode(""));
            if (getListener() != null) {
                getListener().onAdFailed(17);
            }
            return;
        }

        if (!isConfigured()) {
            Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat());
            if (getListener() != null) {
                getListener().onAdFailed(1);
            }
            return;
        }

        if (isBannerReady()) {
            Logger.debug(StringDecoder.decode(""), getPlatformName() + StringDecoder.decode("")
                    + getName() + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat());
            setLoading(true);
            return;
        }
        if (isLoadingBusy()) {
            Logger.debug(StringDecoder.decode(""), getPlatformName() + StringDecoder.decode("")
                    + getName() + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat());
            if (getListener() != null) {
                getListener().onAdFailed(3);
            }
            return;
        }

        setState(true, 1);

        final Activity activity = MPR.getCurrentActivity((Application) context.getApplicationContext());
        final TPBanner[] bannerRef = new TPBanner[1];
        bannerRef[0] = new TPBanner(activity);
        bannerRef[0].closeAutoShow();

        bannerRef[0].setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                if (isShowRequested()) {
                    try {
                        bannerRef[0].showAd();
                    } catch (Exception e) {
                    }
                    return;
                }

                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("")
                        + getName() + StringDecoder.decode("") + getPlatformName()
                        + StringDecoder.decode("") + getAdFormat()
                        + buildLoadDetail(tpAdInfo));
                setState(false, 2);
                setEcpm(getEcpmDollars(tpAdInfo));
                banner = bannerRef[0];
                setCurrentAd(banner);

                if (tracker != null)
                    tracker.trackLoaded(context, getName(), getPlatformName(), getAdFormat(), null);
                setLoading(false);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("")
                        + getErrorMessage(tpAdError) + StringDecoder.decode("") + getName()
                        + StringDecoder.decode("") + getPlatformName()
                        + StringDecoder.decode("") + getAdFormat());
                setState(false, 3);
                if (tracker != null)
                    tracker.trackLoadFailed(context, getName(), getPlatformName(), getAdFormat(), getErrorMessage(tpAdError), null);
                if (getListener() != null)
                    getListener().onAdFailed(getErrorCode(tpAdError));
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                Logger.verbose(StringDecoder.decode(""), "");
                String source = getAdSourceNameOrDefault(tpAdInfo);
                double ecpmDollars = getEcpmDollars(tpAdInfo);
                if (tracker != null)
                    tracker.trackImpression(context, getName(), getPlatformName(), getAdFormat(), getUnitId(), source, ecpmDollars, null);
                if (getListener() != null)
                    getListener().onAdImpression(source);
                reportEcpm(tpAdInfo);
            }

            @Override
            public void onBannerRefreshed() {
                Logger.verbose(StringDecoder.decode(""), "");
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                Logger.verbose(StringDecoder.decode(""), "");
                String source = getAdSourceNameOrDefault(tpAdInfo);
                if (tracker != null)
                    tracker.trackClick(context, getName(), getPlatformName(), getAdFormat(), getUnitId(), source, null);
                if (getListener() != null)
                    getListener().onAdClick(source);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                Logger.verbose(StringDecoder.decode(""), "");
                if (getListener() != null)
                    getListener().onAdDismiss();
            }

            @Override
            public void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("")
                        + getErrorMessage(tpAdError));
                if (getListener() != null)
                    getListener().onAdShowFailed();
            }
        });

        if (tracker != null)
            tracker.trackRequest(context, getName(), getPlatformName(), getAdFormat(), null);
        Logger.verbose(StringDecoder.decode(""), "");

        String customData = getExtraParams();
        if (TextUtils.isEmpty(customData))
            customData = "";

        bannerRef[0].loadAd(getUnitId(), customData);
    }

    @Override
    public boolean isBannerReady() {
        boolean ready = banner != null && !isExpired(banner);
        if (ready)
            Logger.debug(StringDecoder.decode(""), getPlatformName() + StringDecoder.decode("") + getAdFormat()
                    + StringDecoder.decode("") + getName() + StringDecoder.decode("") + ready);
        return ready;
    }

    @Override
    public void showBanner(final ViewGroup container) {
        if (isDisabled()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat()
                    + StringDecoder.decode(""));
            if (getListener() != null)
                getListener().onAdShowFailed();
            return;
        }

        Logger.verbose(StringDecoder.decode(""), getPlatformName()
                + StringDecoder.decode(""));

        try {
            destroyAd(banner);

            container.removeAllViews();

            ViewParent parent = banner.getParent();
            if (parent instanceof ViewGroup)
                ((ViewGroup) parent).removeView(banner);

            container.addView(banner);

            if (container.getVisibility() != View.VISIBLE)
                container.setVisibility(View.VISIBLE);

            banner.showAd();
            banner = null;

            if (tracker != null)
                tracker.trackShow(context, getName(), getPlatformName(), getAdFormat(), null);
            if (getListener() != null)
                getListener().onAdShow();
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""), getPlatformName()
                    + StringDecoder.decode("") + e);
            if (getListener() != null)
                getListener().onAdShowFailed();
        }
    }

    @Override
    public void loadInterstitial() {
        if (isDisabled()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat()
                    + StringDecoder.decode(""));
            if (getListener() != null)
                getListener().onAdFailed(17);
            return;
        }
        if (!isConfigured()) {
            Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat());
            if (getListener() != null)
                getListener().onAdFailed(1);
            return;
        }

        if (isInterstitialReady()) {
            Logger.debug(StringDecoder.decode(""), getPlatformName() + StringDecoder.decode("")
                    + getName() + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat());
            if (getListener() != null)
                getListener().onAdLoaded(this);
            return;
        }
        if (isLoadingBusy()) {
            Logger.debug(StringDecoder.decode(""), getPlatformName() + StringDecoder.decode("")
                    + getName() + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat());
            if (getListener() != null)
                getListener().onAdFailed(3);
            return;
        }

        setState(true, 1);

        final Activity activity = MPR.getCurrentActivity((Application) context.getApplicationContext());
        interstitial = new TPInterstitial(activity, getUnitId(), getExtra());
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("")
                        + getName() + StringDecoder.decode("") + getPlatformName()
                        + StringDecoder.decode("") + getAdFormat()
                        + buildLoadDetail(tpAdInfo));
                setState(false, 2);
                setEcpm(getEcpmDollars(tpAdInfo));
                setCurrentAd(interstitial);

                if (tracker != null)
                    tracker.trackLoaded(context, getName(), getPlatformName(), getAdFormat(), null);
                if (getListener() != null)
                    getListener().onAdLoaded(TradPlusAdLoader.this);
            }

            @Override
            public void onAdFailed(TPAdError tpAdError) {
                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("")
                        + getErrorMessage(tpAdError) + StringDecoder.decode("") + getName()
                        + StringDecoder.decode("") + getPlatformName()
                        + StringDecoder.decode("") + getAdFormat());
                setState(false, 3);
                if (tracker != null)
                    tracker.trackLoadFailed(context, getName(), getPlatformName(), getAdFormat(), getErrorMessage(tpAdError), null);
                if (getListener() != null)
                    getListener().onAdFailed(getErrorCode(tpAdError));
            }

            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError adError) {
                Logger.verbose(StringDecoder.decode(""), "");
                if (getListener() != null)
                    getListener().onAdShowFailed();
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                Logger.verbose(StringDecoder.decode(""), "");
                String source = getAdSourceNameOrDefault(tpAdInfo);
                double ecpmDollars = getEcpmDollars(tpAdInfo);
                if (tracker != null)
                    tracker.trackImpression(context, getName(), getPlatformName(), getAdFormat(), getUnitId(), source, ecpmDollars, null);
                if (getListener() != null)
                    getListener().onAdImpression(source);
                reportEcpm(tpAdInfo);
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                Logger.verbose(StringDecoder.decode(""), "");
                String source = getAdSourceNameOrDefault(tpAdInfo);
                if (tracker != null)
                    tracker.trackClick(context, getName(), getPlatformName(), getAdFormat(), getUnitId(), source, null);
                if (getListener() != null)
                    getListener().onAdClick(source);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                Logger.verbose(StringDecoder.decode(""), "");
                if (interstitial != null) {
                    destroyAd(interstitial);
                    interstitial = null;
                }
                if (getListener() != null)
                    getListener().onAdDismiss();
            }
        });

        if (tracker != null)
            tracker.trackRequest(context, getName(), getPlatformName(), getAdFormat(), null);
        Logger.verbose(StringDecoder.decode(""), "");
        interstitial.loadAd();
    }

    @Override
    public boolean isInterstitialReady() {
        boolean ready = super.isInterstitialReady();
        if (interstitial != null)
            ready = interstitial.isReady() && !isExpired(interstitial);
        if (ready)
            Logger.debug(StringDecoder.decode(""), getPlatformName() + StringDecoder.decode("") + getAdFormat()
                    + StringDecoder.decode("") + getName() + StringDecoder.decode("") + ready);
        return ready;
    }

    @Override
    public boolean showInterstitial() {
        if (isDisabled()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat()
                    + StringDecoder.decode(""));
            if (getListener() != null)
                getListener().onAdShowFailed();
            return false;
        }
        Logger.info(StringDecoder.decode(""), getPlatformName() + StringDecoder.decode(""));
        if (interstitial != null && interstitial.isReady()) {
            refreshSdkContext();
            Activity activity = MPR.getCurrentActivity((Application) context.getApplicationContext());
            String customData = getExtraParams();
            interstitial.showAd(activity, TextUtils.isEmpty(customData) ? "" : customData);
            destroyAd(interstitial);
            if (tracker != null)
                tracker.trackShow(context, getName(), getPlatformName(), getAdFormat(), null);
            if (getListener() != null)
                getListener().onAdShow();
            return true;
        }
        return false;
    }

    @Override
    public boolean isNativeReady() {
        boolean ready = nativeAd != null && !isExpired(nativeAd);
        if (ready)
            Logger.debug(StringDecoder.decode(""), getPlatformName() + StringDecoder.decode("") + getAdFormat()
                    + StringDecoder.decode("") + getName() + StringDecoder.decode("") + ready);
        return ready;
    }

    @Override
    public void loadNative(NativeViewIds viewIds) {
        if (isDisabled()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat()
                    + StringDecoder.decode(""));
            if (getListener() != null)
                getListener().onAdFailed(17);
            return;
        }

        this.viewIds = viewIds;
        if (!isConfigured()) {
            Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat());
            if (getListener() != null)
                getListener().onAdFailed(1);
            return;
        }

        if (isNativeReady()) {
            Logger.debug(StringDecoder.decode(""), getPlatformName() + StringDecoder.decode("")
                    + getName() + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat());
            setLoading(true);
            return;
        }

        if (isLoadingBusy()) {
            Logger.debug(StringDecoder.decode(""), getPlatformName() + StringDecoder.decode("")
                    + getName() + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat());
            if (getListener() != null)
                getListener().onAdFailed(3);
            return;
        }

        setState(true, 1);

        final TPNative[] nativeRef = new TPNative[1];
        nativeRef[0] = new TPNative(getActivity(), getUnitId());
        nativeRef[0].setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("")
                        + getName() + StringDecoder.decode("") + getPlatformName()
                        + StringDecoder.decode("") + getAdFormat()
                        + buildLoadDetail(tpAdInfo));
                setState(false, 2);
                setEcpm(getEcpmDollars(tpAdInfo));
                nativeAd = nativeRef[0];
                setCurrentAd(nativeAd);

                if (tracker != null)
                    tracker.trackLoaded(context, getName(), getPlatformName(), getAdFormat(), null);
                setLoading(false);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode("")
                        + getName() + StringDecoder.decode("")
                        + getPlatformName() + StringDecoder.decode("")
                        + getAdFormat() + StringDecoder.decode("")
                        + getErrorMessage(tpAdError)
                        + StringDecoder.decode("") + getUnitId());
                setState(false, 3);
                if (tracker != null)
                    tracker.trackLoadFailed(context, getName(), getPlatformName(), getAdFormat(), getErrorMessage(tpAdError), null);
                if (getListener() != null)
                    getListener().onAdFailed(getErrorCode(tpAdError));
            }

            @Override
            public void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("")
                        + getErrorMessage(tpAdError));
                if (getListener() != null)
                    getListener().onAdShowFailed();
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                String source = getAdSourceNameOrDefault(tpAdInfo);
                double ecpmDollars = getEcpmDollars(tpAdInfo);
                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("")
                        + getName() + StringDecoder.decode("")
                        + source + StringDecoder.decode("")
                        + getAdFormat());
                if (tracker != null)
                    tracker.trackImpression(context, getName(), getPlatformName(), getAdFormat(), getUnitId(), source, ecpmDollars, null);
                if (getListener() != null)
                    getListener().onAdImpression(source);
                reportEcpm(tpAdInfo);
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                String source = getAdSourceNameOrDefault(tpAdInfo);
                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("")
                        + getName() + StringDecoder.decode("")
                        + source + StringDecoder.decode("")
                        + getAdFormat());
                if (tracker != null)
                    tracker.trackClick(context, getName(), getPlatformName(), getAdFormat(), getUnitId(), source, null);
                if (getListener() != null)
                    getListener().onAdClick(source);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                Logger.verbose(StringDecoder.decode(""), "");
                if (getListener() != null)
                    getListener().onAdDismiss();
            }
        });

        if (tracker != null)
            tracker.trackRequest(context, getName(), getPlatformName(), getAdFormat(), null);
        Logger.verbose(StringDecoder.decode(""), "");
        nativeRef[0].loadAd();
    }

    @Override
    public void showNative(ViewGroup container, NativeViewIds viewIds) {
        if (isDisabled()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat()
                    + StringDecoder.decode(""));
            if (getListener() != null)
                getListener().onAdShowFailed();
            return;
        }

        Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + getPlatformName());

        if (viewIds != null)
            this.viewIds = viewIds;

        if (nativeAd != null) {
            final TPCustomNativeAd customAd = nativeAd.getNativeAd();
            if (customAd != null) {
                String customData = getExtraParams();
                customAd.showAd(container, new TPNativeAdRender() {
                    @Override
                    public ViewGroup createAdLayoutView() {
                        try {
                            StringBuilder sb = new StringBuilder();
                            int layoutResId = 0;

                            int customType = TradPlusAdLoader.this.viewIds.getCustomLayoutResId();
                            int viewType = TradPlusAdLoader.this.viewIds.getLayoutType();
                            String adSourceName = null;
                            try {
                                adSourceName = customAd.getCustomNetworkName();
                                if (adSourceName != null)
                                    adSourceName = adSourceName.toLowerCase(Locale.getDefault());
                            } catch (Exception e) {
                            }
                            sb.append(StringDecoder.decode(""));

                            if (customType > 0) {
                                if (!TextUtils.isEmpty(adSourceName))
                                    layoutResId = TradPlusAdLoader.this.viewIds.getNetworkLayoutResId(adSourceName);
                                sb.append(StringDecoder.decode("") + getPlatformName() + StringDecoder.decode("") + customType + StringDecoder.decode("") + adSourceName + StringDecoder.decode("") + layoutResId + StringDecoder.decode("") + getName() + StringDecoder.decode(""));
                                Logger.info(StringDecoder.decode(""), sb.toString());
                                if (layoutResId <= 0)
                                    layoutResId = customType;
                            } else {
                                if (viewType > 0) {
                                    if (!TextUtils.isEmpty(adSourceName))
                                        layoutResId = getLayoutResId(TradPlusAdLoader.this.viewIds.getNetworkLayoutType(adSourceName));
                                    int commonResId = getLayoutResId(viewType);
                                    if (commonResId <= 0)
                                        commonResId = R.layout.cpu_layout_small;
                                    sb.append(StringDecoder.decode("") + getPlatformName() + StringDecoder.decode("") + commonResId + StringDecoder.decode("") + adSourceName + StringDecoder.decode("") + layoutResId + StringDecoder.decode("") + getName() + StringDecoder.decode(""));
                                    bindNativeViewIds();
                                    Logger.info(StringDecoder.decode(""), sb.toString());
                                    if (layoutResId <= 0)
                                        layoutResId = commonResId;
                                } else {
                                    Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                                }
                            }

                            return (ViewGroup) LayoutInflater.from(context).inflate(layoutResId, null);
                        } catch (Exception e) {
                            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + e);
                            return new FrameLayout(context);
                        }
                    }

                    @Override
                    public ViewGroup renderAdView(TPNativeAdView nativeAdView) {
                        try {
                            ViewGroup layout = createAdLayoutView();
                            if (nativeAdView != null) {
                                ImageView mainImageView = null;
                                ImageView iconImageView = null;
                                TextView titleView;
                                TextView subTitleView;
                                TextView ctaView;

                                View mediaView = nativeAdView.getMediaView();
                                Drawable mainIcon = nativeAdView.getMainImage();
                                String mainImageUrl = nativeAdView.getMainImageUrl();
                                if (mediaView != null) {
                                    ViewGroup mediaContainer = layout.findViewById(TradPlusAdLoader.this.viewIds.getMediaId());
                                    if (mediaContainer != null)
                                        mediaContainer.addView(mediaView);
                                } else if (mainIcon != null) {
                                    mainImageView = (ImageView) layout.findViewById(TradPlusAdLoader.this.viewIds.getMainImageId());
                                    if (mainImageView != null)
                                        mainImageView.setImageDrawable(mainIcon);
                                } else if (mainImageUrl != null) {
                                    mainImageView = (ImageView) layout.findViewById(TradPlusAdLoader.this.viewIds.getMainImageId());
                                    if (mainImageView != null)
                                        TPImageLoader.getInstance().loadImage(mainImageView, mainImageUrl);
                                }

                                View iconView = layout.findViewById(TradPlusAdLoader.this.viewIds.getIconId());
                                if (iconView instanceof ViewGroup) {
                                    if (nativeAdView.getIconImage() != null) {
                                        iconImageView = new ImageView(context);
                                        iconImageView.setImageDrawable(nativeAdView.getIconImage());
                                        ((ViewGroup) iconView).addView(iconImageView);
                                    } else if (nativeAdView.getIconImageUrl() != null) {
                                        iconImageView = new ImageView(context);
                                        TPImageLoader.getInstance().loadImage(iconImageView, nativeAdView.getIconImageUrl());
                                        ((ViewGroup) iconView).addView(iconImageView);
                                    }
                                } else if (iconView instanceof ImageView) {
                                    iconImageView = (ImageView) iconView;
                                    if (nativeAdView.getIconImage() != null)
                                        iconImageView.setImageDrawable(nativeAdView.getIconImage());
                                    else if (nativeAdView.getIconImageUrl() != null)
                                        TPImageLoader.getInstance().loadImage(iconImageView, nativeAdView.getIconImageUrl());
                                }

                                titleView = (TextView) layout.findViewById(TradPlusAdLoader.this.viewIds.getTitleId());
                                if (titleView != null && nativeAdView.getTitle() != null)
                                    titleView.setText(nativeAdView.getTitle());

                                subTitleView = (TextView) layout.findViewById(TradPlusAdLoader.this.viewIds.getSubTitleId());
                                if (subTitleView != null && nativeAdView.getSubTitle() != null)
                                    subTitleView.setText(nativeAdView.getSubTitle());

                                ctaView = (TextView) layout.findViewById(TradPlusAdLoader.this.viewIds.getCallToActionId());
                                if (ctaView != null && nativeAdView.getCallToAction() != null)
                                    ctaView.setText(nativeAdView.getCallToAction());

                                ViewGroup choicesContainer = (ViewGroup) layout.findViewById(TradPlusAdLoader.this.viewIds.getAdChoicesId());
                                // 优先尝试 MBridge Campaign 方式，失败时回退到 TradPlus 原有方式
                                if (choicesContainer != null && !addAdChoices(choicesContainer, customAd)) {
                                    Drawable adChoiceImage = nativeAdView.getAdChoiceImage();
                                    String adChoiceUrl = nativeAdView.getAdChoiceUrl();
                                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + adChoiceImage);
                                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + adChoiceUrl);
                                    if (adChoiceImage != null) {
                                        ImageView imageView = new ImageView(context);
                                        imageView.setImageDrawable(adChoiceImage);
                                        choicesContainer.addView(imageView);
                                    } else if (adChoiceUrl != null) {
                                        ImageView imageView = new ImageView(context);
                                        TPImageLoader.getInstance().loadImage(imageView, adChoiceUrl);
                                        choicesContainer.addView(imageView);
                                    } else {
                                        FrameLayout adChoiceView = new FrameLayout(context);
                                        choicesContainer.addView(adChoiceView);
                                        setAdChoicesContainer(adChoiceView, false);
                                    }
                                }

                                setImageView(mainImageView, isInAllowedList(StringDecoder.decode(""), config));
                                setIconView(iconImageView, isInAllowedList(StringDecoder.decode(""), config));
                                setTitleView(titleView, isInAllowedList(StringDecoder.decode(""), config));
                                setSubTitleView(subTitleView, isInAllowedList(StringDecoder.decode(""), config));
                                setCallToActionView(ctaView, isInAllowedList(StringDecoder.decode(""), config));
                            }
                            return layout;
                        } catch (Exception e) {
                            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
                            return null;
                        }
                    }
                }, TextUtils.isEmpty(customData) ? "" : customData);
                if (container != null && container.getVisibility() != View.VISIBLE)
                    container.setVisibility(View.VISIBLE);
            } else {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                destroyAd(nativeAd);
                nativeAd = null;
                if (getListener() != null)
                    getListener().onAdShowFailed();
                return;
            }
            destroyAd(nativeAd);
            nativeAd = null;
            if (tracker != null)
                tracker.trackShow(context, getName(), getPlatformName(), getAdFormat(), null);
            if (getListener() != null)
                getListener().onAdShow();
        } else {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            if (getListener() != null)
                getListener().onAdShowFailed();
        }
    }

    @Override
    public boolean isSplashReady() {
        boolean ready = super.isSplashReady();
        if (splash != null)
            ready = splash.isReady() && !isExpired(splash);
        if (ready)
            Logger.debug(StringDecoder.decode(""), getPlatformName() + StringDecoder.decode("") + getAdFormat()
                    + StringDecoder.decode("") + getName() + StringDecoder.decode("") + ready);
        return ready;
    }

    @Override
    public void loadSplash() {
        if (isDisabled()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat()
                    + StringDecoder.decode(""));
            if (getListener() != null)
                getListener().onAdFailed(17);
            return;
        }
        if (!isConfigured()) {
            Logger.verbose(StringDecoder.decode(""), getPlatformName() + StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat());
            if (getListener() != null)
                getListener().onAdFailed(1);
            return;
        }

        if (isSplashReady()) {
            Logger.debug(StringDecoder.decode(""), getPlatformName() + StringDecoder.decode("")
                    + getName() + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat());
            if (getListener() != null)
                getListener().onAdLoaded(this);
            return;
        }
        if (isLoadingBusy()) {
            Logger.debug(StringDecoder.decode(""), getPlatformName() + StringDecoder.decode("")
                    + getName() + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat());
            if (getListener() != null)
                getListener().onAdFailed(3);
            return;
        }

        setState(true, 1);

        splash = new TPSplash(getActivity(), getUnitId());
        splash.setAdListener(new SplashAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("")
                        + getName() + StringDecoder.decode("") + getPlatformName()
                        + StringDecoder.decode("") + getAdFormat()
                        + buildLoadDetail(tpAdInfo));
                setState(false, 2);
                setEcpm(getEcpmDollars(tpAdInfo));
                setCurrentAd(splash);

                if (tracker != null)
                    tracker.trackLoaded(context, getName(), getPlatformName(), getAdFormat(), null);
                if (getListener() != null)
                    getListener().onAdLoaded(TradPlusAdLoader.this);
            }

            @Override
            public void onAdShowFailed(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("")
                        + getErrorMessage(tpAdError)
                        + StringDecoder.decode("") + getName()
                        + StringDecoder.decode("") + getPlatformName()
                        + StringDecoder.decode("") + getAdFormat()
                        + StringDecoder.decode("") + getUnitId());
                if (getListener() != null)
                    getListener().onAdShowFailed();
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("")
                        + getErrorMessage(tpAdError)
                        + StringDecoder.decode("") + getName()
                        + StringDecoder.decode("") + getPlatformName()
                        + StringDecoder.decode("") + getAdFormat()
                        + StringDecoder.decode("") + getUnitId());
                setState(false, 3);
                if (tracker != null)
                    tracker.trackLoadFailed(context, getName(), getPlatformName(), getAdFormat(), getErrorMessage(tpAdError), null);
                if (getListener() != null)
                    getListener().onAdFailed(getErrorCode(tpAdError));
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                Logger.verbose(StringDecoder.decode(""), "");
                String source = getAdSourceNameOrDefault(tpAdInfo);
                double ecpmDollars = getEcpmDollars(tpAdInfo);
                if (tracker != null)
                    tracker.trackImpression(context, getName(), getPlatformName(), getAdFormat(), getUnitId(), source, ecpmDollars, null);
                if (getListener() != null)
                    getListener().onAdImpression(null);
                reportEcpm(tpAdInfo);
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                Logger.info(StringDecoder.decode(""), resolve(StringDecoder.decode("")));
                if (tracker != null)
                    tracker.trackClick(context, getName(), getPlatformName(), getAdFormat(), getUnitId(), null, null);
                if (getListener() != null)
                    getListener().onAdClick(null);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                Logger.verbose(StringDecoder.decode(""), "");
                if (splash != null)
                    splash = null;
                if (getListener() != null)
                    getListener().onAdDismiss();
            }
        });
        if (tracker != null)
            tracker.trackRequest(context, getName(), getPlatformName(), getAdFormat(), null);

        Map<String, Object> customParams = new HashMap<>();
        if (config != null && config.isShowAppIcon()) {
            int logoResId = AppInfoUtil.getAppIconResId(context);
            if (logoResId > 0)
                customParams.put(StringDecoder.decode(""), logoResId);
        }
        if (config != null && config.getSplashParamValue() > 0) {
            int backgroundResId = config.getSplashParamValue();
            Logger.info(StringDecoder.decode(""), resolve(StringDecoder.decode("") + backgroundResId));
            customParams.put(StringDecoder.decode(""), backgroundResId);
        }
        if (!customParams.isEmpty()) {
            splash.setCustomParams(customParams);
        }

        Logger.verbose(StringDecoder.decode(""), "");
        splash.loadAd(null);
    }

    @Override
    public boolean showSplash(final ViewGroup container) {
        if (isDisabled()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + getPlatformName()
                    + StringDecoder.decode("") + getAdFormat()
                    + StringDecoder.decode(""));
            if (getListener() != null)
                getListener().onAdShowFailed();
            return false;
        }
        Logger.info(StringDecoder.decode(""), getPlatformName() + StringDecoder.decode(""));
        if (splash != null && splash.isReady()) {
            refreshSdkContext();
            splash.showAd(container);
            destroyAd(splash);
            if (tracker != null)
                tracker.trackShow(context, getName(), getPlatformName(), getAdFormat(), null);
            if (getListener() != null)
                getListener().onAdShow();
            return true;
        }
        return false;
    }

    private Activity getActivity() {
        return MPR.getCurrentActivity((Application) context.getApplicationContext());
    }

    private String getErrorMessage(TPAdError adError) {
        return adError != null ? adError.getErrorMsg() : null;
    }

    private int getErrorCode(TPAdError adError) {
        return adError != null ? adError.getErrorCode() : 0;
    }

    private String getAdUnitId(TPAdInfo info) {
        String adUnitId = null;
        if (info != null) {
            try {
                if (StringDecoder.decode("").equalsIgnoreCase(info.adSourceName)) {
                    if (info.configBean != null)
                        adUnitId = info.configBean.getUnitId();
                    if (TextUtils.isEmpty(adUnitId))
                        adUnitId = info.adSourceId;
                } else {
                    adUnitId = info.adSourceId;
                }
            } catch (Exception e) {
            }
        }
        return adUnitId;
    }

    private double getEcpmValue(TPAdInfo info) {
        double ecpmValue = 0;
        String originEcpm = info.ecpm;
        boolean isBiddingNetwork = info.isBiddingNetwork;
        String ecpmPrecision = info.ecpmPrecision;
        String ecpmExact = info.ecpmExact;
        String adApiEcpm = originEcpm;
        if ((isBiddingNetwork && StringDecoder.decode("").equalsIgnoreCase(ecpmPrecision)) && !TextUtils.isEmpty(ecpmExact)) {
            adApiEcpm = ecpmExact;
        }
        try {
            ecpmValue = Double.parseDouble(adApiEcpm);
        } catch (Exception e) {
            try {
                ecpmValue = Double.parseDouble(originEcpm);
            } catch (Exception e2) {
            }
        }
        return ecpmValue;
    }

    private double getEcpmDollars(TPAdInfo info) {
        return (info != null ? getEcpmValue(info) : 0d) / 1000d;
    }

    private void refreshSdkContext() {
        try {
            GlobalTradPlus.getInstance().refreshContext(AdSessionManager.getInstance(context).getCurrentActivity());
        } catch (Exception e) {
        }
    }

    private void bindNativeViewIds() {
        viewIds.setTitleId(R.id.cpu_native_title);
        viewIds.setSocialId(R.id.cpu_native_social);
        viewIds.setDetailId(R.id.cpu_native_detail);
        viewIds.setIconId(R.id.cpu_native_icon);
        viewIds.setActionButtonId(R.id.cpu_native_action_btn);
        viewIds.setImageCoverId(R.id.cpu_native_image_cover);
        viewIds.setAdChoicesContainerId(R.id.cpu_native_ad_choices_container);
        viewIds.setMediaCoverId(R.id.cpu_native_media_cover);
    }

    private int getLayoutResId(int customLayoutType) {
        if (customLayoutType == 1) {
            return R.layout.cpu_layout_small;
        } else if (customLayoutType == 2) {
            return R.layout.cpu_layout_medium;
        } else if (customLayoutType == 3) {
            return R.layout.cpu_layout_large;
        } else if (customLayoutType == 4) {
            return R.layout.cpu_layout_full;
        } else if (customLayoutType == 5) {
            return R.layout.cpu_layout_tiny;
        } else {
            return 0;
        }
    }

    protected boolean isInAllowedList(final String field, final AdConfig config) {
        if (config == null) return false;
        final List<String> allows = config.getAllowedFields();
        if (allows == null || allows.isEmpty()) return true;
        return allows.contains(field);
    }

    private void reportEcpm(TPAdInfo tpAdInfo) {
        if (tpAdInfo != null) {
            String originEcpm = tpAdInfo.ecpm;
            boolean isBiddingNetwork = tpAdInfo.isBiddingNetwork;
            String ecpmPrecision = tpAdInfo.ecpmPrecision;
            String ecpmExact = tpAdInfo.ecpmExact;
            String adApiEcpm = originEcpm;
            if ((isBiddingNetwork && StringDecoder.decode("").equalsIgnoreCase(ecpmPrecision)) && !TextUtils.isEmpty(ecpmExact)) {
                adApiEcpm = ecpmExact;
            }
            Logger.info(StringDecoder.decode(""), getName() + StringDecoder.decode("") + getPlatformName() + StringDecoder.decode("") + getAdFormat()
                    + StringDecoder.decode("") + isBiddingNetwork + StringDecoder.decode("") + originEcpm
                    + StringDecoder.decode("") + ecpmExact + StringDecoder.decode("") + adApiEcpm);

            try {
                double ecpmValue = 0;
                try {
                    ecpmValue = Double.parseDouble(adApiEcpm);
                } catch (Exception e) {
                    try {
                        ecpmValue = Double.parseDouble(originEcpm);
                    } catch (Exception e2) {
                    }
                }
                AdRevenueInfo info = new AdRevenueInfo(ecpmValue,
                        getUnitId(), getAdFormat(), getName(),
                        AppInfoUtil.getVersionName(context),
                        tpAdInfo.adSourceName, getAdUnitId(tpAdInfo), ecpmPrecision);
                reportRevenue(getUnitId(), info);
            } catch (Exception e) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
            }
        }
    }

    private boolean addAdChoices(ViewGroup container, TPCustomNativeAd customAd) {
        try {
            Object customNetworkObj = customAd.getCustomNetworkObj();
            if (customNetworkObj instanceof Campaign) {
                Campaign campaign = (Campaign) customNetworkObj;
                MBAdChoice adChoices = new MBAdChoice(context);
                adChoices.setCampaign(campaign);
                container.addView(adChoices);
                return true;
            }
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
        return false;
    }

    private String getAdSourceNameOrDefault(TPAdInfo info) {
        String adSource = info != null ? info.adSourceName : null;
        return TextUtils.isEmpty(adSource) ? StringDecoder.decode("") : adSource;
    }

    private String buildLoadDetail(TPAdInfo tpAdInfo) {
        try {
            String adSourceName = null;
            String adSourceId = null;
            String ecpm = null;
            if (tpAdInfo != null) {
                adSourceName = tpAdInfo.adSourceName;
                adSourceId = tpAdInfo.adSourceId;
                ecpm = String.valueOf(getEcpmValue(tpAdInfo));
            }
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(adSourceName)) sb.append(StringDecoder.decode("") + adSourceName);
            if (sb.length() > 0) sb.append(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(adSourceId)) sb.append(StringDecoder.decode("") + adSourceId);
            if (sb.length() > 0) sb.append(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(ecpm)) sb.append(StringDecoder.decode("") + ecpm + StringDecoder.decode(""));
            if (sb.length() > 0) {
                return StringDecoder.decode("") + sb.toString();
            }
            return sb.toString();
        } catch (Exception e) {
        }
        return "";
    }
}
