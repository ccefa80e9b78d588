/*
 * Supplies the notification channel id and name, and the install channel read through VasDolly
 * from App.instance.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.text.TextUtils;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

import ltd.deepblue.invoiceexamination.app.App;

public class ChannelUtils {
    public static String getNotificationChannelId(){
        return "UIMessage";
    }

    public static String getNotificationChannelName(){
        return "推送消息";
    }

    /**
     * Returns the VasDolly channel, or "test" when it is null or empty; getChannelId below
     * computes exactly the same value.
     */
    public static String getChannelName() {
        String channelName = "test";
        String channel = ChannelReaderUtil.getChannel(App.instance);
        if (!TextUtils.isEmpty(channel)) {
            channelName = channel;
        }
        return channelName;
    }

    public static String getChannelId() {
        String channelId = "test";
        String channel = ChannelReaderUtil.getChannel(App.instance);
        if (!TextUtils.isEmpty(channel)) {
            channelId = channel;
        }
        return channelId;
    }
}
