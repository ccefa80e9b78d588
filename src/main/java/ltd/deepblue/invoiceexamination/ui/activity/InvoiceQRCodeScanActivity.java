/*
 * Runs a continuous camera barcode scanner, started through ZXing's IntentIntegrator, and forwards
 * each new scan to MainWebViewActivity as a JavaScript call. Every decoded result passes through
 * barcodeResult, which drops results arriving within the static scan interval and warns when the
 * text equals the previous one. The camera is resumed only after the camera permission is
 * confirmed, from onStart or the EasyPermissions callbacks, and it is paused in onPause and while
 * a result is handled. A background timer shows a manual-entry hint after 10 seconds without a
 * result, and a static weak reference lets other code reach or finish the current instance.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import scan.QRCodeDecoder;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView2;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ltd.deepblue.base.viewmodel.BaseViewModel;
import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.base.BaseActivity;
import ltd.deepblue.invoiceexamination.app.util.ExecuteJsMethod;
import ltd.deepblue.invoiceexamination.databinding.ActivityInvoiceQrcodeScanBinding;

import pub.devrel.easypermissions.AfterPermissionGranted;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import privacy.DialogBuilder;

/**
 * Invoice QR code scanning
 */

public class InvoiceQRCodeScanActivity extends BaseActivity<BaseViewModel, ActivityInvoiceQrcodeScanBinding> implements EasyPermissions.PermissionCallbacks, BarcodeCallback {

