/*
 * Abstract base for ad sources bound to an Android context, whose subclasses implement fetch and
 * hand the requested ads or an error to a FetchCallback.
 */
package com.yahoo.ads;

import android.content.Context;

import java.util.List;

/**
 * Base class for fetching ad requests.
 */

public abstract class BaseAd implements Releasable {
    public interface FetchCallback {
        void onResult(final List<AdRequest2> ads, final ErrorInfo error);
    }


    protected final Context context;

    public BaseAd(Context context) {
        this.context = context;
    }

    public abstract void fetch(final RequestMetadata requestMetadata, final int count, final FetchCallback callback);
}
