package com.android.newscene.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.android.newscene.R;
import com.android.newscene.activity.PCNotificationCleanActivity;
import com.android.newscene.startBack.StartBackLauncher;
import com.android.newscene.util.AppUtils;
import com.android.newscene.util.FormatUtils;
import com.android.newscene.util.LoggerProvider;
import com.android.newscene.util.NotificationUtils;
import com.android.newscene.util.ScreenUtils;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import feature.limit.ScenePushLimiter;
import app.report.ReportState;
import feature.residue.ResidueScanner;

/**
 * 场景提醒通知辅助类
 */
public class NotificationHelper {

    private static class SingletonHolder {
        private static NotificationHelper INSTANCE = new NotificationHelper();
    }

    public static NotificationHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Cooler_Top / Boost_Top 场景的目标应用包名
     */
    public static String targetPackage = "";

    /**
     * 展示场景提醒
     */
    public void launchOutside(Context context, String type, Intent intent) {
        launchOutsideActivity(context, type, intent, "");
    }


    public void launchOutsideActivity(Context context, String type, Intent intent, String targetPackageName) {
        LoggerProvider.log("ready launchOutSideActivity type: " + type);
        targetPackage = targetPackageName;
        if (AutoRemindManager.isBackLaunchEnabled()) {
            intent.putExtra("launch_type", "_launch_new_ots");

            intent.putExtra("extra_remove_views", buildRemoteViews(context, type));
            intent.putExtra("extra_notification_id", getNotificationId(type));

            PendingIntent fullScreenPendingIntent = PendingIntent.getActivities(context, 100, new Intent[]{
                    intent
            }, PendingIntent.FLAG_UPDATE_CURRENT);
            intent.putExtra("extra_fullscreen_pending_intent", fullScreenPendingIntent);

            StartBackLauncher.launch(context, intent);
            StatReporter.reportDailyOnce(context, "remind_with_back_act_launch");
        } else {
            StatReporter.reportDailyOnce(context, "remind_with_launch");
            if (!ScenePushLimiter.isInScenePushTimesLimit(type)) {
                LoggerProvider.log("close launchOutSideActivity type: " + type);
                return;
            }

            if (isRemindEnabled(type)) {
                showFullScreenNotification(context, type, intent, true);
            } else {
                if (RemoteConfig.useScreenIntent() && (Build.VERSION.SDK_INT >= 29)) {
                    showFullScreenNotification(context, type, intent, false);
                } else {
                    launchPendingIntent(context, intent,
                            new Random().nextInt(1000) + 3000); // 随机 request code
                }
            }
        }
        ReportState.updateSceneAndReport("alert_notification", type, "s_notification_show");

    }

