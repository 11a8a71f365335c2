package com.zaltano.clean.ui.largefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.phone.optimizer.tool.cleaner.R;
import com.zaltano.clean.data.largefile.LargeFileManager;
import com.zaltano.clean.ui.cleanresult.DoneResultActivity;
import com.zaltano.clean.ui.largefile.viewmodel.LargeFileViewModel;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LargeFileActivityTest {
    private static final long MB = 1024 * 1024;

    private static File sized(String path, long bytes) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.setLength(bytes);
        }
        return f;
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView tabList(LargeFileActivity activity, int tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LargeFileTypeInfoFragment && f.getView() != null
                    && f.getArguments().getInt("PAkdCQAQFh0FCDYOHAJX") == tab) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    @org.junit.Before
    public void mainProcess() {
        com.zaltano.clean.app.MainProcess.setUp();
    }

    @Test
    public void findsLargeFilesDeletesTheCheckedOneAndOpensTheResult() throws Exception {
        File video = sized("Movies/trip.mp4", 3 * MB);
        File edge = sized("DCIM/photo.jpg", 2 * MB);
        File small = sized("Music/song.mp3", 2 * MB - 1);
        File deep = sized("a/b/c/d/e/f/g/deep.zip", 4 * MB);

        LargeFileActivity activity = Robolectric.buildActivity(LargeFileActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        assertEquals(2, LargeFileManager.INSTANCE.getScanState().get());

        // The extension lists are hidden strings (""), so every file from 2 MB up lands on the first tab;
        // smaller files and files below the depth limit are left out.
        LargeFileManager.ScanSnapshot snapshot = LargeFileManager.INSTANCE.getSnapshot();
        assertEquals(2, snapshot.getFilesByCategory().get(0).size());
        assertFalse(snapshot.getFilesByCategory().get(0).containsKey(small.getAbsolutePath()));
        assertFalse(snapshot.getFilesByCategory().get(0).containsKey(deep.getAbsolutePath()));
        assertEquals(5 * MB, snapshot.getCategoryStats().get(0).getLongCounter().get());
        for (int type = 1; type <= 4; type++) assertEquals(0, snapshot.getFilesByCategory().get(type).size());

        RecyclerView list = tabList(activity, 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("trip.mp4", ((TextView) first.itemView.findViewById(R.id.a0s)).getText().toString());
        first.itemView.findViewById(R.id.a0s).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("trip.mp4", ((TextView) detail.findViewById(R.id.tvFileName)).getText().toString());
        detail.findViewById(R.id.tvView).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("content", open.getData().getScheme());
        assertEquals(activity.getPackageName(), open.getData().getAuthority());
        shadowOf(Looper.getMainLooper()).idle();

        first.itemView.findViewById(R.id.fk).performClick();

        TextView clean = (TextView) list.getRootView().findViewById(R.id.btnClean);
        assertTrue(clean.isEnabled());
        // a new snapshot replaces the list, and the selection made on the old one goes with it
        LargeFileViewModel.INSTANCE.getLargeFileData().setValue(LargeFileManager.INSTANCE.getSnapshot());
        assertFalse(clean.isEnabled());
        first.itemView.findViewById(R.id.fk).performClick();
        clean.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !video.exists());
        assertTrue(edge.exists());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoneResultActivity.class.getName(), result.getComponent().getClassName());

        LargeImageFileActivity images = Robolectric.buildActivity(LargeImageFileActivity.class).setup().get();
        assertEquals(1, ((ViewPager) images.findViewById(R.id.vpLargeFile)).getCurrentItem());
    }
}
