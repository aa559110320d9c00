package com.videogo.sweepingrobot;

/**
 * Nested style resource ID constants, from Base_V7_Theme_AppCompat_Light
 * through SpinnerTimePickerDialog.
 */
public final class R2 {
    /**
     * Each field here is a static final int set from a literal, so Java treats it as a
     * compile-time constant. It can serve as an annotation argument or a switch case label, and
     * the compiler copies the number itself into every class that reads it. A changed value
     * therefore reaches callers only when they are recompiled too; a class built against the old
     * number keeps using the old number.
     */
    public static final class style {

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
}
