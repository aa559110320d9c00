package com.videogo.sweepingrobot;
import androidx.annotation.StyleableRes;

/**
 * Holds attribute index constants, one per styleable attribute, under the nested class styleable.
 * The class is final, so it cannot be subclassed to add or shadow constants.
 */
public final class R2 {
    /**
     * Each name is the styleable name, an underscore, then the attribute name. Attributes from the
     * android namespace keep an android_ prefix, as in Slider_android_valueFrom. Every field is a
     * static final int set from a literal, so it is a compile-time constant. It can therefore
     * appear in annotation arguments and switch case labels. Java inlines such constants into the
     * classes that use them, so a changed value only reaches callers once they are recompiled.
     */
    public static final class styleable {
        @StyleableRes
        public static final int SearchView_iconifiedByDefault= 11941;
        @StyleableRes
        public static final int SearchView_layout= 11942;
        @StyleableRes
        public static final int SearchView_queryBackground= 11943;
        @StyleableRes
        public static final int SearchView_queryHint= 11944;
        @StyleableRes
        public static final int SearchView_searchHintIcon= 11945;
        @StyleableRes
        public static final int SearchView_searchIcon= 11946;
        @StyleableRes
        public static final int SearchView_submitBackground= 11947;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout= 11948;
        @StyleableRes
        public static final int SearchView_voiceIcon= 11949;
        @StyleableRes
        public static final int SeekBarPreference_adjustable= 11950;
        @StyleableRes
        public static final int SeekBarPreference_android_layout= 11951;
        @StyleableRes
        public static final int SeekBarPreference_android_max= 11952;
        @StyleableRes
        public static final int SeekBarPreference_min= 11953;
        @StyleableRes
        public static final int SeekBarPreference_seekBarIncrement= 11954;
        @StyleableRes
        public static final int SeekBarPreference_showSeekBarValue= 11955;
        @StyleableRes
        public static final int SeekBarPreference_updatesContinuously= 11956;
        /**
         * The SelectorAttrs group has 23 entries, 11957 through 11979, in alphabetical order of
         * attribute name.
         */
        @StyleableRes
        public static final int SelectorAttrs_sel_background= 11957;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_border_color= 11958;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_border_disable= 11959;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_border_pressed= 11960;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_border_selected= 11961;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_border_width= 11962;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_corner_bottomLeft= 11963;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_corner_bottomRight= 11964;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_corner_topLeft= 11965;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_corner_topRight= 11966;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_corners= 11967;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_disable= 11968;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_pressed= 11969;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_ripple= 11970;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_ripple_mask= 11971;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_ripple_mask_corner_bottomLeft= 11972;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_ripple_mask_corner_bottomRight= 11973;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_ripple_mask_corner_topLeft= 11974;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_ripple_mask_corner_topRight= 11975;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_ripple_mask_corners= 11976;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_ripple_mask_shape= 11977;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_selected= 11978;
        @StyleableRes
        public static final int SelectorAttrs_sel_background_shape= 11979;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily= 11980;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft= 11981;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight= 11982;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft= 11983;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopRight= 11984;
        @StyleableRes
        public static final int ShapeAppearance_cornerSize= 11985;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomLeft= 11986;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomRight= 11987;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopLeft= 11988;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopRight= 11989;
        /**
         * ShapeImageView repeats all 23 sel_background attribute names from SelectorAttrs in the
         * same order. Each has its own number, always 33 higher than its SelectorAttrs
         * counterpart, as in sel_background 11957 versus 11990. Using the constant with the wrong
         * group prefix addresses a different slot without any compile error, since both are plain
         * ints.
         */
        @StyleableRes
        public static final int ShapeImageView_sel_background= 11990;
        @StyleableRes
        public static final int ShapeImageView_sel_background_border_color= 11991;
        @StyleableRes
        public static final int ShapeImageView_sel_background_border_disable= 11992;
        @StyleableRes
        public static final int ShapeImageView_sel_background_border_pressed= 11993;
        @StyleableRes
        public static final int ShapeImageView_sel_background_border_selected= 11994;
        @StyleableRes
        public static final int ShapeImageView_sel_background_border_width= 11995;
        @StyleableRes
        public static final int ShapeImageView_sel_background_corner_bottomLeft= 11996;
        @StyleableRes
        public static final int ShapeImageView_sel_background_corner_bottomRight= 11997;
        @StyleableRes
        public static final int ShapeImageView_sel_background_corner_topLeft= 11998;
        @StyleableRes
        public static final int ShapeImageView_sel_background_corner_topRight= 11999;
        @StyleableRes
        public static final int ShapeImageView_sel_background_corners= 12000;
        @StyleableRes
        public static final int ShapeImageView_sel_background_disable= 12001;
        @StyleableRes
        public static final int ShapeImageView_sel_background_pressed= 12002;
        @StyleableRes
        public static final int ShapeImageView_sel_background_ripple= 12003;
        @StyleableRes
        public static final int ShapeImageView_sel_background_ripple_mask= 12004;
        @StyleableRes
        public static final int ShapeImageView_sel_background_ripple_mask_corner_bottomLeft= 12005;
        @StyleableRes
        public static final int ShapeImageView_sel_background_ripple_mask_corner_bottomRight= 12006;
        @StyleableRes
        public static final int ShapeImageView_sel_background_ripple_mask_corner_topLeft= 12007;
        @StyleableRes
        public static final int ShapeImageView_sel_background_ripple_mask_corner_topRight= 12008;
        @StyleableRes
        public static final int ShapeImageView_sel_background_ripple_mask_corners= 12009;
        @StyleableRes
        public static final int ShapeImageView_sel_background_ripple_mask_shape= 12010;
        @StyleableRes
        public static final int ShapeImageView_sel_background_selected= 12011;
        @StyleableRes
        public static final int ShapeImageView_sel_background_shape= 12012;
        /**
         * The siv_ attributes sort after every sel_ attribute because "si" follows "se", so this
         * group runs 11990 to 12020 with the siv_ block last.
         */
        @StyleableRes
        public static final int ShapeImageView_siv_border_color= 12013;
        @StyleableRes
        public static final int ShapeImageView_siv_border_size= 12014;
        @StyleableRes
        public static final int ShapeImageView_siv_round_radius= 12015;
        @StyleableRes
        public static final int ShapeImageView_siv_round_radius_leftBottom= 12016;
        @StyleableRes
        public static final int ShapeImageView_siv_round_radius_leftTop= 12017;
        @StyleableRes
        public static final int ShapeImageView_siv_round_radius_rightBottom= 12018;
        @StyleableRes
        public static final int ShapeImageView_siv_round_radius_rightTop= 12019;
        @StyleableRes
        public static final int ShapeImageView_siv_shape= 12020;
        @StyleableRes
        public static final int ShapeableImageView_contentPadding= 12021;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingBottom= 12022;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingEnd= 12023;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingLeft= 12024;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingRight= 12025;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingStart= 12026;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingTop= 12027;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearance= 12028;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearanceOverlay= 12029;
        @StyleableRes
        public static final int ShapeableImageView_strokeColor= 12030;
        @StyleableRes
        public static final int ShapeableImageView_strokeWidth= 12031;
        @StyleableRes
        public static final int SignInButton_buttonSize= 12032;
        @StyleableRes
        public static final int SignInButton_colorScheme= 12033;
        @StyleableRes
        public static final int SignInButton_scopeUris= 12034;
        /**
         * SimpleDraweeView spans 31 values, 12035 through 12065.
         */
        @StyleableRes
        public static final int SimpleDraweeView_actualImageResource= 12035;
        @StyleableRes
        public static final int SimpleDraweeView_actualImageScaleType= 12036;
        @StyleableRes
        public static final int SimpleDraweeView_actualImageUri= 12037;
        @StyleableRes
        public static final int SimpleDraweeView_backgroundImage= 12038;
        @StyleableRes
        public static final int SimpleDraweeView_fadeDuration= 12039;
        @StyleableRes
        public static final int SimpleDraweeView_failureImage= 12040;
        @StyleableRes
        public static final int SimpleDraweeView_failureImageScaleType= 12041;
        @StyleableRes
        public static final int SimpleDraweeView_overlayImage= 12042;
        @StyleableRes
        public static final int SimpleDraweeView_placeholderImage= 12043;
        @StyleableRes
        public static final int SimpleDraweeView_placeholderImageScaleType= 12044;
        @StyleableRes
        public static final int SimpleDraweeView_pressedStateOverlayImage= 12045;
        @StyleableRes
        public static final int SimpleDraweeView_progressBarAutoRotateInterval= 12046;
        @StyleableRes
        public static final int SimpleDraweeView_progressBarImage= 12047;
        @StyleableRes
        public static final int SimpleDraweeView_progressBarImageScaleType= 12048;
        @StyleableRes
        public static final int SimpleDraweeView_retryImage= 12049;
        @StyleableRes
        public static final int SimpleDraweeView_retryImageScaleType= 12050;
        @StyleableRes
        public static final int SimpleDraweeView_roundAsCircle= 12051;
        @StyleableRes
        public static final int SimpleDraweeView_roundBottomEnd= 12052;
        @StyleableRes
        public static final int SimpleDraweeView_roundBottomLeft= 12053;
        @StyleableRes
        public static final int SimpleDraweeView_roundBottomRight= 12054;
        @StyleableRes
        public static final int SimpleDraweeView_roundBottomStart= 12055;
        @StyleableRes
        public static final int SimpleDraweeView_roundTopEnd= 12056;
        @StyleableRes
        public static final int SimpleDraweeView_roundTopLeft= 12057;
        @StyleableRes
        public static final int SimpleDraweeView_roundTopRight= 12058;
        @StyleableRes
        public static final int SimpleDraweeView_roundTopStart= 12059;
        /**
         * This is another case of character-code ordering: roundWithOverlayColor (12060) precedes
         * roundedCornerRadius (12061) because uppercase W sorts before lowercase e.
         */
        @StyleableRes
        public static final int SimpleDraweeView_roundWithOverlayColor= 12060;
        @StyleableRes
        public static final int SimpleDraweeView_roundedCornerRadius= 12061;
        @StyleableRes
        public static final int SimpleDraweeView_roundingBorderColor= 12062;
        @StyleableRes
        public static final int SimpleDraweeView_roundingBorderPadding= 12063;
        @StyleableRes
        public static final int SimpleDraweeView_roundingBorderWidth= 12064;
        @StyleableRes
        public static final int SimpleDraweeView_viewAspectRatio= 12065;
        /**
         * The Slider entries with the android_ prefix come first in this group only because
         * "android" sorts before "haloColor". They follow the same ordering rule as the other
         * attributes and are not placed ahead for any other reason.
         */
        @StyleableRes
        public static final int Slider_android_enabled= 12066;
        @StyleableRes
        public static final int Slider_android_stepSize= 12067;
        @StyleableRes
        public static final int Slider_android_value= 12068;
        @StyleableRes
        public static final int Slider_android_valueFrom= 12069;
        @StyleableRes
        public static final int Slider_android_valueTo= 12070;
        @StyleableRes
        public static final int Slider_haloColor= 12071;
        @StyleableRes
        public static final int Slider_haloRadius= 12072;
        @StyleableRes
        public static final int Slider_labelBehavior= 12073;
        @StyleableRes
        public static final int Slider_labelStyle= 12074;
        @StyleableRes
        public static final int Slider_thumbColor= 12075;
        @StyleableRes
        public static final int Slider_thumbElevation= 12076;
        @StyleableRes
        public static final int Slider_thumbRadius= 12077;
        @StyleableRes
        public static final int Slider_thumbStrokeColor= 12078;
        @StyleableRes
        public static final int Slider_thumbStrokeWidth= 12079;
        @StyleableRes
        public static final int Slider_tickColor= 12080;
        @StyleableRes
        public static final int Slider_tickColorActive= 12081;
        @StyleableRes
        public static final int Slider_tickColorInactive= 12082;
        @StyleableRes
        public static final int Slider_tickVisible= 12083;
        @StyleableRes
        public static final int Slider_trackColor= 12084;
        @StyleableRes
        public static final int Slider_trackColorActive= 12085;
        @StyleableRes
        public static final int Slider_trackColorInactive= 12086;
        @StyleableRes
        public static final int Slider_trackHeight= 12087;
        /**
         * Snackbar (12088 to 12090) and SnackbarLayout (12091 to 12098) are separate groups with
         * separate attribute sets. Ordering is by styleable name first, so the shorter name's
         * group comes before the longer one that extends it.
         */
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle= 12088;
        @StyleableRes
        public static final int Snackbar_snackbarStyle= 12089;
        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle= 12090;
        @StyleableRes
        public static final int SnackbarLayout_actionTextColorAlpha= 12091;
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth= 12092;
        @StyleableRes
        public static final int SnackbarLayout_animationMode= 12093;
        @StyleableRes
        public static final int SnackbarLayout_backgroundOverlayColorAlpha= 12094;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTint= 12095;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTintMode= 12096;
        @StyleableRes
        public static final int SnackbarLayout_elevation= 12097;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth= 12098;
        @StyleableRes
        public static final int Spinner_android_dropDownWidth= 12099;
        @StyleableRes
        public static final int Spinner_android_entries= 12100;
        @StyleableRes
        public static final int Spinner_android_popupBackground= 12101;
        @StyleableRes
        public static final int Spinner_android_prompt= 12102;
        @StyleableRes
        public static final int Spinner_popupTheme= 12103;
        /**
         * State comes before StateListDrawable and StateSet for the same reason: groups are
         * ordered by styleable name first and by attribute name second. Sorting full constant
         * names would not give this order, because the underscore would sort after uppercase L.
         */
        @StyleableRes
        public static final int State_android_id= 12104;
        @StyleableRes
        public static final int State_constraints= 12105;
        @StyleableRes
        public static final int StateListDrawable_android_constantSize= 12106;
        @StyleableRes
        public static final int StateListDrawable_android_dither= 12107;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration= 12108;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration= 12109;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding= 12110;
        @StyleableRes
        public static final int StateListDrawable_android_visible= 12111;
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable= 12112;
        @StyleableRes
        public static final int StateSet_defaultState= 12113;
        @StyleableRes
        public static final int StatusView_ys_empty_view= 12114;
        @StyleableRes
        public static final int StatusView_ys_error_view= 12115;
        @StyleableRes
        public static final int StatusView_ys_search_view= 12116;
        @StyleableRes
        public static final int StringScrollPicker_spv_alignment= 12117;
        @StyleableRes
        public static final int StringScrollPicker_spv_end_color= 12118;
        @StyleableRes
        public static final int StringScrollPicker_spv_max_line_width= 12119;
        @StyleableRes
        public static final int StringScrollPicker_spv_max_text_size= 12120;
        @StyleableRes
        public static final int StringScrollPicker_spv_min_text_size= 12121;
        @StyleableRes
        public static final int StringScrollPicker_spv_start_color= 12122;
        /**
         * StyledPlayerControlView and StyledPlayerView (from 12151) share many attribute names,
         * but the gap between matching entries is not fixed. For ad_marker_color it is 12123
         * versus 12151, a gap of 28, while for show_timeout it is 12146 versus 12178, a gap of 32.
         * The gap grows because StyledPlayerView has extra attributes such as auto_show and
         * default_artwork interleaved alphabetically. Any mapping between the two groups must
         * therefore go by name, not by adding an offset.
         */
        @StyleableRes
        public static final int StyledPlayerControlView_ad_marker_color= 12123;
        @StyleableRes
        public static final int StyledPlayerControlView_ad_marker_width= 12124;
        @StyleableRes
        public static final int StyledPlayerControlView_animation_enabled= 12125;
        @StyleableRes
        public static final int StyledPlayerControlView_bar_gravity= 12126;
        @StyleableRes
        public static final int StyledPlayerControlView_bar_height= 12127;
        @StyleableRes
        public static final int StyledPlayerControlView_buffered_color= 12128;
        @StyleableRes
        public static final int StyledPlayerControlView_controller_layout_id= 12129;
        @StyleableRes
        public static final int StyledPlayerControlView_fastforward_increment= 12130;
        @StyleableRes
        public static final int StyledPlayerControlView_played_ad_marker_color= 12131;
        @StyleableRes
        public static final int StyledPlayerControlView_played_color= 12132;
        @StyleableRes
        public static final int StyledPlayerControlView_repeat_toggle_modes= 12133;
        @StyleableRes
        public static final int StyledPlayerControlView_rewind_increment= 12134;
        @StyleableRes
        public static final int StyledPlayerControlView_scrubber_color= 12135;
        @StyleableRes
        public static final int StyledPlayerControlView_scrubber_disabled_size= 12136;
        @StyleableRes
        public static final int StyledPlayerControlView_scrubber_dragged_size= 12137;
        @StyleableRes
        public static final int StyledPlayerControlView_scrubber_drawable= 12138;
        @StyleableRes
        public static final int StyledPlayerControlView_scrubber_enabled_size= 12139;
        @StyleableRes
        public static final int StyledPlayerControlView_show_fastforward_button= 12140;
        @StyleableRes
        public static final int StyledPlayerControlView_show_next_button= 12141;
        @StyleableRes
        public static final int StyledPlayerControlView_show_previous_button= 12142;
        @StyleableRes
        public static final int StyledPlayerControlView_show_rewind_button= 12143;
        @StyleableRes
        public static final int StyledPlayerControlView_show_shuffle_button= 12144;
        @StyleableRes
        public static final int StyledPlayerControlView_show_subtitle_button= 12145;
        @StyleableRes
        public static final int StyledPlayerControlView_show_timeout= 12146;
        @StyleableRes
        public static final int StyledPlayerControlView_show_vr_button= 12147;
        @StyleableRes
        public static final int StyledPlayerControlView_time_bar_min_update_interval= 12148;
        @StyleableRes
        public static final int StyledPlayerControlView_touch_target_height= 12149;
        @StyleableRes
        public static final int StyledPlayerControlView_unplayed_color= 12150;
        /**
         * This group runs 12151 through 12186, which is 36 entries against 28 for
         * StyledPlayerControlView.
         */
        @StyleableRes
        public static final int StyledPlayerView_ad_marker_color= 12151;
        @StyleableRes
        public static final int StyledPlayerView_ad_marker_width= 12152;
        @StyleableRes
        public static final int StyledPlayerView_animation_enabled= 12153;
        @StyleableRes
        public static final int StyledPlayerView_auto_show= 12154;
        @StyleableRes
        public static final int StyledPlayerView_bar_gravity= 12155;
        @StyleableRes
        public static final int StyledPlayerView_bar_height= 12156;
        @StyleableRes
        public static final int StyledPlayerView_buffered_color= 12157;
        @StyleableRes
        public static final int StyledPlayerView_controller_layout_id= 12158;
        @StyleableRes
        public static final int StyledPlayerView_default_artwork= 12159;
        @StyleableRes
        public static final int StyledPlayerView_fastforward_increment= 12160;
        @StyleableRes
        public static final int StyledPlayerView_hide_during_ads= 12161;
        @StyleableRes
        public static final int StyledPlayerView_hide_on_touch= 12162;
        @StyleableRes
        public static final int StyledPlayerView_keep_content_on_player_reset= 12163;
        @StyleableRes
        public static final int StyledPlayerView_played_ad_marker_color= 12164;
        @StyleableRes
        public static final int StyledPlayerView_played_color= 12165;
        @StyleableRes
        public static final int StyledPlayerView_player_layout_id= 12166;
        @StyleableRes
        public static final int StyledPlayerView_repeat_toggle_modes= 12167;
        @StyleableRes
        public static final int StyledPlayerView_resize_mode= 12168;
        @StyleableRes
        public static final int StyledPlayerView_rewind_increment= 12169;
        @StyleableRes
        public static final int StyledPlayerView_scrubber_color= 12170;
        @StyleableRes
        public static final int StyledPlayerView_scrubber_disabled_size= 12171;
        @StyleableRes
        public static final int StyledPlayerView_scrubber_dragged_size= 12172;
        @StyleableRes
        public static final int StyledPlayerView_scrubber_drawable= 12173;
        @StyleableRes
        public static final int StyledPlayerView_scrubber_enabled_size= 12174;
        @StyleableRes
        public static final int StyledPlayerView_show_buffering= 12175;
        @StyleableRes
        public static final int StyledPlayerView_show_shuffle_button= 12176;
        @StyleableRes
        public static final int StyledPlayerView_show_subtitle_button= 12177;
        @StyleableRes
        public static final int StyledPlayerView_show_timeout= 12178;
        @StyleableRes
        public static final int StyledPlayerView_show_vr_button= 12179;
        @StyleableRes
        public static final int StyledPlayerView_shutter_background_color= 12180;
        @StyleableRes
        public static final int StyledPlayerView_surface_type= 12181;
        @StyleableRes
        public static final int StyledPlayerView_time_bar_min_update_interval= 12182;
        @StyleableRes
        public static final int StyledPlayerView_touch_target_height= 12183;
        @StyleableRes
        public static final int StyledPlayerView_unplayed_color= 12184;
        @StyleableRes
        public static final int StyledPlayerView_use_artwork= 12185;
        @StyleableRes
        public static final int StyledPlayerView_use_controller= 12186;
        @StyleableRes
        public static final int SwipeMenuLayout_ios= 12187;
        @StyleableRes
        public static final int SwipeMenuLayout_leftSwipe= 12188;
        @StyleableRes
        public static final int SwipeMenuLayout_swipeEnable= 12189;
        /**
         * This is the only SwipeRefreshLayout entry, so its group has a single value, 12190.
         */
        @StyleableRes
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor= 12190;
        @StyleableRes
        public static final int SwitchCompat_android_textOff= 12191;
        @StyleableRes
        public static final int SwitchCompat_android_textOn= 12192;
        @StyleableRes
        public static final int SwitchCompat_android_thumb= 12193;
        @StyleableRes
        public static final int SwitchCompat_showText= 12194;
        /**
         * This is the highest value in the class, 12195, which closes the contiguous run that
         * began at 11941.
         */
        @StyleableRes
        public static final int SwitchCompat_splitTrack= 12195;
    }
}
