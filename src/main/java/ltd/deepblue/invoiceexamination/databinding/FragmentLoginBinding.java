/*
 * Exposes the views of the fragment_login layout as final fields. These are entry boxes for phone
 * number with verification code and for account with password, and buttons for getting a code,
 * logging in and mBtnDev. They also include image views for Alipay, WeChat and QQ within an
 * ExpandableLayout field, and text views for usage protocol, privacy clause, forgotten password
 * and switching layouts. The fields are filled once by the subclass constructor and never change.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_login, and
 * bind wraps a view already built from it. Overloads without a component use DataBindingUtil's
 * default one.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.weight.customview.ClearEditText;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAlipay;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView btnQq;

  @NonNull
  public final ImageView btnWechat;

  /**
   * The four entry fields share the app's ClearEditText view type.
   */
  @NonNull
  public final ClearEditText editAccount;

  @NonNull
  public final ClearEditText editPassword;

  @NonNull
  public final ClearEditText editPhoneNumber;

  @NonNull
  public final ClearEditText editVerificationCode;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llAccountLogin;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llCheckCodeLogin;

  /**
   * llThirdLogin is typed ExpandableLayout, unlike the other ll fields, which are LinearLayout.
   */
  @NonNull
  public final ExpandableLayout llThirdLogin;

  @NonNull
  public final LinearLayout llThirdLoginTipsLine;

  @NonNull
  public final Button mBtnDev;

  @NonNull
  public final RelativeLayout rlTopbar;

  @NonNull
  public final TextView tvChangeLoginLayout;

  @NonNull
  public final TextView tvForgetPsw;

  @NonNull
  public final TextView tvPrivacyClause;

  @NonNull
  public final TextView tvUsageProtocol;

  /**
   * The twenty-three view parameters follow alphabetical field order, and a subclass must supply
   * them in this sequence. Swapping two arguments of the same type still compiles but binds the
   * wrong view to the field.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAlipay, ImageView btnBack, TextView btnGetCode, Button btnLogin,
      ImageView btnQq, ImageView btnWechat, ClearEditText editAccount, ClearEditText editPassword,
      ClearEditText editPhoneNumber, ClearEditText editVerificationCode, ImageView imageView14,
      ImageView imgArrow, LinearLayout llAccountLogin, LinearLayout llAlipay,
      LinearLayout llCheckCodeLogin, ExpandableLayout llThirdLogin,
      LinearLayout llThirdLoginTipsLine, Button mBtnDev, RelativeLayout rlTopbar,
      TextView tvChangeLoginLayout, TextView tvForgetPsw, TextView tvPrivacyClause,
      TextView tvUsageProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlipay = btnAlipay;
    this.btnBack = btnBack;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.btnQq = btnQq;
    this.btnWechat = btnWechat;
    this.editAccount = editAccount;
    this.editPassword = editPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.editVerificationCode = editVerificationCode;
    this.imageView14 = imageView14;
    this.imgArrow = imgArrow;
    this.llAccountLogin = llAccountLogin;
    this.llAlipay = llAlipay;
    this.llCheckCodeLogin = llCheckCodeLogin;
    this.llThirdLogin = llThirdLogin;
    this.llThirdLoginTipsLine = llThirdLoginTipsLine;
    this.mBtnDev = mBtnDev;
    this.rlTopbar = rlTopbar;
    this.tvChangeLoginLayout = tvChangeLoginLayout;
    this.tvForgetPsw = tvForgetPsw;
    this.tvPrivacyClause = tvPrivacyClause;
    this.tvUsageProtocol = tvUsageProtocol;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Detached inflate with no parent, so the caller attaches the returned root.
    return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated four-argument form does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view inflated from fragment_login, cast to this type.
    return (FragmentLoginBinding)bind(bindingComponent, view, R.layout.fragment_login);
  }
}
