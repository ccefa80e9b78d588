/*
 * Binds the activity_task_photo layout to typed references: four nested bindings for included
 * sub-layouts and twelve plain views. Instances come from the inflate factories, which create a
 * new view tree, or from bindView, which wraps a root that already exists. The short forms pass
 * DataBindingUtil's default component to the variants that take an explicit component. The
 * concrete subclass passes all sixteen references to the constructor by position, and the
 * constructor stores them in final fields, so they never change after construction.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTaskPhotoBinding extends ViewDataBinding {

  /**
   * A nested binding for an included layout, not a view; its own fields reach the included views.
   * The concrete subclass forwards the lifecycle owner, invalidation, pending checks and execution
   * to this binding and to the other three nested bindings.
   */
  @NonNull
  public final LayoutCameraBottomBinding cameraBottom;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LayoutShowcasePhotoSwitchBinding showcasePhotoSwitch;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView flashButton;

  @NonNull
  public final TextView multipleButton;

  @NonNull
  public final TextView singleButton;

  @NonNull
  public final LayoutShowcasePhotoSampleBinding showcasePhotoSample;

  @NonNull
  public final AppCompatImageView picImage;

  @NonNull
  public final LayoutShowcasePhotoMultipleBinding showcasePhotoMultiple;

  @NonNull
  public final RelativeLayout multipleLayout;

  @NonNull
  public final RelativeLayout numberLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView lightTipText;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The parameter order must match the positional arguments the subclass passes. Several arguments
   * share a type, such as closeButton and flashButton, or multipleButton and singleButton.
   * Reordering them would swap those views with no compile error.
   */
  public ActivityTaskPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCameraBottomBinding cameraBottom, FrameLayout fragmentContainer,
      LayoutShowcasePhotoSwitchBinding showcasePhotoSwitch, AppCompatImageView closeButton,
      AppCompatImageView flashButton, TextView multipleButton, TextView singleButton,
      LayoutShowcasePhotoSampleBinding showcasePhotoSample, AppCompatImageView picImage,
      LayoutShowcasePhotoMultipleBinding showcasePhotoMultiple, RelativeLayout multipleLayout,
      RelativeLayout numberLayout, LinearLayout tabLayout, TextView lightTipText,
      AppCompatTextView numberText, RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraBottom = cameraBottom;
    this.fragmentContainer = fragmentContainer;
    this.showcasePhotoSwitch = showcasePhotoSwitch;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.multipleButton = multipleButton;
    this.singleButton = singleButton;
    this.showcasePhotoSample = showcasePhotoSample;
    this.picImage = picImage;
    this.showcasePhotoMultiple = showcasePhotoMultiple;
    this.multipleLayout = multipleLayout;
    this.numberLayout = numberLayout;
    this.tabLayout = tabLayout;
    this.lightTipText = lightTipText;
    this.numberText = numberText;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityTaskPhotoBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and produces a root that has no parent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTaskPhotoBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskPhotoBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Inflates activity_task_photo and adds the root to parent only when attachToParent is true.
    return ViewDataBinding.<ActivityTaskPhotoBinding>inflateInternal(inflater, ltd.deepblue.invoiceexamination.R.layout.activity_task_photo, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityTaskPhotoBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityTaskPhotoBinding>inflateInternal(inflater, ltd.deepblue.invoiceexamination.R.layout.activity_task_photo, null, false, bindingComponent);
  }

  public static ActivityTaskPhotoBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskPhotoBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // Returns the binding for a root already inflated from activity_task_photo; the cast assumes
    // that layout.
    return (ActivityTaskPhotoBinding)bind(bindingComponent, root, ltd.deepblue.invoiceexamination.R.layout.activity_task_photo);
  }
}
