package app.ads.interstitial;

import app.ads.placement.PlacementConfig;

import com.yahoo.ads.RequestMetadata;
import com.yahoo.ads.YASAds;
import com.yahoo.ads.Logger;
import com.yahoo.ads.w;

import java.util.HashMap;
import java.util.Map;

/**
 * Placement Holder for interstitial ad
 */

public class InterstitialPlacement extends PlacementConfig {

    private static final Logger logger = Logger.f(InterstitialPlacement.class);

    /**
     * Creates an {@link InterstitialAd2} placement.
     * @param placementId The placement identifier.
     * @param metadata The request metadata associated with this placement.
     */
    public InterstitialPlacement(String placementId, RequestMetadata metadata) {
        // Metadata is rewritten before the superclass stores it, so every request carries the
        // interstitial type and id.
        super(InterstitialAd2.class, applyPlacementParams(metadata, placementId));
    }

    static RequestMetadata applyPlacementParams(RequestMetadata metadata, String placementId) {
        // ensure we have a RequestMetadata object
        if (metadata == null) {
            // A null metadata falls back to the SDK's shared metadata.
            metadata = YASAds.y();
        }

        // ensure placement ID is set
        if (placementId == null) {
            // A null id is only logged; the metadata is returned without type or id params.
            logger.p("Placement id cannot be null");
            return metadata;
        }

        // get builder from the metadata
        RequestMetadata.b builder = new RequestMetadata.b(metadata);
        // Missing placement params start from an empty map.
        Map<String, Object> params = builder.d();
        if (params == null) {
            params = new HashMap<>();
        }

        // add/replace placement type
        params.put("type", "interstitial");

        // set the ID separately from the type
        params.put("id", placementId);

        builder.f(params);
        return builder.a();
    }

    /**
     * Get the ad request timeout from configuration.
     * @return The timeout in milliseconds.
     */
    @Override
    public int getRequestTimeout() {
        // Defaults to 30000 ms (30 s) when the configuration has no value.
        return w.d("com.yahoo.ads.interstitialplacement", "interstitialAdRequestTimeout", 30000);
    }

    @Override
    public long getExpiryTime() {
        // Default 3600000 ms is one hour, so an ad loaded now expires at now + 3600000.
        int expirationTimeout = w.d("com.yahoo.ads.interstitialplacement", "interstitialAdExpirationTimeout", 3600000);
        if (expirationTimeout > 0) {
            return System.currentTimeMillis() + expirationTimeout;
        }
        else {
            // Zero or negative configuration yields 0 instead of an absolute timestamp.
            return 0;
        }
    }
}
