package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CleanManagerTest {
    /** The gallery's side: records which file rows the vault asks to drop. */
    public static class MediaRows extends ContentProvider {
        static final List<String> deleted = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { deleted.addAll(Arrays.asList(args)); return args.length; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static File photo(Application app, String name) throws IOException {
        File f = new File(app.getCacheDir(), "DCIM/Camera/" + name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes());
        }
        return f;
    }

    private static FileEntry trashed(CleanManager manager, String name) {
        for (FolderGroup g : manager.getTrashGroups())
            for (FileEntry e : g.files) if (e.path.endsWith(name)) return e;
        return null;
    }

    @Test
    public void aHiddenPhotoLeavesItsFolderAndRestoreBringsItBack() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaRows.class, "media");
        CleanManager.init(app);
        CleanManager manager = CleanManager.getInstance();
        File a = photo(app, "a.jpg"), b = photo(app, "b.jpg");

        assertEquals(1, manager.moveToTrash(Collections.singletonList(new FileEntry(a.getPath(), "", a.lastModified()))));
        assertEquals(1, manager.moveToTrash(Collections.singletonList(new FileEntry(b.getPath(), "", b.lastModified()))));
        assertFalse(a.exists());
        assertEquals(Arrays.asList(a.getPath(), b.getPath()), MediaRows.deleted);
        FileEntry hiddenA = trashed(manager, "a.jpg"), hiddenB = trashed(manager, "b.jpg");
        assertTrue(new File(hiddenA.path).exists());

        assertEquals(1, manager.restoreFromTrash(Collections.singletonList(hiddenA)));
        assertTrue(a.exists());
        assertFalse(new File(hiddenA.path).exists());

        manager.deleteFiles(Collections.singletonList(hiddenB));
        assertFalse(new File(hiddenB.path).exists());
        assertFalse(b.exists());
    }
}
