/*
 * Holds typed references to the ten views of the picture-selection layout and provides static
 * factories that either inflate that layout or attach to a view tree that already exists. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_select_picture.
 * Every bind overload ends in ViewDataBinding.bind with that same layout id. The shorter overloads
 * only add DataBindingUtil.getDefaultComponent() as the component. The fields are final and set
 * once, by a subclass constructor that passes in views it has already located.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.invoiceexamination.R;

public abstract class ActivitySelectPictureBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout btnSelect;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView ivPicPreview;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout selectMainLayout;

  @NonNull
  public final RelativeLayout showPreviewLayout;

  @NonNull
  public final TextView tvFolderName;

  public ActivitySelectPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, ImageButton btnBack, Button btnOk, LinearLayout btnSelect,
      GridView gridView, ImageView ivPicPreview, ListView listView, RelativeLayout selectMainLayout,
      RelativeLayout showPreviewLayout, TextView tvFolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.btnSelect = btnSelect;
    this.gridView = gridView;
    this.ivPicPreview = ivPicPreview;
    this.listView = listView;
    this.selectMainLayout = selectMainLayout;
    this.showPreviewLayout = showPreviewLayout;
    this.tvFolderName = tvFolderName;
  }

  @NonNull
  public static ActivitySelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and attachToRoot false,
    // so the returned root view has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater rules, the inflated tree is added to root only when root is
    // non-null and attachToRoot is true; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only thing that decides which XML is inflated, so the generic type must
    // be the binding class the runtime pairs with activity_select_picture.
    return ViewDataBinding.<ActivitySelectPictureBinding>inflateInternal(inflater, R.layout.activity_select_picture, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPictureBinding>inflateInternal(inflater, R.layout.activity_select_picture, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated instead of creating a new one, again using the
   * default component.
   */
  public static ActivitySelectPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the runtime's binding for this layout id is of this type.
    return (ActivitySelectPictureBinding)bind(component, view, R.layout.activity_select_picture);
  }
}
