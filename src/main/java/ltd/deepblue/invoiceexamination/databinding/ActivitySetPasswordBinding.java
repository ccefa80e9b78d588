/*
 * Holds typed references to the eighteen views of the set-password layout, including two
 * ClearEditText inputs, a QMUITopBar, ConstraintLayout guidelines and a group, and several plain
 * View separators. It also provides static factories that inflate or attach to
 * activity_set_password. The inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). All fields
 * are final and assigned once, by a subclass constructor that supplies views already found in the
 * inflated tree.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.weight.customview.ClearEditText;

public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ClearEditText edConfirmPassWord;

  @NonNull
  public final ClearEditText edPassWord;

  /**
   * This is a ConstraintLayout Group, so setting its visibility or elevation applies to every view
   * it references.
   */
  @NonNull
  public final Group group;

  /**
   * Guidelines draw nothing; they only serve as anchors that other views in the ConstraintLayout
   * are positioned against.
   */
  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelBindPhone;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView tvLableConfirmPassWord;

  @NonNull
  public final TextView tvLablePassWord;

  /**
   * These separator and background views are typed only as View, so any widget-specific call needs
   * a cast by the caller.
   */
  @NonNull
  public final View viewConfirmPassword;

  @NonNull
  public final View viewLineConfirmPasswordBottom;

  @NonNull
  public final View viewLineConfirmPasswordTop;

  @NonNull
  public final View viewLinePasswordBottom;

  @NonNull
  public final View viewLinePasswordTop;

  @NonNull
  public final View viewPassword;

  @NonNull
  public final View viewShadow;

  /**
   * Assigns each view exactly as passed, with no null checks. The parameter order is the contract
   * the subclass must follow, since mixing up two views of the same type (for example the two
   * ClearEditText inputs) would still compile.
   */
  public ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ClearEditText edConfirmPassWord, ClearEditText edPassWord, Group group,
      Guideline guideLineEnd, Guideline guideLineStart, ImageView imageView,
      TextView labelBindPhone, QMUITopBar topBar, TextView tvLableConfirmPassWord,
      TextView tvLablePassWord, View viewConfirmPassword, View viewLineConfirmPasswordBottom,
      View viewLineConfirmPasswordTop, View viewLinePasswordBottom, View viewLinePasswordTop,
      View viewPassword, View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.edConfirmPassWord = edConfirmPassWord;
    this.edPassWord = edPassWord;
    this.group = group;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.imageView = imageView;
    this.labelBindPhone = labelBindPhone;
    this.topBar = topBar;
    this.tvLableConfirmPassWord = tvLableConfirmPassWord;
    this.tvLablePassWord = tvLablePassWord;
    this.viewConfirmPassword = viewConfirmPassword;
    this.viewLineConfirmPasswordBottom = viewLineConfirmPasswordBottom;
    this.viewLineConfirmPasswordTop = viewLineConfirmPasswordTop;
    this.viewLinePasswordBottom = viewLinePasswordBottom;
    this.viewLinePasswordTop = viewLinePasswordTop;
    this.viewPassword = viewPassword;
    this.viewShadow = viewShadow;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false through the component overload, so the root
    // view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater rules, the tree is added to root only when root is non-null and
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal; R.layout.activity_set_password alone decides
    // which XML is inflated.
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
  }

  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    // Wraps an already inflated tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the runtime's binding for this layout id is of this type.
    return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }
}
