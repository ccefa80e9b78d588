/*
 * Fetches a URL asynchronously on one shared OkHttpClient and streams the body into a file. It
 * reports progress, then either the saved path or a failure, to an OnDownloadListener. get hands
 * out a single lazily made instance, so all downloads share the client's connection pool and
 * threads.
 */
package ltd.deepblue.invoiceexamination.app.util;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file by URL into a folder. A plain client is used: the API client's interceptors
 * treat every body as an API answer.
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * Saves url as saveDir/fileName; the listener is called on OkHttp's thread.
     */
    public void download(String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        // Request.Builder.url throws IllegalArgumentException for a malformed URL before any
        // listener call.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // The response is closed here as well, because this path returns before the
                    // try that closes it.
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File dir = new File(saveDir);
                // A failed mkdirs is not checked here; the FileOutputStream below then throws, and
                // the download is reported as failed.
                if (!dir.exists()) dir.mkdirs();
                File file = new File(dir, fileName);
                // This is -1 when the server sends no length; then no progress is reported, only
                // the final result.
                long total = body.contentLength();
                try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                        sum += len;
                        // Progress is a whole percent: 500 of 2000 bytes gives 25. sum is a long,
                        // so the multiplication by 100 does not overflow int.
                        if (total > 0) listener.onDownloading((int) (sum * 100 / total));
                    }
                    os.flush();
                } catch (IOException e) {
                    // A partly written file is removed, so a failed download leaves nothing under
                    // fileName.
                    file.delete();
                    listener.onDownloadFailed();
                    return;
                } finally {
                    response.close();
                }
                listener.onDownloadSuccess(file.getAbsolutePath());
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloadFailed();

        /**
         * @param progress percent downloaded
         */
        void onDownloading(int progress);
    }
}
