/*
 * Binds the activity_setting_new_pwd_success layout to typed references for its back button and
 * its login button. Callers get an instance in one of two ways: inflateView or
 * inflateViewWithParent inflates a new view tree, and bindView wraps a root that already exists.
 * Each short form passes DataBindingUtil's default component to a variant that takes an explicit
 * component. The concrete subclass passes the two view references to the constructor, which stores
 * them in final fields so they cannot change after construction.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingNewPwdSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button loginButton;

  /**
   * Hands the component, the root and the count of observed local fields to ViewDataBinding, then
   * keeps the two buttons. The subclass takes them from its array of mapped views.
   */
  public ActivitySettingNewPwdSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, Button loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loginButton = loginButton;
  }

  @NonNull
  public static ActivitySettingNewPwdSuccessBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingNewPwdSuccessBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingNewPwdSuccessBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Inflates the layout and adds the root to parent only when attachToParent is true. The
    // generic call on inflateInternal supplies the return type.
    return ViewDataBinding.<ActivitySettingNewPwdSuccessBinding>inflateInternal(inflater, ltd.deepblue.invoiceexamination.R.layout.activity_setting_new_pwd_success, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingNewPwdSuccessBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates the same layout with no parent and no attachment, so the caller must add the
    // returned root to a view hierarchy itself.
    return ViewDataBinding.<ActivitySettingNewPwdSuccessBinding>inflateInternal(inflater, ltd.deepblue.invoiceexamination.R.layout.activity_setting_new_pwd_success, null, false, bindingComponent);
  }

  public static ActivitySettingNewPwdSuccessBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingNewPwdSuccessBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // Looks up the binding for an existing root by layout id and casts it. The cast assumes root
    // was inflated from activity_setting_new_pwd_success.
    return (ActivitySettingNewPwdSuccessBinding)bind(bindingComponent, root, ltd.deepblue.invoiceexamination.R.layout.activity_setting_new_pwd_success);
  }
}
