/*
 * Binds the activity_user_info layout to typed references for its fourteen views with ids. These
 * are two buttons, a rounded head image, three navigation icons, four layouts, a QMUITopBar and
 * three text views. Instances come either from the inflate factories, which create a new view
 * tree, or from bindView, which wraps a root that already exists. The short forms supply
 * DataBindingUtil's default component and delegate to the variants that take an explicit
 * component. The concrete subclass passes every reference to the constructor, which stores each
 * one in a final field.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.invoiceexamination.app.weight.customview.RoundedImageView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {

  @NonNull
  public final Button noAllButton;

  @NonNull
  public final Button offAllButton;

  /**
   * Typed as the app's RoundedImageView, so the view in this slot of the layout must be that class
   * or the subclass's cast fails.
   */
  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final ImageView headNavigationIcon;

  @NonNull
  public final ImageView nameNavigationIcon;

  @NonNull
  public final ImageView phoneNavigationIcon;

  @NonNull
  public final FrameLayout allLayout;

  @NonNull
  public final RelativeLayout bindPhoneLayout;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView phoneText;

  /**
   * Arguments are matched by position. The three ImageViews, the three RelativeLayouts and the
   * three TextViews share types, so reordering them here or in the subclass's call would swap
   * views without a compile error.
   */
  public ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button noAllButton, Button offAllButton, RoundedImageView headImage,
      ImageView headNavigationIcon, ImageView nameNavigationIcon, ImageView phoneNavigationIcon,
      FrameLayout allLayout, RelativeLayout bindPhoneLayout, RelativeLayout headLayout,
      RelativeLayout nameLayout, QMUITopBar topBar, TextView mobileText, TextView nickNameText,
      TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noAllButton = noAllButton;
    this.offAllButton = offAllButton;
    this.headImage = headImage;
    this.headNavigationIcon = headNavigationIcon;
    this.nameNavigationIcon = nameNavigationIcon;
    this.phoneNavigationIcon = phoneNavigationIcon;
    this.allLayout = allLayout;
    this.bindPhoneLayout = bindPhoneLayout;
    this.headLayout = headLayout;
    this.nameLayout = nameLayout;
    this.topBar = topBar;
    this.mobileText = mobileText;
    this.nickNameText = nickNameText;
    this.phoneText = phoneText;
  }

  @NonNull
  public static ActivityUserInfoBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, producing a root with no parent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. attachToParent decides whether parent receives the
    // root or only supplies its layout parameters.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, ltd.deepblue.invoiceexamination.R.layout.activity_user_info, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root is inflated without parent layout parameters and is left
    // unattached.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, ltd.deepblue.invoiceexamination.R.layout.activity_user_info, null, false, bindingComponent);
  }

  public static ActivityUserInfoBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // Casts the binding found for root; root must have been inflated from activity_user_info.
    return (ActivityUserInfoBinding)bind(bindingComponent, root, ltd.deepblue.invoiceexamination.R.layout.activity_user_info);
  }
}
