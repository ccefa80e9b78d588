/*
 * DownloadClient calls onStart, then onSuccess or onError (neither if cancelled), then onComplete,
 * all off the main thread.
 */
package app.download

/**
 * The events of one download, each with its key; progress comes through ProgressCallback.
 */
interface DownloadListener : ProgressCallback {
    fun onStart(key: String)
    fun onError(key: String, throwable: Throwable)
    fun onSuccess(key: String, path: String, totalBytes: Long)
    fun onComplete(key: String)
}
