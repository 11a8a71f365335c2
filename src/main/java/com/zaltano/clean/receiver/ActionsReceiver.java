package com.zaltano.clean.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import bs.config.ConfigManager;
import support.prefs.PrefsStore;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.service.StayService;

public class ActionsReceiver extends BroadcastReceiver {

    private void runActionCommand(final Context context, final int actionCode) {
        if (context == null) {
            return;
        }
        if (ConfigManager.getInstance().isEnabled()) {
            ConfigManager.getInstance().notifyUser(context.getApplicationContext(), StringDecoder.decode(""));
        }
        if (actionCode == 202) {
            ConfigManager.getInstance().clearCache();
        } else if (actionCode == 201) {
            ConfigManager.getInstance().setState(1);
        }
    }

    public void dispatchAction(String action, Context context, Intent intent) {
        if (action.equalsIgnoreCase(StringDecoder.decode(""))) {
            runActionCommand(context, 202);
        } else if (action.equalsIgnoreCase(StringDecoder.decode(""))) {
            String state = intent.getStringExtra(StringDecoder.decode(""));
            if (state != null &&
                    (state.equals(StringDecoder.decode("")) || state.equals(StringDecoder.decode("")))) {
                runActionCommand(context, 201);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.equalsIgnoreCase(StringDecoder.decode(""))) {
            StayService.startService(context);
        } else {
            boolean flag = false;
            long currentTime = System.currentTimeMillis();
            long lastTime = PrefsStore.getInstance().getLastTime();
            long deltaTime = currentTime - lastTime;
            // reset the daily counters once a full day has passed
            if (deltaTime >= 86400000L) {
                flag = true;
                PrefsStore.getInstance().resetTime();
            }
            if (flag) {
                PrefsStore.getInstance().setCount(0);
                PrefsStore.getInstance().setFlag(0);
            }
            dispatchAction(action, context, intent);
        }
    }
}
