package com.videogo.sweepingrobot;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Every member is a static final int set to a literal, so each is a compile-time constant. Java
 * requires that for annotation arguments and switch case labels. It also means callers copy the
 * number into their own class files. Changing a value here has no effect on a caller until that
 * caller is recompiled.
 */
public final class R2 {

  public static final class styleable {
  /**
   * Names follow the pattern of a styleable name, an underscore, then the attribute name, as in
   * EDSlider_maxProgress. Numbers increase steadily down the list. Look a value up by its name,
   * never by its position or by the number next to it.
   */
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
  /**
   * Each name is a group prefix, an underscore, then an attribute name. The numbers are unique
   * across this class, and code that branches on them relies on that: if two constants shared a
   * value, a switch listing both would fail to compile with a duplicate case label. Declaration
   * order is not numeric order, so take a constant's meaning from its value, never from its
   * position.
   */
    
    @StyleableRes
    public static final int Motion_animateCircleAngleTo = 11392;
    
    /**
     * This and the next constant differ only by an underscore in the name, yet they hold separate
     * values, 11393 and 11394. They are not aliases, and swapping one for the other reads a
     * different slot.
     */
    @StyleableRes
    public static final int Motion_animateRelativeTo = 11393;
    
    @StyleableRes
    public static final int Motion_animate_relativeTo = 11394;
    
    @StyleableRes
    public static final int Motion_drawPath = 11395;
    
    @StyleableRes
    public static final int Motion_motionPathRotate = 11396;
    
    @StyleableRes
    public static final int Motion_motionStagger = 11397;
    
    @StyleableRes
    public static final int Motion_pathMotionArc = 11398;
    
    @StyleableRes
    public static final int Motion_quantizeMotionInterpolator = 11399;
    
    @StyleableRes
    public static final int Motion_quantizeMotionPhase = 11400;
    
    @StyleableRes
    public static final int Motion_quantizeMotionSteps = 11401;
    
    @StyleableRes
    public static final int Motion_transitionEasing = 11402;
    
    /**
     * The Motion group ends at 11402 and this group starts at 11432. Values 11403 through 11431
     * are used by no constant in this class. Do not assume that moving from one group to the next
     * adds exactly 1.
     */
    @StyleableRes
    public static final int MotionLabel_textPanX = 11432;
    
    @StyleableRes
    public static final int MotionLabel_textPanY = 11433;
    
    @StyleableRes
    public static final int MotionLabel_textureBlurFactor = 11434;
    
    @StyleableRes
    public static final int MotionLabel_textureEffect = 11435;
    
    @StyleableRes
    public static final int MotionLabel_textureHeight = 11436;
    
    @StyleableRes
    public static final int MotionLabel_textureWidth = 11437;
    
    @StyleableRes
    public static final int MotionLayout_applyMotionScene = 11438;
    
    @StyleableRes
    public static final int MotionLayout_currentState = 11439;
    
    @StyleableRes
    public static final int MotionLayout_layoutDescription = 11440;
    
    @StyleableRes
    public static final int MotionLayout_motionDebug = 11441;
    
    @StyleableRes
    public static final int MotionLayout_motionProgress = 11442;
    
    @StyleableRes
    public static final int MotionLayout_showPaths = 11443;
    
    @StyleableRes
    public static final int MotionScene_defaultDuration = 11444;
    
    @StyleableRes
    public static final int MotionScene_layoutDuringTransition = 11445;
    
    @StyleableRes
    public static final int MotionTelltales_telltales_tailColor = 11446;
    
    @StyleableRes
    public static final int MotionTelltales_telltales_tailScale = 11447;
    
    @StyleableRes
    public static final int MotionTelltales_telltales_velocityMode = 11448;
    
    /**
     * Constants with an android_ part and their plain twins are separate entries. Here,
     * android_entries is 11449 and entries is 11451. Code that accepts either spelling has to read
     * both constants.
     */
    @StyleableRes
    public static final int MultiSelectListPreference_android_entries = 11449;
    
    @StyleableRes
    public static final int MultiSelectListPreference_android_entryValues = 11450;
    
    @StyleableRes
    public static final int MultiSelectListPreference_entries = 11451;
    
    @StyleableRes
    public static final int MultiSelectListPreference_entryValues = 11452;
    
    @StyleableRes
    public static final int NavigationBarView_backgroundTint = 11453;
    
    @StyleableRes
    public static final int NavigationBarView_elevation = 11454;
    
    @StyleableRes
    public static final int NavigationBarView_itemBackground = 11455;
    
    @StyleableRes
    public static final int NavigationBarView_itemIconSize = 11456;
    
    @StyleableRes
    public static final int NavigationBarView_itemIconTint = 11457;
    
    @StyleableRes
    public static final int NavigationBarView_itemRippleColor = 11458;
    
    @StyleableRes
    public static final int NavigationBarView_itemTextAppearanceActive = 11459;
    
    @StyleableRes
    public static final int NavigationBarView_itemTextAppearanceInactive = 11460;
    
    @StyleableRes
    public static final int NavigationBarView_itemTextColor = 11461;
    
    @StyleableRes
    public static final int NavigationBarView_labelVisibilityMode = 11462;
    
    @StyleableRes
    public static final int NavigationBarView_menu = 11463;
    
    @StyleableRes
    public static final int NavigationRailView_headerLayout = 11464;
    
    @StyleableRes
    public static final int NavigationRailView_menuGravity = 11465;
    
    @StyleableRes
    public static final int NavigationView_android_background = 11466;
    
    @StyleableRes
    public static final int NavigationView_android_fitsSystemWindows = 11467;
    
    @StyleableRes
    public static final int NavigationView_android_maxWidth = 11468;
    
    @StyleableRes
    public static final int NavigationView_elevation = 11469;
    
    @StyleableRes
    public static final int NavigationView_headerLayout = 11470;
    
    @StyleableRes
    public static final int NavigationView_itemBackground = 11471;
    
    @StyleableRes
    public static final int NavigationView_itemHorizontalPadding = 11472;
    
    @StyleableRes
    public static final int NavigationView_itemIconPadding = 11473;
    
    @StyleableRes
    public static final int NavigationView_itemIconSize = 11474;
    
    @StyleableRes
    public static final int NavigationView_itemIconTint = 11475;
    
    @StyleableRes
    public static final int NavigationView_itemMaxLines = 11476;
    
    @StyleableRes
    public static final int NavigationView_itemShapeAppearance = 11477;
    
    @StyleableRes
    public static final int NavigationView_itemShapeAppearanceOverlay = 11478;
    
    @StyleableRes
    public static final int NavigationView_itemShapeFillColor = 11479;
    
    @StyleableRes
    public static final int NavigationView_itemShapeInsetBottom = 11480;
    
    @StyleableRes
    public static final int NavigationView_itemShapeInsetEnd = 11481;
    
    @StyleableRes
    public static final int NavigationView_itemShapeInsetStart = 11482;
    
    @StyleableRes
    public static final int NavigationView_itemShapeInsetTop = 11483;
    
    @StyleableRes
    public static final int NavigationView_itemTextAppearance = 11484;
    
    @StyleableRes
    public static final int NavigationView_itemTextColor = 11485;
    
    @StyleableRes
    public static final int NavigationView_menu = 11486;
    
    @StyleableRes
    public static final int NavigationView_shapeAppearance = 11487;
    
    @StyleableRes
    public static final int NavigationView_shapeAppearanceOverlay = 11488;
    
    @StyleableRes
    public static final int OnClick_clickAction = 11489;
    
    @StyleableRes
    public static final int OnClick_targetId = 11490;
    
    @StyleableRes
    public static final int OnSwipe_autoCompleteMode = 11491;
    
    @StyleableRes
    public static final int OnSwipe_dragDirection = 11492;
    
    @StyleableRes
    public static final int OnSwipe_dragScale = 11493;
    
    @StyleableRes
    public static final int OnSwipe_dragThreshold = 11494;
    
    @StyleableRes
    public static final int OnSwipe_limitBoundsTo = 11495;
    
    @StyleableRes
    public static final int OnSwipe_maxAcceleration = 11496;
    
    @StyleableRes
    public static final int OnSwipe_maxVelocity = 11497;
    
    @StyleableRes
    public static final int OnSwipe_moveWhenScrollAtTop = 11498;
    
    @StyleableRes
    public static final int OnSwipe_nestedScrollFlags = 11499;
    
    @StyleableRes
    public static final int OnSwipe_onTouchUp = 11500;
    
    @StyleableRes
    public static final int OnSwipe_rotationCenterId = 11501;
    
    @StyleableRes
    public static final int OnSwipe_springBoundary = 11502;
    
    @StyleableRes
    public static final int OnSwipe_springDamping = 11503;
    
    @StyleableRes
    public static final int OnSwipe_springMass = 11504;
    
    @StyleableRes
    public static final int OnSwipe_springStiffness = 11505;
    
    @StyleableRes
    public static final int OnSwipe_springStopThreshold = 11506;
    
    @StyleableRes
    public static final int OnSwipe_touchAnchorId = 11507;
    
    @StyleableRes
    public static final int OnSwipe_touchAnchorSide = 11508;
    
    @StyleableRes
    public static final int OnSwipe_touchRegionId = 11509;
    
    /**
     * PaddingImageView, PaddingTextView and PaddingViewAttrs each use the same six vp_content_*
     * attribute names, but every group has its own values. For example, vp_content_height is
     * 11510, 11516 and 11522, six apart. Use the constant from the group that was actually read,
     * or a different slot is picked.
     */
    @StyleableRes
    public static final int PaddingImageView_vp_content_height = 11510;
    
    @StyleableRes
    public static final int PaddingImageView_vp_content_padding_bottom = 11511;
    
    @StyleableRes
    public static final int PaddingImageView_vp_content_padding_left = 11512;
    
    @StyleableRes
    public static final int PaddingImageView_vp_content_padding_right = 11513;
    
    @StyleableRes
    public static final int PaddingImageView_vp_content_padding_top = 11514;
    
    @StyleableRes
    public static final int PaddingImageView_vp_content_width = 11515;
    
    /**
     * This group is the same six attributes as the group above, shifted by 6.
     * PaddingImageView_vp_content_width is 11515, and this group starts at 11516.
     */
    @StyleableRes
    public static final int PaddingTextView_vp_content_height = 11516;
    
    @StyleableRes
    public static final int PaddingTextView_vp_content_padding_bottom = 11517;
    
    @StyleableRes
    public static final int PaddingTextView_vp_content_padding_left = 11518;
    
    @StyleableRes
    public static final int PaddingTextView_vp_content_padding_right = 11519;
    
    @StyleableRes
    public static final int PaddingTextView_vp_content_padding_top = 11520;
    
    @StyleableRes
    public static final int PaddingTextView_vp_content_width = 11521;
    
    /**
     * This is the third copy of the vp_content_* set, running 11522 through 11527. It is
     * contiguous with the two groups above it, so the three blocks together cover 11510 through
     * 11527.
     */
    @StyleableRes
    public static final int PaddingViewAttrs_vp_content_height = 11522;
    
    @StyleableRes
    public static final int PaddingViewAttrs_vp_content_padding_bottom = 11523;
    
    @StyleableRes
    public static final int PaddingViewAttrs_vp_content_padding_left = 11524;
    
    @StyleableRes
    public static final int PaddingViewAttrs_vp_content_padding_right = 11525;
    
    @StyleableRes
    public static final int PaddingViewAttrs_vp_content_padding_top = 11526;
    
    @StyleableRes
    public static final int PaddingViewAttrs_vp_content_width = 11527;
    
    @StyleableRes
    public static final int PlaybackHistoryTimeBar_timeCutHeight = 11528;
    
    @StyleableRes
    public static final int PlaybackHistoryTimeBar_timeFactor = 11529;
    
    @StyleableRes
    public static final int PlaybackHistoryTimeBar_timeTextColor = 11530;
    
    @StyleableRes
    public static final int PlaybackHistoryTimeBar_timeTextPadding = 11531;
    
    @StyleableRes
    public static final int PlaybackHistoryTimeBar_timeTextSize = 11532;
    
    /**
     * PlayerControlView and PlayerView share many attribute names, such as ad_marker_color,
     * bar_height and scrubber_color, but the values differ. ad_marker_color is 11533 here and
     * 11558 under PlayerView. Each group's constants belong only with that group.
     */
    @StyleableRes
    public static final int PlayerControlView_ad_marker_color = 11533;
    
    @StyleableRes
    public static final int PlayerControlView_ad_marker_width = 11534;
    
    @StyleableRes
    public static final int PlayerControlView_bar_gravity = 11535;
    
    @StyleableRes
    public static final int PlayerControlView_bar_height = 11536;
    
    @StyleableRes
    public static final int PlayerControlView_buffered_color = 11537;
    
    @StyleableRes
    public static final int PlayerControlView_controller_layout_id = 11538;
    
    @StyleableRes
    public static final int PlayerControlView_fastforward_increment = 11539;
    
    @StyleableRes
    public static final int PlayerControlView_played_ad_marker_color = 11540;
    
    @StyleableRes
    public static final int PlayerControlView_played_color = 11541;
    
    @StyleableRes
    public static final int PlayerControlView_repeat_toggle_modes = 11542;
    
    @StyleableRes
    public static final int PlayerControlView_rewind_increment = 11543;
    
    @StyleableRes
    public static final int PlayerControlView_scrubber_color = 11544;
    
    @StyleableRes
    public static final int PlayerControlView_scrubber_disabled_size = 11545;
    
    @StyleableRes
    public static final int PlayerControlView_scrubber_dragged_size = 11546;
    
    @StyleableRes
    public static final int PlayerControlView_scrubber_drawable = 11547;
    
    @StyleableRes
    public static final int PlayerControlView_scrubber_enabled_size = 11548;
    
    @StyleableRes
    public static final int PlayerControlView_show_fastforward_button = 11549;
    
    @StyleableRes
    public static final int PlayerControlView_show_next_button = 11550;
    
    @StyleableRes
    public static final int PlayerControlView_show_previous_button = 11551;
    
    @StyleableRes
    public static final int PlayerControlView_show_rewind_button = 11552;
    
    @StyleableRes
    public static final int PlayerControlView_show_shuffle_button = 11553;
    
    @StyleableRes
    public static final int PlayerControlView_show_timeout = 11554;
    
    @StyleableRes
    public static final int PlayerControlView_time_bar_min_update_interval = 11555;
    
    @StyleableRes
    public static final int PlayerControlView_touch_target_height = 11556;
    
    @StyleableRes
    public static final int PlayerControlView_unplayed_color = 11557;
    
    /**
     * PlayerView has attributes that PlayerControlView lacks, such as auto_show, resize_mode and
     * surface_type. PlayerControlView also has some that this group lacks, such as bar_gravity and
     * show_next_button. Neither group is a superset of the other.
     */
    @StyleableRes
    public static final int PlayerView_ad_marker_color = 11558;
    
    @StyleableRes
    public static final int PlayerView_ad_marker_width = 11559;
    
    @StyleableRes
    public static final int PlayerView_auto_show = 11560;
    
    @StyleableRes
    public static final int PlayerView_bar_height = 11561;
    
    @StyleableRes
    public static final int PlayerView_buffered_color = 11562;
    
    @StyleableRes
    public static final int PlayerView_controller_layout_id = 11563;
    
    @StyleableRes
    public static final int PlayerView_default_artwork = 11564;
    
    @StyleableRes
    public static final int PlayerView_fastforward_increment = 11565;
    
    @StyleableRes
    public static final int PlayerView_hide_during_ads = 11566;
    
    @StyleableRes
    public static final int PlayerView_hide_on_touch = 11567;
    
    @StyleableRes
    public static final int PlayerView_keep_content_on_player_reset = 11568;
    
    @StyleableRes
    public static final int PlayerView_played_ad_marker_color = 11569;
    
    @StyleableRes
    public static final int PlayerView_played_color = 11570;
    
    @StyleableRes
    public static final int PlayerView_player_layout_id = 11571;
    
    @StyleableRes
    public static final int PlayerView_repeat_toggle_modes = 11572;
    
    @StyleableRes
    public static final int PlayerView_resize_mode = 11573;
    
    @StyleableRes
    public static final int PlayerView_rewind_increment = 11574;
    
    @StyleableRes
    public static final int PlayerView_scrubber_color = 11575;
    
    @StyleableRes
    public static final int PlayerView_scrubber_disabled_size = 11576;
    
    @StyleableRes
    public static final int PlayerView_scrubber_dragged_size = 11577;
    
    @StyleableRes
    public static final int PlayerView_scrubber_drawable = 11578;
    
