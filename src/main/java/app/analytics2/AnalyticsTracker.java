/*
 * Declares the event-reporting contract. Every method takes a Context and an event name. Most then
 * take a fixed number of string fields and a parameter map, and three take a single ad revenue or
 * ad value object instead.
 */
package app.analytics2;

import android.content.Context;

import app.ads.AdRevenueEvent;
import app.ads.AdRevenueInfo;
import app.ads.AdValueEvent;

import java.util.Map;

public interface AnalyticsTracker {
    void trackClickEvent(Context context, String name, String first, String second, Map<String, String> params);

    void trackCustomEvent(Context context, String name, AdRevenueInfo adRevenueInfo);

    void trackEvent(Context context, String name, String first, String second, String third, String fourth, Map<String, String> params);

    void trackImpressionEvent(Context context, String name, String first, String second, Map<String, String> params);

    void trackModelEvent(Context context, String name, AdValueEvent adValueEvent);

    void trackPageEvent(Context context, String name, String first, String second, Map<String, String> params);

    void trackScreenEvent(Context context, String name, String first, String second, String third, String fourth, Map<String, String> params);

    void trackSimpleEvent(Context context, String name, String first, String second, String third, Map<String, String> params);

    void trackTypedEvent(Context context, String name, AdRevenueEvent adRevenueEvent);

    /**
     * The only variant that carries a numeric double along with its four string fields and
     * parameter map.
     */
    void trackValueEvent(Context context, String name, String first, String second, String third, String fourth, double value, Map<String, String> params);
}
