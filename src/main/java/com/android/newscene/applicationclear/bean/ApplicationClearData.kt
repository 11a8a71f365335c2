/*
 * Describes one file with its size, modification time and a mutable checked flag.
 */
package com.android.newscene.applicationclear.bean

data class ApplicationClearData(
    val type: String,
    val path: String,
    val fileName: String,
    val fileSize: Long,
    val modifyTime: Long,
    val ext: String,
    var checked: Boolean
)
