/*
 * Lets the user pick one picture from the device's MediaStore images, browse them by parent
 * directory, preview one full screen, and return its path to the caller under "pic_file_path".
 * initData finds the views, puts the all-pictures folder at index 0 of folders and attaches the
 * two adapters, then loads images at once or after the storage permission is granted in
 * onRequestPermissionsResult. loadImages fills the all-pictures folder and one PictureFolder per
 * directory; both adapters read folders and currentFolder, so switching folders only needs a
 * currentFolder change and a notifyDataSetChanged. viewMode switches between the grid and the
 * preview, and the OK button hands selectedPath, or the previewed path, to confirmSelection.
 * bindClickListeners uses views found in initData, so it must run after initData.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils

import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.app.util.StatusBarUtil
import ltd.deepblue.invoiceexamination.app.util.glide.GlideUtils
import ltd.deepblue.invoiceexamination.databinding.ActivitySelectPictureBinding

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class SelectPictureActivity : BaseActivity<BaseViewModel, ActivitySelectPictureBinding>() {
    lateinit var gridView: GridView
    /**
     * Index 0 is always the all-pictures folder, and directory folders follow in the order their
     * first image appears in the query.
     */
    val folders: ArrayList<PictureFolder> = ArrayList()
    lateinit var gridAdapter: PictureGridAdapter
    lateinit var folderAdapter: FolderListAdapter
    lateinit var folderListView: ListView
    lateinit var allPicturesFolder: PictureFolder
    lateinit var currentFolder: PictureFolder
    private lateinit var backButton: ImageButton
    lateinit var okButton: Button
    /**
     * Maps a directory path to its index in folders while loadImages runs; it is set to null once
     * loading ends.
     */
    var dirIndexMap: HashMap<String, Int>? = HashMap()
    lateinit var selectLayout: LinearLayout
    lateinit var folderNameView: TextView
    /**
     * Set when a check button is tapped, but the checked state drawn in the grid comes from
     * selectedPath, not this index.
     */
    var selectedIndex: Int = -1
    lateinit var context: Context
    /**
     * Empty means nothing is chosen; confirmSelection refuses to finish in that case.
     */
    var selectedPath: String = ""
    private var photoPath: String? = null
    var viewMode: Int = 1// 1 表示显示图片选择界面，2 表示显示图片预览
    private var selectMainLayout: RelativeLayout? = null
    private var previewLayout: RelativeLayout? = null
    private var previewImage: ImageView? = null
    var previewPath: String = ""
    /**
     * Read from the launching intent; when true, the camera is requested at start and back from
     * the preview closes the activity.
     */
    var goCamera: Boolean = false
    var scanPhoto: Boolean = false

    companion object {
        const val EXTRA_GO_CAMERA: String = "isGoCamare"
        const val EXTRA_IS_SCAN_PHOTO: String = "isScanPhoto"
        const val EXTRA_MAX_NUM = "intent_max_num"
        const val EXTRA_SELECTED_PICTURE = "intent_selected_picture"
        const val REQUEST_CAMERA: Int = 520
        const val REQUEST_STORAGE_PERMISSION: Int = 1001
        const val REQUEST_CAMERA_PERMISSION: Int = 1002

        @JvmField
        var maxNum = 1
    }

    /**
     * Builds a file under eip/temp on external storage, remembers its absolute path in photoPath
     * and wraps it in a content Uri for the camera app; returns null if the directory can't be
     * made.
     */
    fun createCameraImageUri(): Uri? {
        val directorPath = Environment.getExternalStorageDirectory().toString() +
                File.separator + "eip" + File.separator + "temp"
        val directory = File(directorPath)
        if (!directory.exists() && !directory.mkdirs()) {
            Log.d("selectPictureActivity", "failed to create directory")
            return null
        }
        // The name has second precision, so two captures within the same second map to the same
        // file.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val photoFile = File(directory.path + File.separator + "IMG_" + timeStamp + ".jpg")
        photoPath = photoFile.absolutePath
        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared for this app.
        return FileProvider.getUriForFile(applicationContext,
            applicationContext.packageName + ".provider", photoFile)
    }

    /**
     * Walks every image row newest first, adding each path to the all-pictures folder and to the
     * folder of its parent directory, creating that folder on first sight.
     */
    fun loadImages() {
        // Because rows are sorted by DATE_ADDED descending, the first image seen in a directory,
        // which becomes its coverPath, is its newest one.
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Images.Media.DATA
            ),
            "",
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )
        // With no rows or no cursor, only the empty all-pictures folder remains and the grid shows
        // nothing.
        if (cursor?.moveToFirst() == true) {
            val colIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            var folder: PictureFolder
            do {
                val imagePath = cursor.getString(colIndex)
                // populate all images folder
                allPicturesFolder.pictures.add(PictureItem(imagePath))

                val imageFile = File(imagePath)
                // continue in a do-while jumps to moveToNext(), so an image with no parent stays
                // in the all-pictures list but joins no directory folder.
                val dir = imageFile.parentFile ?: continue// there is no parent folder

                val dirPath = dir.absolutePath
                if (!dirIndexMap!!.containsKey(dirPath)) {
                    // create a new folder
                    folder = PictureFolder()
                    folder.dirPath = dirPath
                    folder.coverPath = imagePath
                    folders.add(folder)

                    // PictureFolder has no equals override, so indexOf finds this very object,
                    // which was just appended; the index is folders.size - 1.
                    val index = folders.indexOf(folder)
                    dirIndexMap!![dirPath] = index
                } else {
                    val index = dirIndexMap!![dirPath]!!
                    folder = folders[index]
                }
                folder.pictures.add(PictureItem(imagePath))
            } while (cursor.moveToNext())
        }
        cursor?.close()
        // Dropping the map here means loadImages relies on it being non-null only during this one
        // pass.
        dirIndexMap = null
        gridAdapter.notifyDataSetChanged()
    }

    fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If the directory could not be made, the extra is put as null.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createCameraImageUri())
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    /**
     * Opens the camera right away when permission is already held; otherwise the request's answer
     * arrives in onRequestPermissionsResult under REQUEST_CAMERA_PERMISSION.
     */
    fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        } else {
            openCamera()
        }
    }

    /**
     * Slides the folder list down by its own full height over 200 ms, then hides it.
     */
    fun hideFolderList() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1.0f)
        animation.duration = 200
        folderListView.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // The translation does not persist after it ends, so without this the list would
                // spring back into view.
                folderListView.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // White status bar with dark icons via light mode, so the icons stay readable.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.eipWhite), 0)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        context = this
        selectMainLayout = findViewById(R.id.select_main_layout)
        previewLayout = findViewById(R.id.show_preview_layout)
        previewImage = findViewById(R.id.iv_pic_preview)
        backButton = findViewById(R.id.btn_back)

        // The all-pictures folder gets the label as dirPath; having no "/", the label becomes its
        // whole name, and its coverPath is never set.
        allPicturesFolder = PictureFolder()
        val allImgLabel = getResources().getString(R.string.eip_dir_all_pictures)
        allPicturesFolder.dirPath = allImgLabel
        currentFolder = allPicturesFolder
        // Added before any image is loaded, so directory folders start at index 1.
        folders.add(currentFolder)

        okButton = findViewById(R.id.btn_ok)
        selectLayout = findViewById(R.id.btn_select)
        folderNameView = findViewById(R.id.tv_folder_name)

        gridView = findViewById(R.id.gridview)
        gridAdapter = PictureGridAdapter()
        gridView?.setAdapter(gridAdapter)
        folderListView = findViewById(R.id.listview)
        folderAdapter = FolderListAdapter()
        folderListView?.setAdapter(folderAdapter)
        // Positions match folders one to one, since FolderListAdapter returns folders[position].
        folderListView?.setOnItemClickListener { parent, view, position, id ->
            currentFolder = folders[position]
            hideFolderList()
            gridAdapter.notifyDataSetChanged()
            folderNameView?.setText(currentFolder.name)
        }

        // Images are loaded only once read access is held; a denial later closes the activity.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_STORAGE_PERMISSION)
        } else {
            loadImages()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_picture
    }

    /**
     * Groups the pictures of one directory; the name is derived from dirPath, so dirPath must be
     * set to a non-null value.
     */
    inner class PictureFolder {
        var dirPath: String? = null
            set(dir) {
                field = dir;
                // For example "/storage/emulated/0/DCIM/Camera" gives lastIndex at the final "/"
                // and name "Camera"; with no "/", lastIndex is -1 and the whole string is kept.
                val lastIndex = dir!!.lastIndexOf("/")
                name = dir.substring(lastIndex + 1)
            }
        var coverPath: String? = null
        var name: String? = null
        var pictures: MutableList<PictureItem> = ArrayList()

    }

    inner class PictureItem(var path: String)

    inner class FolderViewHolder() {
        lateinit var coverImage: ImageView
        var selectedIcon: ImageView? = null
        lateinit var nameView: TextView
        var countView: TextView? = null
    }

    inner class FolderListAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return folders.size
        }

        override fun getItem(position: Int): Any {
            return folders[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses the recycled row and its holder from the tag when given one, and only inflates a
         * new row otherwise.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var vh: FolderViewHolder
            var tempView: View
            if (convertView == null) {
                tempView = View.inflate(context, R.layout.item_list_dir, null)
                vh = FolderViewHolder()
                vh.coverImage = tempView.findViewById(R.id.id_dir_item_image)
                vh.nameView = tempView.findViewById(R.id.id_dir_item_name)
                vh.countView = tempView.findViewById(R.id.id_dir_item_count)
                vh.selectedIcon = tempView.findViewById(R.id.isSelected)
                tempView.setTag(vh)
            } else {
                tempView = convertView
                vh = convertView.tag as FolderViewHolder
            }
            val folder = folders[position]
            // Reference equality, so only the folder object now shown in the grid gets the
            // selected mark.
            if (folder == currentFolder) {
                vh.selectedIcon?.setVisibility(View.VISIBLE)
            } else {
                vh.selectedIcon?.setVisibility(View.INVISIBLE)
            }
            GlideUtils.loadImg(vh.coverImage, folder.coverPath)
            // The count text is the picture count followed by a unit string, for example 12 and
            // then the unit.
            vh.countView?.setText(folder.pictures.size.toString() + getResources().getString(R.string.eip_sheet))
            vh.nameView.setText(folder.name)
            return tempView
        }
    }

    inner class PictureViewHolder() {
        lateinit var imageView: ImageView
        lateinit var checkButton: Button
    }

    inner class PictureGridAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return currentFolder.pictures.size
        }

        override fun getItem(position: Int): Any {
            return currentFolder.pictures[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Each bind sets fresh listeners, because a recycled row must act on its new position and
         * item, not on the one it showed before.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var vh: PictureViewHolder
            var tempView: View
            if (convertView == null) {
                tempView = View.inflate(context, R.layout.item_grid_picture, null)
                vh = PictureViewHolder()
                vh.imageView = tempView.findViewById(R.id.iv)
                vh.checkButton = tempView.findViewById(R.id.check)
                tempView.tag = vh
            } else {
                tempView = convertView
                vh = convertView.tag as PictureViewHolder
            }
            val checkBtn = vh.checkButton
            checkBtn.setVisibility(View.VISIBLE)
            val item = currentFolder.pictures[position]
            GlideUtils.loadImg(vh.imageView, item.path)
            // Tapping the check only records the choice and redraws, so the previous check clears
            // in the same pass.
            checkBtn.setOnClickListener(View.OnClickListener {
                selectedIndex = position
                selectedPath = item.path
                notifyDataSetChanged()
            })
            // Marked by path, so the checked picture shows checked in every folder that holds it
            // and in no other.
            checkBtn.setSelected(selectedPath == item.path)
            // Tapping the picture itself opens the preview rather than selecting it.
            tempView.setOnClickListener(View.OnClickListener {
                viewMode = 2
                selectMainLayout!!.visibility = View.GONE
                previewLayout!!.visibility = View.VISIBLE
                // previewPath is what OK returns while in preview mode, even if a different
                // picture is checked in the grid.
                previewPath = currentFolder.pictures[position].path
                GlideUtils.loadImg(previewImage, currentFolder.pictures[position].path)
            })
            return tempView
        }

    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (viewMode == 1) {
            finish()
        } else {
            // When the activity was opened straight for the camera there is no grid to return to,
            // so back from the preview closes it.
            if (goCamera) {
                finish()
            } else {
                viewMode = 1
                previewPath = ""
                selectMainLayout!!.visibility = View.VISIBLE
                previewLayout!!.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // A missing extra gives 1 picture and no camera.
        maxNum = getIntent().getIntExtra(EXTRA_MAX_NUM, 1)
        goCamera = getIntent().getBooleanExtra(EXTRA_GO_CAMERA, false)
        bindClickListeners()
        if (goCamera) {
            requestCameraPermission()
        }
    }

    /**
     * Dispatches the permission answer: storage unlocks loading and camera opens the capture
     * screen.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray,
    ) {
        when (requestCode) {
            REQUEST_STORAGE_PERMISSION -> {
                // grantResults can be empty if the request was interrupted, so its size is checked
                // before reading index 0.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadImages()
                } else {
                    Toast.makeText(context, R.string.eip_get_permission_tips,
                        Toast.LENGTH_SHORT).show()
                    // The picker is useless without images, so a storage denial closes it.
                    finish()
                }
            }
            REQUEST_CAMERA_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                } else {
                    // A camera denial only shows the tip and leaves the picker open.
                    Toast.makeText(context, R.string.eip_get_permission_tips,
                        Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun bindClickListeners() {
        // Unlike the system back in onBackPressed, this button ignores goCamera and always returns
        // to the grid from the preview.
        backButton.setOnClickListener {
            if (viewMode == 1) {
                finish()
            } else {
                viewMode = 1
                previewPath = ""
                selectMainLayout!!.visibility = View.VISIBLE
                previewLayout!!.visibility = View.GONE
            }
        }

        // Tapping the full-size image returns to the grid and clears previewPath.
        previewImage!!.setOnClickListener {
            viewMode = 1
            previewPath = ""
            selectMainLayout!!.visibility = View.VISIBLE
            previewLayout!!.visibility = View.GONE
        }

        okButton.setOnClickListener {
            if (viewMode == 2) {
                // In preview mode the previewed picture replaces any checked one before
                // confirmation.
                selectedPath = previewPath
            }
            confirmSelection()
        }
    }

    /**
     * Toggles the folder list; it is made visible before the slide-in starts so the animation is
     * drawn, then rows are refreshed so the selected mark follows currentFolder.
     */
    fun select(view: View?) {
        if (folderListView.visibility == View.VISIBLE) {
            hideFolderList()
        } else {
            folderListView.visibility = View.VISIBLE
            showFolderList()
            folderAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Finishes with RESULT_OK and the path only if one was chosen and the file still exists on
     * disk; otherwise a toast is shown and the activity stays open.
     */
    fun confirmSelection() {
        if (TextUtils.isEmpty(selectedPath)) {
            ToastUtils.showShort(R.string.eip_select_pic)
            return
        }

        if (!FileUtils.isFileExists(selectedPath)){
            ToastUtils.showShort("文件已丢失，请重新选择")
            return
        }

        val intent = Intent()
        intent.putExtra("pic_file_path", selectedPath)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Slides the folder list up from one own height below into place over 200 ms; the caller must
     * set it visible first.
     */
    fun showFolderList() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0f)
        animation.duration= 200
        folderListView.startAnimation(animation)
    }
}
