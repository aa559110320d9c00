package com.videogo.sweepingrobot;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

/**
 * Every field here is a static final int with a literal value, so each one is a compile-time
 * constant. That lets the fields appear where Java demands constant expressions, such as
 * annotation attribute values and switch case labels. It also means javac copies the number into
 * every class that reads the field. If a value here changes, each user must be recompiled, or it
 * keeps the old number.
 */
public final class R2 {
  /**
   * Dimension ids run without a gap from 2330 to 2392, one per field, which gives 63 entries. No
   * two fields share a value. If two did, a switch using both as case labels would fail to compile
   * with a duplicate label.
   */
  public static final class dimen {
    @DimenRes
    public static final int WheelIndicatorSize = 2330;

    @DimenRes
    public static final int WheelItemSpace = 2331;

    @DimenRes
    public static final int WheelItemTextSize = 2332;

    @DimenRes
    public static final int WheelMargins = 2333;

    /**
     * The abc_ block starts at 2334, directly after WheelMargins at 2333. The sequence carries on
     * without a break through to 2392.
     */
    @DimenRes
    public static final int abc_action_bar_content_inset_material = 2334;

    @DimenRes
    public static final int abc_action_bar_content_inset_with_nav = 2335;

    @DimenRes
    public static final int abc_action_bar_default_height_material = 2336;

    @DimenRes
    public static final int abc_action_bar_default_padding_end_material = 2337;

    @DimenRes
    public static final int abc_action_bar_default_padding_start_material = 2338;

    @DimenRes
    public static final int abc_action_bar_elevation_material = 2339;

    @DimenRes
    public static final int abc_action_bar_icon_vertical_padding_material = 2340;

    @DimenRes
    public static final int abc_action_bar_overflow_padding_end_material = 2341;

    @DimenRes
    public static final int abc_action_bar_overflow_padding_start_material = 2342;

    @DimenRes
    public static final int abc_action_bar_progress_bar_size = 2343;

    @DimenRes
    public static final int abc_action_bar_stacked_max_height = 2344;

    @DimenRes
    public static final int abc_action_bar_stacked_tab_max_width = 2345;

    @DimenRes
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2346;

    @DimenRes
    public static final int abc_action_bar_subtitle_top_margin_material = 2347;

    @DimenRes
    public static final int abc_action_button_min_height_material = 2348;

    @DimenRes
    public static final int abc_action_button_min_width_material = 2349;

    @DimenRes
    public static final int abc_action_button_min_width_overflow_material = 2350;

    @DimenRes
    public static final int abc_alert_dialog_button_bar_height = 2351;

    @DimenRes
    public static final int abc_alert_dialog_button_dimen = 2352;

    @DimenRes
    public static final int abc_button_inset_horizontal_material = 2353;

    @DimenRes
    public static final int abc_button_inset_vertical_material = 2354;

    @DimenRes
    public static final int abc_button_padding_horizontal_material = 2355;

    @DimenRes
    public static final int abc_button_padding_vertical_material = 2356;

    @DimenRes
    public static final int abc_cascading_menus_min_smallest_width = 2357;

    @DimenRes
    public static final int abc_config_prefDialogWidth = 2358;

    @DimenRes
    public static final int abc_control_corner_material = 2359;

    @DimenRes
    public static final int abc_control_inset_material = 2360;

    @DimenRes
    public static final int abc_control_padding_material = 2361;

    @DimenRes
    public static final int abc_dialog_corner_radius_material = 2362;

    @DimenRes
    public static final int abc_dialog_fixed_height_major = 2363;

    @DimenRes
    public static final int abc_dialog_fixed_height_minor = 2364;

    @DimenRes
    public static final int abc_dialog_fixed_width_major = 2365;

    @DimenRes
    public static final int abc_dialog_fixed_width_minor = 2366;

    @DimenRes
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2367;

    @DimenRes
    public static final int abc_dialog_list_padding_top_no_title = 2368;

    @DimenRes
    public static final int abc_dialog_list_padding_vertical_material = 2369;

    @DimenRes
    public static final int abc_dialog_min_width_major = 2370;

    @DimenRes
    public static final int abc_dialog_min_width_minor = 2371;

