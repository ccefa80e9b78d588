/*
 * Concrete binding for activity_manual_inspection_invoice. A static table gives each of the 24
 * id'd views a slot in a 25-element array, and mapBindings fills that array by walking the
 * inflated tree. The constructor then casts each slot into the abstract parent's typed fields, and
 * slot 0 holds the root ConstraintLayout. With no variables or observable fields, the dirty flag
 * is the only state: invalidateAll sets it and executeBindings clears it.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.invoiceexamination.R;

public class ActivityManualInspectionInvoiceBindingImpl extends ActivityManualInspectionInvoiceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers are array indexes for mapBindings; for example, mBtnCheck is slot 23 and
        // ends up in btnCheck. Adding a view means adding a new slot and raising the array size
        // passed to mapBindings.
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.clBg, 2);
        sViewsWithIds.put(R.id.mRLInvoiceCode, 3);
        sViewsWithIds.put(R.id.mTvInvoiceCode, 4);
        sViewsWithIds.put(R.id.mEtInvoiceCode, 5);
        sViewsWithIds.put(R.id.view_divider_mRLInvoiceCode, 6);
        sViewsWithIds.put(R.id.mRLInvoiceNumber, 7);
        sViewsWithIds.put(R.id.mTvInvoiceNumber, 8);
        sViewsWithIds.put(R.id.mEtInvoiceNumber, 9);
        sViewsWithIds.put(R.id.view_divider_mRLInvoiceNumber, 10);
        sViewsWithIds.put(R.id.mRLInvoiceDate, 11);
        sViewsWithIds.put(R.id.mTvMakeDate, 12);
        sViewsWithIds.put(R.id.mTvInvoiceDate, 13);
        sViewsWithIds.put(R.id.view_divider_mRLInvoiceDate, 14);
        sViewsWithIds.put(R.id.mRLCheckCodeLast6, 15);
        sViewsWithIds.put(R.id.mTvInvoiceCheckCodeLast6, 16);
        sViewsWithIds.put(R.id.mTvInvoiceCheckCodeLast6Tips, 17);
        sViewsWithIds.put(R.id.mEtCheckCodeLast6, 18);
        sViewsWithIds.put(R.id.mRLInvoiceTotalPrice, 19);
        sViewsWithIds.put(R.id.mTvInvoiceTotalPrice, 20);
        sViewsWithIds.put(R.id.mTvInvoiceTotalPriceTips, 21);
        sViewsWithIds.put(R.id.mEtInvoiceTotalPrice, 22);
        sViewsWithIds.put(R.id.mBtnCheck, 23);
        sViewsWithIds.put(R.id.mTvValidateExplain, 24);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityManualInspectionInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus the 24 entries above; a smaller size would leave a mapped index
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public ActivityManualInspectionInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so the indexes jump around:
        // clBg takes slot 2, btnCheck slot 23 and etCheckCodeLast6 slot 18.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on root, where the library
        // looks it up for a view that is already bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means pending; 1 is the single flag bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole rebind, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
