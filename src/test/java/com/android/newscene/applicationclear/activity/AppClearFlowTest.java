package com.android.newscene.applicationclear.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.android.newscene.R;
import com.android.newscene.applicationclear.bean.ApplicationClearData;
import com.android.newscene.applicationclear.bean.ApplicationClearViewModel;
import com.android.newscene.applicationclear.manager.AppClearManager;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppClearFlowTest {
    private Application app;
    private File photo;

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static File file(String path, int size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        install("com.whatsapp");
        install("com.facebook.katana");
        photo = file("WhatsApp/Media/IMG_1.jpg", 2048);
        file("Android/data/com.whatsapp/cache/blob", 512);
        file("DCIM/WhatsApp/VID_1.mp4", 4096);
    }

    @Test
    public void theInstalledAppsAreListed() throws Exception {
        AppsCleanListActivity list = Robolectric.buildActivity(AppsCleanListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void anAppsFilesAreFoundByKindAndTheCheckedOnesDeleted() throws Exception {
        Intent scan = new Intent(app, ApplicationClearActivity.class).putExtra("entry_point", "WhatsApp");
        Robolectric.buildActivity(ApplicationClearActivity.class, scan).setup();
        waitFor(() -> ApplicationClearViewModel.INSTANCE.getApplicationClearTotalData().getValue() != null);
        HashMap<String, List<ApplicationClearData>> found = (HashMap) ApplicationClearViewModel.INSTANCE.getApplicationClearTotalData().getValue();
        assertEquals(1, found.get(AppClearManager.INSTANCE.getImageType()).size());
        assertEquals(1, found.get(AppClearManager.INSTANCE.getVideoType()).size());
        assertEquals(1, found.get(AppClearManager.INSTANCE.getJunkType()).size());

        Intent detail = new Intent(app, AppClearDetailGridActivity.class)
                .putExtra(AppClearManager.INSTANCE.getTypeKey(), AppClearManager.INSTANCE.getImageType());
        AppClearDetailGridActivity screen = Robolectric.buildActivity(AppClearDetailGridActivity.class, detail).setup().get();
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null);
        laidOut(rv).getChildAt(0).findViewById(R.id.checkbox).performClick();
        screen.findViewById(R.id.clean_btn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !photo.exists());
        assertFalse(photo.exists());
    }
}
