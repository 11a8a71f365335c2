// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/** Handles the URIs of an ad. */
public interface l0 extends Releasable {
    interface b {
        void a(ErrorInfo error);
    }

    interface a_2 {
        void a(String event, Map<String, Object> arguments);
    }

    void b(p request, b listener, boolean explicitRedirect, JSONObject options);

    void a(Context context, a_2 listener, JSONObject options);
}