    @StyleableRes
    public static final int PlayerView_scrubber_enabled_size = 11579;
    
    @StyleableRes
    public static final int PlayerView_show_buffering = 11580;
    
    @StyleableRes
    public static final int PlayerView_show_shuffle_button = 11581;
    
    @StyleableRes
    public static final int PlayerView_show_timeout = 11582;
    
    @StyleableRes
    public static final int PlayerView_shutter_background_color = 11583;
    
    @StyleableRes
    public static final int PlayerView_surface_type = 11584;
    
    @StyleableRes
    public static final int PlayerView_time_bar_min_update_interval = 11585;
    
    @StyleableRes
    public static final int PlayerView_touch_target_height = 11586;
    
    @StyleableRes
    public static final int PlayerView_unplayed_color = 11587;
    
    @StyleableRes
    public static final int PlayerView_use_artwork = 11588;
    
    @StyleableRes
    public static final int PlayerView_use_controller = 11589;
    
    /**
     * This constant is declared before the three PopupWindow_ constants, but its value, 11593, is
     * higher than theirs (11590 through 11592). This is the one place in the class where source
     * order and numeric order disagree.
     */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 11593;
    
    /**
     * The PopupWindow_ group runs 11590 through 11592. It sits between PlayerView_use_controller
     * at 11589 and the PopupWindowBackgroundState entry at 11593.
     */
    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 11590;
    
    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 11591;
    
    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 11592;
    
    /**
     * The Preference group holds 36 constants, 11594 through 11629. The android_ forms come first
     * (11596 through 11611), followed by the plain forms (11612 through 11629).
     */
    @StyleableRes
    public static final int Preference_allowDividerAbove = 11594;
    
    @StyleableRes
    public static final int Preference_allowDividerBelow = 11595;
    
    @StyleableRes
    public static final int Preference_android_defaultValue = 11596;
    
    @StyleableRes
    public static final int Preference_android_dependency = 11597;
    
    @StyleableRes
    public static final int Preference_android_enabled = 11598;
    
    @StyleableRes
    public static final int Preference_android_fragment = 11599;
    
    @StyleableRes
    public static final int Preference_android_icon = 11600;
    
    @StyleableRes
    public static final int Preference_android_iconSpaceReserved = 11601;
    
    @StyleableRes
    public static final int Preference_android_key = 11602;
    
    @StyleableRes
    public static final int Preference_android_layout = 11603;
    
    @StyleableRes
    public static final int Preference_android_order = 11604;
    
    @StyleableRes
    public static final int Preference_android_persistent = 11605;
    
    @StyleableRes
    public static final int Preference_android_selectable = 11606;
    
    @StyleableRes
    public static final int Preference_android_shouldDisableView = 11607;
    
    @StyleableRes
    public static final int Preference_android_singleLineTitle = 11608;
    
    @StyleableRes
    public static final int Preference_android_summary = 11609;
    
    @StyleableRes
    public static final int Preference_android_title = 11610;
    
    @StyleableRes
    public static final int Preference_android_widgetLayout = 11611;
    
    /**
     * Plain Preference names sit at a fixed distance from their android_ twins for the attributes
     * both forms have. For example, android_defaultValue is 11596 and defaultValue is 11612, a gap
     * of 16, and android_key is 11602 and key is 11620, a gap of 18. The gaps differ because
     * enableCopying and isPreferenceVisible have no android_ twin.
     */
    @StyleableRes
    public static final int Preference_defaultValue = 11612;
    
    @StyleableRes
    public static final int Preference_dependency = 11613;
    
    @StyleableRes
    public static final int Preference_enableCopying = 11614;
    
    @StyleableRes
    public static final int Preference_enabled = 11615;
    
    @StyleableRes
    public static final int Preference_fragment = 11616;
    
    @StyleableRes
    public static final int Preference_icon = 11617;
    
    @StyleableRes
    public static final int Preference_iconSpaceReserved = 11618;
    
    @StyleableRes
    public static final int Preference_isPreferenceVisible = 11619;
    
    @StyleableRes
    public static final int Preference_key = 11620;
    
    @StyleableRes
    public static final int Preference_layout = 11621;
    
    @StyleableRes
    public static final int Preference_order = 11622;
    
    @StyleableRes
    public static final int Preference_persistent = 11623;
    
    @StyleableRes
    public static final int Preference_selectable = 11624;
    
    @StyleableRes
    public static final int Preference_shouldDisableView = 11625;
    
    @StyleableRes
    public static final int Preference_singleLineTitle = 11626;
    
    @StyleableRes
    public static final int Preference_summary = 11627;
    
    @StyleableRes
    public static final int Preference_title = 11628;
    
    @StyleableRes
    public static final int Preference_widgetLayout = 11629;
    
    /**
     * PreferenceFragment and PreferenceFragmentCompat list the same four attribute names under
     * separate values. allowDividerAfterLastItem is 11630 here and 11634 in the Compat group.
     */
    @StyleableRes
    public static final int PreferenceFragment_allowDividerAfterLastItem = 11630;
    
    @StyleableRes
    public static final int PreferenceFragment_android_divider = 11631;
    
    @StyleableRes
    public static final int PreferenceFragment_android_dividerHeight = 11632;
    
    @StyleableRes
    public static final int PreferenceFragment_android_layout = 11633;
    
    @StyleableRes
    public static final int PreferenceFragmentCompat_allowDividerAfterLastItem = 11634;
    
    @StyleableRes
    public static final int PreferenceFragmentCompat_android_divider = 11635;
    
    @StyleableRes
    public static final int PreferenceFragmentCompat_android_dividerHeight = 11636;
    
    @StyleableRes
    public static final int PreferenceFragmentCompat_android_layout = 11637;
    
    /**
     * orderingFromXml appears twice, at 11638 for the android_ form and 11640 for the plain form.
     * initialExpandedChildrenCount sits between them at 11639.
     */
    @StyleableRes
    public static final int PreferenceGroup_android_orderingFromXml = 11638;
    
    @StyleableRes
    public static final int PreferenceGroup_initialExpandedChildrenCount = 11639;
    
    @StyleableRes
    public static final int PreferenceGroup_orderingFromXml = 11640;
    
    /**
     * maxHeight and maxWidth each appear with and without android_, giving four distinct values
     * from 11641 through 11644.
     */
    @StyleableRes
    public static final int PreferenceImageView_android_maxHeight = 11641;
    
    @StyleableRes
    public static final int PreferenceImageView_android_maxWidth = 11642;
    
    @StyleableRes
    public static final int PreferenceImageView_maxHeight = 11643;
    
    @StyleableRes
    public static final int PreferenceImageView_maxWidth = 11644;
    
    @StyleableRes
    public static final int PreferenceTheme_checkBoxPreferenceStyle = 11645;
    
    @StyleableRes
    public static final int PreferenceTheme_dialogPreferenceStyle = 11646;
    
    @StyleableRes
    public static final int PreferenceTheme_dropdownPreferenceStyle = 11647;
    
    @StyleableRes
    public static final int PreferenceTheme_editTextPreferenceStyle = 11648;
    
    @StyleableRes
    public static final int PreferenceTheme_preferenceActivityStyle = 11649;
    
    @StyleableRes
    public static final int PreferenceTheme_preferenceCategoryStyle = 11650;
    
    @StyleableRes
    public static final int PreferenceTheme_preferenceCategoryTitleTextAppearance = 11651;
    
    @StyleableRes
    public static final int PreferenceTheme_preferenceFragmentCompatStyle = 11652;
    
    @StyleableRes
    public static final int PreferenceTheme_preferenceFragmentListStyle = 11653;
    
    @StyleableRes
    public static final int PreferenceTheme_preferenceFragmentPaddingSide = 11654;
    
    @StyleableRes
    public static final int PreferenceTheme_preferenceFragmentStyle = 11655;
    
    @StyleableRes
    public static final int PreferenceTheme_preferenceHeaderPanelStyle = 11656;
    
    @StyleableRes
    public static final int PreferenceTheme_preferenceInformationStyle = 11657;
    
    @StyleableRes
    public static final int PreferenceTheme_preferenceLayoutChild = 11658;
    
    @StyleableRes
    public static final int PreferenceTheme_preferenceListStyle = 11659;
    
    @StyleableRes
    public static final int PreferenceTheme_preferencePanelStyle = 11660;
    
    @StyleableRes
    public static final int PreferenceTheme_preferenceScreenStyle = 11661;
    
    @StyleableRes
    public static final int PreferenceTheme_preferenceStyle = 11662;
    
    @StyleableRes
    public static final int PreferenceTheme_preferenceTheme = 11663;
    
    @StyleableRes
    public static final int PreferenceTheme_ringtonePreferenceStyle = 11664;
    
    @StyleableRes
    public static final int PreferenceTheme_seekBarPreferenceStyle = 11665;
    
    @StyleableRes
    public static final int PreferenceTheme_switchPreferenceCompatStyle = 11666;
    
    @StyleableRes
    public static final int PreferenceTheme_switchPreferenceStyle = 11667;
    
    @StyleableRes
    public static final int PreferenceTheme_yesNoPreferenceStyle = 11668;
    
    /**
     * Progress has a single constant, 11669. It sits between the PreferenceTheme group, which ends
     * at 11668, and PropertySet, which starts at 11670.
     */
    @StyleableRes
    public static final int Progress_android_indeterminateDrawable = 11669;
    
    @StyleableRes
    public static final int PropertySet_android_alpha = 11670;
    
    @StyleableRes
    public static final int PropertySet_android_visibility = 11671;
    
    @StyleableRes
    public static final int PropertySet_layout_constraintTag = 11672;
    
    @StyleableRes
    public static final int PropertySet_motionProgress = 11673;
    
    @StyleableRes
    public static final int PropertySet_visibilityMode = 11674;
    
    /**
     * PtzControlAngleView and PtzControlCircle each hold one constant, at 11675 and 11676. These
     * values are adjacent even though they belong to different groups.
     */
    @StyleableRes
    public static final int PtzControlAngleView_angle_style = 11675;
    
    @StyleableRes
    public static final int PtzControlCircle_circle_mode = 11676;
    
    @StyleableRes
    public static final int RadialViewGroup_materialCircleRadius = 11677;
    
    @StyleableRes
    public static final int RangeSlider_minSeparation = 11678;
    
    @StyleableRes
    public static final int RangeSlider_values = 11679;
    
    /**
     * The RatioImageView constants run 11680 through 11689. The riv_ and sel_ prefixes within this
     * group are part of the attribute names and do not split it into separate groups.
     */
    @StyleableRes
    public static final int RatioImageView_riv_height = 11680;
    
    @StyleableRes
    public static final int RatioImageView_riv_height_to_width_ratio = 11681;
    
    @StyleableRes
    public static final int RatioImageView_riv_is_height_fix_drawable_size_ratio = 11682;
    
    @StyleableRes
    public static final int RatioImageView_riv_is_width_fix_drawable_size_ratio = 11683;
    
    @StyleableRes
    public static final int RatioImageView_riv_max_height_when_height_fix_drawable = 11684;
    
    @StyleableRes
    public static final int RatioImageView_riv_max_width_when_width_fix_drawable = 11685;
    
    @StyleableRes
    public static final int RatioImageView_riv_width = 11686;
    
    @StyleableRes
    public static final int RatioImageView_riv_width_to_height_ratio = 11687;
    
    @StyleableRes
    public static final int RatioImageView_sel_background = 11688;
    
    @StyleableRes
    public static final int RatioImageView_sel_background_border_color = 11689;
    /**
     * Each name is the styleable name, an underscore, then the attribute name. Attributes from the
     * android namespace keep an android_ prefix, as in Slider_android_valueFrom. Every field is a
     * static final int set from a literal, so it is a compile-time constant. It can therefore
     * appear in annotation arguments and switch case labels. Java inlines such constants into the
     * classes that use them, so a changed value only reaches callers once they are recompiled.
     */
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
      /**
       * A single-entry group. 12205 sits directly between the SwitchCompat block, which ends at
       * 12204, and the SwitchPreference block, which starts at 12206.
       */
      @StyleableRes
      public static final int SwitchMaterial_useMaterialThemeColors = 12205;

      /**
       * Declared before SwitchPreference but numbered after it: 12216 to 12225 here, against 12206
       * to 12215 there. Within each group the numbers run consecutively in the order of the
       * attribute names.
       */
      @StyleableRes
      public static final int SwitchPreferenceCompat_android_disableDependentsState = 12216;

      @StyleableRes
      public static final int SwitchPreferenceCompat_android_summaryOff = 12217;

      @StyleableRes
      public static final int SwitchPreferenceCompat_android_summaryOn = 12218;

      @StyleableRes
      public static final int SwitchPreferenceCompat_android_switchTextOff = 12219;

      @StyleableRes
      public static final int SwitchPreferenceCompat_android_switchTextOn = 12220;

      @StyleableRes
      public static final int SwitchPreferenceCompat_disableDependentsState = 12221;

      @StyleableRes
      public static final int SwitchPreferenceCompat_summaryOff = 12222;

      @StyleableRes
      public static final int SwitchPreferenceCompat_summaryOn = 12223;

      @StyleableRes
      public static final int SwitchPreferenceCompat_switchTextOff = 12224;

      @StyleableRes
      public static final int SwitchPreferenceCompat_switchTextOn = 12225;

      /**
       * The android_ and unprefixed forms of one attribute are separate constants, for example
       * 12207 for android_summaryOff and 12212 for summaryOff. They are not interchangeable; use
       * the one that matches the attribute being read.
       */
      @StyleableRes
      public static final int SwitchPreference_android_disableDependentsState = 12206;

      @StyleableRes
      public static final int SwitchPreference_android_summaryOff = 12207;

      @StyleableRes
      public static final int SwitchPreference_android_summaryOn = 12208;

      @StyleableRes
      public static final int SwitchPreference_android_switchTextOff = 12209;

      @StyleableRes
      public static final int SwitchPreference_android_switchTextOn = 12210;

      @StyleableRes
      public static final int SwitchPreference_disableDependentsState = 12211;

      @StyleableRes
      public static final int SwitchPreference_summaryOff = 12212;

      @StyleableRes
      public static final int SwitchPreference_summaryOn = 12213;

      @StyleableRes
      public static final int SwitchPreference_switchTextOff = 12214;

      @StyleableRes
      public static final int SwitchPreference_switchTextOn = 12215;

      /**
       * SwitchView takes 12226 to 12233, eight values, directly after SwitchPreferenceCompat ends
       * at 12225.
       */
      @StyleableRes
      public static final int SwitchView_hasShadow = 12226;

      @StyleableRes
      public static final int SwitchView_isOpened = 12227;

      @StyleableRes
      public static final int SwitchView_offColor = 12228;

      @StyleableRes
      public static final int SwitchView_offColorDark = 12229;

      @StyleableRes
      public static final int SwitchView_primaryColor = 12230;

      @StyleableRes
      public static final int SwitchView_primaryColorDark = 12231;

      @StyleableRes
      public static final int SwitchView_ratioAspect = 12232;

      @StyleableRes
      public static final int SwitchView_shadowColor = 12233;

      @StyleableRes
      public static final int TabItem_android_icon = 12234;

      @StyleableRes
      public static final int TabItem_android_layout = 12235;

      @StyleableRes
      public static final int TabItem_android_text = 12236;

      /**
       * TabLayout spans 12237 to 12262, 26 consecutive values, one per declaration in this block.
       */
      @StyleableRes
      public static final int TabLayout_tabBackground = 12237;

      @StyleableRes
      public static final int TabLayout_tabContentStart = 12238;

      @StyleableRes
      public static final int TabLayout_tabGravity = 12239;

      @StyleableRes
      public static final int TabLayout_tabIconTint = 12240;

      @StyleableRes
      public static final int TabLayout_tabIconTintMode = 12241;

      @StyleableRes
      public static final int TabLayout_tabIndicator = 12242;

      @StyleableRes
      public static final int TabLayout_tabIndicatorAnimationDuration = 12243;

      @StyleableRes
      public static final int TabLayout_tabIndicatorAnimationMode = 12244;

      @StyleableRes
      public static final int TabLayout_tabIndicatorColor = 12245;

      @StyleableRes
      public static final int TabLayout_tabIndicatorFullWidth = 12246;

      @StyleableRes
      public static final int TabLayout_tabIndicatorGravity = 12247;

      @StyleableRes
      public static final int TabLayout_tabIndicatorHeight = 12248;

      @StyleableRes
      public static final int TabLayout_tabInlineLabel = 12249;

      @StyleableRes
      public static final int TabLayout_tabMaxWidth = 12250;

