/*
 * Finds files that well-known apps leave on external storage, sorts them into five type buckets by
 * extension, and supports summarising, deleting and opening them. startScan runs on the IO
 * dispatcher. It turns an app key into candidate folders with buildCandidatePaths, walks each
 * folder with the depth-limited scanDirectoryLimited, and classifyFile adds every matched file to
 * one shared map keyed by bucket. Callers pass that map to getClearSummary, once per bucket key.
 * The app-key maps must share the same keys, because addInstalledApps looks each key up in the
 * name and icon maps.
 */
package com.android.newscene.applicationclear.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import app.log.Logger
import com.android.newscene.R
import com.android.newscene.applicationclear.activity.ApplicationClearActivity
import com.android.newscene.applicationclear.bean.AppsCleanEntry
import com.android.newscene.applicationclear.bean.ApplicationClearData as ClearFileData
import com.android.newscene.applicationclear.bean.FileInfo as FileSummary
import com.android.newscene.similarphoto.SimilarPhotoDetailActivity
import com.android.newscene.util.AppUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppClearManager {
    private const val JUNK_TYPE = "cache_junk"
    private const val IMAGE_TYPE = "cache_image"
    private const val VIDEO_TYPE = "cache_video"
    private const val FILE_TYPE = "cache_file"
    private const val AUDIO_TYPE = "cache_audio"
    /**
     * Each key here drives scanning in buildCandidatePaths and listing in addInstalledApps. A key
     * must also exist in APP_NAME_RES and APP_ICON_ITEM_RES, or its !! lookup throws and the catch
     * in addInstalledApps drops that app.
     */
    private val APP_PACKAGE_NAMES: HashMap<String, String> = hashMapOf("WeChat" to "com.tencent.mm",
        "Facebook" to "com.facebook.katana",
        "Instagram" to "com.instagram.android",
        "Youtube" to "com.google.android.youtube",
        "Messenger" to "org.telegram.messenger",
        "Snapchat" to "com.snapchat.android",
        "Twitter" to "com.twitter.android",
        "TikTok" to "com.zhiliaoapp.musically",
        "Line" to "jp.naver.line.android",
        "WhatsApp" to "com.whatsapp")
    /**
     * These string resources supply the entry titles built in addInstalledApps.
     */
    private val APP_NAME_RES: HashMap<String, Int> = hashMapOf<String, Int>("WeChat" to R.string.wechat_clean,
        "Facebook" to R.string.facebook_clean,
        "Instagram" to R.string.instagram_clean,
        "Youtube" to R.string.youtube_clean,
        "Messenger" to R.string.messenger_clean,
        "Snapchat" to R.string.snapchat_clean,
        "Twitter" to R.string.twitter_clean,
        "TikTok" to R.string.tiktok_clean,
        "Line" to R.string.line_clean,
        "WhatsApp" to R.string.whatsapp_clean)
    private val APP_ICON_RES: Map<String, Int> = hashMapOf<String, Int>(
        "WeChat" to R.drawable.ic_wechat,
        "Facebook" to R.drawable.ic_facebook,
        "Instagram" to R.drawable.ic_instagram,
        "Youtube" to R.drawable.ic_youtube,
        "Messenger" to R.drawable.ic_messenger,
        "Snapchat" to R.drawable.ic_snapchat,
        "Twitter" to R.drawable.ic_twitter,
        "TikTok" to R.drawable.ic_tiktok,
        "Line" to R.drawable.ic_line,
        "WhatsApp" to R.drawable.ic_whatsapp)
    /**
     * These are the drawables passed as the entry icon in addInstalledApps.
     */
    private val APP_ICON_ITEM_RES: Map<String, Int> = hashMapOf(
        "WeChat" to R.drawable.ic_item_wechat,
        "Facebook" to R.drawable.ic_item_facebook,
        "Instagram" to R.drawable.ic_item_instagram,
        "Youtube" to R.drawable.ic_item_youtube,
        "Messenger" to R.drawable.ic_item_messenger,
        "Snapchat" to R.drawable.ic_item_snapchat,
        "Twitter" to R.drawable.ic_item_twitter,
        "TikTok" to R.drawable.ic_item_tiktok,
        "Line" to R.drawable.ic_item_line,
        "WhatsApp" to R.drawable.ic_item_whatsapp)

    /**
     * These public getters expose the bucket keys of the scan result map, which callers pass as
     * the type argument of getClearSummary.
     */
    val junkType: String
        get() = JUNK_TYPE

    val imageType: String
        get() = IMAGE_TYPE

    val videoType: String
        get() = VIDEO_TYPE

    val fileType: String
        get() = FILE_TYPE

    val audioType: String
        get() = AUDIO_TYPE
    private val VIDEO_EXTENSIONS: List<String> =
        listOf("avi",
            "mp4",
            "mkv",
            "wmv",
            "mpeg",
            "vob",
            "flv",
            "swf",
            "mov",
            "3gp",
            "rmvb")
    /**
     * The lists are copied into hash sets for lookups in classifyFile. Matching is exact and
     * case-sensitive, so a file ending in ".MP4" matches no set.
     */
    private val VIDEO_EXTENSION_SET = HashSet(VIDEO_EXTENSIONS)
    private val IMAGE_EXTENSIONS: List<String> =
        listOf("bmp",
            "jpg",
            "jpeg",
            "png",
            "gif",
            "tif",
            "pcx",
            "tga",
            "exif",
            "fpx",
            "svg",
            "psd",
            "cdr",
            "pcd",
            "dxf",
            "ufo",
            "eps",
            "ai",
            "raw",
            "wmf",
            "webp")
    private val IMAGE_EXTENSION_SET = HashSet(IMAGE_EXTENSIONS)
    private val AUDIO_EXTENSIONS: List<String> =
        listOf("mp3", "mp2", "wma", "m4r", "m4a", "ac3", "aac")
    private val AUDIO_EXTENSION_SET = HashSet(AUDIO_EXTENSIONS)
    private val DOCUMENT_EXTENSIONS: List<String> =
        listOf("pdf",
            "csv",
            "wps",
            "txt",
            "epub",
            "mobi",
            "rtf",
            "numbers",
            "key",
            "doc",
            "docx",
            "xlsx",
            "xls",
            "ppt",
            "pptx")
    private val DOCUMENT_EXTENSION_SET = HashSet(DOCUMENT_EXTENSIONS)

    /**
     * 获取支持的MIME类型
     *
     * @return 一个Map，键为文件扩展名，值为与其相关的MIME类型
     */
    private val mimeTypes: Map<String, String> = mapOf(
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
    /**
     * The candidate folder is scanned at depth 0 and each nested folder adds one. Folders down to
     * depth 6 are listed, and a folder at depth 7 returns at once.
     */
    private const val MAX_DEPTH = 6
    private const val CLEAR_TYPE_KEY = "application_clear_type"
    val typeKey: String
        get() {
            return CLEAR_TYPE_KEY
        }

    /**
     * This recurses through one candidate folder and adds every file it finds to the shared map
     * through classifyFile. It returns quietly on a missing path, on a folder past MAX_DEPTH, or
     * on a folder with no entries. Anything that is not a plain file is treated as a folder and
     * descended into.
     */
    private fun scanDirectoryLimited(
        file: File,
        depth: Int,
        map: HashMap<String, MutableList<ClearFileData>>
    ) {
        if (!file.exists() || depth > MAX_DEPTH) {
            return
        }
        // listFiles returns null when the path is not a directory or cannot be read, and this ends
        // the branch.
        val files = file.listFiles() ?: return
        if (files.isEmpty()) return
        for (child in files) {
            if (child.isFile) {
                classifyFile(child, map)
            } else {
                scanDirectoryLimited(child, depth + 1, map)
            }
        }
    }

    /**
     * 获取已安装应用程序的清理条目列表
     * @return 包含已安装应用程序清理条目的列表
     */
    @JvmStatic
    fun getInstalledAppItems(context: Context?): List<AppsCleanEntry> {
        val arrayList = ArrayList<AppsCleanEntry>()
        addInstalledApps(context!!, arrayList)
        return arrayList
    }

    @JvmStatic
    fun addInstalledApps(context: Context, arrayList: MutableList<AppsCleanEntry>): MutableList<AppsCleanEntry> {
        val packageManager = context.packageManager
        for (entry in APP_PACKAGE_NAMES.entries) {
            if (AppUtils.isPackageInstalled(entry.value, packageManager)) {
                try {
                    arrayList.add(
                        AppsCleanEntry(entry.key,
                            context.getString(APP_NAME_RES[entry.key]!!),
                            APP_ICON_ITEM_RES[entry.key]!!,
                            arrayOf(ApplicationClearActivity::class.java),
                            true))
                } catch (ignored: Exception) {
                }
            }
        }
        return arrayList
    }

    /**
     * This returns the text after the last dot, or "" when there is no dot. classifyFile passes
     * the whole path, so "/x/a.b/file" yields "b/file", which matches no set.
     */
    private fun getFileExtension(s: String?): String {
        val lastIndexOf: Int = s?.lastIndexOf(".") ?: -1
        return if (s != null && lastIndexOf != -1) s.substring(lastIndexOf + 1) else ""
    }

    /**
     * On API 24 and above this builds a content Uri through FileProvider. It uses the authority
     * packageName + ".provider", which must match a provider declared in the manifest. Older
     * versions get a plain file Uri.
     */
    private fun getFileUri(file: File, context: Context): Uri {
        return if (Build.VERSION.SDK_INT >= 24) FileProvider.getUriForFile(context,
            context.packageName + ".provider",
            file) else Uri.fromFile(file)
    }

    /**
     * The argument is looked up as a key of APP_PACKAGE_NAMES, and an unknown key yields an empty
     * list. The key is also used verbatim, case included, as a folder name under external storage.
     */
    private fun buildCandidatePaths(s: String): MutableList<String> {
        val packageName = APP_PACKAGE_NAMES[s]
        val arrayList = ArrayList<String>()
        if (packageName == null) {
            return arrayList
        }
        // The list holds the app's Android/data folder plus five top-level or media folders named
        // after the key. Two keys add one extra Pictures folder each.
        val file = Environment.getExternalStorageDirectory().absoluteFile
        arrayList.add("$file/Android/data/$packageName")
        arrayList.add("$file/$s")
        arrayList.add("$file/Pictures/$s")
        arrayList.add("$file/DCIM/$s")
        arrayList.add("$file/Movies/$s")
        arrayList.add("$file/Download/$s")
        if (s == "WeChat") {
            arrayList.add("$file/Pictures/WeiXin")
        }
        if (s == "Line") {
            arrayList.add("$file/Pictures/LINE_MOVIE")
        }
        return arrayList
    }

    /**
     * 将文件分类到HashMap中
     *
     * @param file 要分类的文件
     * @param map 分类结果的HashMap，键为文件类型，值为文件数据列表
     */
    private fun classifyFile(file: File, map: HashMap<String, MutableList<ClearFileData>>) {
        val absolutePath = file.absolutePath
        val fileExtension = getFileExtension(absolutePath)
        val cacheType: String = if (VIDEO_EXTENSION_SET.contains(fileExtension)) {
            VIDEO_TYPE
        } else if (IMAGE_EXTENSION_SET.contains(fileExtension)) {
            IMAGE_TYPE
        } else if (AUDIO_EXTENSION_SET.contains(fileExtension)) {
            AUDIO_TYPE
        } else if (DOCUMENT_EXTENSION_SET.contains(fileExtension)) {
            FILE_TYPE
        } else {
            // A name that contains a dot but has an unknown extension is ignored, while a name
            // with no dot goes to the junk bucket. For example, "cache.tmp" is dropped and
            // "a1b2c3" counts as junk.
            if (file.name.contains(".")) "" else junkType
        }
        if (cacheType.isEmpty()) {
            return
        }
        // This gets or creates the bucket's list and writes it back. The first file of a type
        // creates the key, so buckets with no files never appear in the map.
        val orDefault: MutableList<ClearFileData> = map[cacheType] ?: ArrayList()
        orDefault.add(ClearFileData(cacheType,
            absolutePath,
            file.name,
            file.length(),
            file.lastModified(),
            fileExtension,
            false))
        map[cacheType] = orDefault
    }

    /**
     * This returns false for a missing path or a directory. Only a regular file that File.delete
     * actually removes returns true.
     */
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return file.exists() && file.isFile && file.delete()
    }

    /**
     * This sums fileSize over the list stored under type and pairs the total with the list's size.
     * For example, files of 100 and 250 bytes give FileSummary(350, 2). A null map or an absent
     * key gives FileSummary(0, 0). Map keys are unique, so at most one entry matches.
     */
    fun getClearSummary(type: String, map: HashMap<String, MutableList<ClearFileData>>?): FileSummary {
        val hashMap2 = HashMap<String, FileSummary>()
        if (map != null) {
            var j = 0L
            for (entry in map.entries) {
                if (entry.key == type) {
                    for (clearFile: ClearFileData in entry.value) {
                        j += clearFile.fileSize
                    }
                    hashMap2[type] = FileSummary(j, entry.value.size)
                }
            }
        }

        return hashMap2.get(type) ?: FileSummary(0,0)
    }

    fun openFile(context: Context, applicationClearData: ClearFileData) {
        var str = BaseLargeFile.mimeTypes[applicationClearData.ext]
        if (str == null) {
            str = "*/*"
        }
        val fileUri = getFileUri(File(applicationClearData.path), context)
        val intent = Intent("android.intent.action.VIEW")
        intent.addFlags(1)
        intent.setDataAndType(fileUri, str)
        // Failures from startActivity, such as no app handling the type, are swallowed, so the
        // call then does nothing.
        try {
            context.startActivity(intent)
        } catch (ignored: Exception) {
        }
    }

    fun openSimilarPhotoDetail(context: Context, path: String) {
        // The detail screen receives the path under the "photo_path" extra.
        context.startActivity(Intent(context,
            SimilarPhotoDetailActivity::class.java).putExtra("photo_path", path))
    }

    /**
     * The argument goes to buildCandidatePaths as an app key. The whole walk runs on
     * Dispatchers.IO, and the filled map is returned only after withContext completes.
     */
    suspend fun startScan(
        packageName: String
    ): HashMap<String, MutableList<ClearFileData>> {
        val hashMap = HashMap<String, MutableList<ClearFileData>>()
        withContext(Dispatchers.IO) {
            val paths = buildCandidatePaths(packageName)
            for (path in paths) {
                scanDirectoryLimited(File(path), 0, hashMap)
            }
            Logger.d("ppp", "startScan: ${hashMap.size}")
        }
        return hashMap
    }
}
