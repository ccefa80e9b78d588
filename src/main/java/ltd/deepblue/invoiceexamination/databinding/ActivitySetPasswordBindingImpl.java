/*
 * Concrete binding for the set-password layout. A static table assigns each of 18 view ids a slot.
 * The constructor has mapBindings fill a 19-slot array from the inflated tree, then passes the
 * views in those slots to the superclass. No layout variables exist, so binding state is one dirty
 * bit: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.invoiceexamination.R;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each slot number must match an index read in the three-argument constructor. For example,
    // R.id.btn_ok maps to 16, which is cast to Button and passed as btnOk.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topBar, 1);
    sViewsWithIds.put(R.id.guideLineStart, 2);
    sViewsWithIds.put(R.id.guideLineEnd, 3);
    sViewsWithIds.put(R.id.view_shadow, 4);
    sViewsWithIds.put(R.id.imageView, 5);
    sViewsWithIds.put(R.id.view_password, 6);
    sViewsWithIds.put(R.id.view_confirm_password, 7);
    sViewsWithIds.put(R.id.label_bind_phone, 8);
    sViewsWithIds.put(R.id.view_line_password_top, 9);
    sViewsWithIds.put(R.id.tvLablePassWord, 10);
    sViewsWithIds.put(R.id.edPassWord, 11);
    sViewsWithIds.put(R.id.view_line_password_bottom, 12);
    sViewsWithIds.put(R.id.view_line_confirm_password_top, 13);
    sViewsWithIds.put(R.id.tvLableConfirmPassWord, 14);
    sViewsWithIds.put(R.id.edConfirmPassWord, 15);
    sViewsWithIds.put(R.id.btn_ok, 16);
    sViewsWithIds.put(R.id.group, 17);
    sViewsWithIds.put(R.id.view_line_confirm_password_bottom, 18);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivitySetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses 19 slots: index 0 for the root ConstraintLayout and 1 to 18 for the ids in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  public ActivitySetPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so the indices jump. For
    // example, edConfirmPassWord comes from slot 15 and edPassWord from slot 11.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[16]
        , (ltd.deepblue.invoiceexamination.app.weight.customview.ClearEditText) bindings[15]
        , (ltd.deepblue.invoiceexamination.app.weight.customview.ClearEditText) bindings[11]
        , (androidx.constraintlayout.widget.Group) bindings[17]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root layout's tag, after which setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to all ones; this call sets it to 1 and
    // queues the first rebind.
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
    // Since the layout has no variables, any id is accepted and ignored, and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, executing only resets the flags to zero.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reports no change for any observed field, so no rebind is ever triggered from here.
    return false;
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
