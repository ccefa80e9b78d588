/*
 * Finds the scroll view and the check button once, through mapBindings and the id-to-slot table,
 * and passes them in slot order to the parent. The dirty flag only says that a rebind is pending,
 * since executeBindings writes nothing.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ltd.deepblue.invoiceexamination.R;

/**
 * Binds activity_invoice_validate_detail: slot 0 is the root, slots 1..2 the views with ids. The layout has no binding expressions.
 */
public class ActivityInvoiceValidateDetailBindingImpl extends ActivityInvoiceValidateDetailBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers are the bindings[] indexes cast in the constructor below; the two must
    // change together.
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.btnCheck, 2);
  }

  private long mDirtyFlags = -1L;

  public ActivityInvoiceValidateDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots are the root at 0 plus the two views; the count must be the highest slot plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityInvoiceValidateDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ScrollView) bindings[1]
        , (android.widget.Button) bindings[2]);
    setRootTag(root);
    // The constructor ends by marking the binding dirty and asking for a rebind.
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
      // Locked so this read never overlaps a write from invalidateAll or executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
