package bs.config;

import android.content.Context;

import app.analytics.AnalyticsHelper;

/**
 * State that ActionsReceiver's actions switch: 201 sets it, 202 clears it; while it is set each action is reported.
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();
    private int state;

    public static ConfigManager getInstance() {
        return instance;
    }

    public synchronized boolean isEnabled() {
        return state != 0;
    }

    public void notifyUser(Context context, String event) {
        AnalyticsHelper.trackEventByName(context, event);
    }

    public synchronized void clearCache() {
        state = 0;
    }

    public synchronized void setState(int state) {
        this.state = state;
    }
}