      @StyleableRes
      public static final int TabLayout_tabMinWidth = 12251;

      @StyleableRes
      public static final int TabLayout_tabMode = 12252;

      @StyleableRes
      public static final int TabLayout_tabPadding = 12253;

      @StyleableRes
      public static final int TabLayout_tabPaddingBottom = 12254;

      @StyleableRes
      public static final int TabLayout_tabPaddingEnd = 12255;

      @StyleableRes
      public static final int TabLayout_tabPaddingStart = 12256;

      @StyleableRes
      public static final int TabLayout_tabPaddingTop = 12257;

      @StyleableRes
      public static final int TabLayout_tabRippleColor = 12258;

      @StyleableRes
      public static final int TabLayout_tabSelectedTextColor = 12259;

      @StyleableRes
      public static final int TabLayout_tabTextAppearance = 12260;

      @StyleableRes
      public static final int TabLayout_tabTextColor = 12261;

      @StyleableRes
      public static final int TabLayout_tabUnboundedRipple = 12262;

      /**
       * The same framework attribute appears under several groups with different numbers. For
       * example, shadowColor is 12293 here, 12313 under TextEffects, 12396 under TextStyle and
       * 12280 under Text. Each constant belongs to its own group, and a constant from another
       * group is a different value even when the attribute name matches.
       */
      @StyleableRes
      public static final int TextAppearance_android_fontFamily = 12292;

      @StyleableRes
      public static final int TextAppearance_android_shadowColor = 12293;

      @StyleableRes
      public static final int TextAppearance_android_shadowDx = 12294;

      @StyleableRes
      public static final int TextAppearance_android_shadowDy = 12295;

      @StyleableRes
      public static final int TextAppearance_android_shadowRadius = 12296;

      @StyleableRes
      public static final int TextAppearance_android_textColor = 12297;

      @StyleableRes
      public static final int TextAppearance_android_textColorHint = 12298;

      @StyleableRes
      public static final int TextAppearance_android_textColorLink = 12299;

      @StyleableRes
      public static final int TextAppearance_android_textFontWeight = 12300;

      @StyleableRes
      public static final int TextAppearance_android_textSize = 12301;

      @StyleableRes
      public static final int TextAppearance_android_textStyle = 12302;

      @StyleableRes
      public static final int TextAppearance_android_typeface = 12303;

      @StyleableRes
      public static final int TextAppearance_fontFamily = 12304;

      @StyleableRes
      public static final int TextAppearance_fontVariationSettings = 12305;

      @StyleableRes
      public static final int TextAppearance_textAllCaps = 12306;

      @StyleableRes
      public static final int TextAppearance_textLocale = 12307;

      @StyleableRes
      public static final int TextCircleImageView_backgroundColors = 12308;

      @StyleableRes
      public static final int TextCircleImageView_first = 12309;

      @StyleableRes
      public static final int TextCircleImageView_textColors = 12310;

      @StyleableRes
      public static final int TextCircleImageView_texts = 12311;

      @StyleableRes
      public static final int TextEffects_android_fontFamily = 12312;

      @StyleableRes
      public static final int TextEffects_android_shadowColor = 12313;

      @StyleableRes
      public static final int TextEffects_android_shadowDx = 12314;

      @StyleableRes
      public static final int TextEffects_android_shadowDy = 12315;

      @StyleableRes
      public static final int TextEffects_android_shadowRadius = 12316;

      @StyleableRes
      public static final int TextEffects_android_text = 12317;

      @StyleableRes
      public static final int TextEffects_android_textSize = 12318;

      @StyleableRes
      public static final int TextEffects_android_textStyle = 12319;

      @StyleableRes
      public static final int TextEffects_android_typeface = 12320;

      @StyleableRes
      public static final int TextEffects_borderRound = 12321;

      @StyleableRes
      public static final int TextEffects_borderRoundPercent = 12322;

      @StyleableRes
      public static final int TextEffects_textFillColor = 12323;

      @StyleableRes
      public static final int TextEffects_textOutlineColor = 12324;

      @StyleableRes
      public static final int TextEffects_textOutlineThickness = 12325;

      @StyleableRes
      public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 12326;

      /**
       * TextInputLayout is the largest block shown: 12327 through 12391, 65 consecutive values.
       */
      @StyleableRes
      public static final int TextInputLayout_android_enabled = 12327;

      @StyleableRes
      public static final int TextInputLayout_android_hint = 12328;

      @StyleableRes
      public static final int TextInputLayout_android_maxWidth = 12329;

      @StyleableRes
      public static final int TextInputLayout_android_minWidth = 12330;

      @StyleableRes
      public static final int TextInputLayout_android_textColorHint = 12331;

      @StyleableRes
      public static final int TextInputLayout_boxBackgroundColor = 12332;

      @StyleableRes
      public static final int TextInputLayout_boxBackgroundMode = 12333;

      @StyleableRes
      public static final int TextInputLayout_boxCollapsedPaddingTop = 12334;

      @StyleableRes
      public static final int TextInputLayout_boxCornerRadiusBottomEnd = 12335;

      @StyleableRes
      public static final int TextInputLayout_boxCornerRadiusBottomStart = 12336;

      @StyleableRes
      public static final int TextInputLayout_boxCornerRadiusTopEnd = 12337;

      @StyleableRes
      public static final int TextInputLayout_boxCornerRadiusTopStart = 12338;

      @StyleableRes
      public static final int TextInputLayout_boxStrokeColor = 12339;

      @StyleableRes
      public static final int TextInputLayout_boxStrokeErrorColor = 12340;

      @StyleableRes
      public static final int TextInputLayout_boxStrokeWidth = 12341;

      @StyleableRes
      public static final int TextInputLayout_boxStrokeWidthFocused = 12342;

      @StyleableRes
      public static final int TextInputLayout_counterEnabled = 12343;

      @StyleableRes
      public static final int TextInputLayout_counterMaxLength = 12344;

      @StyleableRes
      public static final int TextInputLayout_counterOverflowTextAppearance = 12345;

      @StyleableRes
      public static final int TextInputLayout_counterOverflowTextColor = 12346;

      @StyleableRes
      public static final int TextInputLayout_counterTextAppearance = 12347;

      @StyleableRes
      public static final int TextInputLayout_counterTextColor = 12348;

      @StyleableRes
      public static final int TextInputLayout_endIconCheckable = 12349;

      @StyleableRes
      public static final int TextInputLayout_endIconContentDescription = 12350;

      @StyleableRes
      public static final int TextInputLayout_endIconDrawable = 12351;

      @StyleableRes
      public static final int TextInputLayout_endIconMode = 12352;

      @StyleableRes
      public static final int TextInputLayout_endIconTint = 12353;

      @StyleableRes
      public static final int TextInputLayout_endIconTintMode = 12354;

      @StyleableRes
      public static final int TextInputLayout_errorContentDescription = 12355;

      @StyleableRes
      public static final int TextInputLayout_errorEnabled = 12356;

      @StyleableRes
      public static final int TextInputLayout_errorIconDrawable = 12357;

      @StyleableRes
      public static final int TextInputLayout_errorIconTint = 12358;

      @StyleableRes
      public static final int TextInputLayout_errorIconTintMode = 12359;

      @StyleableRes
      public static final int TextInputLayout_errorTextAppearance = 12360;

      @StyleableRes
      public static final int TextInputLayout_errorTextColor = 12361;

      @StyleableRes
      public static final int TextInputLayout_expandedHintEnabled = 12362;

      @StyleableRes
      public static final int TextInputLayout_helperText = 12363;

      @StyleableRes
      public static final int TextInputLayout_helperTextEnabled = 12364;

      @StyleableRes
      public static final int TextInputLayout_helperTextTextAppearance = 12365;

      @StyleableRes
      public static final int TextInputLayout_helperTextTextColor = 12366;

      @StyleableRes
      public static final int TextInputLayout_hintAnimationEnabled = 12367;

      @StyleableRes
      public static final int TextInputLayout_hintEnabled = 12368;

      @StyleableRes
      public static final int TextInputLayout_hintTextAppearance = 12369;

      @StyleableRes
      public static final int TextInputLayout_hintTextColor = 12370;

      @StyleableRes
      public static final int TextInputLayout_passwordToggleContentDescription = 12371;

      @StyleableRes
      public static final int TextInputLayout_passwordToggleDrawable = 12372;

      @StyleableRes
      public static final int TextInputLayout_passwordToggleEnabled = 12373;

      @StyleableRes
      public static final int TextInputLayout_passwordToggleTint = 12374;

      @StyleableRes
      public static final int TextInputLayout_passwordToggleTintMode = 12375;

      @StyleableRes
      public static final int TextInputLayout_placeholderText = 12376;

      @StyleableRes
      public static final int TextInputLayout_placeholderTextAppearance = 12377;

      @StyleableRes
      public static final int TextInputLayout_placeholderTextColor = 12378;

      @StyleableRes
      public static final int TextInputLayout_prefixText = 12379;

      @StyleableRes
      public static final int TextInputLayout_prefixTextAppearance = 12380;

      @StyleableRes
      public static final int TextInputLayout_prefixTextColor = 12381;

      @StyleableRes
      public static final int TextInputLayout_shapeAppearance = 12382;

      @StyleableRes
      public static final int TextInputLayout_shapeAppearanceOverlay = 12383;

      @StyleableRes
      public static final int TextInputLayout_startIconCheckable = 12384;

      @StyleableRes
      public static final int TextInputLayout_startIconContentDescription = 12385;

      @StyleableRes
      public static final int TextInputLayout_startIconDrawable = 12386;

      @StyleableRes
      public static final int TextInputLayout_startIconTint = 12387;

      @StyleableRes
      public static final int TextInputLayout_startIconTintMode = 12388;

      @StyleableRes
      public static final int TextInputLayout_suffixText = 12389;

      @StyleableRes
      public static final int TextInputLayout_suffixTextAppearance = 12390;

      @StyleableRes
      public static final int TextInputLayout_suffixTextColor = 12391;

      /**
       * TextStyle continues straight from TextInputLayout, starting at 12392 right after 12391.
       */
      @StyleableRes
      public static final int TextStyle_android_breakStrategy = 12392;

      @StyleableRes
      public static final int TextStyle_android_ellipsize = 12393;

      @StyleableRes
      public static final int TextStyle_android_hyphenationFrequency = 12394;

      @StyleableRes
      public static final int TextStyle_android_maxLines = 12395;

      @StyleableRes
      public static final int TextStyle_android_shadowColor = 12396;

      @StyleableRes
      public static final int TextStyle_android_shadowDx = 12397;

      @StyleableRes
      public static final int TextStyle_android_shadowDy = 12398;

      @StyleableRes
      public static final int TextStyle_android_shadowRadius = 12399;

      @StyleableRes
      public static final int TextStyle_android_singleLine = 12400;

      @StyleableRes
      public static final int TextStyle_android_textAppearance = 12401;

      @StyleableRes
      public static final int TextStyle_android_textColor = 12402;

      @StyleableRes
      public static final int TextStyle_android_textSize = 12403;

      @StyleableRes
      public static final int TextStyle_android_textStyle = 12404;

      /**
       * Declared between the TextStyle and Text_android entries because of name order, but
       * numbered 12405, right after TextStyle's last value 12404 rather than alongside the Text
       * group.
       */
      @StyleableRes
      public static final int Text_TextAppearanceAttr_android_textAppearance = 12405;

      /**
       * The Text group is 12263 to 12291, 29 values, and comes before TextAppearance (12292)
       * numerically even though it is declared after TextStyle. Its android_ names repeat those of
       * TextStyle and TextAppearance, but the numbers differ.
       */
      @StyleableRes
      public static final int Text_android_breakStrategy = 12263;

      @StyleableRes
      public static final int Text_android_ellipsize = 12264;

      @StyleableRes
      public static final int Text_android_fontFamily = 12265;

      @StyleableRes
      public static final int Text_android_gravity = 12266;

      @StyleableRes
      public static final int Text_android_hyphenationFrequency = 12267;

      @StyleableRes
      public static final int Text_android_imeOptions = 12268;

      @StyleableRes
      public static final int Text_android_includeFontPadding = 12269;

      @StyleableRes
      public static final int Text_android_inputType = 12270;

      @StyleableRes
      public static final int Text_android_justificationMode = 12271;

      @StyleableRes
      public static final int Text_android_lineSpacingExtra = 12272;

      @StyleableRes
      public static final int Text_android_lineSpacingMultiplier = 12273;

      @StyleableRes
      public static final int Text_android_maxEms = 12274;

      @StyleableRes
      public static final int Text_android_maxLines = 12275;

      @StyleableRes
      public static final int Text_android_maxWidth = 12276;

      @StyleableRes
      public static final int Text_android_minEms = 12277;

      @StyleableRes
      public static final int Text_android_minLines = 12278;

      @StyleableRes
      public static final int Text_android_minWidth = 12279;

      @StyleableRes
      public static final int Text_android_shadowColor = 12280;

      @StyleableRes
      public static final int Text_android_shadowDx = 12281;

      @StyleableRes
      public static final int Text_android_shadowDy = 12282;

      @StyleableRes
      public static final int Text_android_shadowRadius = 12283;

      @StyleableRes
      public static final int Text_android_singleLine = 12284;

      @StyleableRes
      public static final int Text_android_text = 12285;

      @StyleableRes
      public static final int Text_android_textAlignment = 12286;

      @StyleableRes
      public static final int Text_android_textColor = 12287;

      @StyleableRes
      public static final int Text_android_textColorHighlight = 12288;

      @StyleableRes
      public static final int Text_android_textColorLink = 12289;

      @StyleableRes
      public static final int Text_android_textSize = 12290;

      @StyleableRes
      public static final int Text_android_textStyle = 12291;

      /**
       * Declared ahead of the Theme group yet numbered higher, 12514 to 12516, against Theme's
       * values starting at 12406.
       */
      @StyleableRes
      public static final int ThemeEnforcement_android_textAppearance = 12514;

      @StyleableRes
      public static final int ThemeEnforcement_enforceMaterialTheme = 12515;

      @StyleableRes
      public static final int ThemeEnforcement_enforceTextAppearance = 12516;

      /**
       * The Theme entries here run 12406 to 12463, 58 values, beginning right after
       * Text_TextAppearanceAttr at 12405.
       */
      @StyleableRes
      public static final int Theme_actionBarDivider = 12406;

      @StyleableRes
      public static final int Theme_actionBarItemBackground = 12407;

      @StyleableRes
      public static final int Theme_actionBarPopupTheme = 12408;

      @StyleableRes
      public static final int Theme_actionBarSize = 12409;

      @StyleableRes
      public static final int Theme_actionBarSplitStyle = 12410;

      @StyleableRes
      public static final int Theme_actionBarStyle = 12411;

      @StyleableRes
      public static final int Theme_actionBarTabBarStyle = 12412;

      @StyleableRes
      public static final int Theme_actionBarTabStyle = 12413;

      @StyleableRes
      public static final int Theme_actionBarTabTextStyle = 12414;

      @StyleableRes
      public static final int Theme_actionBarTheme = 12415;

      @StyleableRes
      public static final int Theme_actionBarWidgetTheme = 12416;

      @StyleableRes
      public static final int Theme_actionButtonStyle = 12417;

      @StyleableRes
      public static final int Theme_actionDropDownStyle = 12418;

      @StyleableRes
      public static final int Theme_actionMenuTextAppearance = 12419;

      @StyleableRes
      public static final int Theme_actionMenuTextColor = 12420;

      @StyleableRes
      public static final int Theme_actionModeBackground = 12421;

      @StyleableRes
      public static final int Theme_actionModeCloseButtonStyle = 12422;

      @StyleableRes
      public static final int Theme_actionModeCloseDrawable = 12423;

      @StyleableRes
      public static final int Theme_actionModeCopyDrawable = 12424;

      @StyleableRes
      public static final int Theme_actionModeCutDrawable = 12425;

      @StyleableRes
      public static final int Theme_actionModeFindDrawable = 12426;

      @StyleableRes
      public static final int Theme_actionModePasteDrawable = 12427;

      @StyleableRes
      public static final int Theme_actionModePopupWindowStyle = 12428;

      @StyleableRes
      public static final int Theme_actionModeSelectAllDrawable = 12429;

      @StyleableRes
      public static final int Theme_actionModeShareDrawable = 12430;

      @StyleableRes
      public static final int Theme_actionModeSplitBackground = 12431;

      @StyleableRes
      public static final int Theme_actionModeStyle = 12432;

      @StyleableRes
      public static final int Theme_actionModeWebSearchDrawable = 12433;

