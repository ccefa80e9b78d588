/*
 * Acts as the splash screen and decides where a launch goes: the privacy dialog, the login screen
 * or the main web view. initData may start a config fetch, then either shows PrivacyPolicyDialog
 * or calls navigateNext. Accepting the dialog clears the cached statement flag and calls
 * navigateNext, which routes on the login state and finishes this screen. Permission requests go
 * through EasyPermissions: onRequestPermissionsResult forwards results, and onPermissionsDenied
 * either offers the system settings page or falls back to login. MainRedirect is handed to the
 * layout binding as a handler that jumps straight to the main screen.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.App
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil
import ltd.deepblue.invoiceexamination.data.model.bean.GetConfigRequest
import ltd.deepblue.invoiceexamination.data.repository.api.ConfigAPi
import ltd.deepblue.invoiceexamination.databinding.ActivityWelcomeBinding
import privacy.PrivacyPolicyDialog
import privacy.SingleButtonPrivacyDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * 启动页
 */
class WelcomeActivity : BaseActivity<BaseViewModel, ActivityWelcomeBinding>(),
    EasyPermissions.PermissionCallbacks {
    // 隐私协议弹窗对象
    var privacyDialog: PrivacyPolicyDialog? = null

    // 权限申请及设置页返回的请求码
    private val settingsRequestCode = 1
    /**
     * Shown both as the rationale in the permission request and as the message of the dialog for
     * permanently denied permissions.
     */
    private val permissionRationale = "为了软件的良好运行，需获取IMEI、IMSI、存储等权限"
    override fun getLayoutId(): Int {
        return R.layout.activity_welcome
    }

    override fun initData(bundle: Bundle?) {
        // 防止重新实例化
        // An existing task brought forward sets this flag (for example, a launcher tap while the
        // app is already running). This screen then closes before any dialog or navigation, so no
        // second splash stacks over the running screens.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        // Set before any branching so the layout can call goToMain whichever path follows.
        mViewBinding.handler = MainRedirect()
        // The fetch runs asynchronously and is not awaited, so the code below uses whatever
        // CacheUtil holds right now.
        if (TextUtils.isEmpty(CacheUtil.getPrivacyPolicyUrl())) {
            fetchConfig()
        }
        // The !! throws if the cached statement flag is null. Because isPolicyAccepted always
        // returns true, the middle branch never runs, and every case that misses the first
        // condition reaches navigateNext.
        if (CacheUtil.getPrivacyPolicyStatement()!! && !CacheUtil.isLogin()) {
            // 显示隐私披露弹窗
            showPrivacyDialog()
        } else if (!isPolicyAccepted && !CacheUtil.isLogin()) {
            // 未接受隐私协议，再次显示弹窗
            showPrivacyDialog()
        } else if (isPolicyAccepted) {
            navigateNext()
        }
    }

    /**
     * 不需要处理的
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * EasyPermissions reports a permanent denial once the user has chosen not to be asked again.
     * In that case this dialog offers either login or the app's system settings page. Any other
     * denial goes straight to login.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage(permissionRationale).addAction("取消") { dialog, which ->
                    dialog.dismiss()
                    // The Intent takes whatever activity is on top as its context.
                    startActivity(
                        Intent(
                            com.blankj.utilcode.util.ActivityUtils.getTopActivity(),
                            LoginActivity::class.java
                        ))
                }.addAction("设置") { dialog, which ->
                    dialog.dismiss()
                    // Opens this package's details page in system settings. onActivityResult only
                    // calls super, so nothing follows when the user comes back.
                    startActivityForResult(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", packageName, null)),
                        settingsRequestCode)
                }.show()
        } else {
            startActivity(Intent(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), LoginActivity::class.java))
        }
    }

    /**
     * If all the given permissions are already held, this moves on at once. Otherwise the outcome
     * arrives later through onRequestPermissionsResult, which sends it to onPermissionsGranted
     * (empty) or onPermissionsDenied.
     */
    fun methodRequiresTwoPermission(permissions: Array<String>) {
        if (hasPermissions(*permissions)) {
            // 权限获取成功
            navigateNext()
        } else {
            // Uses the same request code, 1, as the settings page.
            EasyPermissions.requestPermissions(this, permissionRationale, settingsRequestCode, *permissions)
        }
    }

    /**
     * 是否已同意隐私协议，当前固定为 true
     */
    private val isPolicyAccepted: Boolean
        get() = true

    fun hasPermissions(vararg perms: String?): Boolean {
        return EasyPermissions.hasPermissions(this, *perms)
    }

    /**
     * Checks only READ_PHONE_STATE, separately from the arrays passed to hasPermissions.
     */
    val isHasPhonePermission: Boolean
        get() = EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)

    fun navigateNext() {
        // Runs on every call, before any navigation or delay.
        App.getInstance().initAfterPrivacy()
        // While isFirst is true, the splash stays 300 ms before leaving; the flag is then cleared,
        // so later launches take the else branch.
        if (CacheUtil.isFirst()) {
            CacheUtil.setFirst(false)
            // Posting to the root view runs the block on the main thread after 300 ms. isLogin is
            // read when the block runs, not when it is posted.
            mViewBinding.rootLayout.postDelayed({
                if (!CacheUtil.isLogin()) {
                    startActivity(
                        Intent(
                            com.blankj.utilcode.util.ActivityUtils.getTopActivity(),
                            LoginActivity::class.java
                        ))
                    finish()
                } else {
                    startActivity(Intent(this@WelcomeActivity, MainWebViewActivity::class.java))
                    finish()
                }
                // Replaces the default window animation of the start and finish just issued with a
                // fade.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }, 300)
        } else {
            CacheUtil.setFirst(false)
            if (!CacheUtil.isLogin()) {
                startActivity(
                    Intent(
                        com.blankj.utilcode.util.ActivityUtils.getTopActivity(),
                        LoginActivity::class.java
                    ))
                finish()
            } else {
                startActivity(Intent(this, MainWebViewActivity::class.java))
                finish()
            }
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    @SuppressLint("CheckResult")
    fun fetchConfig() {
        // RxSchedulers.io_main() sets the threads for the call. The result of subscribeWith is not
        // kept, which is why the unused-result lint check is suppressed. ConfigObserver stores the
        // returned URLs.
        ConfigAPi.getInstance().GetConfig(GetConfigRequest()).compose(RxSchedulers.io_main())
            .subscribeWith(ConfigObserver())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 退出客户端弹窗
     */
    fun showExitDialog() {
        // The confirm button reopens the privacy dialog, so this dialog only leads back to the
        // consent prompt.
        val singleButtonPrivacyDialog = SingleButtonPrivacyDialog(this, object :
            SingleButtonPrivacyDialog.OnConfirmClickListener {
            override fun onClick(view: View?) {
                showPrivacyDialog()
            }
        })
        singleButtonPrivacyDialog.show()
    }

    /**
     * 隐私协议弹窗提醒
     */
    fun showPrivacyDialog() {
        // Only a dialog that is showing is dismissed first. A dialog that exists but is hidden is
        // simply replaced, so at most one instance stays referenced.
        if (privacyDialog != null && privacyDialog!!.isShowing) {
            privacyDialog!!.dismiss()
            privacyDialog = null
        }
        privacyDialog = PrivacyPolicyDialog(
            this,
            ExitClickListener(),
            object : PrivacyPolicyDialog.OnRightClickListener {
                override fun onClick(v: View?) {
                    // Writes false to the flag that initData checks first, so a later initData
                    // with the user still logged out skips this dialog.
                    CacheUtil.setPrivacyPolicyStatement(false)
                    if (isPolicyAccepted) {
                        navigateNext()
                    }
                }
            })
        privacyDialog!!.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //将结果转发给EasyPermission
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * goToMain opens the main web view without checking login, and clears the first-launch flag so
     * that navigateNext skips the 300 ms delay.
     */
    inner class MainRedirect {
        fun goToMain() {
            // Handler执行方法
            CacheUtil.setFirst(false)
            startActivity(Intent(this@WelcomeActivity, MainWebViewActivity::class.java))
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
