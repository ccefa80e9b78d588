/*
 * Lets the user enter a new password and a confirmation, checks them on the device, and sends the
 * password to the server through UserApi. The click listeners read mViewBinding, so they are
 * attached in onCreate after super.onCreate rather than in the empty initData. Each confirm press
 * that passes the checks starts a request whose observer opens a loading dialog, closes it when
 * the request ends, and on success opens MainWebViewActivity and closes this screen. The
 * loadingDialog field is the state shared between those observer callbacks.
 */
package ltd.deepblue.invoiceexamination.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import ltd.deepblue.base.viewmodel.BaseViewModel;
import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.base.BaseActivity;
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers;
import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase;
import ltd.deepblue.invoiceexamination.data.model.bean.SetPasswordRequest;
import ltd.deepblue.invoiceexamination.data.repository.api.UserApi;
import ltd.deepblue.invoiceexamination.data.repository.callback.BaseObserver;
import ltd.deepblue.invoiceexamination.databinding.ActivitySettingNewPwdBinding;
import ltd.deepblue.invoiceexamination.ui.activity.MainWebViewActivity;

import privacy.LoadingDialog;

public class SettingNewPwdActivity extends BaseActivity<BaseViewModel, ActivitySettingNewPwdBinding> {

    /**
     * Stays null until the first request starts; onStart puts a new dialog here for every request
     * and onFinish reads it back.
     */
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_new_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * The system back key calls super first and then still opens MainWebViewActivity and finishes.
     * It leads to the main screen, while btnBack only closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(SettingNewPwdActivity.this, MainWebViewActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void initClickListeners() {
        // Only closes this screen, returning to whatever activity lies beneath it in the stack.
        mViewBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed before any check, so a field holding only spaces, e.g. "
                // ", becomes "" and counts as empty.
                String password = mViewBinding.edPwd.getText().toString().trim();
                String confirmPassword = mViewBinding.edConfirmPwd.getText().toString().trim();

                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(SettingNewPwdActivity.this, R.string.eip_pwd_null, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(confirmPassword)) {
                    Toast.makeText(SettingNewPwdActivity.this, R.string.eip_cf_pwd_null, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The checks run in a fixed order and the first failure shows its toast and stops.
                // Because the mismatch check comes before the length check, "abc" against "abd"
                // reports the mismatch message and not the length tip.
                if (!password.trim().equals(confirmPassword.trim())) {
                    Toast.makeText(SettingNewPwdActivity.this, R.string.eip_pwd_cfpwd_not_agreement, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Length is measured after trimming: "12345" and " 12345 " are both rejected,
                // while "123456" passes.
                if (password.length() < 6) {
                    Toast.makeText(SettingNewPwdActivity.this, R.string.eip_pwd_tips, Toast.LENGTH_SHORT).show();
                    return;
                }

                requestSetPassword(password);
            }
        });
    }

    /**
     * The request carries only the new password. The subscription is passed to addDisposable on
     * the base activity.
     */
    public final void requestSetPassword(String password) {
        SetPasswordRequest params = new SetPasswordRequest.Builder()
                .NewPassword(password)
                .build();
        addDisposable(UserApi.getInstance().SetPassword(params)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new BaseObserver<ApiResponseBase>() {

                    @Override
                    public void onFinish() {
                        // The null and isShowing check lets onFinish run safely even if no dialog
                        // was ever created or it is already closed.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onStart() {
                        loadingDialog = new LoadingDialog(SettingNewPwdActivity.this, R.style.dialog_for_loading);
                        loadingDialog.show();
                    }

                    @Override
                    public void onSuccess(ApiResponseBase bean) {
                        // On success the user goes to the main screen, and this activity is closed
                        // so back does not return here.
                        Intent i = new Intent(SettingNewPwdActivity.this, MainWebViewActivity.class);
                        startActivity(i);
                        finish();
                    }
                }));
    }
}
