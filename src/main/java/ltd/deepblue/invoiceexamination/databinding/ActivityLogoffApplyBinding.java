/*
 * Holds the cancellation notice screen's content container, its image, its text and its button as
 * final, non-null fields. Each is set once, in the constructor, from the views the subclass found.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_logoff_apply (account cancellation notice).
 */
public abstract class ActivityLogoffApplyBinding extends ViewDataBinding {
  /**
   * A LinearLayout that code can add rows to or read from; the other three fields are single
   * views.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final Button button5;

  /**
   * The parameter order must follow the subclass's slots 1 to 4.
   */
  protected ActivityLogoffApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content,
      ImageView imageView17,
      TextView textView30,
      Button button5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.imageView17 = imageView17;
    this.textView30 = textView30;
    this.button5 = button5;
  }
}
