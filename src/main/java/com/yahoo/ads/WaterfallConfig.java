/*
 * Describes a waterfall as an ordered array of items plus metadata, where each item fetches
 * content for a request and returns it as a FetchResult.
 */
package com.yahoo.ads;

import java.util.Map;

/**
 * A waterfall made of items that are fetched in order, together with its
 * metadata.
 */
public interface WaterfallConfig {
    interface WaterfallItem {
        /**
         * Each constructor sets one of content or error and leaves the other null.
         */
        final class FetchResult {
            public final AdContent content;
            public final ErrorInfo error;

            public FetchResult(AdContent content) {
                this.content = content;
                this.error = null;
            }

            public FetchResult(ErrorInfo error) {
                this.content = null;
                this.error = error;
            }
        }
        Map<String, Object> getMetadata();
        FetchResult fetch(AdRequest2 request);
    }

    WaterfallItem[] getItems();
    Map<String, Object> getMetadata();
}
