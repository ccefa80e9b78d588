/*
 * Shows a confirmation screen after a password change. initData attaches the two button listeners,
 * and both buttons only close the screen, so the user lands on whatever activity started it.
 */
package ltd.deepblue.invoiceexamination.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import ltd.deepblue.base.viewmodel.BaseViewModel;
import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.base.BaseActivity;
import ltd.deepblue.invoiceexamination.databinding.ActivitySettingNewPwdSuccessBinding;

import androidx.annotation.Nullable;

public class SettingNewPwdSuccessActivity extends BaseActivity<BaseViewModel, ActivitySettingNewPwdSuccessBinding> {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initClickListeners();
    }

    public final void initClickListeners() {
        // The back button and the login button do the same thing: each calls finish and starts no
        // other screen.
        mViewBinding.backButton.setOnClickListener(v -> onBackClick(v));
        mViewBinding.loginButton.setOnClickListener(v -> onDoneClick(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_new_pwd_success;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onDoneClick(View v) {
        finish();
    }
}
