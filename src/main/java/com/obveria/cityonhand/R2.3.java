package com.obveria.cityonhand;

/**
 * Every field here is a static final int with a literal initializer, so each is a compile-time
 * constant. Such constants can serve as switch case labels and annotation values. The compiler
 * copies the value into each class that reads it, so changing a number here has no effect on those
 * classes until they are recompiled too.
 */
public final class R2 {
    /**
     * Resource style constants, all in the range 4483 to 4693. No two fields in this class share a
     * value, and none of them overlaps the styleable range below. A duplicate would make any
     * switch that lists both names as case labels fail to compile.
     */
    public static final class style {
        public static final int ActionBarBase = 4483;
        public static final int ActionBarTitleTextBase = 4484;
        public static final int AlertDialog_AppCompat = 4485;
        public static final int AlertDialog_AppCompat_Light = 4486;
        public static final int Animation_AppCompat_Dialog = 4487;
        public static final int Animation_AppCompat_DropDownUp = 4488;
        public static final int Animation_AppCompat_Tooltip = 4489;
        public static final int Animation_Design_BottomSheetDialog = 4490;
        public static final int AppBaseTheme = 4491;
        public static final int AppBaseTheme_Compat = 4492;
        public static final int AppConfigTheme = 4493;
        public static final int AppConfigTheme_Compat = 4494;
        public static final int AppRootTheme = 4495;
        public static final int AppRootTheme_Compat = 4496;
        public static final int AppTheme = 4497;
        public static final int AutoCompleteTextView = 4498;
        /**
         * Fields are listed by name, not by value, so declaration order says nothing about numeric
         * order. Here AutoCompleteTextViewBase (4500) is declared before
         * AutoCompleteTextView_Compat (4499). Code must not assume that neighbouring fields hold
         * neighbouring numbers.
         */
        public static final int AutoCompleteTextViewBase = 4500;
        public static final int AutoCompleteTextViewBase_Compat = 4501;
        /**
         * The value 4499 sits between AutoCompleteTextView (4498) and AutoCompleteTextViewBase
         * (4500), even though this field is declared after both.
         */
        public static final int AutoCompleteTextView_Compat = 4499;
        public static final int Base_AlertDialog_AppCompat = 4502;
        public static final int Base_AlertDialog_AppCompat_Light = 4503;
        public static final int Base_Animation_AppCompat_Dialog = 4504;
        public static final int Base_Animation_AppCompat_DropDownUp = 4505;
        public static final int Base_Animation_AppCompat_Tooltip = 4506;
        public static final int Base_CardView = 4507;
        /**
         * The underscore name sorts after the plain one, yet it carries the higher value.
         * Base_DialogWindowTitle_AppCompat is 4508 and this field is 4509.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 4509;
        public static final int Base_DialogWindowTitle_AppCompat = 4508;
        public static final int Base_TextAppearance_AppCompat = 4510;
        public static final int Base_TextAppearance_AppCompat_Body1 = 4511;
        public static final int Base_TextAppearance_AppCompat_Body2 = 4512;
        public static final int Base_TextAppearance_AppCompat_Button = 4513;
        public static final int Base_TextAppearance_AppCompat_Caption = 4514;
        public static final int Base_TextAppearance_AppCompat_Display1 = 4515;
        public static final int Base_TextAppearance_AppCompat_Display2 = 4516;
        public static final int Base_TextAppearance_AppCompat_Display3 = 4517;
        public static final int Base_TextAppearance_AppCompat_Display4 = 4518;
        public static final int Base_TextAppearance_AppCompat_Headline = 4519;
        public static final int Base_TextAppearance_AppCompat_Inverse = 4520;
        public static final int Base_TextAppearance_AppCompat_Large = 4521;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4522;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4523;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4524;
        public static final int Base_TextAppearance_AppCompat_Medium = 4525;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4526;
        public static final int Base_TextAppearance_AppCompat_Menu = 4527;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 4528;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4529;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4530;
        public static final int Base_TextAppearance_AppCompat_Small = 4531;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4532;
        public static final int Base_TextAppearance_AppCompat_Subhead = 4533;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4534;
        public static final int Base_TextAppearance_AppCompat_Title = 4535;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4536;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 4537;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4538;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4539;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4540;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4541;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4542;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4543;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4544;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 4545;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4546;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4547;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4548;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4549;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4550;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4551;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4552;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4553;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4554;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4555;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4556;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4557;
        /**
         * The Base_ThemeOverlay_* block (4589 to 4597) is declared ahead of Base_Theme_* (4558 to
         * 4588), even though its numbers come later. Adding a name by position alone can place a
         * value out of sequence.
         */
        public static final int Base_ThemeOverlay_AppCompat = 4589;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4590;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 4591;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4592;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 4593;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4594;
        public static final int Base_ThemeOverlay_AppCompat_Light = 4595;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4596;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4597;
        public static final int Base_Theme_AppCompat = 4558;
        public static final int Base_Theme_AppCompat_CompactMenu = 4559;
        public static final int Base_Theme_AppCompat_Dialog = 4560;
        /**
         * The DialogWhenLarge variants take the last number of their group: 4564, 4571, 4579 and
         * 4588. They still appear above the Dialog_* entries, which hold the lower numbers.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 4564;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 4561;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4562;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4563;
        public static final int Base_Theme_AppCompat_Light = 4565;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4566;
        public static final int Base_Theme_AppCompat_Light_Dialog = 4567;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4571;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4568;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4569;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4570;
        public static final int Base_Theme_MaterialComponents = 4572;
        public static final int Base_Theme_MaterialComponents_Bridge = 4573;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 4574;
        public static final int Base_Theme_MaterialComponents_Dialog = 4575;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4579;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4576;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4577;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4578;
        public static final int Base_Theme_MaterialComponents_Light = 4580;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 4581;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 4582;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4583;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 4584;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4588;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4585;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4586;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4587;
        /**
         * The ThemeOverlay entries in the V14 group (4605, 4606) are declared first but numbered
         * after the Theme entries (4598 to 4604).
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4605;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4606;
        public static final int Base_V14_Theme_MaterialComponents = 4598;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 4599;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 4600;
        public static final int Base_V14_Theme_MaterialComponents_Light = 4601;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 4602;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4603;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 4604;
        /**
         * The same pattern holds for V21 and V7. The ThemeOverlay dialog entry (4611, and 4625 for
         * V7) follows the Theme entries in value, though it precedes them in the listing.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 4611;
        public static final int Base_V21_Theme_AppCompat = 4607;
        public static final int Base_V21_Theme_AppCompat_Dialog = 4608;
        public static final int Base_V21_Theme_AppCompat_Light = 4609;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4610;
        public static final int Base_V22_Theme_AppCompat = 4612;
        public static final int Base_V22_Theme_AppCompat_Light = 4613;
        public static final int Base_V23_Theme_AppCompat = 4614;
        public static final int Base_V23_Theme_AppCompat_Light = 4615;
        public static final int Base_V26_Theme_AppCompat = 4616;
        public static final int Base_V26_Theme_AppCompat_Light = 4617;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 4618;
        public static final int Base_V28_Theme_AppCompat = 4619;
        public static final int Base_V28_Theme_AppCompat_Light = 4620;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4625;
        public static final int Base_V7_Theme_AppCompat = 4621;
        public static final int Base_V7_Theme_AppCompat_Dialog = 4622;
        public static final int Base_V7_Theme_AppCompat_Light = 4623;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4624;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4626;
        public static final int Base_V7_Widget_AppCompat_EditText = 4627;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 4628;
        public static final int Base_Widget_AppCompat_ActionBar = 4629;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 4630;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 4631;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 4632;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 4633;
        public static final int Base_Widget_AppCompat_ActionButton = 4634;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 4635;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 4636;
        public static final int Base_Widget_AppCompat_ActionMode = 4637;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 4638;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 4639;
        public static final int Base_Widget_AppCompat_Button = 4640;
        /**
         * ButtonBar (4646) and ButtonBar_AlertDialog (4647) are numbered after all the Button_*
         * entries (4641 to 4645), though they are listed before them.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 4646;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 4647;
        public static final int Base_Widget_AppCompat_Button_Borderless = 4641;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 4642;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 4643;
        public static final int Base_Widget_AppCompat_Button_Colored = 4644;
        public static final int Base_Widget_AppCompat_Button_Small = 4645;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 4648;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 4649;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 4650;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 4651;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 4652;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 4653;
        public static final int Base_Widget_AppCompat_EditText = 4654;
        public static final int Base_Widget_AppCompat_ImageButton = 4655;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 4656;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 4657;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 4658;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 4659;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4660;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 4661;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 4662;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 4663;
        public static final int Base_Widget_AppCompat_ListMenuView = 4664;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 4665;
        public static final int Base_Widget_AppCompat_ListView = 4666;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 4667;
        public static final int Base_Widget_AppCompat_ListView_Menu = 4668;
        public static final int Base_Widget_AppCompat_PopupMenu = 4669;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 4670;
        public static final int Base_Widget_AppCompat_PopupWindow = 4671;
        public static final int Base_Widget_AppCompat_ProgressBar = 4672;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 4673;
        public static final int Base_Widget_AppCompat_RatingBar = 4674;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 4675;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 4676;
        public static final int Base_Widget_AppCompat_SearchView = 4677;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 4678;
        public static final int Base_Widget_AppCompat_SeekBar = 4679;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 4680;
        public static final int Base_Widget_AppCompat_Spinner = 4681;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 4682;
        public static final int Base_Widget_AppCompat_TextView = 4683;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 4684;
        public static final int Base_Widget_AppCompat_Toolbar = 4685;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 4686;
        public static final int Base_Widget_Design_TabLayout = 4687;
        public static final int Base_Widget_MaterialComponents_Chip = 4688;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 4689;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 4690;
        /**
         * The last two style values are not consecutive: Button is 4691 and ButtonBase is 4693.
         * Code that steps through style values one by one cannot reach ButtonBase from Button.
         */
        public static final int Button = 4691;
        public static final int ButtonBase = 4693;
    }

