/*
 * Holds the settings screen's rows, texts and list as public final fields. A generated subclass
 * finds every id'd view and passes all of them positionally. The constructor keeps only some of
 * those views, sometimes under new names: btnLogout becomes logoutButton, circular becomes
 * upgradeDot, rlEmail becomes blankItem, tvLablePassWord becomes passwordHintText and
 * viewLinePassword becomes phoneVerifiedView. The navigation ImageViews, both LinearLayouts,
 * rlAuth, topBar and tvCheck are accepted but dropped.
 */
package ltd.deepblue.invoiceexamination.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Views of activity_setting that SettingActivity uses. The constructor takes every id'd view in
 * the order ActivitySettingBindingImpl passes them (alphabetical by id); rows nothing uses are
 * not kept.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout logoutButton;

  @NonNull
  public final View upgradeDot;

  @NonNull
  public final RecyclerView thirdPartyList;

  @NonNull
  public final RelativeLayout aboutItem;

  @NonNull
  public final RelativeLayout passwordItem;

  @NonNull
  public final RelativeLayout checkUpdateItem;

  /**
   * The e-mail row: it only shows the address, a tap does nothing.
   */
  @NonNull
  public final RelativeLayout blankItem;

  @NonNull
  public final RelativeLayout phoneItem;

  @NonNull
  public final RelativeLayout privacyPolicyItem;

  @NonNull
  public final RelativeLayout safeSettingItem;

  @NonNull
  public final RelativeLayout scoreItem;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView passwordHintText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView versionText;

  /**
   * The divider under the password row, shown with it.
   */
  @NonNull
  public final View phoneVerifiedView;

  /**
   * Parameters are matched by position, not name. If a view is inserted or the order changes
   * without updating the caller, every later view shifts into the wrong field. When the two views
   * have the same type, such as two RelativeLayout rows, nothing fails and the wrong row silently
   * gets the listener.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnLogout, View circular, ImageView ivCheckUpdateNavigation,
      ImageView ivEmailNavigation, ImageView ivMobileNavigation, ImageView ivPwdNavigation,
      ImageView ivThirdNavigation, LinearLayout llRlAuth, LinearLayout llRlSafe,
      RecyclerView mThirdPartyBindList, RelativeLayout rlAbout, RelativeLayout rlAuth,
      RelativeLayout rlChangePwd, RelativeLayout rlCheckUpdate, RelativeLayout rlEmail,
      RelativeLayout rlMobile, RelativeLayout rlPrivacyClause, RelativeLayout rlSafe,
      RelativeLayout rlScore, QMUITopBar topBar, TextView tvCheck, TextView tvEmail,
      TextView tvLablePassWord, TextView tvMobile, TextView tvVersion, View viewLinePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutButton = btnLogout;
    this.upgradeDot = circular;
    this.thirdPartyList = mThirdPartyBindList;
    this.aboutItem = rlAbout;
    this.passwordItem = rlChangePwd;
    this.checkUpdateItem = rlCheckUpdate;
    this.blankItem = rlEmail;
    this.phoneItem = rlMobile;
    this.privacyPolicyItem = rlPrivacyClause;
    this.safeSettingItem = rlSafe;
    this.scoreItem = rlScore;
    this.emailText = tvEmail;
    this.passwordHintText = tvLablePassWord;
    this.phoneText = tvMobile;
    this.versionText = tvVersion;
    this.phoneVerifiedView = viewLinePassword;
  }
}
