/*
 * Shows the welcome layout when a push notification is tapped and forwards to MainWebViewActivity
 * along one of two paths: a 2.5-second timer started in onCreate, or onMessage once the
 * notification body arrives. Both paths claim the shared navigated flag first, so only the first
 * one starts the main page and finishes this activity. onMessage reads the "body" extra as JSON,
 * takes its "extra" string, then reads "eip_param" from that on the UI thread and maps it to
 * UIMessage. onDestroy cancels any pending timer.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.util.GsonUtils;
import ltd.deepblue.invoiceexamination.data.model.bean.UIMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MipushActivity extends UmengNotifyClickActivity {

  public static final String CLASS_NAME = "ltd.deepblue.invoiceexamination.ui.activity.MipushActivity";

  public Timer timer;
  /**
   * Whichever path navigates first sets this, so MainWebViewActivity starts only once. The timer
   * thread and the UI thread both test and set it, so the two go in one step.
   */
  public final AtomicBoolean navigated = new AtomicBoolean(false);

  // Opens the main page after 2.5 seconds if no message has triggered navigation yet.
  public final void scheduleJump() {
    // Cancels any earlier timer before replacing it, so repeated calls leave only one pending
    // jump.
    cancelTimer();
    timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        // This runs on the Timer's own thread, not the UI thread; compareAndSet makes it do
        // nothing if a message has already navigated.
        if (navigated.compareAndSet(false, true)) {
          Intent intent = new Intent();
          intent.setClass(MipushActivity.this, MainWebViewActivity.class);
          MipushActivity.this.startActivity(intent);
          MipushActivity.this.finish();
          new Thread(new Runnable() {
            @Override
            public void run() {
              try {
                Thread.sleep(1000);

              } catch (InterruptedException e) {
                e.printStackTrace();
                Log.e("umeng_push", "MipushActivity main不存在，点击通知栏之后 catch" + GsonUtils.GsonString(e));
              }
            }
          }).start();
        }
      }
    }, 2500);
  }

  public final void cancelTimer() {
    // timer stays null until scheduleJump runs, and cancelling an already cancelled Timer has no
    // further effect.
    if (null != timer) {
      timer.cancel();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome);
    Log.e("umeng_push", "MipushActivity 点击通知栏  onCreate");

    // Gives a fallback: if onMessage never navigates, the main page still opens after 2.5 seconds.
    scheduleJump();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops a pending jump so the task cannot open the main page after this activity is destroyed.
    cancelTimer();
  }

  /*
   * 收到小米通知栏的消息回调
   */
  @Override
  public void onMessage(Intent intent) {
    super.onMessage(intent);

    Log.e("umeng_push", "MipushActivity 点击通知栏  " + GsonUtils.GsonString(intent));

    String jsonString = intent.getStringExtra("body");
    // Stays empty when body is null or when the JSONException from parsing it is caught.
    String eipJson = "";
    try {
      if (jsonString != null) {
        eipJson = new JSONObject(jsonString).getString("extra");
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The branch tests the raw body, not eipJson, so a non-empty body without a readable "extra"
    // still lands here; parsing the empty string then throws a JSONException that is caught, and
    // the timer remains the path to the main page.
    if (!TextUtils.isEmpty(jsonString)) {
      String finalEipJson = eipJson;
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          try {
            // For example, an extra of {"eip_param":"{…}"} gives eipJsonParam as the inner string,
            // which GsonToBean maps to UIMessage.
            String eipJsonParam = new JSONObject(finalEipJson).getString("eip_param");
            Log.e("umeng_push", "MipushActivity 点击通知栏  " + eipJsonParam);
            if (!TextUtils.isEmpty(eipJsonParam)) {
              if (navigated.compareAndSet(false, true)) {
                UIMessage uiMessage = GsonUtils.GsonToBean(eipJsonParam, UIMessage.class);
                Intent intent = new Intent();
                intent.setClass(MipushActivity.this, MainWebViewActivity.class);
                MipushActivity.this.startActivity(intent);
                MipushActivity.this.finish();
                new Thread(new Runnable() {
                  @Override
                  public void run() {
                    try {
                      Thread.sleep(1200);
                      // The click analytics event is sent from this background thread about 1.2
                      // seconds after the main page is started.
                      MobclickAgent.onEvent(MipushActivity.this, "click", "消息通知栏-点击消息" );
                      Log.e("umeng_push", "MipushActivity main不存在，点击通知栏之后" + GsonUtils.GsonString(uiMessage));
                    } catch (InterruptedException e) {
                      e.printStackTrace();
                      Log.e("umeng_push", "MipushActivity main不存在，点击通知栏之后 catch" + GsonUtils.GsonString(e));
                    }
                  }
                }).start();
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      });
    } else {
      Log.e("umeng_push", "MipushActivity 点击通知栏  无内容");
      // With no body, navigation happens at once unless the timer has already claimed it.
      if (navigated.compareAndSet(false, true)) {
        Intent mainIntent = new Intent();
        mainIntent.setClass(this, MainWebViewActivity.class);
        this.startActivity(mainIntent);
        this.finish();
      }
    }
  }
}
