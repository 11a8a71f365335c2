// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads;

public class WaterfallTracker {
    public WaterfallTracker(WaterfallConfig waterfall) {}

    public ItemTracker startItem(WaterfallConfig.WaterfallItem item) { return new ItemTracker(); }

    public void finish(ErrorInfo error) {}

    public static class ItemTracker {
        /** Whether the waterfall goes on after this item. */
        public boolean finish(ErrorInfo error) { return true; }
    }
}
