/*
 * Has no view fields and only forwards the component, the root and the observed-field count to
 * ViewDataBinding, so any view is reached from the root.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * activity_find_pwd; FindPwdActivity looks its views up by id, so only the root is bound.
 */
public abstract class ActivityFindPwdBinding extends ViewDataBinding {
  protected ActivityFindPwdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
