package app.ads.interstitial;

import com.yahoo.ads.ErrorInfo;

/** An interstitial ad of the interstitial placement: its load state and the listener of its load. */
public class InterstitialAd2 {

    public interface LoadListener {
        void onLoaded(InterstitialAd2 ad);

        void onLoadFailed(InterstitialAd2 ad, ErrorInfo error);
    }

    volatile boolean loading;
    LoadListener loadListener;
    private ErrorInfo loadError;

    public void setLoadListener(LoadListener listener) { loadListener = listener; }

    ErrorInfo getLoadError() { return loadError; }
}
