package com.videogo.sweepingrobot;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Holds the resource ids as public static final int constants, split into one nested class per
 * resource type. Each value is a compile-time constant, so javac copies it into every class that
 * reads it. Changing a number here has no effect on code already compiled against the old value
 * until that code is rebuilt.
 */
public final class R2 {

    /**
     * Attribute ids. They run without a gap from 89 for SharedValue to 140 for
     * alertDialogButtonGroupStyle, which is 140 - 89 + 1 = 52 entries for 52 names. This range
     * does not overlap the bool or color ranges below, so no id appears in two groups.
     */
    public static final class attr {

        /**
         * Names sort by plain character code, not ignoring case. Uppercase letters come before
         * lowercase ones, so SharedValue (89) and SharedValueId (90) come before every "action..."
         * name. Inserting a name out of this order would break the strictly ascending run of
         * values.
         */
        @AttrRes
        public static final int SharedValue=89;
        @AttrRes
        public static final int SharedValueId=90;
        @AttrRes
        public static final int actionBarDivider=91;
        @AttrRes
        public static final int actionBarItemBackground=92;
        @AttrRes
        public static final int actionBarPopupTheme=93;
        @AttrRes
        public static final int actionBarSize=94;
        @AttrRes
        public static final int actionBarSplitStyle=95;
        @AttrRes
        public static final int actionBarStyle=96;
        @AttrRes
        public static final int actionBarTabBarStyle=97;
        @AttrRes
        public static final int actionBarTabStyle=98;
        @AttrRes
        public static final int actionBarTabTextStyle=99;
        @AttrRes
        public static final int actionBarTheme=100;
        @AttrRes
        public static final int actionBarWidgetTheme=101;
        @AttrRes
        public static final int actionButtonStyle=102;
        @AttrRes
        public static final int actionDropDownStyle=103;
        @AttrRes
        public static final int actionLayout=104;
        @AttrRes
        public static final int actionMenuTextAppearance=105;
        @AttrRes
        public static final int actionMenuTextColor=106;
        @AttrRes
        public static final int actionModeBackground=107;
        @AttrRes
        public static final int actionModeCloseButtonStyle=108;
        @AttrRes
        public static final int actionModeCloseContentDescription=109;
        @AttrRes
        public static final int actionModeCloseDrawable=110;
        @AttrRes
        public static final int actionModeCopyDrawable=111;
        @AttrRes
        public static final int actionModeCutDrawable=112;
        @AttrRes
        public static final int actionModeFindDrawable=113;
        @AttrRes
        public static final int actionModePasteDrawable=114;
        @AttrRes
        public static final int actionModePopupWindowStyle=115;
        @AttrRes
        public static final int actionModeSelectAllDrawable=116;
        @AttrRes
        public static final int actionModeShareDrawable=117;
        @AttrRes
        public static final int actionModeSplitBackground=118;
        @AttrRes
        public static final int actionModeStyle=119;
        @AttrRes
        public static final int actionModeTheme=120;
        @AttrRes
        public static final int actionModeWebSearchDrawable=121;
        @AttrRes
        public static final int actionOverflowButtonStyle=122;
        @AttrRes
        public static final int actionOverflowMenuStyle=123;
        @AttrRes
        public static final int actionProviderClass=124;
        @AttrRes
        public static final int actionTextColorAlpha=125;
        @AttrRes
        public static final int actionViewClass=126;
        @AttrRes
        public static final int activityChooserViewStyle=127;
        @AttrRes
        public static final int actualImageResource=128;
        @AttrRes
        public static final int actualImageScaleType=129;
        @AttrRes
        public static final int actualImageUri=130;
        @AttrRes
        public static final int ad_marker_color=131;
        @AttrRes
        public static final int ad_marker_width=132;
        @AttrRes
        public static final int adjustable=133;
        @AttrRes
        public static final int album_dropdown_count_color=134;
        @AttrRes
        public static final int album_dropdown_title_color=135;
        @AttrRes
        public static final int album_element_color=136;
        @AttrRes
        public static final int album_emptyView=137;
        @AttrRes
        public static final int album_emptyView_textColor=138;
        @AttrRes
        public static final int album_thumbnail_placeholder=139;
        /**
         * End of the attribute range. The next number after 140 used in this class is 1769 in
         * bool, so the gap between the groups is not filled by any id shown here.
         */
        @AttrRes
        public static final int alertDialogButtonGroupStyle=140;

    }
    public static final class bool {

