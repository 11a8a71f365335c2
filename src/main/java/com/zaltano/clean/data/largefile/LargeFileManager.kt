package com.zaltano.clean.data.largefile

import android.os.Environment
import android.os.FileObserver
import android.util.Log
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.data.largefile.base.BaseLargeFile
import com.zaltano.clean.data.largefile.base.Counters
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object LargeFileManager {
    private val TAG = LargeFileManager::class.java.simpleName
    private const val SIZE_THRESHOLD_BYTES: Long = (2L * 1024 * 1024)

    // Scan state
    @Volatile
    private var totalFileCount = 0
    @Volatile
    private var processedCount = AtomicInteger(0)
    @Volatile
    private var scanComplete = false
    private val scanState = AtomicInteger(0)
    private var storageScanned = false

    private val cpuCount = Runtime.getRuntime().availableProcessors()
    private val scanExecutor = Executors.newFixedThreadPool(cpuCount)
    private val fileExecutor = Executors.newSingleThreadExecutor()

    private val categoryStats = HashMap<Int, Counters>()
    private val filesByCategory = HashMap<Int, ConcurrentHashMap<String, BaseLargeFile>>()

    // File types (by extension)
    private val videoExtensions = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    private val videoExtensionSet = HashSet(videoExtensions)
    private val imageExtensions = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    private val imageExtensionSet = HashSet(imageExtensions)
    private val audioExtensions = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    private val audioExtensionSet = HashSet(audioExtensions)
    private val docExtensions = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    private val docExtensionSet = HashSet(docExtensions)

    private val rootWatcher: FileWatcher = FileWatcher(
        Environment.getExternalStorageDirectory().absolutePath,
        FileObserver.ALL_EVENTS
    )

    init {
        BaseLargeFile.getIndices().forEach {
            categoryStats[it] = Counters(it)
            filesByCategory[it] = ConcurrentHashMap()
        }

        rootWatcher.setListener(object : FileWatcher.FileEventListener {
            override fun onCreated(path: String) {
                fileExecutor.execute { indexPath(path) }
            }

            override fun onDeleted(path: String) {
                fileExecutor.execute { removeIndexedPath(path) }
            }

            override fun onMovedFrom(path: String) {
                fileExecutor.execute {
                    removeIndexedPath(path)
                    removeIndexedTree(path)
                }
            }

            override fun onMovedTo(path: String) {
                fileExecutor.execute { indexPath(path) }
            }
        })
    }

    private fun indexPath(path: String) {
        val file = File(path)
        if (!file.exists()) return

        if (file.isFile) {
            indexFile(file)
        } else {
            rootWatcher.watchTree(path) // Recursive watch
        }
    }

    private fun removeIndexedPath(path: String) {
        val ext = getExtension(path)
        val type = when {
            videoExtensionSet.contains(ext) -> 0
            imageExtensionSet.contains(ext) -> 1
            audioExtensionSet.contains(ext) -> 2
            docExtensionSet.contains(ext) -> 3
            else -> 4
        }

        val map = filesByCategory[type]
        if (map?.get(path) != null) {
            synchronized(this) {
                val f = map[path]
                if (f != null) {
                    val c = categoryStats[f.type]
                    if (c != null) {
                        c.longCounter.addAndGet(-f.size)
                        c.intCounter.decrementAndGet()
                    }
                }
                map.remove(path)
            }
        }
    }

    private fun removeIndexedTree(path: String) {
        val prefix = path + File.separator
        filesByCategory.values.forEach { map ->
            map.keys.filter { it.startsWith(prefix) }.forEach { removeIndexedPath(it) }
        }
    }

    private fun indexFile(file: File) {
        val size = file.length()
        if (size < SIZE_THRESHOLD_BYTES) return

        val ext = getExtension(file.name)
        val largeFile: BaseLargeFile = when {
            videoExtensionSet.contains(ext) -> VideoLargeFile()
            imageExtensionSet.contains(ext) -> ImageLargeFile()
            audioExtensionSet.contains(ext) -> AudioLargeFile()
            docExtensionSet.contains(ext) -> DocLargeFile()
            else -> OtherLargeFile()
        }

        largeFile.name = file.name
        largeFile.setExtension(ext)
        largeFile.size = (file.length())
        largeFile.dateModified = (file.lastModified())
        largeFile.path = (file.absolutePath)

        val previous = filesByCategory[largeFile.type]?.put(largeFile.path, largeFile)
        categoryStats[largeFile.type]?.let { counters ->
            counters.longCounter.addAndGet(largeFile.size - (previous?.size ?: 0L))
            if (previous == null) counters.intCounter.incrementAndGet()
        }
    }

    private fun getExtension(filename: String?): String {
        val index = if (filename == null) -1 else filename.lastIndexOf(StringDecoder.decode(""))
        return if (filename == null || index == -1) "" else filename.substring(index + 1)
    }

    private fun recordIndexedFile(file: File) {
        indexFile(file)
        processedCount.incrementAndGet()

        if (scanComplete && processedCount.get() == totalFileCount) {
            Log.d(TAG, StringDecoder.decode(""))
            scanState.set(2)
            scanExternalStorage()
        }
    }

    @Synchronized
    private fun scanExternalStorage() {
        if (storageScanned) return
        rootWatcher.watchTree(Environment.getExternalStorageDirectory().absolutePath)
        storageScanned = true
    }

    private fun performFullScan() {
        Log.d(TAG, StringDecoder.decode(""))
        totalFileCount = 0
        processedCount = AtomicInteger(0)
        scanComplete = false

        scanState.set(1)

        Environment.getExternalStorageDirectory()?.let { scanDirectory(it, 0) }

        Log.d(
            TAG,
            StringDecoder.decode("") + totalFileCount
        )
        scanComplete = true

        if (processedCount.get() == totalFileCount) {
            Log.d(TAG, StringDecoder.decode(""))
            scanState.set(2)
            scanExternalStorage()
        }
    }

    private fun scanDirectory(dir: File, depth: Int) {
        if (!dir.exists() || depth > MAX_SCAN_DIR_DEPTH) return

        val list = dir.listFiles()
        if (list.isNullOrEmpty()) return

        for (file in list) {
            if (file.isFile) {
                totalFileCount++
                scanExecutor.execute(FileIndexTask(file))
            } else {
                if (depth < MAX_SCAN_DIR_DEPTH) scanDirectory(file, depth + 1)
            }
        }
    }

    class FileIndexTask(private val file: File) : Runnable {
        override fun run() {
            recordIndexedFile(file)
        }
    }

    @Synchronized
    fun getSnapshot(): ScanSnapshot {
        return ScanSnapshot(HashMap(categoryStats), HashMap(filesByCategory))
    }

    fun getScanState(): AtomicInteger {
        return scanState
    }

    fun startScan() {
        Executors.newSingleThreadExecutor().execute { performFullScan() }
    }

    class ScanSnapshot(
        val categoryStats: HashMap<Int, Counters>,
        val filesByCategory: HashMap<Int, ConcurrentHashMap<String, BaseLargeFile>>
    )

    private const val MAX_SCAN_DIR_DEPTH = 5
}
