package com.zaltano.clean.ui.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltano.clean.data.memorymodel.MemoryManager;
import com.zaltano.clean.ui.cleanresult.DoneResultActivity;
import com.phone.optimizer.tool.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DoBoostActivityTest {

    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return done.getAsBoolean();
    }

    @org.junit.Before
    public void mainProcess() {
        com.zaltano.clean.app.MainProcess.setUp();
    }

    @Test
    public void homeTileStartListsTheScanBoostsAndOpensTheBoostResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MemoryManager.instance.init(app);
        DoBoostActivity activity = Robolectric.buildActivity(DoBoostActivity.class,
                new Intent(app, DoBoostActivity.class)).setup().get();
        Button boost = activity.findViewById(R.id.h5_action);
        assertTrue(waitFor(boost::isEnabled));
        RecyclerView list = activity.findViewById(R.id.h5_list);
        assertEquals(MemoryManager.instance.getScanResults().size(), list.getAdapter().getItemCount());

        while (shadowOf(app).getNextStartedActivity() != null) { }
        boost.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.gb) instanceof KillApFragment);
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent result = shadowOf(app).getNextStartedActivity();
        assertNotNull(result);
        assertEquals(DoneResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
