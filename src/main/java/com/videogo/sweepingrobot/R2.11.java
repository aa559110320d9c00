package com.videogo.sweepingrobot;

/**
 * Holder for int constants grouped by resource kind. The class is final and has only a static
 * nested holder, so nothing here is meant to be instantiated or extended. Every field is a static
 * final int set from a literal, which makes it a compile-time constant. javac copies the value
 * into each class that reads it, so editing a number here does not reach already-compiled callers
 * until they are rebuilt. Being constants also lets these fields appear as switch case labels and
 * as annotation arguments.
 */
public final class R2 {
    /**
     * Drawable identifiers. They run without gaps from 4173 to 4465, which gives 293 entries, one
     * per name. The numbers rise in the same order as the names sorted by character code, so where
     * a name sits in the list fixes its number. Inserting a name in the middle while keeping the
     * run unbroken would shift every later value by one, and any caller compiled against the old
     * numbers would keep the stale ones. Each value appears exactly once. Two names with the same
     * number could not both be used as case labels in one switch, because duplicate labels do not
     * compile.
     */
    public static final class drawable {
        @androidx.annotation.DrawableRes
        public static final int test_level_drawable = 4173;
        @androidx.annotation.DrawableRes
        public static final int thumb_style = 4174;
        @androidx.annotation.DrawableRes
        public static final int timer_empty = 4175;
        @androidx.annotation.DrawableRes
        public static final int tooltip_frame_dark = 4176;
        @androidx.annotation.DrawableRes
        public static final int tooltip_frame_light = 4177;
        @androidx.annotation.DrawableRes
        public static final int ucrop_crop = 4178;
        @androidx.annotation.DrawableRes
        public static final int ucrop_ic_angle = 4179;
        @androidx.annotation.DrawableRes
        public static final int ucrop_ic_crop = 4180;
        @androidx.annotation.DrawableRes
        public static final int ucrop_ic_crop_unselected = 4181;
        @androidx.annotation.DrawableRes
        public static final int ucrop_ic_cross = 4182;
        @androidx.annotation.DrawableRes
        public static final int ucrop_ic_done = 4183;
        @androidx.annotation.DrawableRes
        public static final int ucrop_ic_next = 4184;
        @androidx.annotation.DrawableRes
        public static final int ucrop_ic_reset = 4185;
        @androidx.annotation.DrawableRes
        public static final int ucrop_ic_rotate = 4186;
        @androidx.annotation.DrawableRes
        public static final int ucrop_ic_rotate_unselected = 4187;
        @androidx.annotation.DrawableRes
        public static final int ucrop_ic_scale = 4188;
        @androidx.annotation.DrawableRes
        public static final int ucrop_ic_scale_unselected = 4189;
        @androidx.annotation.DrawableRes
        public static final int ucrop_rotate = 4190;
        @androidx.annotation.DrawableRes
        public static final int ucrop_scale = 4191;
        @androidx.annotation.DrawableRes
        public static final int ucrop_shadow_upside = 4192;
        @androidx.annotation.DrawableRes
        public static final int ucrop_vector_ic_crop = 4193;
        @androidx.annotation.DrawableRes
        public static final int ucrop_vector_loader = 4194;
        @androidx.annotation.DrawableRes
        public static final int ucrop_vector_loader_animated = 4195;
        @androidx.annotation.DrawableRes
        public static final int ucrop_wrapper_controls_shape = 4196;
        @androidx.annotation.DrawableRes
        public static final int voice_to_icon = 4197;
        @androidx.annotation.DrawableRes
        public static final int welcome_logo = 4198;
        @androidx.annotation.DrawableRes
        public static final int yanglao_add = 4199;
        @androidx.annotation.DrawableRes
        public static final int yanglao_delete = 4200;
        @androidx.annotation.DrawableRes
        public static final int yanglao_edit_background = 4201;
        @androidx.annotation.DrawableRes
        public static final int yanglao_pic_bg = 4202;
        @androidx.annotation.DrawableRes
        public static final int ys_add_bg_2x = 4203;
        @androidx.annotation.DrawableRes
        public static final int ys_add_fail_2x = 4204;
        @androidx.annotation.DrawableRes
        public static final int ys_add_icon = 4205;
        @androidx.annotation.DrawableRes
        public static final int ys_add_image = 4206;
        @androidx.annotation.DrawableRes
        public static final int ys_add_quickly_locate_btn_bg = 4207;
        @androidx.annotation.DrawableRes
        public static final int ys_add_quickly_locate_btn_bg_selector = 4208;
        @androidx.annotation.DrawableRes
        public static final int ys_add_quickly_locate_btn_dis_bg = 4209;
        @androidx.annotation.DrawableRes
        public static final int ys_add_quickly_locate_wnd_bg = 4210;
        @androidx.annotation.DrawableRes
        public static final int ys_add_white_icon = 4211;
        @androidx.annotation.DrawableRes
        public static final int ys_alarm_decrypt_failed_bg = 4212;
        @androidx.annotation.DrawableRes
        public static final int ys_alarm_encrypt_image_bg = 4213;
        @androidx.annotation.DrawableRes
        public static final int ys_alarm_plan_bg_no_select_2x = 4214;
        @androidx.annotation.DrawableRes
        public static final int ys_alarm_plan_bg_select_2x = 4215;
        @androidx.annotation.DrawableRes
        public static final int ys_app_close_btn_bg = 4216;
        @androidx.annotation.DrawableRes
        public static final int ys_app_more_btn_bg = 4217;
        @androidx.annotation.DrawableRes
        public static final int ys_app_title_button_layout_bg = 4218;
        @androidx.annotation.DrawableRes
        public static final int ys_app_title_function_bg = 4219;
        /**
         * ys_arrow_next (4220) comes directly before ys_arrow_next_white (4221). A name that is a
         * prefix of another always sorts first.
         */
        @androidx.annotation.DrawableRes
        public static final int ys_arrow_next = 4220;
        @androidx.annotation.DrawableRes
        public static final int ys_arrow_next_white = 4221;
        @androidx.annotation.DrawableRes
        public static final int ys_autologin_off = 4222;
        @androidx.annotation.DrawableRes
        public static final int ys_autologin_on = 4223;
        @androidx.annotation.DrawableRes
        public static final int ys_back_btn = 4224;
        @androidx.annotation.DrawableRes
        public static final int ys_back_btn_sel = 4225;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_album_empty = 4226;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_c1_4dp = 4227;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_c1_8dp = 4228;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_camera_item = 4229;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_camera_item_default = 4230;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_check_report_selector = 4231;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_check_report_selector_horizontal = 4232;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_cloud_round = 4233;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_device_search = 4234;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_dialog_edittext_input = 4235;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_item_org = 4236;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_round_status = 4237;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_stroke_brand_8dp = 4238;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_stroke_c1_4dp = 4239;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_stroke_c1_white_4dp = 4240;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_stroke_gray_4dp = 4241;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_stroke_green_4dp = 4242;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_stroke_red_8dp = 4243;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_white_10dp = 4244;
        @androidx.annotation.DrawableRes
        public static final int ys_bg_white_linear = 4245;
        @androidx.annotation.DrawableRes
        public static final int ys_border = 4246;
        @androidx.annotation.DrawableRes
        public static final int ys_border_selector = 4247;
        @androidx.annotation.DrawableRes
        public static final int ys_border_transparent = 4248;
        @androidx.annotation.DrawableRes
        public static final int ys_bs_yc10_initialize_bg = 4249;
        @androidx.annotation.DrawableRes
        public static final int ys_bs_yc10_wifi_config_bg = 4250;
        @androidx.annotation.DrawableRes
        public static final int ys_button_1 = 4251;
        @androidx.annotation.DrawableRes
        public static final int ys_button_2 = 4252;
        @androidx.annotation.DrawableRes
        public static final int ys_button_3 = 4253;
        @androidx.annotation.DrawableRes
        public static final int ys_button_bg_item = 4254;
        @androidx.annotation.DrawableRes
        public static final int ys_button_check_report_ok = 4255;
        @androidx.annotation.DrawableRes
        public static final int ys_button_msg_tag = 4256;
        @androidx.annotation.DrawableRes
        public static final int ys_button_shape_stroke = 4257;
        /**
         * ys_button_square (4258) comes before ys_button_square2 (4259), again because a prefix
         * sorts ahead of a longer name. It shows that a trailing digit does not start a separate
         * numbering.
         */
        @androidx.annotation.DrawableRes
        public static final int ys_button_square = 4258;
        @androidx.annotation.DrawableRes
        public static final int ys_button_square2 = 4259;
        @androidx.annotation.DrawableRes
        public static final int ys_button_voice = 4260;
        @androidx.annotation.DrawableRes
        public static final int ys_button_white = 4261;
        @androidx.annotation.DrawableRes
        public static final int ys_calendar_circle_bg = 4262;
        @androidx.annotation.DrawableRes
        public static final int ys_cat_eye_loading = 4263;
        @androidx.annotation.DrawableRes
        public static final int ys_check_network = 4264;
        @androidx.annotation.DrawableRes
        public static final int ys_cloud_playback_item_border = 4265;
        @androidx.annotation.DrawableRes
        public static final int ys_cloud_status_bg = 4266;
        @androidx.annotation.DrawableRes
        public static final int ys_cloud_video_default = 4267;
        @androidx.annotation.DrawableRes
        public static final int ys_common_dot = 4268;
        @androidx.annotation.DrawableRes
        public static final int ys_common_dot_red = 4269;
        @androidx.annotation.DrawableRes
        public static final int ys_common_image_48x48_loading_2x = 4270;
        @androidx.annotation.DrawableRes
        public static final int ys_common_loading = 4271;
        @androidx.annotation.DrawableRes
        public static final int ys_common_loading_indeterminate = 4272;
        @androidx.annotation.DrawableRes
        public static final int ys_common_refresh = 4273;
        @androidx.annotation.DrawableRes
        public static final int ys_common_refresh_indeterminate = 4274;
        @androidx.annotation.DrawableRes
        public static final int ys_core_qrscan_line = 4275;
        /**
         * ys_default_cover_02 (4277) and ys_default_cover_02_2x (4278) are separate constants.
         * Choosing one by number never selects the other.
         */
        @androidx.annotation.DrawableRes
        public static final int ys_default_cover_01 = 4276;
        @androidx.annotation.DrawableRes
        public static final int ys_default_cover_02 = 4277;
        @androidx.annotation.DrawableRes
        public static final int ys_default_cover_02_2x = 4278;
        @androidx.annotation.DrawableRes
        public static final int ys_dele1_normal = 4279;
        @androidx.annotation.DrawableRes
        public static final int ys_dele1_sel = 4280;
        @androidx.annotation.DrawableRes
        public static final int ys_detection_record_text_bg = 4281;
        @androidx.annotation.DrawableRes
        public static final int ys_device_other = 4282;
        @androidx.annotation.DrawableRes
        public static final int ys_device_search = 4283;
        @androidx.annotation.DrawableRes
        public static final int ys_device_storage_cloud = 4284;
        @androidx.annotation.DrawableRes
        public static final int ys_device_storage_nvr = 4285;
        @androidx.annotation.DrawableRes
        public static final int ys_device_storage_sd = 4286;
        @androidx.annotation.DrawableRes
        public static final int ys_device_storage_status = 4287;
        @androidx.annotation.DrawableRes
        public static final int ys_device_upgrade_retry = 4288;
        @androidx.annotation.DrawableRes
        public static final int ys_down_twinkle = 4289;
        @androidx.annotation.DrawableRes
        public static final int ys_edittext_del = 4290;
        @androidx.annotation.DrawableRes
        public static final int ys_edittext_del_sel = 4291;
        @androidx.annotation.DrawableRes
        public static final int ys_edittext_del_selector = 4292;
        @androidx.annotation.DrawableRes
        public static final int ys_empty_page = 4293;
        @androidx.annotation.DrawableRes
        public static final int ys_error_page = 4294;
        @androidx.annotation.DrawableRes
        public static final int ys_ezviz_bg = 4295;
        @androidx.annotation.DrawableRes
        public static final int ys_flashlight = 4296;
        @androidx.annotation.DrawableRes
        public static final int ys_flashlight_closed = 4297;
        @androidx.annotation.DrawableRes
        public static final int ys_flashlight_selector = 4298;
        @androidx.annotation.DrawableRes
        public static final int ys_goout_ico = 4299;
        @androidx.annotation.DrawableRes
        public static final int ys_grouplayout_item_bg_selector = 4300;
        @androidx.annotation.DrawableRes
        public static final int ys_h_bg = 4301;
        @androidx.annotation.DrawableRes
        public static final int ys_h_bg_sel = 4302;
        @androidx.annotation.DrawableRes
        public static final int ys_h_talk = 4303;
        @androidx.annotation.DrawableRes
        public static final int ys_h_talk_sel = 4304;
        @androidx.annotation.DrawableRes
        public static final int ys_help_icon_selector = 4305;
        @androidx.annotation.DrawableRes
        public static final int ys_high_rish_empty = 4306;
        @androidx.annotation.DrawableRes
        public static final int ys_hybird_icon_ezviz_about = 4307;
        @androidx.annotation.DrawableRes
        public static final int ys_hybrid_progressbar_bg = 4308;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_back_video_landscape_disable = 4309;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_back_video_landscape_normal = 4310;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_back_video_landscape_sel = 4311;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_cable_link = 4312;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_calendar_video_disable = 4313;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_calendar_video_normal = 4314;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_calendar_video_sel = 4315;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_calendar_video_selector = 4316;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_hang_up_2x = 4317;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_hot_links = 4318;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_microphone_1 = 4319;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_microphone_2 = 4320;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_microphone_3 = 4321;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_microphone_4 = 4322;
        /**
         * The pause, play and sd icons come in _normal, _sel and _selector groups that sit next to
         * each other only because they share a name prefix. For example, pause_video is 4323, 4324
         * and 4325, and play_video follows at 4326, 4327 and 4328. The _selector entry is a
         * separate identifier from its _normal and _sel siblings.
         */
        @androidx.annotation.DrawableRes
        public static final int ys_icn_pause_video_normal = 4323;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_pause_video_sel = 4324;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_pause_video_selector = 4325;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_play_video_normal = 4326;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_play_video_sel = 4327;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_play_video_selector = 4328;
        /**
         * Here the group order is dis, normal, sel (4329, 4330, 4331), because 'd' sorts before
         * 'n' and 's'. Callers must not assume a fixed offset between a state and its base icon.
         */
        @androidx.annotation.DrawableRes
        public static final int ys_icn_sd_dis_2x = 4329;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_sd_normal_2x = 4330;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_sd_sel_2x = 4331;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_today_review = 4332;
        @androidx.annotation.DrawableRes
        public static final int ys_icn_wifi_links = 4333;
        @androidx.annotation.DrawableRes
        public static final int ys_icon_help_normal_2x = 4334;
        @androidx.annotation.DrawableRes
        public static final int ys_icon_help_sel_2x = 4335;
        @androidx.annotation.DrawableRes
        public static final int ys_icon_message_loading = 4336;
        @androidx.annotation.DrawableRes
        public static final int ys_icon_message_retry = 4337;
        @androidx.annotation.DrawableRes
        public static final int ys_icon_refresh = 4338;
        @androidx.annotation.DrawableRes
        public static final int ys_icon_selected = 4339;
        @androidx.annotation.DrawableRes
        public static final int ys_icon_wifi_wifi_settings_2x = 4340;
        @androidx.annotation.DrawableRes
        public static final int ys_image_bg_sound_wave_2x = 4341;
        @androidx.annotation.DrawableRes
        public static final int ys_image_loading_sound_wave_2x = 4342;
        @androidx.annotation.DrawableRes
        public static final int ys_image_magnify_bg_2x = 4343;
        @androidx.annotation.DrawableRes
        public static final int ys_image_network_error = 4344;
        @androidx.annotation.DrawableRes
        public static final int ys_image_no_video = 4345;
        @androidx.annotation.DrawableRes
        public static final int ys_image_sound_wave_2x = 4346;
        @androidx.annotation.DrawableRes
        public static final int ys_image_wifi_help = 4347;
        @androidx.annotation.DrawableRes
        public static final int ys_input_bg = 4348;
        @androidx.annotation.DrawableRes
        public static final int ys_input_white_bg = 4349;
        @androidx.annotation.DrawableRes
        public static final int ys_inputlayout_bg = 4350;
        @androidx.annotation.DrawableRes
        public static final int ys_intercom_ico = 4351;
        @androidx.annotation.DrawableRes
        public static final int ys_intro_btn = 4352;
        @androidx.annotation.DrawableRes
        public static final int ys_iot_dialog_input_bg = 4353;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_add_bg_2x = 4354;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_add_ckb_selector = 4355;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_add_fail_2x = 4356;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_arrow_next_white = 4357;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_bg_device_search = 4358;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_bg_item_org = 4359;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_check_network = 4360;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_common_wifi_full = 4361;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_common_wifi_low = 4362;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_common_wifi_middle = 4363;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_device_default = 4364;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_device_reset = 4365;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_device_reset2x = 4366;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_device_search = 4367;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_device_wifi_connect_tip = 4368;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_ezviz_dialog_edit_bg = 4369;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_flashlight = 4370;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_flashlight_closed = 4371;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_flashlight_selector = 4372;
        /**
         * The high/hight entries interleave by character code. ys_iracc_high_offline_1 (4373),
         * ys_iracc_high_online_1 (4374) and ys_iracc_high_online_2 (4375) come before
         * ys_iracc_hight_offline_2 (4376), because '_' (0x5F) orders before 't' (0x74). As a
         * result the _1 and _2 variants of offline are not adjacent.
         */
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_high_offline_1 = 4373;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_high_online_1 = 4374;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_high_online_2 = 4375;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_hight_offline_2 = 4376;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_icn_cable_link = 4377;
        /**
         * ys_iracc_icn_elected (4378) and ys_iracc_icn_not_selected (4380) are split by
         * ys_iracc_icn_hot_links (4379). Paired states are not guaranteed to be consecutive.
         */
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_icn_elected = 4378;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_icn_hot_links = 4379;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_icn_not_selected = 4380;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_icn_wifi_links = 4381;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_icon_wifi_wifi_settings_2x = 4382;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_image_bg_sound_wave_2x = 4383;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_image_loading_sound_wave_2x = 4384;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_image_search_equipment = 4385;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_image_search_equipment_bg = 4386;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_image_sound_wave_2x = 4387;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_image_wifi_help = 4388;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_img_default_reset = 4389;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_inputlayout_bg = 4390;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_link_high_success = 4391;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_link_offline_fail = 4392;
        /**
         * ys_iracc_mobile_camera2x (4393) has no underscore before 2x, so it sorts as an ordinary
         * name. Nothing here ties it to a base ys_iracc_mobile_camera entry.
         */
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_mobile_camera2x = 4393;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_password_display = 4394;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_password_hidden = 4395;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_pwd_status_selector = 4396;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_qrscan_line = 4397;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_results_pic_default = 4398;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_search_bnt = 4399;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_search_bnt_sel = 4400;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_search_button_selector = 4401;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_search_input = 4402;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_sweep_image = 4403;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_timer_bg = 4404;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_wave_progress = 4405;
        @androidx.annotation.DrawableRes
        public static final int ys_iracc_wifi_lock = 4406;
        @androidx.annotation.DrawableRes
        public static final int ys_leave_message_play = 4407;
        @androidx.annotation.DrawableRes
        public static final int ys_leave_message_play_sel = 4408;
        @androidx.annotation.DrawableRes
        public static final int ys_leave_message_play_selector = 4409;
        @androidx.annotation.DrawableRes
        public static final int ys_left_twinkle = 4410;
        @androidx.annotation.DrawableRes
        public static final int ys_list_switch_off = 4411;
        @androidx.annotation.DrawableRes
        public static final int ys_list_switch_on = 4412;
        @androidx.annotation.DrawableRes
        public static final int ys_loading = 4413;
        @androidx.annotation.DrawableRes
        public static final int ys_loading_bg = 4414;
        @androidx.annotation.DrawableRes
        public static final int ys_lock_ico = 4415;
        @androidx.annotation.DrawableRes
        public static final int ys_logo_loading_1 = 4416;
        @androidx.annotation.DrawableRes
        public static final int ys_logo_loading_2 = 4417;
        @androidx.annotation.DrawableRes
        public static final int ys_logo_loading_3 = 4418;
        @androidx.annotation.DrawableRes
        public static final int ys_logo_loading_4 = 4419;
        @androidx.annotation.DrawableRes
        public static final int ys_message_empty = 4420;
        @androidx.annotation.DrawableRes
        public static final int ys_message_item_bg_selector = 4421;
        @androidx.annotation.DrawableRes
        public static final int ys_my_pic_del = 4422;
        @androidx.annotation.DrawableRes
        public static final int ys_my_pic_del_dis = 4423;
        @androidx.annotation.DrawableRes
        public static final int ys_my_pic_del_sel = 4424;
        /**
         * The my_pic del, pause and play groups each take four consecutive values: base, _dis,
         * _sel, _selector. For example, del runs 4422 to 4425, pause 4426 to 4429 and play 4430 to
         * 4433. Adding a fifth state to one group would move every value after it.
         */
        @androidx.annotation.DrawableRes
        public static final int ys_my_pic_del_selector = 4425;
        @androidx.annotation.DrawableRes
        public static final int ys_my_pic_pause = 4426;
        @androidx.annotation.DrawableRes
        public static final int ys_my_pic_pause_dis = 4427;
        @androidx.annotation.DrawableRes
        public static final int ys_my_pic_pause_sel = 4428;
        @androidx.annotation.DrawableRes
        public static final int ys_my_pic_pause_selector = 4429;
        @androidx.annotation.DrawableRes
        public static final int ys_my_pic_play = 4430;
        @androidx.annotation.DrawableRes
        public static final int ys_my_pic_play_dis = 4431;
        @androidx.annotation.DrawableRes
        public static final int ys_my_pic_play_sel = 4432;
        @androidx.annotation.DrawableRes
        public static final int ys_my_pic_play_selector = 4433;
        /**
         * ys_my_pic_save2_2x (4434) sorts before ys_my_pic_save_dis2_2x (4435) and
         * ys_my_pic_save_sel2_2x (4436), because '2' (0x32) orders before '_' (0x5F). The plain
         * entry of this group therefore comes first even though its name ends in a digit.
         */
        @androidx.annotation.DrawableRes
        public static final int ys_my_pic_save2_2x = 4434;
        @androidx.annotation.DrawableRes
        public static final int ys_my_pic_save_dis2_2x = 4435;
        @androidx.annotation.DrawableRes
        public static final int ys_my_pic_save_sel2_2x = 4436;
        @androidx.annotation.DrawableRes
        public static final int ys_org_img_company_avatar = 4437;
        @androidx.annotation.DrawableRes
        public static final int ys_org_img_member_avatar = 4438;
        @androidx.annotation.DrawableRes
        public static final int ys_password_display = 4439;
        @androidx.annotation.DrawableRes
        public static final int ys_password_hidden = 4440;
        @androidx.annotation.DrawableRes
        public static final int ys_permission_tips_bg = 4441;
        @androidx.annotation.DrawableRes
        public static final int ys_pic_default = 4442;
        @androidx.annotation.DrawableRes
        public static final int ys_play_big = 4443;
        @androidx.annotation.DrawableRes
        public static final int ys_play_big_press = 4444;
        @androidx.annotation.DrawableRes
        public static final int ys_play_bigbtn_selector = 4445;
        @androidx.annotation.DrawableRes
        public static final int ys_play_close = 4446;
        @androidx.annotation.DrawableRes
        public static final int ys_play_close_sel = 4447;
        @androidx.annotation.DrawableRes
        public static final int ys_play_close_selector = 4448;
        @androidx.annotation.DrawableRes
        public static final int ys_play_close_video_2x = 4449;
        @androidx.annotation.DrawableRes
        public static final int ys_play_close_video_dis_2x = 4450;
        @androidx.annotation.DrawableRes
        public static final int ys_play_close_video_sel_2x = 4451;
        @androidx.annotation.DrawableRes
        public static final int ys_play_defense_close_selector = 4452;
        @androidx.annotation.DrawableRes
        public static final int ys_play_defense_open_selector = 4453;
        /**
         * The numbered multiples run 4454 to 4458, and ys_play_full_multiple_anim_bg comes after
         * them at 4459, because digits sort before '_'. The frame entries and the animation entry
         * are distinct identifiers. Nothing here links them.
         */
        @androidx.annotation.DrawableRes
        public static final int ys_play_full_multiple = 4454;
        @androidx.annotation.DrawableRes
        public static final int ys_play_full_multiple2 = 4455;
        @androidx.annotation.DrawableRes
        public static final int ys_play_full_multiple3 = 4456;
        @androidx.annotation.DrawableRes
        public static final int ys_play_full_multiple4 = 4457;
        @androidx.annotation.DrawableRes
        public static final int ys_play_full_multiple5 = 4458;
        @androidx.annotation.DrawableRes
        public static final int ys_play_full_multiple_anim_bg = 4459;
        /**
         * The full_play and full_previously entries each follow the base, _sel, _selector pattern:
         * 4460 to 4462 and 4463 to 4465.
         */
        @androidx.annotation.DrawableRes
        public static final int ys_play_full_play = 4460;
        @androidx.annotation.DrawableRes
        public static final int ys_play_full_play_sel = 4461;
        @androidx.annotation.DrawableRes
        public static final int ys_play_full_play_selector = 4462;
        @androidx.annotation.DrawableRes
        public static final int ys_play_full_previously = 4463;
        @androidx.annotation.DrawableRes
        public static final int ys_play_full_previously_sel = 4464;
        /**
         * Highest value in this holder. A name that sorts after this one would take 4466 under the
         * same layout.
         */
        @androidx.annotation.DrawableRes
        public static final int ys_play_full_previously_selector = 4465;
    }

}
