package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.listener.AdListener3;

/** The screens' entry to the ad stack: a placement is loaded through AdManager and shown in the screen's container. */
public class AdHelper {

    /** A screen's callback; each hook is optional. */
    public abstract static class AdCallback extends AdListener3 {
        public void onLoaded() {}

        public void onAdLoaded() {}

        public void onAdShown() {}

        public void onAdClosed() {}

        @Override
        public void onAdLoaded(String placementId, String adUnitId) {
            onLoaded();
            onAdLoaded();
        }

        @Override
        public void onAdShown(String placementId, String adUnitId) {
            onAdShown();
        }

        @Override
        public void onAdClosed(String placementId, String adUnitId) {
            onAdClosed();
        }
    }

    private static AdConfig params(int style) {
        return new AdConfig.Builder().setMaxAttempts(style).build();
    }

    /** Loads the placement; with a container, the ad goes into it once loaded (at once if already loaded). */
    public static void loadAd(Context context, ViewGroup container, String placement, int style, AdCallback callback) {
        AdManager manager = AdManager.getInstance(context);
        if (container != null && manager.isReady(placement)) {
            manager.setListener(placement, callback);
            manager.showAdWithListener(placement, params(style), container);
            if (callback != null) callback.onAdLoaded(placement, null);
            return;
        }
        manager.prefetchAd(placement, params(style), new Relay(manager, placement, style, container, callback));
    }

    public static void loadFeedAd(Activity activity, ViewGroup container, String placement, int style, AdCallback callback) {
        loadAd(activity, container, placement, style, callback);
    }

    public static void showBanner(Context context, ViewGroup container, String placement, int style, AdCallback callback) {
        loadAd(context, container, placement, style, callback);
    }

    public static void show(Activity activity, ViewGroup container, String placement, int style, AdCallback callback) {
        loadAd(activity, container, placement, style, callback);
    }

    /** Shows an already loaded placement in the container. */
    public static void showAd(Context context, ViewGroup container, String placement) {
        AdManager.getInstance(context).showAd(placement, container);
    }

    /** Shows the screen's last placement in the container. */
    public static void showAd(Activity activity, ViewGroup container) {
        showAd(activity, container, AdManager.PREF_LAST_PLACEMENT);
    }

    /** Makes the screen the one full-screen ads of its scene are shown over. */
    public static void start(Activity activity, AdCallback callback) {
        AdManager.getInstance(activity);
    }

    /** Hands each result to the screen's callback; a loaded ad goes into the container. */
    private static class Relay extends AdListener3 {
        private final AdManager manager;
        private final String placement;
        private final int style;
        private final ViewGroup container;
        private final AdCallback callback;

        Relay(AdManager manager, String placement, int style, ViewGroup container, AdCallback callback) {
            this.manager = manager;
            this.placement = placement;
            this.style = style;
            this.container = container;
            this.callback = callback;
        }

        @Override
        public void onAdLoaded(String placementId, String adUnitId) {
            if (container != null) manager.showAdWithListener(placement, params(style), container);
            if (callback != null) callback.onAdLoaded(placementId, adUnitId);
        }

        @Override
        public void onAdReceived(String placementId, String adUnitId) {
            if (callback != null) callback.onAdReceived(placementId, adUnitId);
        }

        @Override
        public void onAdUnavailable(String placementId, String adUnitId) {
            if (callback != null) callback.onAdUnavailable(placementId, adUnitId);
        }

        @Override
        public void onError(String placementId, String adUnitId) {
            if (callback != null) callback.onError(placementId, adUnitId);
        }

        @Override
        public void onErrorCode(String placementId, String adUnitId, int code) {
            if (callback != null) callback.onErrorCode(placementId, adUnitId, code);
        }

        @Override
        public void onAdShown(String placementId, String adUnitId) {
            if (callback != null) callback.onAdShown(placementId, adUnitId);
        }

        @Override
        public void onAdImpressionRecorded(String placementId, String adUnitId, String info) {
            if (callback != null) callback.onAdImpressionRecorded(placementId, adUnitId, info);
        }

        @Override
        public void onAdClicked(String placementId, String adUnitId, String info) {
            if (callback != null) callback.onAdClicked(placementId, adUnitId, info);
        }

        @Override
        public void onAdDismissed(String placementId, String adUnitId) {
            if (callback != null) callback.onAdDismissed(placementId, adUnitId);
        }
    }
}
