package com.zaltano.clean.ui.notificationcleaner.notificationclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.phone.optimizer.tool.cleaner.R;
import com.zaltano.clean.data.db.model.notificationcleaner.NotificationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.notifications.NotificationRepository;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerActivityTest {
    @Test
    public void cleaningRemovesTheKeptNotificationsFromTheStore() throws Exception {
        NotificationRepository repo = NotificationRepository.getInstance(RuntimeEnvironment.getApplication());
        DataSupport.deleteAll(NotificationInfo.class);
        repo.loadNotifications();
        repo.addNotification(new NotificationInfo(1, "a.pkg", null, 1000L, "one", "x"));
        repo.addNotification(new NotificationInfo(2, "b.pkg", null, 2000L, "two", "y"));

        NotificationCleanerActivity activity = Robolectric.buildActivity(NotificationCleanerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationCleanerActivity.class)).setup().get();
        activity.findViewById(R.id.fq).performClick();
        for (int i = 0; i < 300 && !DataSupport.findAll(NotificationInfo.class).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(DataSupport.findAll(NotificationInfo.class).isEmpty());
        assertEquals(0, repo.getAll().size());
    }
}
