package com.videogo.sweepingrobot;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Holds int constants that name color and dimension resources. Each one is a public static final
 * int with a literal value, so it is a compile-time constant. It can be used in annotation
 * attributes and as a switch case label, where a non-constant field would not compile. Callers get
 * the literal copied in when they compile, so a changed value only takes effect in code that is
 * rebuilt against this class.
 */
public final class R2 {
    /**
     * Color constants run from 1779 to 1788, one per entry, rising in name order. Any added entry
     * must keep a value distinct from every other constant here, or switch statements that use
     * both as case labels stop compiling with a duplicate label.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 1779;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 1780;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 1781;
        @ColorRes
        public static final int abc_btn_colored_text_material = 1782;
        @ColorRes
        public static final int abc_color_highlight_material = 1783;
        @ColorRes
        public static final int abc_decor_view_status_guard = 1784;
        @ColorRes
        public static final int abc_decor_view_status_guard_light = 1785;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 1786;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 1787;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 1788;
    }

    /**
     * Dimension constants run from 3078 to 3342, one per entry, with no gaps. That is 265 entries,
     * and they do not overlap the color range. Values rise in name order, so an entry's value
     * follows from where its name sorts among the others.
     */
    public static final class dimen {
        @DimenRes
        public static final int mtrl_calendar_days_of_week_height = 3078;
        @DimenRes
        public static final int mtrl_calendar_dialog_background_inset = 3079;
        @DimenRes
        public static final int mtrl_calendar_header_content_padding = 3080;
        @DimenRes
        public static final int mtrl_calendar_header_content_padding_fullscreen = 3081;
        @DimenRes
        public static final int mtrl_calendar_header_divider_thickness = 3082;
        @DimenRes
        public static final int mtrl_calendar_header_height = 3083;
        @DimenRes
        public static final int mtrl_calendar_header_height_fullscreen = 3084;
        @DimenRes
        public static final int mtrl_calendar_header_selection_line_height = 3085;
        @DimenRes
        public static final int mtrl_calendar_header_text_padding = 3086;
        @DimenRes
        public static final int mtrl_calendar_header_toggle_margin_bottom = 3087;
        @DimenRes
        public static final int mtrl_calendar_header_toggle_margin_top = 3088;
        @DimenRes
        public static final int mtrl_calendar_landscape_header_width = 3089;
        @DimenRes
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 3090;
        @DimenRes
        public static final int mtrl_calendar_month_horizontal_padding = 3091;
        @DimenRes
        public static final int mtrl_calendar_month_vertical_padding = 3092;
        @DimenRes
        public static final int mtrl_calendar_navigation_bottom_padding = 3093;
        @DimenRes
        public static final int mtrl_calendar_navigation_height = 3094;
        @DimenRes
        public static final int mtrl_calendar_navigation_top_padding = 3095;
        @DimenRes
        public static final int mtrl_calendar_pre_l_text_clip_padding = 3096;
        @DimenRes
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 3097;
        @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_bottom = 3098;
        @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 3099;
        @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_top = 3100;
        @DimenRes
        public static final int mtrl_calendar_text_input_padding_top = 3101;
        @DimenRes
        public static final int mtrl_calendar_title_baseline_to_top = 3102;
        @DimenRes
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 3103;
        @DimenRes
        public static final int mtrl_calendar_year_corner = 3104;
        @DimenRes
        public static final int mtrl_calendar_year_height = 3105;
        @DimenRes
        public static final int mtrl_calendar_year_horizontal_padding = 3106;
        @DimenRes
        public static final int mtrl_calendar_year_vertical_padding = 3107;
        @DimenRes
        public static final int mtrl_calendar_year_width = 3108;
        @DimenRes
        public static final int mtrl_card_checked_icon_margin = 3109;
        @DimenRes
        public static final int mtrl_card_checked_icon_size = 3110;
        @DimenRes
        public static final int mtrl_card_corner_radius = 3111;
        @DimenRes
        public static final int mtrl_card_dragged_z = 3112;
        @DimenRes
        public static final int mtrl_card_elevation = 3113;
        @DimenRes
        public static final int mtrl_card_spacing = 3114;
        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 3115;
        @DimenRes
        public static final int mtrl_chip_text_size = 3116;
        @DimenRes
        public static final int mtrl_edittext_rectangle_top_offset = 3117;
        @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_elevation = 3118;
        @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 3119;
        @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 3120;
        @DimenRes
        public static final int mtrl_extended_fab_bottom_padding = 3121;
        @DimenRes
        public static final int mtrl_extended_fab_corner_radius = 3122;
        @DimenRes
        public static final int mtrl_extended_fab_disabled_elevation = 3123;
        @DimenRes
        public static final int mtrl_extended_fab_disabled_translation_z = 3124;
        @DimenRes
        public static final int mtrl_extended_fab_elevation = 3125;
        @DimenRes
        public static final int mtrl_extended_fab_end_padding = 3126;
        @DimenRes
        public static final int mtrl_extended_fab_end_padding_icon = 3127;
        @DimenRes
        public static final int mtrl_extended_fab_icon_size = 3128;
        @DimenRes
        public static final int mtrl_extended_fab_icon_text_spacing = 3129;
        @DimenRes
        public static final int mtrl_extended_fab_min_height = 3130;
        @DimenRes
        public static final int mtrl_extended_fab_min_width = 3131;
        @DimenRes
        public static final int mtrl_extended_fab_start_padding = 3132;
        @DimenRes
        public static final int mtrl_extended_fab_start_padding_icon = 3133;
        @DimenRes
        public static final int mtrl_extended_fab_top_padding = 3134;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_base = 3135;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_hovered_focused = 3136;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_pressed = 3137;
        @DimenRes
        public static final int mtrl_fab_elevation = 3138;
        @DimenRes
        public static final int mtrl_fab_min_touch_target = 3139;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 3140;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 3141;
        @DimenRes
        public static final int mtrl_high_ripple_default_alpha = 3142;
        @DimenRes
        public static final int mtrl_high_ripple_focused_alpha = 3143;
        @DimenRes
        public static final int mtrl_high_ripple_hovered_alpha = 3144;
        @DimenRes
        public static final int mtrl_high_ripple_pressed_alpha = 3145;
        @DimenRes
        public static final int mtrl_large_touch_target = 3146;
        @DimenRes
        public static final int mtrl_low_ripple_default_alpha = 3147;
        @DimenRes
        public static final int mtrl_low_ripple_focused_alpha = 3148;
        @DimenRes
        public static final int mtrl_low_ripple_hovered_alpha = 3149;
        @DimenRes
        public static final int mtrl_low_ripple_pressed_alpha = 3150;
        @DimenRes
        public static final int mtrl_min_touch_target_size = 3151;
        @DimenRes
        public static final int mtrl_navigation_bar_item_default_icon_size = 3152;
        @DimenRes
        public static final int mtrl_navigation_bar_item_default_margin = 3153;
        @DimenRes
        public static final int mtrl_navigation_elevation = 3154;
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 3155;
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 3156;
        @DimenRes
        public static final int mtrl_navigation_item_icon_size = 3157;
        @DimenRes
        public static final int mtrl_navigation_item_shape_horizontal_margin = 3158;
        @DimenRes
        public static final int mtrl_navigation_item_shape_vertical_margin = 3159;
        @DimenRes
        public static final int mtrl_navigation_rail_active_text_size = 3160;
        @DimenRes
        public static final int mtrl_navigation_rail_compact_width = 3161;
        @DimenRes
        public static final int mtrl_navigation_rail_default_width = 3162;
        @DimenRes
        public static final int mtrl_navigation_rail_elevation = 3163;
        @DimenRes
        public static final int mtrl_navigation_rail_icon_margin = 3164;
        @DimenRes
        public static final int mtrl_navigation_rail_icon_size = 3165;
        @DimenRes
        public static final int mtrl_navigation_rail_margin = 3166;
        @DimenRes
        public static final int mtrl_navigation_rail_text_bottom_margin = 3167;
        @DimenRes
        public static final int mtrl_navigation_rail_text_size = 3168;
        @DimenRes
        public static final int mtrl_progress_circular_inset = 3169;
        @DimenRes
        public static final int mtrl_progress_circular_inset_extra_small = 3170;
        @DimenRes
        public static final int mtrl_progress_circular_inset_medium = 3171;
        @DimenRes
        public static final int mtrl_progress_circular_inset_small = 3172;
        @DimenRes
        public static final int mtrl_progress_circular_radius = 3173;
        @DimenRes
        public static final int mtrl_progress_circular_size = 3174;
        @DimenRes
        public static final int mtrl_progress_circular_size_extra_small = 3175;
        @DimenRes
        public static final int mtrl_progress_circular_size_medium = 3176;
        @DimenRes
        public static final int mtrl_progress_circular_size_small = 3177;
        @DimenRes
        public static final int mtrl_progress_circular_track_thickness_extra_small = 3178;
        @DimenRes
        public static final int mtrl_progress_circular_track_thickness_medium = 3179;
        @DimenRes
        public static final int mtrl_progress_circular_track_thickness_small = 3180;
        @DimenRes
        public static final int mtrl_progress_indicator_full_rounded_corner_radius = 3181;
        @DimenRes
        public static final int mtrl_progress_track_thickness = 3182;
        @DimenRes
        public static final int mtrl_shape_corner_size_large_component = 3183;
        @DimenRes
        public static final int mtrl_shape_corner_size_medium_component = 3184;
        @DimenRes
        public static final int mtrl_shape_corner_size_small_component = 3185;
        @DimenRes
        public static final int mtrl_slider_halo_radius = 3186;
        @DimenRes
        public static final int mtrl_slider_label_padding = 3187;
        @DimenRes
        public static final int mtrl_slider_label_radius = 3188;
        @DimenRes
        public static final int mtrl_slider_label_square_side = 3189;
        @DimenRes
        public static final int mtrl_slider_thumb_elevation = 3190;
        @DimenRes
        public static final int mtrl_slider_thumb_radius = 3191;
        @DimenRes
        public static final int mtrl_slider_track_height = 3192;
        @DimenRes
        public static final int mtrl_slider_track_side_padding = 3193;
        @DimenRes
        public static final int mtrl_slider_track_top = 3194;
        @DimenRes
        public static final int mtrl_slider_widget_height = 3195;
        @DimenRes
        public static final int mtrl_snackbar_action_text_color_alpha = 3196;
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 3197;
        @DimenRes
        public static final int mtrl_snackbar_background_overlay_color_alpha = 3198;
        @DimenRes
        public static final int mtrl_snackbar_margin = 3199;
        @DimenRes
        public static final int mtrl_snackbar_message_margin_horizontal = 3200;
        @DimenRes
        public static final int mtrl_snackbar_padding_horizontal = 3201;
        @DimenRes
        public static final int mtrl_switch_thumb_elevation = 3202;
        @DimenRes
        public static final int mtrl_textinput_box_bottom_offset = 3203;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 3204;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 3205;
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 3206;
        @DimenRes
        public static final int mtrl_textinput_box_padding_end = 3207;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 3208;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 3209;
        @DimenRes
        public static final int mtrl_textinput_counter_margin_start = 3210;
        @DimenRes
        public static final int mtrl_textinput_end_icon_margin_start = 3211;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 3212;
        @DimenRes
        public static final int mtrl_textinput_start_icon_margin_end = 3213;
        @DimenRes
        public static final int mtrl_toolbar_default_height = 3214;
        @DimenRes
        public static final int mtrl_tooltip_arrowSize = 3215;
        @DimenRes
        public static final int mtrl_tooltip_cornerSize = 3216;
        @DimenRes
        public static final int mtrl_tooltip_minHeight = 3217;
        @DimenRes
        public static final int mtrl_tooltip_minWidth = 3218;
        @DimenRes
        public static final int mtrl_tooltip_padding = 3219;
        @DimenRes
        public static final int mtrl_transition_shared_axis_slide_distance = 3220;
        @DimenRes
        public static final int notification_action_icon_size = 3221;
        @DimenRes
        public static final int notification_action_text_size = 3222;
        @DimenRes
        public static final int notification_big_circle_margin = 3223;
        @DimenRes
        public static final int notification_content_margin_start = 3224;
        @DimenRes
        public static final int notification_large_icon_height = 3225;
        @DimenRes
        public static final int notification_large_icon_width = 3226;
        @DimenRes
        public static final int notification_main_column_padding_top = 3227;
        @DimenRes
        public static final int notification_media_narrow_margin = 3228;
        @DimenRes
        public static final int notification_right_icon_size = 3229;
        @DimenRes
        public static final int notification_right_side_padding_top = 3230;
        @DimenRes
        public static final int notification_small_icon_background_padding = 3231;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 3232;
        @DimenRes
        public static final int notification_subtext_size = 3233;
        @DimenRes
        public static final int notification_top_pad = 3234;
        @DimenRes
        public static final int notification_top_pad_large_text = 3235;
        @DimenRes
        public static final int pickerview_textsize = 3236;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 3237;
        @DimenRes
        public static final int pickerview_topbar_height = 3238;
        @DimenRes
        public static final int pickerview_topbar_padding = 3239;
        @DimenRes
        public static final int pickerview_topbar_title_textsize = 3240;
        @DimenRes
        public static final int preference_dropdown_padding_start = 3241;
        @DimenRes
        public static final int preference_icon_minWidth = 3242;
        @DimenRes
        public static final int preference_seekbar_padding_end = 3243;
        @DimenRes
        public static final int preference_seekbar_padding_horizontal = 3244;
        @DimenRes
        public static final int preference_seekbar_padding_start = 3245;
        @DimenRes
        public static final int preference_seekbar_padding_vertical = 3246;
        @DimenRes
        public static final int preference_seekbar_value_minWidth = 3247;
        @DimenRes
        public static final int preference_seekbar_value_width = 3248;
        @DimenRes
        public static final int subtitle_corner_radius = 3249;
        @DimenRes
        public static final int subtitle_outline_width = 3250;
        @DimenRes
        public static final int subtitle_shadow_offset = 3251;
        @DimenRes
        public static final int subtitle_shadow_radius = 3252;
        @DimenRes
        public static final int test_mtrl_calendar_day_cornerSize = 3253;
        @DimenRes
        public static final int test_navigation_bar_active_item_max_width = 3254;
        @DimenRes
        public static final int test_navigation_bar_active_item_min_width = 3255;
        @DimenRes
        public static final int test_navigation_bar_active_text_size = 3256;
        @DimenRes
        public static final int test_navigation_bar_elevation = 3257;
        @DimenRes
        public static final int test_navigation_bar_height = 3258;
        @DimenRes
        public static final int test_navigation_bar_icon_size = 3259;
        @DimenRes
        public static final int test_navigation_bar_item_max_width = 3260;
        @DimenRes
        public static final int test_navigation_bar_item_min_width = 3261;
        @DimenRes
        public static final int test_navigation_bar_label_padding = 3262;
        @DimenRes
        public static final int test_navigation_bar_shadow_height = 3263;
        @DimenRes
        public static final int test_navigation_bar_text_size = 3264;
        @DimenRes
        public static final int tooltip_corner_radius = 3265;
        @DimenRes
        public static final int tooltip_horizontal_padding = 3266;
        @DimenRes
        public static final int tooltip_margin = 3267;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 3268;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 3269;
        @DimenRes
        public static final int tooltip_vertical_padding = 3270;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 3271;
        @DimenRes
        public static final int tooltip_y_offset_touch = 3272;
        @DimenRes
        public static final int torchMarginTop = 3273;
        @DimenRes
        public static final int ucrop_default_crop_frame_stoke_width = 3274;
        @DimenRes
        public static final int ucrop_default_crop_grid_stoke_width = 3275;
        @DimenRes
        public static final int ucrop_default_crop_logo_size = 3276;
        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 3277;
        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 3278;
        @DimenRes
        public static final int ucrop_default_crop_rect_min_size = 3279;
        @DimenRes
        public static final int ucrop_height_crop_aspect_ratio_text = 3280;
        @DimenRes
        public static final int ucrop_height_divider_shadow = 3281;
        @DimenRes
        public static final int ucrop_height_horizontal_wheel_progress_line = 3282;
        @DimenRes
        public static final int ucrop_height_wrapper_controls = 3283;
        @DimenRes
        public static final int ucrop_height_wrapper_states = 3284;
        @DimenRes
        public static final int ucrop_margin_horizontal_wheel_progress_line = 3285;
        @DimenRes
        public static final int ucrop_margin_top_controls_text = 3286;
        @DimenRes
        public static final int ucrop_margin_top_widget_text = 3287;
        /**
         * This name is matched by its exact spelling wherever it is used. It is a separate entry
         * from ucrop_margin_top_widget_text just above and has its own value, 3288 against 3287.
         * Renaming either one means updating every reference to it.
         */
        @DimenRes
        public static final int ucrop_margit_top_widget_text = 3288;
        @DimenRes
        public static final int ucrop_padding_crop_frame = 3289;
        @DimenRes
        public static final int ucrop_progress_size = 3290;
        @DimenRes
        public static final int ucrop_size_dot_scale_text_view = 3291;
        @DimenRes
        public static final int ucrop_size_wrapper_rotate_button = 3292;
        @DimenRes
        public static final int ucrop_text_size_controls_text = 3293;
        @DimenRes
        public static final int ucrop_text_size_widget_text = 3294;
        @DimenRes
        public static final int ucrop_width_horizontal_wheel_progress_line = 3295;
        @DimenRes
        public static final int ucrop_width_middle_wheel_progress_line = 3296;
        @DimenRes
        public static final int wheelSelectorHeight = 3297;
        @DimenRes
        public static final int wheel_spacing = 3298;
        @DimenRes
        public static final int ys_device_set_arrow_padding = 3299;
        @DimenRes
        public static final int ys_device_set_layout_height = 3300;
        @DimenRes
        public static final int ys_device_set_layout_padding = 3301;
        @DimenRes
        public static final int ys_device_set_padding = 3302;
        @DimenRes
        public static final int ys_device_set_small_text_size = 3303;
        @DimenRes
        public static final int ys_device_set_sub_text_size = 3304;
        @DimenRes
        public static final int ys_device_set_text_padding = 3305;
        @DimenRes
        public static final int ys_device_set_text_size = 3306;
        /**
         * Ordering here is by characters, not by the number in the name. ys_f1 is 3307 and ys_f18
         * is 3308, so ys_f2 comes next at 3309. ys_f20 follows at 3310 and ys_f3 only at 3315.
         * Code that derives one of these from another by arithmetic on the value would therefore
         * land on the wrong entry.
         */
        @DimenRes
        public static final int ys_f1 = 3307;
        @DimenRes
        public static final int ys_f18 = 3308;
        @DimenRes
        public static final int ys_f2 = 3309;
        @DimenRes
        public static final int ys_f20 = 3310;
        @DimenRes
        public static final int ys_f22 = 3311;
        @DimenRes
        public static final int ys_f24 = 3312;
        @DimenRes
        public static final int ys_f26 = 3313;
        @DimenRes
        public static final int ys_f28 = 3314;
        @DimenRes
        public static final int ys_f3 = 3315;
        @DimenRes
        public static final int ys_f30 = 3316;
        @DimenRes
        public static final int ys_f32 = 3317;
        @DimenRes
        public static final int ys_f34 = 3318;
        @DimenRes
        public static final int ys_f36 = 3319;
        @DimenRes
        public static final int ys_f4 = 3320;
        @DimenRes
        public static final int ys_f40 = 3321;
        @DimenRes
        public static final int ys_f44 = 3322;
        @DimenRes
        public static final int ys_f48 = 3323;
        @DimenRes
        public static final int ys_f5 = 3324;
        @DimenRes
        public static final int ys_f6 = 3325;
        @DimenRes
        public static final int ys_f7 = 3326;
        @DimenRes
        public static final int ys_f8 = 3327;
        @DimenRes
        public static final int ys_f9 = 3328;
        @DimenRes
        public static final int ys_quality_text_size = 3329;
        @DimenRes
        public static final int ys_realplay_channel_text_size = 3330;
        @DimenRes
        public static final int ys_title_2_bar_height = 3331;
        @DimenRes
        public static final int ys_title_bar_height = 3332;
        @DimenRes
        public static final int ys_title_text_size = 3333;
        @DimenRes
        public static final int ysmp_ezviz_dialog_button_minHeight = 3334;
        @DimenRes
        public static final int ysmp_ezviz_dialog_button_padding_left_right = 3335;
        @DimenRes
        public static final int ysmp_ezviz_dialog_button_padding_top_bottom = 3336;
        @DimenRes
        public static final int ysmp_ezviz_dialog_button_text_size = 3337;
        @DimenRes
        public static final int ysmp_ezviz_dialog_corner_radius = 3338;
        @DimenRes
        public static final int ysmp_ezviz_dialog_message_text_size = 3339;
        @DimenRes
        public static final int ysmp_ezviz_dialog_title_text_size = 3340;
        /**
         * This entry shares the f6 suffix with ys_f6 but is a different constant, 3341 against
         * 3325. The two are not interchangeable.
         */
        @DimenRes
        public static final int ysmp_f6 = 3341;
        /**
         * This is the last dimension entry, at 3342. The next unused value after it is 3343.
         */
        @DimenRes
        public static final int ysmp_scan_capture_activity_margin_top = 3342;
    }
}
