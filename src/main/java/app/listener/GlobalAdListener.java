package app.listener;

import android.content.Context;

import java.util.Map;

import app.ads.AdRevenueEvent;
import app.ads.AdRevenueInfo;
import app.ads.AdValueEvent;

/** Every ad event the analytics reporter records, handed on (to the revenue reporter). */
public interface GlobalAdListener {
    void onImpressionEvent(Context context, String category, String action, String label, Map<String, String> extra);

    void onClickEvent(Context context, String category, String action, String label, Map<String, String> extra);

    void onSimpleEvent(Context context, String category, String action, String label, String scene, Map<String, String> extra);

    void onPageEvent(Context context, String pageType, String pageId, String pageName, Map<String, String> extra);

    void onValueEvent(Context context, String category, String action, String label, String scene, String sourceModule, Map<String, String> extra);

    void onAdEvent(Context context, String category, String action, String label, String scene, String sourceModule, Map<String, String> extra);

    void onModelEvent(Context context, String category, AdValueEvent adValueEvent);

    void onTypedEvent(Context context, String eventType, AdRevenueEvent adRevenueEvent);

    void onCustomEvent(Context context, String eventFrom, AdRevenueInfo adRevenueInfo);
}
