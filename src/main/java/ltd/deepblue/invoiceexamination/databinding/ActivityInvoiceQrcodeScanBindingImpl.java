/*
 * Locates the scan screen's six id-bound views once, through mapBindings and the id-to-slot table,
 * and passes them in slot order to the parent constructor. The dirty flag only tracks whether a
 * rebind is pending, because executeBindings has nothing to write.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ltd.deepblue.invoiceexamination.R;

/**
 * Binds activity_invoice_qrcode_scan: slot 0 is the root, slots 1..6 the views with ids. The layout has no binding expressions.
 */
public class ActivityInvoiceQrcodeScanBindingImpl extends ActivityInvoiceQrcodeScanBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 are the indexes read back from bindings[] below, in the same order as the
    // parent constructor's parameters.
    sViewsWithIds.put(R.id.viewfinderView, 1);
    sViewsWithIds.put(R.id.btnFlash, 2);
    sViewsWithIds.put(R.id.btnClosed, 3);
    sViewsWithIds.put(R.id.tv1, 4);
    sViewsWithIds.put(R.id.tv2, 5);
    sViewsWithIds.put(R.id.tvInvoiceCount, 6);
  }

  private long mDirtyFlags = -1L;

  public ActivityInvoiceQrcodeScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots are the root at 0 plus six views; the count must be the highest slot plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityInvoiceQrcodeScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.journeyapps.barcodescanner.DecoratedBarcodeView2) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every setVariable call reports false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
