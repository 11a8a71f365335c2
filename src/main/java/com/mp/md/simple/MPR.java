package com.mp.md.simple;

import android.app.Activity;
import android.app.Application;

import ads.cache.AdSessionManager;

/** The foreground activity, as the ad session tracker last saw it resumed. */
public class MPR {

    public static Activity getActivity(Application application) {
        AdSessionManager manager = AdSessionManager.getInstance(application);
        manager.register();
        return manager.getCurrentActivity();
    }

    public static Activity getTopActivity(Application application) {
        return getActivity(application);
    }

    public static Activity getCurrentActivity(Application application) {
        return getActivity(application);
    }
}
