/*
 * Exposes the guide/sample bar's four text buttons and its tip close button as final fields.
 * LayoutShowcasePhotoSampleBindingImpl passes them in constructor order from slots 1 to 5, so that
 * order must stay in step with the table there.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * layout_showcase_photo_sample, the guide/sample bar included by activity_task_photo.
 */
public abstract class LayoutShowcasePhotoSampleBinding extends ViewDataBinding {
  @NonNull
  public final TextView guideButton;

  @NonNull
  public final TextView hintButton;

  @NonNull
  public final TextView sampleButton;

  @NonNull
  public final TextView noticeButton;

  @NonNull
  public final ImageView tipCloseButton;

  protected LayoutShowcasePhotoSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guideButton,
      TextView hintButton,
      TextView sampleButton,
      TextView noticeButton,
      ImageView tipCloseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideButton = guideButton;
    this.hintButton = hintButton;
    this.sampleButton = sampleButton;
    this.noticeButton = noticeButton;
    this.tipCloseButton = tipCloseButton;
  }
}