    /**
     * 通过PendingIntent Send方式启动Activity，失败时直接startActivity
     */
    private void launchPendingIntent(Context context, Intent intent, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("launch_type", "_launch_pending_intent");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            pendingIntent.send();
        } catch (Exception e) {
            if (intent != null) {
                try {
                    context.startActivity(intent);
                } catch (Exception e1) {
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NotificationUtils.showFullScreenNotification(context, pendingIntent, intent);
        }
    }

    /**
     * fullScreen Notification
     */
    private void showFullScreenNotification(Context context, String pushID, Intent intent, boolean hasFullScreen) {
        intent.putExtra("launch_type", "_launch_full_screen_intent");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivities(context, 100, new Intent[]{
                intent
        }, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Constants.TYPE_SETTING",
                    "Constants.KEY_ENTRY_TOGGLE",
                    hasFullScreen ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setDescription("Remind Push Notification");
            channel.setSound(null, null);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        // 优先级与通道重要性保持一致
        Notification notification = new NotificationCompat.Builder(context, "Constants.TYPE_SETTING")
                .setSmallIcon(R.drawable.ic_remind_boost)
                .setPriority(hasFullScreen ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT)
                .setCustomContentView(buildRemoteViews(context, pushID))
                .setFullScreenIntent(fullScreenPendingIntent, true)
                .build();
        if (manager != null) {
            manager.notify(getNotificationId(pushID), notification);
        }
    }

    private int getNotificationId(String pushID) {
        int notificationID = 102;
        switch (pushID) {
            case "Charge":
                notificationID = 100;
                break;
            case "uninstall_dialog":
                notificationID = 101;
                break;
            case "install_dialog":
                notificationID = 103;
                break;
        }
        return notificationID;
    }

    private RemoteViews buildRemoteViews(Context context, String pushID) {
        RemoteViews views = null;

        switch (pushID) {
            case "Charge":
                views = buildChargeView(context, pushID);
                break;
            case "uninstall_dialog":
            case "install_dialog":
                views = buildUninstallView(context, pushID);
                break;
            case "WhatsApp":
            case "Facebook":
            case "Instagram":
            case "Youtube":
            case "Messenger":
            case "Snapchat":
            case "Twitter":
            case "TikTok":
            case "Line":
            case "WeChat":
                views = buildCommonRemindView(context, pushID, R.layout.notification_scene_app_clear_normal);
                break;
            case "Cooler_Top":
            case "Boost_Top":
                views = buildCommonRemindView(context, pushID, R.layout.notification_scene_cooler_boost_normal);
                break;
            default:
                views = buildCommonRemindView(context, pushID, R.layout.notification_scene_push_normal);
                break;
        }

        return views;
    }

    /**
     * RemoteView充电
     */
    private RemoteViews buildChargeView(Context context, String pushID) {
        RemoteViews remoteViews = null;
        PendingIntent improverIntent;
        PendingIntent cancelIntent = null;
        if (ScreenUtils.isXiaomi(context)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_xiaomi_charge);
            improverIntent = PendingIntent.getActivity(context, 0, buildLaunchIntent(context, pushID), PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_charging_improver);
            Intent cancelIntent1 = new Intent(context, PCNotificationCleanActivity.class);
            cancelIntent1.putExtra("KEY_IS_CANCEL", true);
            cancelIntent1.putExtra("notifyID", getNotificationId(pushID));
            cancelIntent1.putExtra("intent_goto", pushID);
            cancelIntent = PendingIntent.getActivity(context, 1, cancelIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.charging_improver_later, cancelIntent);
            improverIntent = PendingIntent.getActivities(context, 0, buildActivityIntents(context, pushID), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // 防误点
        remoteViews.setOnClickPendingIntent(R.id.remind_charge_notification_layout, null);
        remoteViews.setOnClickPendingIntent(R.id.charging_improver_improver, improverIntent);
        return remoteViews;
    }

    /**
     * RemoteView卸载残留||安装可疑应用
     */
    private RemoteViews buildUninstallView(Context context, String pushID) {
        RemoteViews remoteViews = null;
        PendingIntent improverIntent;
        PendingIntent improverIntent1;
        if (ScreenUtils.isXiaomi(context)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_xiaomi_uninstall);
            improverIntent = PendingIntent.getActivity(context, 0, buildLaunchIntent(context, pushID), PendingIntent.FLAG_UPDATE_CURRENT);
            improverIntent1 = PendingIntent.getActivity(context, 1, buildRemindSettingIntent(context, pushID), PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_app_remove);
            Intent cancelIntent1 = new Intent(context, PCNotificationCleanActivity.class);
            cancelIntent1.putExtra("notifyID", getNotificationId(pushID));
            cancelIntent1.putExtra("KEY_IS_CANCEL", true);
            cancelIntent1.putExtra("intent_goto", pushID);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, cancelIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.exit, pendingIntent);
            improverIntent1 = PendingIntent.getActivities(context, 2, buildRemindSettingIntents(context, pushID), PendingIntent.FLAG_UPDATE_CURRENT);
            improverIntent = PendingIntent.getActivities(context, 1, buildActivityIntents(context, pushID), PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.remind_setting, improverIntent1);
        }
        remoteViews.setOnClickPendingIntent(R.id.remind_uninstall_notification_layout, null);
        remoteViews.setOnClickPendingIntent(R.id.clean_now, improverIntent);
        remoteViews.setOnClickPendingIntent(R.id.remind_setting, improverIntent1);
        String appName = AppUtils.getAppLabel(context, AppUninstallManager.installedPackageName);
        if (TextUtils.equals(pushID, "uninstall_dialog")) {
            remoteViews.setTextViewText(R.id.clean_now, context.getString(R.string.clean_now));
            remoteViews.setTextViewText(R.id.clean_content, Html.fromHtml(context.getString(R.string.app_remove_clean_desc, FormatUtils.formatSize(ResidueScanner.instance.getResidueSize(context)))));
            remoteViews.setImageViewResource(R.id.app_icon, R.drawable.ic_app_remove);
        } else {
            remoteViews.setTextViewText(R.id.clean_now, context.getString(R.string.scan_now));
            remoteViews.setTextViewText(R.id.clean_content, Html.fromHtml(context.getString(R.string.app_install_security_desc, appName)));
            remoteViews.setImageViewResource(R.id.app_icon, R.drawable.ic_app_security);
        }
        return remoteViews;
    }

    /**
     * 通用场景提醒RemoteView
     */
    private RemoteViews buildCommonRemindView(Context context, String pushID, int layout) {
        RemoteViews remoteViews = null;
        PendingIntent improverIntent;
        PendingIntent cancelIntent = null;
        if (ScreenUtils.isXiaomi(context)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_xiaomi);
            improverIntent = PendingIntent.getActivity(context, 3, buildLaunchIntent(context, pushID), PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), layout);
            Intent cancelIntent1 = new Intent(context, PCNotificationCleanActivity.class);
            cancelIntent1.putExtra("KEY_IS_CANCEL", true);
            cancelIntent1.putExtra("notifyID", getNotificationId(pushID));
            cancelIntent1.putExtra("intent_goto", pushID);
            cancelIntent = PendingIntent.getActivity(context, 3, cancelIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.closeBtn, cancelIntent);
            improverIntent = PendingIntent.getActivities(context, 4, buildActivityIntents(context, pushID), PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setTextViewText(R.id.titleTv, getTitle(context, pushID));
        }

        remoteViews.setTextViewText(R.id.contentTv, Html.fromHtml(getContentText(context, pushID)));
        remoteViews.setImageViewBitmap(R.id.iconBg, getIconBitmap(context, pushID));
        // 防误点
        remoteViews.setOnClickPendingIntent(R.id.remind_app_clear_notification_layout, null);
        remoteViews.setOnClickPendingIntent(R.id.goBtn, improverIntent);
        remoteViews.setTextViewText(R.id.goBtn, getButtonText(context, pushID));
        remoteViews.setImageViewResource(R.id.goBtnBg, getButtonBackground(pushID));
        return remoteViews;
    }

