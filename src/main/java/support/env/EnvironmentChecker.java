package support.env;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

/** Whether an out-of-app pop-up may show now. */
public class EnvironmentChecker {

    /** The screen is off: nobody would see it. */
    public static boolean isBlocked(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && !pm.isInteractive();
    }

    /** The device is locked. */
    public static boolean isRestricted(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }
}
