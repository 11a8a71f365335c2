package com.zaltano.clean.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import bs.listener.PackageListener;

import com.zaltano.clean.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class PackageReceiver extends BroadcastReceiver {

    private static List<PackageListener> listeners = new ArrayList<>();

    public static void addListener(PackageListener listener) {
        try {
            listeners.add(listener);
        } catch (Exception ignored) {
        }
    }

    public void notifyListeners(String action, Context context, Intent intent) {
        if (listeners != null && listeners.size() > 0) {
            for (PackageListener listener : listeners) {
                if (action.equals(StringDecoder.decode(""))) {
                    listener.onPackageAdded(context, intent);
                } else if (action.equals(StringDecoder.decode(""))) {
                    listener.onPackageRemoved(context, intent);
                }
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
        notifyListeners(action, context, intent);
    }
}
