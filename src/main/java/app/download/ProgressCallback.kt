/*
 * A single-method interface, so a lambda can receive progress updates.
 */
package app.download

fun interface ProgressCallback {
    fun onProgress(url: String, progress: Int, soFar: Long, total: Long, negative: Boolean)
}
