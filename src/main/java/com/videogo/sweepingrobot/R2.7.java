package com.videogo.sweepingrobot;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * This class holds only static final int constants grouped in nested classes, with no state and no
 * behaviour. Because the fields are constants rather than ordinary reads, they can be used in
 * switch case labels and annotation arguments, where a non-final field would not compile.
 */
public final class R2 {

	/**
	 * Every value in this class is a compile-time constant, so javac copies the number into each
	 * class that uses it. Changing a value here has no effect on classes compiled earlier until
	 * they are rebuilt. A stale copy then quietly points at a different entry instead of failing.
	 */
	public static final class style {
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
	}

	/**
	 * Each entry joins a styleable name and one of its attribute names with an underscore, so the
	 * text before the attribute part groups related entries. Each entry is a single int, not an
	 * array. The class name is lowercase so that references read R2.styleable.X, the same shape as
	 * the platform R class.
	 */
	public static final class styleable {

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
}
