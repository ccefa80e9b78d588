/*
 * Declares no view fields. It only passes the binding component, the root and the observed-field
 * count to ViewDataBinding, so callers reach views through the root.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * activity_feedback; FeedbackActivity looks its views up by id, so only the root is bound.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