    @DimenRes
    public static final int abc_dialog_padding_material = 2372;

    @DimenRes
    public static final int abc_dialog_padding_top_material = 2373;

    @DimenRes
    public static final int abc_dialog_title_divider_material = 2374;

    @DimenRes
    public static final int abc_disabled_alpha_material_dark = 2375;

    @DimenRes
    public static final int abc_disabled_alpha_material_light = 2376;

    @DimenRes
    public static final int abc_dropdownitem_icon_width = 2377;

    @DimenRes
    public static final int abc_dropdownitem_text_padding_left = 2378;

    @DimenRes
    public static final int abc_dropdownitem_text_padding_right = 2379;

    @DimenRes
    public static final int abc_edit_text_inset_bottom_material = 2380;

    @DimenRes
    public static final int abc_edit_text_inset_horizontal_material = 2381;

    @DimenRes
    public static final int abc_edit_text_inset_top_material = 2382;

    @DimenRes
    public static final int abc_floating_window_z = 2383;

    @DimenRes
    public static final int abc_list_item_height_large_material = 2384;

    @DimenRes
    public static final int abc_list_item_height_material = 2385;

    @DimenRes
    public static final int abc_list_item_height_small_material = 2386;

    @DimenRes
    public static final int abc_list_item_padding_horizontal_material = 2387;

    @DimenRes
    public static final int abc_panel_menu_list_width = 2388;

    @DimenRes
    public static final int abc_progress_bar_height_material = 2389;

    @DimenRes
    public static final int abc_search_view_preferred_height = 2390;

    @DimenRes
    public static final int abc_search_view_preferred_width = 2391;

    @DimenRes
    public static final int abc_search_view_text_min_width = 2392;
  }

  /**
   * Drawable ids run without a gap from 4466 to 4688, which gives 223 entries. The range does not
   * overlap the dimension range of 2330 to 2392. Within this class, a bare number therefore
   * belongs to at most one nested class.
   */
  public static final class drawable {
    @DrawableRes
    public static final int ys_play_full_ptz_selector = 4466;

    @DrawableRes
    public static final int ys_play_full_quality_color_selector = 4467;

    @DrawableRes
    public static final int ys_play_full_quality_selector = 4468;

    @DrawableRes
    public static final int ys_play_full_soundoff_btn_selector = 4469;

    @DrawableRes
    public static final int ys_play_full_soundon_btn_selector = 4470;

    @DrawableRes
    public static final int ys_play_full_stop = 4471;

    @DrawableRes
    public static final int ys_play_full_stop_sel = 4472;

    @DrawableRes
    public static final int ys_play_full_stop_selector = 4473;

    @DrawableRes
    public static final int ys_play_full_talk_selector = 4474;

    @DrawableRes
    public static final int ys_play_full_video = 4475;

    @DrawableRes
    public static final int ys_play_full_video_sel = 4476;

    @DrawableRes
    public static final int ys_play_full_video_selector = 4477;

    /**
     * Names carrying a _2x suffix sit among the others wherever their characters sort. They form
     * no separate block, so ys_play_open_video_2x takes 4478 right after
     * ys_play_full_video_selector at 4477.
     */
    @DrawableRes
    public static final int ys_play_open_video_2x = 4478;

    @DrawableRes
    public static final int ys_play_open_video_dis_2x = 4479;

    @DrawableRes
    public static final int ys_play_open_video_sel_2x = 4480;

    @DrawableRes
    public static final int ys_play_playback_selector = 4481;

    @DrawableRes
    public static final int ys_play_previously_selector = 4482;

    @DrawableRes
    public static final int ys_play_privacy_close_selector = 4483;

    @DrawableRes
    public static final int ys_play_privacy_open_selector = 4484;

    @DrawableRes
    public static final int ys_play_ptz_2x = 4485;

    @DrawableRes
    public static final int ys_play_ptz_collect_selector = 4486;

    @DrawableRes
    public static final int ys_play_ptz_disable_2x = 4487;

    @DrawableRes
    public static final int ys_play_ptz_sel_2x = 4488;

    @DrawableRes
    public static final int ys_play_ptz_selector = 4489;

