/*
 * Holds the seven views of the fragment_home layout as public final fields: a ConstraintLayout
 * background, a scan image, and five text views for scan, manual input and tips. A subclass finds
 * the views and passes them to the constructor. The static inflate and bind methods build or
 * attach that subclass through ViewDataBinding, always with R.layout.fragment_home. When no
 * component is given, they fill in DataBindingUtil's default.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.invoiceexamination.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clScanBg;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvManualInput;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * The view parameters come in alphabetical order of field name, not layout order, so callers
   * must pass them in exactly this sequence.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clScanBg, ImageView ivScan, TextView tvManualInput, TextView tvScan,
      TextView tvTips1, TextView tvTips2, TextView tvTipsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clScanBg = clScanBg;
    this.ivScan = ivScan;
    this.tvManualInput = tvManualInput;
    this.tvScan = tvScan;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTipsTitle = tvTipsTitle;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so no parent layout params are applied and the root is not
    // attached.
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. With false,
    // root only supplies the layout params.
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
