package com.zaltano.clean.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Looper;

import app.prefs.AppPrefs;

import com.phone.optimizer.tool.cleaner.R;
import com.zaltano.clean.ui.settings.ServiceToggleEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class StayServiceTest {

    /** onCreate stops at newWakeLock: getSystemService("") (a hidden name) gives no PowerManager. */
    private static StayService createStoppedAtWakeLock() {
        ServiceController<StayService> controller = Robolectric.buildService(StayService.class);
        try {
            controller.create();
            throw new AssertionError("onCreate was expected to stop at the wake lock");
        } catch (RuntimeException e) {
            Throwable cause = e;
            while (!(cause instanceof NullPointerException) && cause.getCause() != null) cause = cause.getCause();
            assertTrue(cause instanceof NullPointerException);
        }
        return controller.get();
    }

    @org.junit.Before
    public void mainProcess() {
        com.zaltano.clean.app.MainProcess.setUp();
    }

    @Test
    public void onCreateGoesForegroundThenStopsAtTheHiddenPowerServiceName() {
        assertNotNull(shadowOf(createStoppedAtWakeLock()).getLastForegroundNotification());
    }

    @Test
    public void onStartCommandPostsTheOngoingToolbarNotification() {
        StayService service = createStoppedAtWakeLock();
        service.onStartCommand(null, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(R.layout.ho, notification.contentView.getLayoutId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void turningTheToolbarOnAfterAStartWithItOffPostsTheToolbar() {
        AppPrefs.getInstance().setBooleanValue("notification_bar", false);
        StayService service = createStoppedAtWakeLock();
        service.onStartCommand(null, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        AppPrefs.getInstance().setBooleanValue("notification_bar", true);
        service.onEvent(new ServiceToggleEvent());
        assertEquals(R.layout.ho, shadowOf(service).getLastForegroundNotification().contentView.getLayoutId());
    }

    @Test
    public void scanCallbackCountsTheScannedApps() {
        StayService service = createStoppedAtWakeLock();
        ScanCallback callback = new ScanCallback(service);
        callback.onAppScanStart();
        callback.onAppScanning(null);
        callback.onAppScanning(null);
        callback.onAppScanFinished();
        assertEquals(2, service.appCount);
    }
}
