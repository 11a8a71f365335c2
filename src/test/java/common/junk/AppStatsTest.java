package common.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.zaltano.clean.data.junk.base.JunkItem;
import com.zaltano.clean.data.junk.base.JunkScanListener;
import com.zaltano.clean.data.junk.base.JunkType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStatsTest {
    private Context ctx;
    private File ext;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        ext = Environment.getExternalStorageDirectory();
    }

    static File write(File f, int bytes) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(ctx.getPackageManager()).installPackage(info);
    }

    @Test
    public void scansEveryKindAndCleansOnlyCheckedItems() throws Exception {
        install("com.facebook.katana");
        File appCache = write(new File(ext, "com.facebook.katana/fb_temp/img.bin"), 300);
        File keptResidual = write(new File(ext, "com.facebook.katana/keep.bin"), 10);
        File otherAppData = write(new File(app.cache.CacheScanner.getCacheRoot(ctx), "com.other.app/MwkMBgA=/c.bin"), 200);
        File adCache = write(new File(ext, ".adcache/ad.bin"), 100);
        File residual = write(new File(ext, "WhatsApp/Media/old.bin"), 400);
        File apk = write(new File(ext, "Download/game.apk"), 500);
        File thumb = write(new File(ext, "DCIM/.thumbnails/t1.jpg"), 50);
        File log = write(new File(ext, "Download/debug.log"), 70);
        File empty = write(new File(ext, "Download/empty.dat"), 0);
        File kept = write(new File(ext, "Download/notes.txt"), 30);

        AppStats stats = AppStats.getInstance(ctx);
        List<JunkType> completed = new ArrayList<>();
        stats.reset();
        stats.addListener(new JunkScanListener() {
            @Override public void onJunkFound(JunkItem item) { }
            @Override public void onScanComplete(JunkType type) { completed.add(type); }
        });
        stats.startScan();
        stats.scanAppResidual();
        stats.scanObsoleteApk();
        stats.scanAppCache();
        stats.scanAdCache();
        stats.scanGalleryThumb();
        stats.scanTmpLog();
        waitFor(stats::isAllScanComplete);

        assertTrue(stats.isAllScanComplete());
        assertFalse(stats.isScanning());
        assertEquals(6, completed.size());
        assertEquals(2, stats.getCacheItems().size());
        assertEquals(1, stats.getLargeFiles().size());
        assertEquals("WhatsApp", stats.getUninstalledItems().get(0).getName());
        assertEquals(1, stats.getUninstalledItems().size());
        assertEquals("game.apk", stats.getUselessApkFiles().get(0).getName());
        assertEquals(1, stats.getResidualFiles().size());
        assertEquals(2, stats.getOtherFiles().size());
        assertEquals(300 + 200 + 100 + 400 + 500 + 50 + 70, stats.getTotalSize());

        for (JunkItem item : stats.getOtherFiles()) stats.setItemChecked(item, !item.getName().equals("debug.log"));
        for (List<JunkItem> l : List.of(stats.getCacheItems(), stats.getLargeFiles(), stats.getUninstalledItems(),
                stats.getUselessApkFiles(), stats.getResidualFiles())) {
            for (JunkItem item : l) stats.setItemChecked(item, true);
        }
        assertEquals(300 + 200 + 100 + 400 + 500 + 50, stats.getSelectedSize());
        stats.cleanSelectedJunk();

        for (File f : new File[]{appCache, otherAppData, adCache, residual, apk, thumb, empty}) assertFalse(f.getPath(), f.exists());
        assertTrue(log.exists());
        assertTrue(kept.exists());
        assertTrue(keptResidual.exists());
        assertEquals(70, stats.getJunkSize());
        assertEquals(1, stats.getOtherFiles().size());
    }
}