      @StyleableRes
      public static final int Theme_actionOverflowButtonStyle = 12434;

      @StyleableRes
      public static final int Theme_actionOverflowMenuStyle = 12435;

      @StyleableRes
      public static final int Theme_activityChooserViewStyle = 12436;

      @StyleableRes
      public static final int Theme_alertDialogButtonGroupStyle = 12437;

      @StyleableRes
      public static final int Theme_alertDialogCenterButtons = 12438;

      @StyleableRes
      public static final int Theme_alertDialogStyle = 12439;

      @StyleableRes
      public static final int Theme_alertDialogTheme = 12440;

      /**
       * Ordering inside a group is strictly by name, so android_ entries land wherever they sort.
       * Here they fall at 12441 and 12442, between alertDialogTheme and autoCompleteTextViewStyle,
       * not at the start of the block.
       */
      @StyleableRes
      public static final int Theme_android_windowAnimationStyle = 12441;

      @StyleableRes
      public static final int Theme_android_windowIsFloating = 12442;

      @StyleableRes
      public static final int Theme_autoCompleteTextViewStyle = 12443;

      @StyleableRes
      public static final int Theme_borderlessButtonStyle = 12444;

      @StyleableRes
      public static final int Theme_buttonBarButtonStyle = 12445;

      @StyleableRes
      public static final int Theme_buttonBarNegativeButtonStyle = 12446;

      @StyleableRes
      public static final int Theme_buttonBarNeutralButtonStyle = 12447;

      @StyleableRes
      public static final int Theme_buttonBarPositiveButtonStyle = 12448;

      @StyleableRes
      public static final int Theme_buttonBarStyle = 12449;

      @StyleableRes
      public static final int Theme_buttonStyle = 12450;

      @StyleableRes
      public static final int Theme_buttonStyleSmall = 12451;

      @StyleableRes
      public static final int Theme_checkboxStyle = 12452;

      @StyleableRes
      public static final int Theme_checkedTextViewStyle = 12453;

      @StyleableRes
      public static final int Theme_colorAccent = 12454;

      @StyleableRes
      public static final int Theme_colorButtonNormal = 12455;

      @StyleableRes
      public static final int Theme_colorControlActivated = 12456;

      @StyleableRes
      public static final int Theme_colorControlHighlight = 12457;

      @StyleableRes
      public static final int Theme_colorControlNormal = 12458;

      @StyleableRes
      public static final int Theme_colorPrimary = 12459;

      @StyleableRes
      public static final int Theme_colorPrimaryDark = 12460;

      @StyleableRes
      public static final int Theme_colorSwitchThumbNormal = 12461;

      @StyleableRes
      public static final int Theme_controlBackground = 12462;

      @StyleableRes
      public static final int Theme_dialogPreferredPadding = 12463;

      /**
       * SwitchCompat is declared last but holds the lowest values shown, 12196 to 12204, ending
       * just before SwitchMaterial_useMaterialThemeColors at 12205.
       */
      @StyleableRes
      public static final int SwitchCompat_switchMinWidth = 12196;

      @StyleableRes
      public static final int SwitchCompat_switchPadding = 12197;

      @StyleableRes
      public static final int SwitchCompat_switchTextAppearance = 12198;

      @StyleableRes
      public static final int SwitchCompat_thumbTextPadding = 12199;

      @StyleableRes
      public static final int SwitchCompat_thumbTint = 12200;

      @StyleableRes
      public static final int SwitchCompat_thumbTintMode = 12201;

      @StyleableRes
      public static final int SwitchCompat_track = 12202;

      @StyleableRes
      public static final int SwitchCompat_trackTint = 12203;

      @StyleableRes
      public static final int SwitchCompat_trackTintMode = 12204;
    /**
     * Every field is a public static final int set from a literal, which makes it a compile-time
     * constant. javac copies the number into each class that uses it, so changing a value here
     * only takes effect after those classes are recompiled. Because they are constants, the fields
     * can also serve as switch case labels and annotation arguments.
     */
        @StyleableRes
        public static final int Theme_dialogTheme=12464;
        @StyleableRes
        public static final int Theme_dividerHorizontal=12465;
        @StyleableRes
        public static final int Theme_dividerVertical=12466;
        @StyleableRes
        public static final int Theme_dropDownListViewStyle=12467;
        @StyleableRes
        public static final int Theme_dropdownListPreferredItemHeight=12468;
        @StyleableRes
        public static final int Theme_editTextBackground=12469;
        @StyleableRes
        public static final int Theme_editTextColor=12470;
        @StyleableRes
        public static final int Theme_editTextStyle=12471;
        @StyleableRes
        public static final int Theme_homeAsUpIndicator=12472;
        @StyleableRes
        public static final int Theme_listChoiceBackgroundIndicator=12473;
        @StyleableRes
        public static final int Theme_listDividerAlertDialog=12474;
        @StyleableRes
        public static final int Theme_listPopupWindowStyle=12475;
        @StyleableRes
        public static final int Theme_listPreferredItemHeight=12476;
        @StyleableRes
        public static final int Theme_listPreferredItemHeightLarge=12477;
        @StyleableRes
        public static final int Theme_listPreferredItemHeightSmall=12478;
        @StyleableRes
        public static final int Theme_listPreferredItemPaddingLeft=12479;
        @StyleableRes
        public static final int Theme_listPreferredItemPaddingRight=12480;
        @StyleableRes
        public static final int Theme_panelBackground=12481;
        @StyleableRes
        public static final int Theme_panelMenuListTheme=12482;
        @StyleableRes
        public static final int Theme_panelMenuListWidth=12483;
        @StyleableRes
        public static final int Theme_popupMenuStyle=12484;
        @StyleableRes
        public static final int Theme_popupWindowStyle=12485;
        @StyleableRes
        public static final int Theme_radioButtonStyle=12486;
        @StyleableRes
        public static final int Theme_ratingBarStyle=12487;
        @StyleableRes
        public static final int Theme_searchViewStyle=12488;
        @StyleableRes
        public static final int Theme_selectableItemBackground=12489;
        @StyleableRes
        public static final int Theme_selectableItemBackgroundBorderless=12490;
        @StyleableRes
        public static final int Theme_spinnerDropDownItemStyle=12491;
        @StyleableRes
        public static final int Theme_spinnerStyle=12492;
        @StyleableRes
        public static final int Theme_switchStyle=12493;
        @StyleableRes
        public static final int Theme_textAppearanceLargePopupMenu=12494;
        @StyleableRes
        public static final int Theme_textAppearanceListItem=12495;
        @StyleableRes
        public static final int Theme_textAppearanceListItemSmall=12496;
        @StyleableRes
        public static final int Theme_textAppearanceSearchResultSubtitle=12497;
        @StyleableRes
        public static final int Theme_textAppearanceSearchResultTitle=12498;
        @StyleableRes
        public static final int Theme_textAppearanceSmallPopupMenu=12499;
        @StyleableRes
        public static final int Theme_textColorAlertDialogListItem=12500;
        @StyleableRes
        public static final int Theme_textColorSearchUrl=12501;
        @StyleableRes
        public static final int Theme_toolbarNavigationButtonStyle=12502;
        @StyleableRes
        public static final int Theme_toolbarStyle=12503;
        @StyleableRes
        public static final int Theme_windowActionBar=12504;
        @StyleableRes
        public static final int Theme_windowActionBarOverlay=12505;
        @StyleableRes
        public static final int Theme_windowActionModeOverlay=12506;
        @StyleableRes
        public static final int Theme_windowFixedHeightMajor=12507;
        @StyleableRes
        public static final int Theme_windowFixedHeightMinor=12508;
        @StyleableRes
        public static final int Theme_windowFixedWidthMajor=12509;
        @StyleableRes
        public static final int Theme_windowFixedWidthMinor=12510;
        @StyleableRes
        public static final int Theme_windowMinWidthMajor=12511;
        @StyleableRes
        public static final int Theme_windowMinWidthMinor=12512;
        /**
         * Theme_windowNoTitle (12513) is the last Theme entry shown. The group runs from 12464
         * upward in steps of one, so it has 50 entries (12513 − 12464 + 1).
         */
        @StyleableRes
        public static final int Theme_windowNoTitle=12513;
        /**
         * The numbering jumps here from 12513 to 12517, so the values are not one unbroken run.
         * Look each index up by its own name and never derive it from a neighbour, for example by
         * adding an offset to Theme_windowNoTitle.
         */
        @StyleableRes
        public static final int Toolbar_android_gravity=12517;
        @StyleableRes
        public static final int Toolbar_android_minHeight=12518;
        @StyleableRes
        public static final int Toolbar_buttonGravity=12519;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription=12520;
        @StyleableRes
        public static final int Toolbar_collapseIcon=12521;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd=12522;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions=12523;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft=12524;
        @StyleableRes
        public static final int Toolbar_contentInsetRight=12525;
        @StyleableRes
        public static final int Toolbar_contentInsetStart=12526;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation=12527;
        @StyleableRes
        public static final int Toolbar_logo=12528;
        @StyleableRes
        public static final int Toolbar_logoDescription=12529;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight=12530;
        @StyleableRes
        public static final int Toolbar_menu=12531;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription=12532;
        @StyleableRes
        public static final int Toolbar_navigationIcon=12533;
        @StyleableRes
        public static final int Toolbar_popupTheme=12534;
        @StyleableRes
        public static final int Toolbar_subtitle=12535;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance=12536;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor=12537;
        @StyleableRes
        public static final int Toolbar_title=12538;
        /**
         * Toolbar_titleMargin (12539) and Toolbar_titleMargins (12544) differ only by a trailing s
         * and hold different values. A typo between them still compiles and reads the wrong slot.
         */
        @StyleableRes
        public static final int Toolbar_titleMargin=12539;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom=12540;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd=12541;
        @StyleableRes
        public static final int Toolbar_titleMarginStart=12542;
        @StyleableRes
        public static final int Toolbar_titleMarginTop=12543;
        @StyleableRes
        public static final int Toolbar_titleMargins=12544;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance=12545;
        @StyleableRes
        public static final int Toolbar_titleTextColor=12546;
        @StyleableRes
        public static final int Tooltip_android_layout_margin=12547;
        @StyleableRes
        public static final int Tooltip_android_minHeight=12548;
        @StyleableRes
        public static final int Tooltip_android_minWidth=12549;
        @StyleableRes
        public static final int Tooltip_android_padding=12550;
        @StyleableRes
        public static final int Tooltip_android_text=12551;
        @StyleableRes
        public static final int Tooltip_android_textAppearance=12552;
        @StyleableRes
        public static final int Tooltip_backgroundTint=12553;
        @StyleableRes
        public static final int Transform_android_elevation=12554;
        @StyleableRes
        public static final int Transform_android_rotation=12555;
        @StyleableRes
        public static final int Transform_android_rotationX=12556;
        @StyleableRes
        public static final int Transform_android_rotationY=12557;
        @StyleableRes
        public static final int Transform_android_scaleX=12558;
        @StyleableRes
        public static final int Transform_android_scaleY=12559;
        @StyleableRes
        public static final int Transform_android_transformPivotX=12560;
        @StyleableRes
        public static final int Transform_android_transformPivotY=12561;
        @StyleableRes
        public static final int Transform_android_translationX=12562;
        @StyleableRes
        public static final int Transform_android_translationY=12563;
        @StyleableRes
        public static final int Transform_android_translationZ=12564;
        @StyleableRes
        public static final int Transform_transformPivotTarget=12565;
        @StyleableRes
        public static final int Transition_android_id=12566;
        @StyleableRes
        public static final int Transition_autoTransition=12567;
        @StyleableRes
        public static final int Transition_constraintSetEnd=12568;
        @StyleableRes
        public static final int Transition_constraintSetStart=12569;
        @StyleableRes
        public static final int Transition_duration=12570;
        @StyleableRes
        public static final int Transition_layoutDuringTransition=12571;
        @StyleableRes
        public static final int Transition_motionInterpolator=12572;
        @StyleableRes
        public static final int Transition_pathMotionArc=12573;
        @StyleableRes
        public static final int Transition_staggered=12574;
        @StyleableRes
        public static final int Transition_transitionDisable=12575;
        @StyleableRes
        public static final int Transition_transitionFlags=12576;
        @StyleableRes
        public static final int TriangleView_triangleBg=12577;
        @StyleableRes
        public static final int TriangleView_triangleDirection=12578;
        @StyleableRes
        public static final int Variant_constraints=12579;
        @StyleableRes
        public static final int Variant_region_heightLessThan=12580;
        @StyleableRes
        public static final int Variant_region_heightMoreThan=12581;
        @StyleableRes
        public static final int Variant_region_widthLessThan=12582;
        @StyleableRes
        public static final int Variant_region_widthMoreThan=12583;
        @StyleableRes
        public static final int VerCodeEditText_bottomLineHeight=12584;
        @StyleableRes
        public static final int VerCodeEditText_bottomLineNormalColor=12585;
        @StyleableRes
        public static final int VerCodeEditText_bottomLineSelectedColor=12586;
        @StyleableRes
        public static final int VerCodeEditText_cursorColor=12587;
        @StyleableRes
        public static final int VerCodeEditText_cursorDuration=12588;
        @StyleableRes
        public static final int VerCodeEditText_cursorWidth=12589;
        @StyleableRes
        public static final int VerCodeEditText_figures=12590;
        @StyleableRes
        public static final int VerCodeEditText_selectedBackgroundColor=12591;
        @StyleableRes
        public static final int VerCodeEditText_verCodeMargin=12592;
        @StyleableRes
        public static final int View_android_focusable=12593;
        @StyleableRes
        public static final int View_android_theme=12594;
        @StyleableRes
        public static final int View_paddingEnd=12595;
        @StyleableRes
        public static final int View_paddingStart=12596;
        @StyleableRes
        public static final int View_theme=12597;
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background=12598;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint=12599;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode=12600;
        @StyleableRes
        public static final int ViewPager2_android_orientation=12601;
        @StyleableRes
        public static final int ViewStubCompat_android_id=12602;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId=12603;
        @StyleableRes
        public static final int ViewStubCompat_android_layout=12604;
        @StyleableRes
        public static final int ViewTransition_SharedValue=12605;
        @StyleableRes
        public static final int ViewTransition_SharedValueId=12606;
        @StyleableRes
        public static final int ViewTransition_android_id=12607;
        @StyleableRes
        public static final int ViewTransition_clearsTag=12608;
        /**
         * The same attribute name under two prefixes gets two separate values: Transition_duration
         * is 12570 and this one is 12609. Always use the constant whose prefix matches the group
         * being read, since the other value points at a different slot.
         */
        @StyleableRes
        public static final int ViewTransition_duration=12609;
        @StyleableRes
        public static final int ViewTransition_ifTagNotSet=12610;
        @StyleableRes
        public static final int ViewTransition_ifTagSet=12611;
        @StyleableRes
        public static final int ViewTransition_motionInterpolator=12612;
        @StyleableRes
        public static final int ViewTransition_motionTarget=12613;
        @StyleableRes
        public static final int ViewTransition_onStateTransition=12614;
        @StyleableRes
        public static final int ViewTransition_pathMotionArc=12615;
        @StyleableRes
        public static final int ViewTransition_setsTag=12616;
        @StyleableRes
        public static final int ViewTransition_transitionDisable=12617;
        @StyleableRes
        public static final int ViewTransition_upDuration=12618;
        @StyleableRes
        public static final int ViewTransition_viewTransitionMode=12619;
        /**
         * ViewfinderView follows ViewTransition because capital T (0x54) sorts before lowercase f
         * (0x66) in ASCII. That ordering is why the values step from 12619 to 12620 here.
         */
        @StyleableRes
        public static final int ViewfinderView_cornerColor=12620;
        @StyleableRes
        public static final int ViewfinderView_cornerRectHeight=12621;
        @StyleableRes
        public static final int ViewfinderView_cornerRectWidth=12622;
        @StyleableRes
        public static final int ViewfinderView_frameColor=12623;
        @StyleableRes
        public static final int ViewfinderView_frameHeight=12624;
        @StyleableRes
        public static final int ViewfinderView_frameLineWidth=12625;
        @StyleableRes
        public static final int ViewfinderView_frameRatio=12626;
        @StyleableRes
        public static final int ViewfinderView_frameWidth=12627;
        @StyleableRes
        public static final int ViewfinderView_gridColumn=12628;
        @StyleableRes
        public static final int ViewfinderView_gridHeight=12629;
        @StyleableRes
        public static final int ViewfinderView_labelText=12630;
        @StyleableRes
        public static final int ViewfinderView_labelTextColor=12631;
        @StyleableRes
        public static final int ViewfinderView_labelTextLocation=12632;
        @StyleableRes
        public static final int ViewfinderView_labelTextPadding=12633;
        @StyleableRes
        public static final int ViewfinderView_labelTextSize=12634;
        @StyleableRes
        public static final int ViewfinderView_laserColor=12635;
        @StyleableRes
        public static final int ViewfinderView_laserStyle=12636;
        @StyleableRes
        public static final int ViewfinderView_maskColor=12637;
        @StyleableRes
        public static final int ViewfinderView_resultPointColor=12638;
        /**
         * The scankit_ entries sit beside the plain ones of the same name but hold different
         * values, for example cornerColor is 12620 and scankit_cornerColor is 12639. The two are
         * not interchangeable.
         */
        @StyleableRes
        public static final int ViewfinderView_scankit_cornerColor=12639;
        @StyleableRes
        public static final int ViewfinderView_scankit_frameColor=12640;
        @StyleableRes
        public static final int ViewfinderView_scankit_frameHeight=12641;
        @StyleableRes
        public static final int ViewfinderView_scankit_frameWidth=12642;
        @StyleableRes
        public static final int ViewfinderView_scankit_gridColumn=12643;
        @StyleableRes
        public static final int ViewfinderView_scankit_gridHeight=12644;
        @StyleableRes
        public static final int ViewfinderView_scankit_labelText=12645;
        @StyleableRes
        public static final int ViewfinderView_scankit_labelTextColor=12646;
        @StyleableRes
        public static final int ViewfinderView_scankit_labelTextLocation=12647;
        @StyleableRes
        public static final int ViewfinderView_scankit_labelTextPadding=12648;
        @StyleableRes
        public static final int ViewfinderView_scankit_labelTextSize=12649;
        @StyleableRes
        public static final int ViewfinderView_scankit_laserColor=12650;
        @StyleableRes
        public static final int ViewfinderView_scankit_laserStyle=12651;
        @StyleableRes
        public static final int ViewfinderView_scankit_line_anim=12652;
        @StyleableRes
        public static final int ViewfinderView_scankit_maskColor=12653;
        @StyleableRes
        public static final int ViewfinderView_scankit_resultPointColor=12654;
        @StyleableRes
        public static final int ViewfinderView_scankit_showResultPoint=12655;
        @StyleableRes
        public static final int ViewfinderView_scankit_titleColor=12656;
        @StyleableRes
        public static final int ViewfinderView_scankit_titleSize=12657;
        @StyleableRes
        public static final int ViewfinderView_scannerAnimationDelay=12658;
        @StyleableRes
        public static final int ViewfinderView_scannerLineHeight=12659;
        @StyleableRes
        public static final int ViewfinderView_scannerLineMoveDistance=12660;
        @StyleableRes
        public static final int ViewfinderView_showResultPoint=12661;
        @StyleableRes
        public static final int WheelView_firstItemFontSize=12662;
        @StyleableRes
        public static final int WheelView_firstItemTextColor=12663;
        @StyleableRes
        public static final int WheelView_itemHeight=12664;
        @StyleableRes
        public static final int WheelView_secondItemFontSize=12665;
        @StyleableRes
        public static final int WheelView_secondItemTextColor=12666;
        @StyleableRes
        public static final int WheelView_textSize=12667;
        @StyleableRes
        public static final int WheelView_valueFontSize=12668;
        @StyleableRes
        public static final int WheelView_valueTextColor=12669;
        @StyleableRes
        public static final int YLCircleImageView_borderColorYL=12670;
        @StyleableRes
        public static final int YLCircleImageView_borderSpaceYL=12671;
        @StyleableRes
        public static final int YLCircleImageView_borderWidthYL=12672;
        @StyleableRes
        public static final int YLCircleImageView_bottomLeftRadiusYL=12673;
        /**
         * The _x and _y forms of each corner radius are separate entries from the plain corner
         * radius. bottomLeftRadiusYL, bottomLeftRadius_xYL and bottomLeftRadius_yYL are 12673,
         * 12674 and 12675.
         */
        @StyleableRes
        public static final int YLCircleImageView_bottomLeftRadius_xYL=12674;
        @StyleableRes
        public static final int YLCircleImageView_bottomLeftRadius_yYL=12675;
        @StyleableRes
        public static final int YLCircleImageView_bottomRightRadiusYL=12676;
        @StyleableRes
        public static final int YLCircleImageView_bottomRightRadius_xYL=12677;
        @StyleableRes
        public static final int YLCircleImageView_bottomRightRadius_yYL=12678;
        @StyleableRes
        public static final int YLCircleImageView_radiusYL=12679;
        @StyleableRes
        public static final int YLCircleImageView_scaleTypeYL=12680;
        @StyleableRes
        public static final int YLCircleImageView_topLeftRadiusYL=12681;
        @StyleableRes
        public static final int YLCircleImageView_topLeftRadius_xYL=12682;
        @StyleableRes
        public static final int YLCircleImageView_topLeftRadius_yYL=12683;
        @StyleableRes
        public static final int YLCircleImageView_topRightRadiusYL=12684;
        @StyleableRes
        public static final int YLCircleImageView_topRightRadius_xYL=12685;
        @StyleableRes
        public static final int YLCircleImageView_topRightRadius_yYL=12686;
        @StyleableRes
        public static final int YsGroupLayout_dividerColor=12687;
        @StyleableRes
        public static final int YsGroupLayout_dividerHeight=12688;
        @StyleableRes
        public static final int YsGroupLayout_dividerSidePadding=12689;
        @StyleableRes
        public static final int YsGroupLayout_itemSelector=12690;
        @StyleableRes
        public static final int YsTextView_fromColor=12691;
        @StyleableRes
        public static final int YsTextView_orientation=12692;
        @StyleableRes
        public static final int YsTextView_selected=12693;
        @StyleableRes
        public static final int YsTextView_toColor=12694;
        @StyleableRes
        public static final int YsTitleBar_tbBackground=12695;
        @StyleableRes
        public static final int YsTitleBar_tbLeft=12696;
        @StyleableRes
        public static final int YsTitleBar_tbLeftSize=12697;
        @StyleableRes
        public static final int YsTitleBar_tbLeftTextColor=12698;
        @StyleableRes
        public static final int YsTitleBar_tbRight=12699;
        @StyleableRes
        public static final int YsTitleBar_tbRightSize=12700;
        @StyleableRes
        public static final int YsTitleBar_tbRightTextColor=12701;
        @StyleableRes
        public static final int YsTitleBar_tbTitle=12702;
        @StyleableRes
        public static final int YsTitleBar_tbTitleColor=12703;
        /**
         * Ysmp sorts after YsTitleBar because lowercase m comes after capital T in ASCII, so 12704
         * follows 12703.
         */
        @StyleableRes
        public static final int YsmpGroupLayout_ysmp_dividerColor=12704;
        @StyleableRes
        public static final int YsmpGroupLayout_ysmp_dividerHeight=12705;
        @StyleableRes
        public static final int YsmpGroupLayout_ysmp_dividerSidePadding=12706;
        @StyleableRes
        public static final int YsmpGroupLayout_ysmp_itemSelector=12707;
        @StyleableRes
        public static final int YsmpMaxHeightView_ysmp_mhv_HeightDimen=12708;
        @StyleableRes
        public static final int YsmpMaxHeightView_ysmp_mhv_HeightRatio=12709;
        @StyleableRes
        public static final int YsmpPullToRefresh_ysmpPtrDoublePullEnabled=12710;
        @StyleableRes
        public static final int YsmpPullToRefresh_ysmpPtrDoublePullFirstHeader=12711;
        @StyleableRes
        public static final int YsmpPullToRefresh_ysmpPtrListViewExtrasEnabled=12712;
        @StyleableRes
        public static final int YsmpPullToRefresh_ysmpPtrOverScroll=12713;
        @StyleableRes
        public static final int YsmpPullToRefresh_ysmpPtrScrollingWhileRefreshingEnabled=12714;
        @StyleableRes
        public static final int YsmpPullToRefresh_ysmpRtrRefreshableViewBackground=12715;
        @StyleableRes
        public static final int YsmpWheelView_ysmpWheelDefaultTextColor=12716;
        @StyleableRes
        public static final int YsmpWheelView_ysmpWheelSelectTextColor=12717;
        /**
         * Names that start with a lowercase letter come after every capitalised group. That is why
         * androidWheelView, include and the mdp entries close the list with the highest values,
         * 12718 to 12734.
         */
        @StyleableRes
        public static final int androidWheelView_awv_centerTextColor=12718;
        @StyleableRes
        public static final int androidWheelView_awv_dividerTextColor=12719;
        @StyleableRes
        public static final int androidWheelView_awv_initialPosition=12720;
        @StyleableRes
        public static final int androidWheelView_awv_isLoop=12721;
        @StyleableRes
        public static final int androidWheelView_awv_itemsVisibleCount=12722;
        @StyleableRes
        public static final int androidWheelView_awv_lineSpace=12723;
        @StyleableRes
        public static final int androidWheelView_awv_outerTextColor=12724;
        @StyleableRes
        public static final int androidWheelView_awv_scaleX=12725;
        @StyleableRes
        public static final int androidWheelView_awv_textsize=12726;
        /**
         * include_constraintSet is the only entry here whose group prefix is all lowercase and a
         * single word. Its position and value, 12727, still follow the ASCII rule.
         */
        @StyleableRes
        public static final int include_constraintSet=12727;
        @StyleableRes
        public static final int mdpAtMostRecyclerView_mdp_maxHeight=12728;
        @StyleableRes
        public static final int mdpAtMostRecyclerView_mdp_maxWidth=12729;
        @StyleableRes
        public static final int mdpCornerLabelView_mdp_bg_color=12730;
        @StyleableRes
        public static final int mdpCornerLabelView_mdp_margin_lean_side=12731;
        @StyleableRes
        public static final int mdpCornerLabelView_mdp_position=12732;
        @StyleableRes
        public static final int mdpCornerLabelView_mdp_side_length=12733;
        @StyleableRes
        public static final int mdpCornerLabelView_mdp_text=12734;
    /**
     * Each entry joins a styleable name and one of its attribute names with an underscore, so the
     * text before the attribute part groups related entries. Each entry is a single int, not an
     * array. The class name is lowercase so that references read R2.styleable.X, the same shape as
     * the platform R class.
     */

