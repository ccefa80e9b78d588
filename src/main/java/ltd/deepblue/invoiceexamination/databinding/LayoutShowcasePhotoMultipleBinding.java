/*
 * Binds only the root of the multiple-photo showcase layout, so the constructor passes nothing
 * beyond the base class arguments.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * layout_showcase_photo_multiple, included by activity_task_photo; only its root is bound.
 */
public abstract class LayoutShowcasePhotoMultipleBinding extends ViewDataBinding {
  protected LayoutShowcasePhotoMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
