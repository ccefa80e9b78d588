/*
 * Keeps process-wide tables keyed by download key: a coroutine scope, a file path and a listener,
 * each held in a concurrent map so any thread can use them. Callers register each piece under a
 * key with the setters. cancel stops the scope only if it is still active. release cancels, then
 * removes the key from all three tables and passes it to FileCleaner.removeJob.
 */
package app.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import java.util.concurrent.ConcurrentHashMap

object DownloadRegistry {
    private val jobs        = ConcurrentHashMap<String, CoroutineScope>()
    private val paths       = ConcurrentHashMap<String, String>()
    private val listeners   = ConcurrentHashMap<String, DownloadListener>()

    fun setJob(key: String, job: CoroutineScope) {
        jobs[key] = job
    }

    fun setPath(key: String,path: String) {
        paths[key] = path
    }

    fun setListener(key: String,loadListener: DownloadListener) {
        listeners[key] = loadListener
    }

    fun getListener(key: String): DownloadListener? {
        return listeners[key]
    }

    /**
     * Returns the live map itself, not a copy, so changes made by callers change the registry.
     */
    fun getListeners(): ConcurrentHashMap<String, DownloadListener> {
        return listeners
    }

    fun getPath(key: String): String? {
        return paths[key]
    }

    fun getJob(key: String): CoroutineScope?{
        return jobs[key]
    }

    fun cancel(key: String) {
        val job = jobs[key]
        if (job != null && job.isActive) job.cancel()
    }

    // Cancels the download and drops everything registered under the key
    fun release(key: String) {
        cancel(key)
        jobs.remove(key)
        listeners.remove(key)
        paths.remove(key)
        FileCleaner.removeJob(key)
    }

    /**
     * Drops only the scope; the path and listener stay registered until release.
     */
    fun removeJob(key: String){
        jobs.remove(key)
    }
}
