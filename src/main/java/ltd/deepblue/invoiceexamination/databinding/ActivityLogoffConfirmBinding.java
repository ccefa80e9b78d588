/*
 * Holds the two Buttons of the log-off confirmation layout. ActivityLogoffConfirmBindingImpl finds
 * them in the view tree and passes them in, and because the fields are final they stay fixed for
 * the life of the binding.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_logoff_confirm.
 */
public abstract class ActivityLogoffConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  protected ActivityLogoffConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button5,
      Button button6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button5 = button5;
    this.button6 = button6;
  }
}
