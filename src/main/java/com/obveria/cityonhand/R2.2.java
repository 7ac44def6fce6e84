package com.obveria.cityonhand;

/**
 * Every field here is static final with a constant initializer, so each is a compile-time
 * constant. That lets it appear in annotation values and switch case labels, where a plain static
 * field would not compile. Because callers may have inlined these values at compile time, changing
 * a number here does not reach already-compiled code.
 */
public final class R2 {

	/**
	 * Each constant is named group, underscore, attribute, and an attribute taken from the android
	 * namespace keeps an android_ marker in the middle. The same attribute can appear in several
	 * groups, each time with its own value.
	 */
	public static final class styleable {

		/**
		 * The values run from 0x1682 (5762) to 0x17ae (6062). That is a span of 301 values holding
		 * 297 constants, with the four unused values noted below. No two constants in this class
		 * share a value.
		 */
		public static final int LinearLayoutCompat_dividerPadding = 0x00001682;
		public static final int LinearLayoutCompat_measureWithLargestChild = 0x00001683;
		public static final int LinearLayoutCompat_showDividers = 0x00001684;
		/**
		 * No constant in this class uses 0x1685 through 0x1688. The values jump from 0x1684 to
		 * 0x1689, so the sequence is not gap-free. Code must not compute one constant by adding an
		 * offset to another.
		 */
		public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x00001689;
		public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x0000168a;
		/**
		 * Numeric order within a group does not follow name order. The android_ entries take the
		 * lowest values of the group, and the rest follow. Here insetLeft, insetRight and insetTop
		 * take 0x168b, 0x168c and 0x168d, insetBottom comes last at 0x168e, and backgroundTint
		 * continues at 0x168f. Sorting these lines by name and renumbering them in sequence would
		 * give different values.
		 */
		public static final int MaterialButton_android_insetBottom = 0x0000168e;
		public static final int MaterialButton_android_insetLeft = 0x0000168b;
		public static final int MaterialButton_android_insetRight = 0x0000168c;
		public static final int MaterialButton_android_insetTop = 0x0000168d;
		public static final int MaterialButton_backgroundTint = 0x0000168f;
		public static final int MaterialButton_backgroundTintMode = 0x00001690;
		public static final int MaterialButton_cornerRadius = 0x00001691;
		public static final int MaterialButton_icon = 0x00001692;
		public static final int MaterialButton_iconGravity = 0x00001693;
		public static final int MaterialButton_iconPadding = 0x00001694;
		public static final int MaterialButton_iconSize = 0x00001695;
		public static final int MaterialButton_iconTint = 0x00001696;
		public static final int MaterialButton_iconTintMode = 0x00001697;
		public static final int MaterialButton_rippleColor = 0x00001698;
		public static final int MaterialButton_strokeColor = 0x00001699;
		public static final int MaterialButton_strokeWidth = 0x0000169a;
		/**
		 * The same suffix under a different group is a different constant.
		 * MaterialButton_strokeColor is 0x1699 and this one is 0x169b. Always use the constant
		 * whose prefix matches the group being read.
		 */
		public static final int MaterialCardView_strokeColor = 0x0000169b;
		public static final int MaterialCardView_strokeWidth = 0x0000169c;
		public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 0x0000169d;
		public static final int MaterialComponentsTheme_bottomSheetStyle = 0x0000169e;
		public static final int MaterialComponentsTheme_chipGroupStyle = 0x0000169f;
		public static final int MaterialComponentsTheme_chipStandaloneStyle = 0x000016a0;
		public static final int MaterialComponentsTheme_chipStyle = 0x000016a1;
		public static final int MaterialComponentsTheme_colorAccent = 0x000016a2;
		public static final int MaterialComponentsTheme_colorBackgroundFloating = 0x000016a3;
		public static final int MaterialComponentsTheme_colorPrimary = 0x000016a4;
		public static final int MaterialComponentsTheme_colorPrimaryDark = 0x000016a5;
		public static final int MaterialComponentsTheme_colorSecondary = 0x000016a6;
		public static final int MaterialComponentsTheme_editTextStyle = 0x000016a7;
		public static final int MaterialComponentsTheme_floatingActionButtonStyle = 0x000016a8;
		public static final int MaterialComponentsTheme_materialButtonStyle = 0x000016a9;
		public static final int MaterialComponentsTheme_materialCardViewStyle = 0x000016aa;
		public static final int MaterialComponentsTheme_navigationViewStyle = 0x000016ab;
		public static final int MaterialComponentsTheme_scrimBackground = 0x000016ac;
		public static final int MaterialComponentsTheme_snackbarButtonStyle = 0x000016ad;
		public static final int MaterialComponentsTheme_tabStyle = 0x000016ae;
		public static final int MaterialComponentsTheme_textAppearanceBody1 = 0x000016af;
		public static final int MaterialComponentsTheme_textAppearanceBody2 = 0x000016b0;
		public static final int MaterialComponentsTheme_textAppearanceButton = 0x000016b1;
		public static final int MaterialComponentsTheme_textAppearanceCaption = 0x000016b2;
		public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 0x000016b3;
		public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 0x000016b4;
		public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 0x000016b5;
		public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 0x000016b6;
		public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 0x000016b7;
		public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 0x000016b8;
		public static final int MaterialComponentsTheme_textAppearanceOverline = 0x000016b9;
		public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 0x000016ba;
		public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 0x000016bb;
		public static final int MaterialComponentsTheme_textInputStyle = 0x000016bc;
		/**
		 * The mh and srl entries are separate constants with distinct values, 0x16bd to 0x16c1 and
		 * 0x16c2 to 0x16c6. Reading an mh entry never returns what was set under the matching srl
		 * name, and reading an srl entry never returns the mh one, so code honouring both
		 * spellings must read both.
		 */
		public static final int MaterialHeader_mhPrimaryColor = 0x000016bd;
		public static final int MaterialHeader_mhScrollableWhenRefreshing = 0x000016be;
		public static final int MaterialHeader_mhShadowColor = 0x000016bf;
		public static final int MaterialHeader_mhShadowRadius = 0x000016c0;
		public static final int MaterialHeader_mhShowBezierWave = 0x000016c1;
		public static final int MaterialHeader_srlPrimaryColor = 0x000016c2;
		public static final int MaterialHeader_srlScrollableWhenRefreshing = 0x000016c3;
		public static final int MaterialHeader_srlShadowColor = 0x000016c4;
		public static final int MaterialHeader_srlShadowRadius = 0x000016c5;
		public static final int MaterialHeader_srlShowBezierWave = 0x000016c6;
		/**
		 * In MenuGroup the values follow neither name order nor a simple run. enabled is 0x16c7,
		 * id is 0x16c8, visible is 0x16c9, and checkableBehavior is last at 0x16cc.
		 */
		public static final int MenuGroup_android_checkableBehavior = 0x000016cc;
		public static final int MenuGroup_android_enabled = 0x000016c7;
		public static final int MenuGroup_android_id = 0x000016c8;
		public static final int MenuGroup_android_menuCategory = 0x000016ca;
		public static final int MenuGroup_android_orderInCategory = 0x000016cb;
		public static final int MenuGroup_android_visible = 0x000016c9;
		public static final int MenuItem_actionLayout = 0x000016da;
		public static final int MenuItem_actionProviderClass = 0x000016db;
		public static final int MenuItem_actionViewClass = 0x000016dc;
		public static final int MenuItem_alphabeticModifiers = 0x000016dd;
		public static final int MenuItem_android_alphabeticShortcut = 0x000016d6;
		public static final int MenuItem_android_checkable = 0x000016d8;
		public static final int MenuItem_android_checked = 0x000016d0;
		/**
		 * MenuItem_android_enabled (0x16ce) differs from MenuGroup_android_enabled (0x16c7), and
		 * the same holds for id, menuCategory, orderInCategory and visible. Each group's constant
		 * must be used with that group only.
		 */
		public static final int MenuItem_android_enabled = 0x000016ce;
		public static final int MenuItem_android_icon = 0x000016cd;
		public static final int MenuItem_android_id = 0x000016cf;
		public static final int MenuItem_android_menuCategory = 0x000016d2;
		public static final int MenuItem_android_numericShortcut = 0x000016d7;
		public static final int MenuItem_android_onClick = 0x000016d9;
		public static final int MenuItem_android_orderInCategory = 0x000016d3;
		public static final int MenuItem_android_title = 0x000016d4;
		public static final int MenuItem_android_titleCondensed = 0x000016d5;
		public static final int MenuItem_android_visible = 0x000016d1;
		public static final int MenuItem_contentDescription = 0x000016de;
		public static final int MenuItem_iconTint = 0x000016df;
		public static final int MenuItem_iconTintMode = 0x000016e0;
		public static final int MenuItem_numericModifiers = 0x000016e1;
		public static final int MenuItem_showAsAction = 0x000016e2;
		public static final int MenuItem_tooltipText = 0x000016e3;
		public static final int MenuView_android_headerBackground = 0x000016e8;
		public static final int MenuView_android_horizontalDivider = 0x000016e6;
		public static final int MenuView_android_itemBackground = 0x000016e9;
		public static final int MenuView_android_itemIconDisabledAlpha = 0x000016ea;
		public static final int MenuView_android_itemTextAppearance = 0x000016e5;
		public static final int MenuView_android_verticalDivider = 0x000016e7;
		public static final int MenuView_android_windowAnimationStyle = 0x000016e4;
		public static final int MenuView_preserveIconSpacing = 0x000016eb;
		public static final int MenuView_subMenuArrow = 0x000016ec;
		public static final int NavigationView_android_background = 0x000016ed;
		public static final int NavigationView_android_fitsSystemWindows = 0x000016ee;
		public static final int NavigationView_android_maxWidth = 0x000016ef;
		public static final int NavigationView_elevation = 0x000016f0;
		public static final int NavigationView_headerLayout = 0x000016f1;
		public static final int NavigationView_itemBackground = 0x000016f2;
		public static final int NavigationView_itemHorizontalPadding = 0x000016f3;
		public static final int NavigationView_itemIconPadding = 0x000016f4;
		public static final int NavigationView_itemIconTint = 0x000016f5;
		public static final int NavigationView_itemTextAppearance = 0x000016f6;
		public static final int NavigationView_itemTextColor = 0x000016f7;
		public static final int NavigationView_menu = 0x000016f8;
		public static final int NiceSpinner_arrowDrawable = 0x000016f9;
		public static final int NiceSpinner_arrowTint = 0x000016fa;
		public static final int NiceSpinner_backgroundSelector = 0x000016fb;
		public static final int NiceSpinner_dropDownListPaddingBottom = 0x000016fc;
		public static final int NiceSpinner_hideArrow = 0x000016fd;
		public static final int NiceSpinner_popupTextAlignment = 0x000016fe;
		public static final int NiceSpinner_textTint = 0x000016ff;
		public static final int PagerIndicator_padding_bottom = 0x00001700;
		public static final int PagerIndicator_padding_left = 0x00001701;
		public static final int PagerIndicator_padding_right = 0x00001702;
		public static final int PagerIndicator_padding_top = 0x00001703;
		public static final int PagerIndicator_selected_color = 0x00001704;
		public static final int PagerIndicator_selected_drawable = 0x00001705;
		public static final int PagerIndicator_selected_height = 0x00001706;
		public static final int PagerIndicator_selected_padding_bottom = 0x00001707;
		public static final int PagerIndicator_selected_padding_left = 0x00001708;
		public static final int PagerIndicator_selected_padding_right = 0x00001709;
		public static final int PagerIndicator_selected_padding_top = 0x0000170a;
		public static final int PagerIndicator_selected_width = 0x0000170b;
		public static final int PagerIndicator_shape = 0x0000170c;
		public static final int PagerIndicator_unselected_color = 0x0000170d;
		public static final int PagerIndicator_unselected_drawable = 0x0000170e;
		public static final int PagerIndicator_unselected_height = 0x0000170f;
		public static final int PagerIndicator_unselected_padding_bottom = 0x00001710;
		public static final int PagerIndicator_unselected_padding_left = 0x00001711;
		public static final int PagerIndicator_unselected_padding_right = 0x00001712;
		public static final int PagerIndicator_unselected_padding_top = 0x00001713;
		public static final int PagerIndicator_unselected_width = 0x00001714;
		public static final int PagerIndicator_visibility = 0x00001715;
		public static final int PatternPathMotion_patternPathData = 0x00001716;
		/**
		 * PopupWindowBackgroundState is listed before PopupWindow, but its value 0x171a follows
		 * PopupWindow's 0x1717 to 0x1719. Listing order is not value order.
		 */
		public static final int PopupWindowBackgroundState_state_above_anchor = 0x0000171a;
		public static final int PopupWindow_android_popupAnimationStyle = 0x00001718;
		public static final int PopupWindow_android_popupBackground = 0x00001717;
		public static final int PopupWindow_overlapAnchor = 0x00001719;
		/**
		 * The Layout_ entries sort before the qmui_ entries by name, but their numbers come after.
		 * The main group runs 0x171b through 0x172a, and these two take 0x172b and 0x172c.
		 */
		public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseMode = 0x0000172b;
		public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseParallaxMultiplier = 0x0000172c;
		public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleGravity = 0x0000171b;
		public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleTextAppearance = 0x0000171c;
		public static final int QMUICollapsingTopBarLayout_qmui_contentScrim = 0x0000171d;
		public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleGravity = 0x0000171e;
		public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMargin = 0x0000171f;
		public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginBottom = 0x00001720;
		public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginEnd = 0x00001721;
		public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginStart = 0x00001722;
		public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginTop = 0x00001723;
		public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleTextAppearance = 0x00001724;
		public static final int QMUICollapsingTopBarLayout_qmui_scrimAnimationDuration = 0x00001725;
		public static final int QMUICollapsingTopBarLayout_qmui_scrimVisibleHeightTrigger = 0x00001726;
		public static final int QMUICollapsingTopBarLayout_qmui_statusBarScrim = 0x00001727;
		public static final int QMUICollapsingTopBarLayout_qmui_title = 0x00001728;
		public static final int QMUICollapsingTopBarLayout_qmui_titleEnabled = 0x00001729;
		public static final int QMUICollapsingTopBarLayout_qmui_topBarId = 0x0000172a;
		public static final int QMUICommonListItemView_qmui_accessory_type = 0x0000172d;
		public static final int QMUICommonListItemView_qmui_commonList_detailColor = 0x0000172e;
		public static final int QMUICommonListItemView_qmui_commonList_titleColor = 0x0000172f;
		public static final int QMUICommonListItemView_qmui_orientation = 0x00001730;
		public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index = 0x00001731;
		public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content = 0x00001732;
		public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height = 0x00001733;
		public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space = 0x00001734;
		/**
		 * The android_ entries here occupy 0x1735 to 0x173a, starting with textSize and ending
		 * with minWidth. The qmui_ entries continue from 0x173b to 0x173e.
		 */
		public static final int QMUIDialogActionStyleDef_android_background = 0x00001739;
		public static final int QMUIDialogActionStyleDef_android_gravity = 0x00001738;
		public static final int QMUIDialogActionStyleDef_android_minWidth = 0x0000173a;
		public static final int QMUIDialogActionStyleDef_android_textColor = 0x00001737;
		public static final int QMUIDialogActionStyleDef_android_textSize = 0x00001735;
		public static final int QMUIDialogActionStyleDef_android_textStyle = 0x00001736;
		public static final int QMUIDialogActionStyleDef_qmui_dialog_action_button_padding_horizontal = 0x0000173b;
		public static final int QMUIDialogActionStyleDef_qmui_dialog_action_icon_space = 0x0000173c;
		public static final int QMUIDialogActionStyleDef_qmui_dialog_negative_action_text_color = 0x0000173d;
		public static final int QMUIDialogActionStyleDef_qmui_dialog_positive_action_text_color = 0x0000173e;
		public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_drawable = 0x0000173f;
		public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor = 0x00001740;
		public static final int QMUIDialogMenuContainerStyleDef_android_paddingBottom = 0x00001742;
		public static final int QMUIDialogMenuContainerStyleDef_android_paddingTop = 0x00001741;
		public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_bottom_when_action_exist = 0x00001743;
		public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_top_when_title_exist = 0x00001744;
		public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_single_padding_vertical = 0x00001745;
		public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_item_height = 0x00001746;
		/**
		 * This has the same suffix as
		 * QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor but a different
		 * value: 0x1747 against 0x1740. The two are not interchangeable.
		 */
		public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_check_mark_margin_hor = 0x00001747;
		public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_mark_drawable = 0x00001748;
		public static final int QMUIDialogMenuTextStyleDef_android_gravity = 0x0000174b;
		public static final int QMUIDialogMenuTextStyleDef_android_textColor = 0x0000174a;
		public static final int QMUIDialogMenuTextStyleDef_android_textSize = 0x00001749;
		public static final int QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle = 0x0000174c;
		public static final int QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent = 0x0000174d;
		public static final int QMUIEmptyView_qmui_btn_text = 0x0000174e;
		public static final int QMUIEmptyView_qmui_detail_text = 0x0000174f;
		public static final int QMUIEmptyView_qmui_show_loading = 0x00001750;
		public static final int QMUIEmptyView_qmui_title_text = 0x00001751;
		public static final int QMUIFloatLayout_android_gravity = 0x00001752;
		public static final int QMUIFloatLayout_android_maxLines = 0x00001753;
		public static final int QMUIFloatLayout_qmui_childHorizontalSpacing = 0x00001754;
		public static final int QMUIFloatLayout_qmui_childVerticalSpacing = 0x00001755;
		public static final int QMUIFloatLayout_qmui_maxNumber = 0x00001756;
		public static final int QMUIFontFitTextView_qmui_maxTextSize = 0x00001757;
		public static final int QMUIFontFitTextView_qmui_minTextSize = 0x00001758;
		public static final int QMUIGroupListView_separatorStyle = 0x00001759;
		/**
		 * In this group maxHeight (0x175b) comes after maxWidth (0x175a), and minHeight (0x175d)
		 * comes after minWidth (0x175c). The android_ entries occupy 0x175a to 0x175d before the
		 * qmui_ entries start at 0x175e.
		 */
		public static final int QMUILayout_android_maxHeight = 0x0000175b;
		public static final int QMUILayout_android_maxWidth = 0x0000175a;
		public static final int QMUILayout_android_minHeight = 0x0000175d;
		public static final int QMUILayout_android_minWidth = 0x0000175c;
		public static final int QMUILayout_qmui_borderColor = 0x0000175e;
		public static final int QMUILayout_qmui_borderWidth = 0x0000175f;
		public static final int QMUILayout_qmui_bottomDividerColor = 0x00001760;
		public static final int QMUILayout_qmui_bottomDividerHeight = 0x00001761;
		public static final int QMUILayout_qmui_bottomDividerInsetLeft = 0x00001762;
		public static final int QMUILayout_qmui_bottomDividerInsetRight = 0x00001763;
		public static final int QMUILayout_qmui_hideRadiusSide = 0x00001764;
		public static final int QMUILayout_qmui_leftDividerColor = 0x00001765;
		public static final int QMUILayout_qmui_leftDividerInsetBottom = 0x00001766;
		public static final int QMUILayout_qmui_leftDividerInsetTop = 0x00001767;
		public static final int QMUILayout_qmui_leftDividerWidth = 0x00001768;
		public static final int QMUILayout_qmui_outerNormalColor = 0x00001769;
		public static final int QMUILayout_qmui_outlineExcludePadding = 0x0000176a;
		public static final int QMUILayout_qmui_outlineInsetBottom = 0x0000176b;
		public static final int QMUILayout_qmui_outlineInsetLeft = 0x0000176c;
		public static final int QMUILayout_qmui_outlineInsetRight = 0x0000176d;
		public static final int QMUILayout_qmui_outlineInsetTop = 0x0000176e;
		public static final int QMUILayout_qmui_radius = 0x0000176f;
		public static final int QMUILayout_qmui_rightDividerColor = 0x00001770;
		public static final int QMUILayout_qmui_rightDividerInsetBottom = 0x00001771;
		public static final int QMUILayout_qmui_rightDividerInsetTop = 0x00001772;
		public static final int QMUILayout_qmui_rightDividerWidth = 0x00001773;
		public static final int QMUILayout_qmui_shadowAlpha = 0x00001774;
		public static final int QMUILayout_qmui_shadowElevation = 0x00001775;
		public static final int QMUILayout_qmui_showBorderOnlyBeforeL = 0x00001776;
		public static final int QMUILayout_qmui_topDividerColor = 0x00001777;
		public static final int QMUILayout_qmui_topDividerHeight = 0x00001778;
		public static final int QMUILayout_qmui_topDividerInsetLeft = 0x00001779;
		public static final int QMUILayout_qmui_topDividerInsetRight = 0x0000177a;
		public static final int QMUILayout_qmui_useThemeGeneralShadowElevation = 0x0000177b;
		public static final int QMUILinkTextView_qmui_linkBackgroundColor = 0x0000177c;
		public static final int QMUILinkTextView_qmui_linkTextColor = 0x0000177d;
		public static final int QMUILoadingView_android_color = 0x0000177e;
		public static final int QMUILoadingView_qmui_loading_view_size = 0x0000177f;
		public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize = 0x00001780;
		public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority = 0x00001781;
		/**
		 * textSize (0x1782) takes a lower value than textColor (0x1783) even though it sorts after
		 * it by name. The qmui_ entries of this group begin at 0x1784.
		 */
		public static final int QMUIProgressBar_android_textColor = 0x00001783;
		public static final int QMUIProgressBar_android_textSize = 0x00001782;
		public static final int QMUIProgressBar_qmui_background_color = 0x00001784;
		public static final int QMUIProgressBar_qmui_max_value = 0x00001785;
		public static final int QMUIProgressBar_qmui_progress_color = 0x00001786;
		public static final int QMUIProgressBar_qmui_stroke_round_cap = 0x00001787;
		public static final int QMUIProgressBar_qmui_stroke_width = 0x00001788;
		public static final int QMUIProgressBar_qmui_type = 0x00001789;
		public static final int QMUIProgressBar_qmui_value = 0x0000178a;
		public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset = 0x0000178b;
		public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset = 0x0000178c;
		public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height = 0x0000178d;
		public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset = 0x0000178e;
		public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset = 0x0000178f;
		public static final int QMUIPullRefreshLayout_qmui_target_init_offset = 0x00001790;
		public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset = 0x00001791;
		/**
		 * The android_ entries of this group fill 0x1792 to 0x1799 in an order unrelated to their
		 * names. textSize is the lowest, lineSpacingExtra the highest, and the qmui_ entries
		 * follow from 0x179a.
		 */
		public static final int QMUIQQFaceView_android_ellipsize = 0x00001794;
		public static final int QMUIQQFaceView_android_lineSpacingExtra = 0x00001799;
		public static final int QMUIQQFaceView_android_maxLines = 0x00001797;
		public static final int QMUIQQFaceView_android_maxWidth = 0x00001795;
		public static final int QMUIQQFaceView_android_singleLine = 0x00001798;
		public static final int QMUIQQFaceView_android_text = 0x00001796;
		public static final int QMUIQQFaceView_android_textColor = 0x00001793;
		public static final int QMUIQQFaceView_android_textSize = 0x00001792;
		public static final int QMUIQQFaceView_qmui_more_action_color = 0x0000179a;
		public static final int QMUIQQFaceView_qmui_more_action_text = 0x0000179b;
		public static final int QMUIQQFaceView_qmui_special_drawable_padding = 0x0000179c;
		public static final int QMUIRadiusImageView_qmui_border_color = 0x0000179d;
		public static final int QMUIRadiusImageView_qmui_border_width = 0x0000179e;
		public static final int QMUIRadiusImageView_qmui_corner_radius = 0x0000179f;
		public static final int QMUIRadiusImageView_qmui_is_circle = 0x000017a0;
		public static final int QMUIRadiusImageView_qmui_is_oval = 0x000017a1;
		public static final int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled = 0x000017a2;
		public static final int QMUIRadiusImageView_qmui_selected_border_color = 0x000017a3;
		public static final int QMUIRadiusImageView_qmui_selected_border_width = 0x000017a4;
		public static final int QMUIRadiusImageView_qmui_selected_mask_color = 0x000017a5;
		/**
		 * QMUIRoundButton_qmui_borderColor (0x17a7) and QMUILayout_qmui_borderColor (0x175e) share
		 * a suffix but not a value. The same applies to borderWidth and radius.
		 */
		public static final int QMUIRoundButton_qmui_backgroundColor = 0x000017a6;
		public static final int QMUIRoundButton_qmui_borderColor = 0x000017a7;
		public static final int QMUIRoundButton_qmui_borderWidth = 0x000017a8;
		public static final int QMUIRoundButton_qmui_isRadiusAdjustBounds = 0x000017a9;
		public static final int QMUIRoundButton_qmui_radius = 0x000017aa;
		public static final int QMUIRoundButton_qmui_radiusBottomLeft = 0x000017ab;
		public static final int QMUIRoundButton_qmui_radiusBottomRight = 0x000017ac;
		public static final int QMUIRoundButton_qmui_radiusTopLeft = 0x000017ad;
		public static final int QMUIRoundButton_qmui_radiusTopRight = 0x000017ae;
	}
}