        /**
         * The two mdpCornerLabelView entries, 12735 and 12736, are the lowest styleable values.
         * Any name sorting before them in ASCII order would push this whole block up by one.
         */
        @StyleableRes
        public static final int mdpCornerLabelView_mdp_text_color = 12735;
        @StyleableRes
        public static final int mdpCornerLabelView_mdp_text_size = 12736;
        @StyleableRes
        public static final int mdpYsPullToRefresh_mdpPtrDoublePullEnabled = 12737;
        @StyleableRes
        public static final int mdpYsPullToRefresh_mdpPtrDoublePullFirstHeader = 12738;
        @StyleableRes
        public static final int mdpYsPullToRefresh_mdpPtrListViewExtrasEnabled = 12739;
        @StyleableRes
        public static final int mdpYsPullToRefresh_mdpPtrOverScroll = 12740;
        @StyleableRes
        public static final int mdpYsPullToRefresh_mdpPtrRefreshableViewBackground = 12741;
        @StyleableRes
        public static final int mdpYsPullToRefresh_mdpPtrScrollingWhileRefreshingEnabled = 12742;
        @StyleableRes
        public static final int pickerview_wheelview_dividerColor = 12743;
        @StyleableRes
        public static final int pickerview_wheelview_dividerWidth = 12744;
        @StyleableRes
        public static final int pickerview_wheelview_gravity = 12745;
        @StyleableRes
        public static final int pickerview_wheelview_lineSpacingMultiplier = 12746;
        @StyleableRes
        public static final int pickerview_wheelview_textColorCenter = 12747;
        @StyleableRes
        public static final int pickerview_wheelview_textColorOut = 12748;
        @StyleableRes
        public static final int pickerview_wheelview_textSize = 12749;
        /**
         * scaleStyle_scalableType is the only entry for its styleable here. Its value, 12750, is
         * fixed only by where the name falls between pickerview_wheelview_textSize (12749) and the
         * ucrop entries (12751 onward).
         */
        @StyleableRes
        public static final int scaleStyle_scalableType = 12750;
        @StyleableRes
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 12751;
        @StyleableRes
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 12752;
        @StyleableRes
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 12753;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 12754;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 12755;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 12756;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_dimmed_color = 12757;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_frame_color = 12758;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 12759;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_color = 12760;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_column_count = 12761;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_row_count = 12762;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 12763;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_show_frame = 12764;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_show_grid = 12765;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 12766;
        /**
         * This is a separate constant from pickerview_wheelview_gravity (12767 against 12745).
         * Only the prefix before the attribute name tells them apart, so copying a lookup from one
         * view to the other silently reads the wrong entry.
         */
        @StyleableRes
        public static final int ysLoadingTextView_gravity = 12767;
        @StyleableRes
        public static final int ysLoadingTextView_text = 12768;
        @StyleableRes
        public static final int ysLoadingTextView_textColor = 12769;
        @StyleableRes
        public static final int ysLoadingTextView_textPadding = 12770;
        @StyleableRes
        public static final int ysLoadingTextView_textSize = 12771;
        @StyleableRes
        public static final int ysLoadingTextView_textStyle = 12772;
        /**
         * These share their attribute suffixes with the mdpYsPullToRefresh entries above but have
         * their own values. For example, DoublePullEnabled is 12773 here against 12737 there, so
         * the two sets are not interchangeable.
         */
        @StyleableRes
        public static final int ysPullToRefresh_ptrDoublePullEnabled = 12773;
        @StyleableRes
        public static final int ysPullToRefresh_ptrDoublePullFirstHeader = 12774;
        @StyleableRes
        public static final int ysPullToRefresh_ptrListViewExtrasEnabled = 12775;
        @StyleableRes
        public static final int ysPullToRefresh_ptrOverScroll = 12776;
        @StyleableRes
        public static final int ysPullToRefresh_ptrRefreshableViewBackground = 12777;
        @StyleableRes
        public static final int ysPullToRefresh_ptrScrollingWhileRefreshingEnabled = 12778;
        @StyleableRes
        public static final int ysSingleEditText_hintText = 12779;
        @StyleableRes
        public static final int ysSingleEditText_imeOptions = 12780;
        @StyleableRes
        public static final int ysSingleEditText_inputType = 12781;
        @StyleableRes
        public static final int ysSingleEditText_maxLength = 12782;
        @StyleableRes
        public static final int ysSingleEditText_text = 12783;
        @StyleableRes
        public static final int ysmp_scan_qr_ViewfinderView_ysmp_scan_qr_angleColor = 12784;
        @StyleableRes
        public static final int ysmp_scan_qr_ViewfinderView_ysmp_scan_qr_errorHint = 12785;
        @StyleableRes
        public static final int ysmp_scan_qr_ViewfinderView_ysmp_scan_qr_height = 12786;
        @StyleableRes
        public static final int ysmp_scan_qr_ViewfinderView_ysmp_scan_qr_hint = 12787;
        @StyleableRes
        public static final int ysmp_scan_qr_ViewfinderView_ysmp_scan_qr_offsetX = 12788;
        @StyleableRes
        public static final int ysmp_scan_qr_ViewfinderView_ysmp_scan_qr_offsetY = 12789;
        @StyleableRes
        public static final int ysmp_scan_qr_ViewfinderView_ysmp_scan_qr_showPossiblePoint = 12790;
        @StyleableRes
        public static final int ysmp_scan_qr_ViewfinderView_ysmp_scan_qr_textErrorHintColor = 12791;
        @StyleableRes
        public static final int ysmp_scan_qr_ViewfinderView_ysmp_scan_qr_textHintColor = 12792;
        /**
         * The styleable numbers run without gaps from 12735 to 12793, 59 entries, also in ASCII
         * order, so uppercase sorts before lowercase. That is why ysLoadingTextView,
         * ysPullToRefresh and ysSingleEditText all come before ysmp_scan_qr_ViewfinderView, and
         * ucrop_AspectRatioTextView comes before ucrop_UCropView.
         */
        @StyleableRes
        public static final int ysmp_scan_qr_ViewfinderView_ysmp_scan_qr_width = 12793;
  }

