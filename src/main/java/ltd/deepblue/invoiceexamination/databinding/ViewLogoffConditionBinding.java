/*
 * Declares the base binding for the logoff-condition row layout. It holds five views as final
 * fields that the constructor fills once: the index, title, content and state labels, and a state
 * image. Every static inflate overload funnels into inflateInternal with the view_logoff_condition
 * layout. The overloads that are not deprecated supply DataBindingUtil's default component, and
 * bind does the same for a view that is already inflated.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.invoiceexamination.R;

public abstract class ViewLogoffConditionBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentLabel;

  @NonNull
  public final TextView indexLabel;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Receives views the generated subclass has already cast; the local field count goes straight to
   * ViewDataBinding.
   */
  public ViewLogoffConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentLabel, TextView indexLabel, ImageView stateImage, TextView stateLabel,
      TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLabel = contentLabel;
    this.indexLabel = indexLabel;
    this.stateImage = stateImage;
    this.stateLabel = stateLabel;
    this.titleLabel = titleLabel;
  }

  @NonNull
  public static ViewLogoffConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLogoffConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogoffConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLogoffConditionBinding>inflateInternal(inflater, R.layout.view_logoff_condition, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewLogoffConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ViewLogoffConditionBinding>inflateInternal(inflater, R.layout.view_logoff_condition, null, false, component);
  }

  public static ViewLogoffConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLogoffConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_logoff_condition, the layout id
    // passed alongside it.
    return (ViewLogoffConditionBinding)bind(component, view, R.layout.view_logoff_condition);
  }
}
