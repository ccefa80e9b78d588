/*
 * Concrete binding for the new-password layout. The static table assigns four view ids to slots 1
 * to 4. The constructor has mapBindings fill a 5-slot array and passes those views to the
 * superclass, with the root LinearLayout at slot 0. Binding state is one dirty bit: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.invoiceexamination.R;

public class ActivitySettingNewPwdBindingImpl extends ActivitySettingNewPwdBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must match the constructor's indices. For example, R.id.ed_pwd maps to 2 and
    // becomes edPwd.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.ed_pwd, 2);
    sViewsWithIds.put(R.id.ed_confirm_pwd, 3);
    sViewsWithIds.put(R.id.btn_confirm, 4);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public ActivitySettingNewPwdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses 5 slots: the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivitySettingNewPwdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass order, so the confirm field reads slot 3 before edPwd reads
    // slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.Button) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 1 and queues the first rebind.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions, so executing only clears the flags.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
