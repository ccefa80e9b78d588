/*
 * Receives WeChat results through the WeChat open SDK. onCreate and onNewIntent both pass their
 * intent to wxApi.handleIntent, which calls back into onReq or onResp. For a payment response,
 * onResp sets a status on the PaymentOperationInfo held by the running MainWebViewActivity. It
 * then sends that object as JSON to the web page through callJs. The activity finishes after every
 * response, whatever its type.
 */
package ltd.deepblue.invoiceexamination.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ltd.deepblue.invoiceexamination.app.util.ExecuteJsMethod;
import ltd.deepblue.invoiceexamination.app.util.GsonUtils;
import ltd.deepblue.invoiceexamination.data.model.bean.PaymentOperationInfo;
import ltd.deepblue.invoiceexamination.data.model.bean.PaymentOperationStatusEnum;
import ltd.deepblue.invoiceexamination.ui.activity.MainWebViewActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = "WXPayEntryActivity";

    /**
     * Created in onCreate; onNewIntent uses it and depends on onCreate having run first.
     */
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent, not the one that first started
        // the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "onPayFinish, errCode = " + baseResp.errCode);
        // Only payment responses change the shared status; any other response type skips straight
        // to finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            PaymentOperationInfo paymentOperationInfo = MainWebViewActivity.Companion.getInstance().getPaymentOperationInfo();
            // ERR_OK maps to PayComplete and ERR_USER_CANCEL maps to PayCancel. Every other code,
            // such as a comms or auth error, maps to PayFailed.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    paymentOperationInfo.setOperationStatus(PaymentOperationStatusEnum.PayComplete.getCode());
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    paymentOperationInfo.setOperationStatus(PaymentOperationStatusEnum.PayCancel.getCode());
                    break;
                default:
                    paymentOperationInfo.setOperationStatus(PaymentOperationStatusEnum.PayFailed.getCode());
                    break;
            }
            // The updated info is turned into JSON by GsonUtils and wrapped by appPayAfterCb into
            // the script that callJs runs in the web view.
            MainWebViewActivity.Companion.getInstance().callJs( ExecuteJsMethod.appPayAfterCb(GsonUtils.GsonString(paymentOperationInfo)));
        }
        this.finish();
    }
}
