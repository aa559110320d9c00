package com.videogo.sweepingrobot;

import androidx.annotation.StyleableRes;

// Styleable attribute index constants.
public final class R2 {
    public static final class styleable {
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
    }
}
