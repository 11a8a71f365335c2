package com.zaltano.clean.app

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri

abstract class DummyContentProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?
    ): Nothing? = null

    override fun getType(uri: Uri): Nothing? = null

    override fun insert(uri: Uri, values: ContentValues?): Nothing? = null

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String?>?
    ): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?
    ): Int = 0
}
