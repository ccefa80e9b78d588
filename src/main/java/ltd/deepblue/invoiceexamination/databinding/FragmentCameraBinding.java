/*
 * Gives typed access to the two views of the fragment_camera layout, an animation overlay view and
 * a CameraView, and offers the static ways to obtain that access. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. The shorter overloads fill in
 * DataBindingUtil's default component, and bind wraps a view that has already been inflated, in
 * the same way.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import ltd.deepblue.invoiceexamination.R;

public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final View animateView;

  @NonNull
  public final CameraView cameraView;

  /**
   * Takes the views the subclass has already looked up. _localFieldCount is the number of observed
   * fields, and the camera implementation passes 0.
   */
  public FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View animateView, CameraView cameraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animateView = animateView;
    this.cameraView = cameraView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent and attachToRoot is false, so the returned root is detached and the
    // caller must add it to a parent.
    return (FragmentCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, bindingComponent);
  }

  public static FragmentCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts whatever binding the library finds or creates for this view and layout to this type.
    return (FragmentCameraBinding)bind(bindingComponent, view, R.layout.fragment_camera);
  }
}