    /**
     * Styleable constants, all in the range 6379 to 6464. As with style, every value here is
     * distinct, so any subset can appear together as case labels.
     */
    public static final class styleable {
        public static final int Toolbar_titleTextAppearance = 6379;
        public static final int Toolbar_titleTextColor = 6380;
        public static final int TransitionManager_fromScene = 6387;
        public static final int TransitionManager_toScene = 6388;
        public static final int TransitionManager_transition = 6389;
        public static final int TransitionSet_transitionOrdering = 6390;
        public static final int TransitionTarget_excludeClass = 6391;
        public static final int TransitionTarget_excludeId = 6392;
        public static final int TransitionTarget_excludeName = 6393;
        public static final int TransitionTarget_targetClass = 6394;
        public static final int TransitionTarget_targetId = 6395;
        public static final int TransitionTarget_targetName = 6396;
        /**
         * Transition_android_duration is 6382 while Transition_android_interpolator just below is
         * 6381. The numeric order of these fields is the reverse of their listing.
         */
        public static final int Transition_android_duration = 6382;
        public static final int Transition_android_interpolator = 6381;
        /**
         * The Transition_* entries fill 6381 to 6386, even though TransitionManager_*,
         * TransitionSet_* and TransitionTarget_* (6387 to 6396) are declared above them.
         */
        public static final int Transition_duration = 6383;
        public static final int Transition_interpolator = 6384;
        public static final int Transition_matchOrder = 6385;
        public static final int Transition_startDelay = 6386;
        public static final int UnderlinePageIndicator_android_background = 6397;
        public static final int UnderlinePageIndicator_fadeDelay = 6398;
        public static final int UnderlinePageIndicator_fadeLength = 6399;
        public static final int UnderlinePageIndicator_fades = 6400;
        public static final int UnderlinePageIndicator_selectedColor = 6401;
        /**
         * ViewBackgroundHelper_* (6407 to 6409) is declared before View_* but numbered after it.
         * View_* holds 6402 to 6406.
         */
        public static final int ViewBackgroundHelper_android_background = 6407;
        public static final int ViewBackgroundHelper_backgroundTint = 6408;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6409;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 6410;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 6411;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 6412;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 6413;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 6414;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 6415;
        public static final int ViewStubCompat_android_id = 6416;
        /**
         * Inside ViewStubCompat the values run id 6416, layout 6417, inflatedId 6418. The listing
         * order puts inflatedId second.
         */
        public static final int ViewStubCompat_android_inflatedId = 6418;
        public static final int ViewStubCompat_android_layout = 6417;
        /**
         * View_android_theme (6402) is the lowest value of the View_* group, yet
         * View_android_focusable (6403) is declared first.
         */
        public static final int View_android_focusable = 6403;
        public static final int View_android_theme = 6402;
        public static final int View_paddingEnd = 6404;
        public static final int View_paddingStart = 6405;
        public static final int View_theme = 6406;
        public static final int VisibilityTransition_transitionVisibilityMode = 6419;
        /**
         * From here on, names begin with lower case and sort after every capitalised name. Their
         * values continue upward without a break from 6420 to 6464.
         */
        public static final int calendar_cell_state_current_month = 6420;
        public static final int calendar_cell_state_range_first = 6421;
        public static final int calendar_cell_state_range_last = 6422;
        public static final int calendar_cell_state_range_middle = 6423;
        public static final int calendar_cell_state_selectable = 6424;
        public static final int calendar_cell_state_today = 6425;
        public static final int download_download_bg_line_color = 6426;
        public static final int download_download_bg_line_width = 6427;
        public static final int download_download_line_color = 6428;
        public static final int download_download_line_width = 6429;
        public static final int download_download_text_color = 6430;
        public static final int download_download_text_size = 6431;
        public static final int drop_down_list_attr_isAutoLoadOnBottom = 6432;
        public static final int drop_down_list_attr_isDropDownStyle = 6433;
        public static final int drop_down_list_attr_isOnBottomStyle = 6434;
        public static final int pickerview_wheelview_dividerColor = 6435;
        public static final int pickerview_wheelview_dividerWidth = 6436;
        public static final int pickerview_wheelview_gravity = 6437;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 6438;
        public static final int pickerview_wheelview_textColorCenter = 6439;
        public static final int pickerview_wheelview_textColorOut = 6440;
        public static final int pickerview_wheelview_textSize = 6441;
        public static final int play_play_bg_line_color = 6442;
        public static final int play_play_bg_line_width = 6443;
        public static final int play_play_line_color = 6444;
        public static final int play_play_line_width = 6445;
        public static final int roundedimageview_border_inside_color = 6446;
        public static final int roundedimageview_border_outside_color = 6447;
        public static final int roundedimageview_border_thickness = 6448;
        /**
         * The ucrop_* names repeat their prefix inside each field name. They are used as they
         * stand, and their values run from 6449 to 6464 in listing order.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 6449;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 6450;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 6451;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 6452;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 6453;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 6454;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 6455;
        public static final int ucrop_UCropView_ucrop_frame_color = 6456;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 6457;
        public static final int ucrop_UCropView_ucrop_grid_color = 6458;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 6459;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 6460;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 6461;
        public static final int ucrop_UCropView_ucrop_show_frame = 6462;
        public static final int ucrop_UCropView_ucrop_show_grid = 6463;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 6464;
    }
}
