package com.zaltano.clean.ui.privatePhoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.scan.CleanManager;
import app.scan.CleanManagerTest;
import app.scan.FileEntry;

import com.phone.optimizer.tool.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SafePhotoHomeActivityTest {
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
    }

    @Test
    public void aHiddenPhotoShowsInTheVaultAndRestoreTakesItBack() throws Exception {
        Robolectric.setupContentProvider(CleanManagerTest.MediaRows.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        CleanManager.init(app);
        File photo = new File(app.getCacheDir(), "DCIM/a.jpg");
        photo.getParentFile().mkdirs();
        new FileOutputStream(photo).close();
        CleanManager.getInstance().moveToTrash(Collections.singletonList(new FileEntry(photo.getPath(), "", 0)));
        assertFalse(photo.exists());

        SafePhotoHomeActivity activity = Robolectric.buildActivity(SafePhotoHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.h7_vault_list);
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());

        activity.switchSelecting(true);
        layout(list);
        list.getChildAt(0).findViewById(R.id.tw).performClick();
        activity.findViewById(R.id.h7_vault_restore).performClick();
        assertTrue(photo.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
