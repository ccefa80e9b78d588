/*
 * Drives the account settings screen: it opens web, password and security pages, checks for
 * upgrades, logs out, binds a phone number through the carrier one-click auth wrapped by
 * AliLoginSDKUtil, and binds WeChat, QQ or Alipay accounts from a server-loaded list. initData
 * wires the row clicks and calls initTokenListener, which builds the custom auth views and hands
 * tokenResultListener to aliLoginUtil before any token is requested. onResume refreshes the phone,
 * password and email rows from CacheUtil and reloads the bind list each time the screen returns.
 * Each auth token is routed by the shared flags isLoginFlowActive and isLogOffRequested: with the
 * login flag clear it binds the phone, otherwise it logs in or falls back to the login page.
 * Third-party binds go through onThirdPartyBindOAuth, which records the tapped item and switch so
 * the UMAuthListener callbacks can revert the switch on error or cancel.
 */
package ltd.deepblue.invoiceexamination.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import network.NetworkUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import ltd.deepblue.invoiceexamination.MainActivity;
import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.App;
import ltd.deepblue.invoiceexamination.app.base.BaseActivity;
import ltd.deepblue.invoiceexamination.app.util.AliLoginSDKUtil;
import ltd.deepblue.invoiceexamination.app.util.ResourcesUtils;
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers;
import ltd.deepblue.invoiceexamination.app.util.ScoreUtils;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.app.weight.recyclerview.adapter.ThirdPartyBindListAdapter;
import ltd.deepblue.invoiceexamination.data.model.bean.BindAuthRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.BindAuthResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.GetAuthsRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.GetAuthsResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginResult;
import ltd.deepblue.invoiceexamination.data.model.bean.OAuthItem;
import ltd.deepblue.invoiceexamination.data.model.bean.PhoneBindRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.ThirdPartyBindEntityBase;
import ltd.deepblue.invoiceexamination.data.model.bean.ThirdPartyOAuthEntity;
import ltd.deepblue.invoiceexamination.data.model.bean.ThirdPartyTitleEntity;
import ltd.deepblue.invoiceexamination.data.model.bean.UserItem;
import ltd.deepblue.invoiceexamination.data.repository.api.AccountAPi;
import ltd.deepblue.invoiceexamination.data.repository.api.UserApi;
import ltd.deepblue.invoiceexamination.data.repository.apiimp.AliPayImp;
import ltd.deepblue.invoiceexamination.data.repository.callback.BaseObserver;
import ltd.deepblue.invoiceexamination.data.repository.callback.DialogObserver;
import ltd.deepblue.invoiceexamination.data.repository.callback.OnThirdPartyBindOAuthListener;
import ltd.deepblue.invoiceexamination.data.repository.dao.ContentTypeDao;
import ltd.deepblue.invoiceexamination.databinding.ActivitySettingBinding;
import ltd.deepblue.invoiceexamination.ui.activity.BindPhoneActivity;
import ltd.deepblue.invoiceexamination.ui.activity.ChangePasswordActivity;
import ltd.deepblue.invoiceexamination.ui.activity.LoginActivity;
import ltd.deepblue.invoiceexamination.ui.activity.SetPassWordActivity;
import ltd.deepblue.invoiceexamination.ui.activity.WebViewActivity;
import ltd.deepblue.invoiceexamination.viewmodel.state.MeViewModel;

import androidx.annotation.Nullable;

import privacy.CommonDialog;
import privacy.LoadingDialog;

public class SettingActivity extends BaseActivity<MeViewModel, ActivitySettingBinding> implements UMAuthListener,  OnThirdPartyBindOAuthListener {
    /**
     * Replaced by a new adapter on every successful GetAuths response rather than updated in
     * place.
     */
    public ThirdPartyBindListAdapter  bindListAdapter;
    /**
     * Created lazily by showLoading and then reused; hideLoading tolerates it being null.
     */
    public LoadingDialog loadingDialog;

