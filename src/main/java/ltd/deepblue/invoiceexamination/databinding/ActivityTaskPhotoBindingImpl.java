/*
 * Concrete binding for activity_task_photo that keeps four nested bindings in step with itself.
 * Static tables tell mapBindings where the four included layouts and the twelve views with ids
 * land in a 17-slot array, and the constructor passes those slots to the superclass. Each nested
 * binding is an observed local field, and a change reported for one sets its own bit in
 * mDirtyFlags; invalidateAll sets a separate bit. The lifecycle owner, invalidation, pending
 * checks and execution are all forwarded to the four children, so the whole tree rebinds together.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ltd.deepblue.invoiceexamination.R;

public class ActivityTaskPhotoBindingImpl extends ActivityTaskPhotoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Seventeen slots: slot 0 for the root, slots 1–4 for the includes and slots 5–16 for the
    // views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // The includes sit under the view in slot 0. The names, slot indexes and layout ids are
    // parallel arrays, so layout_camera_bottom fills slot 1, layout_showcase_photo_sample slot 2,
    // layout_showcase_photo_switch slot 3 and layout_showcase_photo_multiple slot 4.
    sIncludes.setIncludes(0, 
        new String[] {"layout_camera_bottom","layout_showcase_photo_sample","layout_showcase_photo_switch","layout_showcase_photo_multiple"},
        new int[] {1,2,3,4},
        new int[] {R.layout.layout_camera_bottom,R.layout.layout_showcase_photo_sample,R.layout.layout_showcase_photo_switch,R.layout.layout_showcase_photo_multiple});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 5);
    sViewsWithIds.put(R.id.mRlMul, 6);
    sViewsWithIds.put(R.id.mIvPic, 7);
    sViewsWithIds.put(R.id.mRlNum, 8);
    sViewsWithIds.put(R.id.mTvNum, 9);
    sViewsWithIds.put(R.id.top, 10);
    sViewsWithIds.put(R.id.mBtnFlash, 11);
    sViewsWithIds.put(R.id.mTab, 12);
    sViewsWithIds.put(R.id.mBtnSinle, 13);
    sViewsWithIds.put(R.id.mBtnMultiple, 14);
    sViewsWithIds.put(R.id.mBtnClosed, 15);
    sViewsWithIds.put(R.id.mTvLightTip, 16);
  }

  // views
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  /**
   * All bits start set, so the binding reads as pending until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the same owner to each of the four nested bindings as well as to this one.
    super.setLifecycleOwner(lifecycleOwner);
    cameraBottom.setLifecycleOwner(lifecycleOwner);
    showcasePhotoSample.setLifecycleOwner(lifecycleOwner);
    showcasePhotoSwitch.setLifecycleOwner(lifecycleOwner);
    showcasePhotoMultiple.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public  boolean hasPendingBindings() {
      synchronized(this) {
          if(mDirtyFlags != 0) {
              return true;
          }
      }
      // Checks its own flags first. Otherwise, any nested binding with work outstanding makes the
      // whole binding pending.
      if (cameraBottom.hasPendingBindings()) {
          return true;
      }
    if (showcasePhotoSample.hasPendingBindings()) {
        return true;
    }
    if (showcasePhotoSwitch.hasPendingBindings()) {
        return true;
    }
    if (showcasePhotoMultiple.hasPendingBindings()) {
        return true;
    }
      return false;
  }
  @Override
  public  boolean setVariable(int variableId, @Nullable Object variable) {
  return true;
}
  @Override
  public  boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // localFieldId says which nested binding changed: 0 is the sample, 1 the camera bottom, 2 the
  // switch and 3 the multiple. Any other id falls through and reports no change.
  switch (localFieldId) {
        case 0 :
            return onShowcasePhotoSampleChanged((ltd.deepblue.invoiceexamination.databinding.LayoutShowcasePhotoSampleBinding) object, fieldId);
        case 1 :
            return onCameraBottomChanged((ltd.deepblue.invoiceexamination.databinding.LayoutCameraBottomBinding) object, fieldId);
        case 2 :
            return onShowcasePhotoSwitchChanged((ltd.deepblue.invoiceexamination.databinding.LayoutShowcasePhotoSwitchBinding) object, fieldId);
        case 3 :
            return onShowcasePhotoMultipleChanged((ltd.deepblue.invoiceexamination.databinding.LayoutShowcasePhotoMultipleBinding) object, fieldId);
      }
  return false;
}
public final boolean onShowcasePhotoSampleChanged(LayoutShowcasePhotoSampleBinding binding, int fieldId) {
      // Only fieldId 0 marks the binding dirty. For example, with mDirtyFlags at 0, a sample
      // change leaves it at 0x1 and returns true. Any other fieldId returns false and leaves the
      // flags unchanged.
      switch (fieldId) {

        case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
}
public final boolean onCameraBottomChanged(LayoutCameraBottomBinding binding, int fieldId) {
      switch (fieldId) {

        case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
}
public final boolean onShowcasePhotoSwitchChanged(LayoutShowcasePhotoSwitchBinding binding, int fieldId) {
      switch (fieldId) {

        case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
    }
    return false;
}
public final boolean onShowcasePhotoMultipleChanged(LayoutShowcasePhotoMultipleBinding binding, int fieldId) {
      // Bit 0x8 is the highest of the four child bits, so bits 0x1 to 0x8 never overlap the 0x10
      // that invalidateAll uses.
      switch (fieldId) {

        case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
    }
    return false;
}

  @Override public  void executeBindings() {
    synchronized(this) {
        // The flags are cleared before the children run. A change reported during their execution
        // therefore sets a fresh bit instead of being wiped.
        mDirtyFlags = 0;
    }
    executeBindingsOn(cameraBottom);
    executeBindingsOn(showcasePhotoSample);
    executeBindingsOn(showcasePhotoSwitch);
    executeBindingsOn(showcasePhotoMultiple);
  }
  @Override
  public  void invalidateAll() {
      synchronized(this) {
          // 16 is bit 0x10, above the four child bits. The assignment replaces the flags rather
          // than ORing into them, so any child bits already set are dropped; each child is
          // invalidated directly just after.
          mDirtyFlags = 16l;
      }
    cameraBottom.invalidateAll();
    showcasePhotoSample.invalidateAll();
    showcasePhotoSwitch.invalidateAll();
    showcasePhotoMultiple.invalidateAll();
      // Requested only after all four children are invalidated, so the rebind finds every child
      // dirty too.
      requestRebind();
  }

  public ActivityTaskPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings fills the 17-slot array from the view tree using both static tables.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public ActivityTaskPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 4 is the number of observed local fields, one per nested binding, matching ids 0–3 in
      // onFieldChange. The slot indexes follow sViewsWithIds: for example, closeButton takes slot
      // 15 (mBtnClosed) and flashButton takes slot 11 (mBtnFlash).
      super(bindingComponent, root, 4
            , (ltd.deepblue.invoiceexamination.databinding.LayoutCameraBottomBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (ltd.deepblue.invoiceexamination.databinding.LayoutShowcasePhotoSwitchBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (ltd.deepblue.invoiceexamination.databinding.LayoutShowcasePhotoSampleBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (ltd.deepblue.invoiceexamination.databinding.LayoutShowcasePhotoMultipleBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Registers each nested binding as contained in this one. The fields can only be read
        // after the super call has assigned them.
        setContainedBinding(this.cameraBottom);
        setContainedBinding(this.showcasePhotoSwitch);
        setContainedBinding(this.showcasePhotoSample);
        setContainedBinding(this.showcasePhotoMultiple);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags the root with the layout name and index, whereas the new-password-success and
        // user-info bindings clear their root tags.
        this.rootLayout.setTag("layout/activity_task_photo_0");
    setRootTag(root);
    // Marks this binding and every child dirty, so the first pass binds everything.
    invalidateAll();
  }
}
