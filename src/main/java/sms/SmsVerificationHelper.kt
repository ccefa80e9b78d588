/*
 * Sends SMS verification codes through a two-step protected request and runs a countdown on the
 * button that asked for the code. requestProtectedSms fetches a protection token, turns it into a
 * secret, and only then issues the send call. sendCodeWithCountdown starts the countdown,
 * subscribes to that chain with IO work and main-thread delivery, and unlocks the button depending
 * on the response code. The preload functions fire preApi with an observer that ignores the
 * outcome, and findBaseActivity unwraps context wrappers to reach the hosting activity.
 */
package sms

import android.content.Context
import android.content.ContextWrapper
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import io.reactivex.Observable
import io.reactivex.ObservableSource

import com.blankj.utilcode.util.ToastUtils

import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.app.util.ApiProtectionUtils
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers
import ltd.deepblue.invoiceexamination.app.util.TextViewTimeCountUtils
import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase
import ltd.deepblue.invoiceexamination.data.model.bean.BaseRequest
import ltd.deepblue.invoiceexamination.data.model.bean.GetProtectionTokenRequest
import ltd.deepblue.invoiceexamination.data.model.bean.GetProtectionTokenResponse
import ltd.deepblue.invoiceexamination.data.model.bean.SendSmsResponse
import ltd.deepblue.invoiceexamination.data.model.bean.SmsFm
import ltd.deepblue.invoiceexamination.data.repository.api.ApiProtectionAPi
import ltd.deepblue.invoiceexamination.data.repository.api.SmsAPi
import ltd.deepblue.invoiceexamination.data.repository.callback.BaseObserver

/**
 * 封装：
 * 1. 创建验证码 Observer
 * 2. 调用短信 preApi 接口（IO->MAIN）
 * 3. 受保护方式发送验证码
 * 4. 发送验证码并启动倒计时（包含业务码处理）
 * 5. 上下文查找工具：findBaseActivity
 * 6. 提供 RxSchedulers.io_main 封装的订阅流程
 */
object SmsVerificationHelper {

    /**
     * 基础 Observer（处理成功 / 错误回调）
     *
     * 说明：
     * - 该 Observer 不做具体业务处理，成功时无额外动作，失败时也无额外动作。
     */
    fun createObserver(): BaseObserver<ApiResponseBase> =
        object : BaseObserver<ApiResponseBase>() {
            override fun onSuccess(response: ApiResponseBase) {
            }

            override fun onError(throwable: Throwable) {
            }
        }

    /**
     * 根据安全令牌发送短信
     */
    fun sendSmsWithSecret(
        smsFm: SmsFm,
        getProtectionTokenResponse: GetProtectionTokenResponse
    ): ObservableSource<SendSmsResponse> {
        // ApiProtectionUtils.Secret builds the secret from the token response, and it is passed to
        // SendSms together with the form.
        val sendSms: ObservableSource<SendSmsResponse> =
            SmsAPi.getInstance().SendSms(smsFm, ApiProtectionUtils.Secret(getProtectionTokenResponse))
        return sendSms
    }

    /**
     * 请求受保护的短信发送：先获取保护令牌，再发送短信
     */
    fun requestProtectedSms(smsFm: SmsFm): Observable<SendSmsResponse> {
        val getProtectionToken =
            ApiProtectionAPi.getInstance().GetProtectionToken(GetProtectionTokenRequest())
        // flatMap subscribes to the send call only after a token is emitted; if the token request
        // errors, the error reaches the subscriber and no SMS is sent.
        return getProtectionToken.flatMap { response ->
            sendSmsWithSecret(smsFm, response)
        }
    }

    /**
     * 预加载：在 IO->MAIN 调度上触发一次 preApi
     */
    fun preloadOnIoMain() {
        SmsAPi.getInstance().preApi(BaseRequest())
            .compose(RxSchedulers.io_main<ApiResponseBase>())
            .subscribe(createObserver())
    }

    /**
     * 预加载：直接 subscribe
     */
    fun preload() {
        // Unlike preloadOnIoMain, no schedulers are composed here, so the threads used are
        // whatever the preApi observable itself uses.
        SmsAPi.getInstance().preApi(BaseRequest()).subscribe(createObserver())
    }

    /**
     * 发送验证码并启动倒计时
     *
     * @return 返回倒计时 Utils，以便外部在需要时能 cancel()
     *
     * 行为说明：
     * - 立即启动按钮倒计时。
     * - 发起网络请求发送短信（带安全令牌）。
     * - 根据响应 ResCode 做不同处理：
     *     - 1000：发送成功（Toast 提示）
     *     - 1008：取消倒计时、恢复按钮可点击状态
     *     - 其他：取消倒计时并恢复按钮状态，并通过 onDataFailure 提示错误信息
     * - 最终结束时（onFinish）取消倒计时。
     */
    fun sendCodeWithCountdown(
        smsRequest: SmsFm,
        btnGetCode: TextView
    ): TextViewTimeCountUtils {
        // 查找按钮所在的 BaseActivity（结果未使用）
        val cont = btnGetCode.context
        findBaseActivity(cont)

        // 启动倒计时工具
        val timeCountUtils = TextViewTimeCountUtils(btnGetCode)
        // Started before the request so the button locks at once; the 1000 branch leaves it
        // running, while 1008 and every other code cancel it.
        timeCountUtils.start()

        // 发起请求并订阅
        requestProtectedSms(smsRequest)
            .compose(RxSchedulers.io_main<SendSmsResponse>())
            .subscribeWith(object : BaseObserver<SendSmsResponse>() {
                override fun onNext(response: SendSmsResponse) {
                    when (response.ResCode) {
                        1000 -> {
                            // 短信发送成功
                            ToastUtils.showShort("获取验证码成功!")
                        }

                        // 1008 restores the button with no message, while any other non-1000 code
                        // restores it and also reports response.Msg via onDataFailure. For
                        // example, ResCode 1008 shows nothing, and ResCode 1005 shows Msg.
                        1008 -> {
                            timeCountUtils.cancel() // 取消倒计时
                            btnGetCode.isClickable = true
                            btnGetCode.isEnabled = true
                            btnGetCode.text = "获取验证码"
                        }

                        else -> {
                            // 业务失败：取消倒计时并恢复按钮
                            timeCountUtils.cancel()
                            btnGetCode.isClickable = true
                            btnGetCode.isEnabled = true
                            btnGetCode.text = "获取验证码"
                            onDataFailure(response.Msg)
                        }
                    }
                }

                override fun onSuccess(response: SendSmsResponse?) {
                    // no-op
                }

                // Runs the base handling first, then cancels the countdown; after a 1008 or
                // failure branch this is a second cancel.
                override fun onFinish() {
                    super.onFinish()
                    // 请求结束时取消倒计时
                    timeCountUtils.cancel()
                }
            })

        return timeCountUtils
    }

    /**
     * 从 Context 递归查找 BaseActivity 实例，找不到时返回 null
     */
    @Suppress("UNCHECKED_CAST")
    fun findBaseActivity(cont: Context?): BaseActivity<BaseViewModel, ViewDataBinding>? {
        if (cont == null) return null
        // Walks down baseContext links: a ContextThemeWrapper around a BaseActivity yields that
        // activity, while an application context ends in a non-wrapper base and yields null. The
        // cast is unchecked because generic arguments are erased, so the ViewModel and binding
        // types are not verified here.
        return if (cont is BaseActivity<*, *>) cont as BaseActivity<BaseViewModel, ViewDataBinding>
        else if (cont is ContextWrapper) findBaseActivity(cont.baseContext) else null
    }
}
