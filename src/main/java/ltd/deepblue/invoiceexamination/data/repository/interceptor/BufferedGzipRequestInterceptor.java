/*
 * Rewrites each outgoing request that has a body. gzip wraps the body in a compressing stream, and
 * forceContentLength runs that stream once into memory. The new request then carries those bytes
 * with a Content-Encoding of gzip. Requests without a body, or already marked with an encoding,
 * pass through unchanged.
 */
package ltd.deepblue.invoiceexamination.data.repository.interceptor;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * This interceptor compresses the HTTP request body.
 */
public class BufferedGzipRequestInterceptor implements Interceptor {
    /**
     * Same as GzipRequestInterceptor, but the compressed body is buffered first so the request
     * carries an exact Content-Length instead of being sent chunked.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // A request that already carries Content-Encoding is not compressed a second time, and
        // bodiless requests such as GET have nothing to compress.
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }

        // Order matters: gzip wraps first, then forceContentLength measures the compressed bytes
        // rather than the original ones.
        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), forceContentLength(gzip(originalRequest.body())))
                .build();
        // Only the rebuilt request proceeds; its body replays the buffer, so the original body is
        // never written again.
        return chain.proceed(compressedRequest);
    }

    /**
     * Writes the whole body into memory now, so memory grows with body size and write errors
     * surface before the call proceeds.
     */
    private RequestBody forceContentLength(final RequestBody requestBody) throws IOException {
        final Buffer buffer = new Buffer();
        // The original body is read only here; every later send replays the buffer.
        requestBody.writeTo(buffer);
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return requestBody.contentType();
            }

            @Override
            public long contentLength() {
                // For a body that compresses to 300 bytes, gzip header and trailer included, this
                // returns 300, and that value goes out as Content-Length.
                return buffer.size();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // snapshot leaves the buffer whole, so a retry or redirect sends the same bytes.
                sink.write(buffer.snapshot());
            }
        };
    }

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return -1; // We don't know the compressed length in advance!
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Buffering over GzipSink batches small writes into the compressor. Closing it
                // also closes the sink passed in, which here is the in-memory Buffer, where close
                // has no effect.
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // The trailer written on close is part of the buffered bytes, so the measured
                // length includes it.
                gzipSink.close();
            }
        };
    }
}
