/*
 * Account cancellation screen: it lists the cancellation conditions, lets the user toggle
 * agreement to the policy and moves on to the condition check only once agreement is given.
 * initData builds one row per condition and wires up the checkbox, the policy link and the next
 * button. The agreed flag links the checkbox handler to the next button.
 */
package ltd.deepblue.invoiceexamination.ui.activity.setting

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ToastUtils

import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.databinding.ActivityLogoffApplyBinding
import ltd.deepblue.invoiceexamination.databinding.ViewLogoffConditionBinding
import ltd.deepblue.invoiceexamination.ui.activity.WebViewActivity

class LogoffApplyActivity : BaseActivity<BaseViewModel, ActivityLogoffApplyBinding>(){

    /**
     * Starts false for every new instance of this screen, so the user must tap the checkbox at
     * least once before proceeding.
     */
    var agreed = false;

    override fun getLayoutId(): Int {
        return R.layout.activity_logoff_apply
    }

    fun onAgreeCheckboxClick(view: View) {
        // Flipped before the drawable is chosen, so the icon shows the new state.
        agreed = !agreed;

        var image: Drawable = resources.getDrawable(R.mipmap.checkbox_off)
        if(agreed) {
            image = resources.getDrawable(R.mipmap.checkbox_on)
        }
        mViewBinding.imageView17.setImageDrawable(image)
    }

    fun onPolicyClick(view: View) {
        var intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://app.example/test/api/web/static/html/agreement/cancellationPolicy.html")
        startActivity(intent)
    }

    fun onNextClick(view: View) {
        if (!agreed) {
            ToastUtils.showShort("请先阅读并同意注销协议")
            return
        }

        var intent = Intent(this, LogoffConditionActivity::class.java)
        startActivity(intent)
    }

    override fun initData(bundle: Bundle?) {
        initStatusBar()
        initTopBar("账号注销")

        val conditions = listOf(
                listOf("账号财产已结清", "没有资产、欠款、未结清的资金和虚拟权益\n本账号通过本账号介入的第三方中没有完成或存在争议的服务"),
                listOf("未加入单位", "本账号需要退出或者解散单位"),
                listOf("账号处于安全状态", "本账号处于正常使用状态，无被盗风险"),
                listOf("账号权限解除", "本账号已解除与其他产品的授权登录或绑定关系"),
                listOf("账号无任何纠纷，包括投诉举报", null)
        )
        conditions.forEach{
            val itemView = ViewLogoffConditionBinding.bind(View.inflate(this, R.layout.view_logoff_condition, null))

            // indexOf finds the first row with equal contents; all five rows differ, so the
            // numbers run from 1 to 5.
            itemView.indexLabel.text = (conditions.indexOf(it) + 1).toString()
            itemView.titleLabel.text = it[0]
            // Only the last condition has no detail text, so its detail label is hidden.
            if (it[1] != null) {
                itemView.contentLabel.text = it[1]
            } else {
                itemView.contentLabel.visibility = View.GONE
            }

            // The state icon and state label are hidden for every row on this screen.
            itemView.stateImage.visibility = View.GONE
            itemView.stateLabel.visibility = View.GONE

            mViewBinding.content.addView(itemView.root)
        }

        mViewBinding.imageView17.setOnClickListener(this::onAgreeCheckboxClick)
        mViewBinding.textView30.setOnClickListener(this::onPolicyClick)
        mViewBinding.button5.setOnClickListener(this::onNextClick)
    }

}
