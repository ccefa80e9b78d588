/*
 * Connects ActivityChangePasswordBinding to a view tree of the activity_change_password layout,
 * mapping ten view ids into an 11-slot array whose slot 0 is the root LinearLayout. With no
 * variables in the layout, the only state is the dirty flag, which the constructor sets and
 * executeBindings clears.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.invoiceexamination.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.topBar, 1);
    sViewsWithIds.put(R.id.rl_old_password, 2);
    sViewsWithIds.put(R.id.tv_original_pwd, 3);
    sViewsWithIds.put(R.id.ed_original_pwd, 4);
    sViewsWithIds.put(R.id.view_line_old_pwd, 5);
    sViewsWithIds.put(R.id.tv_new_pwd, 6);
    sViewsWithIds.put(R.id.ed_new_pwd, 7);
    sViewsWithIds.put(R.id.tv_confirm_new_password, 8);
    sViewsWithIds.put(R.id.ed_confirm_new_password, 9);
    sViewsWithIds.put(R.id.btn_change, 10);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[10]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[5]
        );
    // The root is cast to LinearLayout, so changing the layout's root element type requires
    // changing this cast and the field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The write is under the lock because hasPendingBindings and executeBindings read or clear the
    // same flag; requestRebind then schedules the rebind that calls executeBindings.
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
    boolean variableSet = true;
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
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
