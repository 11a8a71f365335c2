// Stand-in for AppLovin MAX, not served: called members only; a load answers no fill, nothing is shown.
package com.applovin.mediation;

/** The answer of every load: no fill (code 204), on the main thread. */
public class NoFill implements MaxError {
    public static void post(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }

    @Override public int getCode() { return 204; }

    @Override public String getMessage() { return "No Fill"; }
}
