package app.ads.placement;

import com.yahoo.ads.RequestMetadata;

/** A placement's request settings: the ad class it loads, its metadata, how many ads, their timeouts and expiry. */
public abstract class PlacementConfig {
    private final Class<?> adClass;
    private final RequestMetadata metadata;

    protected PlacementConfig(Class<?> adClass, RequestMetadata metadata) {
        this.adClass = adClass;
        this.metadata = metadata;
    }

    public Class<?> getAdClass() { return adClass; }

    public RequestMetadata getMetadata() { return metadata; }

    public int getAssetCount() { return 1; }

    public abstract int getRequestTimeout();

    /** When an ad loaded now expires, as a time in milliseconds; 0 for never. */
    public abstract long getExpiryTime();
}
