/*
 * Shows the signed-in user's avatar, nickname and phone from the cached login info, and lets the
 * user change each one. Tapping the name row opens an edit dialog that saves through saveNickName.
 * Tapping the avatar row asks for permission, opens the gallery or camera, then shows a crop
 * overlay whose confirm button writes avatar.jpg and uploads it. Tapping the phone row either
 * opens BindPhoneActivity or asks aliLoginSdkUtil for a one-tap token, which tokenResultListener
 * hands to bindPhone. Views are looked up in initData, and the click handlers dereference them
 * with !!, so initData must run before any click.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import com.qmuiteam.qmui.util.QMUIDisplayHelper

import java.io.File
import java.io.FileInputStream

import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.app.util.AliLoginSDKUtil
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers
import ltd.deepblue.invoiceexamination.app.util.Utils
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil
import ltd.deepblue.invoiceexamination.app.util.db.SyncDataUtils
import ltd.deepblue.invoiceexamination.app.util.glide.GlideUtils
import ltd.deepblue.invoiceexamination.app.weight.customview.ClipImageControl
import ltd.deepblue.invoiceexamination.app.weight.customview.NavigationController
import ltd.deepblue.invoiceexamination.app.weight.customview.RoundedImageView
import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase
import ltd.deepblue.invoiceexamination.data.model.bean.LoginResult
import ltd.deepblue.invoiceexamination.data.model.bean.MemberResult
import ltd.deepblue.invoiceexamination.data.model.bean.PhoneBindRequest
import ltd.deepblue.invoiceexamination.data.model.bean.SaveUserInfoRequest
import ltd.deepblue.invoiceexamination.data.repository.api.AccountAPi
import ltd.deepblue.invoiceexamination.data.repository.api.UserApi
import ltd.deepblue.invoiceexamination.data.repository.callback.BaseObserver
import ltd.deepblue.invoiceexamination.data.repository.callback.DialogObserver
import ltd.deepblue.invoiceexamination.databinding.ActivityUserInfoBinding

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import privacy.DialogBuilder

import com.qmuiteam.qmui.skin.QMUISkinManager

class UserInfoActivity : BaseActivity<BaseViewModel, ActivityUserInfoBinding>() {

    private var avatarView: RoundedImageView? = null // 头像
    private var nameRow: RelativeLayout? = null  //姓名
    private var headRow: RelativeLayout? = null  //头像
    private var bindPhoneRow: RelativeLayout? = null  //绑定手机号
    private var nickNameView: TextView? = null  //姓名
    private var phoneView: TextView? = null  //手机
    /**
     * Stays hidden until a picture needs cropping. A NavigationController is added at index 0 for
     * each crop and removed again on confirm or cancel.
     */
    private var overlayLayout: FrameLayout? = null  //悬浮层
    /**
     * Replaced on every gallery or camera result. The confirm button reads it later to clip the
     * bitmap and invoke its callback.
     */
    private var clipImageControl: ClipImageControl? = null
    /**
     * Built by createBindPhoneTipView and captured by initAuthViewConfig. Both token callbacks set
     * it to null, so it is rebuilt before each new token request.
     */
    private  var bindPhoneTipView: TextView? = null  //绑定手机号提示

    //阿里一机认证
    private var authViewConfig: AuthRegisterViewConfig? = null
    /**
     * Assigned in initLoginSdk and passed to aliLoginSdkUtil.init, which delivers token results to
     * it.
     */
    private var tokenResultListener: TokenResultListener? = null
    /**
     * One helper instance lives for the whole activity. It is initialised in initLoginSdk and
     * released in onDestroy.
     */
    private val aliLoginSdkUtil = AliLoginSDKUtil()





    override fun getLayoutId(): Int = R.layout.activity_user_info

    /**
     * Order matters here: views are found first, then filled from the cache, then given click
     * listeners, and the login SDK is set up last.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initStatusBar()
        initTopBar(title.toString())
        overlayLayout = findViewById(R.id.ll_all)
        overlayLayout?.visibility = View.GONE
        avatarView = findViewById<RoundedImageView>(R.id.iv_head)
        nameRow = findViewById<RelativeLayout>(R.id.rl_name)
        bindPhoneRow = findViewById<RelativeLayout>(R.id.rl_bind_phone)
        headRow = findViewById<RelativeLayout>(R.id.rl_head)
        nickNameView = findViewById<TextView>(R.id.tv_nick_name)
        phoneView = findViewById<TextView>(R.id.tv_phone)
        // Each view is filled only when the login info and that particular field are both
        // non-null. Otherwise the layout's default image or text is left in place.
        if (CacheUtil.getLoginInfo() != null && CacheUtil.getLoginInfo()!!.pictureIcon != null) {
            GlideUtils.loadUserAvatar(avatarView, CacheUtil.getLoginInfo()!!.pictureIcon)
        }
        if (CacheUtil.getLoginInfo() != null && CacheUtil.getLoginInfo()!!.nickName != null && nickNameView != null) {
            nickNameView?.text = CacheUtil.getLoginInfo()?.nickName
        }
        if (CacheUtil.getLoginInfo() != null && CacheUtil.getLoginInfo()!!.mobilePhone != null && phoneView != null) {
            phoneView?.text = CacheUtil.getLoginInfo()?.mobilePhone
        }
        // Must come after the findViewById calls, because bindClickListeners uses !! on the rows
        // found above.
        bindClickListeners()
        initLoginSdk()
    }

    /**
     * Sends the new nickname with OperationType 2 (the avatar upload uses "1"). On success it
     * triggers a data sync, shows a toast and sets the label from the name passed in, not from the
     * response.
     */
    fun saveNickName(name: String) {
        val model =
            SaveUserInfoRequest.Builder().NickName(name).OperationType(2).build()
        // The request runs through a DialogObserver bound to this activity. The returned
        // disposable is handed to addDisposable.
        val disposable = UserApi.getInstance().SaveMembers(model)
            .compose(RxSchedulers.io_main())
            .subscribeWith(object : DialogObserver<MemberResult>(this) {
                override fun onSuccess(data: MemberResult?) {
                    SyncDataUtils.WorkThreadLoopPost()
                    ToastUtils.showShort(R.string.eip_success)
                    nickNameView!!.text = name
                }

            })
        addDisposable(disposable)
    }

    /**
     * Menu index 0 goes to the gallery path and index 1 to the camera path, each through its
     * permission check. The dialog is dismissed after either choice.
     */
    private fun showAvatarSourceDialog() {
        val items = arrayOf("相册选择", "拍摄照片")
        val builder =
            QMUIDialog.MenuDialogBuilder(this).setSkinManager(QMUISkinManager.defaultInstance(this))
        builder.addItems(items) { dialog, which ->
            when (which) {
                // 相册选择
                0 -> {
                    requestStoragePermission()
                }
                // 拍摄照片
                1 -> {
                    requestCameraPermission()
                }
            }
            dialog.dismiss()
        }.create(R.style.QMUI_Dialog).show()
    }

    /**
     * If CAMERA is already granted the camera opens at once. Otherwise the answer arrives in
     * onRequestPermissionsResult under REQUEST_CAMERA_PERMISSION.
     */
    open fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CAMERA_PERMISSION
            )
        } else {
            openCamera(this)
        }
    }

    /**
     * Same pattern for READ_EXTERNAL_STORAGE. A grant leads to openGallery, either here or from
     * onRequestPermissionsResult under REQUEST_STORAGE_PERMISSION.
     */
    open fun requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_STORAGE_PERMISSION
            )
        } else {
            openGallery(this)
        }
    }

    /**
     * Starts SelectPictureActivity with isScanPhoto set to true. Its result comes back under
     * REQUEST_SELECT_PICTURE and is read for a "pic_file_path" extra.
     */
    open fun openGallery(activity: Activity) {
        val intent = Intent(this, SelectPictureActivity::class.java)
        intent.putExtra("isScanPhoto", true)
        startActivityForResult(intent, REQUEST_SELECT_PICTURE)
    }

    /**
     * The capture is written to temp.jpg under the head path, exposed through the FileProvider
     * authority packageName + ".provider". The REQUEST_CAMERA branch of onActivityResult reads
     * that same temp.jpg back.
     */
    open fun openCamera(activity: Activity) {
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val infos = packageManager.queryIntentActivities(capture, PackageManager.MATCH_DEFAULT_ONLY)
        // 没有相机的时候
        if (infos.size == 0) {
            Toast.makeText(this, "未检测到相机设备！", Toast.LENGTH_SHORT).show()
            return
        }

        val path = Utils.getHeadPath("temp.jpg")
        // 创建失败的时候
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, "创建文件失败！", Toast.LENGTH_SHORT).show()
            return
        }
        val file = File(path)
        // 获取文件在手机中的uri
        var uri: Uri? = FileProvider.getUriForFile(
            applicationContext,
            applicationContext.packageName + ".provider",
            file
        )
        // 设置拍摄出来的照片保存到自建的文件目录里面
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // The result goes to the onActivityResult of the activity passed in. Every caller here
        // passes this.
        activity.startActivityForResult(capture, REQUEST_CAMERA)
    }

    //region Request Permissions Result
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An empty grantResults array, as when the request is interrupted, falls into the denial
        // branch of both cases.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 存储权限
            REQUEST_STORAGE_PERMISSION -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery(this)
                } else {
                    Toast.makeText(
                        applicationContext,
                        R.string.eip_get_permission_tips,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // 相机权限
            REQUEST_CAMERA_PERMISSION -> {
                // After a camera grant, storage is checked next. If storage is missing it is
                // requested under the same code, so the next callback re-enters this branch. At
                // that point grantResults[0] is the storage answer, a second check passes, and the
                // camera opens.
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        openCamera(this)
                    } else {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            REQUEST_CAMERA_PERMISSION
                        )
                    }
                } else {
                    // Shown when the first entry is denied. In the chained storage request above,
                    // that means a storage denial also ends here.
                    val deniedMessage: String =
                        String.format("您拒绝了“%s”照相机操作，相关功能无法正常使用。", "票税宝")
                    Toast.makeText(
                        applicationContext,
                        deniedMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Both branches produce a resized avatar.jpg and then show the same crop overlay. Any result
     * code other than RESULT_OK does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            //获取图库返回头像
            REQUEST_SELECT_PICTURE ->
                if (resultCode == RESULT_OK) {
                    // A successful result without data returns early, with no copy and no overlay.
                    if (data==null) return
                    val selectImagePath = data.getStringExtra("pic_file_path")
                    val fileName = "avatar.jpg"
                    val path = Utils.getHeadPath(fileName)
                    // Any earlier avatar.jpg is deleted first, so the copy below starts from an
                    // empty file.
                    if (FileUtils.isFileExists(path)) {
                        FileUtils.delete(path)
                    }
                    // The picked file is copied into avatar.jpg. That copy is then resized in
                    // place, because the same path is both source and target, with 1280 and 1280
                    // as the size arguments.
                    val inputStream = FileInputStream(File(selectImagePath))
                    FileIOUtils.writeFileFromIS(path, inputStream)
                    //图片压缩
                    Utils.ResizeImage(path!!, path, 1280, 1280)
                    // When a crop arrives, the callback writes the clipped bitmap to avatar.jpg at
                    // its own width and height. It then shows the decoded file in avatarView and
                    // uploads it.
                    clipImageControl =
                        ClipImageControl(applicationContext, path) { bitmap ->
                            Utils.ResizeBitmap(bitmap, path, bitmap.width, bitmap.height)
                            avatarView?.setImageBitmap(BitmapFactory.decodeFile(path))
                            uploadAvatar(path!!)
                        }
                    val navigationController= NavigationController(this)
                    // Index 0 makes the controller the overlay's first child, so any later
                    // children draw above it.
                    overlayLayout!!.visibility = View.VISIBLE
                    overlayLayout!!.addView(navigationController,0)
                    navigationController.pushView(clipImageControl!!, "")
                    // If either button id is not found, the method returns at that point and the
                    // remaining handlers are not attached.
                    val confirmButton = findViewById<Button>(R.id.btn_no_all) ?: return
                    // Listeners are reassigned on every result, so confirm always clips with the
                    // newest clipImageControl. It clips, runs that control's callback, and then
                    // tears the overlay down.
                    confirmButton.setOnClickListener { v: View? ->
                        val bitmap = clipImageControl!!.clipView.clip()
                        clipImageControl!!.callback.onClipped(bitmap)
                        navigationController.popView()
                        overlayLayout!!.removeView(navigationController)
                        overlayLayout!!.visibility = View.GONE
                    }
                    val cancelButton = findViewById<Button>(R.id.btn_off_all) ?: return
                    // Cancel only removes and hides the overlay. The resized avatar.jpg stays on
                    // disk and nothing is uploaded.
                    cancelButton.setOnClickListener { v: View? ->
                        overlayLayout!!.removeView(navigationController)
                        overlayLayout!!.visibility = View.GONE
                    }
                }
            //拍照返回
            REQUEST_CAMERA -> if (resultCode == RESULT_OK) {
                // 《==== 跟上面的拍照保存的地址对应上，进行压缩 》〉
                val fileName = "temp.jpg"
                val picPath = Utils.getHeadPath(fileName)
                val name = "avatar.jpg"
                val resizePath = Utils.getHeadPath(name)
                if (FileUtils.isFileExists(resizePath)) {
                    FileUtils.delete(resizePath)
                }
                Utils.ResizeImage(picPath!!, resizePath, 1280, 1280)

                clipImageControl =
                    ClipImageControl(applicationContext, resizePath) { bitmap ->
                        Utils.ResizeBitmap(
                            bitmap,
                            resizePath,
                            bitmap.width,
                            bitmap.height
                        )
                        avatarView?.setImageBitmap(BitmapFactory.decodeFile(resizePath))
                        uploadAvatar(resizePath!!)
                    }
                val navigationController= NavigationController(this)
                overlayLayout!!.visibility = View.VISIBLE
                overlayLayout!!.addView(navigationController,0)
                navigationController.pushView(clipImageControl!!, "")
                val confirmButton = findViewById<Button>(R.id.btn_no_all) ?: return
                confirmButton.setOnClickListener { v: View? ->
                    val bitmap = clipImageControl!!.clipView.clip()
                    clipImageControl!!.callback.onClipped(bitmap)
                    navigationController.popView()
                    overlayLayout!!.removeView(navigationController)
                    overlayLayout!!.visibility = View.GONE
                }
                val cancelButton = findViewById<Button>(R.id.btn_off_all) ?: return
                cancelButton.setOnClickListener { v: View? ->
                    overlayLayout!!.removeView(navigationController)
                    overlayLayout!!.visibility = View.GONE
                }
            }
        }
    }

    // 上传文件到服务器
    private fun uploadAvatar(picPath: String) {
        // 《==== 上传 》〉
        val file = File(picPath)
        val fileName = file.name
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("PictureIcon", fileName, RequestBody.create(MediaType.parse("image/*"), file))
        builder.addFormDataPart("OperationType", "1")
        UserApi.getInstance().ChangeUserHead(builder.build())
            .compose(RxSchedulers.Sync_IO_main())
            .subscribe(object : BaseObserver<ApiResponseBase>() {
                override fun onSuccess(data: ApiResponseBase?) {
                    if (data != null) {
                        SyncDataUtils.WorkThreadLoopPost()
                        ToastUtils.showShort(R.string.eip_update_icon_sucess)
                    }
                }
            })
    }

    /**
     * Sends the one-tap token as NativePhoneToken. On success, even when data is null, it closes
     * the auth page and finishes this activity. onFinish hides the SDK loading indicator.
     */
    fun bindPhone(phoneToken:String) {
        // 《==== 服务器绑定手机号 》〉
        val model = PhoneBindRequest()
        model.NativePhoneToken = phoneToken
        AccountAPi.getInstance().PhoneBind(model)
            .compose(RxSchedulers.Sync_IO_main())
            .subscribeWith(object : BaseObserver<LoginResult>() {
                override fun onSuccess(data: LoginResult?) {
                    if (data != null) {
                        val isHadSetPw = data.User.HadSetPassword

                        // 《==== 绑定手机号成功 》〉
                    }
                    //关闭阿里云认证页面
                    aliLoginSdkUtil.quitAuthActivity()
                    finish()
                }

                override fun onFinish() {
                    super.onFinish()
                    aliLoginSdkUtil.hideLoginLoading()
                }
            })
    }

    /**
     * Lets the login helper release its resources when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        aliLoginSdkUtil.onDestroy()
    }

    /**
     * view的外层背景图自定义布局
     */
    private fun initAuthViewConfig(){
        authViewConfig = AuthRegisterViewConfig.Builder()
            .setView(bindPhoneTipView)
            .setRootViewId(0)
            // 自定义视图点击时不做处理
            .setCustomInterface { context -> }
            .build()
    }

    /**
     * Builds the listener first, because init receives it. Then it creates the tip view and its
     * config, applies the bind-phone UI config, and registers the config under "my_tv". The
     * phone-row click later re-registers under the same key.
     */
    private fun  initLoginSdk() {
        tokenResultListener = object : TokenResultListener {
            // The result JSON is parsed into a TokenRet and dispatched on the UI thread.
            // Get_Token_Success binds the phone and Get_Pager_Success does nothing. Get_Pager_Fail
            // and any other code hide the loading indicator and open BindPhoneActivity. A null
            // parse result does nothing.
            override fun onTokenSuccess(ret: String) {
                // 《==== 免密认证后返回 》〉
                bindPhoneTipView=null
                val tokenRetObj = JSON.parseObject(ret, TokenRet::class.java)
                runOnUiThread {
                    run {
                        if(tokenRetObj!=null){
                            when (tokenRetObj.code) {
                                //获取accessToken成功
                                AliLoginSDKUtil.Get_Token_Success ->{
                                    // 此处拿让服务器用 verifyToken 去认证
                                    val verifyToken = tokenRetObj.token
                                    bindPhone(verifyToken)
                                }
                                AliLoginSDKUtil.Get_Pager_Fail->{
                                    runOnUiThread {
                                        aliLoginSdkUtil.hideLoginLoading()
                                        startActivity(Intent(this@UserInfoActivity, BindPhoneActivity::class.java))
                                    }
                                }
                                AliLoginSDKUtil.Get_Pager_Success ->{}
                                else-> {
                                    //非上述情况
                                    runOnUiThread {
                                        aliLoginSdkUtil.hideLoginLoading()
                                        startActivity(Intent(this@UserInfoActivity, BindPhoneActivity::class.java))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The loading indicator is always hidden first. Get_User_Cancle closes the auth page,
            // and any other failure code opens BindPhoneActivity for manual entry.
            override fun onTokenFailed(ret: String) {
                bindPhoneTipView=null
                runOnUiThread {
                    run {
                        // 本机号码一键登录异常
                        aliLoginSdkUtil.hideLoginLoading()

                        val tokenRetObj = JSON.parseObject(ret, TokenRet::class.java)
                        if(AliLoginSDKUtil.Get_User_Cancle ==tokenRetObj.code){
                            aliLoginSdkUtil.quitAuthActivity()
                        }else{
                            startActivity(Intent(this@UserInfoActivity, BindPhoneActivity::class.java))
                        }
                    }
                }
            }
        }

        //创建需要变换的View

        createBindPhoneTipView()
        initAuthViewConfig()
        aliLoginSdkUtil.init(this, tokenResultListener)
        aliLoginSdkUtil.setBindPhoneAuthUIConfig()
        aliLoginSdkUtil.addAuthRegistViewConfig("my_tv", authViewConfig)
    }

    /**
     * Creates a new TextView each time it is called. It is horizontally centred, top-aligned, 13sp
     * and in the primary colour. Its layout params are RelativeLayout ones.
     */
    fun createBindPhoneTipView() {
        // 《==== 其他手机号绑定按钮 》〉
        bindPhoneTipView  = TextView(applicationContext)

        val tvTipParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        tvTipParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        tvTipParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        // The 290dp top margin is converted to pixels for this display. For example, at a density
        // of 3 it becomes 870 px.
        tvTipParams.setMargins(0, QMUIDisplayHelper.dp2px(this, 290), 0, 0)
        bindPhoneTipView!!.setText("绑定其他手机号")
        bindPhoneTipView!!.setTextColor(resources.getColor(R.color.EipcolorPrimary))
        bindPhoneTipView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        bindPhoneTipView!!.setLayoutParams(tvTipParams)
    }



    /**
     * Attaches the handlers for the three rows. Each row is dereferenced with !!, so all three
     * must have been found in initData.
     */
    private fun bindClickListeners() {
        nameRow!!.setOnClickListener {
            val contentView =
                View.inflate(this@UserInfoActivity, R.layout.dialog_nickname, null)
            val editText = contentView.findViewById<EditText>(R.id.ed_remarks)
            editText.maxLines = 1
            // The field is prefilled with the cached nickname and the cursor is placed at its end.
            // For example, a 4-character name gives selection 4.
            if (CacheUtil.getLoginInfo() != null && !TextUtils.isEmpty(CacheUtil.getLoginInfo()?.nickName)) {
                editText.setText(CacheUtil.getLoginInfo()?.nickName)
                editText.setSelection(CacheUtil.getLoginInfo()?.nickName?.length!!)
            }
            val builder = DialogBuilder(this@UserInfoActivity)
                .setTitle(R.string.eip_nick_name_title)
                .setView(contentView)
                .setOnConfirmClickListener { view ->
                    if (TextUtils.isEmpty(editText.text.toString().trim()))
                        ToastUtils.showShort(R.string.eip_name_hint2)
                    else
                        saveNickName(editText.text.toString().trim())
                }
            val dialog = builder.create()
            //设置弹窗时弹出键盘，显示视图
            dialog.showSoftInputFor(editText)
            dialog.show()
        }

        headRow!!.setOnClickListener { showAvatarSourceDialog() }

        // A verified phone opens BindPhoneActivity with mIsShowPhoneNumber set to true. Otherwise
        // a token is requested, and the outcome arrives in tokenResultListener.
        bindPhoneRow!!.setOnClickListener(View.OnClickListener { view ->
            //跳转到绑定手机号填写手机号码页面
            if(CacheUtil.getLoginInfo()!=null && CacheUtil.getLoginInfo()!!.VerifiedPhone){
                val intent= Intent(this, BindPhoneActivity::class.java)
                intent.putExtra("mIsShowPhoneNumber",true)
                startActivity(intent)
            }else{
                // Rebuilt here because the token callbacks null out the previous view. The config
                // is recreated and registered under "my_tv" again before getLoginToken.
                createBindPhoneTipView()
                initAuthViewConfig()
                aliLoginSdkUtil.addAuthRegistViewConfig("my_tv", authViewConfig)
                aliLoginSdkUtil.getLoginToken()
            }
        })
    }

    /**
     * Activity results use codes 11 and 12 and permission results use 1001 and 1002. Each callback
     * switches only on its own pair.
     */
    companion object {
        private const val REQUEST_SELECT_PICTURE = 11 //相册返回
        private const val REQUEST_CAMERA = 12//拍照返回
        private const val REQUEST_STORAGE_PERMISSION = 1001
        private const val REQUEST_CAMERA_PERMISSION = 1002
    }


}
