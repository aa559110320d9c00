package com.videogo.sweepingrobot;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;

/**
 * Every field in this class is static final and set from an int literal, so each is a compile-time
 * constant. javac copies the number into every class that reads it, so a changed value reaches
 * callers only after they are recompiled too. Being constants, the fields can also serve as switch
 * case labels and annotation arguments.
 */
public final class R2 {

  /**
   * Integer resource handles: 38 entries, numbered without gaps from 6702 to 6739 in the order the
   * names sort. The lowercase class name mirrors the resource type, so references read
   * R2.integer.name, and renaming the class breaks every one of them.
   */
  public static final class integer {
    
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 6702;

    
    @IntegerRes
    public static final int abc_config_activityShortDur = 6703;

    
    @IntegerRes
    public static final int abc_max_action_buttons = 6704;

    
    @IntegerRes
    public static final int animation_default_duration = 6705;

    
    @IntegerRes
    public static final int app_bar_elevation_anim_duration = 6706;

    
    @IntegerRes
    public static final int bottom_sheet_slide_duration = 6707;

    
    @IntegerRes
    public static final int cancel_button_image_alpha = 6708;

    
    @IntegerRes
    public static final int config_tooltipAnimTime = 6709;

    
    @IntegerRes
    public static final int design_snackbar_text_max_lines = 6710;

    
    @IntegerRes
    public static final int design_tab_indicator_anim_duration_ms = 6711;

    
    @IntegerRes
    public static final int exo_media_button_opacity_percentage_disabled = 6712;

    
    @IntegerRes
    public static final int exo_media_button_opacity_percentage_enabled = 6713;

    
    /**
     * 6714 identifies an integer resource. It is not the version number itself, which has to be
     * read through the resources API using this handle.
     */
    @IntegerRes
    public static final int google_play_services_version = 6714;

    
    @IntegerRes
    public static final int hide_password_duration = 6715;

    
    @IntegerRes
    public static final int material_motion_duration_long_1 = 6716;

    
    @IntegerRes
    public static final int material_motion_duration_long_2 = 6717;

    
    @IntegerRes
    public static final int material_motion_duration_medium_1 = 6718;

    
    @IntegerRes
    public static final int material_motion_duration_medium_2 = 6719;

    
    @IntegerRes
    public static final int material_motion_duration_short_1 = 6720;

    
    @IntegerRes
    public static final int material_motion_duration_short_2 = 6721;

    
    @IntegerRes
    public static final int material_motion_path = 6722;

    
    @IntegerRes
    public static final int mtrl_badge_max_character_count = 6723;

    
    @IntegerRes
    public static final int mtrl_btn_anim_delay_ms = 6724;

    
    @IntegerRes
    public static final int mtrl_btn_anim_duration_ms = 6725;

    
    @IntegerRes
    public static final int mtrl_calendar_header_orientation = 6726;

    
    @IntegerRes
    public static final int mtrl_calendar_selection_text_lines = 6727;

    
    @IntegerRes
    public static final int mtrl_calendar_year_selector_span = 6728;

    
    @IntegerRes
    public static final int mtrl_card_anim_delay_ms = 6729;

    
    @IntegerRes
    public static final int mtrl_card_anim_duration_ms = 6730;

    
    @IntegerRes
    public static final int mtrl_chip_anim_duration = 6731;

    
    @IntegerRes
    public static final int mtrl_tab_indicator_anim_duration_ms = 6732;

    
    /**
     * The two port fields hold resource handles (6733 and 6734), not port numbers. Using them
     * directly as a port gives a wrong value with no error, because both are plain ints.
     */
    @IntegerRes
    public static final int react_native_dev_server_port = 6733;

    
    @IntegerRes
    public static final int react_native_inspector_proxy_port = 6734;

    
    @IntegerRes
    public static final int show_password_duration = 6735;

    
    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 6736;

    
    @IntegerRes
    public static final int ucrop_progress_loading_anim_time = 6737;

    
    @IntegerRes
    public static final int viewfinder_border_length = 6738;

    
    @IntegerRes
    public static final int viewfinder_border_width = 6739;

  }

