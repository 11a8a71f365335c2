package app.net;

import android.util.Log;

public class SpeedLog {
    public static void logInfo(String message)
    {
    }

    public static void logEvent(String eventId, String log)
    {
    }

    public static void logError(String message)
    {
        Log.e("SpeedNetLib: " + message, "");
    }
}
