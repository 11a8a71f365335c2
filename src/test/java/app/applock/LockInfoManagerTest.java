package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.applock.databases.bean.CommLockInfo;
import com.zaltano.clean.utils.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockInfoManagerTest {
    private static final String DELAY_KEY = StringDecoder.decode("PAcMBTouABUbGTYODAZeVQ==");
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.getInstance().init(app);
        LockInfoManager.init(app);
    }

    private void install(String pkg) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void launcherAppsAreListedAndLockedOneByOne() {
        install("com.example.mail");
        install("com.example.chat");
        List<CommLockInfo> all = LockInfoManager.getInstance().getAllLockInfos();
        assertEquals(2, all.size());
        LockInfoManager.getInstance().lockPackage("com.example.chat");
        assertTrue(LockInfoManager.getInstance().isLockedPackage("com.example.chat"));
        assertFalse(LockInfoManager.getInstance().isLockedPackage("com.example.mail"));
        LockInfoManager.getInstance().unlockPackage("com.example.chat");
        assertFalse(LockInfoManager.getInstance().isLockedPackage("com.example.chat"));
    }

    @Test
    public void theLockDelayIsStoredInMinutesAndTheDefaultMeansNone() {
        assertEquals(0L, LockInfoManager.getLockDelayMillis());
        PrefsHelper.getInstance().putString(DELAY_KEY, "5");
        assertEquals(300_000L, LockInfoManager.getLockDelayMillis());
    }

    @Test
    public void lockDelayRule() {
        long now = 1_000_000L, minute = 60_000L;
        assertFalse("not locked", LockInfoManager.needsUnlock(false, "a", "", "", 0, now, 0));
        assertTrue("locked, never unlocked", LockInfoManager.needsUnlock(true, "a", "", "", 0, now, minute));
        assertFalse("unlocked and still in front", LockInfoManager.needsUnlock(true, "a", "a", "a", now, now, 0));
        assertFalse("back within the delay", LockInfoManager.needsUnlock(true, "a", "", "a", now - minute + 1, now, minute));
        assertTrue("back after the delay", LockInfoManager.needsUnlock(true, "a", "", "a", now - minute, now, minute));
        assertTrue("no delay", LockInfoManager.needsUnlock(true, "a", "", "a", now - 1, now, 0));
        assertTrue("another app was unlocked", LockInfoManager.needsUnlock(true, "a", "b", "b", now - 1, now, minute));
    }
}
