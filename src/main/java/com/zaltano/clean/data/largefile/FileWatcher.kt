package com.zaltano.clean.data.largefile

import android.os.FileObserver
import android.util.Log
import com.zaltano.clean.StringDecoder
import java.io.File
import java.util.Stack

class FileWatcher(rootPath: String, mask: Int) : FileObserver(rootPath, mask) {

    private var listener: FileEventListener? = null

    private val watchers = mutableListOf<DirWatcher>()

    fun setListener(listener: FileEventListener) {
        this.listener = listener
    }

    fun watchTree(target: String) {
        try {
            synchronized(this) {
                val stack = Stack<DirEntry>()
                stack.push(DirEntry(target, 0))

                while (!stack.isEmpty()) {
                    val entry = stack.pop()
                    watchers.add(
                        DirWatcher(
                            entry.path,
                            ALL_EVENTS
                        )
                    )
                    if (entry.depth >= MAX_SCAN_DIR_DEPTH) continue

                    File(entry.path).listFiles()?.forEach { f ->
                        try {
                            if (f.isDirectory && f.name != StringDecoder.decode("fg==") && f.name != StringDecoder.decode("fkY=")) {
                                stack.push(DirEntry(f.path, entry.depth + 1))
                            }
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                        }
                    }
                }

                watchers.forEach {
                    it.startWatching()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.localizedMessage)
        }
    }

    override fun onEvent(event: Int, path: String?) {
        if (path == null) return

        // A delete event for a path that still exists is handled as a creation
        val e = (event and ALL_EVENTS).let { if (File(path).exists() && it == DELETE) CREATE else it }
        when (e) {
            CREATE -> listener?.onCreated(path)
            DELETE, DELETE_SELF -> listener?.onDeleted(path)
            MOVED_FROM -> listener?.onMovedFrom(path)
            MOVED_TO -> listener?.onMovedTo(path)
            MOVE_SELF -> if (path.isNotEmpty()) listener?.onDeleted(path)
        }
    }

    interface FileEventListener {
        fun onCreated(path: String)
        fun onDeleted(path: String)
        fun onMovedFrom(path: String)
        fun onMovedTo(path: String)
    }

    inner class DirWatcher(private val path: String, mask: Int) :
        FileObserver(path, mask) {
        override fun onEvent(event: Int, file: String?) {
            file?.let { this@FileWatcher.onEvent(event, path + File.separator + it) }
        }
    }

    class DirEntry(val path: String, val depth: Int)

    companion object {
        private val TAG = FileWatcher::class.java.simpleName
        private const val MAX_SCAN_DIR_DEPTH = 5
    }
}
