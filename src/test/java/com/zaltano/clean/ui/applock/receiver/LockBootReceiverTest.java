package com.zaltano.clean.ui.applock.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockBootReceiverTest {
    @Test
    public void afterBootTheLockMonitorIsScheduledAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the platform starts the manifest's providers (WorkManager's among them) first; Robolectric on first use
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        PrefsHelper.getInstance().init(app);
        PrefsHelper.getInstance().putBoolean(StringDecoder.decode(""), true);
        new LockBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("LockLockMasterWorker").get();
        assertEquals(1, work.size());
    }
}
