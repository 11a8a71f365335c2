package app.listener;

/** A screen's placement listener: a dismissed ad is reported as closed. */
public abstract class AdListener3 extends AdListener2 {
    @Override
    public void onAdDismissed(String placementId, String adUnitId) {
        onAdClosed(placementId, adUnitId);
    }

    public void onAdClosed(String placementId, String adUnitId) {}

    public void onAdAction(String placement, String location) {}

    public void onAdFinished(String placement, String reason) {}
}