    public static String getTitle(Context context, String pushID) {
        String title;
        if (context == null) {
            return "";
        }
        switch (pushID) {
            case "Boost":
                title = context.getString(R.string.boost_title);
                break;
            case "Boost_Top":
                title = context.getString(R.string.boost_title) + " " + context.getString(R.string.reminder);
                break;
            case "Cooler_Top":
                title = context.getString(R.string.activity_cooler_label) + " " + context.getString(R.string.reminder);
                break;
            case "Cooler":
                title = context.getString(R.string.activity_cooler_label);
                break;
            case "Clean":
                title = context.getString(R.string.title_activity_junk_clean);
                break;
            case "Security":
                title = context.getString(R.string.security_title);
                break;
            case "SimilarPhoto":
                title = context.getString(R.string.similar_photo) + " " + context.getString(R.string.clean_title);
                break;
            case "Applock":
                title = context.getString(R.string.applock_title);
                break;
            case "WhatsApp":
                title = context.getString(R.string.whatsapp_clean_title) + " " + context.getString(R.string.clean_title);
                break;
            case "Facebook":
                title = context.getString(R.string.facebook_clean_title) + " " + context.getString(R.string.clean_title);
                break;
            case "Instagram":
                title = context.getString(R.string.instagram_clean_title) + " " + context.getString(R.string.clean_title);
                break;
            case "Youtube":
                title = context.getString(R.string.youtube_clean_title) + " " + context.getString(R.string.clean_title);
                break;
            case "Messenger":
                title = context.getString(R.string.messenger_clean_title) + " " + context.getString(R.string.clean_title);
                break;
            case "Snapchat":
                title = context.getString(R.string.snapchat_clean_title) + " " + context.getString(R.string.clean_title);
                break;
            case "Twitter":
                title = context.getString(R.string.twitter_clean_title) + " " + context.getString(R.string.clean_title);
                break;
            case "TikTok":
                title = context.getString(R.string.tiktok_clean_title) + " " + context.getString(R.string.clean_title);
                break;
            case "Line":
                title = context.getString(R.string.line_clean_title) + " " + context.getString(R.string.clean_title);
                break;
            case "WeChat":
                title = context.getString(R.string.wechat_clean_title) + " " + context.getString(R.string.clean_title);
                break;
            default:
                title = context.getString(R.string.activity_battery_saver);
                break;
        }
        return title;
    }

