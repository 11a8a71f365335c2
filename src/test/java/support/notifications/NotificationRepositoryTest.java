package support.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaltano.clean.data.db.model.notificationcleaner.NotificationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationRepositoryTest {
    private static List<String> titles(List<NotificationInfo> list) {
        List<String> t = new ArrayList<>();
        for (NotificationInfo n : list) {
            t.add(n.getNotificationTitle());
        }
        return t;
    }

    @Test
    public void keepsNotificationsNewestFirstAndDeletesThemFromTheStore() {
        NotificationRepository repo = NotificationRepository.getInstance(RuntimeEnvironment.getApplication());
        DataSupport.deleteAll(NotificationInfo.class);
        repo.loadNotifications();
        repo.addNotification(new NotificationInfo(7, "a.pkg", null, 1000L, "old", "x"));
        repo.addNotification(new NotificationInfo(8, "b.pkg", null, 2000L, "new", "y"));

        repo.loadNotifications();
        List<NotificationInfo> all = repo.getAll();
        assertEquals(Arrays.asList("new", "old"), titles(all));

        int[] cleared = {0};
        List<Long> removed = new ArrayList<>();
        NotificationRepository.OnClearedListener onCleared = () -> cleared[0]++;
        NotificationRepository.OnRemovedListener onRemoved = removed::add;
        repo.addClearedListener(onCleared);
        repo.addRemovedListener(onRemoved);
        repo.delete(all.get(0));
        assertEquals(Arrays.asList("old"), titles(DataSupport.findAll(NotificationInfo.class)));
        assertEquals(0, cleared[0]);
        repo.delete(all.get(1));
        assertTrue(DataSupport.findAll(NotificationInfo.class).isEmpty());
        assertEquals(1, cleared[0]);
        assertEquals(2, removed.size());
        repo.removeClearedListener(onCleared);
        repo.removeRemovedListener(onRemoved);
    }

    @Test
    public void notificationPostedAgainReplacesTheKeptOne() {
        NotificationRepository repo = NotificationRepository.getInstance(RuntimeEnvironment.getApplication());
        DataSupport.deleteAll(NotificationInfo.class);
        repo.loadNotifications();
        repo.addNotification(new NotificationInfo(7, "a.pkg", null, 1000L, "one", "x"));
        repo.addNotification(new NotificationInfo(7, "b.pkg", null, 1500L, "other app", "x"));
        repo.updateNotification(new NotificationInfo(7, "a.pkg", null, 2000L, "two", "y"));
        assertEquals(Arrays.asList("two", "other app"), titles(repo.getAll()));
        assertEquals(2, DataSupport.findAll(NotificationInfo.class).size());
    }
}