  public static final class style {
    /**
     * Every value in this class is a compile-time constant, so javac copies the number into each
     * class that uses it. Changing a value here has no effect on classes compiled earlier until
     * they are rebuilt. A stale copy then quietly points at a different entry instead of failing.
     */
        @StyleRes
        public static final int AlertDialog_AppCompat = 8757;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 8758;
        @StyleRes
        public static final int AndroidThemeColorAccentYellow = 8759;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 8760;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 8761;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 8762;
        @StyleRes
        public static final int Animation_Catalyst_RedBox = 8763;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 8764;
        @StyleRes
        public static final int Animation_MaterialComponents_BottomSheetDialog = 8765;
        /**
         * AppTheme has no Base_ prefix and sorts between
         * Animation_MaterialComponents_BottomSheetDialog (8765) and Base_AlertDialog_AppCompat
         * (8767), so it sits at 8766. It is the only entry in this range that does not follow the
         * AppCompat, Design or MaterialComponents naming.
         */
        @StyleRes
        public static final int AppTheme = 8766;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 8767;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 8768;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 8769;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 8770;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 8771;
        @StyleRes
        public static final int Base_CardView = 8772;
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 8773;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 8774;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 8775;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 8776;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 8777;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 8778;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 8779;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 8780;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 8781;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 8782;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 8783;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 8784;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 8785;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 8786;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 8787;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 8788;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 8789;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 8790;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8791;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8792;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 8793;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 8794;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 8795;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 8796;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 8797;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 8798;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 8799;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 8800;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 8801;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 8802;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 8803;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 8804;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 8805;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 8806;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8807;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8808;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 8809;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8810;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8811;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 8812;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 8813;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8814;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 8815;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 8816;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 8817;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 8818;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 8819;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 8820;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 8821;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8822;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Badge = 8823;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Button = 8824;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 8825;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 8826;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8827;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8828;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 8829;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 8830;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 8831;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 8832;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 8833;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 8834;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 8835;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 8836;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 8837;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 8838;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 8839;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 8840;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8841;
        @StyleRes
        public static final int Base_Theme_AppCompat = 8842;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 8843;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 8844;
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 8845;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 8846;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 8847;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 8848;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 8849;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 8850;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 8851;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 8852;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 8853;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 8854;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 8855;
        @StyleRes
        public static final int Base_Theme_MaterialComponents = 8856;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Bridge = 8857;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_CompactMenu = 8858;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog = 8859;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 8860;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 8861;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 8862;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 8863;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 8864;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light = 8865;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 8866;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 8867;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8868;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 8869;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 8870;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 8871;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 8872;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 8873;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 8874;
        /**
         * The Base_V11 through Base_V7 entries carry a number after the V in the name. These are
         * distinct styles with distinct values, not aliases of the unnumbered Base_Theme entries
         * above. For example, Base_V21_Theme_AppCompat is 8896 and Base_Theme_AppCompat is 8842.
         */
        @StyleRes
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 8875;
        @StyleRes
        public static final int Base_V11_Theme_AppCompat_Dialog = 8876;
        @StyleRes
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 8877;
        @StyleRes
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 8878;
        @StyleRes
        public static final int Base_V12_Widget_AppCompat_EditText = 8879;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 8880;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 8881;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 8882;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8883;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents = 8884;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 8885;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 8886;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 8887;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light = 8888;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 8889;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8890;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 8891;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 8892;
        @StyleRes
        public static final int Base_V14_Widget_Design_AppBarLayout = 8893;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 8894;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 8895;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 8896;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 8897;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 8898;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 8899;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents = 8900;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 8901;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Light = 8902;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 8903;
        @StyleRes
        public static final int Base_V21_Widget_Design_AppBarLayout = 8904;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat = 8905;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 8906;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat = 8907;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 8908;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat = 8909;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat_Light = 8910;
        @StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 8911;
        @StyleRes
        public static final int Base_V26_Widget_Design_AppBarLayout = 8912;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat = 8913;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 8914;
        @StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 8915;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 8916;
        /**
         * The style numbers run without gaps from 8757 to 8917, 161 entries, in the ASCII order of
         * the names rather than the numeric order of the version parts. For example,
         * Base_V7_Theme_AppCompat_Dialog gets 8917 and follows Base_V28_Theme_AppCompat_Light at
         * 8914, because '7' sorts after '2'. Keeping this order means adding a name in the middle
         * shifts every later value by one.
         */
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 8917;
    /**
     * Each field here is a static final int set from a literal, so Java treats it as a
     * compile-time constant. It can serve as an annotation argument or a switch case label, and
     * the compiler copies the number itself into every class that reads it. A changed value
     * therefore reaches callers only when they are recompiled too; a class built against the old
     * number keeps using the old number.
     */

        @androidx.annotation.StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 8918;

        @androidx.annotation.StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 8919;

        @androidx.annotation.StyleRes
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 8920;

        @androidx.annotation.StyleRes
        public static final int Base_V7_Widget_AppCompat_EditText = 8921;

        @androidx.annotation.StyleRes
        public static final int Base_V7_Widget_AppCompat_Toolbar = 8922;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionBar = 8923;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 8924;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 8925;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 8926;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 8927;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionButton = 8928;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 8929;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 8930;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionMode = 8931;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActivityChooserView = 8932;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 8933;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button = 8934;

        /**
         * ButtonBar (8935) and ButtonBar_AlertDialog (8936) sort before Button_Borderless (8937)
         * because 'B' (66) is below '_' (95). The underscore counts as a character above every
         * capital letter, not as a word break.
         */
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar = 8935;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 8936;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless = 8937;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 8938;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 8939;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button_Colored = 8940;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button_Small = 8941;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 8942;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 8943;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 8944;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 8945;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 8946;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 8947;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_EditText = 8948;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ImageButton = 8949;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar = 8950;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 8951;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 8952;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 8953;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 8954;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 8955;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 8956;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 8957;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ListMenuView = 8958;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ListPopupWindow = 8959;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ListView = 8960;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 8961;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ListView_Menu = 8962;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu = 8963;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 8964;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 8965;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar = 8966;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 8967;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_RatingBar = 8968;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 8969;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Small = 8970;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SearchView = 8971;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 8972;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SeekBar = 8973;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 8974;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 8975;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 8976;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_TextView = 8977;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 8978;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 8979;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 8980;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_Design_AppBarLayout = 8981;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_Design_TabLayout = 8982;

        /**
         * The MaterialComponents base styles start at 8983, right after
         * Base_Widget_Design_TabLayout at 8982, because 'M' is above 'D'. The group runs to 8995.
         */
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 8983;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 8984;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_Chip = 8985;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 8986;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu = 8987;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 8988;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 8989;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 8990;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_Slider = 8991;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_Snackbar = 8992;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 8993;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 8994;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_TextView = 8995;

        @androidx.annotation.StyleRes
        public static final int CalendarDatePickerDialog = 8996;

        @androidx.annotation.StyleRes
        public static final int CalendarDatePickerStyle = 8997;

        @androidx.annotation.StyleRes
        public static final int CaptureTheme = 8998;

        /**
         * CardView (8999) follows CaptureTheme (8998) because 'r' is above 'p'. Its two variants
         * take 9000 and 9001, since a name sorts before every longer name that begins with it.
         */
        @androidx.annotation.StyleRes
        public static final int CardView = 8999;

        @androidx.annotation.StyleRes
        public static final int CardView_Dark = 9000;

        @androidx.annotation.StyleRes
        public static final int CardView_Light = 9001;

        @androidx.annotation.StyleRes
        public static final int ClockTimePickerDialog = 9002;

        @androidx.annotation.StyleRes
        public static final int ClockTimePickerStyle = 9003;

        @androidx.annotation.StyleRes
        public static final int DialogAnimationFade = 9004;

        @androidx.annotation.StyleRes
        public static final int DialogAnimationSlide = 9005;

        @androidx.annotation.StyleRes
        public static final int DialogAnimationStyle = 9006;

        /**
         * Dialog_Full_Screen (9007) follows DialogAnimationStyle (9006) because 'A', like every
         * capital, sorts below '_'.
         */
        @androidx.annotation.StyleRes
        public static final int Dialog_Full_Screen = 9007;

        @androidx.annotation.StyleRes
        public static final int EDBottomDialog = 9008;

        @androidx.annotation.StyleRes
        public static final int EDBottomInOutAnim = 9009;

        @androidx.annotation.StyleRes
        public static final int EDCommonDialog = 9010;

        @androidx.annotation.StyleRes
        public static final int EDSheetStyle = 9011;

        @androidx.annotation.StyleRes
        public static final int EDSheetTheme = 9012;

        @androidx.annotation.StyleRes
        public static final int EDSwitch = 9013;

        /**
         * ED_LOADING_STYLE (9014) lands after EDSwitch (9013) by the same
         * capital-before-underscore rule, and ED_POP_TIP_MESSAGE follows at 9015 because 'P' is
         * above 'L'.
         */
        @androidx.annotation.StyleRes
        public static final int ED_LOADING_STYLE = 9014;

        @androidx.annotation.StyleRes
        public static final int ED_POP_TIP_MESSAGE = 9015;

        /**
         * EmptyTheme (9016) comes after every ED_ name because the order is case-sensitive:
         * lower-case 'm' (109) sorts above capital 'D' (68). A new name has to be placed by
         * character code, not by a case-blind alphabetical sort, or the rising-number rule breaks.
         */
        @androidx.annotation.StyleRes
        public static final int EmptyTheme = 9016;

        /**
         * The ExoMediaButton names start at 9017. Their seven variants run to 9024, ending with
         * _VR, because 'V' is the highest first letter among those suffixes.
         */
        @androidx.annotation.StyleRes
        public static final int ExoMediaButton = 9017;

        @androidx.annotation.StyleRes
        public static final int ExoMediaButton_FastForward = 9018;

        @androidx.annotation.StyleRes
        public static final int ExoMediaButton_Next = 9019;

        @androidx.annotation.StyleRes
        public static final int ExoMediaButton_Pause = 9020;

        @androidx.annotation.StyleRes
        public static final int ExoMediaButton_Play = 9021;

        @androidx.annotation.StyleRes
        public static final int ExoMediaButton_Previous = 9022;

        @androidx.annotation.StyleRes
        public static final int ExoMediaButton_Rewind = 9023;

        @androidx.annotation.StyleRes
        public static final int ExoMediaButton_VR = 9024;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls = 9025;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button = 9026;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_ButtonText = 9027;

        /**
         * ExoStyledControls_Button_Bottom (9028) comes after ExoStyledControls_ButtonText (9027)
         * because 'T' sorts below '_'. Its eleven variants then fill 9029 to 9038 before _Center
         * takes 9039.
         */
        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Bottom = 9028;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Bottom_AudioTrack = 9029;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Bottom_CC = 9030;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Bottom_FullScreen = 9031;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Bottom_OverflowHide = 9032;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Bottom_OverflowShow = 9033;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 9034;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 9035;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Bottom_Settings = 9036;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Bottom_Shuffle = 9037;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Bottom_VR = 9038;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Center = 9039;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 9040;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Center_Next = 9041;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Center_PlayPause = 9042;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Center_Previous = 9043;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_Button_Center_RewWithAmount = 9044;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_TimeBar = 9045;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_TimeText = 9046;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_TimeText_Duration = 9047;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_TimeText_Position = 9048;

        @androidx.annotation.StyleRes
        public static final int ExoStyledControls_TimeText_Separator = 9049;

        @androidx.annotation.StyleRes
        public static final int LaunchTheme = 9050;

        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents = 9051;

        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 9052;

        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 9053;

        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 9054;

        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 9055;

        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 9056;

        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 9057;

        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 9058;

        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 9059;

        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 9060;

        @androidx.annotation.StyleRes
        public static final int Matisse_Dracula = 9061;

        @androidx.annotation.StyleRes
        public static final int Matisse_Zhihu = 9062;

        @androidx.annotation.StyleRes
        public static final int MdpToolbarIcon = 9063;

        /**
         * Mdp_fill_screen_dialog (9064) follows MdpToolbarIcon (9063) because 'T' sorts below '_'.
         * Lower-case letters later in a name play no part once an earlier character has settled
         * the order.
         */
        @androidx.annotation.StyleRes
        public static final int Mdp_fill_screen_dialog = 9064;

        @androidx.annotation.StyleRes
        public static final int MyTransparent = 9065;

        @androidx.annotation.StyleRes
        public static final int PickerAnim = 9066;

        @androidx.annotation.StyleRes
        public static final int Platform_AppCompat = 9067;

        @androidx.annotation.StyleRes
        public static final int Platform_AppCompat_Light = 9068;

        @androidx.annotation.StyleRes
        public static final int Platform_MaterialComponents = 9069;

        @androidx.annotation.StyleRes
        public static final int Platform_MaterialComponents_Dialog = 9070;

        @androidx.annotation.StyleRes
        public static final int Platform_MaterialComponents_Light = 9071;

        @androidx.annotation.StyleRes
        public static final int Platform_MaterialComponents_Light_Dialog = 9072;

        @androidx.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 9073;

        @androidx.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 9074;

        @androidx.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 9075;

        /**
         * Digits sort one character at a time, not by numeric value: V11 (9076), V14 (9078), V21
         * (9080) and V25 (9082) come out in numeric order only because they all have two digits. A
         * single-digit name such as V9 would sort after V25, since '9' is above '2'.
         */
        @androidx.annotation.StyleRes
        public static final int Platform_V11_AppCompat = 9076;

        @androidx.annotation.StyleRes
        public static final int Platform_V11_AppCompat_Light = 9077;

        @androidx.annotation.StyleRes
        public static final int Platform_V14_AppCompat = 9078;

        @androidx.annotation.StyleRes
        public static final int Platform_V14_AppCompat_Light = 9079;

        @androidx.annotation.StyleRes
        public static final int Platform_V21_AppCompat = 9080;

        @androidx.annotation.StyleRes
        public static final int Platform_V21_AppCompat_Light = 9081;

        @androidx.annotation.StyleRes
        public static final int Platform_V25_AppCompat = 9082;

        @androidx.annotation.StyleRes
        public static final int Platform_V25_AppCompat_Light = 9083;

        @androidx.annotation.StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 9084;

        @androidx.annotation.StyleRes
        public static final int Popup_Dracula = 9085;

        @androidx.annotation.StyleRes
        public static final int Popup_Zhihu = 9086;

        @androidx.annotation.StyleRes
        public static final int Preference = 9087;

        @androidx.annotation.StyleRes
        public static final int PreferenceCategoryTitleTextStyle = 9088;

        @androidx.annotation.StyleRes
        public static final int PreferenceFragment = 9089;

        @androidx.annotation.StyleRes
        public static final int PreferenceFragmentList = 9090;

        @androidx.annotation.StyleRes
        public static final int PreferenceFragmentList_Material = 9091;

        @androidx.annotation.StyleRes
        public static final int PreferenceFragment_Material = 9092;

        @androidx.annotation.StyleRes
        public static final int PreferenceSummaryTextStyle = 9093;

        @androidx.annotation.StyleRes
        public static final int PreferenceThemeOverlay = 9094;

        /**
         * The lower-case 'v' in v14 sorts above every capital. It still comes right after
         * PreferenceThemeOverlay (9094), because a name that is a prefix of another always sorts
         * first: 9094, then 9095, then the _Material form at 9096.
         */
        @androidx.annotation.StyleRes
        public static final int PreferenceThemeOverlay_v14 = 9095;

        @androidx.annotation.StyleRes
        public static final int PreferenceThemeOverlay_v14_Material = 9096;

        /**
         * Preference_Category (9097) follows every name that continues Preference with a capital
         * letter, the last being PreferenceThemeOverlay_v14_Material at 9096. That is because '_'
         * sorts above all capitals.
         */
        @androidx.annotation.StyleRes
        public static final int Preference_Category = 9097;

        @androidx.annotation.StyleRes
        public static final int Preference_Category_Material = 9098;

        @androidx.annotation.StyleRes
        public static final int Preference_CheckBoxPreference = 9099;

        @androidx.annotation.StyleRes
        public static final int Preference_CheckBoxPreference_Material = 9100;

        @androidx.annotation.StyleRes
        public static final int Preference_DialogPreference = 9101;

        @androidx.annotation.StyleRes
        public static final int Preference_DialogPreference_EditTextPreference = 9102;

        @androidx.annotation.StyleRes
        public static final int Preference_DialogPreference_EditTextPreference_Material = 9103;

        @androidx.annotation.StyleRes
        public static final int Preference_DialogPreference_Material = 9104;

        @androidx.annotation.StyleRes
        public static final int Preference_DropDown = 9105;

        @androidx.annotation.StyleRes
        public static final int Preference_DropDown_Material = 9106;

