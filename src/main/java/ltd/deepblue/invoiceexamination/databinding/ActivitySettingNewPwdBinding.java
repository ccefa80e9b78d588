/*
 * Holds typed references to the back button, confirm button, and two password EditTexts of the
 * new-password layout. It also provides static factories that inflate activity_setting_new_pwd or
 * attach to an existing tree. The inflate overloads go through ViewDataBinding.inflateInternal,
 * and the bind overloads go through ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.invoiceexamination.R;

public abstract class ActivitySettingNewPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edConfirmPwd;

  @NonNull
  public final EditText edPwd;

  /**
   * Stores the views as passed, without null checks. edConfirmPwd and edPwd share a type, so
   * swapping them at the call site would still compile.
   */
  public ActivitySettingNewPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, Button btnConfirm, EditText edConfirmPwd, EditText edPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.edConfirmPwd = edConfirmPwd;
    this.edPwd = edPwd;
  }

  @NonNull
  public static ActivitySettingNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the returned root has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach inflateInternal with R.layout.activity_setting_new_pwd, which alone
    // selects the XML.
    return ViewDataBinding.<ActivitySettingNewPwdBinding>inflateInternal(inflater, R.layout.activity_setting_new_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingNewPwdBinding>inflateInternal(inflater, R.layout.activity_setting_new_pwd, null, false, component);
  }

  public static ActivitySettingNewPwdBinding bind(@NonNull View view) {
    // Wraps an already inflated tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingNewPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the runtime's binding for this layout id is of this type.
    return (ActivitySettingNewPwdBinding)bind(component, view, R.layout.activity_setting_new_pwd);
  }
}
