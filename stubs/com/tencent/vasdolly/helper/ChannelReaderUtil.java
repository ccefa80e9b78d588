// Stand-in for VasDolly's ChannelReaderUtil (not served): the channel written into the installed APK (its zip comment).
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public class ChannelReaderUtil {
    /** The channel the APK was stamped with, or null when it carries none. */
    public static String getChannel(Context context) {
        // Reads only the zip comment; VasDolly also checks the APK signing block.
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null ? null : comment.trim();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
