package com.android.newscene.applicationclear.bean

/**
 * One day's group: totalSize is the sum of fileSize over fileList.
 */
data class AppClearItem(
    val day: String,
    val totalSize: Long,
    val fileList: MutableList<ApplicationClearData>,
    var expanded: Boolean,
    var checked: Boolean
)
