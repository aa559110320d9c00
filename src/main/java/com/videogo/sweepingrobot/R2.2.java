package com.videogo.sweepingrobot;

import androidx.annotation.StyleableRes;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * Java copies the value into every class that reads it. A changed number here reaches other code
 * only once that code is recompiled. Being constants, they can also appear where Java requires
 * one, such as annotation elements and switch case labels.
 */
public final class R2 {

  public static final class styleable {
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned = 11164;
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 11165;
    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity = 11166;
    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation = 11167;
    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum = 11168;
    @StyleableRes
    public static final int LinearLayoutCompat_divider = 11169;
    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding = 11170;
    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild = 11171;
    @StyleableRes
    public static final int LinearLayoutCompat_showDividers = 11172;
    /**
     * The LinearProgressIndicator values restart at 11177, four past the last LinearLayoutCompat
     * value of 11172.
     */
    @StyleableRes
    public static final int LinearProgressIndicator_indeterminateAnimationType = 11177;
    @StyleableRes
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 11178;
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 11179;
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 11180;
    /**
     * ListPreference_android_entries (11181) and ListPreference_entries (11183) are different
     * constants. The first is the platform android:entries attribute and the second is the
     * app-namespace entries. The same split applies to entryValues at 11182 and 11184, so swapping
     * them reads the other namespace's attribute.
     */
    @StyleableRes
    public static final int ListPreference_android_entries = 11181;
    @StyleableRes
    public static final int ListPreference_android_entryValues = 11182;
    @StyleableRes
    public static final int ListPreference_entries = 11183;
    @StyleableRes
    public static final int ListPreference_entryValues = 11184;
    @StyleableRes
    public static final int ListPreference_useSimpleSummaryProvider = 11185;
    @StyleableRes
    public static final int LoadingImageView_circleCrop = 11186;
    @StyleableRes
    public static final int LoadingImageView_imageAspectRatio = 11187;
    @StyleableRes
    public static final int LoadingImageView_imageAspectRatioAdjust = 11188;
    @StyleableRes
    public static final int LottieAnimationView_lottie_autoPlay = 11189;
    @StyleableRes
    public static final int LottieAnimationView_lottie_cacheComposition = 11190;
    @StyleableRes
    public static final int LottieAnimationView_lottie_colorFilter = 11191;
    @StyleableRes
    public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 11192;
    @StyleableRes
    public static final int LottieAnimationView_lottie_fallbackRes = 11193;
    @StyleableRes
    public static final int LottieAnimationView_lottie_fileName = 11194;
    @StyleableRes
    public static final int LottieAnimationView_lottie_imageAssetsFolder = 11195;
    @StyleableRes
    public static final int LottieAnimationView_lottie_loop = 11196;
    @StyleableRes
    public static final int LottieAnimationView_lottie_progress = 11197;
    @StyleableRes
    public static final int LottieAnimationView_lottie_rawRes = 11198;
    @StyleableRes
    public static final int LottieAnimationView_lottie_renderMode = 11199;
    @StyleableRes
    public static final int LottieAnimationView_lottie_repeatCount = 11200;
    @StyleableRes
    public static final int LottieAnimationView_lottie_repeatMode = 11201;
    @StyleableRes
    public static final int LottieAnimationView_lottie_scale = 11202;
    @StyleableRes
    public static final int LottieAnimationView_lottie_speed = 11203;
    @StyleableRes
    public static final int LottieAnimationView_lottie_url = 11204;
    @StyleableRes
    public static final int MaskImageView_miv_is_ignore_alpha = 11205;
    @StyleableRes
    public static final int MaskImageView_miv_is_show_mask_on_click = 11206;
    @StyleableRes
    public static final int MaskImageView_miv_mask_color = 11207;
    @StyleableRes
    public static final int MaskImageView_miv_mask_level = 11208;
    @StyleableRes
    public static final int MaskImageView_miv_pressed_alpha = 11209;
    @StyleableRes
    public static final int MaskImageView_sel_background = 11210;
    @StyleableRes
    public static final int MaskImageView_sel_background_border_color = 11211;
    @StyleableRes
    public static final int MaskImageView_sel_background_border_disable = 11212;
    @StyleableRes
    public static final int MaskImageView_sel_background_border_pressed = 11213;
    @StyleableRes
    public static final int MaskImageView_sel_background_border_selected = 11214;
    @StyleableRes
    public static final int MaskImageView_sel_background_border_width = 11215;
    @StyleableRes
    public static final int MaskImageView_sel_background_corner_bottomLeft = 11216;
    @StyleableRes
    public static final int MaskImageView_sel_background_corner_bottomRight = 11217;
    @StyleableRes
    public static final int MaskImageView_sel_background_corner_topLeft = 11218;
    @StyleableRes
    public static final int MaskImageView_sel_background_corner_topRight = 11219;
    @StyleableRes
    public static final int MaskImageView_sel_background_corners = 11220;
    @StyleableRes
    public static final int MaskImageView_sel_background_disable = 11221;
    @StyleableRes
    public static final int MaskImageView_sel_background_pressed = 11222;
    @StyleableRes
    public static final int MaskImageView_sel_background_ripple = 11223;
    @StyleableRes
    public static final int MaskImageView_sel_background_ripple_mask = 11224;
    @StyleableRes
    public static final int MaskImageView_sel_background_ripple_mask_corner_bottomLeft = 11225;
    @StyleableRes
    public static final int MaskImageView_sel_background_ripple_mask_corner_bottomRight = 11226;
    @StyleableRes
    public static final int MaskImageView_sel_background_ripple_mask_corner_topLeft = 11227;
    @StyleableRes
    public static final int MaskImageView_sel_background_ripple_mask_corner_topRight = 11228;
    @StyleableRes
    public static final int MaskImageView_sel_background_ripple_mask_corners = 11229;
    @StyleableRes
    public static final int MaskImageView_sel_background_ripple_mask_shape = 11230;
    @StyleableRes
    public static final int MaskImageView_sel_background_selected = 11231;
    @StyleableRes
    public static final int MaskImageView_sel_background_shape = 11232;
    /**
     * The MaterialAlertDialog values 11233 to 11236 come just before MaterialAlertDialogTheme at
     * 11237 to 11241. Here declaration order and value order agree, which is not true for every
     * group below.
     */
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom = 11233;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd = 11234;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart = 11235;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop = 11236;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 11237;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 11238;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 11239;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 11240;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 11241;
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_inputType = 11242;
    /**
     * MaterialButtonToggleGroup is declared before MaterialButton_ but numbered after it. Its
     * 11264 to 11266 follow MaterialButton_strokeWidth at 11263. Position in this file is
     * therefore not a guide to value order.
     */
    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton = 11264;
    @StyleableRes
    public static final int MaterialButtonToggleGroup_selectionRequired = 11265;
    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection = 11266;
    /**
     * The MaterialButton_ group spans 11243 to 11263, which is 21 values, one per attribute in the
     * order listed.
     */
    @StyleableRes
    public static final int MaterialButton_android_background = 11243;
    @StyleableRes
    public static final int MaterialButton_android_checkable = 11244;
    @StyleableRes
    public static final int MaterialButton_android_insetBottom = 11245;
    @StyleableRes
    public static final int MaterialButton_android_insetLeft = 11246;
    @StyleableRes
    public static final int MaterialButton_android_insetRight = 11247;
    @StyleableRes
    public static final int MaterialButton_android_insetTop = 11248;
    @StyleableRes
    public static final int MaterialButton_backgroundTint = 11249;
    @StyleableRes
    public static final int MaterialButton_backgroundTintMode = 11250;
    @StyleableRes
    public static final int MaterialButton_cornerRadius = 11251;
    @StyleableRes
    public static final int MaterialButton_elevation = 11252;
    @StyleableRes
    public static final int MaterialButton_icon = 11253;
    @StyleableRes
    public static final int MaterialButton_iconGravity = 11254;
    @StyleableRes
    public static final int MaterialButton_iconPadding = 11255;
    @StyleableRes
    public static final int MaterialButton_iconSize = 11256;
    @StyleableRes
    public static final int MaterialButton_iconTint = 11257;
    @StyleableRes
    public static final int MaterialButton_iconTintMode = 11258;
    /**
     * MaterialButton_rippleColor (11259) and MaterialCardView_rippleColor (11293) name the same
     * attribute under different owners and hold different values. The prefix decides which one
     * applies, so they are not interchangeable. The same holds for shapeAppearance,
     * shapeAppearanceOverlay, strokeColor and strokeWidth across these two groups.
     */
    @StyleableRes
    public static final int MaterialButton_rippleColor = 11259;
    @StyleableRes
    public static final int MaterialButton_shapeAppearance = 11260;
    @StyleableRes
    public static final int MaterialButton_shapeAppearanceOverlay = 11261;
    @StyleableRes
    public static final int MaterialButton_strokeColor = 11262;
    @StyleableRes
    public static final int MaterialButton_strokeWidth = 11263;
    /**
     * MaterialCalendarItem (11277 to 11286) is declared ahead of MaterialCalendar_ but numbered
     * after it. MaterialCalendar_yearTodayStyle ends at 11276 and this group picks up at 11277.
     */
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetBottom = 11277;
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetLeft = 11278;
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetRight = 11279;
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetTop = 11280;
    @StyleableRes
    public static final int MaterialCalendarItem_itemFillColor = 11281;
    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearance = 11282;
    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 11283;
    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeColor = 11284;
    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeWidth = 11285;
    @StyleableRes
    public static final int MaterialCalendarItem_itemTextColor = 11286;
    /**
     * The MaterialCalendar_ values run 11267 to 11276, ten in all, starting one past
     * MaterialButtonToggleGroup_singleSelection at 11266.
     */
    @StyleableRes
    public static final int MaterialCalendar_android_windowFullscreen = 11267;
    @StyleableRes
    public static final int MaterialCalendar_dayInvalidStyle = 11268;
    @StyleableRes
    public static final int MaterialCalendar_daySelectedStyle = 11269;
    @StyleableRes
    public static final int MaterialCalendar_dayStyle = 11270;
    @StyleableRes
    public static final int MaterialCalendar_dayTodayStyle = 11271;
    @StyleableRes
    public static final int MaterialCalendar_nestedScrollable = 11272;
    @StyleableRes
    public static final int MaterialCalendar_rangeFillColor = 11273;
    @StyleableRes
    public static final int MaterialCalendar_yearSelectedStyle = 11274;
    @StyleableRes
    public static final int MaterialCalendar_yearStyle = 11275;
    @StyleableRes
    public static final int MaterialCalendar_yearTodayStyle = 11276;
    @StyleableRes
    public static final int MaterialCardView_android_checkable = 11287;
    @StyleableRes
    public static final int MaterialCardView_cardForegroundColor = 11288;
    @StyleableRes
    public static final int MaterialCardView_checkedIcon = 11289;
    @StyleableRes
    public static final int MaterialCardView_checkedIconMargin = 11290;
    @StyleableRes
    public static final int MaterialCardView_checkedIconSize = 11291;
    @StyleableRes
    public static final int MaterialCardView_checkedIconTint = 11292;
    @StyleableRes
    public static final int MaterialCardView_rippleColor = 11293;
    @StyleableRes
    public static final int MaterialCardView_shapeAppearance = 11294;
    @StyleableRes
    public static final int MaterialCardView_shapeAppearanceOverlay = 11295;
    @StyleableRes
    public static final int MaterialCardView_state_dragged = 11296;
    @StyleableRes
    public static final int MaterialCardView_strokeColor = 11297;
    @StyleableRes
    public static final int MaterialCardView_strokeWidth = 11298;
    /**
     * MaterialCheckBox_buttonTint (11299) and MaterialRadioButton_buttonTint (11333) share an
     * attribute name but not a value. Use the one whose prefix matches the view being read.
     */
    @StyleableRes
    public static final int MaterialCheckBox_buttonTint = 11299;
    @StyleableRes
    public static final int MaterialCheckBox_useMaterialThemeColors = 11300;
    @StyleableRes
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 11301;
    @StyleableRes
    public static final int MaterialComponentsTheme_bottomSheetStyle = 11302;
    @StyleableRes
    public static final int MaterialComponentsTheme_chipGroupStyle = 11303;
    @StyleableRes
    public static final int MaterialComponentsTheme_chipStandaloneStyle = 11304;
    @StyleableRes
    public static final int MaterialComponentsTheme_chipStyle = 11305;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorAccent = 11306;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorBackgroundFloating = 11307;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorPrimary = 11308;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorPrimaryDark = 11309;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorSecondary = 11310;
    @StyleableRes
    public static final int MaterialComponentsTheme_editTextStyle = 11311;
    @StyleableRes
    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 11312;
    @StyleableRes
    public static final int MaterialComponentsTheme_materialButtonStyle = 11313;
    @StyleableRes
    public static final int MaterialComponentsTheme_materialCardViewStyle = 11314;
    @StyleableRes
    public static final int MaterialComponentsTheme_navigationViewStyle = 11315;
    @StyleableRes
    public static final int MaterialComponentsTheme_scrimBackground = 11316;
    @StyleableRes
    public static final int MaterialComponentsTheme_snackbarButtonStyle = 11317;
    @StyleableRes
    public static final int MaterialComponentsTheme_tabStyle = 11318;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceBody1 = 11319;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceBody2 = 11320;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceButton = 11321;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceCaption = 11322;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 11323;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 11324;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 11325;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 11326;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 11327;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 11328;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceOverline = 11329;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 11330;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 11331;
    @StyleableRes
    public static final int MaterialComponentsTheme_textInputStyle = 11332;
    @StyleableRes
    public static final int MaterialRadioButton_buttonTint = 11333;
    @StyleableRes
    public static final int MaterialRadioButton_useMaterialThemeColors = 11334;
    @StyleableRes
    public static final int MaterialShape_shapeAppearance = 11335;
    @StyleableRes
    public static final int MaterialShape_shapeAppearanceOverlay = 11336;
    /**
     * MaterialTextAppearance_android_lineHeight (11338) is the platform attribute and
     * MaterialTextAppearance_lineHeight (11339) the app-namespace one. The two are separate
     * entries, and MaterialTextView repeats the same pair at 11340 and 11342.
     */
    @StyleableRes
    public static final int MaterialTextAppearance_android_letterSpacing = 11337;
    @StyleableRes
    public static final int MaterialTextAppearance_android_lineHeight = 11338;
    @StyleableRes
    public static final int MaterialTextAppearance_lineHeight = 11339;
    @StyleableRes
    public static final int MaterialTextView_android_lineHeight = 11340;
    @StyleableRes
    public static final int MaterialTextView_android_textAppearance = 11341;
    @StyleableRes
    public static final int MaterialTextView_lineHeight = 11342;
    @StyleableRes
    public static final int MaterialTimePicker_clockIcon = 11343;
    @StyleableRes
    public static final int MaterialTimePicker_keyboardIcon = 11344;
    @StyleableRes
    public static final int MaterialToolbar_navigationIconTint = 11345;
    @StyleableRes
    public static final int MaterialToolbar_subtitleCentered = 11346;
    @StyleableRes
    public static final int MaterialToolbar_titleCentered = 11347;
    /**
     * The MenuGroup and MenuItem groups both carry android_enabled, android_id,
     * android_menuCategory, android_orderInCategory and android_visible, each with its own value.
     * For example, MenuGroup_android_id is 11350 while MenuItem_android_id is 11363.
     */
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 11348;
    @StyleableRes
    public static final int MenuGroup_android_enabled = 11349;
    @StyleableRes
    public static final int MenuGroup_android_id = 11350;
    @StyleableRes
    public static final int MenuGroup_android_menuCategory = 11351;
    @StyleableRes
    public static final int MenuGroup_android_orderInCategory = 11352;
    @StyleableRes
    public static final int MenuGroup_android_visible = 11353;
    @StyleableRes
    public static final int MenuItem_actionLayout = 11354;
    @StyleableRes
    public static final int MenuItem_actionProviderClass = 11355;
    @StyleableRes
    public static final int MenuItem_actionViewClass = 11356;
    @StyleableRes
    public static final int MenuItem_alphabeticModifiers = 11357;
    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut = 11358;
    @StyleableRes
    public static final int MenuItem_android_checkable = 11359;
    @StyleableRes
    public static final int MenuItem_android_checked = 11360;
    @StyleableRes
    public static final int MenuItem_android_enabled = 11361;
    @StyleableRes
    public static final int MenuItem_android_icon = 11362;
    @StyleableRes
    public static final int MenuItem_android_id = 11363;
    @StyleableRes
    public static final int MenuItem_android_menuCategory = 11364;
    @StyleableRes
    public static final int MenuItem_android_numericShortcut = 11365;
    @StyleableRes
    public static final int MenuItem_android_onClick = 11366;
    @StyleableRes
    public static final int MenuItem_android_orderInCategory = 11367;
    @StyleableRes
    public static final int MenuItem_android_title = 11368;
    @StyleableRes
    public static final int MenuItem_android_titleCondensed = 11369;
    @StyleableRes
    public static final int MenuItem_android_visible = 11370;
    @StyleableRes
    public static final int MenuItem_contentDescription = 11371;
    @StyleableRes
    public static final int MenuItem_iconTint = 11372;
    @StyleableRes
    public static final int MenuItem_iconTintMode = 11373;
    @StyleableRes
    public static final int MenuItem_numericModifiers = 11374;
    @StyleableRes
    public static final int MenuItem_showAsAction = 11375;
    @StyleableRes
    public static final int MenuItem_tooltipText = 11376;
    @StyleableRes
    public static final int MenuView_android_headerBackground = 11377;
    @StyleableRes
    public static final int MenuView_android_horizontalDivider = 11378;
    @StyleableRes
    public static final int MenuView_android_itemBackground = 11379;
    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha = 11380;
    @StyleableRes
    public static final int MenuView_android_itemTextAppearance = 11381;
    @StyleableRes
    public static final int MenuView_android_verticalDivider = 11382;
    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle = 11383;
    @StyleableRes
    public static final int MenuView_preserveIconSpacing = 11384;
    @StyleableRes
    public static final int MenuView_subMenuArrow = 11385;
    /**
     * MockView ends at 11391 and the next prefix, MotionEffect, starts at 11403, another place
     * where numbering does not continue by one.
     */
    @StyleableRes
    public static final int MockView_mock_diagonalsColor = 11386;
    @StyleableRes
    public static final int MockView_mock_label = 11387;
    @StyleableRes
    public static final int MockView_mock_labelBackgroundColor = 11388;
    @StyleableRes
    public static final int MockView_mock_labelColor = 11389;
    @StyleableRes
    public static final int MockView_mock_showDiagonals = 11390;
    @StyleableRes
    public static final int MockView_mock_showLabel = 11391;
    /**
     * The MotionEffect values run 11403 to 11410, consecutive, one per motionEffect attribute.
     */
    @StyleableRes
    public static final int MotionEffect_motionEffect_alpha = 11403;
    @StyleableRes
    public static final int MotionEffect_motionEffect_end = 11404;
    @StyleableRes
    public static final int MotionEffect_motionEffect_move = 11405;
    @StyleableRes
    public static final int MotionEffect_motionEffect_start = 11406;
    @StyleableRes
    public static final int MotionEffect_motionEffect_strict = 11407;
    @StyleableRes
    public static final int MotionEffect_motionEffect_translationX = 11408;
    @StyleableRes
    public static final int MotionEffect_motionEffect_translationY = 11409;
    @StyleableRes
    public static final int MotionEffect_motionEffect_viewTransition = 11410;
    @StyleableRes
    public static final int MotionHelper_onHide = 11411;
    @StyleableRes
    public static final int MotionHelper_onShow = 11412;
    /**
     * MotionLabel spans 11413 to 11431, nineteen values. Its android_ entries come first (11413 to
     * 11421), followed by the app-namespace attributes, matching alphabetical order of the names
     * as written.
     */
    @StyleableRes
    public static final int MotionLabel_android_autoSizeTextType = 11413;
    @StyleableRes
    public static final int MotionLabel_android_fontFamily = 11414;
    @StyleableRes
    public static final int MotionLabel_android_gravity = 11415;
    @StyleableRes
    public static final int MotionLabel_android_shadowRadius = 11416;
    @StyleableRes
    public static final int MotionLabel_android_text = 11417;
    @StyleableRes
    public static final int MotionLabel_android_textColor = 11418;
    @StyleableRes
    public static final int MotionLabel_android_textSize = 11419;
    @StyleableRes
    public static final int MotionLabel_android_textStyle = 11420;
    @StyleableRes
    public static final int MotionLabel_android_typeface = 11421;
    @StyleableRes
    public static final int MotionLabel_borderRound = 11422;
    @StyleableRes
    public static final int MotionLabel_borderRoundPercent = 11423;
    @StyleableRes
    public static final int MotionLabel_scaleFromTextSize = 11424;
    @StyleableRes
    public static final int MotionLabel_textBackground = 11425;
    @StyleableRes
    public static final int MotionLabel_textBackgroundPanX = 11426;
    @StyleableRes
    public static final int MotionLabel_textBackgroundPanY = 11427;
    @StyleableRes
    public static final int MotionLabel_textBackgroundRotate = 11428;
    @StyleableRes
    public static final int MotionLabel_textBackgroundZoom = 11429;
    @StyleableRes
    public static final int MotionLabel_textOutlineColor = 11430;
    @StyleableRes
    public static final int MotionLabel_textOutlineThickness = 11431;
  }
}
