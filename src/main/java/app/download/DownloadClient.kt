/*
 * Downloads url on a new IO coroutine. It asks for the bytes after what path.part already holds,
 * appends to or rewrites that file by the status code, then renames it to path. The key's job,
 * path and listener go to DownloadRegistry before launch, and onComplete and
 * DownloadRegistry.removeJob run in finally whatever the outcome.
 */
package app.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs downloads registered in DownloadRegistry. The bytes go to "path.part" first, which a
 * later download of the same path resumes from (RANGE), and which becomes path when complete.
 */
object DownloadClient {
    private val service: DownloadService = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .build()
        .create(DownloadService::class.java)

    fun download(key: String, url: String, path: String, listener: DownloadListener) {
        // A fresh Job per call, so cancelling this scope stops only this download.
        val scope = CoroutineScope(Job() + Dispatchers.IO)
        DownloadRegistry.setJob(key, scope)
        DownloadRegistry.setPath(key, path)
        DownloadRegistry.setListener(key, listener)
        scope.launch {
            val part = File("$path.part")
            FileCleaner.addJob(key, part)
            listener.onStart(key)
            try {
                // With 1000 bytes on disk this sends bytes=1000-; with no part file it sends
                // bytes=0-.
                val response = service.download("bytes=${part.length()}-", url)
                val body = response.body()
                if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()}")
                // 206: the server sends the rest; 200: it ignored RANGE and sends it all
                var soFar = if (response.code() == 206) part.length() else 0L
                // On 206 the body length is what remains, so 1000 on disk plus 4000 sent gives
                // 5000; an unknown length gives -1.
                val total = if (body.contentLength() < 0) -1L else soFar + body.contentLength()
                RandomAccessFile(part, "rw").use { out ->
                    out.setLength(soFar)
                    // On a 200 soFar is 0, so setLength emptied the file and the full body
                    // rewrites it from the start.
                    out.seek(soFar)
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        while (isActive) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            soFar += n
                            val progress = if (total > 0) (soFar * 100 / total).toInt() else 0
                            listener.onProgress(url, progress, soFar, total, total < 0)
                        }
                    }
                }
                // Throws when the download was cancelled, so a part file cut short mid-copy is
                // never renamed to path.
                ensureActive()
                val file = File(path)
                if (!part.renameTo(file)) throw IOException("cannot write $path")
                listener.onSuccess(key, path, soFar)
            } catch (e: CancellationException) {
                // Rethrown so that cancellation skips onError; the finally block still runs.
                throw e
            } catch (e: Throwable) {
                listener.onError(key, e)
            } finally {
                listener.onComplete(key)
                DownloadRegistry.removeJob(key)
            }
        }
    }
}
