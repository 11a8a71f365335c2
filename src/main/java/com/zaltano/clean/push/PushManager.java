package com.zaltano.clean.push;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.log.Logger;
import app.report.ReportState;

import com.onesignal.OneSignal;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.utils.DeviceStateUtils;

public class PushManager {
    private static final String oneSignalAppId = StringDecoder.decode("");

    public static final void initOneSignal(final Application application) {
        OneSignal.L0(application);
        OneSignal.B1(oneSignalAppId);
    }

    public static void openNotificationUrl(Context context, String url) {
        Logger.info(Logger.TAG, StringDecoder.decode("") + url);
        boolean isForeground = DeviceStateUtils.isAppInForeground(context);
        if (TextUtils.isEmpty(url)) {
            if (isForeground) {
                ReportState.reportWithScene(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                ReportState.updateSceneAndReport(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Uri uri = Uri.parse(url);
            if (isForeground) {
                ReportState.reportWithScene(StringDecoder.decode(""), uri.getPath(), StringDecoder.decode(""));
            } else {
                ReportState.updateSceneAndReport(StringDecoder.decode(""), uri.getPath(), StringDecoder.decode(""));
            }
        }
    }
}
