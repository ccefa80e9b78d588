/*
 * Sends each request, and when more than RefreshInterval ms have passed since the last refresh,
 * calls getAppConfiguration, reapplies the common parameters from InterceptorUtils.commonParam and
 * returns the response of a second send instead. The time check runs once without the lock and
 * again inside it, so concurrent requests that cross the window together cause one resend, not one
 * each.
 */
package ltd.deepblue.invoiceexamination.data.repository.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppConfigurationInterceptor implements Interceptor {
    // 重试次数
    private final int mRetryCountMax = 1;
    /** 刷新间隔毫秒 **/
    private final int RefreshInterval = 2000;
    /**
     * Starts at 0, so the first request after construction always passes the 2000 ms check and is
     * resent.
     */
    private long lastRefreshTime;

    private synchronized void getAppConfiguration() {
    }

    public AppConfigurationInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        if (System.currentTimeMillis() - lastRefreshTime > RefreshInterval) {
            synchronized (this) {
                // Checked again under the lock: another thread may have resent since.
                if (System.currentTimeMillis() - lastRefreshTime <= RefreshInterval) return response;
                lastRefreshTime = System.currentTimeMillis();
                getAppConfiguration();
                // The first response is closed before the resend, which OkHttp requires.
                response.close();
                request = InterceptorUtils.commonParam(request);
                return chain.proceed(request);
            }
        }
        return response;
    }
}
