/*
 * Lets a signed-in user change their password. setupViews shows the old-password row and wires the
 * change button to onConfirmClick, which checks the three trimmed fields and stops with a toast at
 * the first failure. When all checks pass, changePassword sends the old and new passwords to
 * UserApi through a dialog-showing observer. On success it finishes every activity and starts
 * LoginActivity with the cached mobile number. setPassword posts only a new password on another
 * scheduler and finishes this screen on success.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;

import ltd.deepblue.base.viewmodel.BaseViewModel;
import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.base.BaseActivity;
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase;
import ltd.deepblue.invoiceexamination.data.model.bean.ChangePasswordRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.SetPasswordRequest;
import ltd.deepblue.invoiceexamination.data.repository.api.UserApi;
import ltd.deepblue.invoiceexamination.data.repository.callback.DialogObserver;
import ltd.deepblue.invoiceexamination.databinding.ActivityChangePasswordBinding;

import androidx.annotation.Nullable;

public class ChangePasswordActivity extends BaseActivity<BaseViewModel, ActivityChangePasswordBinding> {
    public final boolean allowBack = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initStatusBar();

        initTopBar("修改密码");

        setupViews();
    }


    private void onConfirmClick(View view) {
        MobclickAgent.onEvent(this, "click", "修改密码-确认修改");
        // Text is trimmed here, so leading or trailing spaces never count toward the length limits
        // below.
        String originalPw = mViewBinding.originalPasswordEdit.getText().toString().trim();
        String pw = mViewBinding.newPasswordEdit.getText().toString().trim();
        String cfPw = mViewBinding.confirmNewPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(originalPw)) {
            ToastUtils.showShort(R.string.eip_old_pwd_null);
            return;
        }
        // Accepts 6 to 30 characters inclusive; a five-character old password, for example, shows
        // eip_oldpwd_tips and nothing is sent.
        if(originalPw.length()<6||originalPw.length()>30){
            ToastUtils.showShort(R.string.eip_oldpwd_tips);
            return;
        }
        if (TextUtils.isEmpty(pw)) {
            ToastUtils.showShort(R.string.eip_new_pwd_null);
            return;
        }
        if (TextUtils.isEmpty(cfPw)) {
            ToastUtils.showShort(R.string.eip_cf_pwd_null);
            return;
        }

        // The match is checked before the length, so mismatched fields report the mismatch even
        // when the new password is also too short.
        if (!pw.trim().equals(cfPw.trim())) {
            ToastUtils.showShort(R.string.eip_pwd_cfpwd_not_agreement);
            return;
        }

        if(pw.length() < 6 || pw.length()>30){
            ToastUtils.showShort(R.string.eip_pwd_tips);
            return;
        }

        // cfPw is sent as the new password; it equals pw here because of the match check above.
        changePassword(originalPw,cfPw);
    }


    public final void changePassword(String originalPw,String cfPw) {
        ChangePasswordRequest request = new ChangePasswordRequest.Builder()
                .NewPassword(cfPw)
                .OldPassword(originalPw)
                .build();
        // Registers the request through addDisposable; io_main chooses the threads for the call
        // and its callback.
        addDisposable(UserApi.getInstance()
                .ChangePassword(request)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DialogObserver<ApiResponseBase>(this) {
                    @Override
                    public void onSuccess(ApiResponseBase responseBase) {
                        ToastUtils.showShort(R.string.eip_success);
                        // All activities, this one included, are finished before the login screen
                        // starts, so it opens with no earlier screens behind it.
                        ActivityUtils.finishAllActivities();
                        Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                        intent.putExtra("userName", CacheUtil.INSTANCE.getLoginInfo().getMobilePhone());
                        startActivity(intent);
                    }


                    @Override
                    public void onDataFailure(String message) {
                        // Both overrides only delegate to DialogObserver and keep its default
                        // failure handling.
                        super.onDataFailure(message);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                }));
    }


    public final void setupViews() {

        // The old-password row and its divider are made visible because this flow always asks for
        // the current password.
        mViewBinding.oldPasswordLayout.setVisibility(View.VISIBLE);
        mViewBinding.oldPasswordLine.setVisibility(View.VISIBLE);
        mViewBinding.changeButton.setOnClickListener(this::onConfirmClick);
    }

    public final void setPassword(String text) {
        SetPasswordRequest request = new SetPasswordRequest.Builder()
                .NewPassword(text)
                .build();
        addDisposable(UserApi.getInstance()
                .SetPassword(request)
                .compose(RxSchedulers.Sync_IO_main())
                .subscribeWith(new DialogObserver<ApiResponseBase>(this) {
                    @Override
                    public void onSuccess(ApiResponseBase responseBase) {
                        finish();
                    }
                }));
    }
}
