/*
 * Sets up the process when Android creates it: shared helpers and MMKV storage first, then the app
 * view model and UMeng's pre-init, then the signed-in user's database if a session was kept. Other
 * code reaches the process through the static instance and view model, via getInstance and
 * getAppViewModel. The data-collecting SDKs wait for initAfterPrivacy, and the sdkStarted flag
 * lets that run once per process. onUserLogin opens the per-user database from the stored user id.
 */
package ltd.deepblue.invoiceexamination.app;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.socialize.PlatformConfig;

import app.prefs.AppConfigPrefs;
import ltd.deepblue.invoiceexamination.app.event.AppViewModel;
import ltd.deepblue.invoiceexamination.app.util.BuglyUtils;
import ltd.deepblue.invoiceexamination.app.util.ChannelUtils;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.app.util.db.SQLiteImp;
import ltd.deepblue.invoiceexamination.app.util.upush.UMessageHandler;
import ltd.deepblue.invoiceexamination.app.util.upush.UNotificationClickHandler;

/**
 * The Application. MMKV and UMeng's pre-init run at start; the SDKs that collect data (UMeng,
 * share platforms, push, Bugly) start only in initAfterPrivacy, once the user has agreed.
 */
public class App extends Application {
    private static final String TAG = "App";
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    /**
     * Set in onCreate and null before it; getInstance just returns it.
     */
    public static App instance;

    private static AppViewModel appViewModel;

    /**
     * Guards initAfterPrivacy so the SDKs are set up once per process; it is not stored anywhere,
     * so every launch starts with it false.
     */
    private boolean sdkStarted;

    public static App getInstance() {
        return instance;
    }

    /**
     * The app-wide view model (user state, theme colour, tab index), made in onCreate: its init
     * sets LiveData values, which only the main thread may do (the sync posts to it from IO).
     */
    public static AppViewModel getAppViewModel() {
        // onCreate always assigns a new view model, so this branch only builds one when called
        // before onCreate, and onCreate then replaces it.
        if (appViewModel == null) {
            appViewModel = new AppViewModel();
        }
        return appViewModel;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfigPrefs.setApplication(this);
        Utils.init(this);
        // MMKV must be initialized before any store is opened, such as the SystemConfig reads in
        // SettingUtil.
        MMKV.initialize(this);
        appViewModel = new AppViewModel();
        UMConfigure.preInit(this, UMENG_APP_KEY, ChannelUtils.getChannelName());
        // A user still signed in from the last run needs his database before any screen reads it.
        if (CacheUtil.INSTANCE.isLogin()) {
            onUserLogin();
        }
    }

    /**
     * Opens the signed-in user's database (one file per user id).
     */
    public void onUserLogin() {
        // The id is read from CacheUtil, so it must be stored there before this runs.
        SQLiteImp.initializeInstance(CacheUtil.INSTANCE.getUserId());
    }

    /**
     * Starts the SDKs once the privacy policy is accepted; later calls do nothing.
     */
    public void initAfterPrivacy() {
        if (sdkStarted) {
            return;
        }
        sdkStarted = true;
        UMConfigure.init(this, UMENG_APP_KEY, ChannelUtils.getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setMessageHandler(new UMessageHandler());
        pushAgent.setNotificationClickHandler(new UNotificationClickHandler());
        // Registration is asynchronous; the callback only logs the device token, or the error code
        // and text.
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "push registered: " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e(TAG, "push register failed: " + errCode + " " + errDesc);
            }
        });

        BuglyUtils.init(this);
    }
}
