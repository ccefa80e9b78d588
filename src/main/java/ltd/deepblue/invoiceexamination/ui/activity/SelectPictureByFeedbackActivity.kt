/*
 * Shows every image in external storage in a grid, newest first, and lets the user toggle a
 * selection limited to maxNum. initData reads the limit and any earlier selection from the Intent,
 * wires the back and OK buttons, and loads images once read permission is granted. Loading fills
 * pictures, which PictureGridAdapter reads. Each cell's check button edits selected, and selected
 * is what OK returns. Back only finishes, so the caller gets the default cancelled result and no
 * data.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.app.util.glide.GlideUtils
import ltd.deepblue.invoiceexamination.databinding.ActivitySelectPictureBinding

/**
 * Picks several images for feedback. Starts from the paths in "allSelectedPicture" and returns the
 * whole selection under SelectPictureActivity.EXTRA_SELECTED_PICTURE with RESULT_OK, at most
 * EXTRA_MAX_NUM (5 unless given) pictures.
 */
class SelectPictureByFeedbackActivity : BaseActivity<BaseViewModel, ActivitySelectPictureBinding>() {
    private val pictures = ArrayList<String>()
    /**
     * Copied from the Intent list rather than aliased, so toggling never changes the caller's
     * ArrayList.
     */
    private var selected = ArrayList<String>()
    private var maxNum = 5
    private val gridAdapter = PictureGridAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_select_picture
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The Intent value overrides the default; if no extra is given, maxNum stays 5.
        maxNum = intent.getIntExtra(SelectPictureActivity.EXTRA_MAX_NUM, maxNum)
        // Without the extra, selection starts empty; with it, paths stay selected even if not in
        // the grid.
        intent.getStringArrayListExtra("allSelectedPicture")?.let { selected = ArrayList(it) }
        findViewById<TextView>(R.id.tv_folder_name).setText(R.string.eip_dir_all_pictures)
        findViewById<GridView>(R.id.gridview).adapter = gridAdapter
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        // Returns selected as it stands, even if empty; the caller receives the full list, not
        // just additions.
        findViewById<Button>(R.id.btn_ok).setOnClickListener {
            val data = Intent()
            data.putExtra(SelectPictureActivity.EXTRA_SELECTED_PICTURE, selected)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        // Without permission, the grid stays empty until onRequestPermissionsResult decides
        // whether to load or to finish.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                SelectPictureActivity.REQUEST_STORAGE_PERMISSION)
        } else {
            loadImages()
        }
    }

    /**
     * Newest images first.
     */
    private fun loadImages() {
        // Only the DATA column is fetched, so getString(0) is a file path. If the query returns
        // null, no rows are added.
        contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                pictures.add(cursor.getString(0))
            }
        }
        // Runs even when nothing was added, so the grid redraws once after loading either way.
        gridAdapter.notifyDataSetChanged()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as when the request is dismissed, counts as a refusal and
        // finishes the activity.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages()
        } else {
            Toast.makeText(this, R.string.eip_get_permission_tips, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    inner class PictureGridAdapter : BaseAdapter() {
        override fun getCount(): Int = pictures.size

        override fun getItem(position: Int): Any = pictures[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Recycled cells are reused, so everything below is set again for the current
            // position, including the click listener.
            val view = convertView ?: View.inflate(this@SelectPictureByFeedbackActivity, R.layout.item_grid_picture, null)
            val path = pictures[position]
            GlideUtils.loadImg(view.findViewById<ImageView>(R.id.iv), path)
            val checkButton = view.findViewById<Button>(R.id.check)
            // Selection is matched by path, so a picture already in allSelectedPicture shows as
            // checked.
            checkButton.isSelected = selected.contains(path)
            // Removal is checked first, so a full selection can always shrink. Example: with
            // maxNum 5 and five selected, tapping a new picture only shows the toast, and tapping
            // a checked one leaves four. notifyDataSetChanged redraws every cell so the check
            // states stay in step.
            checkButton.setOnClickListener {
                if (selected.contains(path)) {
                    selected.remove(path)
                } else if (selected.size >= maxNum) {
                    ToastUtils.showShort("最多只能选择${maxNum}张图片")
                } else {
                    selected.add(path)
                }
                notifyDataSetChanged()
            }
            return view
        }
    }
}
