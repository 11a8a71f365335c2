/*
 * Delivers the outcome of an InterstitialAd2 load to its LoadListener, clearing the ad's loading
 * flag first.
 */
package app.ads.interstitial;

import com.yahoo.ads.ErrorInfo;
import com.yahoo.ads.support.j;

class LoadResultNotifier extends j {

    final InterstitialAd2 ad;
    final ErrorInfo error;

    LoadResultNotifier(InterstitialAd2 ad, ErrorInfo error) {
        this.ad = ad;
        this.error = error;
    }

    /**
     * An error passed in wins over ad.getLoadError(); with neither, onLoaded runs, and a null
     * listener means only the flag is cleared.
     */
    @Override
    public void b() {
        ad.loading = false;

        ErrorInfo returnError = error;
        if (returnError == null) {
            returnError = ad.getLoadError();
        }

        InterstitialAd2.LoadListener listener = ad.loadListener;
        if (listener != null) {
            if (returnError != null) {
                listener.onLoadFailed(ad, returnError);
            }
            else {
                listener.onLoaded(ad);
            }
        }
    }
}
