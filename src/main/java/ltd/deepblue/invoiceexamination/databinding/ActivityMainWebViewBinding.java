/*
 * Declares the typed view holder for the activity_main_web_view layout. Its three public fields
 * expose the placeholder view, the WebView and the top bar. Its static factories either inflate
 * that layout or wrap a view already built from it. Every factory ends in the data binding
 * library's inflateInternal or bind call with this layout's resource id, and casts the concrete
 * subclass the library returns, whose constructor filled the fields.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.invoiceexamination.R;

public abstract class ActivityMainWebViewBinding extends ViewDataBinding {
  @NonNull
  public final View llNoData;

  @NonNull
  public final WebView mainWebView;

  @NonNull
  public final QMUITopBar topBar;

  /**
   * Receives views already looked up by the concrete subclass and only stores them; the fields
   * never change after construction.
   */
  public ActivityMainWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View llNoData, WebView mainWebView, QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.mainWebView = mainWebView;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityMainWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root's XML layout params are not applied and
    // the view comes back detached, so the caller must add it to a window or container.
    return (ActivityMainWebViewBinding)inflateInternal(inflater, R.layout.activity_main_web_view, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMainWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMainWebViewBinding)inflateInternal(inflater, R.layout.activity_main_web_view, root, attachToRoot, bindingComponent);
  }

  public static ActivityMainWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainWebViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMainWebViewBinding)bind(bindingComponent, view, R.layout.activity_main_web_view);
  }
}
