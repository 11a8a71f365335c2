package com.zaltano.clean.notification;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import com.phone.optimizer.tool.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationRemindActivityTest {
    @Test
    public void keepsASwitchTurnedOff() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationRemindActivity.class);
        NotificationRemindActivity first = Robolectric.buildActivity(NotificationRemindActivity.class, intent).setup().get();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ((Switch) first.findViewById(R.id.boost_remind_btn)).setChecked(false);
        first.finish();

        NotificationRemindActivity again = Robolectric.buildActivity(NotificationRemindActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && ((Switch) again.findViewById(R.id.boost_remind_btn)).isChecked(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(((Switch) again.findViewById(R.id.boost_remind_btn)).isChecked());
    }
}
