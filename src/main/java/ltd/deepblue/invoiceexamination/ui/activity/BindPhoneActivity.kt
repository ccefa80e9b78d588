/*
 * Lets the user either bind a mobile phone number or view the current one and change it, each
 * confirmed by an SMS code. initData reads two intent flags. One picks which of two layouts starts
 * visible and the other whether the enterprise hint views show. isShowPhoneNumber is read again
 * later to pick the SMS type and whether confirming calls changePhone or bindPhone. Both requests
 * go through AccountAPi with RxSchedulers.Sync_IO_main() and are registered with addDisposable; on
 * success each calls SyncDataUtils.WorkThreadLoopPost(). Binding then finishes the activity, while
 * changing returns to the number view.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.umeng.analytics.MobclickAgent
import sms.SmsVerificationHelper
import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers
import ltd.deepblue.invoiceexamination.app.util.TextViewTimeCountUtils
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil
import ltd.deepblue.invoiceexamination.app.util.db.SyncDataUtils
import ltd.deepblue.invoiceexamination.data.model.bean.ChangePhoneRequest
import ltd.deepblue.invoiceexamination.data.model.bean.ChangePhoneResponse
import ltd.deepblue.invoiceexamination.data.model.bean.LoginResult
import ltd.deepblue.invoiceexamination.data.model.bean.PhoneBindRequest
import ltd.deepblue.invoiceexamination.data.model.bean.SmsFmBuilder
import ltd.deepblue.invoiceexamination.data.repository.api.AccountAPi
import ltd.deepblue.invoiceexamination.data.repository.callback.DialogObserver
import ltd.deepblue.invoiceexamination.databinding.ActivityBindPhoneBinding

class BindPhoneActivity: BaseActivity<BaseViewModel, ActivityBindPhoneBinding>(){

    /**
     * Countdown returned by SmsVerificationHelper for the get-code button; null until a code is
     * first requested, reassigned on each request, and cancelled in onDestroy.
     */
    private var timeCounter:TextViewTimeCountUtils? = null

    /**
     * Read from the intent in initData; only decides whether checkCodeLoginLayout and tipsText are
     * visible.
     */
    var isJoiningEnterprise = false

    /**
     * True when the activity opens on the current-number view. It also picks SMS type 7 instead of
     * 5, routes the confirm button to changePhone instead of bindPhone, and makes back close the
     * form rather than the activity.
     */
    var isShowPhoneNumber = false

    override fun initData(savedInstanceState: Bundle?){
        initStatusBar()
        initTopBar(title.toString())

        //根据传入参数决定显示手机号码页面还是手机号绑定页面。
        // A missing extra defaults to false, which opens the bind layout.
        isShowPhoneNumber = intent.getBooleanExtra(EXTRA_IS_SHOW_PHONE_NUMBER, false)
        isJoiningEnterprise = intent.getBooleanExtra(EXTRA_IS_JOINING_ENTERPRISE, false)

        // Change mode: show the number from the cached login info; if none is cached the text is
        // set to null and the field shows empty.
        if (isShowPhoneNumber) {
            mViewBinding.showPhoneLayout.visibility = View.VISIBLE
            mViewBinding.bindPhoneLayout.visibility = View.GONE

            var login = CacheUtil.getLoginInfo()
            mViewBinding.phoneNumberText.text = login?.MobilePhone
            KeyboardUtils.hideSoftInput(mViewBinding.phoneNumberText)
        } else {
            mViewBinding.showPhoneLayout.visibility = View.GONE
            mViewBinding.bindPhoneLayout.visibility = View.VISIBLE

            // Bind mode: focus the phone field, put the cursor after any existing text and ask for
            // the keyboard; changePhoneButton repeats these same steps when opening the form.
            mViewBinding.phoneEditText.isFocusable = true
            mViewBinding.phoneEditText.isFocusableInTouchMode = true
            mViewBinding.phoneEditText.requestFocus()

            mViewBinding.phoneEditText.setSelection(mViewBinding.phoneEditText.text.length)
            showKeyboard(mViewBinding.phoneEditText)
        }

        // INVISIBLE rather than GONE keeps the hidden views' space in the layout, so the rest of
        // the screen stays in place in both modes.
        if(isJoiningEnterprise){
            mViewBinding.checkCodeLoginLayout.visibility = View.VISIBLE
            mViewBinding.tipsText.visibility = View.VISIBLE
        }else{
            mViewBinding.checkCodeLoginLayout.visibility = View.INVISIBLE
            mViewBinding.tipsText.visibility = View.INVISIBLE
        }

        //region topBar
        topBar?.addLeftBackImageButton()?.setOnClickListener { v ->
            if(isShowPhoneNumber && mViewBinding.bindPhoneLayout.visibility == View.VISIBLE){
                // Only in change mode with the form open does back return to the number view; in
                // bind mode, or from the number view, it finishes. onKeyDown applies the same rule
                // to the hardware back key.
                KeyboardUtils.hideSoftInput(mViewBinding.okButton)
                mViewBinding.showPhoneLayout.visibility = View.VISIBLE
                mViewBinding.bindPhoneLayout.visibility = View.GONE
            }else {
                finish()
            }
        }//endregion

        // Both fields get a watcher from createTextWatcher, so the button states are recomputed
        // after an edit to either field.
        mViewBinding.phoneEditText.addTextChangedListener(createTextWatcher())
        mViewBinding.phoneEditText.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                showKeyboard(v)
            }
        }

        //短信验证码：
        mViewBinding.codeEditText.addTextChangedListener(createTextWatcher())

        //获取验证码：
        mViewBinding.getCodeButton.setOnClickListener {
            val mobileNumber = mViewBinding.phoneEditText.text.toString()
            // Only length and first character are checked: "12345678901" passes, while
            // "2345678901" fails on length.
            if (mobileNumber.length != 11 || !mobileNumber.startsWith("1")) {
                ToastUtils.showShort(getString(R.string.eip_toast_mobile_phone_format_is_incorrect))
                return@setOnClickListener
            }

            // The number is passed unchanged as FlagType in the SMS request: 7 in change mode, 5
            // in bind mode.
            val smsType = if(isShowPhoneNumber) 7 else 5 //短信类型

            val sms = SmsFmBuilder()
                    .Account(mobileNumber)
                    .FlagType(smsType)
                    .build()

            //开启验证码等待时间
            timeCounter = SmsVerificationHelper.sendCodeWithCountdown(sms, mViewBinding.getCodeButton)
        }

        //改绑手机：
        mViewBinding.changePhoneButton.setOnClickListener {
            // Switches from the number view to the form, with the same focus and keyboard steps as
            // bind mode in initData.
            mViewBinding.showPhoneLayout.visibility = View.GONE
            mViewBinding.bindPhoneLayout.visibility = View.VISIBLE

            mViewBinding.phoneEditText.isFocusable = true
            mViewBinding.phoneEditText.isFocusableInTouchMode = true
            mViewBinding.phoneEditText.requestFocus()

            mViewBinding.phoneEditText.setSelection(mViewBinding.phoneEditText.text.length)
            showKeyboard(mViewBinding.phoneEditText)
        }

        //绑定按钮：
        mViewBinding.okButton.setOnClickListener {
            val userName = mViewBinding.phoneEditText.text.toString()
            val code = mViewBinding.codeEditText.text.toString()

            // The code is checked before the phone, so when both are wrong only the code toast
            // shows; codes of 6 or more characters pass, e.g. "12345" is rejected.
            if (code.length < 6) {
                ToastUtils.showShort(R.string.eip_code_error)
                return@setOnClickListener
            }

            if (userName.length != 11 || !userName.startsWith("1")) {
                ToastUtils.showShort(getString(R.string.eip_toast_mobile_phone_format_is_incorrect))
                return@setOnClickListener
            }

            // The analytics event is logged as soon as the request is started, whatever its
            // result.
            if(isShowPhoneNumber){
                changePhone(userName, code)

                MobclickAgent.onEvent(this@BindPhoneActivity, "click", "绑定手机号-更换手机号")
            }else {
                bindPhone(userName, code)
                MobclickAgent.onEvent(this@BindPhoneActivity, "click", "绑定手机号-绑定手机号")
            }
        }

        //获取验证码按钮的激活与否：
        mViewBinding.getCodeButton.isEnabled = mViewBinding.phoneEditText.text.isNotEmpty() && mViewBinding.phoneEditText.text.length == 11
    }

    /**
     * Returning true consumes the back press so the activity stays open; every other key, and back
     * in the other cases, falls through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK && isShowPhoneNumber && mViewBinding.bindPhoneLayout.visibility == View.VISIBLE){
            KeyboardUtils.hideSoftInput(mViewBinding.okButton)
            mViewBinding.showPhoneLayout.visibility = View.VISIBLE
            mViewBinding.bindPhoneLayout.visibility = View.GONE
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Sends the number and code as a PhoneBindRequest; the activity closes only once the server
     * call succeeds.
     */
    private fun bindPhone(mobileNumber:String, code:String){

        //绑定新手机：
        val request = PhoneBindRequest()
        request.MobilePhone = mobileNumber
        request.CaptchaCode = code

        // Local observer class; its onSuccess ignores the LoginResult body.
        class PhoneBindObserver : DialogObserver<LoginResult>(this@BindPhoneActivity) {
            override fun onSuccess(response: LoginResult?){
                SyncDataUtils.WorkThreadLoopPost()

                this@BindPhoneActivity.finish()
            }
        }

        this@BindPhoneActivity.addDisposable(AccountAPi
                .getInstance()
                .PhoneBind(request)
                .compose(RxSchedulers.Sync_IO_main())
                .subscribeWith(PhoneBindObserver()))
    }

    //修改电话号码：
    private fun changePhone(mobileNumber:String, smsCode:String){

        // Sends the new number and code as a ChangePhoneRequest; on success the number view shows
        // the number that was sent, not a value read from the response.
        val request = ChangePhoneRequest()
        request.MobilePhone = mobileNumber
        request.CaptchaCode = smsCode

        addDisposable(AccountAPi
                .getInstance()
                .ChangePhone(request)
                .compose(RxSchedulers.Sync_IO_main())
                .subscribeWith(object : DialogObserver<ChangePhoneResponse>(this@BindPhoneActivity) {
                    override fun onSuccess(response: ChangePhoneResponse?) {

                        SyncDataUtils.WorkThreadLoopPost()

                        mViewBinding.phoneNumberText.text = mobileNumber
                        mViewBinding.showPhoneLayout.visibility = View.VISIBLE
                        mViewBinding.bindPhoneLayout.visibility = View.GONE

                        KeyboardUtils.hideSoftInput(mViewBinding.okButton)
                    }
                }))
    }

    /**
     * Each call builds a new watcher; only onTextChanged acts. Example: phone at 11 characters
     * with an empty code enables getCodeButton but leaves okButton disabled; entering any code
     * then enables okButton.
     */
    private fun createTextWatcher(): TextWatcher {

        return object: TextWatcher{
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var enable = (mViewBinding.codeEditText.text.isNotEmpty() && mViewBinding.phoneEditText.text?.length == 11)
                mViewBinding.okButton.isEnabled = enable

                mViewBinding.getCodeButton.isEnabled = mViewBinding.phoneEditText.text.isNotEmpty() && mViewBinding.phoneEditText.text?.length == 11
            }
        }
    }

    /**
     * Requests the keyboard only when some view in the activity has focus and that view has a
     * window token. The keyboard is shown for editTxt even if another view holds the focus.
     */
    private fun showKeyboard(editTxt: View){
        val inputMgr = this@BindPhoneActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = this@BindPhoneActivity.currentFocus
        if (view != null) {
            val binder = view.windowToken
            if (binder != null) {
                inputMgr.showSoftInput(editTxt, 0)
            }
        }
    }

    /**
     * Cancels any running countdown before the activity is torn down; nothing to cancel if no code
     * was requested.
     */
    override fun onDestroy() {
        timeCounter?.cancel()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_phone
    }

    /**
     * Intent extra keys; the two boolean flags are read in initData and default to false when
     * absent.
     */
    companion object {

        //当前是因为加入企业而绑定手机的，需要显示检查口令按钮。
        const val EXTRA_IS_JOINING_ENTERPRISE = "mIsJoiningEnterprise"
        const val EXTRA_IS_SHOW_PHONE_NUMBER  = "mIsShowPhoneNumber"

        const val EXTRA_BY_GE_CAI_BAO = "byGeCaiBao"
    }
}
