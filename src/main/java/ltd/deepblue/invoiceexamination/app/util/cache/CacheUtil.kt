/*
 * Keeps app settings and login state in two MMKV stores, which are opened by ID on every call:
 * "SystemConfig" for URLs, flags, the last login type and cached category config, and "UserConfig"
 * for the token, refresh token, user id and user object. Objects are stored as Gson JSON strings
 * and read back as null when nothing is stored. The token and user id are also mirrored in private
 * fields. Setters write both the field and storage, getters reload from storage only while the
 * field is empty, and the clear methods wipe both.
 */
package ltd.deepblue.invoiceexamination.app.util.cache

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import ltd.deepblue.invoiceexamination.app.util.GsonUtils
import ltd.deepblue.invoiceexamination.data.model.bean.GetCategoryMatchConfigResponse
import ltd.deepblue.invoiceexamination.data.model.bean.UserInfoModel
import ltd.deepblue.invoiceexamination.data.repository.dao.UserDao

/**
 * 缓存数据控制工具
 */
object CacheUtil {
    /**
     * In-memory copies of the values under "Token", "RefreshToken" and "UserId" in the
     * "UserConfig" store; an empty or null field means the value is not cached yet.
     */
    private var mToken: String? = null
    private var mRefreshToken: String? = null
    private var mUserID: String? = null
    private var mInvoiceBaseUrl: String? = null
    private var mUIImageBaseUrl: String? = null
    private var mInvoiceTitleBaseUrl: String? = null
    private var mClientAppCode: String? = null
    private var misOriginateFamilyInvoiceFolder: Boolean = false
    private var mUserInfo: UserInfoModel? = null
    private var mEIPBaseUrl: String? = null
    private var mEmailServerId: String? = null
    private var mPrintSheetEmail: String? = null
    private var mElectronicIinvoiceDescription: String? = null

    private var misGetCrawlInvoicesDataFailure: Boolean = false

    //设置/获取缓存的帮助中心界面缓存地址
    fun setHelpFeedBackUrl(url: String?) {
        // Each setter/getter pair must use the same store ID and key string, or the getter falls
        // back to its default.
        var mmkv = MMKV.mmkvWithID("SystemConfig")
        mmkv.encode("HELP_FEEDBACK_URL", url)
    }

    fun getHelpFeedBackUrl(): String? {
        var mmkv = MMKV.mmkvWithID("SystemConfig")
        return mmkv.getString("HELP_FEEDBACK_URL", "")
    }

    //设置/获取用户使用协议界面链接
    fun setUserUsageAgreementUrl(url: String?) {
        var mmkv = MMKV.mmkvWithID("SystemConfig")
        mmkv.encode("USER_USE_AGREEMENT_URL", url)
    }

    fun getUserUsageAgreementUrl(): String? {
        var mmkv = MMKV.mmkvWithID("SystemConfig")
        return mmkv.getString("USER_USE_AGREEMENT_URL", "")
    }

    //设置/获取隐私政策声明
    fun setPrivacyPolicyStatement(statement: Boolean) {
        var mmkv = MMKV.mmkvWithID("SystemConfig")
        mmkv.encode("PRIVACY_POLICY_STATEMENT", statement)
    }

    /**
     * Returns true when nothing has been stored yet, so the statement counts as pending until the
     * user sets it to false.
     */
    fun getPrivacyPolicyStatement(): Boolean? {
        var mmkv: MMKV? = MMKV.mmkvWithID("SystemConfig")
        return mmkv?.getBoolean("PRIVACY_POLICY_STATEMENT", true)
    }

    //设置/获取隐私政策链接
    fun setPrivacyPolicyUrl(url: String?) {
        var mmkv = MMKV.mmkvWithID("SystemConfig")
        mmkv.encode("PRIVACY_POLICY_URL", url)
    }

    fun getPrivacyPolicyUrl(): String? {
        var mmkv: MMKV? = MMKV.mmkvWithID("SystemConfig")
        return mmkv?.getString("PRIVACY_POLICY_URL", "")
    }

    //设置/获取发票验证页面地址
    fun setInvoiceValidateUrl(url: String?) {
        var mmkv = MMKV.mmkvWithID("SystemConfig")
        mmkv.encode("invoiceValidateUrl", url)
    }

    fun getInvoiceValidateUrl(): String? {
        var mmkv: MMKV? = MMKV.mmkvWithID("SystemConfig")
        return mmkv?.getString("invoiceValidateUrl", "")
    }

    //设置/获取上次登录帐号的登录类型
    fun setLastLoginType(loginType: Int) {
        var mmkv = MMKV.mmkvWithID("SystemConfig")
        mmkv.encode("LoginType", loginType)
    }

    fun getLastLoginType(): Int {
        var mmkv = MMKV.mmkvWithID("SystemConfig")
        // Defaults to 1 when no login type was saved.
        return mmkv.getInt("LoginType", 1)
    }

    //设置/获取分类匹配配置缓存
    fun setCategoryMatchConfigResponse(response: GetCategoryMatchConfigResponse?) {
        // A null response leaves any previously cached JSON in place rather than erasing it.
        if (response != null) {
            val gson = GsonUtils.getInstance()
            val strJson = gson.toJson(response)
            var mmkv = MMKV.mmkvWithID("SystemConfig")
            mmkv.encode("GetCategoryMatchConfigResponse", strJson)
        }
    }

    fun getCategoryMatchConfigResponse(): GetCategoryMatchConfigResponse? {
        var mmkv: MMKV? = MMKV.mmkvWithID("SystemConfig")
        val strJson = mmkv?.decodeString("GetCategoryMatchConfigResponse")
        // TextUtils.isEmpty treats both a missing key (null) and an empty string as nothing
        // cached.
        return if (!TextUtils.isEmpty(strJson)) {
            GsonUtils.getInstance().fromJson(strJson, GetCategoryMatchConfigResponse::class.java)
        } else null
    }


