/*
 * Adds the common parameters to each request, sends it, then rewrites the response's Cache-Control
 * by network state: online it echoes the request's own directives, and offline it allows a cached
 * copy up to 2419200 s (28 days) stale.
 */
package ltd.deepblue.invoiceexamination.data.repository.interceptor;

import network.NetworkUtils;

import java.io.IOException;

import ltd.deepblue.invoiceexamination.app.App;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = InterceptorUtils.commonParam(chain.request());
        Response response = chain.proceed(request);
        if (NetworkUtils.isNetworkAvailable(App.instance)) {
            // 有网络时
            String cacheControl = request.cacheControl().toString();
            return response.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 无网络时
            return response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=2419200")
                    .removeHeader("Pragma")
                    .build();
        }
    }
}
