package app.log;

import android.util.Log;

public final class DebugLog {
    public static boolean enabled = true;

    public static void print(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
