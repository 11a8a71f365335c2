package app.config;

import android.os.Bundle;

import app.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Firebase Analytics facade. The Firebase SDK is not part of the build, so events and user
 * properties are kept and logged here.
 */
public class FirebaseHelper {
    private static final String TAG = "FirebaseHelper";

    public static class AnalyticsManager {
        private static final Map<String, String> userProperties = new HashMap<>();
        private static final List<Bundle> loggedEvents = new ArrayList<>();

        /** Events logged so far: each Bundle holds the parameters and, under "event", the name. */
        public static synchronized List<Bundle> getLoggedEvents() {
            return new ArrayList<>(loggedEvents);
        }

        public static EventBuilder newEvent(String name) {
            return new EventBuilder(name);
        }

        public static synchronized void setUserProperty(String key, String value) {
            userProperties.put(key, value);
            Logger.debug(TAG, "user property " + key + "=" + value);
        }

        public static class EventBuilder {
            private final String name;
            private final Bundle params = new Bundle();

            EventBuilder(String name) {
                this.name = name;
            }

            public EventBuilder putParam(String key, String value) {
                params.putString(key, value);
                return this;
            }

            public void log() {
                Logger.debug(TAG, "event " + name + " " + params);
                Bundle event = new Bundle(params);
                event.putString("event", name);
                synchronized (AnalyticsManager.class) {
                    loggedEvents.add(event);
                }
            }
        }
    }
}