    public static String getContentText(Context context, String pushID) {
        if (context == null) {
            return "";
        }
        String contentText;
        boolean showOneRemain = SceneSettings.getInstance().getSceneRemindCount(pushID) - 1 == 0;
        switch (pushID) {
            case "Boost":
                contentText = context.getString(R.string.boost_content);
                break;
            case "Cooler":
                contentText = context.getString(R.string.cpu_content, AutoRemindManager.cpuTemperature + "");
                break;
            case "BatterySaver":
                contentText = context.getString(showOneRemain ? R.string.saver_content1 : R.string.saver_content2, AutoRemindManager.batteryLevel + "%");
                break;
            case "Clean":
                if (showOneRemain) {
                    int memoryUsagePercent = FormatUtils.getMemoryUsagePercent(context);
                    contentText = context.getString(R.string.junk_content1, memoryUsagePercent + "%");
                } else {
                    contentText = context.getString(R.string.junk_content2, 1.4 + new Random().nextInt(4) + "G");
                }
                break;
            case "Security":
                contentText = context.getString(R.string.security_content);
                break;
            case "SimilarPhoto":
                contentText = context.getString(R.string.similar_content);
                break;
            case "WhatsApp":
            case "Facebook":
            case "Instagram":
            case "Youtube":
            case "Messenger":
            case "Snapchat":
            case "Twitter":
            case "TikTok":
            case "Line":
            case "WeChat":
                contentText = context.getString(R.string.app_clear_content, pushID);
                break;
            case "Cooler_Top":
                contentText = context.getString(R.string.app_cooler_content, AppUtils.getAppLabelWithManager(targetPackage, context.getPackageManager()));
                break;
            case "Boost_Top":
                contentText = context.getString(R.string.app_boost_content, AppUtils.getAppLabelWithManager(targetPackage, context.getPackageManager()));
                break;
            default:
                contentText = context.getString(R.string.who_stolen_you_battery);
                break;
        }
        return contentText;
    }

