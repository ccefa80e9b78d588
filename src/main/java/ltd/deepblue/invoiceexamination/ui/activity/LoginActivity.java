/*
 * Runs the login screen. It checks the account and password fields or the phone and SMS-code
 * fields and posts a LoginRequest. It routes WeChat and QQ sign-in through UMShareAPI callbacks
 * into loginWithOAuth, and it starts a one-tap phone auth flow through authSdk whose token goes to
 * loginWithPhoneToken. initData starts the auth flow and the config fetch, styles the status bar,
 * reads the username extra, wires views and text watchers in bindListeners, then clears the stored
 * session. loginMode decides which pair of fields is read and which LoginType is sent, and
 * username is shared between the two account fields. A successful login stores the login type,
 * opens MainWebViewActivity or SettingNewPwdActivity and finishes this activity.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import sms.SmsVerificationHelper;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import ltd.deepblue.base.viewmodel.BaseViewModel;
import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.base.BaseActivity;
import ltd.deepblue.invoiceexamination.app.util.AliLoginSDKUtil;
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers;
import ltd.deepblue.invoiceexamination.app.util.StatusBarUtil;
import ltd.deepblue.invoiceexamination.app.util.TextViewTimeCountUtils;
import ltd.deepblue.invoiceexamination.app.util.Utils;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.data.model.bean.ConfigModel;
import ltd.deepblue.invoiceexamination.data.model.bean.GetConfigRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.GetConfigResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginResult;
import ltd.deepblue.invoiceexamination.data.model.bean.OAuthLoginRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.SmsFm;
import ltd.deepblue.invoiceexamination.data.model.bean.SmsFmBuilder;
import ltd.deepblue.invoiceexamination.data.repository.api.AccountAPi;
import ltd.deepblue.invoiceexamination.data.repository.api.ConfigAPi;
import ltd.deepblue.invoiceexamination.data.repository.api.UserApi;
import ltd.deepblue.invoiceexamination.data.repository.apiimp.AliPayImp;
import ltd.deepblue.invoiceexamination.data.repository.callback.BaseObserver;
import ltd.deepblue.invoiceexamination.data.repository.callback.DialogObserver;
import ltd.deepblue.invoiceexamination.databinding.FragmentLoginBinding;
import ltd.deepblue.invoiceexamination.ui.activity.setting.SettingNewPwdActivity;

import org.json.JSONException;
import org.json.JSONObject;

import privacy.LoadingDialog;

/***
 *用户登录
 */
public class LoginActivity extends BaseActivity<BaseViewModel, FragmentLoginBinding> implements UMAuthListener {

    /**
     * Intent extra key read in initData. When the extra is non-empty, bindListeners copies it into
     * both editAccount and editPhoneNumber, so either mode starts with the account filled in.
     */
    public static final String EXTRA_USER_NAME = "userName";
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    // 0: 账号密码登录, 1: 短信验证码登录
    public int loginMode = 1;
    /**
     * Gate for every login path. submitLogin and the WeChat, QQ and Alipay handlers all show a
     * toast and return while it is false. toggleAgreement flips it, and switchLoginMode sets it
     * back to false and redraws the unchecked box.
     */
    public boolean agreementChecked = false;
    /**
     * Shared by both modes. The editAccount and editPhoneNumber watchers both overwrite it, so the last
     * edited field wins, and switchLoginMode copies it into the other mode's field.
     */
    public String username, password;
    public UserInfo qqUserInfo;
    /**
     * Created lazily by showLoadingDialog and reused after that. dismissLoadingDialog checks for
     * null, so onPause and the SDK callbacks can call it before any dialog exists.
     */
    public LoadingDialog loadingDialog;
    /**
     * Countdown returned by SmsVerificationHelper for btnGetCode. Each sendSmsCode call replaces
     * the reference, and onDestroy cancels it when it is non-null.
     */
    public TextViewTimeCountUtils timeCounter;

    /**
     * One-tap auth helper shared by initAuthSdk, the token listener, quitAuthPage and the success
     * paths of loginWithOAuth and loginWithPhoneToken, which all call quitAuthActivity on it to
     * close its page.
     */
    public final AliLoginSDKUtil authSdk = new AliLoginSDKUtil();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * Starts the one-tap auth flow and the config request before any view work, then styles the
     * status bar, fills username and wires the views.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        initAuthSdk();

        fetchConfig();

