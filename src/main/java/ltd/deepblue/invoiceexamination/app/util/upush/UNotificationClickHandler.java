/*
 * Decides what tapping a push notification does. A default open starts MainWebViewActivity in a
 * new task when the system can resolve it, and otherwise falls back to the push SDK's default
 * launch; both paths record a click event. Custom actions are ignored, while activity and URL
 * opens keep the SDK behaviour.
 */
package ltd.deepblue.invoiceexamination.app.util.upush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import ltd.deepblue.invoiceexamination.app.util.GsonUtils;
import ltd.deepblue.invoiceexamination.data.model.bean.UIMessage;
import ltd.deepblue.invoiceexamination.ui.activity.MainWebViewActivity;

public class UNotificationClickHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {}

    @Override
    public void launchApp(Context context, UMessage msg) {
        String eipParam = msg.extra.get("eip_param");
        if (!TextUtils.isEmpty(eipParam)) {
            UIMessage uiMessage = GsonUtils.GsonToBean(eipParam, UIMessage.class);
        }

        Intent intent = new Intent();
        intent.setClass(context, MainWebViewActivity.class);
        // Resolves the explicit intent through the package manager. A null result means the
        // activity cannot be started, so the default launch is used instead.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            super.launchApp(context, msg);
            // Logs the click on a background thread after a 1300 ms pause. An interrupt during the
            // pause skips the event.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1300);
                        MobclickAgent.onEvent(context, "click", "消息通知栏-点击消息");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            // Here the event is logged at once and MainWebViewActivity is started.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            MobclickAgent.onEvent(context, "click", "消息通知栏-点击消息");
        }

    }

    @Override
    public void openActivity(Context context, UMessage msg) {
        super.openActivity(context, msg);
    }

    @Override
    public void openUrl(Context context, UMessage msg) {
        super.openUrl(context, msg);
    }
}
