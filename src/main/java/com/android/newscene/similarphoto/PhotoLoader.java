/*
 * Reads every image row from external MediaStore storage into PhotoItem objects, newest by date
 * taken first, each starting unselected. PhotoSimilarity.groupSimilar later uses each item's id to
 * fetch thumbnails, and the deletion steps use its path and size.
 */
package com.android.newscene.similarphoto;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import photo.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoLoader {

    private static final String TAG = "p";

    /**
     * The column order here fixes the cursor indices 0 to 4 read in loadPhotos, so reordering or
     * inserting a column requires changing those reads.
     */
    private static final String[] PROJECTION = new String[]{
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.SIZE
    };

    public static List<PhotoItem> loadPhotos(Context context) {
        Uri uri = MediaStore.Images.Media.getContentUri("external");

        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(uri, PROJECTION, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " desc");

        List<PhotoItem> list = new ArrayList<>();
        // A null cursor from the query yields an empty list instead of an exception.
        while (cursor != null && cursor.moveToNext()) {
            PhotoItem item = new PhotoItem();
            item.setId(cursor.getLong(0));
            item.setPath(cursor.getString(1));
            item.setDisplayName(cursor.getString(2));
            item.setMimeType(cursor.getString(3));
            item.setSize(cursor.getLong(4));
            item.setSelected(false);
            list.add(item);
        }

        if (cursor != null) {
            cursor.close();
        }
        Log.d(TAG, "getPhoto: size=" + list.size());
        return list;
    }
}
