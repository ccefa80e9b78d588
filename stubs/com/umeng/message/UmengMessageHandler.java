// Stand-in for UMeng push's UmengMessageHandler (not served): shows a received notification message.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify((int) System.currentTimeMillis(), getNotification(context, msg));
        }
    }

    public Notification getNotification(Context context, UMessage msg) {
        // This builder sets no notification channel, so Android 8 and later do not show the
        // notification, whereas UMeng's handler posts to a channel.
        return new Notification.Builder(context)
                .setSmallIcon(getSmallIconId(context, msg))
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setAutoCancel(true)
                .build();
    }

    public int getSmallIconId(Context context, UMessage msg) {
        return context.getApplicationInfo().icon;
    }
}
