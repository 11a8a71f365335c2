package com.zaltano.clean.data.largefile.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.core.content.FileProvider
import com.zaltano.clean.StringDecoder.decode
import java.io.File

open class BaseLargeFile() : Parcelable {

    var path: String = ""
    var type: Int = 4
    var name: String = ""
    var size: Long = 0
    private var mimeType: String = ""
    private var extension: String = ""
    var dateModified: Long = 0

    companion object {

        private val TAG = BaseLargeFile::class.java.simpleName

        private val INDICES = listOf(0, 1, 2, 3, 4)

        // File extension to MIME type lookup used when opening a file
        private val mimeTypes = mapOf(
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode(""),
            decode("") to decode("")
        )

        fun getIndices(): List<Int> {
            return INDICES
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseLargeFile> {
            override fun createFromParcel(parcel: Parcel): BaseLargeFile {
                return BaseLargeFile(parcel)
            }

            override fun newArray(size: Int): Array<BaseLargeFile?> {
                return arrayOfNulls(size)
            }
        }

    }

    private fun toUri(file: File, context: Context): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                context.packageName + decode(""), file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    fun deleteFile() {
        val file = File(path)
        if (file.exists() && file.isFile) {
            file.delete()
        }
    }

    fun openFile(context: Context) {
        mimeType = mimeTypes[extension] ?: decode("")
        val file = File(path)
        val uri = toUri(file, context)
        val intent = Intent(decode(""))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        Log.d(TAG, decode("") + mimeType + decode("") + uri)
        intent.setDataAndType(uri, mimeType)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, e.localizedMessage)
        }
    }

    fun setExtension(extension: String) {
        this.extension = extension
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeLong(size)
        parcel.writeLong(dateModified)
        parcel.writeString(mimeType)
        parcel.writeString(extension)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        path = parcel.readString()!!
        type = parcel.readInt()
        name = parcel.readString()!!
        size = parcel.readLong()
        dateModified = parcel.readLong()
        mimeType = parcel.readString()!!
        extension = parcel.readString()!!
    }
}