    @DrawableRes
    public static final int ys_play_record_hint = 4490;

    @DrawableRes
    public static final int ys_play_screenshot_2x = 4491;

    @DrawableRes
    public static final int ys_play_screenshot_dis_2x = 4492;

    @DrawableRes
    public static final int ys_play_screenshot_sel_2x = 4493;

    @DrawableRes
    public static final int ys_play_talk_selector = 4494;

    @DrawableRes
    public static final int ys_play_talkback_selector = 4495;

    @DrawableRes
    public static final int ys_play_video_selector = 4496;

    @DrawableRes
    public static final int ys_play_video_start = 4497;

    @DrawableRes
    public static final int ys_play_video_time_bg = 4498;

    @DrawableRes
    public static final int ys_playback_back_selector = 4499;

    @DrawableRes
    public static final int ys_playback_help_bg = 4500;

    @DrawableRes
    public static final int ys_playback_time_bg_selector = 4501;

    @DrawableRes
    public static final int ys_playback_time_left_selector = 4502;

    @DrawableRes
    public static final int ys_playback_time_right_selector = 4503;

    @DrawableRes
    public static final int ys_playbackslider = 4504;

    @DrawableRes
    public static final int ys_playbackslider_sel = 4505;

    @DrawableRes
    public static final int ys_player_back_selector = 4506;

    @DrawableRes
    public static final int ys_player_capture_bg = 4507;

    @DrawableRes
    public static final int ys_playrefresh_lock_ico_2x = 4508;

    @DrawableRes
    public static final int ys_pop_up_bg_more_bg_2x = 4509;

    @DrawableRes
    public static final int ys_preview_4frame_btn = 4510;

    @DrawableRes
    public static final int ys_preview_4frame_btn_dis = 4511;

    @DrawableRes
    public static final int ys_preview_4frame_btn_sel = 4512;

    @DrawableRes
    public static final int ys_preview_back_selector = 4513;

    @DrawableRes
    public static final int ys_preview_close1_video_ico = 4514;

    @DrawableRes
    public static final int ys_preview_enlarge = 4515;

    @DrawableRes
    public static final int ys_preview_enlarge_btn_sel = 4516;

    @DrawableRes
    public static final int ys_preview_enlarge_dis = 4517;

    @DrawableRes
    public static final int ys_preview_enlarge_selector = 4518;

    @DrawableRes
    public static final int ys_preview_play_btn = 4519;

    @DrawableRes
    public static final int ys_preview_play_btn_dis = 4520;

    @DrawableRes
    public static final int ys_preview_play_btn_sel = 4521;

    @DrawableRes
    public static final int ys_preview_stopplay_btn = 4522;

    @DrawableRes
    public static final int ys_preview_stopplay_btn_dis = 4523;

    @DrawableRes
    public static final int ys_preview_stopplay_btn_sel = 4524;

    @DrawableRes
    public static final int ys_preview_unvoice_btn = 4525;

    @DrawableRes
    public static final int ys_preview_unvoice_btn_sel = 4526;

    @DrawableRes
    public static final int ys_preview_voice_btn = 4527;

    @DrawableRes
    public static final int ys_preview_voice_btn_dis = 4528;

    @DrawableRes
    public static final int ys_preview_voice_btn_sel = 4529;

    @DrawableRes
    public static final int ys_progressbar_horizontal_green = 4530;

    @DrawableRes
    public static final int ys_progressbar_loading = 4531;

    @DrawableRes
    public static final int ys_ptz_collection_item_del = 4532;

    @DrawableRes
    public static final int ys_ptz_collection_item_del_sel = 4533;

    @DrawableRes
    public static final int ys_ptz_del_selector = 4534;

    @DrawableRes
    public static final int ys_ptz_tab_selector = 4535;

    @DrawableRes
    public static final int ys_pwd_status_selector = 4536;

    @DrawableRes
    public static final int ys_qrscan_line = 4537;

    @DrawableRes
    public static final int ys_quickly_location_del_selector = 4538;

    @DrawableRes
    public static final int ys_quickly_location_item_bg_selector = 4539;

    @DrawableRes
    public static final int ys_refresh_ico_normal = 4540;

