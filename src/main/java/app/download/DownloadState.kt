/*
 * Models a download's lifecycle as a sealed set of states. Start and Complete carry no data, and
 * Error carries a message. Success carries the file path and byte total, and Progress carries both
 * byte counts and an int progress. The Factory companion returns each one typed as the base class.
 */
package app.download

sealed class DownloadState {
    object Start : DownloadState()
    object Complete : DownloadState()
    data class Error(val errorMsg: String) : DownloadState()
    data class Success(val filePath: String, val totalBytes: Long) : DownloadState()
    data class Progress(val soFarBytes: Long, val totalBytes: Long, val progress: Int) : DownloadState()
    companion object Factory{
        fun error(errorMsg: String) : DownloadState {
            return Error(errorMsg)
        }

        fun complete() : DownloadState{
            return Complete
        }

        fun start() : DownloadState{
            return Start
        }

        fun progress(soFarBytes: Long, totalBytes: Long, progress: Int) : DownloadState{
            return Progress(soFarBytes, totalBytes, progress)
        }

        fun success(filePath: String, totalBytes: Long) : DownloadState{
            return Success(filePath, totalBytes)
        }
    }

}
