package com.zr.umenglib;

public final class R {

    public static final class layout {
        public static final int hms_download_progress = 2131427500;
        public static final int hwpush_buttons_layout = 2131427501;
        public static final int hwpush_icons_layout = 2131427502;
        public static final int hwpush_layout2 = 2131427503;
        public static final int hwpush_layout4 = 2131427504;
        public static final int hwpush_layout7 = 2131427505;
        public static final int hwpush_layout8 = 2131427506;
        public static final int push_expandable_big_image_notification = 2131427661;
        public static final int push_expandable_big_text_notification = 2131427662;
        public static final int push_pure_pic_notification = 2131427663;
        public static final int socialize_share_menu_item = 2131427670;
        public static final int umeng_socialize_oauth_dialog = 2131427674;
        public static final int umeng_socialize_share = 2131427675;
        public static final int upsdk_app_dl_progress_dialog = 2131427677;
        public static final int upsdk_ota_update_view = 2131427678;
        public static final int upush_bar_image_notification = 2131427679;
        public static final int upush_notification = 2131427680;
    }

    public static final class id {
        public static final int action = 2131230741;
        public static final int allsize_textview = 2131230785;
        public static final int appsize_textview = 2131230790;
        public static final int big_pic = 2131230801;
        public static final int cancel_bg = 2131230814;
        public static final int cancel_imageview = 2131230815;
        public static final int content_layout = 2131230840;
        public static final int content_textview = 2131230841;
        public static final int divider = 2131230860;
        public static final int download_info_progress = 2131230861;
        public static final int hms_message_text = 2131230927;
        public static final int hms_progress_bar = 2131230928;
        public static final int hms_progress_text = 2131230929;
        public static final int icon = 2131230935;
        public static final int line1 = 2131231045;
        public static final int line3 = 2131231046;
        public static final int linear_buttons = 2131231047;
        public static final int linear_icons = 2131231048;
        public static final int name_layout = 2131231195;
        public static final int name_textview = 2131231196;
        public static final int notification_bar_image = 2131231204;
        public static final int notification_large_icon1 = 2131231205;
        public static final int notification_large_icon2 = 2131231206;
        public static final int notification_text = 2131231209;
        public static final int notification_title = 2131231210;
        public static final int progress_bar_parent = 2131231239;
        public static final int push_big_bigtext_defaultView = 2131231243;
        public static final int push_big_bigview_defaultView = 2131231244;
        public static final int push_big_defaultView = 2131231245;
        public static final int push_big_notification = 2131231246;
        public static final int push_big_notification_content = 2131231247;
        public static final int push_big_notification_date = 2131231248;
        public static final int push_big_notification_icon = 2131231249;
        public static final int push_big_notification_icon2 = 2131231250;
        public static final int push_big_notification_title = 2131231251;
        public static final int push_big_pic_default_Content = 2131231252;
        public static final int push_big_text_notification_area = 2131231253;
        public static final int push_pure_bigview_banner = 2131231254;
        public static final int push_pure_bigview_expanded = 2131231255;
        public static final int right_btn = 2131231269;
        public static final int root = 2131231309;
        public static final int scroll_layout = 2131231331;
        public static final int size_layout = 2131231354;
        public static final int small_btn = 2131231356;
        public static final int smallicon = 2131231357;
        public static final int socialize_image_view = 2131231362;
        public static final int socialize_text_view = 2131231363;
        public static final int status_bar_latest_event_content = 2131231379;
        public static final int text = 2131231393;
        public static final int third_app_dl_progress_text = 2131231402;
        public static final int third_app_dl_progressbar = 2131231403;
        public static final int third_app_warn_text = 2131231404;
        public static final int title = 2131231406;
        public static final int umeng_back = 2131231746;
        public static final int umeng_del = 2131231747;
        public static final int umeng_image_edge = 2131231748;
        public static final int umeng_share_btn = 2131231749;
        public static final int umeng_share_icon = 2131231750;
        public static final int umeng_socialize_follow = 2131231751;
        public static final int umeng_socialize_follow_check = 2131231752;
        public static final int umeng_socialize_share_bottom_area = 2131231753;
        public static final int umeng_socialize_share_edittext = 2131231754;
        public static final int umeng_socialize_share_titlebar = 2131231755;
        public static final int umeng_socialize_share_word_num = 2131231756;
        public static final int umeng_socialize_titlebar = 2131231757;
        public static final int umeng_title = 2131231758;
        public static final int umeng_web_title = 2131231759;
        public static final int upush_notification1 = 2131231763;
        public static final int upush_notification2 = 2131231764;
        public static final int version_layout = 2131231767;
        public static final int version_textview = 2131231768;
        public static final int webView = 2131231803;
    }

