package app.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.analytics2.EventReporter;
import app.log.Logger;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.picker.Picker;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.app.CleanApp;
import com.zaltano.clean.data.permissionguide.PermissionGuideInfo;
import com.zaltano.clean.utils.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {
    private static Context sContext;
    public static final String jsonValueKey = StringDecoder.decode("");
    public static final String infoKeyA = StringDecoder.decode("");
    public static final String infoKeyB = StringDecoder.decode("");
    public static final String infoKeyC = StringDecoder.decode("");

    public static final String permissionDefaultEvent = StringDecoder.decode("");

    public static final String permissionEventType1 = StringDecoder.decode("");

    public static final String permissionEventType2 = StringDecoder.decode("");

    public static final String permissionEventType3 = StringDecoder.decode("");

    public static final String permissionEventType6 = StringDecoder.decode("");

    public static final String permissionCommonEvent = StringDecoder.decode("");
    public static final String permissionEventGuide0 = StringDecoder.decode("");
    public static final String permissionEventGuide1 = StringDecoder.decode("");
    public static final String permissionEventGuide2 = StringDecoder.decode("");
    public static final String permissionEventGuide3 = StringDecoder.decode("");
    public static final String permissionEventGuide6 = StringDecoder.decode("");
    public static final String permissionCommonGuide = StringDecoder.decode("");

    public static final String permissionDefaultEvent2 = StringDecoder.decode("");

    public static final String permissionEventType1b = StringDecoder.decode("");

    public static final String permissionEventType2b = StringDecoder.decode("");

    public static final String permissionEventType3b = StringDecoder.decode("");

    public static final String permissionEventType6b = StringDecoder.decode("");

    public static final String permissionCommonEvent2 = StringDecoder.decode("");

    public static final String eventPageStart = StringDecoder.decode("");

    public static final String eventTabClose = StringDecoder.decode("");

    public static final String eventTabOpen = StringDecoder.decode("");

    public static final String eventSettingsOpen = StringDecoder.decode("");

    public static final String eventSettingsClose = StringDecoder.decode("");

    public static final String eventPopupShow = StringDecoder.decode("");

    public static final String eventBannerShow = StringDecoder.decode("");

    public static final String eventPopupConfirm = StringDecoder.decode("");

    public static final String eventPopupDismiss = StringDecoder.decode("");

    public static final String eventBannerCancel = StringDecoder.decode("");

    public static final String eventBannerClick = StringDecoder.decode("");

    private static final String userIdKey = StringDecoder.decode("");
    private static final String userNameKey = StringDecoder.decode("");

    private static final String LOG_TAG = StringDecoder.decode("");

    // Decoded values that are not kept in any field
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
    
    public static void reportPermissionGuideStart(Context context, PermissionGuideInfo info) {
        String str = AnalyticsHelper.permissionEventGuide0;
        switch (info.b) {
            case 0:
                str = AnalyticsHelper.permissionEventGuide0;
                break;
            case 1:
                str = AnalyticsHelper.permissionEventGuide1;
                break;
            case 2:
                str = AnalyticsHelper.permissionEventGuide2;
                break;
            case 3:
                str = AnalyticsHelper.permissionEventGuide3;
                break;
            case 6:
                str = AnalyticsHelper.permissionEventGuide6;
                break;
        }
        sendPermissionInfo(context, str, info);
        sendPermissionInfo(context, AnalyticsHelper.permissionCommonGuide, info);
    }

    public static void reportPermissionGuideAlternate(Context context, PermissionGuideInfo info) {
        String str = AnalyticsHelper.permissionDefaultEvent2;
        switch (info.b) {
            case 0:
                str = AnalyticsHelper.permissionDefaultEvent2;
                break;
            case 1:
                str = AnalyticsHelper.permissionEventType1b;
                break;
            case 2:
                str = AnalyticsHelper.permissionEventType2b;
                break;
            case 3:
                str = AnalyticsHelper.permissionEventType3b;
                break;
            case 6:
                str = AnalyticsHelper.permissionEventType6b;
                break;
        }
        sendPermissionInfo(context, str, info);
        sendPermissionInfo(context, AnalyticsHelper.permissionCommonEvent2, info);
    }

    public static void trackBannerTap(Context context) {
        trackEventByName(context, AnalyticsHelper.eventBannerClick);
    }

    public static void trackBannerCancel(Context context) {
        trackEventByName(context, AnalyticsHelper.eventBannerCancel);
    }

    public static void putJsonValue(String key, String value) {
        try {
            JSONObject object = new JSONObject();
            object.put(jsonValueKey, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackEventAppContext(String s) {
        AnalyticsHelper.trackEventDeprecated(sContext, s, StringDecoder.decode(""));
    }

    private static Context getContextOrDefault(Context context) {
        return context != null ? context : CleanApp.getContext();
    }

    public static void setAppContext(Context context) {
        sContext = context;
    }

    public static void initAppLog(Application context) {
        final String appId = StringDecoder.decode("");
        final String key = StringDecoder.decode("");
        final InitConfig config = new InitConfig(appId, key);
        config.setUriConfig(1);
        config.setPicker(new Picker(context, config));
        config.setAbEnable(true);
        config.setAutoStart(true);
        config.setH5CollectEnable(false);
        config.setLogger(new ILogger() {
            @Override
            public void log(String msg, Throwable t) {
                Logger.info(StringDecoder.decode(""), msg);
            }
        });
        AppLog.init(context, config);
        Log.d(LOG_TAG, StringDecoder.decode(""));
    }

    public static void setUserInfo() {
        EventReporter.registerConfigValue(AnalyticsHelper.userIdKey,StringDecoder.decode(""));
        EventReporter.registerConfigValue(AnalyticsHelper.userNameKey, StringDecoder.decode(""));
    }

    public static void trackEvent(Context context, String name) {
        EventReporter.reportAlwaysToSdkBundle(AnalyticsHelper.getContextOrDefault(context), name, null, null);
    }

    public static void trackEventWithLabel(Context context, String name, String label) {
        EventReporter.reportAlwaysToSdkBundle(AnalyticsHelper.getContextOrDefault(context), name, label, null);
    }

    public static void trackPageStart(Context context) {
        trackEventByName(context, AnalyticsHelper.eventPageStart);
    }

    public static void trackEventDefault(String s) {
       AnalyticsHelper.trackEventDeprecated(sContext, s, StringDecoder.decode( ""));
    }

    public static void trackEventByName(Context context, String name) {
        trackEventDeprecated(context, "", name);
    }

    @Deprecated
    public static void trackEventDeprecated(Context context, String label, String name) {
        AnalyticsHelper.trackEventWithParams(context, name, label, null);
    }

    public static void trackEventWithParams(Context context, String eventName, String label, Map<String, Object> params) {
        Logger.info(Logger.TAG, StringDecoder.decode( "") + eventName + StringDecoder.decode( "") + label + StringDecoder.decode( "") + params);

        EventReporter.reportEvent(context, eventName, label, params);
    }

    public static void trackEventOnce(Context context, String name, String label, Map<String, Object> eventValueMap) {
        if (!PrefsHelper.getInstance().getBooleanOrDefault(name + StringDecoder.decode( ""), false)) {
            PrefsHelper.getInstance().putBoolean(name + StringDecoder.decode( ""), true);
            trackEventWithParams(context, name, label, eventValueMap);
        }
    }

    public static void trackEventTagged(String s) {
       AnalyticsHelper.trackEventDeprecated(sContext, s, StringDecoder.decode( ""));
    }

    public static void trackBannerClick(Context context) {
        trackEventByName(context, AnalyticsHelper.eventBannerShow);
    }

    public static void trackPopupShow(Context context) {
        trackEventByName(context, AnalyticsHelper.eventPopupShow);
    }

    public static void trackPopupConfirm(Context context) {
        trackEventByName(context, AnalyticsHelper.eventPopupConfirm);
    }

    public static void trackPopupDismiss(Context context) {
        trackEventByName(context, AnalyticsHelper.eventPopupDismiss);
    }

    public static void trackEventWithValue(Context context, String name, String value) {
        trackEventWithParams(context, name, value, null);
    }

    public static void trackEventSimple(String s) {
       AnalyticsHelper.trackEventDeprecated(sContext, s, StringDecoder.decode( ""));
    }

    public static void trackEventLogged(Context context, String name) {
        app.log.Logger.debug(LOG_TAG, StringDecoder.decode( ""));
        if (context != null) {
           AnalyticsHelper.trackEventDeprecated(context, name, StringDecoder.decode( ""));
        }
    }

    public static void trackTabOpen(Context context) {
        trackEventByName(context, AnalyticsHelper.eventTabOpen);
    }

    public static void trackTabClose(Context context) {
        trackEventByName(context, AnalyticsHelper.eventTabClose);
    }

    public static void trackSettingsOpen(Context context) {
        trackEventByName(context, AnalyticsHelper.eventSettingsOpen);
    }

    public static void trackSettingsClose(Context context) {
        trackEventByName(context, AnalyticsHelper.eventSettingsClose);
    }

    private static void sendPermissionInfo(Context context, String name, PermissionGuideInfo info) {
        Map<String, Object> eventValueMap = new HashMap<String, Object>();
        eventValueMap.put(AnalyticsHelper.infoKeyA, String.valueOf(info.a));
        eventValueMap.put(AnalyticsHelper.infoKeyB, String.valueOf(info.c));
        eventValueMap.put(AnalyticsHelper.infoKeyC, String.valueOf(info.d));
        AnalyticsHelper.trackEventWithParams(context, name, null, eventValueMap);
    }

    public static void reportPermissionGuideDefault(Context context, PermissionGuideInfo info) {
        String str = AnalyticsHelper.permissionDefaultEvent;
        switch (info.b) {
            case 0:
                str = AnalyticsHelper.permissionDefaultEvent;
                break;
            case 1:
                str = AnalyticsHelper.permissionEventType1;
                break;
            case 2:
                str = AnalyticsHelper.permissionEventType2;
                break;
            case 3:
                str = AnalyticsHelper.permissionEventType3;
                break;
            case 6:
                str = AnalyticsHelper.permissionEventType6;
                break;
        }
        sendPermissionInfo(context, str, info);
        sendPermissionInfo(context, AnalyticsHelper.permissionCommonEvent, info);
    }

    public static void logEvent(Context context, String name) {
        trackEventByName(context, name);
    }

    public static void logEvent(String name, String value) {
        trackEventWithValue(sContext, name, value);
    }

    public static void trackEventWithExtra(String name, String value) {
        trackEventWithValue(sContext, name, value);
    }

    public static void eventPopupDismiss(String name, String value) {
        trackEventWithValue(sContext, name, value);
    }

    public static void eventBannerCancel(String name) {
        trackEventByName(sContext, name);
    }

    public static void eventBannerShow(Context context) {
        trackBannerClick(context);
    }

    public static void reportPermissionGuideShow(Context context, PermissionGuideInfo info) {
        reportPermissionGuideStart(context, info);
    }

    public static void logEventWithParam(Context context, String name, String value) {
        trackEventWithValue(context, name, value);
    }

    public static void recordEvent(Context context, String name, String value) {
        trackEventWithValue(context, name, value);
    }

    public static void recordCounter(Context context, String name) {
        trackEventByName(context, name);
    }
}
