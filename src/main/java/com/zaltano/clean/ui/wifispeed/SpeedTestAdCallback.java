/*
 * Reacts to an ad's lifecycle. When the ad is shown it logs an analytics event. When the ad is
 * closed it saves the constructor's timestamp through AppPrefs and opens WiFiSpeedTestActivity3
 * through an immutable PendingIntent.
 */
package com.zaltano.clean.ui.wifispeed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.config.AppConfig;
import app.analytics.AnalyticsHelper;
import app.ads2.AdHelper;
import app.prefs.AppPrefs;

import com.zaltano.clean.StringDecoder;

class SpeedTestAdCallback extends AdHelper.AdCallback{
    final  Context context;
    final long timestamp;

    SpeedTestAdCallback(NetBroadcastReceiver receiver, Context context, long timestamp){
        this.context = context;
        this.timestamp = timestamp;
    }
    @Override
    public void onAdShown() {
        AnalyticsHelper.trackEventByName(context, StringDecoder.decode(""));
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(context, WiFiSpeedTestActivity3.class);
        if (AppConfig.isFlagEighteenEnabled()) {
            intent = new Intent(context, WiFiSpeedTestActivity3.class);
        }
        // NEW_TASK lets a context that is not an activity start the screen. SINGLE_TOP sends a
        // launch onto an instance already on top to its onNewIntent, which reloads the feed ad.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // The timestamp is saved before sending, so it is stored even when send throws.
        AppPrefs.getInstance().setLongK(timestamp);
        try {
            pendingIntent.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
