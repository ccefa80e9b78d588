/*
 * Connects the fragment_home views to FragmentHomeBinding by resource id. A static table gives
 * each id a slot, mapBindings fills an eight-slot array from the root, and the constructor casts
 * each slot into the field it belongs to. There are no variables or observed fields, so the dirty
 * word only tracks whether the first, empty executeBindings has run.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 follow this table. Slot 0 is kept for the root, which is why the array size
        // is 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.clScanBg, 1);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.ivScan, 2);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.tvScan, 3);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.tvManualInput, 4);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.tvTipsTitle, 5);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.tvTips1, 6);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.tvTips2, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order. For example, tvManualInput reads slot 4
        // and tvScan reads slot 3, and tvTipsTitle reads slot 5 after the tips views in slots 6
        // and 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