    //设置/判断是否第一次启动APP
    fun setFirst(isFirst: Boolean): Boolean {
        var mmkv = MMKV.mmkvWithID("SystemConfig")
        // Returns MMKV's success flag for the write; isFirst stays true until false has been
        // stored.
        return mmkv.encode("first", isFirst)
    }

    fun isFirst(): Boolean {
        var mmkv = MMKV.mmkvWithID("SystemConfig")
        return mmkv.decodeBool("first", true)
    }

    //设置/获取接口地址
    fun setBaseUrl(url: String?) {
        var mmkv = MMKV.mmkvWithID("SystemConfig")
        mmkv.encode("baseUrl", url)
    }

    fun getBaseUrl(): String? {
        var mmkv: MMKV? = MMKV.mmkvWithID("SystemConfig")
        // Falls back to a built-in default address when no base URL has been saved.
        return mmkv?.getString("baseUrl", "https://service.example/api/")
    }

    //清除Token
    fun clearToken() {
        // Both memory and storage are cleared, storage first: a getToken on another thread (a
        // sync) between the two would otherwise reload the old token from MMKV.
        var mmkv = MMKV.mmkvWithID("UserConfig")
        mmkv.removeValueForKey("Token")
        mmkv.removeValueForKey("RefreshToken")
        mToken = null
        mRefreshToken = null
    }

    //清除userId
    fun clearUserId() {
        var mmkv = MMKV.mmkvWithID("UserConfig")
        mmkv.removeValueForKey("UserId")
        mUserID = null
    }

    //删除用户所有信息
    fun removeCurrentUserInfo() {
        // Removes only the token pair and the user id; the stored user object under "UserInfo" is
        // left as it is.
        clearToken()
        clearUserId()
    }

    //设置/获取当前额token和refreshToken
    fun setToken(token: String) {
        mToken = token
        var mmkv = MMKV.mmkvWithID("UserConfig")
        mmkv.encode("Token", token)
    }

    fun setRefreshToken(refreshToken: String?) {
        mRefreshToken = refreshToken
        var mmkv = MMKV.mmkvWithID("UserConfig")
        mmkv.encode("RefreshToken", refreshToken)
    }

    /**
     * Reads storage on every call instead of the mRefreshToken field, so it reflects whatever is
     * in MMKV.
     */
    fun getRefreshToken(): String? {
        var mmkv = MMKV.mmkvWithID("UserConfig")
        return mmkv.decodeString("RefreshToken")
    }

    fun setTokenAndRefreshToken(token: String, refreshToken: String?) {
        setToken(token)
        // A null refresh token keeps the previously stored one instead of overwriting it.
        if (refreshToken != null) {
            setRefreshToken(refreshToken)
        }
    }

    fun getToken(): String? {
        // Storage is read only while the cached field is empty, so after setToken or an earlier
        // load, later calls return the field without touching MMKV.
        if (TextUtils.isEmpty(mToken)) {
            var mmkv = MMKV.mmkvWithID("UserConfig")
            mToken = mmkv.decodeString("Token")
        }
        return mToken
    }

    fun isLogin(): Boolean {
        // Delegates to getToken's lazy load; a user counts as logged in only when a non-empty
        // token is found in memory or storage.
        if (TextUtils.isEmpty(mToken)) {
            mToken = getToken()
        }
        return !TextUtils.isEmpty(mToken)
    }

    //设置/获取当前用户的id
    fun setUserId(userId: String) {
        mUserID = userId
        var mmkv = MMKV.mmkvWithID("UserConfig")
        mmkv.encode("UserId", userId)
    }

    fun getUserId(): String? {
        if (TextUtils.isEmpty(mUserID)) {
            var mmkv = MMKV.mmkvWithID("UserConfig")
            mUserID = mmkv.decodeString("UserId")
        }
        return mUserID
    }

    fun getClientAppCode(): String? {
        // Lazily fills in a fixed app code; no setter is shown, so the result is always that
        // constant.
        if (TextUtils.isEmpty(mClientAppCode)) {
            mClientAppCode = "invoiceValidate"
        }
        return mClientAppCode
    }

    //设置/获取当前用户的用户对象
    fun setLoginInfo(model: UserInfoModel?) {
        // As with the category config, a null model leaves the stored JSON unchanged.
        if (model != null) {
            val gson = GsonUtils.getInstance()
            var strJson = gson.toJson(model)
            var mmkv = MMKV.mmkvWithID("UserConfig")
            mmkv.encode("UserInfo", strJson)
        }
    }

    fun getCacheLoginInfo(): UserInfoModel? {
        var mmkv: MMKV? = MMKV.mmkvWithID("UserConfig")
        val strJson = mmkv?.decodeString("UserInfo")
        return if (!TextUtils.isEmpty(strJson)) {
            GsonUtils.getInstance().fromJson(strJson, UserInfoModel::class.java)
        } else null
    }

    fun getLoginInfo(): UserInfoModel? {
        // Prefers the record from UserDao and falls back to the JSON stored under "UserInfo",
        // which is the same lookup getCacheLoginInfo does.
        val user: UserInfoModel? = UserDao.queryUser()
        if (user != null) {
            return user
        } else {
            var mmkv: MMKV? = MMKV.mmkvWithID("UserConfig")
            val strJson = mmkv?.decodeString("UserInfo")
            return if (!TextUtils.isEmpty(strJson)) {
                GsonUtils.getInstance().fromJson(strJson, UserInfoModel::class.java)
            } else null
        }
    }
}
