/*
 * Runs through a request's waterfall, fetching each item in turn until one yields content that a
 * matching ad adapter prepares without error, or until the item tracker says to stop. Each item's
 * outcome goes to a WaterfallTracker built from the same waterfall, and reportResult later passes
 * it the overall outcome. When the walk ends, the owner, the request and this runnable are posted
 * to the handler as a WaterfallResult, and the receiver reads any chosen adapter from the request.
 */
package com.yahoo.ads;

import android.os.Handler;

final class WaterfallRunnable implements Runnable {
    private static final Logger log;
    private static final String tag;
    private final AdConfiguration owner;
    private final AdRequest2 request;
    private final WaterfallConfig waterfall;
    private final Handler handler;
    private final WaterfallTracker tracker;

    static {
        String simpleName;
        Class<WaterfallRunnable> cls = WaterfallRunnable.class;
        simpleName = cls.getSimpleName();
        tag = simpleName;
        log = Logger.getInstance(cls);
    }

    WaterfallRunnable(AdConfiguration adConfiguration, AdRequest2 adRequest2, Handler handler) {
        this.owner = adConfiguration;
        this.request = adRequest2;
        // The request may hold no waterfall, giving null here; run then skips the loop and still
        // posts a result.
        this.waterfall = (WaterfallConfig) adRequest2.get("response.waterfall", WaterfallConfig.class, null);
        this.handler = handler;
        this.tracker = new WaterfallTracker(this.waterfall);
    }

    /**
     * Hands the final error, or null, to the tracker that run filled in item by item.
     */
    void reportResult(ErrorInfo adError) {
        this.tracker.finish(adError);
    }

    final static class WaterfallResult {
        final AdConfiguration owner;
        final AdRequest2 request;
        final WaterfallRunnable runnable;

        WaterfallResult(AdConfiguration adConfiguration, AdRequest2 adRequest2, WaterfallRunnable waterfallRunnable) {
            this.owner = adConfiguration;
            this.request = adRequest2;
            this.runnable = waterfallRunnable;
        }
    }

    @Override
    public void run() {
        AdContent adContent;
        WaterfallConfig.WaterfallItem[] allItems;
        ErrorInfo adError = null;
        if (this.waterfall != null) {
            allItems = this.waterfall.getItems();
        } else {
            allItems = null;
        }
        if (allItems != null) {
            int length = allItems.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                WaterfallConfig.WaterfallItem waterfallItem = allItems[i];
                WaterfallTracker.ItemTracker itemTracker = this.tracker.startItem(waterfallItem);
                try {
                    WaterfallConfig.WaterfallItem.FetchResult fetchResult = waterfallItem.fetch(this.request);
                    // Reset on each pass so that an error from an earlier item does not carry over
                    // to this one.
                    adError = null;
                    if (fetchResult != null) {
                        adContent = fetchResult.content;
                        if (adContent == null) {
                            if (fetchResult.error != null) {
                                adError = fetchResult.error;
                            } else {
                                // A result with neither content nor an error counts as no fill,
                                // the same as a null result.
                                adError = new ErrorInfo(tag, "No fill", -1);
                            }
                        }
                    } else {
                        adContent = null;
                        adError = new ErrorInfo(tag, "No fill", -1);
                    }
                } catch (Throwable th) {
                    log.error("Unexpected Throwable from WaterfallItem.fetch().", th);
                    adContent = null;
                    adError = new ErrorInfo(tag, "Error fetching data", -3);
                }
                // Only content that arrived with no error goes on to the adapter lookup, so
                // adContent is non-null here.
                if (adError == null) {
                    Class<?> cls = this.owner.adClass;
                    AdAdapter adAdapter = YASAds.findAdAdapter(cls, adContent);
                    if (adAdapter != null) {
                        ErrorInfo prepareError = adAdapter.prepare(this.request, adContent);
                        if (prepareError != null) {
                            log.error(String.format("Error occurred while preparing ad adapter: %s", prepareError));
                            adError = new ErrorInfo(tag, "Error preparing adapter", -3);
                        } else {
                            // On success the item is stored under response.waterfallItem and the
                            // adapter is set on the request, which makes the loop condition below
                            // stop the walk.
                            this.request.put("response.waterfallItem", waterfallItem);
                            this.request.setAdAdapter(adAdapter);
                        }
                    } else {
                        if (Logger.isLogLevelEnabled(3)) {
                            log.debug(String.format("Could not find an ad adapter for class [%s] and content:\n%s", cls, adContent));
                        }
                        adError = new ErrorInfo(tag, "Could not find an ad adapter", -3);
                    }
                }
                // Go on with the next item only while the tracker allows it and no adapter has been set yet
                if (itemTracker.finish(adError) && this.request.getAdAdapter() == null) {
                    i++;
                } else {
                    break;
                }
            }
        }
        // The result carries no error, only the owner, the request and this runnable, so whether
        // the request has an adapter is what tells the receiver the walk succeeded.
        this.handler.sendMessage(this.handler.obtainMessage(3, new WaterfallResult(this.owner, this.request, this)));
    }
}
