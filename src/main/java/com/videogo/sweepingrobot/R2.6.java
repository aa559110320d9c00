package com.videogo.sweepingrobot;

import androidx.annotation.StyleableRes;

/**
 * Holds only constants and no logic. Names follow the pattern Group_attribute, and the values rise
 * in the same order as the names sorted by ASCII character code. Keep both orders in step when
 * adding an entry, and keep every value unique within styleable.
 */
public final class R2 {
	/**
	 * Every field is a public static final int set from a literal, which makes it a compile-time
	 * constant. javac copies the number into each class that uses it, so changing a value here
	 * only takes effect after those classes are recompiled. Because they are constants, the fields
	 * can also serve as switch case labels and annotation arguments.
	 */
	public static final class styleable {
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
	}
}
