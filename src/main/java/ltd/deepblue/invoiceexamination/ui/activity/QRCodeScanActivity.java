/*
 * Runs a camera barcode scanning screen for invoices, with an album button that reads a code from
 * a picked picture instead. The static launch helpers put scanner settings and extras into an
 * IntentIntegrator. onCreate reads those extras into scanType and the flags, connects
 * CaptureManager to the barcode view and starts a tip timer that fires every five seconds. The
 * camera starts only through the permission check in onStart, and it pauses when a code is read,
 * when the album opens or when a dialog shows; confirming a dialog, a failed request or a rejected
 * server code resumes it. Each decoded text, from the camera or a picture, is routed by scanType:
 * close the screen, post it to the invoice validation API and open the result page, or hand it to
 * handleScanText.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import scan.QRCodeDecoder;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView2;

import io.reactivex.observers.DisposableObserver;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ltd.deepblue.base.viewmodel.BaseViewModel;
import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.base.BaseActivity;
import ltd.deepblue.invoiceexamination.app.util.ResourcesUtils;
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers;
import ltd.deepblue.invoiceexamination.app.util.db.SQLNotInitException;
import ltd.deepblue.invoiceexamination.data.model.bean.CreateInvoiceResponse;
import ltd.deepblue.invoiceexamination.data.model.bean.InvoiceItemModel;
import ltd.deepblue.invoiceexamination.data.repository.api.InvoiceAPi;
import ltd.deepblue.invoiceexamination.data.repository.exception.TokenErrorException;
import ltd.deepblue.invoiceexamination.databinding.ActivityQrcodeScanBinding;

import androidx.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import privacy.CustomDialog;
import privacy.CustomDialogBuilder;
import privacy.LoadingDialog;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.HttpException;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * 二维码扫描
 *
 */
