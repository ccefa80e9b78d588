/*
 * Turns camera bitmaps into JPEG files. compressImage lowers the quality until the bytes fit,
 * writeJpeg names and writes the file, and the two create methods only choose the folder. A null
 * result from either create method means the folder was unavailable or the write failed.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture files for the camera and the web page.
 */
public class FileUtils {
    /** Compressed pictures are kept under this size (as Luban's ignoreBy in LubanUtils). */
    private static final int MAX_KB = 640;

    /**
     * The last part of a path or URL.
     */
    public static String getFileName(String path) {
        if (path == null) return "";
        // Only the part before a query string counts: dir/a.jpg?v=1 gives a.jpg, and a path with
        // no slash is returned whole.
        int end = path.indexOf('?') >= 0 ? path.indexOf('?') : path.length();
        return path.substring(path.lastIndexOf('/', end - 1) + 1, end);
    }

    /**
     * JPEG bytes of bitmap, lowering the quality step by step until under MAX_KB.
     */
    public static byte[] compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Sizes are compared in whole kilobytes, so the loop only stops below 641 KB. Quality goes
        // 100, 90 and so on down to 10, and the result at 10 is kept whatever its size.
        while (baos.size() / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return baos.toByteArray();
    }

    /**
     * Saves bitmap as a JPEG in the app's own Pictures folder, which needs no storage permission
     * from Android Q on.
     */
    public static File createFileWithAndroidQ(Context context, Bitmap bitmap) {
        return writeJpeg(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), bitmap);
    }

    /**
     * Saves bitmap as a JPEG in the app's temp folder on external storage.
     */
    public static File createFileWithByte(Bitmap bitmap) {
        String dir = LubanUtils.fileTempDir();
        return writeJpeg(dir == null ? null : new File(dir), bitmap);
    }

    private static File writeJpeg(File dir, Bitmap bitmap) {
        // A null folder, as when external storage is unavailable, gives null and writes no file.
        if (dir == null) return null;
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(compressImage(bitmap));
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
