package com.android.newscene.helper;

import android.app.Activity;
import android.content.Intent;

/** What the host app does for the scene module: ads, result pages, remote config, events, log. */
public interface AdHandler {
    void preloadAd();

    void openResultPageForResult(Activity activity, Intent data, int requestCode);

    String getConfigString(String key);

    float getTemperature();

    void logMessage(String msg);

    Class<?> getSplashActivityClass();

    void openResultPage(Activity activity, Intent data);

    void trackEvent(String key, String value);

    void trackEventName(String key);

    boolean getBooleanConfig(String name, boolean defValue);
}
