/*
 * Declares the typed view holder for the activity_safe_setting layout, exposing two logoff
 * containers and the top bar. The static factories inflate that layout or wrap an already inflated
 * view. They pass this layout's id to the data binding library's inflateInternal or bind call and
 * cast the concrete subclass it returns.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.invoiceexamination.R;

public abstract class ActivitySafeSettingBinding extends ViewDataBinding {
  /**
   * llLogoff and rlLogoff are separate views of different types; the implementation maps them from
   * the ids ll_rl_logoff and rl_logoff.
   */
  @NonNull
  public final LinearLayout llLogoff;

  @NonNull
  public final RelativeLayout rlLogoff;

  @NonNull
  public final QMUITopBar topBar;

  /**
   * Stores views in parameter order (llLogoff, rlLogoff, topBar), and the concrete subclass must
   * pass them in that order.
   */
  public ActivitySafeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLogoff, RelativeLayout rlLogoff, QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLogoff = llLogoff;
    this.rlLogoff = rlLogoff;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivitySafeSettingBinding)inflateInternal(inflater, R.layout.activity_safe_setting, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the view is added to root, but the returned binding still refers
    // to the new layout's root view, not to root.
    return (ActivitySafeSettingBinding)inflateInternal(inflater, R.layout.activity_safe_setting, root, attachToRoot, bindingComponent);
  }

  public static ActivitySafeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySafeSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivitySafeSettingBinding)bind(bindingComponent, view, R.layout.activity_safe_setting);
  }
}
