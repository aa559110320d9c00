package com.videogo.sweepingrobot;

import androidx.annotation.StyleableRes;

/**
 * Holds int constants only, each declared static final with a literal value. Java therefore treats
 * them as compile-time constants: code that reads them gets the number copied in when it is
 * compiled, so changing a value here has no effect on callers until they are recompiled too.
 */
public final class R2 {
  
  /**
   * Each name is a group prefix, an underscore, then an attribute name. The numbers are unique
   * across this class, and code that branches on them relies on that: if two constants shared a
   * value, a switch listing both would fail to compile with a duplicate case label. Declaration
   * order is not numeric order, so take a constant's meaning from its value, never from its
   * position.
   */
  public static final class styleable {
    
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
  }
}
