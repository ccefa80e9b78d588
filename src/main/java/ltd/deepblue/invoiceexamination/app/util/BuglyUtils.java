/*
 * Configures Bugly's Beta upgrade module and then starts Bugly once, tagging reports with the
 * channel from ChannelUtils. The Beta static fields and listeners are all assigned before
 * Bugly.init so they are in place when it starts. The custom upgrade dialog layout gets a close
 * button that finishes its host activity.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import ltd.deepblue.invoiceexamination.MainActivity;
import ltd.deepblue.invoiceexamination.R;

public class BuglyUtils {
    private static final String TAG = "BuglyUtils";

    public static void init(final Context context) {
        // The automatic upgrade check runs 1000 ms after init, and downloaded packages go to the
        // public Downloads directory.
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.initDelay = 1000L;
        Beta.largeIconId = R.mipmap.ic_launcher;
        Beta.smallIconId = R.mipmap.ic_launcher;
        Beta.defaultBannerId = R.mipmap.ic_launcher;
         Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = true;
        Beta.enableNotification = true;

        Beta.enableHotfix = false;

        // Upgrade dialogs are limited to MainActivity in this list.
        Beta.canShowUpgradeActs.add(MainActivity.class);


        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            @Override
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "upgradeInfo" + upgradeInfo.upgradeType);

                // upgrade_dialog must contain an ImageView with id iv_close, or setting the click
                // listener throws.
                ImageView closeView = view.findViewById(R.id.iv_close);
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Closing finishes the context the SDK passed in when it is an Activity;
                        // any other context type makes the button do nothing.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                });

                // For upgradeType 2 the close button turns invisible, so this dialog offers no way
                // out through it.
                if (upgradeInfo.upgradeType == 2) {
                    closeView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onStart");
            }

            @Override
            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onResume");
            }

            @Override
            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onPause");
            }

            @Override
            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onStop");
            }

            @Override
            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onDestory");
            }
        };

        // Every upgrade state callback is left empty, so no app code reacts to success, failure or
        // download completion.
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeSuccess(boolean b) {

            }

            @Override
            public void onUpgradeFailed(boolean b) {

            }

            @Override
            public void onUpgrading(boolean b) {

            }

            @Override
            public void onDownloadCompleted(boolean b) {

            }

            @Override
            public void onUpgradeNoVersion(boolean b) {

            }
        };


        BuglyStrategy strategy = new BuglyStrategy();
        strategy.setAppChannel(ChannelUtils.getChannelName());
        // The third argument, false, turns Bugly's debug mode off.
        Bugly.init(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }
}