    public static final class drawable {
        public static final int stat_sys_third_app_notify = 2131165866;
        public static final int umeng_socialize_back_icon = 2131165875;
        public static final int umeng_socialize_btn_bg = 2131165876;
        public static final int umeng_socialize_copy = 2131165877;
        public static final int umeng_socialize_copyurl = 2131165878;
        public static final int umeng_socialize_delete = 2131165879;
        public static final int umeng_socialize_edit_bg = 2131165880;
        public static final int umeng_socialize_fav = 2131165881;
        public static final int umeng_socialize_menu_default = 2131165882;
        public static final int umeng_socialize_more = 2131165883;
        public static final int umeng_socialize_qq = 2131165884;
        public static final int umeng_socialize_qzone = 2131165885;
        public static final int umeng_socialize_share_music = 2131165886;
        public static final int umeng_socialize_share_video = 2131165887;
        public static final int umeng_socialize_share_web = 2131165888;
        public static final int umeng_socialize_wechat = 2131165889;
        public static final int umeng_socialize_wxcircle = 2131165890;
        public static final int upsdk_btn_emphasis_normal_layer = 2131165891;
        public static final int upsdk_cancel_bg = 2131165892;
        public static final int upsdk_cancel_normal = 2131165893;
        public static final int upsdk_cancel_pressed_bg = 2131165894;
        public static final int upsdk_third_download_bg = 2131165895;
        public static final int upsdk_update_all_button = 2131165896;
    }

    public static final class string {
        public static final int app_name = 2131624059;
        public static final int hms_abort = 2131624102;
        public static final int hms_abort_message = 2131624103;
        public static final int hms_bindfaildlg_message = 2131624104;
        public static final int hms_bindfaildlg_title = 2131624105;
        public static final int hms_cancel = 2131624106;
        public static final int hms_check_failure = 2131624107;
        public static final int hms_check_no_update = 2131624108;
        public static final int hms_checking = 2131624109;
        public static final int hms_confirm = 2131624110;
        public static final int hms_download_failure = 2131624111;
        public static final int hms_download_no_space = 2131624112;
        public static final int hms_download_retry = 2131624113;
        public static final int hms_downloading = 2131624114;
        public static final int hms_downloading_loading = 2131624115;
        public static final int hms_downloading_new = 2131624116;
        public static final int hms_gamebox_name = 2131624117;
        public static final int hms_install = 2131624118;
        public static final int hms_install_message = 2131624119;
        public static final int hms_push_channel = 2131624120;
        public static final int hms_retry = 2131624121;
        public static final int hms_update = 2131624122;
        public static final int hms_update_message = 2131624123;
        public static final int hms_update_message_new = 2131624124;
        public static final int hms_update_title = 2131624125;
        public static final int umeng_socialize_sharetodouban = 2131624182;
        public static final int umeng_socialize_sharetolinkin = 2131624183;
        public static final int umeng_socialize_sharetorenren = 2131624184;
        public static final int umeng_socialize_sharetosina = 2131624185;
        public static final int umeng_socialize_sharetotencent = 2131624186;
        public static final int umeng_socialize_sharetotwitter = 2131624187;
        public static final int upsdk_app_dl_installing = 2131624188;
        public static final int upsdk_app_download_info_new = 2131624189;
        public static final int upsdk_app_size = 2131624190;
        public static final int upsdk_app_version = 2131624191;
        public static final int upsdk_cancel = 2131624192;
        public static final int upsdk_checking_update_prompt = 2131624193;
        public static final int upsdk_choice_update = 2131624194;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131624195;
        public static final int upsdk_detail = 2131624196;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131624197;
        public static final int upsdk_install = 2131624198;
        public static final int upsdk_no_available_network_prompt_toast = 2131624199;
        public static final int upsdk_ota_app_name = 2131624200;
        public static final int upsdk_ota_cancel = 2131624201;
        public static final int upsdk_ota_force_cancel_new = 2131624202;
        public static final int upsdk_ota_notify_updatebtn = 2131624203;
        public static final int upsdk_ota_title = 2131624204;
        public static final int upsdk_storage_utils = 2131624205;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131624206;
        public static final int upsdk_third_app_dl_install_failed = 2131624207;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131624208;
        public static final int upsdk_update_check_no_new_version = 2131624209;
        public static final int upsdk_updating = 2131624210;
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131689859;
        public static final int umeng_socialize_popup_dialog = 2131690010;
        public static final int upsdkDlDialog = 2131690011;
    }

    public static final class dimen {
        public static final int emui_master_body_2 = 2131100525;
        public static final int emui_master_subtitle = 2131100526;
        public static final int margin_l = 2131100540;
        public static final int margin_m = 2131100541;
        public static final int margin_xs = 2131100542;
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131034207;
        public static final int emui_color_gray_10 = 2131034208;
        public static final int emui_color_gray_7 = 2131034209;
        public static final int upsdk_blue_text_007dff = 2131034298;
        public static final int upsdk_category_button_select_pressed = 2131034299;
        public static final int upsdk_white = 2131034300;
    }
}
