/*
 * Helpers for invoice entry: a test for whether an amount counts as empty, a lookup that maps an
 * item name to a category code using rule sets cached by CacheUtil, and a path that turns a
 * drawable resource into a JPEG file in the temp directory. getYindaoFile passes the output of
 * resources2Bitmap to saveBitmapFile and names the file after the resource entry.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.blankj.utilcode.util.CloseUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.data.model.bean.CategoryMatch;
import ltd.deepblue.invoiceexamination.data.model.bean.CategoryMatchConfig;
import ltd.deepblue.invoiceexamination.data.model.bean.CharMatch;
import ltd.deepblue.invoiceexamination.data.model.bean.GetCategoryMatchConfigResponse;

public class InvoiceUtils {
    /**
     * 判断金额是否为空 ，如：空、0、0.、0.0、0.00都算为空
     * */

    public static Boolean amountIsEmpty(String amountText) {
        // Only the exact strings listed count as empty, so "0.000" and "00" return false.
        // Whitespace is not trimmed, so " 0" is also false.
        return TextUtils.isEmpty(amountText) || amountText.equals("0") || amountText.equals("0.") || amountText.equals("0.0") || amountText.equals("0.00");
    }
    /**
     * Returns "其他" when a config is cached but its Config is null. Returns "" when no config is
     * cached or no rule matches. Otherwise returns the Code of the first matching CategoryMatch,
     * in list order.
     */
    public static String getCategoryCode(String buyItemName) {
        GetCategoryMatchConfigResponse config = CacheUtil.INSTANCE.getCategoryMatchConfigResponse();
        if (config != null) {
            if (config.Config == null) {
                return "其他";
            } else {
                for (CategoryMatch match : config.Config.CategoryMatchs) {
                    // A rule applies only when the name length equals its Length, and then every
                    // CharMatch must pass. Example: Length 4 with one CharMatch of Operate 0,
                    // Value "A" and Index 0 matches "ABCD" but not "XBCD".
                    if (buyItemName.length() == match.Length) {
                        boolean matched = true;
                        // Only the first character of each Value is compared. A rule with an empty
                        // CharMatchs list matches on length alone.
                        for (CharMatch charMatch : match.CharMatchs) {
                            //0：前某位等于时；1：前某位不等于时
                            if ((charMatch.Operate == 0 && charMatch.getValue().charAt(0) == buyItemName.charAt(charMatch.getIndex())) || (charMatch.Operate == 1 && charMatch.getValue().charAt(0) != buyItemName.charAt(charMatch.getIndex()))) {
                            } else {
                                matched = false;
                                break;
                            }
                        }
                        if (matched) {
                            return match.Code;
                        }
                    }
                }
                return "";
            }
        }
        return "";
    }

    public static File getYindaoFile(Context mContext, int id) {
        Resources r = mContext.getResources();
        // The file name comes from the resource entry name, so the same id always writes to the
        // same file.
        return saveBitmapFile(resources2Bitmap(mContext, id), r.getResourceEntryName(id) + ".jpg");
    }

    public static Bitmap resources2Bitmap(Context context, int id) {
        Resources r = context.getResources();
        InputStream is = r.openRawResource(id);
        String name = r.getResourceName(id);
        Bitmap bitmap = new BitmapDrawable(is).getBitmap();
        CloseUtils.closeIOQuietly(is);
        return bitmap;
    }

    /**
     * Any existing file with that name is deleted first, and then the bitmap is written at JPEG
     * quality 100. An IOException is only printed, and the File is still returned even if it is
     * empty or missing.
     */
    public static File saveBitmapFile(Bitmap bitmap, String fileName) {
        String savePath = LubanUtils.fileTempDir();
        File filePic = new File(savePath, fileName);
        if (filePic.exists()) {
            filePic.delete();
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePic));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePic;
    }
}
