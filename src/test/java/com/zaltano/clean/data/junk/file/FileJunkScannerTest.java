package com.zaltano.clean.data.junk.file;

import static com.zaltano.clean.data.junk.base.JunkType.GALLERY_THUMB;
import static com.zaltano.clean.data.junk.base.JunkType.OBSOLETE_APK;
import static com.zaltano.clean.data.junk.base.JunkType.TMP_LOG;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileJunkScannerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File file(String path, int bytes) throws Exception {
        File f = new File(tmp.getRoot(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    @Test
    public void apkFilesAreObsoleteApksOnly() throws Exception {
        File apk = file("Download/App.APK", 10);
        assertTrue(FileJunkScanner.isJunk(apk, OBSOLETE_APK));
        assertFalse(FileJunkScanner.isJunk(apk, TMP_LOG));
        assertFalse(FileJunkScanner.isJunk(file("Download/empty.apk", 0), TMP_LOG));
        assertFalse(FileJunkScanner.isJunk(file("Download/apk.txt", 10), OBSOLETE_APK));
    }

    @Test
    public void logTempAndEmptyFilesAreTmpLogAndOtherFilesAreKept() throws Exception {
        assertTrue(FileJunkScanner.isJunk(file("a/run.log", 5), TMP_LOG));
        assertTrue(FileJunkScanner.isJunk(file("a/x.TMP", 5), TMP_LOG));
        assertTrue(FileJunkScanner.isJunk(file("a/y.temp", 5), TMP_LOG));
        assertTrue(FileJunkScanner.isJunk(file("a/blank.doc", 0), TMP_LOG));
        assertFalse(FileJunkScanner.isJunk(file("a/report.doc", 5), TMP_LOG));
    }

    @Test
    public void onlyFilesInsideThumbnailFoldersAreGalleryThumbs() throws Exception {
        assertTrue(FileJunkScanner.isJunk(file("DCIM/.thumbnails/1.jpg", 5), GALLERY_THUMB));
        assertFalse(FileJunkScanner.isJunk(file("DCIM/Camera/1.jpg", 5), GALLERY_THUMB));
        assertFalse(FileJunkScanner.isJunk(file("DCIM/.thumbnails/sub/2.jpg", 5), GALLERY_THUMB));
    }
}
