package app.provider;

import app.listener.AdListener2;

/** The owner of a placement's loader: where the loader's results and the placement's listener are found. */
public interface AdStateProvider {
    AdResult getAdResult(AdLoader adLoader);

    boolean isSourceMatched(String providerName, String sourceId);

    AdListener2 getCallback();
}