  /**
   * Layout handles: 194 entries from 7092 to 7285 with no gaps. The integer block ends at 6739 and
   * the id_2 block ends at 4752, so the three blocks here never share a number. If the block stays
   * gap-free and name-ordered, a name added in the middle moves every later value by one, and
   * every caller holding an inlined copy must be rebuilt.
   */
  public static final class layout {
    
    @LayoutRes
    public static final int ys_calendar_view = 7092;

    
    @LayoutRes
    public static final int ys_camera_choose_page = 7093;

    
    @LayoutRes
    public static final int ys_camera_del_list_page = 7094;

    
    @LayoutRes
    public static final int ys_camera_list_item = 7095;

    
    @LayoutRes
    public static final int ys_camera_list_page = 7096;

    
    @LayoutRes
    public static final int ys_camera_setting_page = 7097;

    
    @LayoutRes
    public static final int ys_check_report_capture_item = 7098;

    
    @LayoutRes
    public static final int ys_check_report_capture_land_item = 7099;

    
    @LayoutRes
    public static final int ys_check_report_commit_activity = 7100;

    
    @LayoutRes
    public static final int ys_check_report_pic_item = 7101;

    
    @LayoutRes
    public static final int ys_check_report_pic_item_commit = 7102;

    
    @LayoutRes
    public static final int ys_check_report_vertical_layout = 7103;

    
    @LayoutRes
    public static final int ys_choose_mode_activity = 7104;

    
    @LayoutRes
    public static final int ys_custom_prompt_sound = 7105;

    
    @LayoutRes
    public static final int ys_device_add_require_code = 7106;

    
    @LayoutRes
    public static final int ys_device_add_succeed_activity = 7107;

    
    @LayoutRes
    public static final int ys_device_category_activity = 7108;

    
    @LayoutRes
    public static final int ys_device_change_name_activity = 7109;

    
    @LayoutRes
    public static final int ys_device_defence_plan_setting_page = 7110;

    
    @LayoutRes
    public static final int ys_device_defence_schedule_setting_page = 7111;

    
    @LayoutRes
    public static final int ys_device_defence_setting_page = 7112;

    
    @LayoutRes
    public static final int ys_device_remind_setting = 7113;

    
    @LayoutRes
    public static final int ys_device_sd_list_page = 7114;

    
    @LayoutRes
    public static final int ys_device_search_activity = 7115;

    
    @LayoutRes
    public static final int ys_device_select_sound_remind = 7116;

    
    @LayoutRes
    public static final int ys_device_setting_decrypt_layout = 7117;

    
    @LayoutRes
    public static final int ys_device_setting_defence_plan_item = 7118;

    
    /**
     * References must use this exact spelling, double c included. Any other spelling does not
     * compile.
     */
    @LayoutRes
    public static final int ys_device_setting_devicce_sound_plan_item = 7119;

    
    @LayoutRes
    public static final int ys_device_setting_encrypt_layout = 7120;

    
    @LayoutRes
    public static final int ys_device_setting_page = 7121;

    
    @LayoutRes
    public static final int ys_device_sound_plan_add = 7122;

    
    @LayoutRes
    public static final int ys_device_sound_plan_setting = 7123;

    
    @LayoutRes
    public static final int ys_device_storage = 7124;

    
    @LayoutRes
    public static final int ys_device_upgrade = 7125;

    
    @LayoutRes
    public static final int ys_dialog_account_agreement = 7126;

    
    @LayoutRes
    public static final int ys_dialog_choose_lot_app_type = 7127;

    
    @LayoutRes
    public static final int ys_dialog_choose_photo_type = 7128;

    
    @LayoutRes
    public static final int ys_dialog_choose_share = 7129;

    
    @LayoutRes
    public static final int ys_dialog_cloud_storage_trial = 7130;

    
    @LayoutRes
    public static final int ys_dialog_code_stream = 7131;

    
    @LayoutRes
    public static final int ys_dialog_disclaimer = 7132;

    
    @LayoutRes
    public static final int ys_dialog_hc_notice = 7133;

    
    @LayoutRes
    public static final int ys_dialog_high_risk_device = 7134;

    
    @LayoutRes
    public static final int ys_dialog_message_filter_date = 7135;

    
    @LayoutRes
    public static final int ys_dialog_message_filter_type = 7136;

    
    @LayoutRes
    public static final int ys_dialog_play_back_speed = 7137;

    
    @LayoutRes
    public static final int ys_dialog_super_eco_work_mode = 7138;

    
    @LayoutRes
    public static final int ys_empty_layout = 7139;

    
    @LayoutRes
    public static final int ys_error_layout = 7140;

    
    @LayoutRes
    public static final int ys_fragment_flutter_group = 7141;

    
    @LayoutRes
    public static final int ys_fragment_group = 7142;

    
    @LayoutRes
    public static final int ys_fragment_message = 7143;

    
    @LayoutRes
    public static final int ys_fragment_organization = 7144;

    
    @LayoutRes
    public static final int ys_hybird_activity = 7145;

    
    @LayoutRes
    public static final int ys_hybird_fragment = 7146;

    
    @LayoutRes
    public static final int ys_hybird_title_function = 7147;

    
    @LayoutRes
    public static final int ys_input_layout = 7148;

    
    @LayoutRes
    public static final int ys_iot_activity_check_linked = 7149;

    
    @LayoutRes
    public static final int ys_iot_activity_empty = 7150;

    
    @LayoutRes
    public static final int ys_iot_activity_io_tconnect = 7151;

    
    @LayoutRes
    public static final int ys_iot_activity_io_tdevice_init = 7152;

    
    @LayoutRes
    public static final int ys_iot_activity_iot_main = 7153;

    
    @LayoutRes
    public static final int ys_iot_activity_linked_failed = 7154;

    
    @LayoutRes
    public static final int ys_iot_activity_linked_success = 7155;

    
    @LayoutRes
    public static final int ys_iot_input_edit_view = 7156;

    
    @LayoutRes
    public static final int ys_iot_select_wifi_activity = 7157;

    
    @LayoutRes
    public static final int ys_iot_wifi_help_activity = 7158;

    
    @LayoutRes
    public static final int ys_iot_wifi_item_layout = 7159;

    
    @LayoutRes
    public static final int ys_iracc_activity_device_offline_remind = 7160;

    
    @LayoutRes
    public static final int ys_iracc_activity_device_online_remind = 7161;

    
    @LayoutRes
    public static final int ys_iracc_activity_high_activate_success = 7162;

    
    @LayoutRes
    public static final int ys_iracc_activity_offline_check = 7163;

    
    @LayoutRes
    public static final int ys_iracc_activity_offline_fail = 7164;

    
    @LayoutRes
    public static final int ys_iracc_activity_online_check = 7165;

    
    @LayoutRes
    public static final int ys_iracc_activity_online_fail = 7166;

    
    @LayoutRes
    public static final int ys_iracc_auto_line_prepare_activity = 7167;

    
    @LayoutRes
    public static final int ys_iracc_auto_wifi_connecting_activity = 7168;

    
    @LayoutRes
    public static final int ys_iracc_auto_wifi_net_config = 7169;

    
    @LayoutRes
    public static final int ys_iracc_auto_wifi_prepare_step_one = 7170;

    
    @LayoutRes
    public static final int ys_iracc_auto_wifi_reset = 7171;

    
    @LayoutRes
    public static final int ys_iracc_auto_wifi_reset_step_two = 7172;

    
    @LayoutRes
    public static final int ys_iracc_auto_wifi_wave_connecting_activity = 7173;

    
    @LayoutRes
    public static final int ys_iracc_auto_wifi_wave_prepare_activity = 7174;

    
    @LayoutRes
    public static final int ys_iracc_choose_mode_activity = 7175;

    
    @LayoutRes
    public static final int ys_iracc_device_search_activity = 7176;

    
    @LayoutRes
    public static final int ys_iracc_dialog_input_pwd = 7177;

    
    @LayoutRes
    public static final int ys_iracc_wifi_help_activity = 7178;

    
    @LayoutRes
    public static final int ys_item_album_date = 7179;

    
    @LayoutRes
    public static final int ys_item_album_detail = 7180;

    
    @LayoutRes
    public static final int ys_item_album_file = 7181;

    
    @LayoutRes
    public static final int ys_item_approve = 7182;

    
    @LayoutRes
    public static final int ys_item_auto_add_edit_text = 7183;

    
    @LayoutRes
    public static final int ys_item_auto_add_linear_layout = 7184;

    
    @LayoutRes
    public static final int ys_item_camera_choose = 7185;

    
    @LayoutRes
    public static final int ys_item_d_child = 7186;

    
    @LayoutRes
    public static final int ys_item_d_head = 7187;

    
    @LayoutRes
    public static final int ys_item_d_parent = 7188;

    
    @LayoutRes
    public static final int ys_item_d_section = 7189;

    
    @LayoutRes
    public static final int ys_item_department_title = 7190;

    
    @LayoutRes
    public static final int ys_item_device = 7191;

    
    @LayoutRes
    public static final int ys_item_device_header = 7192;

    
    @LayoutRes
    public static final int ys_item_disk = 7193;

    
    @LayoutRes
    public static final int ys_item_group = 7194;

    
    @LayoutRes
    public static final int ys_item_message_alarm = 7195;

    
    @LayoutRes
    public static final int ys_item_message_alarm_bs1 = 7196;

    
    @LayoutRes
    public static final int ys_item_message_date = 7197;

    
    @LayoutRes
    public static final int ys_item_message_date_bs1 = 7198;

    
    @LayoutRes
    public static final int ys_item_message_date_txt = 7199;

    
    @LayoutRes
    public static final int ys_item_message_detail = 7200;

    
    @LayoutRes
    public static final int ys_item_message_separate = 7201;

    
    @LayoutRes
    public static final int ys_item_message_separate_bs1 = 7202;

    
    @LayoutRes
    public static final int ys_item_multi_head_picture = 7203;

    
    @LayoutRes
    public static final int ys_item_notes = 7204;

    
    @LayoutRes
    public static final int ys_item_org_child = 7205;

    
    @LayoutRes
    public static final int ys_item_org_parent = 7206;

    
    @LayoutRes
    public static final int ys_item_org_parent_item = 7207;

    
    @LayoutRes
    public static final int ys_item_rectification = 7208;

    
    @LayoutRes
    public static final int ys_item_rectification_cc = 7209;

    
    @LayoutRes
    public static final int ys_item_video_list_aday = 7210;

    
    @LayoutRes
    public static final int ys_item_video_list_date = 7211;

    
    @LayoutRes
    public static final int ys_item_video_list_file = 7212;

    
    @LayoutRes
    public static final int ys_item_video_list_timeline = 7213;

    
    @LayoutRes
    public static final int ys_item_work_mode_plan = 7214;

    
    @LayoutRes
    public static final int ys_layout_message_bottom = 7215;

    
    @LayoutRes
    public static final int ys_layout_rectification_linear_layout = 7216;

    
    @LayoutRes
    public static final int ys_live_player = 7217;

    
    @LayoutRes
    public static final int ys_live_player_ability = 7218;

    
    @LayoutRes
    public static final int ys_live_player_cloud_item = 7219;

    
    @LayoutRes
    public static final int ys_live_player_cover_items = 7220;

    
    @LayoutRes
    public static final int ys_live_player_decrypt_layout = 7221;

    
    @LayoutRes
    public static final int ys_live_player_horizontal_control = 7222;

    
    @LayoutRes
    public static final int ys_live_player_item = 7223;

    
    @LayoutRes
    public static final int ys_live_player_item_4_3 = 7224;

    
    @LayoutRes
    public static final int ys_live_player_ptz_add_preset_wnd = 7225;

    
    @LayoutRes
    public static final int ys_live_player_ptz_collection_item = 7226;

    
    @LayoutRes
    public static final int ys_live_player_ptz_collection_item_add = 7227;

    
    @LayoutRes
    public static final int ys_live_player_ptz_full_layout = 7228;

    
    @LayoutRes
    public static final int ys_live_player_ptz_vertical_layout = 7229;

    
    @LayoutRes
    public static final int ys_live_player_quality_list = 7230;

    
    @LayoutRes
    public static final int ys_live_player_quality_list_item = 7231;

    
    @LayoutRes
    public static final int ys_live_player_talk_full_layout = 7232;

    
    @LayoutRes
    public static final int ys_live_player_talk_page = 7233;

    
    @LayoutRes
    public static final int ys_live_player_title = 7234;

    
    @LayoutRes
    public static final int ys_live_player_vertical_control = 7235;

    
    @LayoutRes
    public static final int ys_loading_text_view = 7236;

    
    @LayoutRes
    public static final int ys_message_decrypt_layout = 7237;

    
    @LayoutRes
    public static final int ys_modify_channel_name = 7238;

    
    @LayoutRes
    public static final int ys_new_calendar_popup_layout = 7239;

    
    @LayoutRes
    public static final int ys_new_qrcode_capture_activity = 7240;

    
    @LayoutRes
    public static final int ys_night_vision_setting = 7241;

    
    @LayoutRes
    public static final int ys_nvr_setting_page = 7242;

    
    @LayoutRes
    public static final int ys_org_group_tab = 7243;

    
    @LayoutRes
    public static final int ys_permission_tips_layout = 7244;

    
    @LayoutRes
    public static final int ys_photo_edit_activity = 7245;

    
    @LayoutRes
    public static final int ys_play_view = 7246;

    
    @LayoutRes
    public static final int ys_playback_cloud_control_layout = 7247;

    
    @LayoutRes
    public static final int ys_playback_helper = 7248;

    
    @LayoutRes
    public static final int ys_playback_item_file = 7249;

    
    @LayoutRes
    public static final int ys_playback_page = 7250;

    
    @LayoutRes
    public static final int ys_playback_player = 7251;

    
    @LayoutRes
    public static final int ys_popup_window_message_operation = 7252;

    
    @LayoutRes
    public static final int ys_pull_to_refresh_footer = 7253;

    
    @LayoutRes
    public static final int ys_pull_to_refresh_header = 7254;

    
    @LayoutRes
    public static final int ys_qrcode_capture_activity = 7255;

    
    @LayoutRes
    public static final int ys_qrcode_custom_activity = 7256;

    
    @LayoutRes
    public static final int ys_qrcode_dialog_choose_device_app = 7257;

    
    @LayoutRes
    public static final int ys_qrcode_item_lot_app = 7258;

    
    @LayoutRes
    public static final int ys_search_empty_layout = 7259;

    
    @LayoutRes
    public static final int ys_single_edittext = 7260;

    
    @LayoutRes
    public static final int ys_sms_input_confirm_layout = 7261;

    
    @LayoutRes
    public static final int ys_time_select_dialog = 7262;

    
    @LayoutRes
    public static final int ys_title_bar_new = 7263;

    
    @LayoutRes
    public static final int ys_waiting_dialog = 7264;

    
    @LayoutRes
    public static final int ys_wifi_help_activity = 7265;

    
    @LayoutRes
    public static final int ys_wifi_offline_activity = 7266;

    
    @LayoutRes
    public static final int ys_work_mode_schedule_setting_page = 7267;

    
    @LayoutRes
    public static final int ysmp_about_activity = 7268;

    
    @LayoutRes
    public static final int ysmp_activity_dev_console = 7269;

    
    @LayoutRes
    public static final int ysmp_activity_lite_app_bundle_info = 7270;

    
    @LayoutRes
    public static final int ysmp_base_select_view = 7271;

    
    @LayoutRes
    public static final int ysmp_dev_fragment_log = 7272;

    
    @LayoutRes
    public static final int ysmp_ezviz_dialog_layout = 7273;

    
    @LayoutRes
    public static final int ysmp_iot_card = 7274;

    
    @LayoutRes
    public static final int ysmp_layout_input_dialog_edittext = 7275;

    
    @LayoutRes
    public static final int ysmp_miniprogram_menu_radius_dialog = 7276;

    
    @LayoutRes
    public static final int ysmp_native_piker_view = 7277;

    
    @LayoutRes
    public static final int ysmp_rn_biz_full_dialog = 7278;

    
    @LayoutRes
    public static final int ysmp_scan_zxing_activity_capture = 7279;

    
    @LayoutRes
    public static final int ysmp_select_city_view = 7280;

    
    @LayoutRes
    public static final int ysmp_select_menu_dialog = 7281;

    
    @LayoutRes
    public static final int ysmp_select_menu_radius_dialog = 7282;

    
    @LayoutRes
    public static final int ysmp_toast_layout = 7283;

    
    @LayoutRes
    public static final int ysmp_wait_dialog = 7284;

    
    @LayoutRes
    public static final int zxl_capture = 7285;

  }

