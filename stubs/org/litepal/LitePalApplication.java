package org.litepal;

import android.app.Application;
import android.content.Context;

/**
 * Stands in for LitePal's LitePalApplication: keeps the application context for the database.
 */
public class LitePalApplication extends Application {
    static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