    @DrawableRes
    public static final int ys_remote_seekbar_style = 4541;

    @DrawableRes
    public static final int ys_remote_seekbar_thumb = 4542;

    @DrawableRes
    public static final int ys_right_twinkle = 4543;

    @DrawableRes
    public static final int ys_save_file_btn_selector = 4544;

    @DrawableRes
    public static final int ys_search_bg = 4545;

    @DrawableRes
    public static final int ys_search_bnt = 4546;

    @DrawableRes
    public static final int ys_search_bnt_sel = 4547;

    @DrawableRes
    public static final int ys_search_button_selector = 4548;

    @DrawableRes
    public static final int ys_search_empty_page = 4549;

    @DrawableRes
    public static final int ys_search_input = 4550;

    @DrawableRes
    public static final int ys_selector_video_filter = 4551;

    @DrawableRes
    public static final int ys_setting_button_selector = 4552;

    @DrawableRes
    public static final int ys_single_edittext_bg = 4553;

    @DrawableRes
    public static final int ys_sound_btn_off = 4554;

    @DrawableRes
    public static final int ys_sound_btn_on = 4555;

    @DrawableRes
    public static final int ys_sound_off = 4556;

    @DrawableRes
    public static final int ys_sound_off_sel = 4557;

    @DrawableRes
    public static final int ys_sound_on = 4558;

    @DrawableRes
    public static final int ys_sound_on_sel = 4559;

    /**
     * The four ys_speaking_in_N_2x entries, 4560 to 4563, and the five ys_speech_N entries, 4565
     * to 4569, are numbered in step with their digit suffix. Code that computes one of these ids
     * from a base plus an offset depends on the block staying contiguous and in this order.
     */
    @DrawableRes
    public static final int ys_speaking_in_1_2x = 4560;

    @DrawableRes
    public static final int ys_speaking_in_2_2x = 4561;

    @DrawableRes
    public static final int ys_speaking_in_3_2x = 4562;

    @DrawableRes
    public static final int ys_speaking_in_4_2x = 4563;

    @DrawableRes
    public static final int ys_speech = 4564;

    @DrawableRes
    public static final int ys_speech_1 = 4565;

    @DrawableRes
    public static final int ys_speech_2 = 4566;

    @DrawableRes
    public static final int ys_speech_3 = 4567;

    @DrawableRes
    public static final int ys_speech_4 = 4568;

    @DrawableRes
    public static final int ys_speech_5 = 4569;

    @DrawableRes
    public static final int ys_speed_video_bg_2x = 4570;

    @DrawableRes
    public static final int ys_spkbtn_2x = 4571;

    @DrawableRes
    public static final int ys_spkbtn_sel_2x = 4572;

    @DrawableRes
    public static final int ys_square_distance_bg = 4573;

    @DrawableRes
    public static final int ys_stroage_open_btn = 4574;

    @DrawableRes
    public static final int ys_sweep_image = 4575;

    @DrawableRes
    public static final int ys_sweeper_bg = 4576;

    @DrawableRes
    public static final int ys_switch_close = 4577;

    @DrawableRes
    public static final int ys_switch_off_check_report = 4578;

    @DrawableRes
    public static final int ys_switch_on_check_report = 4579;

    @DrawableRes
    public static final int ys_switch_open = 4580;

    @DrawableRes
    public static final int ys_talk_2x = 4581;

    @DrawableRes
    public static final int ys_talk_close_bg_normal = 4582;

    @DrawableRes
    public static final int ys_talk_close_bg_sel = 4583;

    @DrawableRes
    public static final int ys_talk_disable_2x = 4584;

    @DrawableRes
    public static final int ys_talk_full_close_selector = 4585;

    @DrawableRes
    public static final int ys_talk_half_operating_anim = 4586;

    @DrawableRes
    public static final int ys_talk_operating_anim = 4587;

    @DrawableRes
    public static final int ys_talk_press_bg_normal = 4588;

    @DrawableRes
    public static final int ys_talk_press_bg_sel = 4589;

    @DrawableRes
    public static final int ys_talk_press_bg_selector = 4590;

    @DrawableRes
    public static final int ys_talk_press_hint_bg = 4591;

