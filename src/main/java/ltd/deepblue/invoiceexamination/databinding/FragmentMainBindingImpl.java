/*
 * Looks up the pager and bottom bar of fragment_main by id and passes them to FragmentMainBinding,
 * keeping the root LinearLayout itself. mapBindings fills a three-slot array with the root in slot
 * 0. Construction marks the binding dirty and requests a rebind. executeBindings only clears that
 * mark, since there are no variables or observed fields.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The pager takes slot 1 and the bottom bar slot 2; these must match the indices read in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.mainViewpager, 1);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.mainBottom, 2);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], the bottom bar, is passed first because the parent constructor lists
        // mainBottom before mainViewpager.
        super(bindingComponent, root, 0
            , (com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to it.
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
            // Any id is accepted and the value ignored, since no variables are bound here.
            return variableSet;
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
