package app.analytics2;

import android.content.Context;
import android.text.TextUtils;

import app.config.FirebaseHelper;
import app.log.Logger;
import com.appsflyer.AppsFlyerLib;
import com.bytedance.applog.AppLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static sinks of the analytics events: Firebase (Context), AppsFlyer (MapInstance), ThinkingData-style
 * JSON log (Json), BytePlus AppLog (Bundle), and the debug log (Static, Map). The channel methods of
 * EventReporter2 map onto them; a "WithOption" form adds the common values only when asked to.
 */
public class EventReporter {
    private static final String TAG = "EventReporter";
    private static final String LABEL = "label";
    private static final Map<String, Object> commonValues = new HashMap<>();

    public static void registerConfigValue(String key, Object value) {
        synchronized (commonValues) {
            commonValues.put(key, value);
        }
    }

    static Map<String, Object> buildParams(String label, Map<String, ?> params, boolean withCommon) {
        Map<String, Object> result = new HashMap<>();
        if (withCommon) {
            synchronized (commonValues) {
                result.putAll(commonValues);
            }
        }
        if (params != null) {
            result.putAll(params);
        }
        if (!TextUtils.isEmpty(label)) {
            result.put(LABEL, label);
        }
        return result;
    }

    public static void reportAlwaysToSdkContext(Context context, String name, String label, Map<String, ?> params) {
        FirebaseHelper.AnalyticsManager.EventBuilder builder = FirebaseHelper.AnalyticsManager.newEvent(name);
        for (Map.Entry<String, Object> e : buildParams(label, params, true).entrySet()) {
            builder.putParam(e.getKey(), String.valueOf(e.getValue()));
        }
        builder.log();
    }

    public static void reportAlwaysToSdkMapInstance(Context context, String name, String label, Map<String, ?> params) {
        reportSecondChannelWithOption(context, name, label, params, true);
    }

    public static void reportAlwaysToSdkJson(Context context, String name, String label, Map<String, ?> params) {
        Logger.debug(TAG, name + " " + new JSONObject(buildParams(label, params, true)));
    }

    public static void reportAlwaysToSdkBundle(Context context, String name, String label, Map<String, ?> params) {
        AppLog.onEventV3(name, new JSONObject(buildParams(label, params, true)));
    }

    public static void reportAlwaysToSdkStatic(Context context, String name, String label, Map<String, ?> params) {
        Logger.debug(TAG, name + " " + buildParams(label, params, true));
    }

    public static void reportAlwaysToSdkMap(Context context, String name, String label, Map<String, ?> params) {
        reportToSdkMap(context, name, label, params, true);
    }

    public static void reportToSdkMap(Context context, String name, String label, Map<String, ?> params, boolean withCommon) {
        Logger.debug(TAG, name + " " + buildParams(label, params, withCommon));
    }

    /** One event to every sink. */
    public static void reportEvent(Context context, String name, String label, Map<String, ?> params) {
        reportFirstChannel(context, name, label, params);
        reportSecondChannel(context, name, label, params);
        reportThirdChannel(context, name, label, params);
        reportFourthChannel(context, name, label, params);
        reportFifthChannel(context, name, label, params);
        reportSixthChannel(context, name, label, params);
    }

    public static void reportFirstChannel(Context context, String name, String label, Map<String, ?> params) {
        reportAlwaysToSdkContext(context, name, label, params);
    }

    public static void reportSecondChannel(Context context, String name, String label, Map<String, ?> params) {
        reportSecondChannelWithOption(context, name, label, params, true);
    }

    public static void reportSecondChannelWithOption(Context context, String name, String label, Map<String, ?> params, boolean withCommon) {
        if (context != null) {
            AppsFlyerLib.getInstance().trackEvent(context, name, buildParams(label, params, withCommon));
        }
    }

    public static void reportThirdChannel(Context context, String name, String label, Map<String, ?> params) {
        reportAlwaysToSdkJson(context, name, label, params);
    }

    public static void reportFourthChannel(Context context, String name, String label, Map<String, ?> params) {
        reportAlwaysToSdkBundle(context, name, label, params);
    }

    public static void reportFifthChannel(Context context, String name, String label, Map<String, ?> params) {
        reportAlwaysToSdkStatic(context, name, label, params);
    }

    public static void reportSixthChannel(Context context, String name, String label, Map<String, ?> params) {
        reportSixthChannelWithOption(context, name, label, params, true);
    }

    public static void reportSixthChannelWithOption(Context context, String name, String label, Map<String, ?> params, boolean withCommon) {
        reportToSdkMap(context, name, label, params, withCommon);
    }
}
