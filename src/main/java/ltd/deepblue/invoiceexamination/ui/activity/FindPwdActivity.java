/*
 * Resets an account password on a single screen. The account field is prefilled from the
 * "username" intent extra. The get-code button asks SmsVerificationHelper to send a verification
 * code and show a countdown on that button, and the complete button submits the code and new
 * password through UserApi. Text watchers and a focus listener keep the enabled state of both
 * buttons in step with the fields, but each click handler re-validates every field itself. Both
 * the SMS request and the reset request carry flag type 2, and the listeners read the view fields
 * assigned in initData, so those fields have to be set before bindListeners runs.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import sms.SmsVerificationHelper;

import ltd.deepblue.base.viewmodel.BaseViewModel;
import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.base.BaseActivity;
import ltd.deepblue.invoiceexamination.app.util.RxSchedulers;
import ltd.deepblue.invoiceexamination.app.util.StatusBarUtil;
import ltd.deepblue.invoiceexamination.app.util.TextViewTimeCountUtils;
import ltd.deepblue.invoiceexamination.app.weight.customview.ClearEditText;
import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase;
import ltd.deepblue.invoiceexamination.data.model.bean.ResetPasswordRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.SmsFm;
import ltd.deepblue.invoiceexamination.data.model.bean.SmsFmBuilder;
import ltd.deepblue.invoiceexamination.data.repository.api.UserApi;
import ltd.deepblue.invoiceexamination.data.repository.callback.DialogObserver;
import ltd.deepblue.invoiceexamination.databinding.ActivityFindPwdBinding;

public class FindPwdActivity extends BaseActivity<BaseViewModel, ActivityFindPwdBinding> {

    public ImageView backButton;
    public TextView getCodeButton;
    public LinearLayout inputPhoneLayout;
    public LinearLayout inputPasswordLayout;
    public Button completeButton;
    public ClearEditText userNameEdit;
    public ClearEditText codeEdit;
    public ClearEditText passwordEdit;
    public ClearEditText confirmPasswordEdit;
    /**
     * Holds the countdown returned by sendSmsCode. It is null until a code is requested, each
     * later request replaces it, and onDestroy cancels whichever one is current.
     */
    public TextViewTimeCountUtils countDownTimer;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        backButton = (ImageView) findViewById(R.id.btn_back);
        completeButton = (Button) findViewById(R.id.btn_complete);
        userNameEdit=(ClearEditText) findViewById(R.id.ed_user_name);
        codeEdit=(ClearEditText) findViewById(R.id.ed_code);
        passwordEdit=(ClearEditText) findViewById(R.id.ed_password);
        confirmPasswordEdit=(ClearEditText) findViewById(R.id.ed_confirm_password);
        getCodeButton=(TextView) findViewById(R.id.btn_get_code);
        inputPhoneLayout=(LinearLayout) findViewById(R.id.ll_inputPhone_layout);
        inputPasswordLayout=(LinearLayout) findViewById(R.id.ll_inputPassword_layout);

        //绑定数据 read username data from intent and prefill, and place cursor at end
        String username = getIntent().getStringExtra("username");
        // A missing or empty extra leaves the field as the layout defines it; otherwise the cursor
        // goes after the last character, so a four-character name puts it at index 4.
        if (!TextUtils.isEmpty(username)) {
            userNameEdit.setText(username);
            userNameEdit.setSelection(username.length());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏背景色和透明度
        StatusBarUtil.INSTANCE.setColor(this, ContextCompat.getColor(this, R.color.eipWhite), 0);
        // 设置状态栏透明
        StatusBarUtil.INSTANCE.setTransparent(this);

        QMUIStatusBarHelper.setStatusBarLightMode(this);
        bindListeners();
    }

    @Override
    public void onDestroy() {
        // 取消倒计时器防止内存泄漏
        if (countDownTimer != null) {
            // Stopping the countdown here keeps it from writing to the button after the screen is
            // destroyed.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes to the front, the account field takes focus and the soft
        // keyboard is shown for it, so the user can type straight away.
        userNameEdit.setFocusable(true);
        userNameEdit.setFocusableInTouchMode(true);
        userNameEdit.requestFocus();
        KeyboardUtils.showSoftInput(userNameEdit);
    }

    public final void bindListeners() {
        // The get-code button starts enabled only when RegexUtils.isMobileSimple accepts the trimmed account. The
        // same test is rerun on text and focus changes.
        getCodeButton.setEnabled(RegexUtils.isMobileSimple(userNameEdit.getText().toString().trim()));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is trimmed before the checks, so leading or trailing spaces neither
                // pass the empty test nor reach the SMS request.
                String account = userNameEdit.getText().toString().trim();

                // 验证手机
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(FindPwdActivity.this, R.string.eip_username_null, Toast.LENGTH_SHORT).show();
                    return;
                }

               // The account is rejected only when both RegexUtils.isMobileSimple and RegexUtils.isEmail refuse it. Passing
               // either check is enough.
               if (!RegexUtils.isMobileSimple(account.trim()) &&
                        !RegexUtils.isEmail(account.trim())) {
                    Toast.makeText(FindPwdActivity.this, R.string.eip_right_username, Toast.LENGTH_SHORT).show();
                    return;
                }

                // 禁用按钮防止重复点击
                getCodeButton.setClickable(false);
                getCodeButton.setEnabled(false);
                getCodeButton.setText("正在获取验证码");

                sendSmsCode(account);
            }
        });

        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are trimmed, so a password typed as "  abc123 " is checked and
                // submitted as "abc123", and its length is judged after trimming.
                String username = userNameEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();
                String confirmPassword = confirmPasswordEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                // 验证手机
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(FindPwdActivity.this, R.string.eip_username_null, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Same account rule as the get-code handler: the account passes if either the
                // mobile test or the e-mail test accepts it.
                if (!RegexUtils.isMobileSimple(username.trim()) &&
                        !RegexUtils.isEmail(username.trim())) {
                    Toast.makeText(FindPwdActivity.this, R.string.eip_right_username, Toast.LENGTH_SHORT).show();
                    return;
                }

                // 验证验证码
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(FindPwdActivity.this, R.string.eip_code_null, Toast.LENGTH_SHORT).show();
                    return;
                }

                // 验证密码
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(FindPwdActivity.this, R.string.eip_pwd_null, Toast.LENGTH_SHORT).show();
                    return;
                }

                // 验证确认密码
                if (TextUtils.isEmpty(confirmPassword)) {
                    Toast.makeText(FindPwdActivity.this, R.string.eip_cf_pwd_null, Toast.LENGTH_SHORT).show();
                    return;
                }

                // 验证密码一致性
                if (!password.trim().equals(confirmPassword.trim())) {
                    // The comparison is exact and case-sensitive after trimming, so "Abc123" and
                    // "abc123" count as different.
                    Toast.makeText(FindPwdActivity.this, R.string.eip_pwd_cfpwd_not_agreement, Toast.LENGTH_SHORT).show();
                    return;
                }

                // 密码长度
                if (password.length() < 6) {
                    // Reached only for a trimmed password shorter than six characters; for example
                    // "abc12" (length 5) fails here even when it matches its confirmation. The
                    // checks stop at the first failure, so one tap shows at most one toast.
                    Toast.makeText(FindPwdActivity.this, R.string.eip_pwd_tips, Toast.LENGTH_SHORT).show();
                    return;
                }

                // 提交找回密码请求
                doResetPassword(username, password, confirmPassword, code);
            }
        });

        // Listen for text changes
        userNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence is this field's new text, while the other fields are read from
                // their views. The complete button is enabled only when all four are non-empty and
                // is cleared when the account becomes empty, but a non-empty edit never disables
                // it.
                if (charSequence.length() > 0) {
                    if (passwordEdit.getText().length() > 0
                            && confirmPasswordEdit.getText().length() > 0 && codeEdit.getText().length() > 0) {
                        completeButton.setEnabled(true);
                    }
                    // The get-code state is rechecked only for non-empty text, so clearing the
                    // field leaves it as the last non-empty edit set it. Only the mobile test is
                    // used here, so an account that is valid only as an e-mail keeps the button
                    // disabled.
                    getCodeButton.setEnabled(RegexUtils.isMobileSimple(userNameEdit.getText().toString().trim()));
                } else {
                    completeButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        userNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Regaining focus with text present re-runs the same mobile test, so the
                    // button matches the field when focus comes back from another view.
                    if (userNameEdit.getText().length() > 0) {
                        getCodeButton.setEnabled(RegexUtils.isMobileSimple(userNameEdit.getText().toString().trim()));
                    }
                }
            }
        });

        // Listen for text changes
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the account watcher, seen from the password field: enable only when
                // the other three fields are non-empty, and disable when this field becomes empty.
                if (charSequence.length() > 0) {
                    if (userNameEdit.getText().length() > 0
                            && confirmPasswordEdit.getText().length() > 0 && codeEdit.getText().length() > 0) {
                        completeButton.setEnabled(true);
                    }
                } else {
                    completeButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    // Mirrors the password watcher for the confirmation field;
                    // passwordEdit.length() counts the same characters as the getText().length()
                    // calls used in the other watchers.
                    if (userNameEdit.getText().length() > 0
                            && passwordEdit.length() > 0 && codeEdit.getText().length() > 0) {
                        completeButton.setEnabled(true);
                    }
                } else {
                    completeButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Unlike the other watchers, this one ignores the other fields, so typing a code
                // can enable the button while the password fields are still empty. The click
                // handler's checks are what stop such a submission.
                completeButton.setEnabled(charSequence.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * FlagType 2 must stay equal to the flag sent with the SMS request in sendSmsCode. MobilePhone
     * takes the account string even when it was accepted by RegexUtils.isEmail rather than RegexUtils.isMobileSimple.
     */
    public final void doResetPassword(String username, String password, String confirmPassword, String code) {
        // The trimmed values that passed the click handler's checks go into the request unchanged.
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.FlagType = 2;
        request.ValidCode = code;
        request.MobilePhone = username;
        request.Password = password;
        request.CfmPassword = confirmPassword;

        // 调用忘记密码接口
        addDisposable(UserApi.getInstance().ResetPassword(request)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DialogObserver<ApiResponseBase>(this) {

                    @Override
                    public void onSuccess(ApiResponseBase response) {
                        ToastUtils.showShort(R.string.eip_reset_password_success);
                        finish();
                    }

                }));
    }

    public final void sendSmsCode(String Account) {
        // The account may be a phone number or an e-mail address, since the click handler accepts
        // either. The countdown returned by the helper is stored so that onDestroy can cancel it.
        SmsFm smsFm = new SmsFmBuilder()
                .Account(Account)
                .FlagType(2)
                .build();
        // 获取验证码
        countDownTimer = SmsVerificationHelper.INSTANCE.sendCodeWithCountdown(smsFm,getCodeButton);
    }
}
