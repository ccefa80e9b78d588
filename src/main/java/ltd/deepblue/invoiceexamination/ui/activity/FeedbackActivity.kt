/*
 * Collects a feedback text, an optional contact and up to five picture paths, then posts them as
 * one multipart form. initData finds the views, attaches the grid adapter and must run before
 * setupContentWatcher, which wires the submit button and the character counter. The adapter, the
 * picture selector launch and submitFeedback all share selectedPictures: the add tile opens the
 * selector, and onActivityResult swaps in the returned list and refreshes the grid. On submit,
 * non-empty content goes to submitFeedback, whose observer shows a loading dialog on start,
 * dismisses it on finish and closes the screen on success.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers
import ltd.deepblue.invoiceexamination.app.util.glide.GlideUtils
import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase
import ltd.deepblue.invoiceexamination.data.repository.api.UserApi
import ltd.deepblue.invoiceexamination.data.repository.callback.BaseObserver
import ltd.deepblue.invoiceexamination.databinding.ActivityFeedbackBinding
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import privacy.LoadingDialog

class FeedbackActivity : BaseActivity<BaseViewModel, ActivityFeedbackBinding>() {
    private var pictureGrid // 图片gridview
            : GridView? = null
    private var contentEdit // 反馈内容输入框
            : EditText? = null
    private var contactEdit // 联系方式
            : EditText? = null
    private var contentCountView // 输入内容计数框
            : TextView? = null
    /**
     * Reads selectedPictures directly, so every change to that list must be followed by
     * notifyDataSetChanged for the grid to show it.
     */
    private var adapter: PictureGridAdapter? = null

    private var context: Context? = null
    private var submitButton: View? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Changed in place by onDeleteClick but replaced wholesale by onActivityResult, so nothing
     * should keep its own reference to an older list.
     */
    private var selectedPictures: ArrayList<String> =
        ArrayList() // 选中的图片

    /**
     * Passed as the userPhone argument of submitFeedback.
     */
    private val emptyText = ""
    override fun initData(bundle: Bundle?) {
        initStatusBar()
        initTopBar("意见反馈")
        context = this
        // 获取读取存储的权限以获取图片
        val lacksPermission = (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
                != PackageManager.PERMISSION_GRANTED)
        if (lacksPermission) {
            // 申请授权，
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                1
            )
        }
        // Keeps the soft keyboard closed when the screen opens, even though it starts with text
        // fields.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // 获取输入框对象
        contentEdit = findViewById(R.id.editText)
        // 获取联系方式输入框对象
        contactEdit = findViewById(R.id.contactEditText)


        // 获取文字个数的对象
        contentCountView = findViewById(R.id.tvContentNum)
        // 获取GridView对象
        pictureGrid = findViewById(R.id.gridview)
        // 获取适配器
        adapter = PictureGridAdapter()
        // Guards against a layout without R.id.gridview; the adapter is still created so later
        // notifyDataSetChanged calls stay harmless.
        if (pictureGrid != null) {
            pictureGrid!!.setAdapter(adapter)
        }
        // 获取反馈按钮对象
        submitButton = findViewById(R.id.submit_btn)
        // 初始化监听事件
        setupContentWatcher()
    }

    /**
     * Depends on initData having found the views first; submitButton!! throws if submit_btn was
     * not found.
     */
    private fun setupContentWatcher() {
        // 添加反馈按钮监听
        submitButton!!.setOnClickListener { v: View? ->
            onSubmitClick(
                v
            )
        }
        if (contentEdit != null) {
            // 文字输入框监听
            contentEdit!!.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    if (null != contentCountView) {
                        // Rebuilt on every edit from the full length, e.g. 12 characters give
                        // "12/500"; the limit itself is not enforced here.
                        contentCountView!!.text = "" + s.length + "/500"
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
        }
    }

    // 点击反馈按钮函数
    fun onSubmitClick(v: View?) {
        // 获取输入内容
        val content = contentEdit?.text.toString().trim { it <= ' ' }
        // 获取联系方式
        val contact = contactEdit?.text.toString().trim { it <= ' ' }
        // 反馈不能为空
        if (TextUtils.isEmpty(content)) {
            // Content made only of spaces or control characters trims to empty and is rejected
            // with the hint toast.
            ToastUtils.showShort(R.string.eip_feed_back_hint)
        } else {
            // The contact may be empty; the current picture list is sent as it stands.
            submitFeedback(content, emptyText, contact, selectedPictures)
        }
    }

    inner class PictureGridAdapter : BaseAdapter {
        private val inflater = LayoutInflater.from(context)
        constructor() : super()

        override fun getCount(): Int {
            // One extra cell for the add tile until five pictures are chosen, e.g. 3 pictures give
            // 4 cells, 5 pictures give 5 cells and no add tile.
            return if ((selectedPictures.size < 5)) selectedPictures.size + 1 else selectedPictures.size
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            // A new item view is inflated on every call, so the image, visibility and listeners
            // are all set fresh each time.
            val holder = ViewHolder()
            convertView = inflater.inflate(
                R.layout.item_childgrid, null
            )
            holder.imageView = convertView
                .findViewById(R.id.child_iv)
            holder.deleteButton = convertView
                .findViewById(R.id.child_delete)
            // The cell just past the last picture is the add tile.
            if (position == selectedPictures.size) {
                if (null != holder.imageView) {
                    holder.imageView!!.setBackgroundResource(R.mipmap.ic_add_pic)
                }
                if (null != holder.deleteButton) {
                    holder.deleteButton!!.visibility = View.GONE
                }
                if (null != holder.imageView) {
                    holder.imageView!!.setOnClickListener { v: View? -> onAddClick(v) }
                }
                if (position == 5) {
                    if (null != holder.imageView) {
                        holder.imageView!!.visibility = View.GONE
                    }
                } else {
                    if (null != holder.imageView) {
                        holder.imageView!!.visibility = View.VISIBLE
                    }
                }
            } else {
                // Any other position is a chosen picture, loaded from its path.
                GlideUtils.loadImg(holder.imageView, selectedPictures[position])
                if (null != holder.deleteButton) {
                    holder.deleteButton!!.visibility = View.VISIBLE
                }
                if (null != holder.deleteButton) {
                    // The position is captured when the view is built; after a delete the grid is
                    // rebuilt, so the remaining pictures move down one index.
                    holder.deleteButton!!.setOnClickListener { v: View? ->
                        onDeleteClick(
                            position,
                            v
                        )
                    }
                }
            }

            return convertView
        }

        // 点击删除按钮响应函数
        fun onDeleteClick(position: Int, v: View?) {
            selectedPictures.removeAt(position)
            // Rebuilds all cells, which also brings the add tile back once fewer than five remain.
            notifyDataSetChanged()
        }

        // 点击添加按钮响应函数
        fun onAddClick(v: View?) {
            openPictureSelector()
        }
    }


    // 打开相册选择页面
    private fun openPictureSelector() {
        val intent = Intent()
        intent.setClass(this, SelectPictureByFeedbackActivity::class.java)
        val b = Bundle()
        // Sends the current selection so the selector can start from it.
        b.putStringArrayList("allSelectedPicture", selectedPictures)
        intent.putExtras(b)
        // Opens the selector only while fewer than five pictures are chosen.
        if ((selectedPictures.size < 5)) // 最多5张
            startActivityForResult(intent, requestCode)
    }

    class ViewHolder {
        var imageView: ImageButton? = null
        var deleteButton: View? = null
    }

    // 提交反馈
    private fun submitFeedback(
        content: String,
        userPhone: String,
        contact: String,
        pictures: List<String>?
    ) {
        // 创建MultipartBody.Builder，用于添加请求的数据
        val builder = MultipartBody.Builder()
        // 格式
        builder.setType(MultipartBody.FORM)
        // No file parts are added when there are no pictures.
        if (pictures != null && !pictures.isEmpty()) {
            for (i in pictures.indices) {
                val file = File(pictures[i])
                // Missing files are skipped, but part names follow the list index, e.g. if only
                // the first and third paths exist the parts are fv1 and fv3.
                if (file.exists()) {
                    val name = file.name
                    val imageBody = RequestBody.create(MediaType.parse("image/*"), file)
                    builder.addFormDataPart("fv" + (i + 1), name, imageBody)
                }
            }
        }

        // 文本字段
        builder.addFormDataPart("ContentText", content)
        // Contact is always sent, even as an empty string.
        builder.addFormDataPart("Contact", contact)

        // The observer callbacks drive the loading dialog around the upload; onSuccess is the only
        // path that closes this screen.
        val observer = UserApi.getInstance().SaveComplaintSuggestionByForm(
            builder.build()
        )
            .compose(RxSchedulers.io_main())
            .subscribeWith(object : BaseObserver<ApiResponseBase?>() {
                override fun onFinish() {
                    if (loadingDialog != null && loadingDialog!!.isShowing) {
                        if (loadingDialog != null) {
                            loadingDialog!!.dismiss()
                        }
                    }
                }

                override fun onStart() {
                    // Created once and reused on later submits.
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialog(
                            this@FeedbackActivity,
                            R.style.dialog_for_loading
                        )
                    }
                    if (loadingDialog != null) {
                        loadingDialog!!.show()
                    }
                }

                override fun onSuccess(bean: ApiResponseBase?) {
                    ToastUtils.showShort(R.string.eip_success)
                    // Closes the screen after the success toast.
                    finish()
                }
            })
        // Handed to addDisposable from BaseActivity.
        addDisposable(observer)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked; the list is taken from the "intent_selected_picture"
        // extra and replaces the old one before the grid is refreshed.
        if (resultCode == RESULT_OK) {
            selectedPictures =
                (if (data == null) null else data.getSerializableExtra("intent_selected_picture")) as ArrayList<String>
            adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Request code used when starting the picture selector.
         */
        const val requestCode: Int = 0x0
    }
}
