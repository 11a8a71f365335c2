package com.zaltano.clean.ui.applock.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import app.applock.LockInfoManager;

import com.zaltano.clean.ui.floating.FloatingWindowManager;
import com.zaltano.clean.utils.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

@RunWith(RobolectricTestRunner.class)
public class LockLockMasterWorkerTest {
    private static final String CHAT = "com.example.chat", MAIL = "com.example.mail";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.getInstance().init(app);
        LockInfoManager.init(app);
        for (String pkg : new String[]{CHAT, MAIL}) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
        LockInfoManager.getInstance().getAllLockInfos();
        LockInfoManager.getInstance().lockPackage(CHAT);
    }

    @After
    public void tearDown() {
        FloatingWindowManager.getInstance().hide();
        LockInfoManager.getInstance().clearUnlocked();
    }

    private void bringToFront(String pkg, long time) {
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg).setTimeStamp(time)
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
    }

    private void look(long now) {
        LockLockMasterWorker.checkForeground(app, LockLockMasterWorker.foregroundPackage(app, now));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLockedAppInFrontGetsTheUnlockView() {
        long now = System.currentTimeMillis();
        bringToFront(MAIL, now - 2000);
        look(now);
        assertFalse(FloatingWindowManager.getInstance().isShowing());

        bringToFront(CHAT, now - 1000);
        look(now);
        assertTrue(FloatingWindowManager.getInstance().isShowing());
        assertEquals(CHAT, FloatingWindowManager.getInstance().getShownPackage());
        assertNotNull(FloatingWindowManager.getInstance().getUnlockView().getParent());
    }

    @Test
    public void anUnlockedAppStaysOpenUntilAnotherAppComesToTheFront() {
        long now = System.currentTimeMillis();
        bringToFront(CHAT, now - 3000);
        LockInfoManager.getInstance().markUnlocked(CHAT);
        look(now);
        assertFalse(FloatingWindowManager.getInstance().isShowing());

        bringToFront(MAIL, now - 2000);
        look(now);
        bringToFront(CHAT, now - 1000);
        look(now);
        assertTrue(FloatingWindowManager.getInstance().isShowing());
    }
}
