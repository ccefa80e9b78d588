/*
 * Reusable RxJava transformers, applied with compose, that run upstream work on the IO scheduler
 * and deliver results on the Android main thread. io_main only sets the threads. Sync_IO_main also
 * inspects each emitted response: on success it stores login credentials, starts a data sync, and
 * then passes the item on unchanged.
 */
package ltd.deepblue.invoiceexamination.app.util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.annotations.NonNull;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

import ltd.deepblue.invoiceexamination.app.App;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.app.util.db.SyncDataUtils;
import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginResult;
import ltd.deepblue.invoiceexamination.data.model.bean.OpenOAuthLoginResponse;

public class RxSchedulers {
    public interface RxCallBack<T> {
        void doOnSubscribe(T item, Disposable disposable);

        void onFinish();

        void onNext(T item);
    }

    /**
     * Subscribes upstream on the IO scheduler and delivers on the main thread. A new transformer
     * is built on each call.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> Sync_IO_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // These side effects run on the thread upstream emits on, which is the IO
                // scheduler unless upstream switches, before the item is delivered on the main
                // thread.
                return upstream.flatMap(new Function<T, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(@NonNull T t) throws Exception {
                        if (t instanceof LoginResult) {
                            LoginResult loginResult = (LoginResult) t;
                            // 1000 is the success code checked throughout. On success the token,
                            // refresh token, user id and user model are cached, and then
                            // App.onUserLogin is called.
                            if (loginResult.getResCode() == 1000) {
                                String token = loginResult.getToken();
                                String userId = loginResult.getUserId();
                                CacheUtil.INSTANCE.setTokenAndRefreshToken(token, loginResult.getRefreshToken());
                                CacheUtil.INSTANCE.setUserId(userId);
                                CacheUtil.INSTANCE.setLoginInfo(loginResult.User);
                                App.instance.onUserLogin();
                            }
                        }

                        if (t instanceof OpenOAuthLoginResponse) {
                            OpenOAuthLoginResponse oAuthLoginResponse = (OpenOAuthLoginResponse) t;
                            if (oAuthLoginResponse.getResCode() == 1000) {
                                String userId = oAuthLoginResponse.getUser().UserId;
                                // The OAuth response supplies one token, which is stored as both
                                // the access token and the refresh token. The user model itself is
                                // not cached on this path.
                                CacheUtil.INSTANCE.setTokenAndRefreshToken(oAuthLoginResponse.getToken(), oAuthLoginResponse.getToken());
                                CacheUtil.INSTANCE.setUserId(userId);
                                App.instance.onUserLogin();
                            }
                        }

                        // 开始同步数据
                        if (t instanceof ApiResponseBase && ((ApiResponseBase) t).getResCode() == 1000) {
                            // Any ApiResponseBase with code 1000 starts a sync, after any
                            // credential caching above.
                            SyncDataUtils.LoopPost();
                        }

                        // Re-emits the original item as a one-item Observable that then completes,
                        // so downstream sees exactly what upstream produced. A response without
                        // code 1000 passes through with no side effects.
                        return Observable.create(new ObservableOnSubscribe<T>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {
                                // 发射数据
                                e.onNext(t);
                                e.onComplete();
                            }
                        });
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
