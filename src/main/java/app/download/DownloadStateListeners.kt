/*
 * Adapts download callbacks to a LiveData stream: the returned listener turns each event into the
 * matching DownloadState and posts it. postValue allows calls from background threads, but values
 * posted in quick succession may merge, so observers see only the latest.
 */
package app.download

import androidx.lifecycle.MutableLiveData

// Forwards every download event to the given LiveData as a DownloadState
fun createListener(downloadResultState: MutableLiveData<DownloadState>): DownloadListener {
    return object : DownloadListener {
        override fun onComplete(key: String) {
            downloadResultState.postValue(DownloadState.complete())
        }

        override fun onError(key: String, throwable: Throwable) {
            // A throwable without a message falls back to a fixed error text.
            downloadResultState.postValue(DownloadState.error(throwable.message ?: "下载错误"))
        }

        override fun onProgress(
            url: String,
            progress: Int,
            soFar: Long,
            total: Long,
            negative: Boolean
        ) {
            // The url and negative arguments are dropped here.
            downloadResultState.postValue(DownloadState.progress(soFar, total, progress))
        }

        override fun onStart(key: String) {
            downloadResultState.postValue(DownloadState.start())
        }

        override fun onSuccess(key: String, path: String, totalBytes: Long) {
            downloadResultState.postValue(DownloadState.success(path, totalBytes))
        }
    }
}
