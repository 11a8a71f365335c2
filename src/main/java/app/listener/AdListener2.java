package app.listener;

/** Callbacks of one placement, each with the placement and the ad unit it came from. */
public abstract class AdListener2 {
    public void onAdLoaded(String placementId, String adUnitId) {}

    public void onAdReceived(String placementId, String adUnitId) {}

    public void onAdUnavailable(String placementId, String adUnitId) {}

    public void onError(String placementId, String adUnitId) {}

    public void onErrorCode(String placementId, String adUnitId, int code) {}

    public void onAdShown(String placementId, String adUnitId) {}

    public void onAdImpressionRecorded(String placementId, String adUnitId, String info) {}

    public void onAdClicked(String placementId, String adUnitId, String info) {}

    public void onAdDismissed(String placementId, String adUnitId) {}
}
