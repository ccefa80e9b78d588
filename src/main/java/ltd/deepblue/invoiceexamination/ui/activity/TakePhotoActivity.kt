/*
 * Shows a camera screen for photographing an invoice, or picks an image through
 * SelectPictureActivity, then passes the result to the running MainWebViewActivity as a JavaScript
 * call and closes. Intent extras written by the companion start helpers set the mode and result
 * format, and initData reads them before wiring the buttons. A capture sets isCapturing and asks
 * CameraFragment to shoot; the fragment answers through onPictureSaved, which records the path,
 * clears the flag and sends either the file path or a compressed Base64 string. Light and flash
 * callbacks from the fragment are run through runOnUiThread before they change any view.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.app.util.ExecuteJsMethod
import ltd.deepblue.invoiceexamination.app.util.FileUtils
import ltd.deepblue.invoiceexamination.app.util.FragmentHelper
import ltd.deepblue.invoiceexamination.app.util.ResourcesUtils
import ltd.deepblue.invoiceexamination.databinding.ActivityTaskPhotoBinding
import ltd.deepblue.invoiceexamination.ui.fragment.CameraFragment

/**
 * Acts as the CameraFragment interaction listener, so the fragment reports saved pictures, light
 * level, flash state and swipes back to this activity.
 */
class TakePhotoActivity :
    BaseActivity<BaseViewModel, ActivityTaskPhotoBinding>(),
    CameraFragment.Factory.CameraFragmentInteraction {

    /**
     * Holds the extra keys, mode values and request codes shared between the start helpers,
     * initData and onActivityResult.
     */
    companion object {

        const val SOURCE_TYPE_CAMERA = 1
        const val SOURCE_TYPE_ALBUM = 2

        const val RESULT_TYPE_IMAGE = 1
        const val RESULT_TYPE_PATH = 2

        /**
         * TYPE_CAMERA is the default mode when no type extra is given, and it is the only mode in
         * which resultFileType can switch the result to Base64.
         */
        const val TYPE_CAMERA = 1

        /**
         * TYPE_WEB is chosen by the right-hand tab, and a picture taken in this mode is always
         * sent as a file path.
         */
        const val TYPE_WEB = 2

        /**
         * TYPE_SCAN hides the tabs and cancel controls at start, and both tab selectors return
         * early in this mode.
         */
        const val TYPE_SCAN = 3

        /**
         * onAlbumClick launches SelectPictureActivity with REQUEST_CODE_TAKE_PICTURE, and
         * onActivityResult tells the two codes apart.
         */
        const val REQUEST_CODE_SELECT_PICTURE = 52
        const val REQUEST_CODE_TAKE_PICTURE = 53

        const val EXTRA_TYPE = "type"

        const val EXTRA_POSITION = "position"

        const val EXTRA_BY_SOURCE_TYPE = "BY_SOURCE_TYPE"

        const val EXTRA_VERIFY_ENTERPRISE_ID = "VerifyEnterpriseId"

        const val EXTRA_IS_AGENCY = "IsAgency"

        const val EXTRA_RESULT_FILE_TYPE = "ResultFileType"

        /**
         * Each start helper builds an explicit intent, and any extra it leaves out falls back to
         * the defaults in initData.
         */
        fun start(activity: Context) {
            val intent = Intent(activity, TakePhotoActivity::class.java)
            activity.startActivity(intent)
        }

        fun startWithResultFileType(activity: Context, resultFileType: Int) {
            val intent = Intent(activity, TakePhotoActivity::class.java)
            intent.putExtra(EXTRA_RESULT_FILE_TYPE, resultFileType)
            activity.startActivity(intent)
        }

        fun startWithTypeAndPosition(activity: Context, type: Int, position: Int) {
            val intent = Intent(activity, TakePhotoActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_POSITION, position)
            activity.startActivity(intent)
        }

        /**
         * Always marks the source as album, and stores the eip argument under the
         * VerifyEnterpriseId key.
         */
        fun startForVerify(
            activity: Context,
            type: Int,
            position: Int,
            eip: String,
            isAgency: Boolean
        ) {
            val intent = Intent(activity, TakePhotoActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_POSITION, position)
            intent.putExtra(EXTRA_BY_SOURCE_TYPE, SOURCE_TYPE_ALBUM)
            intent.putExtra(EXTRA_VERIFY_ENTERPRISE_ID, eip)
            intent.putExtra(EXTRA_IS_AGENCY, isAgency)
            activity.startActivity(intent)
        }
    }

    /**
     * Set only in onCaptureClick and cleared only in onPictureSaved, so a second tap made while a
     * picture is being saved is ignored.
     */
    private var isCapturing = false

    private var verifyEnterpriseId: String? = null
    private var isAgency = false

    /**
     * Created on first use, which happens when initData adds it to fragment_container.
     */
    private val cameraFragment: CameraFragment by lazy {
        CameraFragment.Factory.createFragment()
    }

    /**
     * Absolute paths of the saved photos; its size drives the nine-photo limit, the tab lock, the
     * done button and whether back closes the screen.
     */
    private val photoPaths = arrayListOf<String>()

    private var type: Int = TYPE_CAMERA

    /**
     * Stays -1 when the launching intent carries no position.
     */
    private var position: Int = -1

    private var sourceType: Int = SOURCE_TYPE_CAMERA

    /**
     * Stays -1 when no extra is given, and in that case the picture is sent as a path rather than
     * Base64.
     */
    private var resultFileType: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_task_photo
    }

    /**
     * Reads the extras and falls back to defaults for any that are missing; for example,
     * start(context) gives type TYPE_CAMERA, sourceType SOURCE_TYPE_CAMERA and resultFileType -1.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initTipListener()
        if (intent != null) {
            type = intent.getIntExtra(EXTRA_TYPE, TYPE_CAMERA)
            position = intent.getIntExtra(EXTRA_POSITION, -1)
            sourceType = intent.getIntExtra(EXTRA_BY_SOURCE_TYPE, SOURCE_TYPE_CAMERA)
            verifyEnterpriseId = intent.getStringExtra(EXTRA_VERIFY_ENTERPRISE_ID)
            isAgency = intent.getBooleanExtra(EXTRA_IS_AGENCY, false)
            resultFileType = intent.getIntExtra(EXTRA_RESULT_FILE_TYPE, -1)
        }

        // Only the scan mode changes the initial layout; the camera and web modes keep the views
        // as the layout inflates them.
        when (type) {
            TYPE_SCAN -> {
                mViewBinding.tabLayout.visibility = View.INVISIBLE
                mViewBinding.cameraBottom.cancelButton.visibility = View.INVISIBLE
                mViewBinding.cameraBottom.cancelText.visibility = View.INVISIBLE
            }
        }

        mViewBinding.showcasePhotoSample.guideButton.setOnClickListener { onGuideClick(it) }
        mViewBinding.showcasePhotoSample.hintButton.setOnClickListener { onHintClick(it) }
        mViewBinding.showcasePhotoSample.sampleButton.setOnClickListener { onSampleClick(it) }
        mViewBinding.showcasePhotoSample.noticeButton.setOnClickListener { onNoticeClick(it) }

        // Adds the camera fragment before the capture and flash listeners are set, so those
        // listeners act on a fragment that is already attached.
        FragmentHelper.addFragment(this, cameraFragment, R.id.fragment_container)

        mViewBinding.cameraBottom.captureButton.setOnClickListener {
            onCaptureClick(it)
        }

        mViewBinding.flashButton.setOnClickListener { onFlashClick(it) }

        mViewBinding.closeButton.setOnClickListener { onBackClick(it) }

        mViewBinding.cameraBottom.cancelButton.setOnClickListener { onCancelClick(it) }

        // multipleButton selects the camera mode and singleButton selects the web mode.
        mViewBinding.multipleButton.setOnClickListener { onCameraTabClick(it) }

        mViewBinding.singleButton.setOnClickListener { onWebTabClick(it) }

        mViewBinding.cameraBottom.doneButton.setOnClickListener {
            onDoneClick(it)
        }

        mViewBinding.cameraBottom.albumButton.setOnClickListener {
            onAlbumClick(it)
        }
    }

    /**
     * Starts one capture at a time; the result arrives later through onPictureSaved.
     */
    private fun onCaptureClick(view: View) {
        if (isCapturing) {
            return
        }

        // After nine saved photos, a tap hides the capture controls instead of shooting again.
        if (photoPaths.size >= 9) {
            mViewBinding.cameraBottom.captureButton.visibility = View.GONE
            mViewBinding.cameraBottom.captureText.visibility = View.GONE
            return
        }

        isCapturing = true
        cameraFragment.takePicture()
    }

    private fun onFlashClick(view: View) {
        cameraFragment.toggleFlash(mViewBinding.flashButton)
    }

    /**
     * Closes the screen only while no photo has been recorded.
     */
    private fun onBackClick(view: View) {
        if (photoPaths.size <= 0) {
            finish()
        }
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun finishWithFile(file: File) {
        finish()
    }

    private fun onCameraTabClick(view: View) {
        selectCameraTab()
    }

    private fun onWebTabClick(view: View) {
        selectWebTab()
    }

    /**
     * Switches to web mode by swapping the tab styling, hiding cancel and showing done, and does
     * this only outside scan mode.
     */
    private fun selectWebTab() {
        if (type == TYPE_SCAN) {
            return
        }
        if (photoPaths.size > 0) { //选择好图片或者拍了照片之后不可切换
            return
        }
        type = TYPE_WEB
        mViewBinding.singleButton.setTextColor(ResourcesUtils.getColor(R.color.black))
        mViewBinding.singleButton.setBackgroundResource(R.drawable.bg_pxm_btn_right_selected)
        mViewBinding.multipleButton.setTextColor(ResourcesUtils.getColor(R.color.eipWhite))
        mViewBinding.multipleButton.setBackgroundResource(R.drawable.bg_pxm_btn_left_no_selected)
        mViewBinding.cameraBottom.cancelButton.visibility = View.GONE
        mViewBinding.cameraBottom.cancelText.visibility = View.GONE
        mViewBinding.cameraBottom.doneButton.visibility = View.VISIBLE
    }

    /**
     * Mirror of selectWebTab for camera mode: it shows cancel and hides done, and it is public,
     * unlike its counterpart.
     */
    fun selectCameraTab() {
        if (type == TYPE_SCAN) {
            return
        }
        if (photoPaths.size > 0) { //选择好图片或者拍了照片之后不可切换
            return
        }
        type = TYPE_CAMERA
        mViewBinding.multipleButton.setTextColor(ResourcesUtils.getColor(R.color.black))
        mViewBinding.multipleButton.setBackgroundResource(R.drawable.bg_pxm_btn_left_selected)
        mViewBinding.singleButton.setTextColor(ResourcesUtils.getColor(R.color.eipWhite))
        mViewBinding.singleButton.setBackgroundResource(R.drawable.bg_pxm_btn_right_no_selected)
        mViewBinding.cameraBottom.cancelButton.visibility = View.VISIBLE
        mViewBinding.cameraBottom.cancelText.visibility = View.VISIBLE
        mViewBinding.cameraBottom.doneButton.visibility = View.GONE
    }

    /**
     * Shows the low-light tip on the UI thread.
     */
    override fun onDark() {
        runOnUiThread {
            showTip()
        }
    }

    /**
     * This is called on bright and takes lightTipText from VISIBLE to GONE. The visibility check
     * makes repeated bright callbacks do nothing.
     */
    private fun hideTip() {
        if (mViewBinding.lightTipText.visibility == View.VISIBLE) {
            mViewBinding.lightTipText.setAlpha(1F)
            mViewBinding.lightTipText.visibility = View.GONE
            mViewBinding.lightTipText.animate()
                .setDuration(500)
                .alpha(0F)
                .start()
        }
    }

    override fun onSwipeLeft() { //滑动切换
        selectCameraTab()
    }

    override fun onSwipeRight() { //滑动切换
        selectWebTab()
    }

    /**
     * Records the photo, updates the counter and hides the album button, then sends the result
     * according to the mode; every mode calls finish at the end of its branch.
     */
    override fun onPictureSaved(file: File) {
        photoPaths.add(file.absolutePath)
        isCapturing = false
        mViewBinding.numberLayout.visibility = View.VISIBLE
        mViewBinding.numberText.text = photoPaths.size.toString()
        mViewBinding.cameraBottom.albumButton.visibility = View.GONE
        when (type) {
            TYPE_CAMERA -> {
                // With resultFileType 2, the image is compressed and sent as Base64 together with
                // its file name; otherwise only the absolute path is sent.
                if (resultFileType == 2) {
                    // GlobalScope is not cancelled by finish, so the encoding and the JavaScript
                    // call still run after the activity closes just below.
                    GlobalScope.launch(Dispatchers.Main) {
                        val base64Str = compressImageByBase64(file.absolutePath)
                        val mainWebViewActivity = MainWebViewActivity.getInstance()
                        // The result is only delivered when a MainWebViewActivity instance exists;
                        // when there is none, the picture is dropped and the screen still closes.
                        if (mainWebViewActivity != null) {
                            val paramsStr = ExecuteJsMethod.postInvoicePhotoBase64(
                                base64Str.replace("\n", ""),
                                FileUtils.getFileName(file.absolutePath)
                            )
                            mainWebViewActivity.callJs(paramsStr)
                        }
                    }
                } else {
                    val mainWebViewActivity = MainWebViewActivity.getInstance()
                    if (mainWebViewActivity != null) {
                        val paramsStr = ExecuteJsMethod.postInvoicePhotoPaths(file.absolutePath)
                        mainWebViewActivity.callJs(paramsStr)
                    }
                }
                finish()
            }

            TYPE_WEB -> {
                val mainWebViewActivity = MainWebViewActivity.getInstance()
                if (mainWebViewActivity != null) {
                    val paramsStr = ExecuteJsMethod.postInvoicePhotoPaths(file.absolutePath)
                    mainWebViewActivity.callJs(paramsStr)
                }
                finish()
            }

            // Scan mode closes without sending anything to the web view.
            TYPE_SCAN -> {
                finish()
            }
        }
    }

    /**
     * Restores the default flash icon on the UI thread when the fragment reports that the flash is
     * off.
     */
    override fun onFlashOff() {
        runOnUiThread {
            setFlashDefaultIcon()
        }
    }

    private fun setFlashDefaultIcon() {
        mViewBinding.flashButton.setImageResource(R.mipmap.icon_flash_default)
    }

    /**
     * Shows the pressed flash icon on the UI thread when the fragment reports torch mode.
     */
    override fun onFlashTorch() {
        runOnUiThread {
            setFlashPressedIcon()
        }
    }

    private fun setFlashPressedIcon() {
        mViewBinding.flashButton.setImageResource(R.mipmap.icon_flash_press)
    }

    /**
     * Hides the low-light tip on the UI thread.
     */
    override fun onBright() {
        runOnUiThread {
            hideTip()
        }
    }

    /**
     * This is called on dark and shows lightTipText, fading alpha from 0 to 1 over 500 ms. It
     * only acts while the view is GONE, so repeated dark callbacks don't restart the fade.
     */
    private fun showTip() {
        if (mViewBinding.lightTipText.visibility == View.GONE) {
            mViewBinding.lightTipText.setAlpha(0F)
            mViewBinding.lightTipText.visibility = View.VISIBLE
            mViewBinding.lightTipText.animate()
                .setDuration(500)
                .alpha(1F)
                .start()
        }
    }


    /**
     * Hides the sample overlay; initTipListener wires this to the overlay's close button.
     */
    private fun onTipCloseClick(view: View) {
        mViewBinding.showcasePhotoSample.root.visibility = View.GONE
    }

    /**
     * Ignores the tap until at least one photo has been recorded.
     */
    private fun onDoneClick(view: View) {
        if (photoPaths.size == 0) {
            return
        }

        finish()

    }

    /**
     * Opens the picker with isScanPhoto set; the chosen file comes back under pic_file_path in
     * onActivityResult.
     */
    private fun onAlbumClick(view: View) {
        val intent = Intent(this, SelectPictureActivity::class.java)
        intent.putExtra("isScanPhoto", true)
        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
    }

    private fun initTipListener() {
        mViewBinding.showcasePhotoSample.tipCloseButton.setOnClickListener { onTipCloseClick(it) }
    }

    private fun onGuideClick(view: View) {
    }

    private fun onHintClick(view: View) {
    }

    private fun onSampleClick(view: View) {
    }

    private fun onNoticeClick(view: View) {
    }

    /**
     * Decodes the file and compresses it on the IO dispatcher, so the caller's Main coroutine is
     * suspended rather than blocked, then encodes the bytes as Base64.
     */
    suspend fun compressImageByBase64(imagePath: String): String {
        return withContext(Dispatchers.IO) {
            val bitmap = BitmapFactory.decodeFile(imagePath)

            val bytes = FileUtils.compressImage(bitmap)
            Base64.encodeToString(bytes, Base64.DEFAULT)
        }
    }

    /**
     * Ignores results that have no intent or that are not RESULT_OK, so a cancelled picker leaves
     * this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        intent ?: return
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SELECT_PICTURE -> {
                    val list = intent.getSerializableExtra("select_result") as ArrayList<String>
                    for (listItem in list) {
                    }

                    finish()
                }

                REQUEST_CODE_TAKE_PICTURE -> {
                    // A result without pic_file_path returns before finish, and the screen stays
                    // open.
                    val picPath: String = intent.getStringExtra("pic_file_path") ?: return
                    // Uses the same Base64-or-path choice as a camera capture, so a picked image
                    // is delivered the same way as a photo taken in camera mode.
                    if (resultFileType == 2) {
                        GlobalScope.launch(Dispatchers.Main) {
                            val base64Str = compressImageByBase64(picPath)
                            val mainWebViewActivity = MainWebViewActivity.getInstance()
                            if (mainWebViewActivity != null) {
                                val paramsStr = ExecuteJsMethod.postInvoicePhotoBase64(
                                    base64Str.replace("\n", ""),
                                    FileUtils.getFileName(picPath)
                                )
                                mainWebViewActivity.callJs(paramsStr)
                            }
                        }
                    } else {
                        val mainWebViewActivity = MainWebViewActivity.getInstance()
                        if (mainWebViewActivity != null) {
                            val paramsStr = ExecuteJsMethod.postInvoicePhotoPaths(picPath)
                            mainWebViewActivity.callJs(paramsStr)
                        }
                    }
                    finish()
                }
            }
        }
    }
}
