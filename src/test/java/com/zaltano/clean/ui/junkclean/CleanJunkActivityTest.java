package com.zaltano.clean.ui.junkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phone.optimizer.tool.cleaner.R;
import com.zaltano.clean.ui.cleanresult.DoneResultActivity;
import com.zaltano.clean.ui.junkclean.holder.JunkScanResultChildViewHolder;
import com.zaltano.clean.ui.junkclean.junkscanresult.JunkScanResultAdapter;
import com.zaltano.clean.ui.junkclean.junkscanresult.JunkScanResultFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanJunkActivityTest {
    static File write(String path, int bytes) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @org.junit.Before
    public void mainProcess() {
        com.zaltano.clean.app.MainProcess.setUp();
    }

    @Test
    public void scansListsCleansTheCheckedJunkAndOpensTheResult() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File apk = write("Download/old.apk", 5000);
        File log = write("Download/run.log", 700);

        CleanJunkActivity activity = Robolectric.buildActivity(CleanJunkActivity.class, new Intent(ctx, CleanJunkActivity.class)).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(JunkScanResultFragment.TAG) != null);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.sj);
        JunkScanResultAdapter adapter = (JunkScanResultAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        adapter.toggleGroup(1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, adapter.getItemCount());
        JunkScanResultChildViewHolder child = (JunkScanResultChildViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("run.log", child.mJunkName.getText().toString());
        child.mCheckBox.performClick();
        assertFalse(child.mCheckBox.isChecked());

        TextView clean = activity.findViewById(R.id.hu);
        assertTrue(clean.isEnabled());
        clean.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoneResultActivity.class.getName(), result.getComponent().getClassName());
        assertNotNull(result.getStringExtra(""));
        assertFalse(apk.exists());
        assertTrue(log.exists());
    }
}
