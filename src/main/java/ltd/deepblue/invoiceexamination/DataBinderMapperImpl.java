/*
 * Resolves the app module's layouts for androidx data binding. getLayoutId turns a root's tag into
 * a layout id, getDataBinder turns that id into a new binding object, and convertBrIdToString
 * turns a BR id into a variable name. Both lookup tables are filled once in static initializers
 * and only read afterwards. A layout has to appear both in LAYOUT_IDS and in the switch; if it is
 * missing from either, its tag or its id resolves to nothing. collectDependencies names the
 * further mappers that androidx consults besides this one.
 */
package ltd.deepblue.invoiceexamination;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ltd.deepblue.invoiceexamination.databinding.*;

/**
 * The app module's data-binding mapper: R.layout.x -> XBindingImpl. The layouts carry no binding
 * expressions, so a root's "layout/x_0" tag is not required.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are the literal tag strings "layout/<name>_0" and values are the R.layout ids; for
   * example, "layout/fragment_home_0" maps to R.layout.fragment_home.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>();

  static {
    // Each entry pairs one layout's tag with its id, and the same layouts appear in the same order
    // as cases in getDataBinder.
    LAYOUT_IDS.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
    LAYOUT_IDS.put("layout/activity_change_password_0", R.layout.activity_change_password);
    LAYOUT_IDS.put("layout/activity_dev_0", R.layout.activity_dev);
    LAYOUT_IDS.put("layout/activity_feedback_0", R.layout.activity_feedback);
    LAYOUT_IDS.put("layout/activity_find_pwd_0", R.layout.activity_find_pwd);
    LAYOUT_IDS.put("layout/activity_invoice_qrcode_scan_0", R.layout.activity_invoice_qrcode_scan);
    LAYOUT_IDS.put("layout/activity_invoice_validate_detail_0", R.layout.activity_invoice_validate_detail);
    LAYOUT_IDS.put("layout/activity_logoff_apply_0", R.layout.activity_logoff_apply);
    LAYOUT_IDS.put("layout/activity_logoff_condition_0", R.layout.activity_logoff_condition);
    LAYOUT_IDS.put("layout/activity_logoff_confirm_0", R.layout.activity_logoff_confirm);
    LAYOUT_IDS.put("layout/activity_main_web_view_0", R.layout.activity_main_web_view);
    LAYOUT_IDS.put("layout/activity_manual_inspection_invoice_0", R.layout.activity_manual_inspection_invoice);
    LAYOUT_IDS.put("layout/activity_qrcode_scan_0", R.layout.activity_qrcode_scan);
    LAYOUT_IDS.put("layout/activity_safe_setting_0", R.layout.activity_safe_setting);
    LAYOUT_IDS.put("layout/activity_select_picture_0", R.layout.activity_select_picture);
    LAYOUT_IDS.put("layout/activity_set_password_0", R.layout.activity_set_password);
    LAYOUT_IDS.put("layout/activity_setting_0", R.layout.activity_setting);
    LAYOUT_IDS.put("layout/activity_setting_new_pwd_0", R.layout.activity_setting_new_pwd);
    LAYOUT_IDS.put("layout/activity_setting_new_pwd_success_0", R.layout.activity_setting_new_pwd_success);
    LAYOUT_IDS.put("layout/activity_task_photo_0", R.layout.activity_task_photo);
    LAYOUT_IDS.put("layout/activity_user_info_0", R.layout.activity_user_info);
    LAYOUT_IDS.put("layout/activity_welcome_0", R.layout.activity_welcome);
    LAYOUT_IDS.put("layout/fragment_camera_0", R.layout.fragment_camera);
    LAYOUT_IDS.put("layout/fragment_home_0", R.layout.fragment_home);
    LAYOUT_IDS.put("layout/fragment_login_0", R.layout.fragment_login);
    LAYOUT_IDS.put("layout/fragment_main_0", R.layout.fragment_main);
    LAYOUT_IDS.put("layout/fragment_my_info1_0", R.layout.fragment_my_info1);
    LAYOUT_IDS.put("layout/layout_camera_bottom_0", R.layout.layout_camera_bottom);
    LAYOUT_IDS.put("layout/layout_showcase_photo_multiple_0", R.layout.layout_showcase_photo_multiple);
    LAYOUT_IDS.put("layout/layout_showcase_photo_sample_0", R.layout.layout_showcase_photo_sample);
    LAYOUT_IDS.put("layout/layout_showcase_photo_switch_0", R.layout.layout_showcase_photo_switch);
    LAYOUT_IDS.put("layout/view_logoff_condition_0", R.layout.view_logoff_condition);
  }

  /**
   * Switches on the id and constructs the matching binding from the component and root view; for
   * example, R.layout.fragment_home yields a new FragmentHomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch (layoutId) {
      case R.layout.activity_bind_phone:
        return new ActivityBindPhoneBindingImpl(component, view);
      case R.layout.activity_change_password:
        return new ActivityChangePasswordBindingImpl(component, view);
      case R.layout.activity_dev:
        return new ActivityDevBindingImpl(component, view);
      case R.layout.activity_feedback:
        return new ActivityFeedbackBindingImpl(component, view);
      case R.layout.activity_find_pwd:
        return new ActivityFindPwdBindingImpl(component, view);
      case R.layout.activity_invoice_qrcode_scan:
        return new ActivityInvoiceQrcodeScanBindingImpl(component, view);
      case R.layout.activity_invoice_validate_detail:
        return new ActivityInvoiceValidateDetailBindingImpl(component, view);
      case R.layout.activity_logoff_apply:
        return new ActivityLogoffApplyBindingImpl(component, view);
      case R.layout.activity_logoff_condition:
        return new ActivityLogoffConditionBindingImpl(component, view);
      case R.layout.activity_logoff_confirm:
        return new ActivityLogoffConfirmBindingImpl(component, view);
      case R.layout.activity_main_web_view:
        return new ActivityMainWebViewBindingImpl(component, view);
      case R.layout.activity_manual_inspection_invoice:
        return new ActivityManualInspectionInvoiceBindingImpl(component, view);
      case R.layout.activity_qrcode_scan:
        return new ActivityQrcodeScanBindingImpl(component, view);
      case R.layout.activity_safe_setting:
        return new ActivitySafeSettingBindingImpl(component, view);
      case R.layout.activity_select_picture:
        return new ActivitySelectPictureBindingImpl(component, view);
      case R.layout.activity_set_password:
        return new ActivitySetPasswordBindingImpl(component, view);
      case R.layout.activity_setting:
        return new ActivitySettingBindingImpl(component, view);
      case R.layout.activity_setting_new_pwd:
        return new ActivitySettingNewPwdBindingImpl(component, view);
      case R.layout.activity_setting_new_pwd_success:
        return new ActivitySettingNewPwdSuccessBindingImpl(component, view);
      case R.layout.activity_task_photo:
        return new ActivityTaskPhotoBindingImpl(component, view);
      case R.layout.activity_user_info:
        return new ActivityUserInfoBindingImpl(component, view);
      case R.layout.activity_welcome:
        return new ActivityWelcomeBindingImpl(component, view);
      case R.layout.fragment_camera:
        return new FragmentCameraBindingImpl(component, view);
      case R.layout.fragment_home:
        return new FragmentHomeBindingImpl(component, view);
      case R.layout.fragment_login:
        return new FragmentLoginBindingImpl(component, view);
      case R.layout.fragment_main:
        return new FragmentMainBindingImpl(component, view);
      case R.layout.fragment_my_info1:
        return new FragmentMyInfo1BindingImpl(component, view);
      case R.layout.layout_camera_bottom:
        return new LayoutCameraBottomBindingImpl(component, view);
      case R.layout.layout_showcase_photo_multiple:
        return new LayoutShowcasePhotoMultipleBindingImpl(component, view);
      case R.layout.layout_showcase_photo_sample:
        return new LayoutShowcasePhotoSampleBindingImpl(component, view);
      case R.layout.layout_showcase_photo_switch:
        return new LayoutShowcasePhotoSwitchBindingImpl(component, view);
      case R.layout.view_logoff_condition:
        return new ViewLogoffConditionBindingImpl(component, view);
      // Any id not listed, including activity_main and layouts of other modules, gives null and
      // leaves the layout to another mapper, such as those from collectDependencies.
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a <merge> root, so none binds to several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is checked before the lookup, and a tag that is not in the map, for example one
    // ending in _1, also gives 0.
    Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get yields null for an id it lacks; for example, 2 gives "viewModel" and 5 gives
    // null.
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Lists the mappers of other modules for androidx to merge with this one; this mapper never
   * calls them itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two mappers exactly, and each call builds new instances of both.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ltd.deepblue.DataBinderMapperImpl());
    return result;
  }

  /**
   * This is a holder class: its table is built on the first convertBrIdToString call, not when the
   * mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * The table is keyed by the BR constants, so it has to change together with BR; capacity 3
     * matches its three entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.handler, "handler");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }
}
