package app.provider;

import android.content.Context;
import android.view.ViewGroup;

import ads.cache.NativeViewIds;
import app.config.AdConfig;

/** One network's loader for one placement, as the placement controller drives it. */
public interface AdLoader extends bs.loader.AdResult {
    void bindConfig(Context context, AdConfig config);

    void setController(AdStateProvider controller);

    String getName();

    String getAdType();

    String getPlacementId();

    AdConfig getAdInfo();

    boolean isNativeSupported();

    boolean isBannerSupported();

    boolean isInterstitialSupported();

    boolean isRewardedSupported();

    void loadNative(NativeViewIds request);

    void loadBanner(int size);

    void loadInterstitial();

    void loadRewarded();

    boolean isNativeReady();

    boolean isMrecReady();

    boolean isInterstitialReady();

    boolean isRewardedReady();

    void showNative(ViewGroup container, NativeViewIds request);

    void showMrec(ViewGroup container);

    boolean showInterstitial();

    boolean isBannerShown(ViewGroup container);
}
