package app.keepalive;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * Keeps the app's daemon service running: starts it (as a foreground service where the system asks for one).
 */
public final class KeepAliveHelper {
    private KeepAliveHelper() {
    }

    public static void start(Context context, Class<? extends Service> serviceClass) {
        try {
            ContextCompat.startForegroundService(context, new Intent(context, serviceClass));
        } catch (Exception e) {
        }
    }
}
