/*
 * Shows the conditions for cancelling an account and unlocks the next step only when the server
 * allows it. initData wires the button and sends CheckAccountCancellation. When it succeeds,
 * showConditions stores CanCancel, restyles the button and adds one row view per condition to the
 * content container. Until that reply arrives, canCancel stays false, so tapping the button does
 * nothing.
 */
package ltd.deepblue.invoiceexamination.ui.activity.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers
import ltd.deepblue.invoiceexamination.data.model.bean.CheckAccountCancellationRequest
import ltd.deepblue.invoiceexamination.data.model.bean.CheckAccountCancellationResponse
import ltd.deepblue.invoiceexamination.data.repository.api.AccountAPi
import ltd.deepblue.invoiceexamination.data.repository.callback.DialogObserver
import ltd.deepblue.invoiceexamination.databinding.ActivityLogoffConditionBinding
import ltd.deepblue.invoiceexamination.databinding.ViewLogoffConditionBinding

class LogoffConditionActivity : BaseActivity<BaseViewModel, ActivityLogoffConditionBinding>() {
    /**
     * Read by the button's click handler and written only by showConditions.
     */
    var canCancel = false
    override fun getLayoutId(): Int {
        return R.layout.activity_logoff_condition
    }

    @SuppressLint("CheckResult")
    override fun initData(bundle: Bundle?) {
        initStatusBar()
        initTopBar("账号注销")
        mViewBinding.button5.setOnClickListener {
            // 锁定不能操作
            if (!canCancel) {
                return@setOnClickListener
            }
            startActivity(Intent(this@LogoffConditionActivity,LogoffConfirmActivity::class.java))
        }

        // 注销条件
        val checkAccountCancellationRequest = CheckAccountCancellationRequest()
        checkAccountCancellationRequest.Check = true
        // DialogObserver is bound to this activity. Only onSuccess is overridden here, so on
        // failure showConditions never runs and the button stays locked.
        AccountAPi.getInstance().CheckAccountCancellation(checkAccountCancellationRequest)
            .compose(RxSchedulers.Sync_IO_main()).subscribeWith(object : DialogObserver<CheckAccountCancellationResponse>(this) {
                override fun onSuccess(response: CheckAccountCancellationResponse?) {
                    // 显示条件
                    showConditions(response)
                }
            })
    }

    fun showConditions(cancellationResponse: CheckAccountCancellationResponse?) {
        // The !! throws if the response is null. canCancel is set before the button is restyled,
        // so the click rule and the look agree.
        canCancel = cancellationResponse!!.CanCancel
        if (canCancel) {
            mViewBinding.button5.background = getDrawable(R.drawable.bg_logoff_index)
        } else {
            mViewBinding.button5.background = getDrawable(R.drawable.bg_logoff_disable)
        }
        // Rows are inflated with a null parent and added to content in Data order. Nothing clears
        // content first, so a second call would add a second set of rows.
        for (cancellationItem in cancellationResponse.Data) {
            // 添加视图
            val inflate = View.inflate(
                this@LogoffConditionActivity,
                R.layout.view_logoff_condition,
                null
            )
            // 绑定
            val bind = ViewLogoffConditionBinding.bind(inflate)
            // 索引
            bind.indexLabel.text = (cancellationResponse.Data.indexOf(cancellationItem) + 1).toString()
            // 标题
            bind.titleLabel.text = cancellationItem.Title
            // 描述
            if (cancellationItem.Description != null) {
                bind.contentLabel.text = cancellationItem.Description
            } else {
                // With no description the label is removed from layout entirely and does not just
                // stay empty.
                bind.contentLabel.visibility = View.GONE
            }
            // 状态
            // 0-通过，其他-未通过
            var stateImage: Drawable?
            val state: String
            // Only Status 0 counts as passed. Any other value, such as 1 or -1, shows the failed
            // icon and the "未通过" text.
            if (cancellationItem.Status == 0) {
                stateImage = getDrawable(R.mipmap.icon_pass)
                state = "已通过"
            } else {
                stateImage = getDrawable(R.mipmap.icon_nopass)
                state = "未通过"
            }
            bind.stateImage.setImageDrawable(stateImage)
            bind.stateLabel.text = state
            mViewBinding.content.addView(bind.root)
        }
    }
}
