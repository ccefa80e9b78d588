/*
 * Keeps the photo-switch layout's root as rootLayout, a RelativeLayout passed in by the caller,
 * with no other views or variables.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * layout_showcase_photo_switch, included by activity_task_photo; only its root is bound.
 */
public abstract class LayoutShowcasePhotoSwitchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  public LayoutShowcasePhotoSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
