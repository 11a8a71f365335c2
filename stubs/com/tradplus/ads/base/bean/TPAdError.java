// Stand-in for the TradPlus SDK, not served: called members only; a load answers no fill, nothing is shown.
package com.tradplus.ads.base.bean;

public class TPAdError {
    /** The answer of every load in this stand-in. */
    public static final TPAdError NO_FILL = new TPAdError(12, "No Fill");
    private final int code;
    private final String msg;

    public TPAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getErrorCode() { return code; }

    public String getErrorMsg() { return msg; }

    public static void post(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }
}