    public static Bitmap getIconBitmap(Context context, String pushID) {
        int resID = R.drawable.ic_battery_scene;
        String packageName = "";
        try {
            packageName = UsageTracker.scenePackageMap.get(pushID);
        } catch (Exception e) {
        }
        switch (pushID) {
            case "Boost":
                resID = R.drawable.ic_boost_scene;
                break;
            case "Cooler":
                resID = R.drawable.ic_cooler_scene;
                break;
            case "Clean":
                resID = R.drawable.ic_junk_scene;
                break;
            case "Security":
                resID = R.drawable.ic_security_scene;
                break;
            case "SimilarPhoto":
                resID = R.drawable.ic_similar_scene;
                break;
            case "Applock":
                resID = R.drawable.ic_security_scene;
                break;
            case "WhatsApp":
                resID = R.drawable.ic_whatsapp_scene;
                break;
            case "Facebook":
                resID = R.drawable.ic_facebook_scene;
                break;
            case "Instagram":
                resID = R.drawable.ic_ins_scene;
                break;
            case "Youtube":
                resID = R.drawable.ic_youtube_scene;
                break;
            case "Messenger":
                resID = R.drawable.ic_messager_scene;
                break;
            case "Snapchat":
                resID = R.drawable.ic_snapchat_scene;
                break;
            case "Twitter":
                resID = R.drawable.ic_twitter_scene;
                break;
            case "TikTok":
                resID = R.drawable.ic_tiktok_scene;
                break;
            case "Line":
                resID = R.drawable.ic_line_scene;
                break;
            case "WeChat":
                resID = R.drawable.ic_wechat_scene;
                break;
            case "Cooler_Top":
                resID = R.drawable.ic_cooler_top;
                packageName = targetPackage;
                break;
            case "Boost_Top":
                resID = R.drawable.ic_boost_top;
                packageName = targetPackage;
                break;
            default:
                resID = R.drawable.ic_battery_scene;
                break;
        }
        Bitmap bitmap = null;
        try {
            bitmap = AppUtils.getAppIcon(context, packageName);
        } catch (Exception e) {
        }
        return bitmap == null ? ((BitmapDrawable) context.getResources().getDrawable(resID)).getBitmap() : bitmap;
    }

    /**
     * 按钮背景
     */
    public static int getButtonBackground(String pushID) {
        switch (pushID) {
            case "Boost":
                return R.drawable.bg_boost_btn;
            case "Cooler":
                return R.drawable.bg_cooler_btn;
            case "Security":
                return R.drawable.bg_saver_security_btn;
            case "Clean":
                return R.drawable.bg_junk_btn;
            case "SimilarPhoto":
                return R.drawable.bg_similar_photo_btn;
            case "Applock":
                return R.drawable.bg_cooler_btn;
            case "BatterySaver":
                return R.drawable.bg_saver_security_btn;
            case "WhatsApp":
                return R.drawable.bg_whatsapp_btn;
            case "Facebook":
                return R.drawable.bg_fb_btn;
            case "Instagram":
                return R.drawable.bg_ins_btn;
            case "Youtube":
                return R.drawable.bg_youtube_btn;
            case "Messenger":
                return R.drawable.bg_messenger_btn;
            case "Snapchat":
                return R.drawable.bg_snapchat_btn;
            case "Twitter":
                return R.drawable.bg_tiktok_btn;
            case "TikTok":
                return R.drawable.bg_tiktok_btn;
            case "Line":
                return R.drawable.bg_line_btn;
            case "WeChat":
                return R.drawable.bg_wechat_btn;
            case "Cooler_Top":
                return R.drawable.bg_cooler_btn;
            case "Boost_Top":
                return R.drawable.bg_boost_btn;

            default:
                return R.drawable.bg_boost_btn;
        }
    }

