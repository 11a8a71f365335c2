package com.yahoo.ads;

import android.view.View;

import java.util.Map;

/**
 * The Ad interface is implemented by specific ad types.  The interface
 * provides the basic functions for controlling the ad's showing, release,
 * etc.
 */

public interface Ad extends Releasable {
    /**
     * Receives notice once an ad is ready.
     */
    interface AdCallback {
        /**
         * Callback when an ad is ready.
         *
         * @param ad      the Ad
         */
        void onReady(Ad ad);
    }

    /**
     * Attaches the ad to the given view.
     *
     * @param parent    view that will be the ad's parent
     */
    void attachView(View parent);

    /**
     * Called when the ad should be displayed.
     */
    void show();

    /**
     * Called by the host in order to release the resources for the ad.
     */
    @Override
    void release();

    /**
     * @return  a map containing metadata associated with the ad
     */
    Map<String, Object> getMetadata();

    /**
     * @return  the placement ID
     */
    String getPlacementId();

}
