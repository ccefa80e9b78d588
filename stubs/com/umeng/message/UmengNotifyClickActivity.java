// Stand-in for UMeng push's UmengNotifyClickActivity (not served): vendor-channel click target; onMessage gets the message.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handOn(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handOn(intent);
    }

    /**
     * A tapped message (its "body" extra) goes to onMessage, as the SDK's click activity hands it on:
     * a copy whose extras name no class loader (a Bundle made here names Robolectric's
     * sandbox loader, which Gson can't walk when onMessage logs the intent).
     */
    private void handOn(Intent intent) {
        if (intent == null || !intent.hasExtra("body")) return;
        Intent message = new Intent(intent);
        message.setExtrasClassLoader(null);
        onMessage(message);
    }

    /** Called with a tapped vendor-channel message. */
    public void onMessage(Intent intent) {
    }
}
