/*
 * Holds direct references to the views of the activity_bind_phone layout so callers can reach them
 * without lookups by id. Instances come from the static methods, which either inflate that layout
 * or bind a view already inflated from it, and in each case the data binding library returns the
 * concrete subclass that fills these fields through the constructor. The fields are final and set
 * once, so they point at the same views for the binding's whole life.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.weight.customview.ClearEditText;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  /**
   * Field names differ from the layout ids: the view with id clBindPhone becomes bindPhoneLayout
   * here.
   */
  @NonNull
  public final ConstraintLayout bindPhoneLayout;

  @NonNull
  public final ConstraintLayout showPhoneLayout;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout checkCodeLoginLayout;

  @NonNull
  public final Button changePhoneButton;

  @NonNull
  public final TextView getCodeButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ClearEditText codeEditText;

  @NonNull
  public final ClearEditText phoneEditText;

  @NonNull
  public final ImageView mIvType;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView tvTipsName;

  /**
   * Arguments arrive in the order the subclass passes them, which is alphabetical by the layout's
   * view id rather than field order; several parameters keep the id-based name (llCheckCodeLogin,
   * mBtnOk) while the field has another, so adding a view means changing this signature and the
   * subclass call together.
   */
  public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bindPhoneLayout, ConstraintLayout showPhoneLayout,
      Guideline guideLineEnd, Guideline guideLineStart, ImageView ivPhone,
      LinearLayout llCheckCodeLogin, Button mBtnChangePhone, TextView mBtnGetCode, Button mBtnOk,
      ClearEditText mEditTextCode, ClearEditText mEditTextPhone, ImageView mIvType, TextView mTvTips,
      QMUITopBar topBar, TextView tvPhoneNumber, TextView tvTipsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPhoneLayout = bindPhoneLayout;
    this.showPhoneLayout = showPhoneLayout;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.ivPhone = ivPhone;
    this.checkCodeLoginLayout = llCheckCodeLogin;
    this.changePhoneButton = mBtnChangePhone;
    this.getCodeButton = mBtnGetCode;
    this.okButton = mBtnOk;
    this.codeEditText = mEditTextCode;
    this.phoneEditText = mEditTextPhone;
    this.mIvType = mIvType;
    this.tipsText = mTvTips;
    this.topBar = topBar;
    this.phoneNumberText = tvPhoneNumber;
    this.tvTipsName = tvTipsName;
  }

  /**
   * Inflates without a parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A given parent supplies the root's layout params, and attachToParent adds the root to that
   * parent immediately.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (ActivityBindPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return (ActivityBindPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone, null, false, _bindingComponent);
  }

  /**
   * Expects a view that is the root of an inflated activity_bind_phone layout, since the lookup is
   * keyed by that layout id.
   */
  public static ActivityBindPhoneBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ActivityBindPhoneBinding)bind(_bindingComponent, view, R.layout.activity_bind_phone);
  }
}
