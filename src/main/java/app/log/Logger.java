package app.log;

import android.util.Log;

/**
 * The app's one logger; every other logger name of the code maps onto it.
 */
public final class Logger {
    public static final String TAG = "CleanApp";
    public static final String tag = TAG;
    public static final String defaultTag = TAG;
    public static final String LOG_TAG = TAG;
    public static final String instance = TAG;

    private static String text(Object msg) {
        return String.valueOf(msg);
    }

    public static boolean isLogLevelEnabled(int level) {
        return DebugLog.enabled && Log.isLoggable(TAG, level);
    }

    public static void verbose(String tag, Object msg) { Log.v(tag, text(msg)); }
    public static void debug(String tag, Object msg) { Log.d(tag, text(msg)); }
    public static void info(String tag, Object msg) { Log.i(tag, text(msg)); }
    public static void warn(String tag, Object msg) { Log.w(tag, text(msg)); }
    public static void error(String tag, Object msg) { Log.e(tag, text(msg)); }
    public static void error(String tag, Object msg, Throwable t) { Log.e(tag, text(msg), t); }
    public static void errorWithException(String tag, Object msg, Throwable t) { error(tag, msg, t); }
    public static void log(String tag, Object msg) { debug(tag, msg); }
    public static void d(String tag, Object msg) { debug(tag, msg); }
    public static void i(String tag, Object msg) { info(tag, msg); }
    public static void logDebug(String tag, Object msg) { debug(tag, msg); }
    public static void logWarning(String tag, Object msg) { warn(tag, msg); }
    public static void logError(String tag, Object msg) { error(tag, msg); }
}
