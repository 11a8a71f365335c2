// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class YASAds {
    private static final RequestMetadata requestMetadata = new RequestMetadata(null);
    private static final Edition edition = new Edition("1.0.0", "yas-core-1.0.0");

    /** Result of an ad request. */
    public interface g {
        void a(p adSession, ErrorInfo error, boolean isFinal);
    }

    public static class Edition {
        public final String a;
        private final String name;

        Edition(String version, String name) {
            this.a = version;
            this.name = name;
        }

        public String a() { return name; }
    }

    public static RequestMetadata y() { return requestMetadata; }

    public static Edition z() { return edition; }

    public static Set<n0> x() { return Collections.emptySet(); }

    public static boolean I(String pluginId) { return isPluginEnabled(pluginId); }

    public static boolean isPluginEnabled(String pluginId) { return false; }

    public static AdAdapter findAdAdapter(Class<?> adClass, AdContent content) { return null; }

    /** An ad request: answered at once with a final no-fill error. */
    public static void Q(Context context, Class<?> adClass, RequestMetadata metadata, int timeout, g callback) {
        if (callback != null) callback.a(null, new ErrorInfo(YASAds.class.getSimpleName(), "No fill", -1), true);
    }
}
