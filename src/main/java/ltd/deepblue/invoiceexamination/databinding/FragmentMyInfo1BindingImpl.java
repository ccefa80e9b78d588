/*
 * Builds the binding for fragment_my_info1. The public constructor maps the inflated tree into
 * seven slots with mapBindings and passes slots 1 to 6 to the base class in declaration order. Its
 * one variable, viewModel, can be set by name through setVariable or directly through
 * setViewModel. Since no expression reads it, setting it never marks anything dirty. mDirtyFlags
 * only tracks the first pass, which invalidateAll requests and executeBindings clears.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ltd.deepblue.invoiceexamination.R;

/**
 * Binds fragment_my_info1: slot 0 is the root, slots 1..6 the views with ids. The layout has no binding expressions.
 */
public class FragmentMyInfo1BindingImpl extends FragmentMyInfo1Binding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topBar, 1);
    sViewsWithIds.put(R.id.userInfoRow, 2);
    sViewsWithIds.put(R.id.avatarView, 3);
    sViewsWithIds.put(R.id.nickNameView, 4);
    sViewsWithIds.put(R.id.phoneView, 5);
    sViewsWithIds.put(R.id.menuContainer, 6);
  }

  private long mDirtyFlags = -1L;

  public FragmentMyInfo1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is slot 0 for the root plus the six id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentMyInfo1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses bit 0x2 for this pending pass; 0x1 is never set anywhere in this class.
      mDirtyFlags = 0x2L;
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
    // Returns true only for BR.viewModel, so a caller can tell that the layout declares this
    // variable. Any other id returns false and changes nothing.
    if (ltd.deepblue.invoiceexamination.BR.viewModel == variableId) {
      setViewModel((ltd.deepblue.invoiceexamination.viewmodel.state.MeViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ltd.deepblue.invoiceexamination.viewmodel.state.MeViewModel viewModel) {
    // Only stores the reference: there is no requestRebind here, so hasPendingBindings does not
    // change.
    this.mViewModel = viewModel;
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