        // Colors the bar eipWhite with alpha 0 and then makes it transparent. Light mode switches
        // the status bar icons to dark so they show against the white screen.
        StatusBarUtil.INSTANCE.setColor(this,ContextCompat.getColor(this, R.color.eipWhite), 0);
        StatusBarUtil.INSTANCE.setTransparent(this);

        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // This must run before bindListeners, which copies a non-empty username into editAccount
        // and editPhoneNumber. A missing extra leaves username null, and both fields stay empty.
        username = getIntent().getStringExtra(EXTRA_USER_NAME);
        bindListeners();

        // Runs last, after the auth SDK and the listeners are set up. It wipes the internal cache
        // and the stored current user before any login on this screen.
        clearLocalSession();
    }

    /**
     * 登录校验并登陆
     */
    private void submitLogin(View view) {
        // The keyboard is hidden before any check, so it closes even when the agreement or field
        // validation below returns early.
        KeyboardUtils.hideSoftInput(mViewBinding.btnLogin);
        if (!agreementChecked) {
            ToastUtils.showShort("请同意用户协议");
            return;
        }

        // All four fields are read and trimmed up front even though each mode uses only two, so
        // leading and trailing spaces never reach the request.
        String tel = mViewBinding.editPhoneNumber.getText().toString().trim();
        String userId = mViewBinding.editAccount.getText().toString().trim();
        String pwdOrCode = mViewBinding.editPassword.getText().toString().trim();
        String smsCode = mViewBinding.editVerificationCode.getText().toString().trim();

        // Mode 0 reads editAccount and editPassword, and mode 1 reads editPhoneNumber and
        // editVerificationCode. An account passes if either RegexUtils.isMobileSimple or RegexUtils.isEmail accepts it.
        switch (loginMode){
            case 0:{
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.showShort(R.string.eip_username_null);
                    return;
                } else if (!RegexUtils.isMobileSimple(userId) && !RegexUtils.isEmail(userId)) {
                    ToastUtils.showShort(R.string.eip_right_username);
                    return;
                }
                if (TextUtils.isEmpty(pwdOrCode)) {
                    ToastUtils.showShort(R.string.eip_pwd_null);
                    return;
                } else if (pwdOrCode.length() < 6) {
                    ToastUtils.showShort(R.string.eip_pwd_tips);
                    return;
                } else {
                    // loginWithCredentials reads loginMode again to decide whether this value is
                    // sent as Password or as ValidCode.
                    loginWithCredentials(userId, pwdOrCode);
                }
            }
            break;
            case 1:{
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showShort(R.string.eip_username_null);
                    return;
                } else if (!RegexUtils.isMobileSimple(tel) && !RegexUtils.isEmail(tel)) {
                    ToastUtils.showShort(R.string.eip_right_username);
                    return;
                }
                // Unlike the password branch, the SMS code has no minimum length, so any non-empty
                // trimmed text is sent.
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showShort(R.string.eip_code_null);
                    return;
                }

                loginWithCredentials(tel, smsCode);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Click target of mBtnDev. bindListeners attaches this handler and then sets the button to
     * GONE.
     */
    private void openDevPage(View view) {
        startActivity(new Intent(this, DevActivity.class));
    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     *  获取短信验证码
     * @param view
     */
    private void requestSmsCode(View view){
        // The checks mirror submitLogin mode 1. An empty field gives the "null" toast, a mobile
        // number or an email passes, and anything else gives the format toast.
        String phoneNumber = mViewBinding.editPhoneNumber.getText().toString().trim();
        // Set to 1 when RegexUtils.isMobileSimple accepts the number and 2 when RegexUtils.isEmail does. The -1 value never
        // reaches sendSmsCode, because the else branch returns.
        int codeType = -1;
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort(R.string.eip_username_null);
            return;
        } else if (RegexUtils.isMobileSimple(phoneNumber)) {
            codeType = 1;
        }else if(RegexUtils.isEmail(phoneNumber)) {
            codeType = 2;
        }else
        {
            ToastUtils.showShort(R.string.eip_right_username);
            return;
        }
        // The button is disabled before the send, so taps during the request do nothing.
        // sendSmsCode then passes the same button to SmsVerificationHelper together with the form.
        mViewBinding.btnGetCode.setEnabled(false);
        sendSmsCode(phoneNumber,codeType);
    }

    /**
     * 切换登陆方式
     *
     * @param view
     */
    private void switchLoginMode(View view) {

        // Each call flips between modes 0 and 1. If loginMode holds any other value, neither
        // branch runs, but the agreement reset at the end still happens.
        if (loginMode == 0) {
            loginMode = 1;
            mViewBinding.llCheckCodeLogin.setVisibility(View.VISIBLE);
            mViewBinding.llAccountLogin.setVisibility(View.GONE);
            mViewBinding.tvChangeLoginLayout.setText("账号密码登录");
            mViewBinding.llThirdLoginTipsLine.setVisibility(View.INVISIBLE);
            // When mViewBinding.llThirdLogin.isExpanded() is true the layout is shown again, because
            // password mode sets it to GONE.
            if (mViewBinding.llThirdLogin.isExpanded()) {
                mViewBinding.llThirdLogin.setVisibility(View.VISIBLE);
            }

            // setText fires the editPhoneNumber watcher, which sets btnGetCode and btnLogin and
            // rewrites username from the field. The button states set below come later and replace
            // what the watcher chose.
            mViewBinding.editPhoneNumber.setText(username);
            String code = mViewBinding.editVerificationCode.getText().toString().trim();
            // Example: username "13800000000" with an empty code field disables btnLogin, and two
            // non-empty values enable it. A null username counts as empty.
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(code)) {
                mViewBinding.btnLogin.setEnabled(false);
            } else {
                mViewBinding.btnLogin.setEnabled(true);
            }

            // Moves the cursor to the end of the copied text, so typing continues after it.
            mViewBinding.editPhoneNumber.setSelection(mViewBinding.editPhoneNumber.getText().length());
            // The send-code view is enabled only when username passes RegexUtils.isMobileSimple, matching editPhoneNumber's
            // watcher.
            mViewBinding.btnGetCode.setEnabled(RegexUtils.isMobileSimple(username));
        } else if (loginMode == 1) {
            loginMode = 0;
            mViewBinding.llAccountLogin.setVisibility(View.VISIBLE);
            mViewBinding.llCheckCodeLogin.setVisibility(View.GONE);
            mViewBinding.tvChangeLoginLayout.setText("短信快捷登录");
            mViewBinding.llThirdLoginTipsLine.setVisibility(View.GONE);
            // In password mode both the third-party row and its tip line are hidden. The expanded
            // state of llThirdLogin is kept, and the branch above checks it when switching back.
            mViewBinding.llThirdLogin.setVisibility(View.GONE);

            mViewBinding.editAccount.setText(username);
            mViewBinding.editAccount.setSelection(mViewBinding.editAccount.getText().length());
            // setText fires the editAccount watcher, which also reads username back from the
            // field. Here username is re-read, trimmed.
            username = mViewBinding.editAccount.getText().toString().trim();
            String pwd = mViewBinding.editPassword.getText().toString().trim();
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(pwd)) {
                mViewBinding.btnLogin.setEnabled(false);
            } else {
                mViewBinding.btnLogin.setEnabled(true);
            }
        }
        // Because this runs after either branch, a login attempt right after a switch shows the
        // agreement toast until imageView14 is tapped again.
        agreementChecked = false;
        Drawable drawable = getResources().getDrawable(R.mipmap.checkbox_off);
        mViewBinding.imageView14.setImageDrawable(drawable);
    }

    private void openFindPassword(View view) {//打开找回密码页面
        Intent intent = new Intent(LoginActivity.this, FindPwdActivity.class);
        // Passes the trimmed editAccount text under the key "username" whatever loginMode is, so
        // in SMS mode it holds the last value copied into that field.
        intent.putExtra("username", mViewBinding.editAccount.getText().toString().trim());
        startActivity(intent);
    }

    private void loginWithWechat(View view) {
        if (!agreementChecked) {
            ToastUtils.showShort("请同意用户协议");
            return;
        }

        if (Utils.INSTANCE.isWeixinAvilible(this)) {
            // This activity is passed as the UMAuthListener, so the result comes back through
            // onStart(SHARE_MEDIA), onComplete, onError or onCancel. The call runs only when the
            // WeChat client check passes.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
        } else {
            ToastUtils.showShort("你还未安装微信");
        }
    }

    private void loginWithQq(View view) {
        if (!agreementChecked) {
            ToastUtils.showShort("请同意用户协议");
            return;
        }

        if (Utils.INSTANCE.isQQClientAvailable(this)) {
            // Same flow as WeChat but with SHARE_MEDIA.QQ. onComplete then reaches loginWithOAuth,
            // whose "qq" branch reads openid and unionid from the returned map.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, this);
        } else {
            ToastUtils.showShort("你还未安装QQ");
        }
    }

    private void openUserAgreement(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The URL comes from CacheUtil, which fetchConfig fills from the USER_USE_AGREEMENT_URL
        // key when its request succeeds.
        intent.putExtra("url", CacheUtil.INSTANCE.getUserUsageAgreementUrl());
        startActivity(intent);
    }

    private void openPrivacyPolicy(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", CacheUtil.INSTANCE.getPrivacyPolicyUrl());
        startActivity(intent);
    }

    private void toggleAgreement(View view) {

        // Each tap flips the flag and redraws imageView14: checkbox_on when the flag is now true,
        // checkbox_off when it is false.
        agreementChecked = !agreementChecked;

        Drawable uncheckDrawable = getResources().getDrawable(R.mipmap.checkbox_off);
        Drawable checkedDrawable = agreementChecked ? getResources().getDrawable(R.mipmap.checkbox_on) : uncheckDrawable;
        mViewBinding.imageView14.setImageDrawable(checkedDrawable);
    }


    /**
     * 刷新app信息
     *
     */
    @SuppressLint("CheckResult")
    public final void fetchConfig() {
        // Sends a request with default fields. On success, four cached URLs are updated from the
        // returned key/value list, including the two that the agreement and privacy pages open.
        GetConfigRequest request = new GetConfigRequest();
        ConfigAPi.getInstance()
                .GetConfig(request)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new BaseObserver<GetConfigResponse>() {
                    @Override
                    public void onSuccess(GetConfigResponse response) {
                        if (response != null) {
                            // Keys are matched exactly and are case-sensitive. Unknown keys are
                            // ignored, and if a key repeats, the last Value stays in the cache.
                            for (ConfigModel configModel : response.Data) {
                                if (configModel.Key.equals("PRIVACY_POLICY_URL")) {
                                    CacheUtil.INSTANCE.setPrivacyPolicyUrl(configModel.Value);
                                } else if (configModel.Key.equals("USER_USE_AGREEMENT_URL")) {
                                    CacheUtil.INSTANCE.setUserUsageAgreementUrl(configModel.Value);
                                } else if (configModel.Key.equals("HELP_FEEDBACK_URL")) {
                                    CacheUtil.INSTANCE.setHelpFeedBackUrl(configModel.Value);
                                } else if (configModel.Key.equals("invoiceValidateUrl")) {
                                    CacheUtil.INSTANCE.setInvoiceValidateUrl(configModel.Value);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 发送短信验证码
     * @param phoneNumber
     */
  public final void sendSmsCode(String phoneNumber, int sendType) {
        // Builds the SMS form from the entered account with FlagType 0.
        final SmsFm smsFm = new SmsFmBuilder()
                .Account(phoneNumber)
                .FlagType(0)
                .build();

        // The returned countdown is stored so onDestroy can cancel it. A later call replaces the
        // earlier reference.
        timeCounter = SmsVerificationHelper.INSTANCE.sendCodeWithCountdown(smsFm, mViewBinding.btnGetCode);
    }


    /**
     * Static forwarder to the instance method loginWithOAuth, with the same map keys expected.
     */
    public static void handleOAuthResult(LoginActivity loginActivity, SHARE_MEDIA media, Map<String, String> stringStringMap) {
        loginActivity.loginWithOAuth(media, stringStringMap);
    }

    /**
     * Passed to doOnSubscribe in loginWithCredentials. It receives the Disposable when the login
     * request is subscribed and does nothing with it.
     */
    public static void onSubscribeLogin(Disposable disposable) throws Exception {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this forwarded result to deliver the WeChat and QQ authorization
        // outcome back to this UMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        // Closes the dialog that onStart(SHARE_MEDIA) opened when the user backs out of
        // third-party authorization.
        dismissLoadingDialog();
    }

    @Override
    public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
        // The platform data goes straight to the server login. The map must hold access_token and,
        // depending on the platform, unionid or openid.
        loginWithOAuth(media, data);
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled before teardown so it stops touching btnGetCode after
        // destruction.
        if (timeCounter != null) {
            timeCounter.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        dismissLoadingDialog();
        // Only QQ, WEIXIN and ALIPAY show a toast. For any other platform the dialog is closed and
        // nothing else happens.
        switch (platform) {
            case QQ:
            case WEIXIN:
                ToastUtils.showShort("登录失败");
                break;
            case ALIPAY:
                ToastUtils.showShort("你还未安装支付宝");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is closed whenever the activity pauses, so a dialog from onStart(SHARE_MEDIA)
        // is not left showing. The call does nothing if no dialog is showing.
        dismissLoadingDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 2 is handled. If read-storage access is still denied, it asks again
        // for that single permission under code 3, and a result for code 3 falls to default and
        // ends the chain.
        switch (requestCode) {
            case 2:
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) != 
                    PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        // UMShareAPI calls this when authorization begins. The matching dismiss comes from
        // onCancel, onError, onPause or the loginWithOAuth observer.
        showLoadingDialog();
    }

    /**
     * 清除残留的缓存
     */
    public final void clearLocalSession() {
        // Clears the app's internal cache directory and the cached current user before setting up
        // the share SDK.
        CleanUtils.cleanInternalCache();
        CacheUtil.INSTANCE.removeCurrentUserInfo();

        UMShareConfig config = new UMShareConfig();
        // Tells UMShareAPI to authorize again on each getPlatformInfo call instead of reusing an
        // earlier authorization.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
    }

    /**
     * 绑定组件
     */
    public final void bindListeners() {

        // Set once before any watcher is attached, from whatever editPhoneNumber holds at that
        // moment. The phone watcher keeps it current after that.
        mViewBinding.btnGetCode.setEnabled(RegexUtils.isMobileSimple(mViewBinding.editPhoneNumber.getText().toString().trim()));

        mViewBinding.btnBack.setOnClickListener(this::onBackClick);//返回
        mViewBinding.tvChangeLoginLayout.setOnClickListener(this::switchLoginMode);
        mViewBinding.btnLogin.setOnClickListener(this::submitLogin);//登录
        mViewBinding.tvForgetPsw.setOnClickListener(this::openFindPassword);//找回密码
        // Account watcher: btnLogin is enabled only when both the account and the password have
        // text, and disabled once the account is empty. With account text but no password,
        // btnLogin is left as it was. afterTextChanged keeps username equal to the trimmed
        // account.
        mViewBinding.editAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (mViewBinding.editPassword.getText().length() > 0) {
                        mViewBinding.btnLogin.setEnabled(true);
                    }
                } else {
                    mViewBinding.btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                username = mViewBinding.editAccount.getText().toString().trim();
            }
        });
        mViewBinding.editPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: while "1380" is typed, btnGetCode stays disabled until isMobileSimple
                // accepts the full number. Clearing the field disables both btnLogin and
                // btnGetCode.
                if (s.length() > 0) {
                    if (mViewBinding.editVerificationCode.getText().length() > 0) {
                        mViewBinding.btnLogin.setEnabled(true);
                    }

                    // username follows editPhoneNumber only when RegexUtils.isMobileSimple accepts it.
                    // afterTextChanged then overwrites it regardless.
                    if (!RegexUtils.isMobileSimple(mViewBinding.editPhoneNumber.getText().toString().trim())) {
                        mViewBinding.btnGetCode.setEnabled(false);
                    } else {
                        mViewBinding.btnGetCode.setEnabled(true);
                        username = mViewBinding.editPhoneNumber.getText().toString().trim();
                    }


                } else {
                    mViewBinding.btnLogin.setEnabled(false);
                    mViewBinding.btnGetCode.setEnabled(false);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the send-code check again after every edit, so the final button state
                // depends only on the current trimmed text.
                mViewBinding.btnGetCode.setEnabled(RegexUtils.isMobileSimple(mViewBinding.editPhoneNumber.getText().toString().trim()));
                username = mViewBinding.editPhoneNumber.getText().toString().trim();
            }
        });
        // Mirrors the account watcher with the two fields swapped. It stores nothing.
        mViewBinding.editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (mViewBinding.editAccount.getText().length() > 0) {
                        mViewBinding.btnLogin.setEnabled(true);
                    }
                } else {
                    mViewBinding.btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same enable rule for SMS mode, pairing the code with editPhoneNumber. btnGetCode is not
        // touched here.
        mViewBinding.editVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (mViewBinding.editPhoneNumber.getText().length() > 0) {
                        mViewBinding.btnLogin.setEnabled(true);
                    }
                } else {
                    mViewBinding.btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBinding.btnGetCode.setOnClickListener(this::requestSmsCode);//获取动态验证码
        mViewBinding.btnWechat.setOnClickListener(this::loginWithWechat);//通过微信登录
        mViewBinding.btnQq.setOnClickListener(this::loginWithQq);//通过QQ登录
        // Alipay login goes through AliPayImp instead of UMShareAPI, so it needs its own agreement
        // check. DialogObserver receives this activity, and onFinish also closes loadingDialog.
        mViewBinding.btnAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agreementChecked) {
                    ToastUtils.showShort("请同意用户协议");
                    return;
                }
                AliPayImp.AliAuthLogin(LoginActivity.this)
                        .compose(RxSchedulers.Sync_IO_main())
                        .subscribeWith(new DialogObserver<LoginResult>(LoginActivity.this) {
                            @Override
                            public void onSuccess(LoginResult model) {

                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dismissLoadingDialog();
                            }
                        });
            }
        });

        // The fields are filled after the watchers are attached, so each setText runs its watcher
        // and username is rewritten from the trimmed field text, with the phone field last.
        if (!TextUtils.isEmpty(username)) {
            mViewBinding.editAccount.setText(username);
            mViewBinding.editAccount.setSelection(username.length());

            mViewBinding.editPhoneNumber.setText(username);
            mViewBinding.editPhoneNumber.setSelection(username.length());
            mViewBinding.btnGetCode.setEnabled(RegexUtils.isMobileSimple(mViewBinding.editPhoneNumber.getText().toString().trim()));
        }

        mViewBinding.llThirdLoginTipsLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only expands the layout, never collapses it, and hides imgArrow once
                // it is expanded.
                if (!mViewBinding.llThirdLogin.isExpanded()) {
                    mViewBinding.imgArrow.setVisibility(View.INVISIBLE);
                    mViewBinding.llThirdLogin.toggle();
                }
            }
        });


        mViewBinding.tvUsageProtocol.setOnClickListener(this::openUserAgreement);//用户协议
        mViewBinding.tvPrivacyClause.setOnClickListener(this::openPrivacyPolicy);//隐私政策


        mViewBinding.imageView14.setOnClickListener(this::toggleAgreement);//同意协议
        mViewBinding.mBtnDev.setOnClickListener(this::openDevPage);
        // Hidden right after its handler is attached, so openDevPage can only be reached if
        // something makes mBtnDev visible again.
        mViewBinding.mBtnDev.setVisibility(View.GONE);
    }

    /**
     * Tencent callback that expects a JSONObject holding access_token, expires_in and openid.
     * getString throws JSONException when a key is missing, and the catch shows that message as a
     * toast instead of logging in.
     */
    public IUiListener qqListener = new IUiListener() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onComplete(Object response) {
            Map<String, String> result = new HashMap<>();
            try {
                JSONObject jresult = (JSONObject) response;
                String accessToken = jresult.getString("access_token");
                String expiresIn = jresult.getString("expires_in");
                String openId = jresult.getString("openid");

                if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expiresIn) && !TextUtils.isEmpty(openId)) {

                }

                // Only access_token and openid are put in the map. The map has no unionid entry,
                // so the "qq" branch of loginWithOAuth sets RefAuthId from a lookup that returns
                // null.
                result.put("access_token", accessToken);
                result.put("openid", openId);
                loginWithOAuth(SHARE_MEDIA.QQ, result);
            } catch (JSONException e) {
                ToastUtils.showShort(e.getMessage());
            }
        }

        @Override
        public void onError(UiError error) {
            // Shows the SDK's error text. onCancel and onWarning take no action.
            ToastUtils.showShort(error.errorMessage);
        }

        @Override
        public void onWarning(int action) {
        }
    };

    public final void loginWithOAuth(final SHARE_MEDIA platform, Map<String, String> data) {
        // The dialog opens before the request is built, and the observer's onSuccess and onFinish
        // close it again.
        showLoadingDialog();

        OAuthLoginRequest request = new OAuthLoginRequest();

        request.setOAuthAccessToken(data.get("access_token"));

        int loginType;
        // Chooses the fields by platform name. "wxsession" sends unionid as OAuthId with type 0.
        // "qq" sends openid as OAuthId, unionid as RefAuthId, a fixed AppId and type 1. Any other
        // name sends type 0 and the access token only.
        String name = platform.getName();
        if (name.equals("wxsession")) {
            loginType = 0;
            request.setOAuthId(data.get("unionid"));

        } else if (name.equals("qq")) {
            loginType = 1;
            request.setRefAuthId(data.get("unionid"));
            request.setOAuthId(data.get("openid"));
            request.setAppId("YOUR_QQ_APP_ID");
        } else {
            loginType = 0;
        }
        request.setOAuthType(loginType);

        // The observer is registered through addDisposable, like the credential login, and
        // onSubscribeOAuth is called when the request is subscribed.
        BaseObserver<LoginResult> observer = AccountAPi.getInstance()
                .OAuthLogin(request)
                .compose(RxSchedulers.Sync_IO_main())
                .doOnSubscribe(disposable -> onSubscribeOAuth(disposable))
                .subscribeWith(new BaseObserver<LoginResult>() {

                    @Override
                    public void onSuccess(LoginResult model) {
                        dismissLoadingDialog();
                        // The analytics sign-in records "weixin" for the wxsession platform and
                        // "qq" for every other platform, including the fallback case above.
                        if ("wxsession".equals(platform.getName())) {
                            MobclickAgent.onProfileSignIn("weixin", model.UserId);
                        } else {
                            MobclickAgent.onProfileSignIn("qq", model.UserId);
                        }
                        // Closes the one-tap auth page that initAuthSdk opened before
                        // MainWebViewActivity starts and this activity finishes.
                        authSdk.quitAuthActivity();
                        Intent intent = new Intent(LoginActivity.this, MainWebViewActivity.class);
                        startActivity(intent);
                        finish();
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }
                });
        addDisposable(observer);
    }

    /**
     * Passed to doOnSubscribe in loginWithOAuth. It receives the Disposable when the request is
     * subscribed and does nothing with it.
     */
    public static void onSubscribeOAuth(Disposable disposable) throws Exception {

    }

    public final void loginWithCredentials(String accountOrMobile,String pwdOrSmsCode) {

        LoginRequest request = new LoginRequest();
        request.UserName = accountOrMobile;

        // Mode 0 sends the value as Password with LoginType 0, and mode 1 sends it as ValidCode
        // with LoginType 1. For any other loginMode only UserName is set.
        if(loginMode==0){
            request.Password = pwdOrSmsCode;
            request.LoginType = 0;
        }else if(loginMode==1){
            request.ValidCode = pwdOrSmsCode;
            request.LoginType = 1;
        }

        // Only onSuccess is overridden here, so failures are handled by DialogObserver, which
        // receives this activity.
        addDisposable(UserApi.getInstance()
                .Login(request)
                .compose(RxSchedulers.Sync_IO_main())
                .doOnSubscribe(disposable -> onSubscribeLogin(disposable))
                .subscribeWith(new DialogObserver<LoginResult>(this) {

                    @Override
                    public void onSuccess(LoginResult model) {
                        // Stores the mode used, 0 or 1, as the last login type. The phone-token
                        // path stores 1 as well.
                        CacheUtil.INSTANCE.setLastLoginType(loginMode);
                        // New users who have not set a password go to SettingNewPwdActivity. All
                        // other users go to MainWebViewActivity. Either way this activity finishes.
                        if (model.IsNewUser == 1 && !model.User.HadSetPassword) {
                            Intent intent = new Intent(LoginActivity.this, SettingNewPwdActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(LoginActivity.this, MainWebViewActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                }));
    }

    /**
     * 初始化阿里一键登录
     */
    public void initAuthSdk() {

        // 返回结果回调
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenFailed(String s) {
                moreLoginView = null;
                // The parse and the auth-page calls run inside runOnUiThread, which runs at once
                // on the main thread and otherwise posts to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tokenFinished = true;
                        authSdk.hideLoginLoading();
                        // fastjson turns the SDK's result string into a TokenRet, and only its
                        // code is read on this path.
                        TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                        String code = tokenRet.getCode();
                        // For code "700000", ActivityUtils.finishAllActivities() is called, because tokenFinished was set just
                        // above. Any other failure code closes the one-tap auth page.
                        if (AliLoginSDKUtil.Get_User_Cancle.equals(code)) {
                            if (!tokenFinished) {
                                authSdk.quitAuthActivity();
                            } else {
                                ActivityUtils.finishAllActivities();
                            }

                        } else {
                            authSdk.quitAuthActivity();
                        }
                    }
                });
            }

            @Override
            public void onTokenSuccess(String s) {
                moreLoginView = null;
                // Parsed before posting, unlike the failure path, so the Runnable reads a tokenRet
                // that is already final.
                final TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tokenFinished = true;

                        if (tokenRet != null) {
                            // Only the code string decides the outcome. "600000" logs in with the
                            // returned token, "600001" calls ActivityUtils.finishActivity for MainWebViewActivity,
                            // "600002" does nothing, and any other code closes the auth page. A
                            // null parse result does nothing at all.
                            switch (tokenRet.getCode()) {
                                case AliLoginSDKUtil.Get_Token_Success:
                                    loginWithPhoneToken(tokenRet.getToken());
                                    break;
                                case AliLoginSDKUtil.Get_Pager_Success:
                                    ActivityUtils.finishActivity(MainWebViewActivity.class);
                                    break;
                                case AliLoginSDKUtil.Get_Pager_Fail:
                                    break;
                                default:
                                    // This code already runs on the main thread, so this nested
                                    // runOnUiThread runs at once.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tokenFinished = true;
                                            authSdk.quitAuthActivity();
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
            }
        };

        // moreLoginView must exist before the config builder below passes it to setView.
        createMoreLoginView();

        // Registers the custom text view under root id 0. Its custom interface calls quitAuthPage,
        // which closes the one-tap page through authSdk.
        AuthRegisterViewConfig config = new AuthRegisterViewConfig.Builder().setView(moreLoginView).setRootViewId(0)
                .setCustomInterface(context -> quitAuthPage(context)).build();
        // init receives tokenListener first, then the UI config and the custom view are applied.
        // Only after that is the token requested, and its result arrives in onTokenSuccess or
        // onTokenFailed.
        authSdk.init(this, tokenListener);
        authSdk.setLoginAuthUIConfig();
        authSdk.addAuthRegistViewConfig("MainText", config);
        authSdk.getLoginToken();

    }



    public final void showAuthLoading() {
        showLoadingDialog();
    }

    private void quitAuthPage(Context context) {
        authSdk.quitAuthActivity();
    }

    /**
     * Closes any dialog that is showing first, so repeated calls end with one visible dialog, and
     * the single instance is reused. The show is skipped once the activity is finishing or
     * destroyed, because its window can no longer host a dialog.
     */
    public void showLoadingDialog() {
        dismissLoadingDialog();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.dialog_for_loading);
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Created by createMoreLoginView for the one-tap page. Both token callbacks set it to null.
     */
    public TextView moreLoginView;
    /**
     * Assigned in initAuthSdk and passed to authSdk.init.
     */
    public TokenResultListener tokenListener;
    public int pendingLoginType = -1;
    /**
     * Set to true by every token callback before the returned code is examined.
     */
    public boolean tokenFinished = false;


    public final void createMoreLoginView() {
        // Built with the application context, so the view holds no reference to this activity.
        moreLoginView = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParamsForTV = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        layoutParamsForTV.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParamsForTV.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // Centered at the bottom with an 80dp bottom margin converted to pixels, for example 240px
        // on a screen with density 3.0.
        layoutParamsForTV.setMargins(0, 0, 0, QMUIDisplayHelper.dp2px(this, 80));

        moreLoginView.setText("更多登录");
        moreLoginView.setTextColor(getResources().getColor(R.color.black));
        moreLoginView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.f);
        moreLoginView.setLayoutParams(layoutParamsForTV);
    }

    /**
     * 登陆
     *
     */
    public void loginWithPhoneToken(String token) {
        // Sends the one-tap token as NativePhoneToken with LoginType 1, the same type as SMS
        // login, and sets no user name or code.
        LoginRequest request = new LoginRequest();
        request.NativePhoneToken = token;
        request.LoginType = 1;
        UserApi.getInstance().Login(request)
                .compose(RxSchedulers.Sync_IO_main())
                .doOnSubscribe(disposable -> onSubscribePhoneLogin(disposable))
                .subscribe(new DialogObserver<LoginResult>(this) {

                    @Override
                    public void onDataFailure(String status) {
                        super.onDataFailure(status);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish also hides the auth helper's loading indicator.
                        authSdk.hideLoginLoading();
                    }

                    @Override
                    public void onSuccess(LoginResult model) {
                        // Stores type 1, then finishes any open MainWebViewActivity before
                        // starting a new one. The auth page is closed after this activity
                        // finishes, and analytics records the user id.
                        CacheUtil.INSTANCE.setLastLoginType(1);
                        ActivityUtils.finishActivity(MainWebViewActivity.class);
                        Intent intent = new Intent(LoginActivity.this, MainWebViewActivity.class);
                        startActivity(intent);
                        finish();
                        authSdk.quitAuthActivity();
                        MobclickAgent.onProfileSignIn(model.UserId);
                    }
                });

    }

    /**
     * Passed to doOnSubscribe in loginWithPhoneToken. It receives the Disposable when the request
     * is subscribed and does nothing with it.
     */
    public static void onSubscribePhoneLogin(Disposable disposable) throws Exception {

    }
}
