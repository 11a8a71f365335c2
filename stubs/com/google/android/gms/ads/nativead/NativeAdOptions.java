// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not served: called members only; nothing loads.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public static class Builder {
        public Builder setVideoOptions(VideoOptions options) { return this; }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
