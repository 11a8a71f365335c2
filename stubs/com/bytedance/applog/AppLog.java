// Stand-in for the ByteDance AppLog SDK's com.bytedance.applog.AppLog: keeps its config and the
// events it is given (onEventV3) instead of sending them.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppLog {
    private static InitConfig config;
    private static boolean started;
    private static final List<String> events = new ArrayList<>();
    private static final List<JSONObject> params = new ArrayList<>();

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        started = initConfig.isAutoStart();
        if (initConfig.getLogger() != null) {
            initConfig.getLogger().log("init " + initConfig.getAid(), null);
        }
    }

    public static synchronized void onEventV3(String event, JSONObject param) {
        events.add(event);
        params.add(param);
    }

    public static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized List<JSONObject> getEventParams() {
        return new ArrayList<>(params);
    }
}
