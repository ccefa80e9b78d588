/*
 * Wires the 23 mapped views of fragment_login into FragmentLoginBinding. The static table gives
 * every view id a slot from 1 to 23. mapBindings walks the inflated tree into a 24-slot array with
 * the root in slot 0, and the constructor casts the slots into constructor arguments in field
 * order. The binding has no variables or observed fields, so its dirty word only records that the
 * first, empty executeBindings is still due.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots are numbered in layout order. Changing a number here means changing the matching
        // bindings index in the constructor too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.rl_topbar, 1);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.btn_back, 2);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.ll_check_code_login, 3);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.edit_phoneNumber, 4);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.btn_get_code, 5);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.edit_verificationCode, 6);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.ll_account_login, 7);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.edit_account, 8);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.edit_password, 9);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.tv_forgetPsw, 10);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.btn_login, 11);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.tv_change_login_layout, 12);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.ll_third_login_tips_line, 13);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.img_arrow, 14);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.ll_third_login, 15);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.llAlipay, 16);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.btn_alipay, 17);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.btn_wechat, 18);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.btn_qq, 19);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.mBtnDev, 20);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.imageView14, 21);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.tv_usage_protocol, 22);
        sViewsWithIds.put(ltd.deepblue.invoiceexamination.R.id.tv_privacy_clause, 23);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 1, and
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root slot plus the 23 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: the first argument, btnAlipay, comes from slot 17 because btn_alipay
        // maps to 17 above, while the second, btnBack, comes from slot 2. Arguments follow field
        // order, and indices follow layout order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (ltd.deepblue.invoiceexamination.app.weight.customview.ClearEditText) bindings[8]
            , (ltd.deepblue.invoiceexamination.app.weight.customview.ClearEditText) bindings[9]
            , (ltd.deepblue.invoiceexamination.app.weight.customview.ClearEditText) bindings[4]
            , (ltd.deepblue.invoiceexamination.app.weight.customview.ClearEditText) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        // Slot 0 holds the root itself, kept here as a ConstraintLayout alongside the inherited
        // views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag below then ties this binding to the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
            // No variables are declared, so the argument is ignored and true is returned for every
            // id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