    public static int getTextColor(Context context, String pushID) {
        return TextUtils.equals(pushID, "Snapchat") ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.white);
    }

    public static String getButtonText(Context context, String pushID) {
        if (context == null) {
            return "";
        }
        int buttonResId = R.string.optimize_now;
        String buttonText;
        switch (pushID) {
            case "BatterySaver":
                buttonResId = R.string.optimize_now;
                break;
            case "Boost":
                buttonResId = R.string.boost_now;
                break;
            case "Cooler":
                buttonResId = R.string.notif_alert_btn_cpu;
                break;
            case "Clean":
                buttonResId = R.string.clean_now;
                break;
            case "Security":
                buttonResId = R.string.scan_now;
                break;
            case "SimilarPhoto":
                buttonResId = R.string.manage_now;
                break;
            case "Applock":
                buttonResId = R.string.protect_now;
                break;
            case "WhatsApp":
            case "Facebook":
            case "Instagram":
            case "Youtube":
            case "Messenger":
            case "Snapchat":
            case "Twitter":
            case "TikTok":
            case "Line":
            case "WeChat":
                buttonResId = R.string.clean_up;
                break;
            case "Cooler_Top":
                buttonResId = R.string.cool_down;
                break;
            case "Boost_Top":
                buttonResId = R.string.boost_now;
                break;
            default:
                buttonResId = R.string.optimize_now;
                break;
        }
        buttonText = context.getString(buttonResId);
        return buttonText;
    }

    public void reportNotificationAction(Context context, String pushID, boolean cancelAction) {
        if (cancelAction) {
            StatReporter.reportEventWithValue(context, "function_remind_notification_cancel", pushID);
            StatReporter.reportEvent(context, "function_notification_" + pushID + "_cancel");
        } else {
            StatReporter.reportEventWithValue(context, "function_remind_notification_click", pushID);
            StatReporter.reportEvent(context, "function_notification_" + pushID + "_click");
        }
    }

    public String addReportEventKey(boolean hasInstanceId) {
        return hasInstanceId ? "_act_sfi" : "";
    }

    private Intent buildLaunchIntent(Context context, String pushID) {
        Intent intent = new Intent();
        if (AdHelper.INSTANCE.getLaunchActivityClass() != null) {
            intent.setClass(context, AdHelper.INSTANCE.getLaunchActivityClass());
            intent.putExtra("intent_goto", pushID);
            intent.putExtra("notifyID", getNotificationId(pushID));
            intent.putExtra("entry_point", pushID);
            intent.putExtra("KEY_FROM_REMIND", true);
        } else {
            intent.setClass(context, PCNotificationCleanActivity.class);
            intent.putExtra("intent_goto", pushID);
            intent.putExtra("notifyID", getNotificationId(pushID));
        }
        return intent;
    }

    private Intent buildRemindSettingIntent(Context context, String pushID) {
        Intent intent = new Intent(context, AdHelper.INSTANCE.getLaunchActivityClass() != null
                ? AdHelper.INSTANCE.getLaunchActivityClass() : PCNotificationCleanActivity.class);
        intent.putExtra("intent_goto", "remind_setting_" + pushID);
        intent.putExtra("notifyID", getNotificationId(pushID));
        intent.putExtra("entry_point", "remind_setting_" + pushID);
        intent.putExtra("KEY_FROM_REMIND", true);
        return intent;
    }

    private Intent[] buildRemindSettingIntents(Context context, String pushID) {
        Intent intent = AdHelper.INSTANCE.getLaunchActivityClass() != null
                ? new Intent(context, AdHelper.INSTANCE.getLaunchActivityClass()) : new Intent();
        intent.putExtra("intent_goto", "remind_setting_" + pushID);
        intent.putExtra("entry_point", "remind_setting_" + pushID);
        Intent intent1 = new Intent(context, PCNotificationCleanActivity.class);
        intent1.putExtra("intent_goto", "remind_setting_" + pushID);
        intent1.putExtra("notifyID", getNotificationId(pushID));
        return AdHelper.INSTANCE.getLaunchActivityClass() != null ? new Intent[]{intent, intent1} : new Intent[]{intent1};
    }

    private Intent[] buildActivityIntents(Context context, String pushID) {
        Intent intent = new Intent();
        if (AdHelper.INSTANCE.getLaunchActivityClass() != null) {
            intent = new Intent(context, AdHelper.INSTANCE.getLaunchActivityClass());
            intent.putExtra("intent_goto", pushID);
            intent.putExtra("entry_point", pushID);
        }
        Intent intent1 = new Intent(context, PCNotificationCleanActivity.class);
        intent1.putExtra("intent_goto", pushID);
        intent1.putExtra("notifyID", getNotificationId(pushID));
        return AdHelper.INSTANCE.getLaunchActivityClass() != null ? new Intent[]{intent, intent1} : new Intent[]{intent1};
    }

    /**
     * 根据推送类型判断是否开启
     */
    private boolean isRemindEnabled(String pushID) {
        String pushSettings = RemoteConfig.getNotificationShowConfig();
        try {
            JSONObject object = new JSONObject(pushSettings);
            return object.optInt(pushID) == 1;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

}