        @androidx.annotation.StyleRes
        public static final int Preference_Information = 9107;

        @androidx.annotation.StyleRes
        public static final int Preference_Information_Material = 9108;

        @androidx.annotation.StyleRes
        public static final int Preference_Material = 9109;

        @androidx.annotation.StyleRes
        public static final int Preference_PreferenceScreen = 9110;

        @androidx.annotation.StyleRes
        public static final int Preference_PreferenceScreen_Material = 9111;

        @androidx.annotation.StyleRes
        public static final int Preference_SeekBarPreference = 9112;

        @androidx.annotation.StyleRes
        public static final int Preference_SeekBarPreference_Material = 9113;

        @androidx.annotation.StyleRes
        public static final int Preference_SwitchPreference = 9114;

        @androidx.annotation.StyleRes
        public static final int Preference_SwitchPreferenceCompat = 9115;

        @androidx.annotation.StyleRes
        public static final int Preference_SwitchPreferenceCompat_Material = 9116;

        @androidx.annotation.StyleRes
        public static final int Preference_SwitchPreference_Material = 9117;

        @androidx.annotation.StyleRes
        public static final int Preference_TextAppearanceMaterialBody2 = 9118;

        @androidx.annotation.StyleRes
        public static final int Preference_TextAppearanceMaterialSubhead = 9119;

        /**
         * The RtlOverlay names run from 9120 to 9135, and the two RtlUnderlay names take 9136 and
         * 9137, because 'U' is above 'O'.
         */
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 9120;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 9121;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 9122;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 9123;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 9124;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 9125;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 9126;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 9127;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 9128;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 9129;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 9130;

        /**
         * Search_DropDown (9131) follows SearchView_MagIcon (9130), even though its words look
         * shorter, because 'V' sorts below '_'. The four Search_DropDown variants then run on from
         * 9132 to 9135.
         */
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 9131;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 9132;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 9133;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 9134;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 9135;

        @androidx.annotation.StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 9136;

        @androidx.annotation.StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 9137;

        @androidx.annotation.StyleRes
        public static final int Scankit_OnClick = 9138;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay = 9139;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 9140;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_BottomRightCut = 9141;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_Cut = 9142;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 9143;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 9144;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 9145;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 9146;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 9147;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 9148;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 9149;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 9150;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 9151;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_TopLeftCut = 9152;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 9153;

        /**
         * For the same reason, ShapeAppearance_MaterialComponents (9154) follows the whole
         * ShapeAppearanceOverlay group, which ends at 9153. The group of six here then runs to
         * 9159.
         */
        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents = 9154;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 9155;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 9156;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 9157;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents_Test = 9158;

        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 9159;

        @androidx.annotation.StyleRes
        public static final int SpinnerDatePickerDialog = 9160;

        @androidx.annotation.StyleRes
        public static final int SpinnerDatePickerStyle = 9161;

        /**
         * Last of the run and its largest value. No two fields in this class share a value, which
         * matters wherever they meet in one switch statement: two case labels built from fields
         * with equal values would not compile.
         */
        @androidx.annotation.StyleRes
        public static final int SpinnerTimePickerDialog = 9162;

  }

  public static final class integer {
  /**
   * Integer resource handles: 38 entries, numbered without gaps from 6702 to 6739 in the order the
   * names sort. The lowercase class name mirrors the resource type, so references read
   * R2.integer.name, and renaming the class breaks every one of them.
   */
    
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

  public static final class layout {
  /**
   * Layout handles: 194 entries from 7092 to 7285 with no gaps. The integer block ends at 6739 and
   * the id_2 block ends at 4752, so the three blocks here never share a number. If the block stays
   * gap-free and name-ordered, a name added in the middle moves every later value by one, and
   * every caller holding an inlined copy must be rebuilt.
   */
    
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

  public static final class id_2 {
  /**
   * View id handles: 64 entries from 4689 to 4752, the lowest of the three blocks here. The class
   * is named id_2, so references read R2.id_2.name.
   */
    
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

  /**
   * The fields run in ASCII order of their names. Uppercase letters sort before '_', and '_' sorts
   * before lowercase letters. So topPanel comes before top_toolbar, and tvWorkMode comes before
   * tv_16. A name that is a prefix of another comes first, as tvTimeBegin does before
   * tvTimeBeginTxt. The values rise by exactly one at each step, from 0x1891 to 0x1a0b. That gives
   * 0x1a0b - 0x1891 + 1 = 379 fields, and no two of them share a value. If you insert a name in
   * the middle and keep this pattern, every later value moves up by one. Any class compiled
   * against the old numbers then points at a different name. Two fields with the same value would
   * also break a switch that lists both as case labels, because duplicate labels do not compile.
   */
    @IdRes
    public static final int top = 0x1891;

    @IdRes
    public static final int topPanel = 0x1892;

    @IdRes
    public static final int topTip = 0x1893;

    @IdRes
    public static final int top_toolbar = 0x1894;

    @IdRes
    public static final int touch_outside = 0x1895;

    @IdRes
    public static final int transition_current_scene = 0x1896;

    @IdRes
    public static final int transition_layout_save = 0x1897;

    @IdRes
    public static final int transition_position = 0x1898;

    @IdRes
    public static final int transition_scene_layoutid_cache = 0x1899;

    @IdRes
    public static final int transition_transform = 0x189a;

    @IdRes
    public static final int triangle = 0x189b;

    @IdRes
    public static final int triangle_view_up = 0x189c;

    @IdRes
    public static final int tv = 0x189d;

    @IdRes
    public static final int tv1 = 0x189e;

    @IdRes
    public static final int tv2 = 0x189f;

    @IdRes
    public static final int tv3 = 0x18a0;

    @IdRes
    public static final int tv4 = 0x18a1;

    @IdRes
    public static final int tv5 = 0x18a2;

    @IdRes
    public static final int tv6 = 0x18a3;

    @IdRes
    public static final int tvActiveHelp = 0x18a4;

    @IdRes
    public static final int tvActiveLimit = 0x18a5;

    @IdRes
    public static final int tvActiveStatus = 0x18a6;

    @IdRes
    public static final int tvActiveTip = 0x18a7;

    @IdRes
    public static final int tvAdd = 0x18a8;

    @IdRes
    public static final int tvAddLocation = 0x18a9;

    @IdRes
    public static final int tvAddTime = 0x18aa;

    @IdRes
    public static final int tvAgreement = 0x18ab;

    @IdRes
    public static final int tvAlert = 0x18ac;

    @IdRes
    public static final int tvAll = 0x18ad;

    @IdRes
    public static final int tvApText = 0x18ae;

    @IdRes
    public static final int tvAppDescription = 0x18af;

    @IdRes
    public static final int tvAppName = 0x18b0;

    @IdRes
    public static final int tvAppVersion = 0x18b1;

    @IdRes
    public static final int tvArrow = 0x18b2;

    @IdRes
    public static final int tvBefore1 = 0x18b3;

    @IdRes
    public static final int tvBefore2 = 0x18b4;

    @IdRes
    public static final int tvBefore3 = 0x18b5;

    @IdRes
    public static final int tvBefore4 = 0x18b6;

    @IdRes
    public static final int tvBefore5 = 0x18b7;

    @IdRes
    public static final int tvBefore6 = 0x18b8;

    @IdRes
    public static final int tvBundleFileStatus = 0x18b9;

    @IdRes
    public static final int tvBundleInfo = 0x18ba;

    @IdRes
    public static final int tvCameraName = 0x18bb;

    @IdRes
    public static final int tvCancel = 0x18bc;

    @IdRes
    public static final int tvCancelConnect = 0x18bd;

    @IdRes
    public static final int tvChangeWifi = 0x18be;

    @IdRes
    public static final int tvCheck = 0x18bf;

    @IdRes
    public static final int tvCheckBox = 0x18c0;

    @IdRes
    public static final int tvClose = 0x18c1;

    @IdRes
    public static final int tvCloud = 0x18c2;

    @IdRes
    public static final int tvCloudState = 0x18c3;

    @IdRes
    public static final int tvCloudStatus = 0x18c4;

    @IdRes
    public static final int tvCloudStatus1 = 0x18c5;

    @IdRes
    public static final int tvComfirm = 0x18c6;

    /**
     * tvConfirm is a different field from tvComfirm just above it. Each has its own value, 0x18c7
     * here and 0x18c6 there. Code that uses one of these names will not match code that uses the
     * other.
     */
    @IdRes
    public static final int tvConfirm = 0x18c7;

    @IdRes
    public static final int tvContent = 0x18c8;

    @IdRes
    public static final int tvCountdownTimer = 0x18c9;

    @IdRes
    public static final int tvCurrentVersion = 0x18ca;

    @IdRes
    public static final int tvDate = 0x18cb;

    @IdRes
    public static final int tvDefenceState = 0x18cc;

    @IdRes
    public static final int tvDelete = 0x18cd;

    @IdRes
    public static final int tvDepositFlag = 0x18ce;

    @IdRes
    public static final int tvDesContent = 0x18cf;

    @IdRes
    public static final int tvDesTitle = 0x18d0;

    @IdRes
    public static final int tvDesc = 0x18d1;

    @IdRes
    public static final int tvDetail = 0x18d2;

    @IdRes
    public static final int tvDetection = 0x18d3;

    @IdRes
    public static final int tvDetectionHuman = 0x18d4;

    @IdRes
    public static final int tvDeviceChannel = 0x18d5;

    @IdRes
    public static final int tvDeviceModel = 0x18d6;

    @IdRes
    public static final int tvDeviceName = 0x18d7;

    @IdRes
    public static final int tvDeviceSerial = 0x18d8;

    @IdRes
    public static final int tvDeviceStatus = 0x18d9;

    @IdRes
    public static final int tvDialogTip = 0x18da;

    @IdRes
    public static final int tvDisk = 0x18db;

    @IdRes
    public static final int tvDiskState = 0x18dc;

    @IdRes
    public static final int tvDuration = 0x18dd;

    @IdRes
    public static final int tvEibMd5 = 0x18de;

    @IdRes
    public static final int tvEmptyTxt = 0x18df;

    @IdRes
    public static final int tvEmptyView = 0x18e0;

    @IdRes
    public static final int tvEndTime = 0x18e1;

    @IdRes
    public static final int tvErrorDesc = 0x18e2;

    @IdRes
    public static final int tvFailedMsg = 0x18e3;

    @IdRes
    public static final int tvFileName = 0x18e4;

    @IdRes
    public static final int tvFilterInfo = 0x18e5;

    @IdRes
    public static final int tvFormat = 0x18e6;

    @IdRes
    public static final int tvFri = 0x18e7;

    @IdRes
    public static final int tvGroupName = 0x18e8;

    @IdRes
    public static final int tvHcNote = 0x18e9;

    @IdRes
    public static final int tvHead = 0x18ea;

    @IdRes
    public static final int tvHelp = 0x18eb;

    @IdRes
    public static final int tvIcon = 0x18ec;

    @IdRes
    public static final int tvIntelligence = 0x18ed;

    @IdRes
    public static final int tvItem = 0x18ee;

    @IdRes
    public static final int tvLampStatus = 0x18ef;

    @IdRes
    public static final int tvLandscapeTime = 0x18f0;

    @IdRes
    public static final int tvLineText = 0x18f1;

    @IdRes
    public static final int tvLoading = 0x18f2;

    @IdRes
    public static final int tvMemory = 0x18f3;

    @IdRes
    public static final int tvMenuDownload = 0x18f4;

    @IdRes
    public static final int tvMenuPlay = 0x18f5;

    @IdRes
    public static final int tvMessage = 0x18f6;

    @IdRes
    public static final int tvMessageFrom = 0x18f7;

    @IdRes
    public static final int tvMessageTagDetail = 0x18f8;

    @IdRes
    public static final int tvMessageTime = 0x18f9;

    @IdRes
    public static final int tvMessageTimeWeekday = 0x18fa;

    @IdRes
    public static final int tvMessageType = 0x18fb;

    @IdRes
    public static final int tvModeApTip = 0x18fc;

    @IdRes
    public static final int tvModeLarge = 0x18fd;

    @IdRes
    public static final int tvModeSmall = 0x18fe;

    @IdRes
    public static final int tvModeWifiTip = 0x18ff;

    /**
     * The numbers carry across the hex digit boundary here: 0x18ff in the field above is followed
     * by 0x1900. The step is still one, so tvModeWifiTip and tvModifyTime are adjacent values.
     */
    @IdRes
    public static final int tvModifyTime = 0x1900;

    @IdRes
    public static final int tvMom = 0x1901;

    @IdRes
    public static final int tvMoreConfigMethod = 0x1902;

    @IdRes
    public static final int tvMsgType2 = 0x1903;

    @IdRes
    public static final int tvMute = 0x1904;

    @IdRes
    public static final int tvName = 0x1905;

    @IdRes
    public static final int tvNavTittle = 0x1906;

    @IdRes
    public static final int tvNewestVersion = 0x1907;

    @IdRes
    public static final int tvNoWifi = 0x1908;

    @IdRes
    public static final int tvNotice = 0x1909;

    @IdRes
    public static final int tvNvrMode = 0x190a;

    @IdRes
    public static final int tvNvrStatus = 0x190b;

    @IdRes
    public static final int tvNvrTypeSerial = 0x190c;

    @IdRes
    public static final int tvOfflineTime = 0x190d;

    @IdRes
    public static final int tvOfflineView = 0x190e;

    @IdRes
    public static final int tvOk = 0x190f;

    @IdRes
    public static final int tvOnlineStatus = 0x1910;

    @IdRes
    public static final int tvOpenCloud = 0x1911;

    @IdRes
    public static final int tvOpenDoor = 0x1912;

    @IdRes
    public static final int tvOrgName = 0x1913;

    @IdRes
    public static final int tvOrganizationName = 0x1914;

    @IdRes
    public static final int tvPreStep = 0x1915;

    @IdRes
    public static final int tvPresetTitle = 0x1916;

    @IdRes
    public static final int tvPushTip = 0x1917;

    @IdRes
    public static final int tvRecordTimer = 0x1918;

    @IdRes
    public static final int tvResId = 0x1919;

    @IdRes
    public static final int tvResIdentifier = 0x191a;

    @IdRes
    public static final int tvResponse = 0x191b;

    @IdRes
    public static final int tvResultTip = 0x191c;

    @IdRes
    public static final int tvRetry = 0x191d;

    @IdRes
    public static final int tvRetryLoading = 0x191e;

    @IdRes
    public static final int tvSSID = 0x191f;

    @IdRes
    public static final int tvSat = 0x1920;

    @IdRes
    public static final int tvSave = 0x1921;

    @IdRes
    public static final int tvScheduleTime = 0x1922;

    @IdRes
    public static final int tvSelectDirTips = 0x1923;

    @IdRes
    public static final int tvSelected = 0x1924;

    @IdRes
    public static final int tvSetDeviceRemind = 0x1925;

    @IdRes
    public static final int tvSetNightVision = 0x1926;

    @IdRes
    public static final int tvShareCount = 0x1927;

    @IdRes
    public static final int tvSoundName = 0x1928;

    @IdRes
    public static final int tvSoundWaveTimer = 0x1929;

    @IdRes
    public static final int tvStartTime = 0x192a;

    @IdRes
    public static final int tvState = 0x192b;

    @IdRes
    public static final int tvStatus = 0x192c;

    @IdRes
    public static final int tvStatusAll = 0x192d;

    @IdRes
    public static final int tvStatusFailed = 0x192e;

    @IdRes
    public static final int tvStatusOffline = 0x192f;

    @IdRes
    public static final int tvStatusOnline = 0x1930;

    @IdRes
    public static final int tvStatusSuccess = 0x1931;

    @IdRes
    public static final int tvStorageStatus = 0x1932;

    @IdRes
    public static final int tvSub = 0x1933;

    @IdRes
    public static final int tvSun = 0x1934;

    @IdRes
    public static final int tvTag = 0x1935;

    @IdRes
    public static final int tvTalk = 0x1936;

    @IdRes
    public static final int tvTalkingStatus = 0x1937;

    @IdRes
    public static final int tvTerm = 0x1938;

    @IdRes
    public static final int tvThu = 0x1939;

    @IdRes
    public static final int tvTime = 0x193a;

    @IdRes
    public static final int tvTimeBegin = 0x193b;

    @IdRes
    public static final int tvTimeBeginTxt = 0x193c;

    @IdRes
    public static final int tvTimeEnd = 0x193d;

    @IdRes
    public static final int tvTimeEndTxt = 0x193e;

