// Stand-in for AppLovin MAX, not served: called members only; a load answers no fill, nothing is shown.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private final AppLovinSdkSettings settings;

    private AppLovinSdk(AppLovinSdkSettings settings) { this.settings = settings; }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk(settings);
    }

    public void setMediationProvider(String provider) {}
    public AppLovinSdkSettings getSettings() { return settings; }
    public AppLovinSdkConfiguration getConfiguration() { return new AppLovinSdkConfiguration(); }

    public void initializeSdk(SdkInitializationListener listener) {
        if (listener != null) listener.onSdkInitialized(getConfiguration());
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
