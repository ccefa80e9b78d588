/*
 * Concrete binding for the new-password-success layout. It declares no variables and observes no
 * fields, so its only state is a dirty flag that says whether a rebind is outstanding. The
 * constructor maps the root's views into a three-slot array, passes the button slots to the
 * superclass, clears the root's tag and marks itself dirty.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.invoiceexamination.R;

public class ActivitySettingNewPwdSuccessBindingImpl extends ActivitySettingNewPwdSuccessBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
   * clears the flag to 0.
   */
  public long mDirtyFlags = -1L;

  @Override
  public  boolean hasPendingBindings() {
      synchronized(this) {
          if(mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }
  @Override
  public  boolean setVariable(int variableId, @Nullable Object variable) {
  return true;
}

  @Override
  public  boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // With a local field count of 0 nothing is observed, so no notification routed here marks the
  // binding dirty.
  return false;
}

  @Override public  void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public  void invalidateAll() {
      synchronized(this) {
          // Any nonzero value counts as pending, and 1 is the only bit this binding uses.
          // requestRebind then leads to executeBindings, which clears the flag.
          mDirtyFlags = 1l;
      }
      requestRebind();
  }

  static {
      sIncludes = null;
      // Slot 0 holds the root, so btn_back lands in slot 1 and btn_login_right_now in slot 2. This
      // matches the array size of 3 that the constructor passes to mapBindings.
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(R.id.btn_back, 1);
      sViewsWithIds.put(R.id.btn_login_right_now, 2);
  }

  public ActivitySettingNewPwdSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivitySettingNewPwdSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[2]
            );
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