    /**
     * Boxed and null until onResume finds cached user info; onPhoneBindClick uses it to choose
     * between the bind page and the one-click auth page.
     */
    public Boolean isPhoneVerified;
    /**
     * Read in onResume only when the phone is verified, where it picks the change-password or
     * set-password page for the password row.
     */
    public Boolean hasSetPassword;


    /**
     * Both are set in onThirdPartyBindOAuth and read by the later auth callbacks: IsBind restores
     * the switch on error or cancel, and the switch is unchecked when the server rejects a bind.
     */
    public OAuthItem currentOAuthItem;
    public Switch bindSwitch;


    /**
     * Passed to aliLoginUtil.init in initTokenListener; its two callbacks receive every token
     * result, whether the request came from a bind or a login.
     */
    public TokenResultListener tokenResultListener;
    /**
     * Built by bindPhoneViewConfig around bindPhoneTextView and registered under "my_tv" before a
     * bind token is requested.
     */
    public AuthRegisterViewConfig bindPhoneViewConfig;
     /**
      * Built by initMoreLoginViewConfig around moreLoginTextView.
      */
     public AuthRegisterViewConfig moreLoginViewConfig;
     public TextView moreLoginTextView;

     /**
      * Recreated by initTextViews and set to null by both token callbacks, so it must be rebuilt
      * before each new view config.
      */
     public TextView bindPhoneTextView;



     /**
      * One instance for the activity's whole life: initialised in initTokenListener and released
      * in onDestroy.
      */
     public final AliLoginSDKUtil aliLoginUtil = new AliLoginSDKUtil();