    @DrawableRes
    public static final int ys_talk_sel_2x = 4592;

    @DrawableRes
    public static final int ys_time_entrance_icn_calendar_2x = 4593;

    @DrawableRes
    public static final int ys_time_entrance_left_dis_2x = 4594;

    @DrawableRes
    public static final int ys_time_entrance_left_normal_2x = 4595;

    @DrawableRes
    public static final int ys_time_entrance_left_sel_2x = 4596;

    @DrawableRes
    public static final int ys_time_entrance_middle_normal_2x = 4597;

    @DrawableRes
    public static final int ys_time_entrance_middle_sel_2x = 4598;

    @DrawableRes
    public static final int ys_time_entrance_right_dis_2x = 4599;

    @DrawableRes
    public static final int ys_time_entrance_right_normal_2x = 4600;

    @DrawableRes
    public static final int ys_time_entrance_right_sel_2x = 4601;

    @DrawableRes
    public static final int ys_timeline = 4602;

    @DrawableRes
    public static final int ys_timer_bg = 4603;

    @DrawableRes
    public static final int ys_title_down_bg = 4604;

    @DrawableRes
    public static final int ys_title_down_download = 4605;

    @DrawableRes
    public static final int ys_title_down_download_sel = 4606;

    @DrawableRes
    public static final int ys_title_down_download_selector = 4607;

    @DrawableRes
    public static final int ys_title_down_play = 4608;

    @DrawableRes
    public static final int ys_title_down_play_sel = 4609;

    @DrawableRes
    public static final int ys_title_down_play_selector = 4610;

    @DrawableRes
    public static final int ys_up_twinkle = 4611;

    @DrawableRes
    public static final int ys_upgrade = 4612;

    @DrawableRes
    public static final int ys_upgrade_icon = 4613;

    @DrawableRes
    public static final int ys_upgrade_status_bg = 4614;

    @DrawableRes
    public static final int ys_vertical_preview_multiframe_selector = 4615;

    @DrawableRes
    public static final int ys_vertical_preview_play_selector = 4616;

    @DrawableRes
    public static final int ys_vertical_preview_sound_selector = 4617;

    @DrawableRes
    public static final int ys_vertical_preview_stop_selector = 4618;

    @DrawableRes
    public static final int ys_vertical_preview_unsound_selector = 4619;

    @DrawableRes
    public static final int ys_video_2x = 4620;

    @DrawableRes
    public static final int ys_video_active_logo = 4621;

    @DrawableRes
    public static final int ys_video_disable_2x = 4622;

    @DrawableRes
    public static final int ys_video_file_watermark = 4623;

    @DrawableRes
    public static final int ys_video_icon_logo = 4624;

    @DrawableRes
    public static final int ys_video_shape_active_limit_bg = 4625;

    @DrawableRes
    public static final int ys_video_start_2x = 4626;

    @DrawableRes
    public static final int ys_video_time_bg = 4627;

    @DrawableRes
    public static final int ys_wave_progress = 4628;

    @DrawableRes
    public static final int ys_week_repetition_selector = 4629;

    @DrawableRes
    public static final int ys_wheel_bg = 4630;

    @DrawableRes
    public static final int ys_wheel_val = 4631;

    @DrawableRes
    public static final int ys_work_mode_empty_plan = 4632;

    @DrawableRes
    public static final int ys_work_mode_super_eco_notice = 4633;

    @DrawableRes
    public static final int ys_workbench_app_default_logo = 4634;

    @DrawableRes
    public static final int ys_workbench_blur_white = 4635;

    @DrawableRes
    public static final int ys_workbench_blur_white1 = 4636;

    @DrawableRes
    public static final int ys_workbench_flashlight = 4637;

    @DrawableRes
    public static final int ys_workbench_flashlight_closed = 4638;

    @DrawableRes
    public static final int ys_workbench_flashlight_selector = 4639;

    @DrawableRes
    public static final int ys_workbench_icn_renzheng = 4640;

    @DrawableRes
    public static final int ys_yuntai_normal = 4641;

    @DrawableRes
    public static final int ys_yuntai_pressed = 4642;