public class QRCodeScanActivity extends BaseActivity<BaseViewModel, ActivityQrcodeScanBinding>
        implements EasyPermissions.PermissionCallbacks,
        BarcodeCallback {

    /**
     * Intent extra keys, read back in onCreate; the launch helpers add them with
     * IntentIntegrator.addExtra, so the key strings must stay identical on both sides.
     */
    public static final String EXTRA_VERIFY_ENTERPRISE_ID = "VerifyEnterpriseId";

    public static final String EXTRA_SCAN_TYPE = "ScanType";
    public static final String EXTRA_IS_AGENCY = "isAgency";
    public static final String EXTRA_IS_REIMBURSE = "isReimburse";

    public static final int REQUEST_CAMERA_PERMISSION = 0x01 ;
    /**
     * Request code for the picture picker; onActivityResult decodes a picture only for this code
     * together with RESULT_OK.
     */
    public static final int REQUEST_PICK_PHOTO = 0x02 ;
    public static int defaultScanType = ScanTypes.TYPE_TWO;

    /**
     * Values compared against scanType. Only 3, 4 and 5 change the hint text in onCreate. Only 4
     * and 5 change what happens after a camera scan. All other values send the text to
     * handleScanText.
     */
    public static final class ScanTypes {
        public static final int TYPE_NONE = 0;
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
        //录入发票
        public static final int TYPE_ENTER_INVOICE = 3;
        public static final int TYPE_VERIFY_RESULT = 4;
        //发票查验的扫一扫
        public static final int TYPE_VERIFY_INVOICE = 5;
    }

    public CaptureManager captureManager;
    public DecoratedBarcodeView2 barcodeView;
    //企业Id
    public String enterpriseId;
    public boolean isAgency;
    public boolean isReimburse;
    /**
     * This initial value is overwritten in onCreate whenever there is an intent, and a missing
     * extra then gives 0 (TYPE_NONE). So launchScan and launchScanReimburse end up with TYPE_NONE.
     */
    public int scanType = ScanTypes.TYPE_VERIFY_INVOICE;
    /**
     * Single-thread executor behind the tip timer. startTipTimer replaces it, and
     * shutdownScheduler stops it but leaves the reference non-null.
     */
    public ScheduledExecutorService scheduler;
    /**
     * Status text view of the barcode view; the timer switches its text to move the hint forward.
     */
    public TextView tipView;

    public String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    /**
     * The one dialog currently shown (failed validation, invalid code or unreadable picture). Its
     * showing state keeps the camera paused in requestCodeQRCodePermissions, and
     * setDialogKeyListener requires it to be non-null.
     */
    public CustomDialog dialog;
    public LoadingDialog loadingDialog;

    /**
     * Starts this activity as the capture screen, accepting all barcode formats with the beep on
     * and orientation unlocked. No extras are added, so scanType becomes TYPE_NONE.
     */
    public static void launchScan(Activity activity) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.setBarcodeImageEnabled(true);
        integrator.setCaptureActivity(QRCodeScanActivity.class);
        integrator.initiateScan();
    }

    /**
     * Like launchScan, but also passes the enterprise id. This activity stores that id in
     * enterpriseId and does not use it any further.
     */
    public static void launchScanWithEnterprise(Activity activity, String enterpriseId) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.setBarcodeImageEnabled(true);

        integrator.addExtra(EXTRA_VERIFY_ENTERPRISE_ID, enterpriseId);

        integrator.setCaptureActivity(QRCodeScanActivity.class);
        integrator.initiateScan();
    }

    /**
     * Passes the enterprise id, the scan type and the agency flag. This is the only helper that
     * sets scanType, so it is the only way to reach the invoice validation paths from a launch
     * helper. isReimburse stays false.
     */
    public static void launchScanWithType(Activity activity, String enterpriseId, int scanType, boolean isAgency) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.setBarcodeImageEnabled(true);

        integrator.addExtra(EXTRA_VERIFY_ENTERPRISE_ID, enterpriseId);
        integrator.addExtra(EXTRA_SCAN_TYPE, scanType);
        integrator.addExtra(EXTRA_IS_AGENCY, isAgency);

        integrator.setCaptureActivity(QRCodeScanActivity.class);
        integrator.initiateScan();
    }

    /**
     * Passes only the reimburse flag, which onCreate hands to barcodeView.setWalletVersion;
     * scanType stays TYPE_NONE.
     */
    public static void launchScanReimburse(Activity activity, boolean isReimburse) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.setBarcodeImageEnabled(true);

        integrator.addExtra(EXTRA_IS_REIMBURSE, isReimburse);

        integrator.setCaptureActivity(QRCodeScanActivity.class);
        integrator.initiateScan();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity base class sets up mViewBinding, which the next calls depend on, so this
        // call must come first.
        super.onCreate(savedInstanceState);

        initTopBarTitle();

        // The layout's viewfinder view is cast to the custom DecoratedBarcodeView2 because the
        // hint and wallet setters used below exist only on that type.
        barcodeView = (DecoratedBarcodeView2) mViewBinding.viewfinderView;

        final Intent intent = getIntent();
        if (intent != null) {
            enterpriseId = intent.getStringExtra(EXTRA_VERIFY_ENTERPRISE_ID);
            // The default of 0 means a missing extra gives TYPE_NONE, not the field's initial
            // TYPE_VERIFY_INVOICE.
            scanType = intent.getIntExtra(EXTRA_SCAN_TYPE, 0);
            isAgency = intent.getBooleanExtra(EXTRA_IS_AGENCY, false);
            isReimburse = intent.getBooleanExtra(EXTRA_IS_REIMBURSE, false);
        }

        captureManager = new CaptureManager(this, barcodeView);
        // Lets CaptureManager read the IntentIntegrator settings from the intent, and its own
        // saved state after recreation.
        captureManager.initializeFromIntent(intent, savedInstanceState);

        captureManager.decode();
        // Registers this activity as the continuous callback, so each decoded code reaches
        // barcodeResult. barcodeResult pauses the camera so that one code is not handled
        // repeatedly.
        barcodeView.decodeContinuous(this);

        // The timer is started before tipView is assigned, which is safe only because its first
        // run comes 5000 ms later.
        startTipTimer();

        //提示语
        tipView = barcodeView.getStatusView();
        tipView.setText(R.string.eip_qr_scan_tips1);
        //版本控制
        barcodeView.setWalletVersion(isReimburse);

        // Types 3, 4 and 5 hide the first hint row and show the second hint row with a
        // type-specific text; types 4 and 5 share the same wording. Other types keep the layout's
        // default hints.
        if (scanType == ScanTypes.TYPE_ENTER_INVOICE) {
            //录入发票
            barcodeView.setLlTip1Visibility(false);
            barcodeView.setLlTip2Visibility(true);
            barcodeView.setTip2Text("扫发票二维码录入发票");
        } else if (scanType == ScanTypes.TYPE_VERIFY_RESULT) {
            barcodeView.setLlTip1Visibility(false);
            barcodeView.setLlTip2Visibility(true);
            barcodeView.setTip2Text("扫发票二维码查验发票");

        } else if (scanType == ScanTypes.TYPE_VERIFY_INVOICE) {
            //发票查验
            barcodeView.setLlTip1Visibility(false);
            barcodeView.setLlTip2Visibility(true);
            barcodeView.setTip2Text("扫发票二维码查验发票");
        }

    }

    @Override
    public void initTopBarTitle() {
        // A translucent top bar, so the camera preview stays visible behind it.
        mViewBinding.topBar.setBackgroundColor(getResources().getColor(R.color.thirty_percent_trans));
        mViewBinding.topBar.setTitle("扫一扫")
                .setTextColor(ContextCompat.getColor(this, R.color.eipWhite));
        ImageButton backButton = mViewBinding.topBar.addLeftBackImageButton();
        // View.generateViewId supplies a unique id, because the button is created in code and has
        // no id in the layout.
        Button rightBtn = mViewBinding.topBar.addRightTextButton("相册", View.generateViewId());
        rightBtn.setTextColor(ContextCompat.getColor(this, R.color.eipWhite));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses the camera before the picker opens. Returning from the picker runs
                // onStart, which resumes the camera, so onActivityResult pauses it again before it
                // handles the picture.
                getCaptureManager(QRCodeScanActivity.this).onPause();
                Intent intent = new Intent(QRCodeScanActivity.this, SelectPictureActivity.class);
                intent.putExtra("isScanPhoto", true);
                startActivityForResult(intent, REQUEST_PICK_PHOTO);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller receives no scan data from this path.
                QRCodeScanActivity.this.finish();
            }
        });
    }

    // 逗号数不少于7个
    public final Boolean isValidBarcodeFormat(String content) {
        int commaCount = 0;
        for (int iCount = 0; iCount < content.length(); iCount++) {
            char temp = content.charAt(iCount);
            if (temp == ',') {
                commaCount++;
                if (commaCount >= 7) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is the only place in the screen's lifecycle that starts the camera. It also runs
        // after the user returns from the system settings page or the picture picker.
        requestCodeQRCodePermissions();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        // The camera is released before the base pause. onResume does not restart it; onStart does
        // that through the permission check.
        captureManager.onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the camera, stops the tip timer so it cannot touch views after destroy, and
        // dismisses any open dialogs so their windows are not left attached to a dead activity.
        captureManager.onDestroy();
        shutdownScheduler();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @AfterPermissionGranted(REQUEST_CAMERA_PERMISSION)
    private void requestCodeQRCodePermissions() {
        // Without permission, EasyPermissions asks for it with the rationale text, and the answer
        // arrives through onRequestPermissionsResult. With permission, the camera resumes only if
        // no result dialog is showing, so a returning user still has to dismiss that dialog first.
        if (!EasyPermissions.hasPermissions(this, cameraPermissions)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要相机权限", REQUEST_CAMERA_PERMISSION, cameraPermissions);
        } else {
            if (dialog != null && dialog.isShowing()) {
                return;
            } else {
                captureManager.onResume();
            }
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets each key first; the activity's default handling runs only when the
        // view does not consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);

    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Resumes the camera once the user grants the permission in the system prompt.
        captureManager.onResume();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial shows a dialog. Its confirm button opens this app's system
        // details page, and onStart checks the permission again when the user comes back. An
        // ordinary denial leaves the camera off with no message.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new CustomDialogBuilder(QRCodeScanActivity.this)
                    .setMessage("扫描二维码需要相机权限")
                    .setOnConfirmListener(view ->
                            QRCodeScanActivity.this.
                                    startActivityForResult(
                                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                    .setData(Uri.fromParts("package", getPackageName(), null)),
                                            0
                                    ))
                    .build().show();
        }
    }

    /**
     * Confirm handler for the "no code found in the picture" dialog.
     */
    private void onRetryScanClick(View view){
        captureManager.onResume();
    }

    /**
     * Must be called after dialog has been assigned. On the back key it resumes the camera and
     * returns false, so the dialog still handles the back key itself.
     */
    public final void setDialogKeyListener(){
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
                if (keyCode==KeyEvent.KEYCODE_BACK){
                    if (null==dialog || !dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    captureManager.onResume();
                }
                return false;
            }
        });
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // Pausing stops further callbacks for the same code, and stopping the timer keeps the hint
        // from moving on or closing the screen while the result is being handled.
        captureManager.onPause();
        shutdownScheduler();
        String barcodeText = result.getText();
        vibrate();
        // TYPE_VERIFY_RESULT closes the screen on any read without checking the text;
        // TYPE_VERIFY_INVOICE sends the text to the server; every other type goes to
        // handleScanText.
        if (scanType == ScanTypes.TYPE_VERIFY_RESULT) {
            finish();
        } else if (scanType == ScanTypes.TYPE_VERIFY_INVOICE) {
            //查验发票
            validateInvoice(barcodeText);
        } else {
            handleScanText(barcodeText);
        }
    }

    public final void handleScanText(String text){

    }

    /**
     * Posts {"Barcode": barcodeText} as a JSON body to ValidateInvoice. The loading dialog is
     * created here and shown in the observer's onStart. The subscription goes to addDisposable so
     * the base activity can dispose of it. Every outcome except a successful validation resumes
     * the camera again.
     */
    public final void validateInvoice(String barcodeText) {
        loadingDialog = new LoadingDialog(QRCodeScanActivity.this, R.style.dialog_for_loading);
        try {
            JSONObject postJSONParam = new JSONObject();
            postJSONParam.put("Barcode", barcodeText);

            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), postJSONParam.toString());

            // Threading is set by RxSchedulers.io_main, and the observer callbacks below show
            // dialogs and toasts.
            addDisposable(InvoiceAPi.getInstance()
                    .ValidateInvoice(requestBody)
                    .compose(RxSchedulers.io_main())
                    .subscribeWith(new DisposableObserver<CreateInvoiceResponse>() {

                        // Confirm handlers bound as method references, so the dialog buttons can
                        // restart scanning.
                        private void resumeScan(View view){
                            captureManager.onResume();
                        }

                        private void resumeScanAfterError(View view){
                            captureManager.onResume();
                        }

                        @Override
                        public void onStart() {
                            if (loadingDialog != null && !loadingDialog.isShowing()) {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public void onNext(CreateInvoiceResponse response) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // 1000 is the success result code checked here. Any other code shows
                            // the server message, if one is present, and resumes the camera
                            // without opening a dialog.
                            if (1000 == response.getResCode()) {
                                InvoiceItemModel data = response.getData();
                                if (null != data) {
                                    // ValidateCode 0 opens the detail page with the model and open
                                    // type 0, then finishes this screen. Any other code shows
                                    // ValidateMessage in a dialog whose confirm resumes scanning.
                                    if (data.ValidateCode == 0) {
                                        Intent intent = new Intent(QRCodeScanActivity.this, InvoiceValidateDetailActivity.class);
                                        intent.putExtra("mInvoiceItemModel", data);
                                        intent.putExtra("mOpenType", 0);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        // Building or showing the dialog can throw; the exception
                                        // is caught and printed, which leaves the camera paused
                                        // with no dialog shown.
                                        try {
                                            dialog = new CustomDialogBuilder(QRCodeScanActivity.this)
                                                    .withDefaults()
                                                    .setOnConfirmListener(this::resumeScanAfterError)
                                                    .setTitle(data.ValidateMessage)
                                                    .create(R.style.Base_Dialog2);
                                            dialog.show();
                                            setDialogKeyListener();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // Success code but no data: the code is reported as invalid,
                                    // and confirming resumes scanning.
                                    try {
                                        dialog = new CustomDialogBuilder(QRCodeScanActivity.this)
                                                .withDefaults()
                                                .setOnConfirmListener(this::resumeScan)
                                                .setTitle("无效二维码")
                                                .create(R.style.Base_Dialog2);
                                        dialog.show();
                                        setDialogKeyListener();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                if (!(TextUtils.isEmpty(response.getMsg()))) {
                                    ToastUtils.showShort(response.getMsg());
                                }
                                captureManager.onResume();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String msg = e.getMessage();
                            boolean isTokenError = e instanceof TokenErrorException;
                            // Network failures (HTTP status, connect, unknown host, timeout) are
                            // given the generic request-failed text, and broken response bodies
                            // (EOF, JSON syntax) the data-failed text. All other errors keep their
                            // own message.
                            if (e instanceof HttpException || e instanceof ConnectException ||
                                    e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                                //处理请求失败的问题,统一提示
                                msg = ResourcesUtils.getString(R.string.eip_request_fail);
                            } else if (e instanceof EOFException || e instanceof JsonSyntaxException) {
                                msg = ResourcesUtils.getString(R.string.eip_data_fail);
                            }
                            // No toast for SQLNotInitException or an empty message, but the
                            // loading dialog is still closed and the camera resumed in every case.
                            if (!(e instanceof SQLNotInitException) && !TextUtils.isEmpty(msg)) {
                                ToastUtils.showShort(msg);
                            }
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            captureManager.onResume();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // CaptureManager saves its state here, and initializeFromIntent reads it back from
        // savedInstanceState in onCreate.
        captureManager.onSaveInstanceState(outState);
    }

    /**
     * Replaces any running timer with one that first fires after 5000 ms and then every 5000 ms.
     * At 5 s the hint moves from tips1 to tips2. At 10 s it moves to tips3, the timer stops and
     * tapping the hint closes the screen. Text matching neither string is left unchanged.
     */
    public final void startTipTimer() {
        shutdownScheduler();
        scheduler = new ScheduledThreadPoolExecutor(1);
        // A TimerTask is used here only as a Runnable for the executor, and its run posts to the
        // UI thread because the views may only be changed there.
        Runnable r = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> updateTipText());
            }

            private void updateTipText() {
                if (tipView.getText().equals(getString(R.string.eip_qr_scan_tips1))) {
                    tipView.setBackgroundColor(getResources().getColor(R.color.half_trans_black));
                    tipView.setText(getString(R.string.eip_qr_scan_tips2));
                } else if (tipView.getText().equals(getString(R.string.eip_qr_scan_tips2))) {
                    tipView.setBackgroundColor(getResources().getColor(R.color.half_trans_black));
                    tipView.setText(getString(R.string.eip_qr_scan_tips3));
                    // Stopping the timer from inside its own task means tips3 is the last step,
                    // and no further ticks run.
                    shutdownScheduler();
                    tipView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }
        };
        scheduler.scheduleAtFixedRate(r, 5000, 5000, TimeUnit.MILLISECONDS);
    }

    public final void shutdownScheduler() {
        if (scheduler != null) {
            // shutdownNow cancels the repeating task and interrupts a running tick. Calling this
            // again on a stopped executor has no effect.
            scheduler.shutdownNow();
            scheduler.shutdown();
        }
    }

    public final void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // A 200 ms vibration using the single-argument Vibrator call.
        vibrator.vibrate(200); // 震200毫秒
    }

    @NonNull
    public final Boolean isUrl(String url){
        return (url.startsWith("http:") || url.startsWith("https:"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //从相册选取
        if (requestCode == REQUEST_PICK_PHOTO && Activity.RESULT_OK == resultCode) {
            // QRCodeDecoder reads the file at the path the picker returned under "pic_file_path".
            Result result = QRCodeDecoder.decode(intent.getStringExtra("pic_file_path"));
            if (null == result || TextUtils.isEmpty(result.getText())) {
                // The camera is paused in both branches because onStart resumed it before this
                // result arrived.
                captureManager.onPause();
                try {
                    dialog = new CustomDialogBuilder(QRCodeScanActivity.this)
                            .withDefaults()
                            .setTitle("照片中未识别到二维码")
                            .setOnConfirmListener(this::onRetryScanClick)
                            .create(R.style.Base_Dialog2);
                    dialog.show();
                    setDialogKeyListener();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                captureManager.onPause();
                // Unlike barcodeResult, this path does not vibrate or stop the timer, and it has
                // no TYPE_VERIFY_RESULT case, so that type reaches handleScanText.
                if (scanType == ScanTypes.TYPE_VERIFY_INVOICE) {
                    //发票查验
                    validateInvoice(result.getText());
                } else {
                    handleScanText(result.getText());
                }
            }
        } else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // The return value is ignored; the actual recheck happens in onStart when the screen
            // becomes visible again.
            EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's permission answer to EasyPermissions, which then calls
        // onPermissionsGranted or onPermissionsDenied and runs the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }

    /**
     * Static accessors give outside callers and anonymous listeners direct access to the
     * activity's capture manager, dialogs, tip view and timer.
     */
    public static CaptureManager getCaptureManager(QRCodeScanActivity qrCodeScanActivity) {
        return qrCodeScanActivity.captureManager;
    }

    public static CustomDialog getDialog(QRCodeScanActivity qrCodeScanActivity) {
        return qrCodeScanActivity.dialog;
    }

    /**
     * Replaces the tracked dialog without dismissing the old one, and returns the new one.
     */
    public static CustomDialog setDialog(QRCodeScanActivity qrCodeScanActivity, CustomDialog dialog) {
        qrCodeScanActivity.dialog = dialog;
        return dialog;
    }

    public static LoadingDialog getLoadingDialog(QRCodeScanActivity qrCodeScanActivity) {
        return qrCodeScanActivity.loadingDialog;
    }

    /**
     * Requires the activity's dialog to be set already, for the same reason as
     * setDialogKeyListener.
     */
    public static void bindDialogKeyListener(QRCodeScanActivity qrCodeScanActivity) {
        qrCodeScanActivity.setDialogKeyListener();
    }

    public static TextView getTipView(QRCodeScanActivity qrCodeScanActivity) {
        return qrCodeScanActivity.tipView;
    }

    public static void stopScheduler(QRCodeScanActivity qrCodeScanActivity) {
        qrCodeScanActivity.shutdownScheduler();
    }
}
