/*
 * Manages two working directories under external storage: eip/luban for compressed output and
 * eip/temp for scratch files. Images are compressed with Luban into the first directory. Both
 * directory getters create their folder on demand and return null if that fails.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.os.Environment;
import android.util.Log;

import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.invoiceexamination.app.App;

import top.zibin.luban.Luban;

public class LubanUtils {

    /**
     * Deletes depth-first, children before the parent, because a directory must be empty before it
     * can be deleted. The first failure stops the walk and returns false, leaving the remaining
     * entries in place.
     */
    private static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static void deleteTempAndLuban() {
        try {
            // Calling fileDir and fileTempDir here recreates missing folders just before they are
            // deleted. A null path makes new File throw, and the empty catch swallows it, so this
            // method never reports failure.
            deleteDir(new File(fileDir()));
            deleteDir(new File(fileTempDir()));
        } catch (Exception ex) {
        }
    }

    public static String fileDir() {
        File file = new File(Environment.getExternalStorageDirectory(), "eip" + File.separator + "luban");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.d("luban", "failed to create directory");
                return null;
            }
        }
        return file.getPath();
    }

    public static String fileTempDir() {
        File file = new File(Environment.getExternalStorageDirectory(), "eip" + File.separator + "temp");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.d("luban", "failed to create directory");
                return null;
            }
        }
        return file.getPath();
    }

    /**
     * Wraps the single file in a list and delegates to the list overload.
     */
    public static List<File> getCompressList(File file) {
        List<File> list = new ArrayList<>();
        list.add(file);
        return getCompressList(list);
    }

    @WorkerThread
    public static List<File> getCompressList(List<File> list) {
        List<File> dst = null;
        try {
            //启动图像压缩
            dst = Luban.with(App.instance)
                    .load(list)     // 传入要压缩的图片列表
                    .setFocusAlpha(false)
                    .ignoreBy(640)  //设置图片大小压缩的阀值，单位kb
                    .setTargetDir(LubanUtils.fileDir())    // 缓存压缩图片路径
                    .get();    // 启动压缩
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dst;
    }
}
