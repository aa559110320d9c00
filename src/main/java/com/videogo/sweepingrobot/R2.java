package com.videogo.sweepingrobot;

import androidx.annotation.StyleableRes;

/**
 * Every member is a static final int set to a literal, so each is a compile-time constant. Java
 * requires that for annotation arguments and switch case labels. It also means callers copy the
 * number into their own class files. Changing a value here has no effect on a caller until that
 * caller is recompiled.
 */
public final class R2 {

  /**
   * Names follow the pattern of a styleable name, an underscore, then the attribute name, as in
   * EDSlider_maxProgress. Numbers increase steadily down the list. Look a value up by its name,
   * never by its position or by the number next to it.
   */
  public static final class styleable {
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toBottomOf = 10296;
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toTopOf = 10297;
    @StyleableRes
    public static final int Constraint_layout_constraintBottom_creator = 10298;
    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toBottomOf = 10299;
    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toTopOf = 10300;
    @StyleableRes
    public static final int Constraint_layout_constraintCircle = 10301;
    @StyleableRes
    public static final int Constraint_layout_constraintCircleAngle = 10302;
    @StyleableRes
    public static final int Constraint_layout_constraintCircleRadius = 10303;
    @StyleableRes
    public static final int Constraint_layout_constraintDimensionRatio = 10304;
    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toEndOf = 10305;
    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toStartOf = 10306;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_begin = 10307;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_end = 10308;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_percent = 10309;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight = 10310;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_default = 10311;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_max = 10312;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_min = 10313;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_percent = 10314;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_bias = 10315;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_chainStyle = 10316;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_weight = 10317;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_creator = 10318;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toLeftOf = 10319;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toRightOf = 10320;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_creator = 10321;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toLeftOf = 10322;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toRightOf = 10323;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toEndOf = 10324;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toStartOf = 10325;
    @StyleableRes
    public static final int Constraint_layout_constraintTag = 10326;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_creator = 10327;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toBottomOf = 10328;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toTopOf = 10329;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_bias = 10330;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_chainStyle = 10331;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_weight = 10332;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth = 10333;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_default = 10334;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_max = 10335;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_min = 10336;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_percent = 10337;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteX = 10338;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteY = 10339;
    @StyleableRes
    public static final int Constraint_layout_goneMarginBaseline = 10340;
    @StyleableRes
    public static final int Constraint_layout_goneMarginBottom = 10341;
    @StyleableRes
    public static final int Constraint_layout_goneMarginEnd = 10342;
    @StyleableRes
    public static final int Constraint_layout_goneMarginLeft = 10343;
    @StyleableRes
    public static final int Constraint_layout_goneMarginRight = 10344;
    @StyleableRes
    public static final int Constraint_layout_goneMarginStart = 10345;
    @StyleableRes
    public static final int Constraint_layout_goneMarginTop = 10346;
    @StyleableRes
    public static final int Constraint_layout_marginBaseline = 10347;
    @StyleableRes
    public static final int Constraint_layout_wrapBehaviorInParent = 10348;
    @StyleableRes
    public static final int Constraint_motionProgress = 10349;
    @StyleableRes
    public static final int Constraint_motionStagger = 10350;
    @StyleableRes
    public static final int Constraint_pathMotionArc = 10351;
    @StyleableRes
    public static final int Constraint_pivotAnchor = 10352;
    @StyleableRes
    public static final int Constraint_polarRelativeTo = 10353;
    @StyleableRes
    public static final int Constraint_quantizeMotionInterpolator = 10354;
    @StyleableRes
    public static final int Constraint_quantizeMotionPhase = 10355;
    @StyleableRes
    public static final int Constraint_quantizeMotionSteps = 10356;
    @StyleableRes
    public static final int Constraint_transformPivotTarget = 10357;
    @StyleableRes
    public static final int Constraint_transitionEasing = 10358;
    @StyleableRes
    public static final int Constraint_transitionPathRotate = 10359;
    @StyleableRes
    public static final int Constraint_visibilityMode = 10360;
    /**
     * The values jump here from 10360 to 10714, so the block is not contiguous. A later constant
     * cannot be reached by adding an offset to an earlier one. The Constraint group alone runs
     * from 10296 to 10360, which is 65 values. Insert or remove names only where their numbers
     * stay unique.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines = 10714;
    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground = 10715;
    /**
     * CoordinatorLayout and CoordinatorLayout_Layout are separate styleables. Their shared prefix
     * does not make them one group. Here android_layout_gravity (10716) sits next to layout_anchor
     * (10717) under the _Layout name only.
     */
    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 10716;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor = 10717;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 10718;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior = 10719;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 10720;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 10721;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline = 10722;
    @StyleableRes
    public static final int CustomAttribute_attributeName = 10723;
    @StyleableRes
    public static final int CustomAttribute_customBoolean = 10724;
    @StyleableRes
    public static final int CustomAttribute_customColorDrawableValue = 10725;
    @StyleableRes
    public static final int CustomAttribute_customColorValue = 10726;
    @StyleableRes
    public static final int CustomAttribute_customDimension = 10727;
    @StyleableRes
    public static final int CustomAttribute_customFloatValue = 10728;
    @StyleableRes
    public static final int CustomAttribute_customIntegerValue = 10729;
    @StyleableRes
    public static final int CustomAttribute_customPixelDimension = 10730;
    @StyleableRes
    public static final int CustomAttribute_customReference = 10731;
    @StyleableRes
    public static final int CustomAttribute_customStringValue = 10732;
    @StyleableRes
    public static final int CustomAttribute_methodName = 10733;
    @StyleableRes
    public static final int DefaultTimeBar_ad_marker_color = 10734;
    @StyleableRes
    public static final int DefaultTimeBar_ad_marker_width = 10735;
    @StyleableRes
    public static final int DefaultTimeBar_bar_gravity = 10736;
    @StyleableRes
    public static final int DefaultTimeBar_bar_height = 10737;
    @StyleableRes
    public static final int DefaultTimeBar_buffered_color = 10738;
    @StyleableRes
    public static final int DefaultTimeBar_played_ad_marker_color = 10739;
    @StyleableRes
    public static final int DefaultTimeBar_played_color = 10740;
    @StyleableRes
    public static final int DefaultTimeBar_scrubber_color = 10741;
    @StyleableRes
    public static final int DefaultTimeBar_scrubber_disabled_size = 10742;
    @StyleableRes
    public static final int DefaultTimeBar_scrubber_dragged_size = 10743;
    @StyleableRes
    public static final int DefaultTimeBar_scrubber_drawable = 10744;
    @StyleableRes
    public static final int DefaultTimeBar_scrubber_enabled_size = 10745;
    @StyleableRes
    public static final int DefaultTimeBar_touch_target_height = 10746;
    @StyleableRes
    public static final int DefaultTimeBar_unplayed_color = 10747;
    @StyleableRes
    public static final int DesignTheme_bottomSheetDialogTheme = 10748;
    @StyleableRes
    public static final int DesignTheme_bottomSheetStyle = 10749;
    @StyleableRes
    public static final int DesignTheme_textColorError = 10750;
    /**
     * Names with an android_ segment refer to attributes from the android namespace. The
     * unprefixed twins below are separate attributes with their own numbers. For example,
     * DialogPreference_android_dialogIcon is 10751 while DialogPreference_dialogIcon is 10757.
     * Mixing the two up reads the wrong attribute without any error.
     */
    @StyleableRes
    public static final int DialogPreference_android_dialogIcon = 10751;
    @StyleableRes
    public static final int DialogPreference_android_dialogLayout = 10752;
    @StyleableRes
    public static final int DialogPreference_android_dialogMessage = 10753;
    @StyleableRes
    public static final int DialogPreference_android_dialogTitle = 10754;
    @StyleableRes
    public static final int DialogPreference_android_negativeButtonText = 10755;
    @StyleableRes
    public static final int DialogPreference_android_positiveButtonText = 10756;
    /**
     * This starts the unprefixed half of the DialogPreference pairs. Each one mirrors an android_
     * entry above, offset by 6. Since 10757 minus 10751 is 6, dialogIcon keeps the same position
     * in both halves. That offset holds only inside this group.
     */
    @StyleableRes
    public static final int DialogPreference_dialogIcon = 10757;
    @StyleableRes
    public static final int DialogPreference_dialogLayout = 10758;
    @StyleableRes
    public static final int DialogPreference_dialogMessage = 10759;
    @StyleableRes
    public static final int DialogPreference_dialogTitle = 10760;
    @StyleableRes
    public static final int DialogPreference_negativeButtonText = 10761;
    @StyleableRes
    public static final int DialogPreference_positiveButtonText = 10762;
    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength = 10763;
    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength = 10764;
    @StyleableRes
    public static final int DrawerArrowToggle_barLength = 10765;
    @StyleableRes
    public static final int DrawerArrowToggle_color = 10766;
    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize = 10767;
    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars = 10768;
    @StyleableRes
    public static final int DrawerArrowToggle_spinBars = 10769;
    @StyleableRes
    public static final int DrawerArrowToggle_thickness = 10770;
    @StyleableRes
    public static final int EDButton_buttonBackgroundColor = 10771;
    @StyleableRes
    public static final int EDButton_buttonBorderColor = 10772;
    @StyleableRes
    public static final int EDButton_buttonIcon = 10773;
    @StyleableRes
    public static final int EDButton_buttonState = 10774;
    @StyleableRes
    public static final int EDButton_buttonText = 10775;
    @StyleableRes
    public static final int EDButton_buttonTextColor = 10776;
    @StyleableRes
    public static final int EDButton_buttonType = 10777;
    @StyleableRes
    public static final int EDButton_edButtonSize = 10778;
    @StyleableRes
    public static final int EDCountDown_countDownStep = 10779;
    @StyleableRes
    public static final int EDCountDown_seconds = 10780;
    @StyleableRes
    public static final int EDInputView_disableSpecialChar = 10781;
    @StyleableRes
    public static final int EDNumGroup_count = 10782;
    @StyleableRes
    public static final int EDNumGroup_itemBg = 10783;
    @StyleableRes
    public static final int EDNumGroup_size = 10784;
    @StyleableRes
    public static final int EDNumGroup_spacing = 10785;
    @StyleableRes
    public static final int EDProgressBar_backgroundColor = 10786;
    @StyleableRes
    public static final int EDProgressBar_percentageColor = 10787;
    @StyleableRes
    public static final int EDProgressBar_progressColor = 10788;
    @StyleableRes
    public static final int EDProgressBar_progressStyle = 10789;
    @StyleableRes
    public static final int EDProgressBar_showPercentage = 10790;
    @StyleableRes
    public static final int EDProgressBar_strokeWidth = 10791;
    @StyleableRes
    public static final int EDProgressBar_textSize = 10792;
    @StyleableRes
    public static final int EDProgressBar_totalProgress = 10793;
    @StyleableRes
    public static final int EDRedDotTip_dotColor = 10794;
    @StyleableRes
    public static final int EDRedDotTip_dotText = 10795;
    @StyleableRes
    public static final int EDRedDotTip_dotType = 10796;
    @StyleableRes
    public static final int EDRedDotTip_leftConner = 10797;
    @StyleableRes
    public static final int EDRedDotTip_maxNum = 10798;
    @StyleableRes
    public static final int EDRefreshHeader_headerStyle = 10799;
    @StyleableRes
    public static final int EDSlider_currentProgress = 10800;
    @StyleableRes
    public static final int EDSlider_maxLabel = 10801;
    @StyleableRes
    public static final int EDSlider_maxProgress = 10802;
    @StyleableRes
    public static final int EDSlider_miniLabel = 10803;
    @StyleableRes
    public static final int EDSlider_showCurrentProgress = 10804;
    @StyleableRes
    public static final int EDSlider_showSliderPercentage = 10805;
    @StyleableRes
    public static final int EDSlider_sliderTitle = 10806;
    @StyleableRes
    public static final int EDSlider_sliderType = 10807;
    @StyleableRes
    public static final int EDStepSlider_currentStep = 10808;
    @StyleableRes
    public static final int EDStepSlider_stepLabel = 10809;
    @StyleableRes
    public static final int EDSwitch_switchState = 10810;
    @StyleableRes
    public static final int EDSwitch_switchStatus = 10811;
    @StyleableRes
    public static final int EDWheelView_edWheelDefaultTextColor = 10812;
    @StyleableRes
    public static final int EDWheelView_edWheelSelectTextColor = 10813;
    @StyleableRes
    public static final int EditTextPreference_useSimpleSummaryProvider = 10814;
    @StyleableRes
    public static final int ExCalendarView_dateTextColor = 10815;
    @StyleableRes
    public static final int ExCalendarView_dateTextSize = 10816;
    @StyleableRes
    public static final int ExCalendarView_dotDrawable = 10817;
    @StyleableRes
    public static final int ExCalendarView_dotSize = 10818;
    @StyleableRes
    public static final int ExCalendarView_firstDayOfWeek = 10819;
    @StyleableRes
    public static final int ExCalendarView_focusedMonthDateColor = 10820;
    @StyleableRes
    public static final int ExCalendarView_maxDate = 10821;
    @StyleableRes
    public static final int ExCalendarView_minDate = 10822;
    @StyleableRes
    public static final int ExCalendarView_selectedDateBackground = 10823;
    @StyleableRes
    public static final int ExCalendarView_selectedWeekBackgroundColor = 10824;
    @StyleableRes
    public static final int ExCalendarView_showWeekNumber = 10825;
    @StyleableRes
    public static final int ExCalendarView_shownWeekCount = 10826;
    @StyleableRes
    public static final int ExCalendarView_todayBackground = 10827;
    @StyleableRes
    public static final int ExCalendarView_unfocusedMonthDateColor = 10828;
    @StyleableRes
    public static final int ExCalendarView_weekDayTextColor = 10829;
    @StyleableRes
    public static final int ExCalendarView_weekDayTextSize = 10830;
    @StyleableRes
    public static final int ExCalendarView_weekNumberColor = 10831;
    @StyleableRes
    public static final int ExCalendarView_weekSeparatorLineColor = 10832;
    /**
     * ExtendedFloatingActionButton and FloatingActionButton both declare elevation, hideMotionSpec
     * and showMotionSpec. Those share attribute names but get distinct numbers: elevation is 10834
     * here and 10867 further down. Always use the constant whose prefix matches the styleable
     * being read.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_collapsedSize = 10833;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_elevation = 10834;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 10835;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 10836;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_showMotionSpec = 10837;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 10838;
    /**
     * The Behavior_Layout names are a separate styleable from their parent widget. So
     * behavior_autoHide appears twice with different values, 10839 here and 10880 under
     * FloatingActionButton.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 10839;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 10840;
    /**
     * FlexboxLayout and FlexboxLayout_Layout together cover 22 numbers, from 10841 to 10862. The
     * first 12 belong to the container itself, and the last 10 carry the _Layout name.
     */
    @StyleableRes
    public static final int FlexboxLayout_alignContent = 10841;
    @StyleableRes
    public static final int FlexboxLayout_alignItems = 10842;
    @StyleableRes
    public static final int FlexboxLayout_dividerDrawable = 10843;
    @StyleableRes
    public static final int FlexboxLayout_dividerDrawableHorizontal = 10844;
    @StyleableRes
    public static final int FlexboxLayout_dividerDrawableVertical = 10845;
    @StyleableRes
    public static final int FlexboxLayout_flexDirection = 10846;
    @StyleableRes
    public static final int FlexboxLayout_flexWrap = 10847;
    @StyleableRes
    public static final int FlexboxLayout_justifyContent = 10848;
    @StyleableRes
    public static final int FlexboxLayout_maxLine = 10849;
    @StyleableRes
    public static final int FlexboxLayout_showDivider = 10850;
    @StyleableRes
    public static final int FlexboxLayout_showDividerHorizontal = 10851;
    @StyleableRes
    public static final int FlexboxLayout_showDividerVertical = 10852;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_alignSelf = 10853;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 10854;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_flexGrow = 10855;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_flexShrink = 10856;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_maxHeight = 10857;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_maxWidth = 10858;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_minHeight = 10859;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_minWidth = 10860;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_order = 10861;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_wrapBefore = 10862;
    /**
     * FloatingActionButton_android_enabled uses the android namespace, unlike the rest of this
     * group. Keep the android_ segment when referring to it.
     */
    @StyleableRes
    public static final int FloatingActionButton_android_enabled = 10863;
    @StyleableRes
    public static final int FloatingActionButton_backgroundTint = 10864;
    @StyleableRes
    public static final int FloatingActionButton_backgroundTintMode = 10865;
    @StyleableRes
    public static final int FloatingActionButton_borderWidth = 10866;
    @StyleableRes
    public static final int FloatingActionButton_elevation = 10867;
    @StyleableRes
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 10868;
    @StyleableRes
    public static final int FloatingActionButton_fabCustomSize = 10869;
    @StyleableRes
    public static final int FloatingActionButton_fabSize = 10870;
    @StyleableRes
    public static final int FloatingActionButton_hideMotionSpec = 10871;
    @StyleableRes
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 10872;
    @StyleableRes
    public static final int FloatingActionButton_maxImageSize = 10873;
    @StyleableRes
    public static final int FloatingActionButton_pressedTranslationZ = 10874;
    @StyleableRes
    public static final int FloatingActionButton_rippleColor = 10875;
    @StyleableRes
    public static final int FloatingActionButton_shapeAppearance = 10876;
    @StyleableRes
    public static final int FloatingActionButton_shapeAppearanceOverlay = 10877;
    @StyleableRes
    public static final int FloatingActionButton_showMotionSpec = 10878;
    @StyleableRes
    public static final int FloatingActionButton_useCompatPadding = 10879;
    @StyleableRes
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 10880;
    @StyleableRes
    public static final int FlowLayout_itemSpacing = 10881;
    @StyleableRes
    public static final int FlowLayout_lineSpacing = 10882;
    /**
     * FontFamily and FontFamilyFont are distinct styleables despite the shared prefix. FontFamily
     * ends at 10889, and FontFamilyFont starts at 10890.
     */
    @StyleableRes
    public static final int FontFamily_fontProviderAuthority = 10883;
    @StyleableRes
    public static final int FontFamily_fontProviderCerts = 10884;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchStrategy = 10885;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchTimeout = 10886;
    @StyleableRes
    public static final int FontFamily_fontProviderPackage = 10887;
    @StyleableRes
    public static final int FontFamily_fontProviderQuery = 10888;
    @StyleableRes
    public static final int FontFamily_fontProviderSystemFontFamily = 10889;
    /**
     * FontFamilyFont lists five android_ attributes followed by five unprefixed ones of the same
     * names. The gap between twins is 5, so android_font is 10890 and font is 10895. Picking from
     * the wrong half reads the other namespace's value.
     */
    @StyleableRes
    public static final int FontFamilyFont_android_font = 10890;
    @StyleableRes
    public static final int FontFamilyFont_android_fontStyle = 10891;
    @StyleableRes
    public static final int FontFamilyFont_android_fontVariationSettings = 10892;
    @StyleableRes
    public static final int FontFamilyFont_android_fontWeight = 10893;
    @StyleableRes
    public static final int FontFamilyFont_android_ttcIndex = 10894;
    @StyleableRes
    public static final int FontFamilyFont_font = 10895;
    @StyleableRes
    public static final int FontFamilyFont_fontStyle = 10896;
    @StyleableRes
    public static final int FontFamilyFont_fontVariationSettings = 10897;
    @StyleableRes
    public static final int FontFamilyFont_fontWeight = 10898;
    @StyleableRes
    public static final int FontFamilyFont_ttcIndex = 10899;
    @StyleableRes
    public static final int ForegroundLinearLayout_android_foreground = 10900;
    @StyleableRes
    public static final int ForegroundLinearLayout_android_foregroundGravity = 10901;
    @StyleableRes
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 10902;
    /**
     * The values skip 10904 and 10905 between Fragment_android_id and
     * FragmentContainerView_android_name. These constants therefore cannot be treated as one dense
     * range, for example to size an array.
     */
    @StyleableRes
    public static final int Fragment_android_id = 10903;
    /**
     * FragmentContainerView has its own android_name and android_tag entries, and Fragment has its
     * own android_id. A constant from one styleable does not stand in for a similarly named one in
     * the other.
     */
    @StyleableRes
    public static final int FragmentContainerView_android_name = 10906;
    /**
     * This is the last constant in the block, 10907. The block runs from 10296 to 10907 but is not
     * fully used in between, since the jumps after 10360 and 10903 leave numbers unassigned.
     */
    @StyleableRes
    public static final int FragmentContainerView_android_tag = 10907;
  }
}
