package com.zaltano.clean.ui.cool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.zaltano.clean.data.memorymodel.MemoryManager;
import com.zaltano.clean.ui.boost.DoBoostActivityTest;
import com.zaltano.clean.ui.boost.KillApFragment;
import com.zaltano.clean.ui.cleanresult.DoneResultActivity;
import com.phone.optimizer.tool.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoolActivityTest {

    @org.junit.Before
    public void mainProcess() {
        com.zaltano.clean.app.MainProcess.setUp();
    }

    @Test
    public void coolerShowsTheBroadcastTemperatureCoolsAndOpensTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MemoryManager.instance.init(app);
        CoolManager.getInstance().stopMonitoring();
        CoolManager.getInstance().init(app);
        CoolManager.getInstance().startMonitoring();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 423));
        shadowOf(Looper.getMainLooper()).idle();

        CoolActivity activity = Robolectric.buildActivity(CoolActivity.class, new Intent(app, CoolActivity.class)).setup().get();
        assertEquals("42.3°C", ((TextView) activity.findViewById(R.id.h5_title)).getText().toString());
        Button cool = activity.findViewById(R.id.h5_action);
        assertTrue(DoBoostActivityTest.waitFor(cool::isEnabled));
        while (shadowOf(app).getNextStartedActivity() != null) { }
        cool.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.gb) instanceof KillApFragment);
        assertTrue(DoBoostActivityTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(DoneResultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
