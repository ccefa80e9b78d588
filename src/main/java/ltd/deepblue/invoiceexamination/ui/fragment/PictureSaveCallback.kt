/*
 * Gets the decoded capture bitmap, writes it to a file with the FileUtils method for the device's
 * Android version (Q and later or earlier), and passes that file to the host's onPictureSaved; a
 * null bitmap is ignored.
 */
package ltd.deepblue.invoiceexamination.ui.fragment

import android.graphics.Bitmap
import android.os.Build
import com.otaliastudios.cameraview.BitmapCallback
import ltd.deepblue.invoiceexamination.app.util.FileUtils

class PictureSaveCallback(private val fragment: CameraFragment) : BitmapCallback {
    override fun onBitmapReady(bitmap: Bitmap?) {
        bitmap?.let {
           if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
               FileUtils.createFileWithAndroidQ(fragment.context,it).apply {
                   fragment.mCameraFragmentInteraction.onPictureSaved(this)
               }
           } else {
               FileUtils.createFileWithByte(it).apply {
                   fragment.mCameraFragmentInteraction.onPictureSaved(this)
               }
           }
        }
    }
}
