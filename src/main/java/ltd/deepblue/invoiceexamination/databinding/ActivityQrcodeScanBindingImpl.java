/*
 * Concrete binding for activity_qrcode_scan. mapBindings fills a three-slot array from the
 * inflated tree using the static id table, and the constructor moves the two mapped views into the
 * parent's fields and keeps the root RelativeLayout. A dirty flag records whether a rebind is
 * pending. No variables or observable fields exist, so rebinding only clears that flag.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.invoiceexamination.R;

public class ActivityQrcodeScanBindingImpl extends ActivityQrcodeScanBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // viewfinder_view takes slot 1 and topBar slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.viewfinder_view, 1);
        sViewsWithIds.put(R.id.topBar, 2);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityQrcodeScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityQrcodeScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is reversed relative to the parent's parameters: bindings[2] becomes topBar
        // and bindings[1] becomes viewfinderView.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[2]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and the value and reports success for every call.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
