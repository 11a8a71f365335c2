package com.zaltano.clean.app;

import android.app.Application;
import app.prefs.AppPrefs;
import com.zaltano.clean.utils.PrefsHelper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.robolectric.RuntimeEnvironment;

/**
 * Under the host, CleanApp.onCreate stops at isMainProcess(): its process lookup asks getSystemService("") (a hidden
 * name), which is null. A test that opens the app's screens first sets up what the main process sets up before
 * them: the app context, the two preference stores and newscene's handler (CleanApp.initCleanCallbacks).
 */
public final class MainProcess {
    private MainProcess() {}

    public static void setUp() {
        CleanApp app = (CleanApp) RuntimeEnvironment.getApplication();
        try {
            Field context = CleanApp.class.getDeclaredField("appContext");
            context.setAccessible(true);
            context.set(null, app.getApplicationContext());
            PrefsHelper.getInstance().init(app);
            AppPrefs.getInstance().init(app);
            Method callbacks = CleanApp.class.getDeclaredMethod("initCleanCallbacks");
            callbacks.setAccessible(true);
            callbacks.invoke(app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
