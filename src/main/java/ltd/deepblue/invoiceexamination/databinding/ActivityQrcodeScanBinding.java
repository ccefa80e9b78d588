/*
 * Declares the typed view holder for the activity_qrcode_scan layout, exposing the top bar and the
 * barcode scanner view as fields. Its static factories inflate that layout or wrap a view already
 * inflated from it. All of them end in the data binding library's inflateInternal or bind call
 * with this layout's id and cast the concrete subclass the library returns.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.invoiceexamination.R;

public abstract class ActivityQrcodeScanBinding extends ViewDataBinding {
  @NonNull
  public final QMUITopBar topBar;

  /**
   * DecoratedBarcodeView is the ZXing Android Embedded scanner widget with its viewfinder overlay.
   */
  @NonNull
  public final DecoratedBarcodeView viewfinderView;

  /**
   * Parameter order, top bar then scanner view, is the order the concrete subclass must follow.
   */
  public ActivityQrcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUITopBar topBar, DecoratedBarcodeView viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.viewfinderView = viewfinderView;
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The returned root is detached, since no parent is given and attachToRoot is false.
    return (ActivityQrcodeScanBinding)inflateInternal(inflater, R.layout.activity_qrcode_scan, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityQrcodeScanBinding)inflateInternal(inflater, R.layout.activity_qrcode_scan, root, attachToRoot, bindingComponent);
  }

  public static ActivityQrcodeScanBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrcodeScanBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityQrcodeScanBinding)bind(bindingComponent, view, R.layout.activity_qrcode_scan);
  }
}
