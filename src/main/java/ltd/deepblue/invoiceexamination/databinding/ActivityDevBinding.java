/*
 * Gives the dev screen typed, non-null references to the base-URL field and to the confirm and
 * reset buttons. The constructor stores the views the subclass found once, in final fields.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_dev (developer base-URL switch).
 */
public abstract class ActivityDevBinding extends ViewDataBinding {
  @NonNull
  public final EditText baseUrlEdit;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button resetButton;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected ActivityDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText baseUrlEdit,
      Button confirmButton,
      Button resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseUrlEdit = baseUrlEdit;
    this.confirmButton = confirmButton;
    this.resetButton = resetButton;
  }
}
