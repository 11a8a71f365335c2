package com.bossy.component;

import android.app.Service;
import android.content.Intent;

/**
 * Stands in for the keep-alive library's DaemonBaseService: a plain started Service that asks to be
 * restarted when the system kills it.
 */
public abstract class DaemonBaseService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
