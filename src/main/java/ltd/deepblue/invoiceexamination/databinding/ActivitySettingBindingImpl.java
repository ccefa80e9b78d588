/*
 * Concrete binding for the settings layout. A static table assigns each of 26 view ids a slot. The
 * constructor has mapBindings fill a 27-slot array from the inflated tree, then passes the views
 * in those slots to the superclass, including a QMUITopBar, a RecyclerView, and several
 * RelativeLayout rows. No layout variables exist, so binding state is one dirty bit: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is non-zero. The root LinearLayout is kept in rootLayout.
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

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each slot number must match an index read in the three-argument constructor. For example,
    // R.id.mThirdPartyBindList maps to 13, and bindings[13] is cast to RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topBar, 1);
    sViewsWithIds.put(R.id.rl_change_pwd, 2);
    sViewsWithIds.put(R.id.iv_pwd_navigation, 3);
    sViewsWithIds.put(R.id.tvLablePassWord, 4);
    sViewsWithIds.put(R.id.view_line_password, 5);
    sViewsWithIds.put(R.id.rl_mobile, 6);
    sViewsWithIds.put(R.id.iv_mobile_navigation, 7);
    sViewsWithIds.put(R.id.tv_mobile, 8);
    sViewsWithIds.put(R.id.rl_email, 9);
    sViewsWithIds.put(R.id.iv_email_navigation, 10);
    sViewsWithIds.put(R.id.tv_email, 11);
    sViewsWithIds.put(R.id.iv_third_navigation, 12);
    sViewsWithIds.put(R.id.mThirdPartyBindList, 13);
    sViewsWithIds.put(R.id.ll_rl_auth, 14);
    sViewsWithIds.put(R.id.rl_auth, 15);
    sViewsWithIds.put(R.id.ll_rl_safe, 16);
    sViewsWithIds.put(R.id.rl_safe, 17);
    sViewsWithIds.put(R.id.rl_score, 18);
    sViewsWithIds.put(R.id.rl_privacy_clause, 19);
    sViewsWithIds.put(R.id.rl_about, 20);
    sViewsWithIds.put(R.id.rl_check_update, 21);
    sViewsWithIds.put(R.id.tv_check, 22);
    sViewsWithIds.put(R.id.circular, 23);
    sViewsWithIds.put(R.id.iv_check_update_navigation, 24);
    sViewsWithIds.put(R.id.tv_version, 25);
    sViewsWithIds.put(R.id.btn_logout, 26);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses 27 slots: index 0 for the root LinearLayout plus the 26 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order. For example,
    // the first argument comes from slot 26 (R.id.btn_logout) and the last from slot 5. Each cast
    // must match the view's actual class in the XML, or construction fails with
    // ClassCastException. R.id.circular at slot 23 is taken only as a View.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[26]
        , (android.view.View) bindings[23]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[18]
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[25]
        , (android.view.View) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root layout's tag before setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value of mDirtyFlags with 1 and queues the first rebind.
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
    // The layout declares no variables, so any id is accepted and ignored, and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, executing only resets the flags, so hasPendingBindings
      // returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reports no change for any observed field, so changes to fields never schedule a rebind here.
    return false;
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
