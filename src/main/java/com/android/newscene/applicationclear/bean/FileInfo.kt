/*
 * Pairs a total size with a count of files.
 */
package com.android.newscene.applicationclear.bean

data class FileInfo(val totalSize: Long, val fileNum: Int)
