package app.analytics2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.ads.AdManager;
import app.ads.AdRevenueEvent;
import app.ads.AdRevenueInfo;
import app.ads.AdValueEvent;
import app.config2.RemoteConfigManager;
import app.log.Logger;
import app.util.AppInfoUtil;
import ads.cache.AdRequestManager;
import ads.cache.ConfigCache;
import com.zaltano.clean.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class EventReporter2 implements AnalyticsTracker {
    private static final String appChannel = StringDecoder.decode("");
    private static final String adChannel = StringDecoder.decode("");
    private static EventReporter2 instance;
    // 上报
    private boolean reportEnabled = true;
    private boolean thirdChannelEnabled;
    private boolean fourthChannelEnabled;
    private boolean firstChannelEnabled;
    private boolean secondChannelEnabled;
    private boolean fifthChannelEnabled;
    private boolean sixthChannelEnabled;
    private boolean dispatchEnabled;
    private long reportIntervalMs = Long.parseLong(StringDecoder.decode(""));

    private EventReporter2 () {

    }

    private Map<String, String> addNetworkInfo(Context context, Map<String, String> params) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            // 获取当前活动的网络连接信息
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            StringBuilder info = new StringBuilder();
            boolean isConnected = false;
            String typeName = null;
            String subtypeName = null;
            if (activeNetworkInfo != null) {
                isConnected = activeNetworkInfo.isAvailable();
                typeName = activeNetworkInfo.getTypeName();
                subtypeName = activeNetworkInfo.getSubtypeName();
            }
            // 构建结果
            info.append(StringDecoder.decode(isConnected ? "" : ""));
            if (!TextUtils.isEmpty(typeName)) {
                info.append(StringDecoder.decode("")).append(typeName);
                if (!TextUtils.isEmpty(subtypeName)) {
                    info.append(StringDecoder.decode("")).append(subtypeName);
                }
                info.append(StringDecoder.decode(""));
            }
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(StringDecoder.decode(""), info.toString());
        } catch (Exception | Error ignored) {
        }
        return params;
    }

    private boolean validateArgs(Context context, String category, String eventName, String eventLabel) {
        boolean valid = context != null && !TextUtils.isEmpty(category) && !TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(eventLabel);
        if (!valid) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return valid;
    }

    private static void createInstance() {
        synchronized (EventReporter2.class) {
            if (instance == null) {
                instance = new EventReporter2();
            }
        }
    }

    private String buildEventKey(Context context, String prefix, String eventName, String eventLabel) {
        return prefix + StringDecoder.decode("") + eventLabel + StringDecoder.decode("") + eventName;
    }

    public static EventReporter2 getInstance() {
        synchronized (EventReporter2.class) {
            if (instance == null) {
                createInstance();
            }
        }
        return instance;
    }

    private boolean parseBool(String value, boolean defaultValue) {
        boolean b = defaultValue;
        try {
            if (!TextUtils.isEmpty(value)) {
                b  = Boolean.parseBoolean(value);
            }
        } catch (Exception e) {
        }
        return b;
    }

    private void dispatchToChannels(Context context, String eventAction, String eventKey, Map<String, String> extraParams) {
        Map<String, Object> eventMap = null;
        if (extraParams != null && !extraParams.isEmpty()) {
            eventMap = new HashMap<>();
            for (Map.Entry<String, String> e : extraParams.entrySet()) {
                eventMap.put(e.getKey(), e.getValue());
            }
        }
        if (thirdChannelEnabled) {
            EventReporter.reportThirdChannel(context, eventKey, eventAction, eventMap);
        }
        if (firstChannelEnabled) {
            EventReporter.reportFirstChannel(context, eventKey, eventAction, eventMap);
        }
        if (secondChannelEnabled) {
            EventReporter.reportSecondChannel(context, eventKey, eventAction, eventMap);
        }
        if (fourthChannelEnabled) {
            EventReporter.reportFourthChannel(context, eventKey, eventAction, eventMap);
        }
        if (fifthChannelEnabled) {
            EventReporter.reportFifthChannel(context, eventKey, eventAction, eventMap);
        }
        if (sixthChannelEnabled) {
            EventReporter.reportSixthChannel(context, eventKey, eventAction, eventMap);
        }
    }

    private void refreshConfig(Context context) {
        try {
            String firstChannelValue = RemoteConfigManager.getInstance(context).getRawValue(StringDecoder.decode(""));
            String secondChannelValue = RemoteConfigManager.getInstance(context).getRawValue(StringDecoder.decode(""));
            String thirdChannelValue = RemoteConfigManager.getInstance(context).getRawValue(StringDecoder.decode(""));
            String fourthChannelValue = RemoteConfigManager.getInstance(context).getRawValue(StringDecoder.decode(""));
            String fifthChannelValue = RemoteConfigManager.getInstance(context).getRawValue(StringDecoder.decode(""));
            String sixthChannelValue = RemoteConfigManager.getInstance(context).getRawValue(StringDecoder.decode(""));
            String sReport = RemoteConfigManager.getInstance(context).getRawValue(StringDecoder.decode(""));
            String sDispatch = RemoteConfigManager.getInstance(context).getRawValue(StringDecoder.decode(""));
            setFlags(parseBool(firstChannelValue, firstChannelEnabled), parseBool(secondChannelValue, secondChannelEnabled), parseBool(thirdChannelValue, thirdChannelEnabled), parseBool(fourthChannelValue, fourthChannelEnabled), parseBool(fifthChannelValue, fifthChannelEnabled), parseBool(sixthChannelValue, sixthChannelEnabled), parseBool(sReport, reportEnabled), parseBool(sDispatch, dispatchEnabled));
        } catch (Exception ignored) {
        }
    }

    private void reportIfDue(Context context) {
        try {
            long lastReportTime = AppInfoUtil.getPrefLong(context, StringDecoder.decode(""));
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastReportTime > reportIntervalMs) {
                refreshConfig(context);
                AppInfoUtil.putPrefLong(context, StringDecoder.decode(""), currentTime);
            }
        } catch (Exception e) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    /**
     * 记录事件，数值为 0。
     *
     * @param context 上下文
     * @param category 分类
     * @param action 动作
     * @param label 标签
     * @param screen 场景
     * @param component 来源模块
     * @param params 扩展参数
     */
    @Override
    public void trackEvent(Context context, String category, String action, String label, String screen, String component, Map<String, String> params) {
        trackValueEvent(context, category, action, label, screen, component, 0, params);
    }

    /**
     * 记录简单事件：通知全局监听器，开启分发时附加网络信息后分发到各渠道。
     *
     * @param context 上下文
     * @param category 事件分类
     * @param action 事件动作
     * @param label 事件标签
     * @param scene 事件场景，同时作为分发时的动作
     * @param extra 额外的扩展信息（可为空）
     */
    @Override
    public void trackSimpleEvent(Context context, String category, String action, String label, String scene, Map<String, String> extra) {
        if (context == null) {
            return;
        }
        String eventKey = buildEventKey(context, StringDecoder.decode(""), action, label);
        if (AdManager.getInstance(context).getGlobalListener() != null) {
            AdManager.getInstance(context).getGlobalListener().onSimpleEvent(context, category, action, label, scene, extra);
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventKey + StringDecoder.decode("") + category + StringDecoder.decode("") + scene);
        if (!dispatchEnabled) {
            return;
        }
        // 添加网络信息
        Map<String, String> newParams = addNetworkInfo(context, extra);
        dispatchToChannels(context, scene, eventKey, newParams);
    }

    @Override
    public void trackCustomEvent(Context context, String eventFrom, AdRevenueInfo adRevenueInfo) {
        if (AdManager.getInstance(context).getGlobalListener() != null) {
            AdManager.getInstance(context).getGlobalListener().onCustomEvent(context, eventFrom, adRevenueInfo);
        }
    }

    /**
     * 转发给全局监听器。
     *
     * @param context 上下文
     * @param category 分类
     * @param adValueEvent 事件数据
     */
    @Override
    public void trackModelEvent(Context context, String category, AdValueEvent adValueEvent) {
        if (AdManager.getInstance(context).getGlobalListener() != null) {
            AdManager.getInstance(context).getGlobalListener().onModelEvent(context, category, adValueEvent);
        }
    }

    /**
     * 记录页面事件。
     *
     * @param context 上下文
     * @param pageType 页面类型
     * @param pageId 页面标识
     * @param pageName 页面名称
     * @param extra 额外扩展信息
     */
    @Override
    public void trackPageEvent(Context context, String pageType, String pageId, String pageName, Map<String, String> extra) {
        if (!validateArgs(context, pageType, pageId, pageName)) {
            return;
        }
        String eventKey = buildEventKey(context, StringDecoder.decode(""), pageId, pageName);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventKey + StringDecoder.decode("") + pageType);
        dispatchToChannels(context, pageType, eventKey, extra);
        if (AdManager.getInstance(context).getGlobalListener() != null) {
            AdManager.getInstance(context).getGlobalListener().onPageEvent(context, pageType, pageId, pageName, extra);
        }
    }

    /**
     * 记录带有数值的事件。
     *
     * @param context 上下文
     * @param category 分类
     * @param action 动作
     * @param label 标签
     * @param scene 场景
     * @param sourceModule 来源模块
     * @param value 值
     * @param extra 扩展信息
     */
    @Override
    public void trackValueEvent(Context context, String category, String action, String label, String scene, String sourceModule, double value, Map<String, String> extra) {
        if (!validateArgs(context, category, action, label)) {
            return;
        }
        String eventKey = buildEventKey(context, StringDecoder.decode(""), action, label);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventKey + StringDecoder.decode("")+ category);
        dispatchToChannels(context, category, eventKey, extra);
        if (reportEnabled) {
            Map<String, Object> reportParams = new HashMap<>();
            reportParams.put(StringDecoder.decode(""), category);
            reportParams.put(StringDecoder.decode(""), action);
            reportParams.put(StringDecoder.decode(""), label);
            reportParams.put(StringDecoder.decode(""), sourceModule);
            reportParams.put(StringDecoder.decode(""), value);
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + reportParams);
            EventReporter.reportFirstChannel(context, appChannel, null, reportParams);
            EventReporter.reportSecondChannelWithOption(context, appChannel, null, reportParams, false);
            EventReporter.reportThirdChannel(context, appChannel, null, reportParams);
            EventReporter.reportFourthChannel(context, appChannel, null, reportParams);
            EventReporter.reportFifthChannel(context, appChannel, null, reportParams);
            EventReporter.reportSixthChannelWithOption(context, appChannel, null, reportParams, false);
        }
        if (AdManager.getInstance(context).getGlobalListener() != null) {
            AdManager.getInstance(context).getGlobalListener().onValueEvent(context, category, action, label, scene, sourceModule, extra);
        }
        ConfigCache.getInstance(context).recordFailure(category);
    }

    /**
     * 记录广告事件，开启上报时另外上报到广告渠道。
     *
     * @param context 上下文
     * @param category 分类
     * @param action 动作
     * @param label 标签
     * @param scene 场景
     * @param sourceModule 来源模块
     * @param extra 扩展信息
     */
    @Override
    public void trackScreenEvent(Context context, String category, String action, String label, String scene, String sourceModule, Map<String, String> extra) {
        if (!validateArgs(context, category, action, label)) {
            return;
        }
        String eventKey = buildEventKey(context, StringDecoder.decode(""), action, label);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventKey + StringDecoder.decode("")+ category);
        dispatchToChannels(context, category, eventKey, extra);
        if (reportEnabled) {
            Map<String, Object> reportParams = new HashMap<>();
            reportParams.put(StringDecoder.decode(""), category);
            reportParams.put(StringDecoder.decode(""), action);
            reportParams.put(StringDecoder.decode(""), label);
            reportParams.put(StringDecoder.decode(""), scene);
            reportParams.put(StringDecoder.decode(""), sourceModule);
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + reportParams);
            EventReporter.reportFirstChannel(context, adChannel, null, reportParams);
            EventReporter.reportSecondChannelWithOption(context, adChannel, null, reportParams, false);
            EventReporter.reportThirdChannel(context, adChannel, null, reportParams);
            EventReporter.reportFourthChannel(context, adChannel, null, reportParams);
            EventReporter.reportFifthChannel(context, adChannel, null, reportParams);
            EventReporter.reportSixthChannelWithOption(context, adChannel, null, reportParams, false);
            AdRequestManager.getInstance(context).startSession(reportParams);
        }
        if (AdManager.getInstance(context).getGlobalListener() != null) {
            AdManager.getInstance(context).getGlobalListener().onAdEvent(context, category, action, label, scene, sourceModule, extra);
        }
    }

    /**
     * 记录点击事件。
     *
     * @param context 上下文
     * @param category 分类
     * @param action 行为动作
     * @param label 点击元素标签
     * @param extra 扩展参数
     */
    @Override
    public void trackClickEvent(Context context, String category, String action, String label, Map<String, String> extra) {
        if (!validateArgs(context, category, action, label)) {
            return;
        }
        String eventKey = buildEventKey(context, StringDecoder.decode(""), action, label);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventKey + StringDecoder.decode("")+ category);
        dispatchToChannels(context, category, eventKey, extra);
        if (AdManager.getInstance(context).getGlobalListener() != null) {
            AdManager.getInstance(context).getGlobalListener().onClickEvent(context, category, action, label, extra);
        }
    }

    /**
     * 记录展示事件，到期时先刷新远程配置。
     *
     * @param context 上下文
     * @param category 分类
     * @param action 动作
     * @param label 标签
     * @param extra 扩展数据
     */
    @Override
    public void trackImpressionEvent(Context context, String category, String action, String label, Map<String, String> extra) {
        if (!validateArgs(context, category, action, label)) {
            return;
        }
        reportIfDue(context);
        String eventKey = buildEventKey(context, StringDecoder.decode(""), action, label);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventKey + StringDecoder.decode("")+ category);
        dispatchToChannels(context, category, eventKey, extra);
        if (AdManager.getInstance(context).getGlobalListener() != null) {
            AdManager.getInstance(context).getGlobalListener().onImpressionEvent(context, category, action, label, extra);
        }
    }


    /**
     * 转发给全局监听器。
     *
     * @param context 上下文
     * @param eventType 事件类型
     * @param adRevenueEvent 事件数据
     */
    @Override
    public void trackTypedEvent(Context context, String eventType, AdRevenueEvent adRevenueEvent) {
        if (AdManager.getInstance(context).getGlobalListener() != null) {
            AdManager.getInstance(context).getGlobalListener().onTypedEvent(context, eventType, adRevenueEvent);
        }
    }

    public void loadConfig(Context context) {
        refreshConfig(context);
    }

    public void setFlags(boolean firstChannelEnabled, boolean secondChannelEnabled, boolean thirdChannelEnabled, boolean fourthChannelEnabled, boolean fifthChannelEnabled,
                         boolean sixthChannelEnabled, boolean reportEnabled, boolean dispatchEnabled) {
        this.firstChannelEnabled = firstChannelEnabled;
        this.secondChannelEnabled = secondChannelEnabled;
        this.thirdChannelEnabled = thirdChannelEnabled;
        this.fourthChannelEnabled = fourthChannelEnabled;
        this.fifthChannelEnabled = fifthChannelEnabled;
        this.sixthChannelEnabled = sixthChannelEnabled;
        this.dispatchEnabled = dispatchEnabled;
        this.reportEnabled = reportEnabled;
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + firstChannelEnabled + StringDecoder.decode("") + secondChannelEnabled + StringDecoder.decode("") + thirdChannelEnabled + StringDecoder.decode("") + fourthChannelEnabled + StringDecoder.decode("") + fifthChannelEnabled + StringDecoder.decode("") + sixthChannelEnabled + StringDecoder.decode("") + dispatchEnabled + StringDecoder.decode("") + reportEnabled);
    }
}
