/*
 * Holds one file's name, type, path, size, time, extension and MIME type, and moves it between
 * components as a Parcelable. All fields are private with no setters, so only the Parcel
 * constructor gives them values other than the defaults. The companion provides the CREATOR that
 * Android uses to rebuild instances. It also keeps a shared extension-to-MIME table, which
 * AppClearManager.openFile reads when it launches a viewer.
 */
package com.android.newscene.applicationclear.manager

import android.os.Parcel
import android.os.Parcelable

open class BaseLargeFile : Parcelable {
    private var type = 4
    private var path = ""
    private var size: Long = 0
    private var ext = ""
    private var time: Long = 0
    private var mimeType = ""
    private var name = ""

    /**
     * Fields must be read in the exact order writeToParcel writes them: name, type, path, size,
     * time, ext, mimeType. Any reordering shifts every later field. Each readString()!! throws if
     * a null string was written. writeToParcel always writes the non-null field values, so a round
     * trip succeeds.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()!!
        type = parcel.readInt()
        path = parcel.readString()!!
        size = parcel.readLong()
        time = parcel.readLong()
        ext = parcel.readString()!!
        mimeType = parcel.readString()!!
    }

    constructor() {}

    /**
     * This write order is the contract the Parcel constructor depends on, so any field added must
     * be added at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeString(path)
        parcel.writeLong(size)
        parcel.writeLong(time)
        parcel.writeString(ext)
        parcel.writeString(mimeType)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private val TAG = BaseLargeFile::class.java.simpleName

        @JvmField
        val CREATOR: Parcelable.Creator<BaseLargeFile> =
            object : Parcelable.Creator<BaseLargeFile> {
                override fun createFromParcel(parcel: Parcel): BaseLargeFile {
                    return BaseLargeFile(parcel)
                }

                // This returns an array of size i filled with nulls, for the framework to
                // populate.
                override fun newArray(i: Int): Array<BaseLargeFile?> {
                    return arrayOfNulls(i)
                }
            }
        private val fileTypeList: List<Int> =
            listOf(0, 1, 2, 3, 4)

        /**
         * 获取支持的MIME类型
         *
         * @return 一个Map，键为文件扩展名，值为与其相关的MIME类型
         */
        val mimeTypes: Map<String, String> =
            mapOf(
                "3gp" to "video/3gpp",
                "asf" to "video/x-ms-asf",
                "avi" to "video/x-msvideo",
                "bmp" to "image/bmp",
                "conf" to "text/plain",
                "doc" to "application/msword",
                "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "xls" to "application/vnd.ms-excel",
                "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "gif" to "image/gif",
                "htm" to "text/html",
                "html" to "text/html",
                "jpeg" to "image/jpeg",
                "jpg" to "image/jpeg",
                "log" to "text/plain",
                "m3u" to "audio/x-mpegurl",
                "m4a" to "audio/mp4a-latm",
                "m4b" to "audio/mp4a-latm",
                "m4p" to "audio/mp4a-latm",
                "m4u" to "video/vnd.mpegurl",
                "m4v" to "video/x-m4v",
                "mov" to "video/quicktime",
                "mp2" to "audio/x-mpeg",
                "mp3" to "audio/x-mpeg",
                "mp4" to "video/mp4",
                "mpe" to "video/mpeg",
                "mpeg" to "video/mpeg",
                "mpg" to "video/mpeg",
                "mpg4" to "video/mp4",
                "mpga" to "audio/mpeg",
                "ogg" to "audio/ogg",
                "pdf" to "application/pdf",
                "png" to "image/png",
                "pps" to "application/vnd.ms-powerpoint",
                "ppt" to "application/vnd.ms-powerpoint",
                "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "prop" to "text/plain",
                "rc" to "text/plain",
                "rmvb" to "audio/x-pn-realaudio",
                "rtf" to "application/rtf",
                "tar" to "application/x-tar",
                "tgz" to "application/x-compressed",
                "txt" to "text/plain",
                "wav" to "audio/x-wav",
                "wma" to "audio/x-ms-wma",
                "wmv" to "audio/x-ms-wmv",
                "wps" to "application/vnd.ms-works",
                "xml" to "text/plain",
                "zip" to "application/x-zip-compressed"
            )
    }
}
