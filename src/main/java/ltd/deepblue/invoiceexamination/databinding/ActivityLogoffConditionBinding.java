/*
 * Keeps the cancellation conditions screen's content container and its button as final, non-null
 * fields, assigned once from the views the subclass passes in.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_logoff_condition (cancellation conditions list).
 */
public abstract class ActivityLogoffConditionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button button5;

  /**
   * The parameters come in slot order, content first, then button5.
   */
  protected ActivityLogoffConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content,
      Button button5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.button5 = button5;
  }
}
