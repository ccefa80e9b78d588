/*
 * Handles push messages from the push SDK. A notification message gets the default handling and
 * then sets the launcher badge, and on Android 8 and later, for two ROM families, the notification
 * itself is built here on a high-importance channel. The count comes from the eip_param extra,
 * parsed as a UIMessage whose newMessageCount is read as an int, and it falls back to 1 when the
 * extra is empty or parses to null. showBadge picks one of three ROM-specific mechanisms and does
 * nothing on other ROMs.
 */
package ltd.deepblue.invoiceexamination.app.util.upush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.lang.reflect.Field;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.util.ChannelUtils;
import ltd.deepblue.invoiceexamination.app.util.GsonUtils;
import ltd.deepblue.invoiceexamination.data.model.bean.UIMessage;

public class UMessageHandler extends UmengMessageHandler {
    /**
     * Context from the latest SDK callback. showBadge reads its package name and content resolver,
     * so a callback must set it before showBadge runs.
     */
    private Context mContext;

    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        mContext = context;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void dealWithNotificationMessage(final Context context, UMessage msg) {
        mContext = context;
        super.dealWithNotificationMessage(context, msg);

        int newMessageCount = 1;
        String eipParam = msg.extra.get("eip_param");
        if (!TextUtils.isEmpty(eipParam)) {
            UIMessage uiMessage = GsonUtils.GsonToBean(eipParam, UIMessage.class);
            if (uiMessage != null) {
                // A count that is not an integer throws NumberFormatException here, after the
                // default handling has already run.
                newMessageCount = Integer.parseInt(uiMessage.getNewMessageCount());
            }
        }
        showBadge(newMessageCount);
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        mContext = context;
        Log.e("umeng_push","通知栏显示 "+ GsonUtils.GsonString(msg));
        // For the two ROM families checked here, on API 26 and later the notification is built
        // locally with setNumber. All other devices get the SDK default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (RomUtils.isHuawei() || RomUtils.isVivo())) {

            return buildNotification(context, msg);
        }
        return super.getNotification(context, msg);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification buildNotification(Context context, UMessage msg) {
        int newMessageCount = 1;
        String eipParam = msg.extra.get("eip_param");
        if (!TextUtils.isEmpty(eipParam)) {
            UIMessage uiMessage = GsonUtils.GsonToBean(eipParam, UIMessage.class);
            if (uiMessage != null) {
                newMessageCount = Integer.parseInt(uiMessage.getNewMessageCount());
            }
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not fail, so this can run for every
        // notification. Android keeps the importance that the channel was first created with.
        NotificationChannel channel = new NotificationChannel(ChannelUtils.getNotificationChannelId(), ChannelUtils.getNotificationChannelName(), NotificationManager.IMPORTANCE_HIGH);
        channel.setShowBadge(true);
        if (notificationManager != null) {

            notificationManager.createNotificationChannel(channel);
        }

        // Uses the same channel id, so the notification goes to the channel just registered.
        Notification.Builder builder = new Notification.Builder(context, ChannelUtils.getNotificationChannelId());

        builder.setSmallIcon(getSmallIconId(context, msg))
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setTicker(msg.ticker)
                .setNumber(newMessageCount)
                .setAutoCancel(true);

        return builder.build();
    }

    private void showBadge(int count) {
        // Creates a hidden notification class by reflection and writes its messageCount field. If
        // writing the count fails it retries with 1, and any other failure is only logged.
        if (RomUtils.isXiaomi()) {
            try {
                Object miuiNotification = Class.forName("android.app.MiuiNotification").newInstance();
                Field field = miuiNotification.getClass().getDeclaredField("messageCount");
                field.setAccessible(true);
                try {
                    field.set(miuiNotification, count);
                } catch (Exception e) {
                    field.set(miuiNotification, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (RomUtils.isHuawei()) {
            // Calls the launcher's badge provider with the package, a fixed launcher class name
            // and the count. Any exception is logged and ignored.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("package", mContext.getPackageName());
                Log.e("umeng_push", "通知栏显示 " + mContext.getPackageName());
                bundle.putString("class", "ltd.deepblue.eip.ui.activity.EipMainActivity");
                bundle.putInt("badgenumber", count);
                mContext.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("umeng_push", "华为通知栏显示异常 " + e.getMessage());
            }
        } else if (RomUtils.isVivo()) {
            // Sends a launcher broadcast carrying the same package, class name and count.
            Intent localIntent = new Intent();
            localIntent.setAction("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");//设置角标的动作
            localIntent.putExtra("packageName", mContext.getPackageName());//当前应用包名
            localIntent.putExtra("className", "ltd.deepblue.eip.ui.activity.EipMainActivity");//启动类路径
            localIntent.putExtra("notificationNum", count);//通知消息数量
            // Only on API 26 exactly is the broadcast flagged as coming from the background.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                localIntent.addFlags(Intent.FLAG_FROM_BACKGROUND);
            }
            mContext.sendBroadcast(localIntent);//发送广播设置角标数
        }

    }

}