    /**
     * The ysmp_ names come after every ys_ name because '_' has a lower character code than 'm'.
     * That places ys_yuntai_pressed at 4642 and ysmp_about_bg at 4643.
     */
    @DrawableRes
    public static final int ysmp_about_bg = 4643;

    @DrawableRes
    public static final int ysmp_app_bg = 4644;

    @DrawableRes
    public static final int ysmp_back = 4645;

    @DrawableRes
    public static final int ysmp_bg_edit_text = 4646;

    @DrawableRes
    public static final int ysmp_checkbox_icon = 4647;

    @DrawableRes
    public static final int ysmp_clear_input = 4648;

    @DrawableRes
    public static final int ysmp_common_image_loading = 4649;

    @DrawableRes
    public static final int ysmp_dev_revert = 4650;

    @DrawableRes
    public static final int ysmp_dev_share = 4651;

    @DrawableRes
    public static final int ysmp_dialog_close_24 = 4652;

    @DrawableRes
    public static final int ysmp_ezviz_dialog_bg = 4653;

    @DrawableRes
    public static final int ysmp_ezviz_dialog_bottom_button = 4654;

    @DrawableRes
    public static final int ysmp_ezviz_dialog_left_button = 4655;

    @DrawableRes
    public static final int ysmp_ezviz_dialog_normal_button = 4656;

    @DrawableRes
    public static final int ysmp_ezviz_dialog_right_button = 4657;

    @DrawableRes
    public static final int ysmp_gps_retry_btn = 4658;

    @DrawableRes
    public static final int ysmp_grouplayout_item_bg_selector = 4659;

    @DrawableRes
    public static final int ysmp_ic_overview_icon_checked = 4660;

    @DrawableRes
    public static final int ysmp_ic_overview_icon_unchecked = 4661;

    @DrawableRes
    public static final int ysmp_icn_about = 4662;

    @DrawableRes
    public static final int ysmp_icn_add = 4663;

    @DrawableRes
    public static final int ysmp_icn_refresh = 4664;

    @DrawableRes
    public static final int ysmp_icn_remove = 4665;

    @DrawableRes
    public static final int ysmp_picker_dialog_select_bg = 4666;

    @DrawableRes
    public static final int ysmp_picker_select_bg = 4667;

    @DrawableRes
    public static final int ysmp_picker_title_bg = 4668;

    @DrawableRes
    public static final int ysmp_picker_txt_round_bg = 4669;

    @DrawableRes
    public static final int ysmp_preview_card_bg = 4670;

    @DrawableRes
    public static final int ysmp_preview_left_btn_bg = 4671;

    @DrawableRes
    public static final int ysmp_preview_right_btn_bg = 4672;

    @DrawableRes
    public static final int ysmp_progress_dark = 4673;

    @DrawableRes
    public static final int ysmp_scan_zxing_album = 4674;

    @DrawableRes
    public static final int ysmp_scan_zxing_back = 4675;

    @DrawableRes
    public static final int ysmp_scan_zxing_flash_lamp = 4676;

    @DrawableRes
    public static final int ysmp_scan_zxing_grid_scan_line = 4677;

    @DrawableRes
    public static final int ysmp_scan_zxing_strobe_light = 4678;

    @DrawableRes
    public static final int ysmp_select_menu_dialog_bg = 4679;

    @DrawableRes
    public static final int ysmp_smart_popup_close = 4680;

    @DrawableRes
    public static final int ysmp_toast_bg = 4681;

    @DrawableRes
    public static final int ysmp_wait_dialog_bg = 4682;

    @DrawableRes
    public static final int ysmp_wait_dialog_loading = 4683;

    @DrawableRes
    public static final int ysmp_wheel_val = 4684;

    /**
     * yzj_ sorts after ysmp_ because 'z' comes after 's'. The zxl_ entries that follow are the
     * last three drawables, ending at 4688, the highest value in this class.
     */
    @DrawableRes
    public static final int yzj_logo = 4685;

    @DrawableRes
    public static final int zxl_torch_off = 4686;

    @DrawableRes
    public static final int zxl_torch_on = 4687;

    @DrawableRes
    public static final int zxl_torch_selector = 4688;
  }
}
