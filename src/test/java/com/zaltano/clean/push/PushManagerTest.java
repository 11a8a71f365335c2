package com.zaltano.clean.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import app.config.FirebaseHelper;
import app.report.ReportState;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushManagerTest {
    @Test
    public void receivedNotificationReachesReportState() {
        Application app = RuntimeEnvironment.getApplication();
        ReportState.init(app);
        PushManager.initOneSignal(app);
        OneSignal.notificationReceived(new OSNotification("https://push.example/security/scan?from=push"));
        java.util.List<Bundle> events = FirebaseHelper.AnalyticsManager.getLoggedEvents();
        Bundle last = events.get(events.size() - 1);
        assertEquals("Antivirus", last.getString("page"));
    }
}
