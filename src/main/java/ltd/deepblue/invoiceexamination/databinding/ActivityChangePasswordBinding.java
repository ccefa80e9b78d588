/*
 * Holds direct references to the views of the activity_change_password layout, such as its
 * password fields and the change button. The static methods inflate that layout or bind a view
 * already inflated from it, and the concrete subclass sets these final fields once through the
 * constructor.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.invoiceexamination.R;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button changeButton;

  @NonNull
  public final EditText confirmNewPasswordEdit;

  @NonNull
  public final EditText newPasswordEdit;

  @NonNull
  public final EditText originalPasswordEdit;

  @NonNull
  public final RelativeLayout oldPasswordLayout;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView tvConfirmNewPassword;

  @NonNull
  public final TextView tvNewPwd;

  @NonNull
  public final TextView tvOriginalPwd;

  /**
   * Typed as a plain View, so only generic view methods apply without a cast.
   */
  @NonNull
  public final View oldPasswordLine;

  /**
   * Parameters follow the layout ids in alphabetical order, from btnChange to viewLineOldPwd,
   * matching the casts in the subclass; most fields are renamed from those ids, e.g. edOriginalPwd
   * becomes originalPasswordEdit.
   */
  public ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnChange, EditText edConfirmNewPassword, EditText edNewPwd,
      EditText edOriginalPwd, RelativeLayout rlOldPassword, QMUITopBar topBar,
      TextView tvConfirmNewPassword, TextView tvNewPwd, TextView tvOriginalPwd,
      View viewLineOldPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButton = btnChange;
    this.confirmNewPasswordEdit = edConfirmNewPassword;
    this.newPasswordEdit = edNewPwd;
    this.originalPasswordEdit = edOriginalPwd;
    this.oldPasswordLayout = rlOldPassword;
    this.topBar = topBar;
    this.tvConfirmNewPassword = tvConfirmNewPassword;
    this.tvNewPwd = tvNewPwd;
    this.tvOriginalPwd = tvOriginalPwd;
    this.oldPasswordLine = viewLineOldPwd;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePasswordBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers that supply their own binding component; the shorter overloads pass the default
   * one.
   */
  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (ActivityChangePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return (ActivityChangePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, null, false, _bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_change_password layout, as the lookup is
   * keyed by that layout id.
   */
  public static ActivityChangePasswordBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ActivityChangePasswordBinding)bind(_bindingComponent, view, R.layout.activity_change_password);
  }
}
