/*
 * Finds the notice screen's four id-bound views once, through mapBindings and the id-to-slot
 * table, and hands them in slot order to the parent constructor. The dirty flag only records that
 * a rebind is pending, because executeBindings has nothing to apply.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ltd.deepblue.invoiceexamination.R;

/**
 * Binds activity_logoff_apply: slot 0 is the root, slots 1..4 the views with ids. The layout has no binding expressions.
 */
public class ActivityLogoffApplyBindingImpl extends ActivityLogoffApplyBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 are the bindings[] indexes cast in the constructor below; renumbering one side
    // without the other gives the wrong view or a ClassCastException.
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(R.id.imageView17, 2);
    sViewsWithIds.put(R.id.textView30, 3);
    sViewsWithIds.put(R.id.button5, 4);
  }

  private long mDirtyFlags = -1L;

  public ActivityLogoffApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots are the root at 0 plus four views, one more than the highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityLogoffApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[4]);
    setRootTag(root);
    // Runs after setRootTag, leaving the flag at 0x1 with a rebind requested.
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
      // Locked so this read never overlaps a write from invalidateAll or executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every call reports false, since no variable exists to accept a value.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
