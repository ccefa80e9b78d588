/*
 * Fills the views of ActivityBindPhoneBinding from an inflated activity_bind_phone layout and
 * tracks whether a rebind is pending. The layout declares no variables or observable fields, so
 * binding work reduces to setting and clearing one dirty bit: the constructor sets it through
 * invalidateAll, executeBindings clears it, and hasPendingBindings reports it.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.invoiceexamination.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.topBar, 1);
    sViewsWithIds.put(R.id.clBindPhone, 2);
    sViewsWithIds.put(R.id.guideLineStart, 3);
    sViewsWithIds.put(R.id.guideLineEnd, 4);
    sViewsWithIds.put(R.id.mIvType, 5);
    sViewsWithIds.put(R.id.mTvTips, 6);
    sViewsWithIds.put(R.id.ll_check_code_login, 7);
    sViewsWithIds.put(R.id.mEditTextPhone, 8);
    sViewsWithIds.put(R.id.mBtnGetCode, 9);
    sViewsWithIds.put(R.id.mEditTextCode, 10);
    sViewsWithIds.put(R.id.mBtnOk, 11);
    sViewsWithIds.put(R.id.clShowPhone, 12);
    sViewsWithIds.put(R.id.ivPhone, 13);
    sViewsWithIds.put(R.id.tvTipsName, 14);
    sViewsWithIds.put(R.id.tvPhoneNumber, 15);
    sViewsWithIds.put(R.id.mBtnChangePhone, 16);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  /**
   * Array slots are read by the numbers in sViewsWithIds, so reordering that table without
   * changing these casts puts views into the wrong fields or fails a cast.
   */
  public ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.Button) bindings[16]
        , (android.widget.TextView) bindings[9]
        , (android.widget.Button) bindings[11]
        , (ltd.deepblue.invoiceexamination.app.weight.customview.ClearEditText) bindings[10]
        , (ltd.deepblue.invoiceexamination.app.weight.customview.ClearEditText) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then stores this binding on the root
    // so later lookups on that view find it.
    this.mboundView0.setTag(null);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any id without storing anything, as this binding holds no variables.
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