    @IdRes
    public static final int tvTimePromptSoundType = 0x193f;

    @IdRes
    public static final int tvTimer = 0x1940;

    @IdRes
    public static final int tvTip1 = 0x1941;

    @IdRes
    public static final int tvTip2 = 0x1942;

    @IdRes
    public static final int tvTip3 = 0x1943;

    @IdRes
    public static final int tvTip4 = 0x1944;

    @IdRes
    public static final int tvTip5 = 0x1945;

    @IdRes
    public static final int tvTip6 = 0x1946;

    @IdRes
    public static final int tvTip7 = 0x1947;

    @IdRes
    public static final int tvTitle = 0x1948;

    /**
     * tvTittle (0x1949) is a separate field from tvTitle (0x1948) just above it. The two are not
     * interchangeable. tvNavTittle also exists, with its own value 0x1906.
     */
    @IdRes
    public static final int tvTittle = 0x1949;

    @IdRes
    public static final int tvToday = 0x194a;

    @IdRes
    public static final int tvTopTip = 0x194b;

    @IdRes
    public static final int tvTue = 0x194c;

    @IdRes
    public static final int tvTypeSelect = 0x194d;

    @IdRes
    public static final int tvTypeTake = 0x194e;

    @IdRes
    public static final int tvUpgrade = 0x194f;

    @IdRes
    public static final int tvUpgradeStatus = 0x1950;

    @IdRes
    public static final int tvUrl = 0x1951;

    @IdRes
    public static final int tvUserName = 0x1952;

    @IdRes
    public static final int tvValue = 0x1953;

    @IdRes
    public static final int tvVersion = 0x1954;

    @IdRes
    public static final int tvVersionNewest = 0x1955;

    @IdRes
    public static final int tvVoiceWaveTip = 0x1956;

    @IdRes
    public static final int tvWed = 0x1957;

    @IdRes
    public static final int tvWeekday = 0x1958;

    @IdRes
    public static final int tvWifi5gNotSupportTip = 0x1959;

    @IdRes
    public static final int tvWifiName = 0x195a;

    @IdRes
    public static final int tvWifiText = 0x195b;

    @IdRes
    public static final int tvWifiWeakTip = 0x195c;

    @IdRes
    public static final int tvWorkMode = 0x195d;

    /**
     * Fields beginning "tv_" start here and continue through tv_ys10_tip_text at 0x19b3. They come
     * after every camelCase "tv" name because '_' sorts after uppercase letters. They come before
     * ucrop because 'u' sorts after 't'.
     */
    @IdRes
    public static final int tv_16 = 0x195e;

    @IdRes
    public static final int tv_2 = 0x195f;

    @IdRes
    public static final int tv_264 = 0x1960;

    @IdRes
    public static final int tv_265 = 0x1961;

    @IdRes
    public static final int tv_4 = 0x1962;

    @IdRes
    public static final int tv_8 = 0x1963;

    @IdRes
    public static final int tv_approve_selected = 0x1964;

    @IdRes
    public static final int tv_btn_cancel = 0x1965;

    @IdRes
    public static final int tv_btn_text = 0x1966;

    @IdRes
    public static final int tv_buy = 0x1967;

    @IdRes
    public static final int tv_cancel = 0x1968;

    @IdRes
    public static final int tv_check_report_horizontal = 0x1969;

    @IdRes
    public static final int tv_check_report_vertical = 0x196a;

    @IdRes
    public static final int tv_clazz = 0x196b;

    @IdRes
    public static final int tv_clear = 0x196c;

    @IdRes
    public static final int tv_close = 0x196d;

    @IdRes
    public static final int tv_commit = 0x196e;

    @IdRes
    public static final int tv_company = 0x196f;

    @IdRes
    public static final int tv_content = 0x1970;

    @IdRes
    public static final int tv_content_length = 0x1971;

    @IdRes
    public static final int tv_count = 0x1972;

    @IdRes
    public static final int tv_current_second = 0x1973;

    @IdRes
    public static final int tv_date = 0x1974;

    @IdRes
    public static final int tv_deal = 0x1975;

    @IdRes
    public static final int tv_desc = 0x1976;

    @IdRes
    public static final int tv_device_name = 0x1977;

    @IdRes
    public static final int tv_download_url = 0x1978;

    @IdRes
    public static final int tv_empty = 0x1979;

    @IdRes
    public static final int tv_encode_type = 0x197a;

    @IdRes
    public static final int tv_error_hint = 0x197b;

    @IdRes
    public static final int tv_expired = 0x197c;

    @IdRes
    public static final int tv_file_size = 0x197d;

    @IdRes
    public static final int tv_first_time = 0x197e;

    @IdRes
    public static final int tv_full_video_select = 0x197f;

    @IdRes
    public static final int tv_has_selected = 0x1980;

    @IdRes
    public static final int tv_headers = 0x1981;

    @IdRes
    public static final int tv_issue_add = 0x1982;

    @IdRes
    public static final int tv_issue_index = 0x1983;

    @IdRes
    public static final int tv_issue_remove = 0x1984;

    @IdRes
    public static final int tv_limit_tips = 0x1985;

    @IdRes
    public static final int tv_list_empty = 0x1986;

    @IdRes
    public static final int tv_list_empty1 = 0x1987;

    @IdRes
    public static final int tv_log_content = 0x1988;

    @IdRes
    public static final int tv_max = 0x1989;

    @IdRes
    public static final int tv_message = 0x198a;

    @IdRes
    public static final int tv_mock = 0x198b;

    @IdRes
    public static final int tv_module_name1 = 0x198c;

    @IdRes
    public static final int tv_move = 0x198d;

    @IdRes
    public static final int tv_name = 0x198e;

    @IdRes
    public static final int tv_no_data = 0x198f;

    @IdRes
    public static final int tv_normal = 0x1990;

    @IdRes
    public static final int tv_pack_up = 0x1991;

    @IdRes
    public static final int tv_pack_up_mask = 0x1992;

    @IdRes
    public static final int tv_phone = 0x1993;

    @IdRes
    public static final int tv_progress = 0x1994;

    @IdRes
    public static final int tv_rectification_selected = 0x1995;

    @IdRes
    public static final int tv_request_method = 0x1996;

    @IdRes
    public static final int tv_request_speed = 0x1997;

    @IdRes
    public static final int tv_reset = 0x1998;

    @IdRes
    public static final int tv_response = 0x1999;

    @IdRes
    public static final int tv_response_speed = 0x199a;

    @IdRes
    public static final int tv_sensibility = 0x199b;

    @IdRes
    public static final int tv_setting_name = 0x199c;

    @IdRes
    public static final int tv_status = 0x199d;

    @IdRes
    public static final int tv_sub = 0x199e;

    @IdRes
    public static final int tv_subtitle = 0x199f;

    @IdRes
    public static final int tv_success_back = 0x19a0;

    @IdRes
    public static final int tv_success_next = 0x19a1;

    @IdRes
    public static final int tv_tag_name = 0x19a2;

    @IdRes
    public static final int tv_test_geetest = 0x19a3;

    @IdRes
    public static final int tv_test_geetest_cof = 0x19a4;

    @IdRes
    public static final int tv_test_geetest_cord = 0x19a5;

    @IdRes
    public static final int tv_time = 0x19a6;

    @IdRes
    public static final int tv_time_expired = 0x19a7;

    @IdRes
    public static final int tv_time_out = 0x19a8;

    @IdRes
    public static final int tv_timeout = 0x19a9;

    @IdRes
    public static final int tv_tip_message = 0x19aa;

    @IdRes
    public static final int tv_title = 0x19ab;

    @IdRes
    public static final int tv_touch_recorder = 0x19ac;

    @IdRes
    public static final int tv_type = 0x19ad;

    @IdRes
    public static final int tv_url = 0x19ae;

    @IdRes
    public static final int tv_video_setting_status = 0x19af;

    @IdRes
    public static final int tv_warn_select = 0x19b0;

    @IdRes
    public static final int tv_wifi_name = 0x19b1;

    @IdRes
    public static final int tv_wifi_template = 0x19b2;

    @IdRes
    public static final int tv_ys10_tip_text = 0x19b3;

    @IdRes
    public static final int ucrop = 0x19b4;

    @IdRes
    public static final int ucrop_frame = 0x19b5;

    @IdRes
    public static final int ucrop_photobox = 0x19b6;

    @IdRes
    public static final int unchecked = 0x19b7;

    @IdRes
    public static final int uniform = 0x19b8;

    @IdRes
    public static final int unlabeled = 0x19b9;

    @IdRes
    public static final int up = 0x19ba;

    @IdRes
    public static final int useLogo = 0x19bb;

    @IdRes
    public static final int v_cover = 0x19bc;

    @IdRes
    public static final int vertical = 0x19bd;

    @IdRes
    public static final int vertical_capture_layout = 0x19be;

    @IdRes
    public static final int vertical_only = 0x19bf;

    @IdRes
    public static final int video_decoder_gl_surface_view = 0x19c0;

    @IdRes
    public static final int video_duration = 0x19c1;

    @IdRes
    public static final int video_play_button = 0x19c2;

    @IdRes
    public static final int viewBack = 0x19c3;

    @IdRes
    public static final int viewBlank = 0x19c4;

    @IdRes
    public static final int viewDate = 0x19c5;

    @IdRes
    public static final int viewDeviceContent = 0x19c6;

    @IdRes
    public static final int viewLine = 0x19c7;

    @IdRes
    public static final int viewLoading = 0x19c8;

    @IdRes
    public static final int viewNotice = 0x19c9;

    @IdRes
    public static final int viewOrg = 0x19ca;

    @IdRes
    public static final int viewPager = 0x19cb;

    @IdRes
    public static final int viewRoot = 0x19cc;

    @IdRes
    public static final int viewScan = 0x19cd;

    @IdRes
    public static final int viewScheduleTable = 0x19ce;

    @IdRes
    public static final int viewSearch = 0x19cf;

    @IdRes
    public static final int viewStatusBar = 0x19d0;

    @IdRes
    public static final int view_all_tv = 0x19d1;

    @IdRes
    public static final int view_bottom = 0x19d2;

    @IdRes
    public static final int view_divider_bg = 0x19d3;

    @IdRes
    public static final int view_divider_bg1 = 0x19d4;

    @IdRes
    public static final int view_line = 0x19d5;

    @IdRes
    public static final int view_line_1 = 0x19d6;

    @IdRes
    public static final int view_line_2 = 0x19d7;

    @IdRes
    public static final int view_line_bottom = 0x19d8;

    @IdRes
    public static final int view_offset_helper = 0x19d9;

    @IdRes
    public static final int view_overlay = 0x19da;

    @IdRes
    public static final int view_pager = 0x19db;

    /**
     * The three view_tag_* and view_tree_* fields around here follow the same one-step rule as the
     * rest. Their values come only from their place in the name order.
     */
    @IdRes
    public static final int view_tag_instance_handle = 0x19dc;

    @IdRes
    public static final int view_tag_native_id = 0x19dd;

    @IdRes
    public static final int view_transition = 0x19de;

    @IdRes
    public static final int view_tree_lifecycle_owner = 0x19df;

    @IdRes
    public static final int view_tree_saved_state_registry_owner = 0x19e0;

    @IdRes
    public static final int view_tree_view_model_store_owner = 0x19e1;

    @IdRes
    public static final int viewfinderView = 0x19e2;

    /**
     * viewfinder_view (0x19e3) and viewfinderView (0x19e2) are two separate fields with
     * consecutive values. View lookups that use one name will not find an id declared under the
     * other.
     */
    @IdRes
    public static final int viewfinder_view = 0x19e3;

    @IdRes
    public static final int visible = 0x19e4;

    @IdRes
    public static final int visible_removing_fragment_view_tag = 0x19e5;

    @IdRes
    public static final int voiceTitle = 0x19e6;

    @IdRes
    public static final int voice_recorder = 0x19e7;

    @IdRes
    public static final int vp_month = 0x19e8;

    @IdRes
    public static final int vp_week = 0x19e9;

    @IdRes
    public static final int wait_anim = 0x19ea;

    @IdRes
    public static final int wait_tv = 0x19eb;

    @IdRes
    public static final int warn_ghost = 0x19ec;

    @IdRes
    public static final int warn_text = 0x19ed;

    @IdRes
    public static final int waterView = 0x19ee;

    /**
     * waterview (0x19ef) follows waterView (0x19ee) because 'V' sorts before 'v'. The two names
     * differ only in letter case, but they are distinct constants with distinct values.
     */
    @IdRes
    public static final int waterview = 0x19ef;

    @IdRes
    public static final int webView = 0x19f0;

    @IdRes
    public static final int webViewContainer = 0x19f1;

    @IdRes
    public static final int west = 0x19f2;

    @IdRes
    public static final int wheel1 = 0x19f3;

    @IdRes
    public static final int wheel2 = 0x19f4;

    @IdRes
    public static final int wheel3 = 0x19f5;

    @IdRes
    public static final int when_playing = 0x19f6;

    @IdRes
    public static final int wide = 0x19f7;

    @IdRes
    public static final int wifiName = 0x19f8;

    @IdRes
    public static final int wifiPwd = 0x19f9;

    @IdRes
    public static final int wifi_model_btn = 0x19fa;

    @IdRes
    public static final int withText = 0x19fb;

    @IdRes
    public static final int withinBounds = 0x19fc;

    @IdRes
    public static final int wrap = 0x19fd;

    @IdRes
    public static final int wrap_content = 0x19fe;

    @IdRes
    public static final int wrap_content_constrained = 0x19ff;

    /**
     * The values cross a hex digit boundary again here: 0x19ff in the field above is followed by
     * 0x1a00. The ordering and the step of one do not change.
     */
    @IdRes
    public static final int wrap_reverse = 0x1a00;

    @IdRes
    public static final int wrapper_controls = 0x1a01;

    @IdRes
    public static final int wrapper_reset_rotate = 0x1a02;

    @IdRes
    public static final int wrapper_rotate_by_angle = 0x1a03;

    @IdRes
    public static final int wrapper_states = 0x1a04;

    @IdRes
    public static final int x_left = 0x1a05;

    @IdRes
    public static final int x_right = 0x1a06;

    @IdRes
    public static final int year = 0x1a07;

    @IdRes
    public static final int ysBack = 0x1a08;

    @IdRes
    public static final int ysEmptyIcon = 0x1a09;

    @IdRes
    public static final int ysEmptyRetry = 0x1a0a;

    /**
     * Last field in id_2, which sets the top of the range at 0x1a0b. A name that sorts after
     * ysEmptyTip would take 0x1a0c if the one-step pattern is kept.
     */
    @IdRes
    public static final int ysEmptyTip = 0x1a0b;
  }

  public static final class drawable {
    /**
     * Drawable identifiers. They run without gaps from 4173 to 4465, which gives 293 entries, one
     * per name. The numbers rise in the same order as the names sorted by character code, so where
     * a name sits in the list fixes its number. Inserting a name in the middle while keeping the
     * run unbroken would shift every later value by one, and any caller compiled against the old
     * numbers would keep the stale ones. Each value appears exactly once. Two names with the same
     * number could not both be used as case labels in one switch, because duplicate labels do not
     * compile.
     */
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
  /**
   * Drawable ids run without a gap from 4466 to 4688, which gives 223 entries. The range does not
   * overlap the dimension range of 2330 to 2392. Within this class, a bare number therefore
   * belongs to at most one nested class.
   */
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

  public static final class dimen {
  /**
   * Dimension ids run without a gap from 2330 to 2392, one per field, which gives 63 entries. No
   * two fields share a value. If two did, a switch using both as case labels would fail to compile
   * with a duplicate label.
   */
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
    /**
     * Dimension constants run from 3078 to 3342, one per entry, with no gaps. That is 265 entries,
     * and they do not overlap the color range. Values rise in name order, so an entry's value
     * follows from where its name sorts among the others.
     */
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

  public static final class color {
    /**
     * Color constants run from 1779 to 1788, one per entry, rising in name order. Any added entry
     * must keep a value distinct from every other constant here, or switch statements that use
     * both as case labels stop compiling with a duplicate label.
     */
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
    /**
     * Color ids. They run from 2091 to 2329 with no gap, which is 2329 - 2091 + 1 = 239 entries.
     * Each name gets exactly one number, one higher than the name before it.
     */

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

  public static final class attr {
    /**
     * Attribute ids. They run without a gap from 89 for SharedValue to 140 for
     * alertDialogButtonGroupStyle, which is 140 - 89 + 1 = 52 entries for 52 names. This range
     * does not overlap the bool or color ranges below, so no id appears in two groups.
     */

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
}
