/*
 * Exposes the camera capture bar's four image buttons (album, capture, cancel, done) and two
 * labels as final fields. LayoutCameraBottomBindingImpl fills them in constructor order from its
 * mapped slots 1 to 6, so the parameter order must stay in step with that class.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * layout_camera_bottom, the capture bar included by activity_task_photo.
 */
public abstract class LayoutCameraBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView albumButton;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView captureText;

  protected LayoutCameraBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumButton,
      ImageView captureButton,
      ImageView cancelButton,
      ImageView doneButton,
      TextView cancelText,
      TextView captureText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumButton = albumButton;
    this.captureButton = captureButton;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.cancelText = cancelText;
    this.captureText = captureText;
  }
}