  /**
   * View id handles: 64 entries from 4689 to 4752, the lowest of the three blocks here. The class
   * is named id_2, so references read R2.id_2.name.
   */
  public static final class id_2 {
    
    /**
     * Names sort by plain character code, so every name starting with an uppercase letter
     * (BOTTOM_END through Up, 4689 to 4707) comes before the lowercase names, which begin at
     * absolute (4708).
     */
    @IdRes
    public static final int BOTTOM_END = 4689;

    
    @IdRes
    public static final int BOTTOM_START = 4690;

    
    @IdRes
    public static final int Down = 4691;

    
    @IdRes
    public static final int Left = 4692;

    
    /**
     * The same character-code order explains the placement here. NO_DEBUG (4693) precedes None
     * (4694) because 'O' sorts before 'o'. Likewise the SHOW_ names precede SelfBegin because 'H'
     * sorts before 'e'.
     */
    @IdRes
    public static final int NO_DEBUG = 4693;

    
    @IdRes
    public static final int None = 4694;

    
    @IdRes
    public static final int Right = 4695;

    
    @IdRes
    public static final int SHOW_ALL = 4696;

    
    @IdRes
    public static final int SHOW_PATH = 4697;

    
    @IdRes
    public static final int SHOW_PROGRESS = 4698;

    
    @IdRes
    public static final int SelfBegin = 4699;

    
    @IdRes
    public static final int SelfCenter = 4700;

    
    @IdRes
    public static final int SelfEnd = 4701;

    
    @IdRes
    public static final int TOP_END = 4702;

    
    @IdRes
    public static final int TOP_START = 4703;

    
    @IdRes
    public static final int TargetCenter = 4704;

    
    /**
     * TextView01 and TextView03 take the adjacent values 4705 and 4706. The digits in a name say
     * nothing about its number.
     */
    @IdRes
    public static final int TextView01 = 4705;

    
    @IdRes
    public static final int TextView03 = 4706;

    
    @IdRes
    public static final int Up = 4707;

    
    @IdRes
    public static final int absolute = 4708;

    
    @IdRes
    public static final int accelerate = 4709;

    
    @IdRes
    public static final int accessibility_action_clickable_span = 4710;

    
    @IdRes
    public static final int accessibility_actions = 4711;

    
    /**
     * Thirty-two handles, _0 through _31, spanning 4712 to 4743 with no gaps.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 4712;

    
    @IdRes
    public static final int accessibility_custom_action_1 = 4713;

    
    /**
     * Numeric suffixes sort as text, not as numbers. _0 is 4712 and _1 is 4713, then _10 through
     * _19 take 4714 to 4723, and _2 only comes at 4724. Computing a handle as
     * accessibility_custom_action_0 + n therefore picks the wrong field for any n above 1: n = 2
     * gives 4714, which is _10. Each handle has to be looked up by its name.
     */
    @IdRes
    public static final int accessibility_custom_action_10 = 4714;

    
    @IdRes
    public static final int accessibility_custom_action_11 = 4715;

    
    @IdRes
    public static final int accessibility_custom_action_12 = 4716;

    
    @IdRes
    public static final int accessibility_custom_action_13 = 4717;

    
    @IdRes
    public static final int accessibility_custom_action_14 = 4718;

    
    @IdRes
    public static final int accessibility_custom_action_15 = 4719;

    
    @IdRes
    public static final int accessibility_custom_action_16 = 4720;

    
    @IdRes
    public static final int accessibility_custom_action_17 = 4721;

    
    @IdRes
    public static final int accessibility_custom_action_18 = 4722;

    
    @IdRes
    public static final int accessibility_custom_action_19 = 4723;

    
    /**
     * _2 (4724) is followed by _20 through _29 (4725 to 4734). _3 only appears at 4735, right
     * before _30 and _31. From _4 on, the single-digit names run straight through to _9 at 4743.
     */
    @IdRes
    public static final int accessibility_custom_action_2 = 4724;

    
    @IdRes
    public static final int accessibility_custom_action_20 = 4725;

    
    @IdRes
    public static final int accessibility_custom_action_21 = 4726;

    
    @IdRes
    public static final int accessibility_custom_action_22 = 4727;

    
    @IdRes
    public static final int accessibility_custom_action_23 = 4728;

    
    @IdRes
    public static final int accessibility_custom_action_24 = 4729;

    
    @IdRes
    public static final int accessibility_custom_action_25 = 4730;

    
    @IdRes
    public static final int accessibility_custom_action_26 = 4731;

    
    @IdRes
    public static final int accessibility_custom_action_27 = 4732;

    
    @IdRes
    public static final int accessibility_custom_action_28 = 4733;

    
    @IdRes
    public static final int accessibility_custom_action_29 = 4734;

    
    @IdRes
    public static final int accessibility_custom_action_3 = 4735;

    
    @IdRes
    public static final int accessibility_custom_action_30 = 4736;

    
    @IdRes
    public static final int accessibility_custom_action_31 = 4737;

    
    @IdRes
    public static final int accessibility_custom_action_4 = 4738;

    
    @IdRes
    public static final int accessibility_custom_action_5 = 4739;

    
    @IdRes
    public static final int accessibility_custom_action_6 = 4740;

    
    @IdRes
    public static final int accessibility_custom_action_7 = 4741;

    
    @IdRes
    public static final int accessibility_custom_action_8 = 4742;

    
    @IdRes
    public static final int accessibility_custom_action_9 = 4743;

    
    @IdRes
    public static final int accessibility_hint = 4744;

    
    @IdRes
    public static final int accessibility_label = 4745;

    
    @IdRes
    public static final int accessibility_role = 4746;

    
    @IdRes
    public static final int accessibility_state = 4747;

    
    /**
     * accessibility_state (4747) and accessibility_states (4748) are separate handles that differ
     * only by the final s. Choosing the wrong one still compiles, since both are plain ints.
     */
    @IdRes
    public static final int accessibility_states = 4748;

    
    /**
     * action0 sorts before actionDown because digit characters have lower codes than letters.
     * actionDown, actionDownUp and actionUp then follow as 4750 to 4752, where the last value of
     * this block lies.
     */
    @IdRes
    public static final int action0 = 4749;

    
    @IdRes
    public static final int actionDown = 4750;

    
    @IdRes
    public static final int actionDownUp = 4751;

    
    @IdRes
    public static final int actionUp = 4752;

  }
}
