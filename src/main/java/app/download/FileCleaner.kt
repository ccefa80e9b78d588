/*
 * Thread-safe map of one file per key; re-adding a key drops the old file undeleted, and removing
 * an unknown key does nothing.
 */
package app.download

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the unfinished file of each download; removing the job deletes it.
 */
object FileCleaner {
    private val files = ConcurrentHashMap<String, File>()

    fun addJob(key: String, file: File) {
        files[key] = file
    }

    fun removeJob(key: String) {
        files.remove(key)?.delete()
    }
}
