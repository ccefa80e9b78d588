// Stand-in for UMeng push's UmengNotifyClickActivity (not served): vendor-channel click target; onMessage gets the message.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

public class UmengNotifyClickActivity extends Activity {
    /** Called with a vendor-channel message; none arrives while push is unavailable. */
    public void onMessage(Intent intent) {
    }
}
