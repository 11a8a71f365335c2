package com.android.newscene.applicationclear.bean

/**
 * One day's group: totalSize is the sum of fileSize over applicationClearDataList.
 */
data class AppClearItem(
    val day: String,
    val totalSize: Long,
    val applicationClearDataList: MutableList<ApplicationClearData>,
    var isExpand: Boolean,
    var isChecked: Boolean
)
