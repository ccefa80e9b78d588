/*
 * Exposes the views of the 我的 page, namely the top bar, the user row with avatar, nickname and
 * phone texts, and the menu container. It also declares one layout variable, a MeViewModel.
 * FragmentMyInfo1BindingImpl fills the view fields in constructor order and implements
 * setViewModel, which stores into mViewModel.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;
import ltd.deepblue.invoiceexamination.viewmodel.state.MeViewModel;

/**
 * Views of fragment_my_info1 (我的) and its view-model variable.
 */
public abstract class FragmentMyInfo1Binding extends ViewDataBinding {
  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final RelativeLayout userInfoRow;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final LinearLayout menuContainer;

  /**
   * Stays null until setViewModel or setVariable with BR.viewModel is called; subclasses read it
   * directly.
   */
  @Nullable
  protected MeViewModel mViewModel;

  protected FragmentMyInfo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUITopBar topBar,
      RelativeLayout userInfoRow,
      ImageView avatarView,
      TextView nickNameView,
      TextView phoneView,
      LinearLayout menuContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.userInfoRow = userInfoRow;
    this.avatarView = avatarView;
    this.nickNameView = nickNameView;
    this.phoneView = phoneView;
    this.menuContainer = menuContainer;
  }

  /**
   * Sets the layout variable viewModel.
   */
  public abstract void setViewModel(@Nullable MeViewModel viewModel);
}
