package com.zaltano.clean.ui.saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.zaltano.clean.ui.boost.DoBoostActivityTest;
import com.zaltano.clean.ui.cleanresult.DoneResultActivity;
import com.zaltano.clean.ui.cool.CoolManager;
import com.phone.optimizer.tool.cleaner.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryActivityTest {

    @Test
    public void saverShowsTheBroadcastLevelAndChargingSavesAndOpensTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!EventBus.getDefault().isRegistered(PowerMonitor.getInstance())) PowerMonitor.getInstance().init(app);
        CoolManager.getInstance().stopMonitoring();
        CoolManager.getInstance().init(app);
        CoolManager.getInstance().startMonitoring();
        BatteryActivity activity = Robolectric.buildActivity(BatteryActivity.class, new Intent(app, BatteryActivity.class)).setup().get();

        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30%", ((TextView) activity.findViewById(R.id.h5_title)).getText().toString());
        assertEquals(activity.getString(R.string.h5_battery, 30, activity.getString(R.string.h5_charging)),
                ((TextView) activity.findViewById(R.id.h5_summary)).getText().toString());

        while (shadowOf(app).getNextStartedActivity() != null) { }
        activity.findViewById(R.id.h5_action).performClick();
        assertTrue(DoBoostActivityTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(DoneResultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
