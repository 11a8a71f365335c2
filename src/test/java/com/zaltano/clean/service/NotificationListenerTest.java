package com.zaltano.clean.service;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.zaltano.clean.data.db.model.notificationcleaner.NotificationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.notifications.NotificationRepository;

@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {
    @org.junit.Before
    public void mainProcess() {
        com.zaltano.clean.app.MainProcess.setUp();
    }

    @Test
    public void leavesNotificationsAloneWhileTheCleanerIsOff() {
        Application app = RuntimeEnvironment.getApplication();
        DataSupport.deleteAll(NotificationInfo.class);
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        Notification n = new NotificationCompat.Builder(app, "c").setContentTitle("title").build();
        listener.onNotificationPosted(new StatusBarNotification("other.pkg", "other.pkg", 5, null, 0, 0, n,
                Process.myUserHandle(), null, 1000L));
        assertTrue(NotificationRepository.getInstance(app).getAll().isEmpty());
        assertTrue(DataSupport.findAll(NotificationInfo.class).isEmpty());
    }
}
