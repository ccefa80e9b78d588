/*
 * Binds the multiple-photo showcase layout, which has no views with ids. mapBindings therefore
 * fills one slot, the root, and the private constructor ignores the array. The dirty flag only
 * marks the first pass, which executeBindings clears.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout_showcase_photo_multiple: slot 0 is the root. The layout has no binding expressions.
 */
public class LayoutShowcasePhotoMultipleBindingImpl extends LayoutShowcasePhotoMultipleBinding {

  /**
   * Stays null because there are no id'd views to map; mapBindings gets null for this table.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public LayoutShowcasePhotoMultipleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 1 is the root's slot alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private LayoutShowcasePhotoMultipleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    setRootTag(root);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
