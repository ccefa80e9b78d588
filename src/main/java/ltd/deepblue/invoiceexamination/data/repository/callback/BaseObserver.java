/*
 * Turns API results into callbacks. onNext sorts a response by result code into success, the
 * onOcrError hook, a data failure, or an account-cancellation dialog, and onError maps exceptions
 * to a user-facing message. Subclasses implement onSuccess and may override onDataFailure,
 * onOcrError and onFinish; the default onDataFailure shows a short toast. onFinish runs once for
 * each response and after every error, but never from onComplete. The 3009 path hands work to the
 * UI thread and starts a nested request through DialogObserver.
 */
package ltd.deepblue.invoiceexamination.data.repository.callback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonSyntaxException;

import io.reactivex.observers.DisposableObserver;

import java.io.EOFException;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.annotations.NonNull;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.App;
import ltd.deepblue.invoiceexamination.app.util.ActivityManager;
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers;
import ltd.deepblue.invoiceexamination.app.util.Utils;
import ltd.deepblue.invoiceexamination.app.util.db.SQLNotInitException;
import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase;
import ltd.deepblue.invoiceexamination.data.model.bean.UndoAccountCancellationRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.UndoAccountCancellationResponse;
import ltd.deepblue.invoiceexamination.data.repository.api.AccountAPi;

import retrofit2.HttpException;

public abstract class BaseObserver<E extends ApiResponseBase> extends DisposableObserver<E> {
    @Override
    public void onStart() {
    }

    /**
     * Toasts the message unless it is null or empty, so an error without a message stays silent.
     * Subclasses that override this and call super keep the toast.
     */
    public void onDataFailure(String message) {
        if (!TextUtils.isEmpty(message))
            ToastUtils.showShort(message);
    }

    /**
     * Called instead of onSuccess when a successful response carries warn code 3005. It is empty
     * by default, so a subclass that ignores it gets no data callback for those responses.
     */
    public void onOcrError(E rsp) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        String errorString = e.getMessage();
        String toastMsg;
        // Transport failures share one request-failed string: Retrofit HTTP status errors, refused
        // connections, unresolved hosts and timeouts. For example, a SocketTimeoutException shows
        // R.string.eip_request_fail rather than its own message.
        if (e instanceof HttpException || e instanceof ConnectException ||
                e instanceof UnknownHostException ||
                e instanceof SocketTimeoutException
        ) {
            toastMsg = App.instance.getString(R.string.eip_request_fail);
        } else if (e instanceof EOFException ||
                e instanceof JsonSyntaxException) {
            // A truncated body (EOFException) or malformed JSON from Gson maps to the data-failed
            // string.
            toastMsg = App.instance.getString(R.string.eip_data_fail);
        } else {
            // Any other Throwable passes its own message through, such as the errors AliPayImp
            // builds from memo or Msg.
            toastMsg = errorString;
        }

        // SQLNotInitException produces no toast, but onFinish below still runs, so the finish hook
        // fires for every error.
        if (!(e instanceof SQLNotInitException)) {
            onDataFailure(toastMsg);
        }
        onFinish();
    }

    @Override
    public void onNext(@NonNull final E rsp) {
        // Result code 3009 interrupts normal handling. onFinish runs first, a dialog is posted to
        // the UI thread, and the early return stops onSuccess, onDataFailure and a second onFinish
        // from running.
        if (rsp.getResCode() == 3009) {
            onFinish();
            // The dialog has to be built on the main thread, and onNext may arrive on another one.
            // The current activity supplies the context, because a dialog needs an activity
            // window.
            Utils.INSTANCE.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final Context context = ActivityManager.INSTANCE.getCurrentActivity();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("放弃注销账号");
                    builder.setMessage(rsp.getMsg());
                    builder.setPositiveButton("放弃注销", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String value = "";
                            // Reads the code by reflection because E is only known as
                            // ApiResponseBase. getFields includes inherited public fields, and if
                            // no UndoCancelAccountCode field exists the request is sent with an
                            // empty string.
                            Field[] fields = rsp.getClass().getFields();
                            for (Field field : fields) {
                                if (field.getName().equals("UndoCancelAccountCode")) {
                                    try {
                                        value = (String) field.get(rsp);
                                        break;
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            UndoAccountCancellationRequest request = new UndoAccountCancellationRequest();
                            request.UndoCancelAccountCode = value;
                            // The undo call goes through RxSchedulers.io_main and a DialogObserver
                            // tied to the same activity. Its overrides only defer to the parent
                            // handlers, and success shows a confirmation toast.
                            AccountAPi.getInstance().UndoAccountCancellation(request)
                                    .compose(RxSchedulers.io_main()).
                                    subscribe(new DialogObserver<UndoAccountCancellationResponse>(context) {
                                        @Override
                                        public void onSuccess(UndoAccountCancellationResponse response) {
                                            ToastUtils.showShort("操作成功");
                                        }

                                        @Override
                                        public void onDataFailure(String error) {
                                            super.onDataFailure(error);
                                        }

                                        @Override
                                        public void onError(Throwable error) {
                                            super.onError(error);
                                        }
                                    });
                        } // End of onClick(DialogInterface dialog, int which)
                    }); //End of   builder.setPositiveButton
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // User cancelled the dialog
                        }
                    });
                    // Create the AlertDialog object
                    AlertDialog alert = builder.create();
                    // Button colors are set in onShow because getButton returns null until the
                    // dialog has been shown.
                    alert.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            alert.getButton(DialogInterface.BUTTON_POSITIVE)
                                    .setTextColor(Color.parseColor("#FF02A4ED"));
                            alert.getButton(DialogInterface.BUTTON_NEGATIVE)
                                    .setTextColor(Color.parseColor("#FF9A9A9A"));
                        }
                    });
                    alert.show();
                }
            });
            return;
        }
        // Both 1000 and 1054 count as success, and within them warn code 3005 goes to onOcrError.
        // For example, res 1054 with warn 0 calls onSuccess, res 1000 with warn 3005 calls
        // onOcrError, and res 2000 passes the response Msg to onDataFailure.
        if (rsp.getResCode() == 1000 || 1054 == rsp.getResCode()) {
            if (rsp.getWarnCode() == 3005) {
                onOcrError(rsp);
            } else {
                onSuccess(rsp);
            }
        } else {
            onDataFailure(rsp.getMsg());
        }
        onFinish();
    }

    abstract public void onSuccess(E rsp);

    /**
     * Runs after every response and every error, including the 3009 case; the default does
     * nothing.
     */
    public void onFinish() {
    }

    /**
     * Empty, so completion alone never triggers onFinish; onFinish depends on onNext or onError
     * having run.
     */
    @Override
    public void onComplete() {
    }
}
