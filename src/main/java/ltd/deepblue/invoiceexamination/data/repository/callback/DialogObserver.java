/*
 * Wraps BaseObserver's onStart and onFinish so that a LoadingDialog built in the constructor opens
 * when the request begins and closes when it ends. With a null context there is no dialog, and
 * every step is skipped.
 */
package ltd.deepblue.invoiceexamination.data.repository.callback;

import android.app.Activity;
import android.content.Context;

import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase;

import privacy.LoadingDialog;

import ui.UiHelper;

/**
 * A BaseObserver that shows a loading dialog from subscription until onFinish.
 */
public abstract class DialogObserver<E extends ApiResponseBase> extends BaseObserver<E> {
    private final LoadingDialog loadingDialog;

    public DialogObserver(Context context) {
        this(context, null);
    }

    /**
     * @param message text under the spinner; null shows the spinner alone
     */
    public DialogObserver(Context context, String message) {
        loadingDialog = context == null ? null : new LoadingDialog(context, message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This guard lets repeated onStart calls show the dialog only once.
        if (loadingDialog == null || loadingDialog.isShowing()) return;
        // A finishing activity can no longer host a new window, so the dialog is not shown over
        // it.
        if (loadingDialog.context instanceof Activity && ((Activity) loadingDialog.context).isFinishing()) return;
        loadingDialog.show();
        UiHelper.onLoadingShown(loadingDialog.context, loadingDialog);
    }

    @Override
    public void onFinish() {
        // The parent's onFinish runs before the dialog is dismissed.
        super.onFinish();
        // Dismissing only a showing dialog makes onFinish do nothing after a show that was
        // skipped.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