     /**
      * Static so the flag outlives this instance; it is set in onResume from the "log_off" extra
      * and cleared by the first token callback, which then forces the login path, or when a phone
      * bind starts.
      */
     public static boolean isLogOffRequested = false;
     /**
      * Chooses what a successful token does: false binds it to the account via bindPhoneWithToken,
      * true logs in via loginWithToken; it also picks the bind or login fallback page on failure.
      * Set by logout and by a token callback that consumes isLogOffRequested; cleared only in
      * onPhoneBindClick.
      */
     public boolean isLoginFlowActive = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initStatusBar();
        // The list's own layout manager refuses vertical scrolling, so the third-party rows do not
        // scroll inside the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ReflectionUtils.getActivity()
                , RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mViewBinding.thirdPartyList.setLayoutManager(layoutManager);
        initClickListeners();
        // Must run before any getLoginToken call, since it creates the custom auth views and
        // registers tokenResultListener with aliLoginUtil.
        initTokenListener();
        // Only shows the dot when upgrade info is already present; the dot is hidden again only by
        // onCheckUpdateClick.
        updateUpgradeDot();
    }

     private void onLogoutConfirmed(View v) {
         logout();
     }

     /**
      * Sets the login flag first so a token callback arriving afterwards treats its token as a
      * login, then signs out the analytics profile and closes every activity before starting the
      * login page.
      */
     public final void logout() {
         // 标记登录流程已启动
         isLoginFlowActive = true;

         // 退出当前登录态
         MobclickAgent.onProfileSignOff();
         ActivityUtils.finishAllActivities();

         // pass mobile to login page
         Intent intent = new Intent(this, LoginActivity.class);
         // The phone number has to be read before the next line clears the cached user, otherwise
         // the login page would get no prefilled user name.
         intent.putExtra("userName", CacheUtil.INSTANCE.getLoginInfo().getMobilePhone());
         CacheUtil.INSTANCE.removeCurrentUserInfo();
         ActivityUtils.startActivity(intent);
     }


     /**
      * Logout is reached only through the dialog's confirm listener; dismissing the dialog leaves
      * the session untouched.
      */
     private void showLogoutDialog(View view) {
        MobclickAgent.onEvent(ReflectionUtils.getActivity(), "click", "设置-退出账号");
         new CommonDialog(view.getContext())
                 .setMessage(R.string.eip_logout_text)
                 .setOnConfirmListener(this::onLogoutConfirmed)
                 .setRightButton(R.string.eip_dialog_right_1, R.color.dialog_right_1)
                 .create()
                 .show();
     }

     /**
      * Both web rows open WebViewActivity with a "url" extra; the about link comes from
      * ContentTypeDao, the privacy link from CacheUtil.
      */
     private void openAboutPage(View v) {
         MobclickAgent.onEvent(ReflectionUtils.getActivity(), "click", "设置-关于");
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", ContentTypeDao.getAboutUrl());
        startActivity(intent);

    }


    private void openPrivacyPolicy(View v) {
        MobclickAgent.onEvent(ReflectionUtils.getActivity(), "click", "设置-隐私权政策");
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", CacheUtil.INSTANCE.getPrivacyPolicyUrl());
        startActivity(intent);

    }

     private void openSafeSetting(View v) {
         startActivity(new Intent(this, SafeSettingActivity.class));
     }

    /**
     * The success callback is empty, so nothing here reacts after the detail page is launched.
     */
    private void openScoreAppDetail(View v) {
        MobclickAgent.onEvent(ReflectionUtils.getActivity(), "click", "设置-去评分");
        ScoreUtils.launchAppDetail(this, new ScoreUtils.ScoreSuccess() {
            @Override
            public void success() {

            }
        });
    }



    /**
     * Verified users go straight to BindPhoneActivity with the number shown; unverified users get
     * the one-click auth page customised with a link for binding another number.
     */
    private void onPhoneBindClick(View v) {
        MobclickAgent.onEvent(ReflectionUtils.getActivity(), "click", "设置-手机号");
         String mobile = CacheUtil.INSTANCE.getLoginInfo().getMobilePhone();
         if (isPhoneVerified) {
             Intent intent = new Intent(this, BindPhoneActivity.class);
             intent.putExtra("mIsShowPhoneNumber", true);
             startActivity(intent);
         } else {
             // 初始化文本视图和布局配置
             initTextViews();

             // Rebuilt on every click because the token callbacks null out bindPhoneTextView; the
             // fresh views from initTextViews are wrapped here before being registered as "my_tv".
             bindPhoneViewConfig();
             aliLoginUtil.addAuthRegistViewConfig("my_tv", bindPhoneViewConfig);
             aliLoginUtil.setBindPhoneAuthUIConfig();
             // Both must be cleared before getLoginToken, otherwise a token left over from a logout
             // or log-off would be used to log in instead of to bind.
             isLoginFlowActive = false; // 标记这是绑定流程
             isLogOffRequested = false;
             aliLoginUtil.getLoginToken();

         }
     }

    /**
     * Reads upgrade info right after requesting a check; a null result is taken as already up to
     * date and hides the dot, any other result shows it.
     */
    private void onCheckUpdateClick(View v) {
         MobclickAgent.onEvent(ReflectionUtils.getActivity(), "click", "设置-检查更新");
         Beta.checkUpgrade();
         UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
         if(upgradeInfo==null){
             ToastUtils.showShort(R.string.eip_latestVersion);
             mViewBinding.upgradeDot.setVisibility(View.GONE);
         }else {
             mViewBinding.upgradeDot.setVisibility(View.VISIBLE);
         }
     }

    /**
     * Set on blankItem so a tap on that row does nothing.
     */
    public static void onNoOpClick(View v) {
     }

    /**
     * Both password rows open their page with the zoom in and zoom out transition; onResume
     * decides which one the password row uses.
     */
    private void openChangePassword(View v) {
         startActivity(new Intent(this, ChangePasswordActivity.class));
         this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
     }

    private void openSetPassword(View v) {
         startActivity(new Intent(this, SetPassWordActivity.class));
         this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
     }




    /**
     * Logs in with the carrier token as LoginType 1 and, on success, records 1 as the last login
     * type.
     */
    public void loginWithToken (String token) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.NativePhoneToken = token;
        loginRequest.LoginType = 1;
        UserApi.getInstance().Login(loginRequest)
                .compose(RxSchedulers.Sync_IO_main())
                .doOnSubscribe(SettingActivity::onSubscribeStarted)
                .subscribe(new DialogObserver<LoginResult>(this){
                    @Override
                    public void onSuccess(LoginResult data) {
                        CacheUtil.INSTANCE.setLastLoginType(1);
                        // For an existing user (IsNewUser anything but 1) the auth page is closed
                        // and MainActivity restarted, with this screen finished; for a new user
                        // the screen stays and only the profile sign-in below runs.
                        if (data.IsNewUser != 1){
                            SettingActivity.this.aliLoginUtil.quitAuthActivity();
                            ActivityUtils.finishActivity(MainActivity.class);
                            Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                            startActivity(intent);
                            SettingActivity.this.finish();
                        }

                        MobclickAgent.onProfileSignIn(data.UserId);
                    }

                    @Override
                    public void onDataFailure(String message) {
                        super.onDataFailure(message);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs in onFinish, so the auth page loading is hidden whether the login
                        // succeeded or failed.
                        SettingActivity.this.aliLoginUtil.hideLoginLoading();
                    }
                });
    }


    /**
     * No-op hook passed to doOnSubscribe in loginWithToken.
     */
    public static void onSubscribeStarted(Disposable it) throws Exception {
    }



    /**
     * Wraps the current bindPhoneTextView, so initTextViews must have run first; a tap on that
     * link in the auth page opens BindPhoneActivity for manual entry.
     */
    public final void bindPhoneViewConfig() {
        bindPhoneViewConfig = new AuthRegisterViewConfig.Builder()
                .setView(bindPhoneTextView)
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        Intent intent = new Intent(SettingActivity.this, BindPhoneActivity.class);
                        startActivity(intent);
                    }
                }).build();
    }





    /**
     * Never hides the dot; it only turns it on when upgrade info is available.
     */
    public final void updateUpgradeDot() {
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if(upgradeInfo==null){
            return;
        }
        mViewBinding.upgradeDot.setVisibility(View.VISIBLE);
    }
    
    /**
     * 显示加载对话框
     */
    public void showLoading() {
        // Dismisses any visible dialog first so back-to-back calls, such as onStart followed by
        // onComplete, leave one dialog on screen, not two.
        hideLoading();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.dialog_for_loading);
        }
        // Skips showing on a finishing or destroyed activity, where a dialog cannot be attached.
        if (!isFinishing() && !isDestroyed()) {
            loadingDialog.show();
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so UMShareAPI can deliver the WeChat or QQ auth result to this activity's
        // UMAuthListener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Called by UMShareAPI when the platform auth begins.
        showLoading();  // 显示加载对话框
    }
    
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        showLoading();
   
        // Builds BindAuthRequest from the platform's auth map, always taking "access_token".
        BindAuthRequest request = new BindAuthRequest();
        request.setOAuthAccessToken(data.get("access_token"));
        // Platform names other than "wxsession" and "qq" keep type 0 and set no OAuthId. Example:
        // a "qq" result gives OAuthType 1 with OAuthId from "openid"; "wxsession" gives type 0
        // with OAuthId from "unionid".
        int platformType = 0;  // 默认为微信
        if (platform.getName().equals("wxsession")) {
            // 微信登录
            request.setOAuthId(data.get("unionid"));
        } else if (platform.getName().equals("qq")) {
            // QQ登录
            platformType = 1;
            request.setOAuthId(data.get("openid"));
            request.setAppId("YOUR_QQ_APP_ID");
        }
        request.setOAuthType(platformType);
        
        addDisposable(AccountAPi.getInstance().BindAuth(request)
                .compose(RxSchedulers.Sync_IO_main())
                .subscribeWith(new BaseObserver<BindAuthResponse>() {
                    @Override
                    public void onSuccess(BindAuthResponse data) {
                        if(data.Data != null) {
                            switch (data.Data.OAuthType) {
                                case 0:
                                    break;
                                case 1:
                                    break;
                            }
                        }
                        // Reloading rebuilds the whole list, so the switch states come from the
                        // server's updated bind data.
                        loadThirdPartyBindList();
                    }
                    
                    @Override
                    public void onDataFailure(String msg) {
                        super.onDataFailure(msg);
                        // A rejected bind unchecks the switch the user just toggled.
                        bindSwitch.setChecked(false);
                    }
                    
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clears the dialog shown by onStart and onComplete on both success and
                        // failure.
                        hideLoading();
                    }
                }));
    }
    
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        hideLoading();
        // Restores the switch to the item's stored IsBind state, so a failed auth does not leave
        // it toggled.
        bindSwitch.setChecked(currentOAuthItem.IsBind);

        // Any auth error for these three platforms is reported as the app not being installed;
        // other platforms get no message.
        switch (platform) {
            case WEIXIN:
                ToastUtils.showShort("你还未安装微信");
                break;
            case QQ:
                ToastUtils.showShort("你还未安装QQ");
                break;
            case ALIPAY:
            
                ToastUtils.showShort("你还未安装支付宝");
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        // Cancelling the platform auth reverts the switch the same way as an error.
        bindSwitch.setChecked(currentOAuthItem.IsBind);
        hideLoading();
    }
    
    @Override
    public void onDestroy() {
        // After the superclass teardown, the auth SDK wrapper is released.
        super.onDestroy();
        // 释放阿里云登录资源
        aliLoginUtil.onDestroy();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Dismissed on pause so the loading dialog is not left over when the user returns to the
        // screen.
        hideLoading();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // 检查是否从Intent中获取到注销标志
        Intent intent = getIntent();
        // With the "log_off" extra the screen logs out at once and returns before touching any
        // views; the flag is set first so the next token callback treats the flow as a login.
        if (intent.getBooleanExtra("log_off", false)) {
            // 设置全局标志位
            isLogOffRequested = true;
            logout();
            return;
        }
        // When no user is cached, the two flags keep their previous values.
        UserItem loginDataBean = CacheUtil.INSTANCE.getLoginInfo();
        if (loginDataBean !=null) {
            isPhoneVerified = loginDataBean.VerifiedPhone;
            hasSetPassword = loginDataBean.HadSetPassword;
        }
        
        // The null check covers a resume with no cached user ever found, when isPhoneVerified is
        // still null.
        if(isPhoneVerified!=null && isPhoneVerified){
            // 用户已验证手机号：显示密码行
            mViewBinding.phoneVerifiedView.setVisibility(View.VISIBLE);
            mViewBinding.passwordItem.setVisibility(View.VISIBLE);
            mViewBinding.phoneText.setText(loginDataBean.getMobilePhone());

            // The password row's click target and hint are reassigned on every resume, so a
            // password set elsewhere switches the row from set to change.
            if (hasSetPassword) {
                // 已设置密码：点击进入修改密码页面
                mViewBinding.passwordItem.setOnClickListener(this::openChangePassword);
                mViewBinding.passwordHintText.setText(R.string.eip_press_edit);
            } else {
                // 未设置密码：点击进入设置密码页面
                mViewBinding.passwordItem.setOnClickListener(this::openSetPassword);
                mViewBinding.passwordHintText.setText(R.string.eip_clickSet);
            }
        } else {
            // 用户未验证手机号：隐藏密码行
            mViewBinding.phoneVerifiedView.setVisibility(View.GONE);
            mViewBinding.passwordItem.setVisibility(View.GONE);
            mViewBinding.phoneText.setText(R.string.eip_clickbind);
        }

        // 显示绑定的邮箱
        String email = loginDataBean == null ? null : loginDataBean.getEmail();
        // The email is shown only when it is non-empty and RegexUtils.isEmail accepts it; otherwise the text
        // from the layout stays.
        if (!TextUtils.isEmpty(email) && RegexUtils.isEmail(email)) {
            mViewBinding.emailText.setText(email);
        }
        // Reloaded on every resume so binds made on other screens show up; loadThirdPartyBindList
        // skips the request when offline.
        loadThirdPartyBindList();
    }
    
    /**
     * The title bar, version text and each row's click listener are set once, from initData.
     */
    public final void initClickListeners() {
        // 初始化顶部标题栏
        initTopBar(ResourcesUtils.getString(R.string.eip_setttings));

        // 版本号
        mViewBinding.versionText.setText("1.0.7");

        // 退出登录
        mViewBinding.logoutButton.setOnClickListener(this::showLogoutDialog);

        // 关于
        mViewBinding.aboutItem.setOnClickListener(this::openAboutPage);

        // 隐私权政策
        mViewBinding.privacyPolicyItem.setOnClickListener(this::openPrivacyPolicy);

        // 去评分
        mViewBinding.scoreItem.setOnClickListener(this::openScoreAppDetail);

        // 手机号
        mViewBinding.phoneItem.setOnClickListener(this::onPhoneBindClick);

        // 检查更新
        mViewBinding.checkUpdateItem.setOnClickListener(this::onCheckUpdateClick);

        // 无操作
        mViewBinding.blankItem.setOnClickListener(SettingActivity::onNoOpClick);

        // 安全设置
        mViewBinding.safeSettingItem.setOnClickListener(this::openSafeSetting);
    }
    
    /**
     * Builds fresh views on each call because the token callbacks drop the old ones. The bind link
     * sits centred 290dp from the top in 13sp primary colour, the more-login link centred 80dp
     * above the bottom in 15sp black; both carry RelativeLayout rules for placement on the auth
     * page.
     */
    public final void initTextViews() {
        // 初始化绑定手机号文本
        bindPhoneTextView = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams bindPhoneParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bindPhoneParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        bindPhoneParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        // dp2px turns the 290dp margin into pixels for the current display density, as does the
        // 80dp margin below.
        bindPhoneParams.setMargins(0, QMUIDisplayHelper.dp2px(this, 290), 0, 0);
        bindPhoneTextView.setText("绑定其他手机号");
        bindPhoneTextView.setTextColor(getResources().getColor(R.color.EipcolorPrimary));
        bindPhoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        bindPhoneTextView.setLayoutParams(bindPhoneParams);
        
        // 初始化更多登录文本
        moreLoginTextView = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams moreLoginParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        moreLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        moreLoginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        moreLoginParams.setMargins(0, 0, 0, QMUIDisplayHelper.dp2px(this, 80));
        moreLoginTextView.setText("更多登录");
        moreLoginTextView.setTextColor(getResources().getColor(R.color.black));
        moreLoginTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        moreLoginTextView.setLayoutParams(moreLoginParams);
    }
    
    /**
     * A tap on the more-login link leaves one-click auth for the ordinary login page.
     */
    public final void initMoreLoginViewConfig() {
        moreLoginViewConfig = new AuthRegisterViewConfig.Builder()
                .setView(moreLoginTextView)
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // Closes MainActivity through ActivityUtils.finishActivity, then opens the login page prefilled
                        // with the cached phone number and finishes this screen.
                        ActivityUtils.finishActivity(MainActivity.class);
                        
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        intent.putExtra("userName", CacheUtil.INSTANCE.getLoginInfo().getMobilePhone());
                        startActivity(intent);
                        SettingActivity.this.finish();
                    }
                }).build();
    }
    
    /**
     * Creates the listener, then builds the text views and both view configs, and registers with
     * aliLoginUtil.init last, so everything exists before any token request.
     */
    public void initTokenListener() {
        tokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Both custom views are dropped on every result; the next bind attempt rebuilds
                // them through initTextViews.
                bindPhoneTextView = null;
                moreLoginTextView = null;
                
                // Parsed before posting to the UI thread, where all branching on the result runs.
                final TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 检查是否是注销操作
                        if (isLogOffRequested) {
                            // 重置标志位
                            isLogOffRequested = false;
                            // 设置登录流程已启动标志
                            isLoginFlowActive = true;
                        }
                        
                        // 处理tokenRet
                        if (tokenRet != null) {
                            // A pending log-off has been turned into the login flow just above, so
                            // a token from a log-off always logs in. A null parse result takes no
                            // branch at all.
                            switch (tokenRet.getCode()) {
                                // On the page-success code MainActivity is closed behind the auth
                                // page.
                                case AliLoginSDKUtil.Get_Pager_Success:
                                    ActivityUtils.finishActivity(MainActivity.class);
                                     break;
                                // The token goes to bind or login according to isLoginFlowActive.
                                case AliLoginSDKUtil.Get_Token_Success:
                                    // 获取token成功
                                    if (!isLoginFlowActive) {                                     // 如果是绑定流程，继续执行绑定操作
                                        bindPhoneWithToken(tokenRet.getToken());
                                    } else {
                                        // login
                                        loginWithToken(tokenRet.getToken());
                                    }
                                    break;
                                // The page-failure code takes no action here.
                                case AliLoginSDKUtil.Get_Pager_Fail:
                                    break;
                                // Any other code falls back: the bind flow hides the loading and
                                // opens BindPhoneActivity, the login flow closes MainActivity,
                                // opens the login page and finishes this screen.
                                default:
                                    // Already on the UI thread here, so runOnUiThread runs this
                                    // runnable immediately; the log-off flag was already cleared
                                    // by the outer check.
                                    SettingActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 检查是否是注销操作
                                            if (isLogOffRequested) {
                                                // 重置标志位
                                                isLogOffRequested = false;
                                                // 设置登录流程已启动标志
                                                isLoginFlowActive = true;
                                            }
                                            
                                            if (!isLoginFlowActive) {
                                                // 这是绑定流程，需要隐藏登录加载界面
                                                aliLoginUtil.hideLoginLoading();
                                                Intent intent = new Intent(SettingActivity.this, BindPhoneActivity.class);
                                                
                                                 // 启动绑定页面
                                                startActivity(intent);
                                            } else {
                                                // 这是登录流程
                                                ActivityUtils.finishActivity(MainActivity.class);
                                                
                                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
            }
            
            @Override
            public void onTokenFailed(String s) {

                // As in onTokenSuccess, both custom views are dropped.
                bindPhoneTextView = null;
                moreLoginTextView = null;
                
                SettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 检查是否是注销操作
                        if (isLogOffRequested) {
                            // 重置标志位
                            isLogOffRequested = false;
                            // 设置登录流程已启动标志
                            isLoginFlowActive = true;
                        }
                        
                        // 停止loading
                        aliLoginUtil.hideLoginLoading();
                        // The failure payload is parsed here and its code compared with
                        // AliLoginSDKUtil.Get_User_Cancle, constant first.
                        TokenRet ret = JSON.parseObject(s, TokenRet.class);
                        // 700000 only closes the auth flow: the bind flow quits the auth page, the
                        // login flow calls ActivityUtils.finishAllActivities(). Every other failure code falls back to the
                        // plain bind or login page.
                        if (AliLoginSDKUtil.Get_User_Cancle.equals(ret.getCode())) {
                          if (!isLoginFlowActive) {
                                // 这是绑定流程
                                aliLoginUtil.quitAuthActivity();
                            } else {
                                // 这是登录流程
                                 ActivityUtils.finishAllActivities();
                            }
                        } else {// 获取token失败
                            // The bind flow falls back to manual entry in BindPhoneActivity; the
                            // login flow closes MainActivity, opens the login page and finishes.
                            if (!isLoginFlowActive) {
                                Intent intent = new Intent(SettingActivity.this, BindPhoneActivity.class);
                                startActivity(intent);
                            } else {
                                // 这是登录流程
                                 ActivityUtils.finishActivity(MainActivity.class);
                                
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
            }
        };
        
        // 初始化文本视图
        initTextViews();
        
        // 初始化视图配置
        bindPhoneViewConfig();
        initMoreLoginViewConfig();
        // Registration comes last so the listener and the custom views are ready when the SDK
        // starts.
        aliLoginUtil.init(this, tokenResultListener);
    }
    

    /**
     * Sends the carrier token to PhoneBind to attach that number to the current account.
     */
    public final void bindPhoneWithToken(String token) {
        PhoneBindRequest phoneBindRequest = new PhoneBindRequest();
        phoneBindRequest.NativePhoneToken = token;
        addDisposable(AccountAPi.getInstance().PhoneBind(phoneBindRequest)
                .compose(RxSchedulers.Sync_IO_main())
                .subscribeWith(new BaseObserver<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult data) {
                        // When the bound account has no password yet, the set-password page opens
                        // in guide mode; in either case the auth page is then quit.
                        if (!data.User.HadSetPassword){
                            Intent intent = new Intent(SettingActivity.this, SetPassWordActivity.class);
                            intent.putExtra("isShowGuide", true);
                            intent.putExtra("mIsJoiningEnterprise", false);
                            startActivity(intent);
                         }
                        SettingActivity.this.aliLoginUtil.quitAuthActivity();
                      }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the auth loading on success and failure alike.
                        SettingActivity.this.aliLoginUtil.hideLoginLoading();

                    }
                }));
    }

    public final void loadThirdPartyBindList() {
        // Silently returns when offline, leaving the current list as it is.
        if (!NetworkUtils.isNetworkAvailable(App.instance)) {
            return;
        }
        
        GetAuthsRequest getAuthsRequest = new GetAuthsRequest();
        
        addDisposable(AccountAPi.getInstance().GetAuths(getAuthsRequest)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DialogObserver<GetAuthsResponse>(ReflectionUtils.getActivity()) {
                    @Override
                    public void onSuccess(GetAuthsResponse data) {
                        // A title row always leads the list, followed by one row per OAuthItem.
                        // Example: three items from the server give four rows.
                        List<ThirdPartyBindEntityBase> oAuthItemList = new ArrayList<>();
                        oAuthItemList.add(new ThirdPartyTitleEntity());
                        for (OAuthItem item : data.Data) {
                            oAuthItemList.add(new ThirdPartyOAuthEntity(item));
                        }
                        // Passing this activity as the adapter's listener routes switch taps back
                        // to onThirdPartyBindOAuth.
                        SettingActivity.this.bindListAdapter = new ThirdPartyBindListAdapter(oAuthItemList, SettingActivity.this);
                        SettingActivity.this.mViewBinding.thirdPartyList.setAdapter(SettingActivity.this.bindListAdapter);
                    }
                    
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
    
    @Override
    public void onThirdPartyBindOAuth(BaseViewHolder baseViewHolder, OAuthItem oAuthItem) {
        // Records the item and its switch for the later callbacks, then starts the platform auth:
        // type 0 WeChat and 1 QQ through UMShareAPI with this activity as listener, type 2 Alipay
        // through AliPayImp; other types do nothing.
        currentOAuthItem = oAuthItem;
        bindSwitch = baseViewHolder.getView(R.id.btnSwitch);
        switch (oAuthItem.OAuthType) {
            case 0:
                // 微信授权
                UMShareAPI.get(ReflectionUtils.getActivity()).getPlatformInfo(ReflectionUtils.getActivity(), SHARE_MEDIA.WEIXIN, SettingActivity.this);
                break;
            case 1:
                // QQ授权
                UMShareAPI.get(ReflectionUtils.getActivity()).getPlatformInfo(ReflectionUtils.getActivity(), SHARE_MEDIA.QQ, SettingActivity.this);
                break;
            case 2:
                // The Alipay bind reports through its own observer, not the UMAuthListener
                // callbacks, and reloads the list on success.
                addDisposable(AliPayImp
                        .AliAuthBind(ReflectionUtils.getActivity())
                        .compose(RxSchedulers.Sync_IO_main())
                        .subscribeWith(new DialogObserver<BindAuthResponse>(ReflectionUtils.getActivity()) {
                            @Override
                            public void onSuccess(BindAuthResponse data) {
                                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "click", "设置-绑定支付宝");
                                SettingActivity.this.loadThirdPartyBindList();
                            }

                             @Override
                            public void onDataFailure(String msg) {
                                super.onDataFailure(msg);
                                // A failed Alipay bind unchecks the switch the user toggled.
                                bindSwitch.setChecked(false);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                SettingActivity.this.hideLoading();
                            }
                        }));
                break;
            default:
                break;
        }
    }
    
    /**
     * 隐藏加载对话框
     */
    public void hideLoading() {
        // Does nothing before the first showLoading or when the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    
}
