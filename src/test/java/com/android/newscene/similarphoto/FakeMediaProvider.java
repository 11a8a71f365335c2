package com.android.newscene.similarphoto;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** MediaStore's images table over a few PNG files: rows for PhotoLoader, thumbnails for PhotoSimilarity. */
public class FakeMediaProvider extends ContentProvider {
    static final List<File> FILES = new ArrayList<>();

    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < FILES.size(); i++) {
            File f = FILES.get(i);
            cursor.addRow(new Object[]{i + 1L, f.getPath(), f.getName(), "image/png", f.length()});
        }
        return cursor;
    }

    @Override public String getType(Uri uri) { return "image/png"; }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        return ParcelFileDescriptor.open(FILES.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

    /** A 64x64 picture, half black: left half when vertical, else top half; flipped pixels make a near copy. */
    static File png(File dir, String name, boolean vertical, int flipped) throws Exception {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                b.setPixel(x, y, (vertical ? x < 32 : y < 32) ? Color.BLACK : Color.WHITE);
            }
        }
        for (int i = 0; i < flipped; i++) {
            b.setPixel(40 + i, 5, Color.BLACK);
        }
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
