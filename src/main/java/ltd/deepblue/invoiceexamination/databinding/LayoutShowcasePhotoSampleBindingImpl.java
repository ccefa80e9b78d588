/*
 * Builds the binding for the guide/sample bar. mapBindings walks the tree once, placing each id'd
 * view in the slot sViewsWithIds gives its id. The private constructor casts slots 1 to 4 to
 * TextView and slot 5 to ImageView before passing them to the base class. No variables or
 * observables exist, so setVariable and onFieldChange refuse everything, and executeBindings only
 * clears the pending flag.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ltd.deepblue.invoiceexamination.R;

/**
 * Binds layout_showcase_photo_sample: slot 0 is the root, slots 1..5 the views with ids. The layout has no binding expressions.
 */
public class LayoutShowcasePhotoSampleBindingImpl extends LayoutShowcasePhotoSampleBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts: R.id.tipCloseButton maps to 5, and bindings[5] is cast to
    // ImageView.
    sViewsWithIds.put(R.id.guideButton, 1);
    sViewsWithIds.put(R.id.hintButton, 2);
    sViewsWithIds.put(R.id.sampleButton, 3);
    sViewsWithIds.put(R.id.noticeButton, 4);
    sViewsWithIds.put(R.id.tipCloseButton, 5);
  }

  private long mDirtyFlags = -1L;

  public LayoutShowcasePhotoSampleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is slot 0 for the root plus five id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private LayoutShowcasePhotoSampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]);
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
    // Clearing to 0 makes hasPendingBindings return false until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
