/*
 * Declares an interstitial controller that extends k and exposes load, show and release, reporting
 * failures, named events with arguments, and show, click, leave-application and close callbacks to
 * a single ControllerListener.
 */
package app.ads.interstitial;

import android.content.Context;

import com.yahoo.ads.ErrorInfo;
import com.yahoo.ads.k;

import java.util.Map;

/**
 * The controller that supports interstitial ad
 */

public interface InterstitialAdController extends k {

    void setListener(ControllerListener listener);
    void load(Context context);
    void show();
    void release();

    interface ControllerListener {
        void onAdFailed(ErrorInfo error);
        void onEvent(String source, String event, Map<String, Object> arguments);
        void onShown();
        void onClicked();
        void onAdLeftApplication();
        void onClosed();
    }
}
