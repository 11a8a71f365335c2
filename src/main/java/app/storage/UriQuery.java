package app.storage;

import android.database.Cursor;
import android.net.Uri;

interface UriQuery {
    Cursor query(Uri uri);
}
