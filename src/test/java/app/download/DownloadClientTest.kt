/*
 * Runs DownloadClient against a local HTTP server to check progress, cancel and resume. The server
 * sends half of the requested bytes, then blocks on a semaphore, so the test can cancel at a known
 * point and let the rest through afterwards. Each request's Range header is recorded. A second
 * download under the same key must resume from the bytes already kept instead of starting over,
 * and must end with the whole file and no registered job.
 */
package app.download

import androidx.lifecycle.MutableLiveData

import com.sun.net.httpserver.HttpServer

import ltd.deepblue.invoiceexamination.testing.ApiStandIn

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore

@RunWith(RobolectricTestRunner::class)
class DownloadClientTest {

    @get:Rule
    val dir = TemporaryFolder()

    /**
     * 64 KiB where byte i holds i modulo 256, so a chunk written at the wrong offset would change
     * the file's contents.
     */
    private val data = ByteArray(64 * 1024) { it.toByte() }
    private val gate = Semaphore(0)
    /**
     * Range headers in request order. The list is copy-on-write because handler threads add to it
     * while the test thread reads it.
     */
    private val ranges = CopyOnWriteArrayList<String>()

    // sends the first half of what is asked, then waits for the gate before the rest
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // One thread per exchange, so a handler blocked on the gate does not hold up the next
        // request.
        executor = Executors.newCachedThreadPool()
        createContext("/invoice.pdf") { exchange ->
            val range = exchange.requestHeaders.getFirst("Range")
            ranges += range
            // Parses the open-ended form "bytes=N-". Offset 0 answers 200, and any other offset
            // answers 206 with the length of the bytes that remain.
            val from = range.removePrefix("bytes=").removeSuffix("-").toInt()
            exchange.sendResponseHeaders(if (from > 0) 206 else 200, (data.size - from).toLong())
            exchange.responseBody.use { out ->
                val half = (from + data.size) / 2
                out.write(data, from, half - from)
                out.flush()
                gate.acquire()
                out.write(data, half, data.size - half)
            }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun waitFor(state: MutableLiveData<DownloadState>, expected: DownloadState) =
        ApiStandIn.idleUntil { state.value == expected }

    @Test
    fun progressThenCancelThenResumeToTheWholeFile() {
        val url = "http://127.0.0.1:${server.address.port}/invoice.pdf"
        val path = File(dir.root, "invoice.pdf").path
        val state = MutableLiveData<DownloadState>()
        val seen = mutableListOf<DownloadState>()
        state.observeForever { seen += it }

        DownloadClient.download("k", url, path, createListener(state))
        // Halfway: 32768 of 65536 bytes, 50 percent, while the server is blocked.
        waitFor(state, DownloadState.progress(32768, 65536, 50))
        DownloadRegistry.cancel("k")
        // Unblocks the handler so the cancelled exchange can finish.
        gate.release()
        waitFor(state, DownloadState.complete())
        // A cancelled download reports completion but never success, and leaves nothing at the
        // target path.
        assertFalse(seen.any { it is DownloadState.Success })
        assertFalse(File(path).exists())

        // Grants the permit ahead of time so the resumed request's handler does not block.
        gate.release()
        val resumed = MutableLiveData<DownloadState>()
        DownloadClient.download("k", url, path, createListener(resumed))
        waitFor(resumed, DownloadState.complete())
        assertEquals("bytes=0-", ranges[0])
        // The second request asks for a later offset, so the resumed download did not restart from
        // zero.
        assertTrue(ranges[1] != "bytes=0-")
        assertArrayEquals(data, File(path).readBytes())
        assertEquals(null, DownloadRegistry.getJob("k"))
    }
}
