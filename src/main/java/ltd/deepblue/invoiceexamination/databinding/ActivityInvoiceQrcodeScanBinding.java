/*
 * Exposes the scan screen's barcode viewfinder, its flash and close buttons and three text views
 * as final, non-null fields, each set once by the constructor from the views the subclass found.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.journeyapps.barcodescanner.DecoratedBarcodeView2;

/**
 * Views of activity_invoice_qrcode_scan (continuous invoice QR scan).
 */
public abstract class ActivityInvoiceQrcodeScanBinding extends ViewDataBinding {
  /**
   * Its type must match the view declared in the layout, or the subclass's cast fails while the
   * binding is built.
   */
  @NonNull
  public final DecoratedBarcodeView2 viewfinderView;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnClosed;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvInvoiceCount;

  /**
   * The parameter order must match the order in which the subclass passes its bindings[] slots.
   */
  protected ActivityInvoiceQrcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoratedBarcodeView2 viewfinderView,
      ImageView btnFlash,
      ImageView btnClosed,
      TextView tv1,
      TextView tv2,
      TextView tvInvoiceCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewfinderView = viewfinderView;
    this.btnFlash = btnFlash;
    this.btnClosed = btnClosed;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvInvoiceCount = tvInvoiceCount;
  }
}
