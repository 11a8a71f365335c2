// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads;

import android.util.Log;

public class Logger {
    private static int level = Log.INFO;
    private final String tag;

    private Logger(String tag) { this.tag = tag; }

    public static Logger f(Class<?> cls) { return new Logger(cls.getSimpleName()); }

    public static Logger getInstance(Class<?> cls) { return f(cls); }

    public static boolean j(int logLevel) { return logLevel >= level; }

    public static boolean isLogLevelEnabled(int logLevel) { return j(logLevel); }

    public void a(String msg) { Log.d(tag, msg); }
    public void debug(String msg) { a(msg); }
    public void h(String msg) { Log.i(tag, msg); }
    public void p(String msg) { Log.w(tag, msg); }
    public void c(String msg) { Log.e(tag, msg); }
    public void b(String msg, Throwable t) { Log.w(tag, msg, t); }
    public void d(String msg, Throwable t) { Log.e(tag, msg, t); }
    public void error(String msg) { c(msg); }
    public void error(String msg, Throwable t) { d(msg, t); }
}
