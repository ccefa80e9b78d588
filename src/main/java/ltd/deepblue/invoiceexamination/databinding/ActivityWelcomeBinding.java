/*
 * Binds the activity_welcome layout, exposing its ConstraintLayout root and one bindable variable
 * that holds a WelcomeActivity.MainRedirect handler. Instances come from the inflate factories or
 * from bindView on an existing root. Each short form passes DataBindingUtil's default component to
 * a variant that takes an explicit component. The handler can be read here, but setHandler is
 * abstract and is implemented by the concrete subclass.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.invoiceexamination.ui.activity.WelcomeActivity;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public WelcomeActivity.MainRedirect mHandler;

  public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @Nullable
  public WelcomeActivity.MainRedirect getHandler() {
    // Returns the field directly, so callers must handle null.
    return mHandler;
  }

  /**
   * Each concrete subclass decides how the handler is stored and applied to the layout.
   */
  public abstract void setHandler(@Nullable WelcomeActivity.MainRedirect handler);

  @NonNull
  public static ActivityWelcomeBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Inflates activity_welcome and adds the root to parent only when attachToParent is true.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, ltd.deepblue.invoiceexamination.R.layout.activity_welcome, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, ltd.deepblue.invoiceexamination.R.layout.activity_welcome, null, false, bindingComponent);
  }

  public static ActivityWelcomeBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // Casts the binding found for root; root must have been inflated from activity_welcome.
    return (ActivityWelcomeBinding)bind(bindingComponent, root, ltd.deepblue.invoiceexamination.R.layout.activity_welcome);
  }
}
