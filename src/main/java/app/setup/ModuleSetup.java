package app.setup;

import android.app.Application;

import app.ads2.StartupReporter;

import com.android.newscene.helper.SceneSettings;
import com.zaltano.clean.ui.newscene.outscene.helper.ABManager;
import com.zaltano.clean.ui.newscene.outscene.helper.ACManager;
import com.zaltano.clean.ui.newscene.outscene.helper.AppUninstallManager;

/**
 * Starts the modules the application hosts: the scene module's settings and preferences, the
 * out-of-app scene triggers and the daily startup reports.
 */
public class ModuleSetup {
    public void init(Application app) {
        SceneSettings.getInstance().init(app);
        com.android.newscene.helper.PrefsHelper.getInstance().init(app);
        ABManager.INSTANCE.registerReceiver(app);
        ACManager.INSTANCE.start(app);
        AppUninstallManager.register();
        StartupReporter.init(app);
    }
}
