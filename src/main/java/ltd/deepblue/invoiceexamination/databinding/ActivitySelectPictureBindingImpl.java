/*
 * Concrete binding for the picture-selection layout. The static table maps each view id to a slot
 * number. The constructor has mapBindings fill an 11-slot array from the inflated tree and passes
 * the views in those slots to the superclass. The layout declares no variables, so the whole
 * binding lifecycle is one dirty bit: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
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

public class ActivitySelectPictureBindingImpl extends ActivitySelectPictureBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each slot number here must match the index the three-argument constructor reads. For
    // example, R.id.gridview maps to 4, and bindings[4] is cast to GridView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.btn_ok, 2);
    sViewsWithIds.put(R.id.select_main_layout, 3);
    sViewsWithIds.put(R.id.gridview, 4);
    sViewsWithIds.put(R.id.bottom, 5);
    sViewsWithIds.put(R.id.btn_select, 6);
    sViewsWithIds.put(R.id.tv_folder_name, 7);
    sViewsWithIds.put(R.id.listview, 8);
    sViewsWithIds.put(R.id.show_preview_layout, 9);
    sViewsWithIds.put(R.id.iv_pic_preview, 10);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public ActivitySelectPictureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses 11 slots: index 0 for the root layout plus the ten ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ActivitySelectPictureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.GridView) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ListView) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root layout's tag, then setRootTag records this binding on the root view passed
    // in.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // By this point the field initializer has set mDirtyFlags to all ones; this call replaces it
    // with 1 and queues the first rebind.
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
    // The layout has no variables, so any id is accepted, nothing is stored, and the method
    // returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so executing only clears the flags, and
      // hasPendingBindings returns false until the next invalidateAll.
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
