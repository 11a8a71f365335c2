package app.provider;

/** What a loader reports for one request. */
public interface AdResult {
    void onFailed(int code);

    void onLoaded();

    void onAdReceived(bs.loader.AdResult adResult);

    void onAdClick(String info);

    void onAdDismiss();

    void onAdImpression(String info);

    void onAdShow();
}
