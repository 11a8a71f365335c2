package com.zaltano.clean.push;

import android.content.Context;

import app.log.Logger;

import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;
import com.zaltano.clean.StringDecoder;

public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler{
    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent r) {
        Logger.info(Logger.TAG, StringDecoder.decode(""));
        PushManager.openNotificationUrl(context, r.c().f());
    }
}
