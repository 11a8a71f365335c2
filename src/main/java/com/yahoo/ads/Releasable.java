package com.yahoo.ads;

/**
 * The Releasable interface is used for classes that need to clean up some
 * data.
 */

public interface Releasable {

    /**
     * Called when some data should be cleaned up.
     */
    void release();

}
