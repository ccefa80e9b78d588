/*
 * Concrete binding for the user-info layout that only holds view references. It declares no
 * variables and observes no fields, so its state is a single dirty flag. A static table places
 * fourteen views with ids in slots 1 to 14 of a 15-slot array built by mapBindings, with the root
 * in slot 0. The constructor passes those slots to the superclass, then clears the root's tag and
 * marks itself dirty.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.invoiceexamination.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * Starts as -1, so a new binding reports pending bindings until executeBindings resets the flag
   * to 0.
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
  // No local fields are observed, so notifications routed here never mark this binding dirty.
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
          // Sets the one bit in use and asks for a rebind. The rebind's executeBindings only
          // clears the flag, since no variables or expressions are bound.
          mDirtyFlags = 1l;
      }
      requestRebind();
  }

  static {
      sIncludes = null;
      sViewsWithIds = new android.util.SparseIntArray();
      // These slot numbers must agree with the indexes the constructor reads; ll_all is slot 1 and
      // becomes allLayout.
      sViewsWithIds.put(R.id.ll_all, 1);
      sViewsWithIds.put(R.id.btn_no_all, 2);
      sViewsWithIds.put(R.id.btn_off_all, 3);
      sViewsWithIds.put(R.id.topBar, 4);
      sViewsWithIds.put(R.id.rl_head, 5);
      sViewsWithIds.put(R.id.iv_head, 6);
      sViewsWithIds.put(R.id.iv_head_navigation, 7);
      sViewsWithIds.put(R.id.tv_mobile, 8);
      sViewsWithIds.put(R.id.rl_name, 9);
      sViewsWithIds.put(R.id.iv_name_navigation, 10);
      sViewsWithIds.put(R.id.tv_nick_name, 11);
      sViewsWithIds.put(R.id.rl_bind_phone, 12);
      sViewsWithIds.put(R.id.iv_phone_navigation, 13);
      sViewsWithIds.put(R.id.tv_phone, 14);
  }

  public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 15 is the root's slot 0 plus the fourteen ids in sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Passes 0 observed local fields. As an example of the slot order, bindings[2] is btn_no_all
      // and bindings[14] is tv_phone.
      super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (ltd.deepblue.invoiceexamination.app.weight.customview.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            // Clears any tag on the root layout after it has been mapped.
            this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
