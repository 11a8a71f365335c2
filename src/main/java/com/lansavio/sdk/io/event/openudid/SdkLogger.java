package com.lansavio.sdk.io.event.openudid;

import android.util.Log;

public class SdkLogger {

    static final SdkLogger instance = new SdkLogger("GoEvent_OpenUdid");
    private int level;

    private final String tag;

    public SdkLogger(String tag) {
        this.tag = tag;
        this.level = 2;
    }

    private boolean isLoggable(int type) {
        return this.level <= type || Log.isLoggable("GoEvent", type);
    }

    public static SdkLogger getInstance() {
        return instance;
    }

    public void debug(String msg) {
        debug(msg, null);
    }

    public void debug(String msg, Throwable th) {
        if (isLoggable(3)) {
            Log.d(tag, msg, th);
        }
    }

    public void error(String msg) {
        error(msg, null);
    }

    public void error(String msg, Throwable th) {
        if (isLoggable(6)) {
            Log.e(tag, msg, th);
        }
    }

    public void info(String msg) {
        info(msg, null);
    }

    public void info(String msg, Throwable th) {
        if (isLoggable(4)) {
            Log.i(tag, msg, th);
        }
    }

    public void warn(String msg) {
        warn(msg, null);
    }

    public void warn(String msg, Throwable th) {
        if (isLoggable(5)) {
            Log.w(tag, msg, th);
        }
    }
}
