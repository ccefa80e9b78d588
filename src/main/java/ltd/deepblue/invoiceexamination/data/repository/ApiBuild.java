/*
 * Builds one shared OkHttpClient and Retrofit pair for the whole app and hands out Retrofit
 * service proxies through createApi. The private constructor, run once through SingletonHolder,
 * sets up the disk cache, a TLS socket factory from the platform's default trust store, the
 * timeouts and two interceptors, and takes its first base URL from CacheUtil. setApiUrl later
 * swaps in a new Retrofit with another base URL while keeping the same client; proxies created
 * before that call stay bound to the Retrofit they came from.
 */
package ltd.deepblue.invoiceexamination.data.repository;

import com.google.gson.Gson;

import java.io.File;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import ltd.deepblue.invoiceexamination.app.App;
import ltd.deepblue.invoiceexamination.app.util.GsonUtils;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.data.repository.interceptor.CommonParamInterceptor;
import ltd.deepblue.invoiceexamination.data.repository.interceptor.GlobalInterceptor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiBuild {
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;
    /**
     * Used for connect, read and write alike: 60000 ms, so each phase may take up to 60 seconds.
     */
    private final long TIMEOUT = 60000;
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, the upper bound OkHttp keeps for the on-disk response
     * cache.
     */
    private final int CACHE_SIZE = 100 * 1024 * 1024;
    private String mUrl;

    /**
     * Each call builds a new proxy from the current retrofit, so callers that want one shared
     * proxy must cache it themselves. Fails with NullPointerException if the constructor's TLS
     * setup threw and left retrofit null.
     */
    public static <T> T createApi(Class<T> clz) {
        return ApiBuild.getInstance().retrofit.create(clz);
    }

    public static ApiBuild getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Writes through getInstance rather than this, so the effect is the same whichever instance it
     * is called on. A null url throws at trim, and Retrofit throws IllegalArgumentException for a
     * base URL whose path does not end in '/'.
     */
    public void setApiUrl(String url) {
        ApiBuild.getInstance().mUrl = url.trim();
        ApiBuild.getInstance().retrofit = new Retrofit.Builder()
                .client(ApiBuild.getInstance().okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .build();
    }

    /**
     * Holder class: the JVM loads it, and so creates INSTANCE, only on the first getInstance call,
     * and class initialization runs once even when several threads race.
     */
    public static class SingletonHolder {
        private static final ApiBuild INSTANCE = new ApiBuild();

        private SingletonHolder() {
        }
    }

    private ApiBuild() {
        // App.instance must already be set, because the cache directory lives under the app's
        // cache dir.
        File cacheDirectory = new File(App.instance.getCacheDir(), "cache");
        Cache cache = new Cache(cacheDirectory, CACHE_SIZE);
        mUrl = CacheUtil.INSTANCE.getBaseUrl();

        // If any of the caught exceptions occurs, it is only printed, and okHttpClient and
        // retrofit both stay null.
        SSLContext sslContext;
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // The same manager object goes to both the SSLContext and OkHttp; the cast expects the
            // first entry to be an X509TrustManager and throws ClassCastException otherwise.
            final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // Application interceptors run in the order added, so CommonParamInterceptor sees each
            // request before GlobalInterceptor does.
            okHttpClient = new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(new CommonParamInterceptor())
                    .addInterceptor(new GlobalInterceptor())
                    .cache(cache)
                    .build();

            Gson gson = GsonUtils.getInstance();

            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(mUrl)
                    .build();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
    }

}
