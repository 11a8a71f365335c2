// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads;

import android.content.Context;

/** An ad adapter. */
public interface k {
    interface a {
        void a(ErrorInfo error);
    }

    void k(Context context, int assetCount, a listener);
}
