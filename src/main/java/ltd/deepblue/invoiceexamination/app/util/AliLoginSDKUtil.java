/*
 * Wraps one phone-number authentication helper from the gateway auth SDK. init creates the helper
 * with a token listener and the SDK info, one of three setters styles the authorization page, and
 * getLoginToken opens it. The helper and mContext are shared by every method, and all methods
 * except onDestroy use the helper without a null check, so init must run first. The three UI
 * setters build their config from mContext resources and the privacy URLs held in CacheUtil, then
 * pass it through setAuthUIConfig. quitAuthActivity and onDestroy close the page and release the
 * helper when the caller is done.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;

/**
 *       阿里云登录工具类
 **/
public class AliLoginSDKUtil {
    /**
     * String result codes kept as constants for callers; nothing in this class compares against
     * them.
     */
    public static final String Get_Token_Success = "600000";//获取token成功。
    public static final String Get_Pager_Success = "600001";//唤起授权页成功。
    public static final String Get_Pager_Fail = "600002";//唤起授权页失败。
    public static final String Get_User_Cancle = "700000";//用户取消。

    //实例化SDK执行句柄。
    private PhoneNumberAuthHelper mAliComAuthHelper;
    //上下文对象。
    private Context mContext;

    /**
     * Leaves mContext null until init sets it; the UI setters read colors from mContext, so
     * calling one before init throws.
     */
    public AliLoginSDKUtil(){}

    /**
     * Stores the context early, but init must still run to create the helper, and init overwrites
     * mContext.
     */
    public AliLoginSDKUtil(Context context){
        this.mContext=context;
    }

    /**
     * Single point where all three UI builders hand their config to the helper, so the screens
     * differ only in the builder values passed here.
     */
    private void setAuthUIConfig(AuthUIConfig config){
        mAliComAuthHelper.setAuthUIConfig(config);

    }