    public CaptureManager captureManager;
    public DecoratedBarcodeView2 barcodeView;//装载二维码界面
    public String lastScanResult;//保存上一次扫描的结果，用来判断是否扫码了重复发票
    /**
     * Static, so one value is shared by every instance. launch writes it, barcodeResult reads it,
     * and it defaults to 0.
     */
    public static long scanIntervalMillis;//扫码间隔时间（单位：ms）
    public Timer hintTimer;                    // 计时器
    public TextView statusView;
    /**
     * Tracks the torch state so the toggle listener knows which way to switch.
     */
    public boolean flashOn = false;
    /**
     * Time of the last accepted result in milliseconds; it is 0 until the first one.
     */
    public long lastScanTime = 0;
    public static final int REQUEST_CODE_CAMERA = 1;
    public static final int REQUEST_CODE_PICK_IMAGE = 2;
    public String[] cameraPermissions = {Manifest.permission.CAMERA};
    public static WeakReference<InvoiceQRCodeScanActivity> activityRef;// avoid leak

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Configures the scan intent with this class as the capture activity and starts it from the
     * caller. The interval goes into a static field rather than the intent, so a later launch also
     * changes it for a scanner that is already running.
     */
    public static void launch(Activity activity, long scanIntervalMillis) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.setBarcodeImageEnabled(true);
        integrator.setCaptureActivity(InvoiceQRCodeScanActivity.class);
        integrator.initiateScan();
        InvoiceQRCodeScanActivity.scanIntervalMillis = scanIntervalMillis;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_qrcode_scan;
    }

    public final void bindListeners() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so the no-title and
        // fullscreen settings come ahead of super.onCreate, after which mViewBinding is read.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // keep weak ref
        activityRef = new WeakReference<>(this);
        barcodeView = mViewBinding.viewfinderView;

        // initializeFromIntent reads the options set in launch plus any savedInstanceState, and
        // decodeContinuous routes every later result to barcodeResult on this instance.
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
        barcodeView.decodeContinuous(this);

        // statusView has to be assigned before startHintTimer, which writes to it straight away.
        statusView = barcodeView.getStatusView();

        // 开始计时
        startHintTimer();

        // bind flash toggle
        mViewBinding.btnFlash.setOnClickListener(flashToggleListener);
        // bind close button
        mViewBinding.btnClosed.setOnClickListener(this::onBackClicked);
        // hide bottom texts area
        hideBottomViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from the settings screen or another app re-checks the
        // permission and resumes the camera if it is now granted.
        requestCodeQRCodePermissions();
    }

    /**
     * 二维码识别成功
     */
    @Override
    public void barcodeResult(BarcodeResult result) {
        // The hint timer restarts on every result, throttled ones included, so the hint appears
        // only after 10 seconds with no decoded code at all.
        startHintTimer();
        // With an interval of 2000 and a last accepted scan at 10000, a result at 11500
        // (difference 1500) is dropped and one at 12100 is accepted; an interval of 0 drops only
        // results in the same millisecond.
        if (Calendar.getInstance().getTimeInMillis() - lastScanTime <= scanIntervalMillis) {
            return;
        }

        lastScanTime = Calendar.getInstance().getTimeInMillis();


        captureManager.onPause();
        String resultScanned = result.getText();
        // Only the latest text is remembered, so scanning A, then B, then A again sends A a second
        // time. An immediate repeat shows a toast and is not sent.
        if (resultScanned.equals(this.lastScanResult)) {
            ToastUtils.showShort("这张发票已被扫描，请换新发票");
            captureManager.onResume();
        } else {
            this.lastScanResult = resultScanned;
            playBeep();
            //发送扫码结果数据
            MainWebViewActivity.Companion.getInstance().callJs(ExecuteJsMethod.postScanResToFinanicl(resultScanned));
            captureManager.onResume();
        }
    }

    @NonNull
    public final Boolean isHttpUrl(String scanUrl) {
        // The prefix test is case-sensitive, so "HTTPS:" returns false, and a null argument throws
        // NullPointerException.
        if (scanUrl.startsWith("http:") || scanUrl.startsWith("https:")) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }

    public final void playBeep() {
        // A new BeepManager is built for each call, and beeping is switched on before it plays the
        // sound and vibrates.
        BeepManager manager = new BeepManager(this);
        if (!manager.isBeepEnabled()) {
            manager.setBeepEnabled(true);
        }
        manager.playBeepSoundAndVibrate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only this request code with RESULT_OK is handled here. An image with no decodable text
        // resumes the camera, a decoded one leaves it paused, and either way the settings branch
        // is skipped.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && RESULT_OK == resultCode) {
            // 检测图片中的二维码信息
            String filePath = intent.getStringExtra("pic_file_path");
            Result rawResult = QRCodeDecoder.decode(filePath);
            if (rawResult == null || TextUtils.isEmpty(rawResult.getText())) {
                captureManager.onResume();
            } else {
                captureManager.onPause();
            }
            return;
        }

        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPause() {
        // The capture is paused before super; onResume does not restart it, so restarting is left
        // to the permission path in onStart.
        captureManager.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        captureManager.onDestroy();
        cancelHintTimer();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets CaptureManager keep its state in the bundle that initializeFromIntent receives when
        // the activity is recreated.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first, and super handles it only when the view returns
        // false.
        return (barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and re-run the method annotated with REQUEST_CODE_CAMERA after a
        // grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(REQUEST_CODE_CAMERA)
    private void requestCodeQRCodePermissions() {
        // After a grant, captureManager.onResume can be reached twice, through
        // onPermissionsGranted and through the annotation.
        if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
            captureManager.onResume();
        } else {
            EasyPermissions.requestPermissions(this, "扫描二维码需要相机权限",
                    REQUEST_CODE_CAMERA, cameraPermissions);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial that can still be asked again shows nothing here, and the next onStart asks
        // again. Only a permanent denial shows the dialog whose confirm button opens this app's
        // settings page.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new DialogBuilder(this)
                    .setMessage("扫描二维码需要相机权限")
                    .setOnConfirmClickListener(this::openAppSettings)
                    .create()
                    .show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        captureManager.onResume();
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void openAppSettings(View v) {
        String pkg = getPackageName();
        Uri uri = Uri.fromParts("package", pkg, null);
        // The "package" URI built from this app's package name selects the app's details screen.
        startActivityForResult(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(uri), 0);
    }

    public final void hideBottomViews() {
        mViewBinding.tv1.setVisibility(View.GONE);
        mViewBinding.tv2.setVisibility(View.GONE);
        // tvInvoiceCount is also the view that setCountdownText writes, so text set there stays
        // hidden unless the view is shown again.
        mViewBinding.tvInvoiceCount.setVisibility(View.GONE);
    }

    public final View.OnClickListener flashToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // flashOn flips only after the torch call and the icon change succeed; if either
            // throws, the stack trace is printed and the flag keeps its old value.
            try {
                if (flashOn) {
                    barcodeView.setTorchOff();
                    mViewBinding.btnFlash.setImageResource(R.mipmap.icon_flash_default);
                    flashOn = false;
                } else {
                    barcodeView.setTorchOn();
                    mViewBinding.btnFlash.setImageResource(R.mipmap.icon_flash_press);
                    flashOn = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static InvoiceQRCodeScanActivity getActiveInstance() {
        // Returns null before the first onCreate or once the instance has been collected. The
        // reference is not cleared in onDestroy, so a finished instance can still be returned
        // until it is collected.
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }
        return null;
    }

    public static void finishActiveScanner() {
        // Uses the same lookup as getActiveInstance and finishes the instance when one is still
        // reachable.
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().finish();
        }
    }

    /**
     * 开始计时
     */
    public final void startHintTimer() {
        // The hint text is cleared first, then any running timer is stopped, so only one hint
        // countdown is pending at a time.
        statusView.setText("");

        // 取消任何现有计时器
        cancelHintTimer();

        // 创建新计时器
        hintTimer = new Timer();
        // The task runs on the Timer's own thread, so the text change is posted with
        // runOnUiThread. After showing the hint it cancels its timer, and each restart creates a
        // new Timer.
        hintTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(this::updateHintText);
            }

            private void updateHintText() {
                statusView.setText("无法识别？请在电脑网页上手动输入发票信息");
                cancelHintTimer();
            }
        }, 10000); // 10秒 = 10000毫秒
    }

    public final void setCountdownText(int countdown) {
        mViewBinding.tvInvoiceCount.setText(String.valueOf(countdown));
    }

    /**
     * 取消计时
     */
    public final void cancelHintTimer() {
        if (hintTimer != null) {
            // Timer.cancel has no further effect on a timer that is already cancelled, so calling
            // this after the task has fired changes nothing.
            hintTimer.cancel();
        }
    }
}