        /**
         * The abc_action_bar_embed_tabs prefix sorts before its _pre_jb variant because a shorter
         * name that is a prefix of a longer one comes first. That is why 1769 precedes 1770.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs=1769;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb=1770;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive=1771;
        @BoolRes
        public static final int abc_allow_stacked_button_bar=1772;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps=1773;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon=1774;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside=1775;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1776;
        @BoolRes
        public static final int config_materialPreferenceIconSpaceReserved=1777;
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps=1778;

    }
    /**
     * Color ids. They run from 2091 to 2329 with no gap, which is 2329 - 2091 + 1 = 239 entries.
     * Each name gets exactly one number, one higher than the name before it.
     */
    public static final class color {

        /**
         * The first color id is 2091. It sits 313 above the last bool id (2091 - 1778), so it
         * cannot collide with any bool or attr value in this class.
         */
        @ColorRes
        public static final int mtrl_outlined_icon_tint=2091;
        @ColorRes
        public static final int mtrl_outlined_stroke_color=2092;
        @ColorRes
        public static final int mtrl_popupmenu_overlay_color=2093;
        @ColorRes
        public static final int mtrl_scrim_color=2094;
        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color=2095;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector=2096;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored=2097;
        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector=2098;
        @ColorRes
        public static final int mtrl_tabs_ripple_color=2099;
        @ColorRes
        public static final int mtrl_text_btn_text_color_selector=2100;
        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color=2101;
        @ColorRes
        public static final int mtrl_textinput_disabled_color=2102;
        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color=2103;
        @ColorRes
        public static final int mtrl_textinput_focused_box_stroke_color=2104;
        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color=2105;
        @ColorRes
        public static final int notification_action_color_filter=2106;
        @ColorRes
        public static final int notification_icon_bg_color=2107;
        @ColorRes
        public static final int notification_material_background_media_default_color=2108;
        @ColorRes
        public static final int pickerview_bgColor_default=2109;
        @ColorRes
        public static final int pickerview_bgColor_overlay=2110;
        @ColorRes
        public static final int pickerview_bg_topbar=2111;
        @ColorRes
        public static final int pickerview_timebtn_nor=2112;
        @ColorRes
        public static final int pickerview_timebtn_pre=2113;
        @ColorRes
        public static final int pickerview_topbar_title=2114;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_center=2115;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider=2116;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_out=2117;
        @ColorRes
        public static final int popup_color=2118;
        @ColorRes
        public static final int preference_fallback_accent_color=2119;
        @ColorRes
        public static final int preview_bottom_size=2120;
        @ColorRes
        public static final int preview_bottom_toolbar_bg=2121;
        @ColorRes
        public static final int primary_dark_material_dark=2122;
        @ColorRes
        public static final int primary_dark_material_light=2123;
        @ColorRes
        public static final int primary_material_dark=2124;
        @ColorRes
        public static final int primary_material_light=2125;
        @ColorRes
        public static final int primary_text_default_material_dark=2126;
        @ColorRes
        public static final int primary_text_default_material_light=2127;
        @ColorRes
        public static final int primary_text_disabled_material_dark=2128;
        @ColorRes
        public static final int primary_text_disabled_material_light=2129;
        @ColorRes
        public static final int radiobutton_themeable_attribute_color=2130;
        @ColorRes
        public static final int ripple_material_dark=2131;
        @ColorRes
        public static final int ripple_material_light=2132;
        @ColorRes
        public static final int scankit_mask=2133;
        @ColorRes
        public static final int scankit_viewfinder_corner=2134;
        @ColorRes
        public static final int scankit_viewfinder_frame=2135;
        @ColorRes
        public static final int scankit_viewfinder_lasers=2136;
        @ColorRes
        public static final int scankit_viewfinder_mask=2137;
        @ColorRes
        public static final int scankit_viewfinder_result_point_color=2138;
        @ColorRes
        public static final int scankit_viewfinder_text_color=2139;
        @ColorRes
        public static final int scankit_viewfinder_translant=2140;
        @ColorRes
        public static final int secondary_text_default_material_dark=2141;
        @ColorRes
        public static final int secondary_text_default_material_light=2142;
        @ColorRes
        public static final int secondary_text_disabled_material_dark=2143;
        @ColorRes
        public static final int secondary_text_disabled_material_light=2144;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark=2145;
        @ColorRes
        public static final int switch_thumb_disabled_material_light=2146;
        @ColorRes
        public static final int switch_thumb_material_dark=2147;
        @ColorRes
        public static final int switch_thumb_material_light=2148;
        @ColorRes
        public static final int switch_thumb_normal_material_dark=2149;
        @ColorRes
        public static final int switch_thumb_normal_material_light=2150;
        @ColorRes
        public static final int system_backgrounds_secondary=2151;
        @ColorRes
        public static final int test_mtrl_calendar_day=2152;
        @ColorRes
        public static final int test_mtrl_calendar_day_selected=2153;
        @ColorRes
        public static final int tooltip_background_dark=2154;
        @ColorRes
        public static final int tooltip_background_light=2155;
        /**
         * transparent (2156) sits between tooltip_background_light and
         * ucrop_color_active_aspect_ratio only because of its spelling. Its position carries no
         * grouping of its own.
         */
        @ColorRes
        public static final int transparent=2156;
        @ColorRes
        public static final int ucrop_color_active_aspect_ratio=2157;
        @ColorRes
        public static final int ucrop_color_active_controls_color=2158;
        @ColorRes
        public static final int ucrop_color_black=2159;
        @ColorRes
        public static final int ucrop_color_blaze_orange=2160;
        @ColorRes
        public static final int ucrop_color_crop_background=2161;
        @ColorRes
        public static final int ucrop_color_default_crop_frame=2162;
        @ColorRes
        public static final int ucrop_color_default_crop_grid=2163;
        @ColorRes
        public static final int ucrop_color_default_dimmed=2164;
        @ColorRes
        public static final int ucrop_color_default_logo=2165;
        @ColorRes
        public static final int ucrop_color_ebony_clay=2166;
        @ColorRes
        public static final int ucrop_color_heather=2167;
        @ColorRes
        public static final int ucrop_color_inactive_aspect_ratio=2168;
        @ColorRes
        public static final int ucrop_color_inactive_controls_color=2169;
        @ColorRes
        public static final int ucrop_color_progress_wheel_line=2170;
        @ColorRes
        public static final int ucrop_color_statusbar=2171;
        @ColorRes
        public static final int ucrop_color_toolbar=2172;
        @ColorRes
        public static final int ucrop_color_toolbar_widget=2173;
        @ColorRes
        public static final int ucrop_color_white=2174;
        @ColorRes
        public static final int ucrop_color_widget=2175;
        @ColorRes
        public static final int ucrop_color_widget_active=2176;
        @ColorRes
        public static final int ucrop_color_widget_background=2177;
        @ColorRes
        public static final int ucrop_color_widget_rotate_angle=2178;
        @ColorRes
        public static final int ucrop_color_widget_rotate_mid_line=2179;
        @ColorRes
        public static final int ucrop_color_widget_text=2180;
        @ColorRes
        public static final int ucrop_scale_text_view_selector=2181;
        /**
         * The viewfinder_* names (2182 to 2188) and the scankit_viewfinder_* names (2134 to 2140)
         * are separate constants with distinct values. They are kept apart only by the sort order
         * of their prefixes.
         */
        @ColorRes
        public static final int viewfinder_border=2182;
        @ColorRes
        public static final int viewfinder_corner=2183;
        @ColorRes
        public static final int viewfinder_frame=2184;
        @ColorRes
        public static final int viewfinder_laser=2185;
        @ColorRes
        public static final int viewfinder_mask=2186;
        @ColorRes
        public static final int viewfinder_result_point_color=2187;
        @ColorRes
        public static final int viewfinder_text_color=2188;
        @ColorRes
        public static final int ys_background_tab_pressed=2189;
        @ColorRes
        public static final int ys_bg_input=2190;
        @ColorRes
        public static final int ys_bg_show_text_bg=2191;
        @ColorRes
        public static final int ys_black_bg=2192;
        @ColorRes
        public static final int ys_black_white_selector=2193;
        @ColorRes
        public static final int ys_blue=2194;
        @ColorRes
        public static final int ys_blue_1=2195;
        @ColorRes
        public static final int ys_button_dis_end=2196;
        @ColorRes
        public static final int ys_button_dis_start=2197;
        @ColorRes
        public static final int ys_button_dis_stroke=2198;
        @ColorRes
        public static final int ys_button_pressed_bg=2199;
        @ColorRes
        public static final int ys_button_text_color_1=2200;
        @ColorRes
        public static final int ys_button_text_color_2=2201;
        @ColorRes
        public static final int ys_button_text_color_3=2202;
        @ColorRes
        public static final int ys_c0=2203;
        @ColorRes
        public static final int ys_c1=2204;
        /**
         * Digits sort as characters, not as numbers. "ys_c12" comes after "ys_c1" and before
         * "ys_c2", so ys_c12 is 2205 while ys_c2 is 2206. A new ys_c10 would belong between ys_c1
         * and ys_c12, not after ys_c9.
         */
        @ColorRes
        public static final int ys_c12=2205;
        @ColorRes
        public static final int ys_c2=2206;
        @ColorRes
        public static final int ys_c3=2207;
        @ColorRes
        public static final int ys_c4=2208;
        @ColorRes
        public static final int ys_c5=2209;
        /**
         * ys_c9 (2210) is the last of the ys_c* names. It comes after ys_c5 because '9' sorts
         * after '5', and the numbers 6 to 8 do not appear here.
         */
        @ColorRes
        public static final int ys_c9=2210;
        @ColorRes
        public static final int ys_color_selector_video_filter=2211;
        @ColorRes
        public static final int ys_common_bg=2212;
        @ColorRes
        public static final int ys_common_sub_text=2213;
        @ColorRes
        public static final int ys_company_bg=2214;
        @ColorRes
        public static final int ys_company_end_bg=2215;
        @ColorRes
        public static final int ys_company_info_icon=2216;
        @ColorRes
        public static final int ys_company_start_bg=2217;
        @ColorRes
        public static final int ys_green=2218;
        /**
         * ys_green1 follows ys_green because the shorter name is a prefix of the longer one. The
         * values are 2218 and 2219.
         */
        @ColorRes
        public static final int ys_green1=2219;
        @ColorRes
        public static final int ys_icon_color_1=2220;
        @ColorRes
        public static final int ys_icon_color_2=2221;
        @ColorRes
        public static final int ys_icon_color_3=2222;
        @ColorRes
        public static final int ys_input_bg=2223;
        @ColorRes
        public static final int ys_iracc_linking_choose_dep_bg=2224;
        @ColorRes
        public static final int ys_iracc_linking_choose_dep_text_color=2225;
        @ColorRes
        public static final int ys_iracc_linking_choose_dep_text_color_2=2226;
        @ColorRes
        public static final int ys_iracc_org_text_color=2227;
        @ColorRes
        public static final int ys_line_1px=2228;
        @ColorRes
        public static final int ys_linking_choose_dep_bg=2229;
        @ColorRes
        public static final int ys_linking_choose_dep_text_color=2230;
        @ColorRes
        public static final int ys_linking_choose_dep_text_color_2=2231;
        @ColorRes
        public static final int ys_message_filter_text_selector=2232;
        @ColorRes
        public static final int ys_message_tag_text_selector=2233;
        @ColorRes
        public static final int ys_mode_bg=2234;
        @ColorRes
        public static final int ys_multi_quality_color_selector=2235;
        @ColorRes
        public static final int ys_org_add_member=2236;
        @ColorRes
        public static final int ys_org_text_color=2237;
        @ColorRes
        public static final int ys_organization_grey_bg=2238;
        @ColorRes
        public static final int ys_pay_tip_bg=2239;
        @ColorRes
        public static final int ys_play_translucent_bg=2240;
        @ColorRes
        public static final int ys_playback_time_color_selector=2241;
        @ColorRes
        public static final int ys_possible_result_points=2242;
        @ColorRes
        public static final int ys_ptz_line=2243;
        @ColorRes
        public static final int ys_ptz_tab_bg_color=2244;
        @ColorRes
        public static final int ys_ptz_tab_text_selector=2245;
        @ColorRes
        public static final int ys_quality_color_selector=2246;
        @ColorRes
        public static final int ys_quality_disabled_color=2247;
        @ColorRes
        public static final int ys_quality_normal_color=2248;
        @ColorRes
        public static final int ys_red=2249;
        @ColorRes
        public static final int ys_red_cloud=2250;
        @ColorRes
        public static final int ys_remotefile_point_color=2251;
        @ColorRes
        public static final int ys_remotefile_text_color=2252;
        /**
         * An uppercase letter sorts before every lowercase letter. So ys_remotefile_timebar_Figure
         * (2253) comes before ys_remotefile_timebar_alarm (2254), even though 'a' would come first
         * if case were ignored.
         */
        @ColorRes
        public static final int ys_remotefile_timebar_Figure=2253;
        @ColorRes
        public static final int ys_remotefile_timebar_alarm=2254;
        @ColorRes
        public static final int ys_remotefile_timebar_alarm_color=2255;
        @ColorRes
        public static final int ys_remotefile_timebar_color=2256;
        @ColorRes
        public static final int ys_result_view=2257;
        @ColorRes
        public static final int ys_setting_hint_text=2258;
        @ColorRes
        public static final int ys_source_detection_desc_color=2259;
        @ColorRes
        public static final int ys_sum_payable=2260;
        @ColorRes
        public static final int ys_text_color_check_report=2261;
        @ColorRes
        public static final int ys_text_color_check_report_horizontal=2262;
        @ColorRes
        public static final int ys_title_down_text_selector=2263;
        @ColorRes
        public static final int ys_title_right_text_btn_selector=2264;
        @ColorRes
        public static final int ys_trans_white=2265;
        @ColorRes
        public static final int ys_transparent_white=2266;
        @ColorRes
        public static final int ys_view_line=2267;
        @ColorRes
        public static final int ys_viewfinder_frame=2268;
        @ColorRes
        public static final int ys_viewfinder_laser=2269;
        @ColorRes
        public static final int ys_viewfinder_mask=2270;
        @ColorRes
        public static final int ys_white=2271;
        @ColorRes
        public static final int ys_white_nav_selector=2272;
        /**
         * ysmp_* names start right after ys_white_nav_selector (2272). This is because "ys_" sorts
         * before "ysm", given that '_' has a lower character code than 'm'.
         */
        @ColorRes
        public static final int ysmp_brand_color_primary=2273;
        @ColorRes
        public static final int ysmp_brand_color_secondary=2274;
        @ColorRes
        public static final int ysmp_brand_color_undertint=2275;
        @ColorRes
        public static final int ysmp_button_disable=2276;
        @ColorRes
        public static final int ysmp_check_box_icon=2277;
        @ColorRes
        public static final int ysmp_correct_color=2278;
        @ColorRes
        public static final int ysmp_dialog_picker_selected_item_bg_color=2279;
        @ColorRes
        public static final int ysmp_fill_color=2280;
        @ColorRes
        public static final int ysmp_icon_color_disable=2281;
        @ColorRes
        public static final int ysmp_icon_color_primary=2282;
        @ColorRes
        public static final int ysmp_incorrect_color=2283;
        @ColorRes
        public static final int ysmp_input_color=2284;
        @ColorRes
        public static final int ysmp_label_color_inverse=2285;
        @ColorRes
        public static final int ysmp_label_color_primary=2286;
        /**
         * ysmp_label_color_quarternary (2287) keeps its spelling as given. Any code that reads it
         * must use this exact name.
         */
        @ColorRes
        public static final int ysmp_label_color_quarternary=2287;
        @ColorRes
        public static final int ysmp_label_color_secondary=2288;
        @ColorRes
        public static final int ysmp_label_color_tertiary=2289;
        /**
         * ysmp_label_colors_disable (2290) sorts after ysmp_label_color_tertiary because "colors_"
         * is compared against "color_" at the 's' and the '_', and '_' is lower than 's'. So the
         * plural name lands after every ysmp_label_color_* entry.
         */
        @ColorRes
        public static final int ysmp_label_colors_disable=2290;
        @ColorRes
        public static final int ysmp_link_color=2291;
        @ColorRes
        public static final int ysmp_notification_color=2292;
        @ColorRes
        public static final int ysmp_popup_color=2293;
        @ColorRes
        public static final int ysmp_preview_btn_color=2294;
        @ColorRes
        public static final int ysmp_scan_zxing_possible_result_points=2295;
        @ColorRes
        public static final int ysmp_scan_zxing_result_view=2296;
        @ColorRes
        public static final int ysmp_scan_zxing_viewfinder_frame=2297;
        @ColorRes
        public static final int ysmp_scan_zxing_viewfinder_laser=2298;
        @ColorRes
        public static final int ysmp_scan_zxing_viewfinder_mask=2299;
        @ColorRes
        public static final int ysmp_separator_color=2300;
        @ColorRes
        public static final int ysmp_system_background_primary=2301;
        @ColorRes
        public static final int ysmp_system_background_secondary=2302;
        @ColorRes
        public static final int ysmp_system_background_tertiary=2303;
        @ColorRes
        public static final int ysmp_toast_color=2304;
        @ColorRes
        public static final int ysmp_wait_dialog_bg_color=2305;
        /**
         * The zhihu_* names close the range from 2306 up. 'z' is the last lowercase letter, so any
         * new color name here would sort before them and shift their numbers up by one.
         */
        @ColorRes
        public static final int zhihu_album_dropdown_count_text=2306;
        @ColorRes
        public static final int zhihu_album_dropdown_thumbnail_placeholder=2307;
        @ColorRes
        public static final int zhihu_album_dropdown_title_text=2308;
        @ColorRes
        public static final int zhihu_album_empty_view=2309;
        @ColorRes
        public static final int zhihu_album_popup_bg=2310;
        @ColorRes
        public static final int zhihu_bottom_toolbar_apply=2311;
        @ColorRes
        public static final int zhihu_bottom_toolbar_apply_text=2312;
        @ColorRes
        public static final int zhihu_bottom_toolbar_apply_text_disable=2313;
        @ColorRes
        public static final int zhihu_bottom_toolbar_bg=2314;
        @ColorRes
        public static final int zhihu_bottom_toolbar_preview=2315;
        @ColorRes
        public static final int zhihu_bottom_toolbar_preview_text=2316;
        @ColorRes
        public static final int zhihu_bottom_toolbar_preview_text_disable=2317;
        @ColorRes
        public static final int zhihu_capture=2318;
        @ColorRes
        public static final int zhihu_check_original_radio_disable=2319;
        @ColorRes
        public static final int zhihu_item_checkCircle_backgroundColor=2320;
        @ColorRes
        public static final int zhihu_item_checkCircle_borderColor=2321;
        @ColorRes
        public static final int zhihu_item_placeholder=2322;
        @ColorRes
        public static final int zhihu_page_bg=2323;
        @ColorRes
        public static final int zhihu_preview_bottom_toolbar_apply=2324;
        @ColorRes
        public static final int zhihu_preview_bottom_toolbar_apply_text=2325;
        @ColorRes
        public static final int zhihu_preview_bottom_toolbar_apply_text_disable=2326;
        @ColorRes
        public static final int zhihu_preview_bottom_toolbar_back_text=2327;
        @ColorRes
        public static final int zhihu_primary=2328;
        /**
         * zhihu_primary_dark at 2329 is the highest id in this class. Code that checks an id
         * against the color range shown here would use 2091 to 2329 inclusive.
         */
        @ColorRes
        public static final int zhihu_primary_dark=2329;
    }

}