    /**
     * Forwards a custom view registration keyed by viewId to the helper; it needs init first.
     */
    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig viewConfig){
        mAliComAuthHelper.addAuthRegistViewConfig(viewId,viewConfig);
    }


    public void getLoginToken() {
        // Requests the token with mContext as host and 3000 as the timeout argument; the outcome
        // arrives on the TokenResultListener given to init, not as a return value.
        mAliComAuthHelper.getLoginToken(mContext, 3000);
    }

    public void hideLoginLoading() {
        mAliComAuthHelper.hideLoginLoading();
    }

    /**
     *    初始化阿里云登录SDK。
     * @param context
     */
    public void init(Context context, TokenResultListener tokenResultListener) {
        // A null context falls back to ActivityUtils.getTopActivity(), so the helper and mContext always get the same
        // context.
        if (context == null) {
            context = ActivityUtils.getTopActivity();
        }
        mContext = context;

        // The listener passed here is the only one this class registers, so it is where
        // getLoginToken results show up.
        mAliComAuthHelper = PhoneNumberAuthHelper.getInstance(context, tokenResultListener);
        // The SDK info is set on the helper before any token request can be made through this
        // class.
        mAliComAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        // Logging is turned on unconditionally, in every build.
        mAliComAuthHelper.setLoggerEnable(true);
    }

    public void onDestroy() {
        // The only method that checks for a missing helper, so it can be called even if init never
        // ran.
        if (mAliComAuthHelper != null) {
            mAliComAuthHelper.onDestroy();
        }
    }

    public void quitAuthActivity() {
        // Clears the loading indicator before closing the page, so nothing from the login attempt
        // stays on screen.
        mAliComAuthHelper.hideLoginLoading();
        mAliComAuthHelper.quitLoginPage();
    }

    /**
     * 设置注册界面UI
     */
    public void setRegisterEmailAuthUIConfig() {

        // Registration layout: the back button shows with the btn_back_bg drawable, the privacy
        // box starts ticked, and number, slogan and button each sit 10 lower than the login layout
        // (150/190/230 against 140/180/220).
        AuthUIConfig authUIConfig = new AuthUIConfig.Builder()
                .setSwitchAccHidden(true)
                .setLogoHidden(true)//设置LOGO图标是否隐藏

                .setNavReturnHidden(false)// 设置导航栏返回按钮是否隐藏
                .setNavColor(mContext.getResources().getColor(R.color.eipWhite))// 设置导航栏颜色
                .setNavText("")//设置导航栏标题
                .setNavReturnImgPath("@drawable/btn_back_bg")//设置导航栏返回图标


                .setNumberColor(mContext.getResources().getColor(R.color.black))// 设置手机号码文字颜色
                .setNumberSize(30)//设置手机号码文字大小
                .setNumFieldOffsetY(150)// 设置手机号码相对于屏幕顶部Y偏移量
                .setSloganOffsetY(190)// 设置slogan相对于屏幕顶部Y偏移量
                .setSloganTextColor(mContext.getResources().getColor(R.color.eip_edit_gray))//设置slogan文字颜色
                .setSloganTextSize(12)//设置slogan文字大小


                .setLogBtnText("本机号码一键注册")// 设置登录按钮文字
                .setLogBtnTextColor(mContext.getResources().getColor(R.color.eipWhite))// 设置登录按钮文字颜色
                .setLogoHeight(44)//设置logo高度
                .setLogBtnMarginLeftAndRight(30)// 设置登录按钮左右间距
                .setLogBtnTextSize(18)// 设置登录按钮文字大小
                .setLogBtnOffsetY(230)// 设置按钮相对于屏幕顶部Y偏移量


                .setStatusBarColor(mContext.getResources().getColor(R.color.eipWhite))// 设置状态栏底色颜色
                .setLightColor(true)// 状态栏使用亮色模式


                .setAppPrivacyColor(mContext.getResources().getColor(R.color.eip_edit_gray),mContext.getResources().getColor(R.color.black))//设置应用协议栏文字的颜色
                .setAppPrivacyOne("\"用户协议\"", CacheUtil.INSTANCE.getUserUsageAgreementUrl())//设置应用协议1名字及跳转链接
                .setAppPrivacyTwo("\"隐私政策\"",CacheUtil.INSTANCE.getPrivacyPolicyUrl())//设置应用协议2名字及跳转链接
                .setPrivacyMargin(80)//设置应用协议栏相对于屏幕左右边距
                .setPrivacyOffsetY_B(23)// 设置协议栏相对于屏幕底部Y偏移量
                .setPrivacyBefore("同意")//设置隐私协议栏前面的文字
                .setPrivacyState(true)//设置是否默认勾选隐私栏
                .setCheckboxHidden(false)// 设置是否隐藏协议勾选框

                .create();
        setAuthUIConfig(authUIConfig);//把定制化好的配置应用到阿里SDK的授权页面
    }

    /**
     * 设置登录界面UI
     */
    public void setLoginAuthUIConfig() {

        // Login layout: no back button, and the privacy box starts unticked, so agreement needs an
        // explicit tick here, unlike the register and bind screens.
        AuthUIConfig authUIConfig = new AuthUIConfig.Builder()
                 .setSwitchAccHidden(true)
                 .setLogoHidden(true)//设置LOGO图标是否隐藏

                 .setNavReturnHidden(true)// 设置导航栏返回按钮是否隐藏
                 .setNavColor(mContext.getResources().getColor(R.color.eipWhite))// 设置导航栏颜色
                 .setNavText("")//设置导航栏标题


                 .setNumberColor(mContext.getResources().getColor(R.color.black))// 设置手机号码文字颜色
                 .setNumberSize(30)//设置手机号码文字大小
                 .setNumFieldOffsetY(140)// 设置手机号码相对于屏幕顶部Y偏移量
                 .setSloganOffsetY(180)// 设置slogan相对于屏幕顶部Y偏移量
                 .setSloganTextColor(mContext.getResources().getColor(R.color.eip_edit_gray))//设置slogan文字颜色
                 .setSloganTextSize(12)//设置slogan文字大小


                 .setLogBtnText("本机号码一键登录")// 设置登录按钮文字
                 .setLogBtnTextColor(mContext.getResources().getColor(R.color.eipWhite))// 设置登录按钮文字颜色
                 .setLogoHeight(44)//设置logo高度
                 .setLogBtnMarginLeftAndRight(30)// 设置登录按钮左右间距
                 .setLogBtnTextSize(18)// 设置登录按钮文字大小
                 .setLogBtnOffsetY(220)// 设置按钮相对于屏幕顶部Y偏移量


                 .setStatusBarColor(mContext.getResources().getColor(R.color.eipWhite))// 设置状态栏底色颜色
                 .setLightColor(true)// 状态栏使用亮色模式


                 .setAppPrivacyColor(mContext.getResources().getColor(R.color.eip_edit_gray),mContext.getResources().getColor(R.color.black))//设置应用协议栏文字的颜色
                 .setAppPrivacyOne("\"用户协议\"",CacheUtil.INSTANCE.getUserUsageAgreementUrl())//设置应用协议1名字及跳转链接
                 .setAppPrivacyTwo("\"隐私政策\"",CacheUtil.INSTANCE.getPrivacyPolicyUrl())//设置应用协议2名字及跳转链接
                 .setPrivacyMargin(80)//设置应用协议栏相对于屏幕左右边距
                 .setPrivacyOffsetY_B(23)// 设置协议栏相对于屏幕底部Y偏移量
                 .setPrivacyBefore("同意")//设置隐私协议栏前面的文字
                 .setPrivacyState(false)//设置是否默认勾选隐私栏
                 .setCheckboxHidden(false)// 设置是否隐藏协议勾选框

                 .create();
        setAuthUIConfig(authUIConfig);//把定制化好的配置应用到阿里SDK的授权页面
    }


    /**
     * 设置绑定用户手机号界面UI
     */
    public void setBindPhoneAuthUIConfig() {

        // Bind-phone layout: same offsets as login, but the nav and status bars use
        // EipcolorPrimary with a title, the back button shows, privacy starts ticked, and
        // setLightColor is not called, unlike the other two screens.
        AuthUIConfig authUIConfig = new AuthUIConfig.Builder()
                .setSwitchAccHidden(true)
                .setLogoHidden(true)//设置LOGO图标是否隐藏

                .setNavReturnHidden(false)// 设置导航栏返回按钮是否隐藏
                .setNavColor(mContext.getResources().getColor(R.color.EipcolorPrimary))// 设置导航栏颜色
                .setNavText("绑定手机号")//设置导航栏标题

                .setNumberColor(mContext.getResources().getColor(R.color.black))// 设置手机号码文字颜色
                .setNumberSize(30)//设置手机号码文字大小
                .setNumFieldOffsetY(140)// 设置手机号码相对于屏幕顶部Y偏移量
                .setSloganOffsetY(180)// 设置slogan相对于屏幕顶部Y偏移量
                .setSloganTextColor(mContext.getResources().getColor(R.color.eip_edit_gray))//设置slogan文字颜色
                .setSloganTextSize(12)//设置slogan文字大小


                .setLogBtnText("确认绑定")// 设置登录按钮文字
                .setLogBtnTextColor(mContext.getResources().getColor(R.color.eipWhite))// 设置登录按钮文字颜色
                .setLogoHeight(44)//设置logo高度
                .setLogBtnMarginLeftAndRight(30)// 设置登录按钮左右间距
                .setLogBtnTextSize(18)// 设置登录按钮文字大小
                .setLogBtnOffsetY(220)// 设置按钮相对于屏幕顶部Y偏移量


                .setStatusBarColor(mContext.getResources().getColor(R.color.EipcolorPrimary))// 设置状态栏底色颜色


                .setAppPrivacyColor(mContext.getResources().getColor(R.color.eip_edit_gray),mContext.getResources().getColor(R.color.black))//设置应用协议栏文字的颜色
                .setAppPrivacyOne("\"用户协议\"",CacheUtil.INSTANCE.getUserUsageAgreementUrl())//设置应用协议1名字及跳转链接
                .setAppPrivacyTwo("\"隐私政策\"",CacheUtil.INSTANCE.getPrivacyPolicyUrl())//设置应用协议2名字及跳转链接
                .setPrivacyMargin(80)//设置应用协议栏相对于屏幕左右边距
                .setPrivacyOffsetY_B(23)// 设置协议栏相对于屏幕底部Y偏移量
                .setPrivacyBefore("同意")//设置隐私协议栏前面的文字
                .setPrivacyState(true)//设置是否默认勾选隐私栏
                .setCheckboxHidden(false)// 设置是否隐藏协议勾选框

                .create();
        setAuthUIConfig(authUIConfig);//把定制化好的配置应用到阿里SDK的授权页面
    }

}
