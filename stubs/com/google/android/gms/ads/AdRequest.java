// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not served: called members only; nothing loads.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Answers a load with no fill, later on the main thread, as the network would. */
    static void answerNoFill(Runnable failure) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(failure);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
