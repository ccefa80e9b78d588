/*
 * Groups stateless Android helpers: downsampled image decoding and thumbnail writing, a public
 * pictures path builder, installed-app checks by package name, main-thread posting, and a
 * price-format filter for text fields. Resizing runs from ResizeImage through decodeFile, which
 * reads bounds first and asks computeSampleSize (built on computeInitialSampleSize) for a shrink
 * factor, then into ResizeBitmap, which crops, JPEG-encodes and recycles. The only shared state is
 * the main-looper handler behind runOnUiThread.
 */
package ltd.deepblue.invoiceexamination.app.util

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.min

object Utils {
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread, later, even when
     * posted from that thread.
     */
    val g_Handler = Handler(Looper.getMainLooper())

    /**
     * A value of -1 for either limit means that limit is ignored.
     */
    private fun computeInitialSampleSize(options: BitmapFactory.Options, minSideLength: Int, maxNumOfPixels: Int): Int {
        val w = options.outWidth.toDouble()
        val h = options.outHeight.toDouble()

        // Smallest factor that keeps the pixel count within maxNumOfPixels, e.g. 4000x3000 with
        // 921600 gives ceil(sqrt(13.02)) = 4.
        val lowerBound = if (maxNumOfPixels == -1)
            1
        else
            ceil(Math.sqrt(w * h / maxNumOfPixels)).toInt()

        // Largest factor that keeps both sides at least minSideLength; 128 acts as a cap when no
        // side limit is given.
        val upperBound = if (minSideLength == -1)
            128
        else
            min(Math.floor(w / minSideLength), Math.floor(h / minSideLength)).toInt()

        // With only a pixel limit (as decodeFile passes), the 4000x3000 case gives upperBound 128
        // ≥ 4 and returns lowerBound 4.
        return if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            lowerBound
        } else if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            1
        } else if (minSideLength == -1) {
            lowerBound
        } else {
            upperBound
        }
    }

    /**
     * Rounds the raw factor up to a power of two when it is at most 8, otherwise up to a multiple
     * of 8.
     */
    private fun computeSampleSize(options: BitmapFactory.Options, minSideLength: Int, maxNumOfPixels: Int): Int {
        val initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels)

        val roundedSize: Int
        // For example 3 becomes 4 and 5 becomes 8.
        if (initialSize <= 8) {
            var j = 1
            while (j < initialSize) {
                j = j shl 1
            }
            roundedSize = j
        } else {
            // For example 10 becomes 16.
            roundedSize = (initialSize + 7) / 8 * 8
        }
        return roundedSize
    }

    /**
     * Returns null if the pixel decode runs out of memory.
     */
    private fun decodeFile(cacheFile: String, maxPixels: Int): Bitmap? {
        //Decode image size
        val o = BitmapFactory.Options()
        o.inJustDecodeBounds = true
        // Bounds-only pass fills outWidth and outHeight without allocating pixels, so the sample
        // size can be chosen first.
        BitmapFactory.decodeFile(cacheFile, o)
        // The side limit is disabled, so only the maxPixels budget drives the factor.
        o.inSampleSize = computeSampleSize(o, -1, maxPixels)

        //Decode with inSampleSize
        o.inJustDecodeBounds = false
        try {
            // Same Options object, now decoding pixels at the chosen sample size.
            return BitmapFactory.decodeFile(cacheFile, o)
        } catch (e: java.lang.OutOfMemoryError) {
            Log.e("Util", e.toString())
        }

        return null
    }

    /**
     * Does nothing for a null input or a failed thumbnail; a missing output path is only logged.
     */
    fun ResizeBitmap(bitmap: Bitmap?, outputFile: String?, width: Int, height: Int) {
        if (bitmap == null)
            return

        // Centre-crops and scales to exactly width x height; the recycle option lets the input
        // bitmap be recycled.
        val resize_bmp = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)

        if (resize_bmp == null)
            return

        var out: FileOutputStream? = null
        try {
            // JPEG at quality 80; the stream is closed in finally even when compression fails.
            out = FileOutputStream(outputFile)
            resize_bmp.compress(Bitmap.CompressFormat.JPEG, 80, out)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            try {
                out?.close();
            } catch (e: IOException) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes with a budget of about 921600 pixels and writes the resized copy.
     */
    fun ResizeImage(inputFile: String, outputFile: String?, width: Int, height: Int) {
        var bitmap: Bitmap? = null
        try {
            // decodeFile handles its own decode OutOfMemoryError and returns null.
            bitmap = decodeFile(inputFile, 1024 * 900)

            ResizeBitmap(bitmap, outputFile, width, height)

            // Guarded because extractThumbnail may already have recycled the input.
            if (bitmap != null && !bitmap.isRecycled)
                bitmap.recycle()

        } catch (ex: OutOfMemoryError) {
            // The retry runs only when a bitmap had been assigned before the error.
            if (bitmap != null) {
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }

                // Retries with a much smaller budget of 16384 pixels.
                bitmap = decodeFile(inputFile, 1024 * 16)
                ResizeBitmap(bitmap, outputFile, width, height)
                if (bitmap != null && !bitmap.isRecycled)
                    bitmap.recycle()
            }
        }
    }

    /**
     * Builds a path under the public Pictures folder in a "Night" subfolder, creating the folder
     * if needed; the file itself is not created.
     */
    fun getHeadPath(fileName: String): String? {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        var mediaStorageDir = File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Night")

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory")
                return null
            }
        }

        // Returns null earlier only when the folder could not be created.
        return File(mediaStorageDir.path + File.separator + fileName).absolutePath
   }

    /**
     * Scans every installed package and matches either of two names, ignoring case.
     */
    fun isQQClientAvailable(context: Context): Boolean {
        val packageManager = context.getPackageManager()
        val pinfo = packageManager.getInstalledPackages(0)
        for (i in 0..pinfo.size - 1) {
            var pn: String? = pinfo.get(i).packageName
            if (pn.equals("com.tencent.qqlite", true)
                    || pn.equals("com.tencent.mobileqq", true)) {
                return true
            }
        }
        return false
    }

    /**
     * Exact, case-sensitive match on one package name.
     */
    fun isWeixinAvilible(context: Context): Boolean {
        val packageManager = context.getPackageManager();// 获取packagemanager

        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0);

        for (i in 0..pinfo.size - 1) {
            if (pinfo.get(i).packageName == "com.tencent.mm") {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns at once; the action runs on the next main-loop pass.
     */
    fun runOnUiThread(action: Runnable) {
        g_Handler.post(action)
    }

    /**
     * Limits input to at most 8 integer digits and 2 decimals, and normalises a leading zero or a
     * lone dot.
     */
    fun setPricePoint(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            // Each setText re-enters this callback with the corrected text, so every rule must
            // leave valid text unchanged.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var s = s

                if (s.toString().contains(".")) {
                    // "12.345" has 3 digits after the dot and is cut to "12.34".
                    if (s.length - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                        editText.setText(s)
                        editText.setSelection(s.length)
                    }

                    val s1: String = s.toString().substring(0, s.toString().indexOf("."))
                    // "123456789.5" keeps the first 8 digits and becomes "12345678.".
                    if (s1.length > 8) {
                        val tempString: String = s.toString().substring(0, 8)
                        s = tempString + "."

                        editText.setText(s)
                        editText.setSelection(s.length)
                    }

                }
                else {
                    // A ninth digit without a dot turns "123456789" into "12345678.".
                    if (s.length > 8) {
                        val tempString: String = s.toString().substring(0, 8)
                        s = tempString + "."

                        editText.setText(s)
                        editText.setSelection(s.length)
                    }
                }

                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim() == ".") {
                    s = "0$s"
                    editText.setText(s)
                    editText.setSelection(2)
                }

                // A leading zero not followed by a dot, as in "05", is cut back to "0".
                if (s.toString().startsWith("0")) {
                    val trimString = s.toString().trim()

                    if (trimString.length > 1 && !s.toString().startsWith(".", 1)) {
                        editText.setText(s.subSequence(0, 1))
                        editText.setSelection(1)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }
}
