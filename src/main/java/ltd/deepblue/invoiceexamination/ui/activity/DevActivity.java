/*
 * Lets a developer view and replace the API base URL. Confirm stores the edited text in CacheUtil,
 * points ApiBuild at it and then restarts the app. Reset writes a fixed default into the field and
 * the cache only.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import androidx.annotation.Nullable;

import ltd.deepblue.base.viewmodel.BaseViewModel;
import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.base.BaseActivity;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.data.repository.ApiBuild;
import ltd.deepblue.invoiceexamination.databinding.ActivityDevBinding;

public class DevActivity extends BaseActivity<BaseViewModel, ActivityDevBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_dev;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Shows the cached URL, so pressing confirm without edits re-applies the current value.
        mViewBinding.baseUrlEdit.setText(CacheUtil.INSTANCE.getBaseUrl());

        mViewBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String baseUrl = mViewBinding.baseUrlEdit.getText().toString();
                CacheUtil.INSTANCE.setBaseUrl(baseUrl);

                ApiBuild.getInstance().setApiUrl(baseUrl);

                restartApp();
            }
        });
        mViewBinding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String baseUrl = "https://invoice-api.example/api/";

                mViewBinding.baseUrlEdit.setText(baseUrl);
                // Neither setApiUrl nor restartApp is called here, so the running ApiBuild
                // instance keeps its current URL.
                CacheUtil.INSTANCE.setBaseUrl(baseUrl);
            }
        });
    }

    public void restartApp() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        // Starts WelcomeActivity in a new task and then kills the current process, so the app
        // comes back up from its welcome screen in a new process.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);

        Process.killProcess(Process.myPid());
    }

}
