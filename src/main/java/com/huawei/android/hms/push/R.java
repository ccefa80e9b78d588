package com.huawei.android.hms.push;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131034319;

        public static final int emui_color_gray_10 = 2131034320;

        public static final int emui_color_gray_7 = 2131034321;

        public static final int upsdk_color_gray_1 = 2131034536;

        public static final int upsdk_color_gray_10 = 2131034537;

        public static final int upsdk_color_gray_7 = 2131034538;

        private color() {
        }
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131100617;

        public static final int upsdk_margin_m = 2131100618;

        public static final int upsdk_margin_xs = 2131100619;

        public static final int upsdk_master_body_2 = 2131100620;

        public static final int upsdk_master_subtitle = 2131100621;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int upsdk_cancel_bg = 2131165495;

        public static final int upsdk_cancel_normal = 2131165496;

        public static final int upsdk_cancel_pressed_bg = 2131165497;

        public static final int upsdk_third_download_bg = 2131165498;

        private drawable() {
        }
    }

    public final static class id {
        public static final int action = 2131230784;

        public static final int allsize_textview = 2131230815;

        public static final int appsize_textview = 2131230827;

        public static final int cancel_bg = 2131230903;

        public static final int cancel_imageview = 2131230905;

        public static final int content_layout = 2131230960;

        public static final int content_textview = 2131230961;

        public static final int divider = 2131231011;

        public static final int download_info_progress = 2131231014;

        public static final int enable_service_text = 2131231056;

        public static final int hms_message_text = 2131231126;

        public static final int hms_progress_bar = 2131231127;

        public static final int hms_progress_text = 2131231128;

        public static final int name_layout = 2131231425;

        public static final int name_textview = 2131231426;

        public static final int scroll_layout = 2131231574;

        public static final int size_layout = 2131231604;

        public static final int third_app_dl_progress_text = 2131231694;

        public static final int third_app_dl_progressbar = 2131231695;

        public static final int third_app_warn_text = 2131231696;

        public static final int version_layout = 2131231840;

        public static final int version_textview = 2131231841;

        private id() {
        }
    }

    public final static class layout {
        public static final int activity_endisable_service = 2131427361;

        public static final int hms_download_progress = 2131427429;

        public static final int hwpush_trans_activity = 2131427430;

        public static final int upsdk_app_dl_progress_dialog = 2131427594;

        public static final int upsdk_ota_update_view = 2131427595;

        private layout() {
        }
    }

    public static final class string {
        public static final int ag_sdk_cbg_root = 2131820574;

        public static final int hms_abort = 2131820853;

        public static final int hms_abort_message = 2131820854;

        public static final int hms_bindfaildlg_message = 2131820855;

        public static final int hms_bindfaildlg_title = 2131820856;

        public static final int hms_cancel = 2131820857;

        public static final int hms_cancel_after_cancel = 2131820858;

        public static final int hms_cancel_install_message = 2131820859;

        public static final int hms_check_failure = 2131820860;

        public static final int hms_checking = 2131820861;

        public static final int hms_confirm = 2131820862;

        public static final int hms_download_failure = 2131820863;

        public static final int hms_download_no_space = 2131820864;

        public static final int hms_download_retry = 2131820865;

        public static final int hms_downloading_loading = 2131820866;

        public static final int hms_install = 2131820867;

        public static final int hms_install_after_cancel = 2131820868;

        public static final int hms_install_message = 2131820869;

        public static final int hms_is_spoof = 2131820870;

        public static final int hms_push_channel = 2131820871;

        public static final int hms_push_google = 2131820872;

        public static final int hms_push_vmall = 2131820873;

        public static final int hms_retry = 2131820874;

        public static final int hms_spoof_hints = 2131820875;

        public static final int hms_update = 2131820876;

        public static final int hms_update_continue = 2131820877;

        public static final int hms_update_message = 2131820878;

        public static final int hms_update_message_new = 2131820879;

        public static final int hms_update_nettype = 2131820880;

        public static final int hms_update_title = 2131820881;

        public static final int push_cat_body = 2131820963;

        public static final int push_cat_head = 2131820964;

        public static final int upsdk_app_download_info_new = 2131821010;

        public static final int upsdk_app_download_installing = 2131821011;

        public static final int upsdk_app_size = 2131821012;

        public static final int upsdk_app_version = 2131821013;

        public static final int upsdk_appstore_install = 2131821014;

        public static final int upsdk_cancel = 2131821015;

        public static final int upsdk_checking_update_prompt = 2131821016;

        public static final int upsdk_choice_update = 2131821017;

        public static final int upsdk_detail = 2131821018;

        public static final int upsdk_getting_message_fail_prompt_toast = 2131821019;

        public static final int upsdk_mobile_dld_warn = 2131821020;

        public static final int upsdk_no_available_network_prompt_toast = 2131821021;

        public static final int upsdk_ota_app_name = 2131821022;

        public static final int upsdk_ota_cancel = 2131821023;

        public static final int upsdk_ota_force_cancel_new = 2131821024;

        public static final int upsdk_ota_notify_updatebtn = 2131821025;

        public static final int upsdk_ota_title = 2131821026;

        public static final int upsdk_storage_utils = 2131821027;

        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131821028;

        public static final int upsdk_third_app_dl_install_failed = 2131821029;

        public static final int upsdk_third_app_dl_sure_cancel_download = 2131821030;

        public static final int upsdk_update_check_no_new_version = 2131821031;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2131886322;

        private style() {
        }
    }
}
