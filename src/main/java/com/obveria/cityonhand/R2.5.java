package com.obveria.cityonhand;

/**
 * Holds int constants grouped by nested class: style, string and menu. Every field is static final
 * with a literal initializer, so each is a compile-time constant. Java copies such values into
 * every class that reads them when that class is compiled. After any value here changes, classes
 * that use it keep the old number until they are compiled again. Being constants, they may also be
 * used as annotation arguments and as switch case labels. Values that are not compile-time
 * constants could not be used in those places.
 */
public final class R2 {
    /**
     * Style values fill one unbroken block from 5008 to 5133, which is 126 entries, one per field.
     * No style value falls inside the string or menu ranges below, so each number maps back to one
     * name in this class. If you add or move an entry, keep every value unique across all three
     * nested classes. A duplicate would compile without any error, but two names would then share
     * one id. A switch over such ids would also reject two case labels with the same value.
     */
    public static final class style {
        /**
         * Names are sorted by character code within each block, and values increase in the same
         * order. Capitalised names such as the Widget_ entries come before lowercase ones. Adding
         * a name in the middle while keeping this pattern means renumbering every entry after it.
         */
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5008;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 5009;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 5010;
        public static final int Widget_AppCompat_Light_ActionButton = 5011;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 5012;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 5013;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 5014;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 5015;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 5016;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 5017;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 5018;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 5019;
        public static final int Widget_AppCompat_Light_PopupMenu = 5020;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 5021;
        public static final int Widget_AppCompat_Light_SearchView = 5022;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 5023;
        public static final int Widget_AppCompat_ListMenuView = 5024;
        public static final int Widget_AppCompat_ListPopupWindow = 5025;
        public static final int Widget_AppCompat_ListView = 5026;
        public static final int Widget_AppCompat_ListView_DropDown = 5027;
        public static final int Widget_AppCompat_ListView_Menu = 5028;
        public static final int Widget_AppCompat_PopupMenu = 5029;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 5030;
        public static final int Widget_AppCompat_PopupWindow = 5031;
        public static final int Widget_AppCompat_ProgressBar = 5032;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 5033;
        public static final int Widget_AppCompat_RatingBar = 5034;
        public static final int Widget_AppCompat_RatingBar_Indicator = 5035;
        public static final int Widget_AppCompat_RatingBar_Small = 5036;
        public static final int Widget_AppCompat_SearchView = 5037;
        public static final int Widget_AppCompat_SearchView_ActionBar = 5038;
        public static final int Widget_AppCompat_SeekBar = 5039;
        public static final int Widget_AppCompat_SeekBar_Discrete = 5040;
        public static final int Widget_AppCompat_Spinner = 5041;
        public static final int Widget_AppCompat_Spinner_DropDown = 5042;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 5043;
        public static final int Widget_AppCompat_Spinner_Underlined = 5044;
        public static final int Widget_AppCompat_TextView = 5045;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 5046;
        public static final int Widget_AppCompat_Toolbar = 5047;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 5048;
        public static final int Widget_Compat_NotificationActionContainer = 5049;
        public static final int Widget_Compat_NotificationActionText = 5050;
        public static final int Widget_Design_AppBarLayout = 5051;
        public static final int Widget_Design_BottomNavigationView = 5052;
        public static final int Widget_Design_BottomSheet_Modal = 5053;
        public static final int Widget_Design_CollapsingToolbar = 5054;
        public static final int Widget_Design_FloatingActionButton = 5055;
        public static final int Widget_Design_NavigationView = 5056;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 5057;
        public static final int Widget_Design_Snackbar = 5058;
        public static final int Widget_Design_TabLayout = 5059;
        public static final int Widget_Design_TextInputLayout = 5060;
        public static final int Widget_MaterialComponents_BottomAppBar = 5061;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 5062;
        public static final int Widget_MaterialComponents_BottomNavigationView = 5063;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 5064;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 5065;
        public static final int Widget_MaterialComponents_Button = 5066;
        public static final int Widget_MaterialComponents_Button_Icon = 5067;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 5068;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 5069;
        public static final int Widget_MaterialComponents_Button_TextButton = 5070;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 5071;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 5072;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 5073;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 5074;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 5075;
        public static final int Widget_MaterialComponents_CardView = 5076;
        public static final int Widget_MaterialComponents_Chip_Action = 5077;
        public static final int Widget_MaterialComponents_Chip_Choice = 5078;
        public static final int Widget_MaterialComponents_Chip_Entry = 5079;
        public static final int Widget_MaterialComponents_Chip_Filter = 5080;
        public static final int Widget_MaterialComponents_ChipGroup = 5081;
        public static final int Widget_MaterialComponents_FloatingActionButton = 5082;
        public static final int Widget_MaterialComponents_NavigationView = 5083;
        public static final int Widget_MaterialComponents_Snackbar = 5084;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 5085;
        public static final int Widget_MaterialComponents_TabLayout = 5086;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 5087;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 5088;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 5089;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 5090;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5091;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 5092;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 5093;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 5094;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 5095;
        public static final int Widget_MaterialComponents_Toolbar = 5096;
        public static final int Widget_Support_CoordinatorLayout = 5097;
        public static final int Widget_TabPageIndicator = 5098;
        /**
         * This is the first lowercase name in the style block, so it follows every capitalised
         * Widget_ name. Its value, 5099, is one more than Widget_TabPageIndicator's. The names
         * from here on are used exactly as written.
         */
        public static final int custom_dialog2 = 5099;
        public static final int default_big_line = 5100;
        public static final int live_Add_Image_View = 5101;
        public static final int live_Add_View = 5102;
        public static final int login_edittext_style = 5103;
        public static final int login_left_img_style = 5104;
        public static final int mydialog = 5105;
        public static final int picker_view_scale_anim = 5106;
        public static final int picker_view_slide_anim = 5107;
        public static final int popup_bottom_anim = 5108;
        public static final int popup_top_anim = 5109;
        public static final int qmui_dialog_wrap = 5110;
        public static final int qmui_tab_sign_count_view = 5111;
        public static final int qmui_tip_dialog_wrap = 5112;
        public static final int shop_detail_arrows = 5113;
        public static final int shop_detail_big_layout = 5114;
        public static final int shop_detail_left_img = 5115;
        public static final int shop_detail_small_layout = 5116;
        public static final int shop_detail_title_style = 5117;
        public static final int style_my_push_et = 5118;
        public static final int style_my_push_line = 5119;
        public static final int style_my_push_tv = 5120;
        public static final int style_post_house_tag_et = 5121;
        public static final int style_tv = 5122;
        public static final int ucrop_ImageViewWidgetIcon = 5123;
        public static final int ucrop_TextViewCropAspectRatio = 5124;
        public static final int ucrop_TextViewWidgetText = 5125;
        public static final int ucrop_WrapperIconState = 5126;
        public static final int ucrop_WrapperRotateButton = 5127;
        public static final int umeng_socialize_popup_dialog = 5128;
        public static final int versionCheckLibvtransparentTheme = 5129;
        public static final int versioncheckLibAppTheme = 5130;
        public static final int video_popup_toast_anim = 5131;
        public static final int video_style_dialog_progress = 5132;
        /**
         * This is the last style value. The next free number after this block is 5134. That holds
         * only if the block stays contiguous.
         */
        public static final int video_vertical_progressBar = 5133;
    }

    /**
     * The nested class name is lowercase "string". Java names are case-sensitive, so it is a
     * different name from java.lang.String and the two do not clash. Inside R2, a plain "string"
     * means this nested class. String values run contiguously from 4193 to 4482, which is 4482 -
     * 4193 + 1 = 290 entries. That matches the number of fields declared here. The whole block
     * lies below the style block, which starts at 5008, so the two ranges cannot overlap.
     */
    public static final class string {
        /**
         * The first seven names begin with a capital letter, so they sort before every lowercase
         * name. That is why they take the lowest values, 4193 to 4199, even though their names
         * read like ordinary entries later in the list.
         */
        public static final int Are_logged_out = 4193;
        public static final int Is_moved_into_blacklist = 4194;
        public static final int Move_into_blacklist_failure = 4195;
        public static final int Move_into_blacklist_success = 4196;
        public static final int Open_the_equipment_failure = 4197;
        public static final int The_video_to_start = 4198;
        public static final int Whether_to_send = 4199;
        /**
         * This is the first lowercase name, 4200, directly after Whether_to_send at 4199. Only
         * lowercase names follow, in character-code order, with underscores and digits compared by
         * code too. For example, pull_to_refresh_header_hint_normal (4373) comes before
         * pull_to_refresh_header_hint_normal2 (4374). Both names share one prefix, and the shorter
         * name sorts first.
         */
        public static final int abc_action_bar_home_description = 4200;
        public static final int abc_action_bar_up_description = 4201;
        public static final int abc_action_menu_overflow_description = 4202;
        public static final int abc_action_mode_done = 4203;
        public static final int abc_activity_chooser_view_see_all = 4204;
        public static final int abc_activitychooserview_choose_application = 4205;
        public static final int abc_capital_off = 4206;
        public static final int abc_capital_on = 4207;
        public static final int abc_menu_alt_shortcut_label = 4208;
        public static final int abc_menu_ctrl_shortcut_label = 4209;
        public static final int abc_menu_delete_shortcut_label = 4210;
        public static final int abc_menu_enter_shortcut_label = 4211;
        public static final int abc_menu_function_shortcut_label = 4212;
        public static final int abc_menu_meta_shortcut_label = 4213;
        public static final int abc_menu_shift_shortcut_label = 4214;
        public static final int abc_menu_space_shortcut_label = 4215;
        public static final int abc_menu_sym_shortcut_label = 4216;
        public static final int abc_prepend_shortcut_label = 4217;
        public static final int abc_search_hint = 4218;
        public static final int abc_searchview_description_clear = 4219;
        public static final int abc_searchview_description_query = 4220;
        public static final int abc_searchview_description_search = 4221;
        public static final int abc_searchview_description_submit = 4222;
        public static final int abc_searchview_description_voice = 4223;
        public static final int abc_shareactionprovider_share_with = 4224;
        public static final int abc_shareactionprovider_share_with_application = 4225;
        public static final int abc_toolbar_collapse_description = 4226;
        public static final int about_app = 4227;
        public static final int ad_mgt = 4228;
        public static final int add_circle_success = 4229;
        public static final int address = 4230;
        public static final int agree_back = 4231;
        public static final int album_name_all = 4232;
        public static final int app_name = 4233;
        public static final int appbar_scrolling_view_behavior = 4234;
        public static final int biaozhu = 4235;
        public static final int bill_post_success = 4236;
        public static final int bind_phone_text = 4237;
        public static final int bind_text = 4238;
        public static final int bottom_sheet_behavior = 4239;
        public static final int brvah_load_complete = 4240;
        public static final int brvah_load_end = 4241;
        public static final int brvah_load_failed = 4242;
        public static final int brvah_loading = 4243;
        public static final int button_apply = 4244;
        public static final int button_apply_default = 4245;
        public static final int button_back = 4246;
        public static final int button_ok = 4247;
        public static final int button_original = 4248;
        public static final int button_preview = 4249;
        public static final int button_sure = 4250;
        public static final int button_sure_default = 4251;
        public static final int bz_notice = 4252;
        public static final int cancel = 4253;
        public static final int character_counter_content_description = 4254;
        public static final int character_counter_pattern = 4255;
        public static final int check_update = 4256;
        public static final int clear_cache = 4257;
        public static final int clear_search_history = 4258;
        public static final int code_share = 4259;
        public static final int day_name_format = 4260;
        public static final int eb_notice = 4261;
        public static final int ebicaozuo = 4262;
        public static final int empty_text = 4263;
        public static final int error_file_type = 4264;
        public static final int error_gif = 4265;
        public static final int error_no_video_activity = 4266;
        public static final int error_over_count = 4267;
        public static final int error_over_count_default = 4268;
        public static final int error_over_original_count = 4269;
        public static final int error_over_original_size = 4270;
        public static final int error_over_quality = 4271;
        public static final int error_type_conflict = 4272;
        public static final int error_under_quality = 4273;
        public static final int fab_transformation_scrim_behavior = 4274;
        public static final int fab_transformation_sheet_behavior = 4275;
        public static final int forget_login_pwd = 4276;
        public static final int get_valid_code = 4277;
        public static final int get_verify_code = 4278;
        public static final int gf_notice = 4279;
        public static final int go_label = 4280;
        public static final int guanfang = 4281;
        public static final int hide_bottom_view_on_scroll_behavior = 4282;
        public static final int house_tag = 4283;
        public static final int ht_notice = 4284;
        public static final int huitie = 4285;
        public static final int ijkplayer_dummy = 4286;
        public static final int indicator = 4287;
        public static final int invalid_date = 4288;
        public static final int invite = 4289;
        public static final int jg_channel_name_p_default = 4290;
        public static final int jg_channel_name_p_high = 4291;
        public static final int jg_channel_name_p_low = 4292;
        public static final int jg_channel_name_p_min = 4293;
        public static final int jump_ad = 4294;
        public static final int lable = 4295;
        public static final int list_view_footer_hint_normal = 4296;
        public static final int list_view_footer_hint_ready = 4297;
        public static final int list_view_header_hint_loading = 4298;
        public static final int list_view_header_hint_normal = 4299;
        public static final int list_view_header_hint_ready = 4300;
        public static final int list_view_header_last_time = 4301;
        public static final int loading = 4302;
        public static final int login_now = 4303;
        public static final int login_pwd = 4304;
        public static final int login_text = 4305;
        public static final int login_text_has_null = 4306;
        public static final int logout = 4307;
        public static final int luban_compress = 4308;
        public static final int map = 4309;
        public static final int me_e = 4310;
        public static final int me_notice = 4311;
        public static final int me_room = 4312;
        public static final int me_store = 4313;
        public static final int me_welfare = 4314;
        public static final int month_name_format = 4315;
        public static final int more = 4316;
        public static final int mtrl_chip_close_icon_content_description = 4317;
        public static final int my = 4318;
        public static final int my_address = 4319;
        public static final int my_label = 4320;
        public static final int near_people = 4321;
        public static final int network_unavailable = 4322;
        public static final int next_skip = 4323;
        public static final int nickname = 4324;
        public static final int no_net = 4325;
        public static final int no_url = 4326;
        public static final int notice = 4327;
        public static final int offer_welfare = 4328;
        public static final int ok = 4329;
        public static final int other_login_type = 4330;
        public static final int password_toggle_content_description = 4331;
        public static final int path_password_eye = 4332;
        public static final int path_password_eye_mask_strike_through = 4333;
        public static final int path_password_eye_mask_visible = 4334;
        public static final int path_password_strike_through = 4335;
        public static final int pay_account = 4336;
        public static final int pay_cancel = 4337;
        public static final int pay_fail = 4338;
        public static final int pay_ok = 4339;
        public static final int pay_pwd = 4340;
        public static final int pay_type = 4341;
        public static final int payment_closed = 4342;
        public static final int payment_failed = 4343;
        public static final int payment_successful = 4344;
        public static final int phone = 4345;
        public static final int phone_num = 4346;
        public static final int photo_grid_capture = 4347;
        public static final int pickerview_cancel = 4348;
        public static final int pickerview_day = 4349;
        public static final int pickerview_hours = 4350;
        public static final int pickerview_minutes = 4351;
        public static final int pickerview_month = 4352;
        public static final int pickerview_seconds = 4353;
        public static final int pickerview_submit = 4354;
        public static final int pickerview_year = 4355;
        public static final int please_inpput_new_pwd = 4356;
        public static final int please_inpput_old_pwd = 4357;
        public static final int please_input_back_agree = 4358;
        public static final int please_input_invite_code = 4359;
        public static final int please_input_phone_num = 4360;
        public static final int please_input_pwd = 4361;
        public static final int please_input_register_phone_num = 4362;
        public static final int please_input_verify_code = 4363;
        public static final int please_sure_new_pwd = 4364;
        public static final int please_wait = 4365;
        public static final int please_write_circle_content = 4366;
        public static final int privact_power = 4367;
        public static final int prompt = 4368;
        public static final int pull_to_refresh_footer_pull_label = 4369;
        public static final int pull_to_refresh_footer_refreshing_label = 4370;
        public static final int pull_to_refresh_footer_release_label = 4371;
        public static final int pull_to_refresh_header_hint_loading = 4372;
        public static final int pull_to_refresh_header_hint_normal = 4373;
        public static final int pull_to_refresh_header_hint_normal2 = 4374;
        public static final int pull_to_refresh_header_hint_ready = 4375;
        public static final int pull_to_refresh_header_last_time = 4376;
        public static final int pull_to_refresh_pull_label = 4377;
        public static final int pull_to_refresh_refreshing_label = 4378;
        public static final int pull_to_refresh_release_label = 4379;
        public static final int pushmsg_center_load_more_ongoing_text = 4380;
        public static final int pushmsg_center_no_more_msg = 4381;
        public static final int pushmsg_center_pull_down_text = 4382;
        public static final int pushmsg_center_pull_down_update_time = 4383;
        public static final int pwd_text = 4384;
        public static final int qmui_tool_fixellipsize = 4385;
        public static final int recorder_begining = 4386;
        public static final int register_text = 4387;
        public static final int register_text_has_null = 4388;
        public static final int save = 4389;
        public static final int search_history = 4390;
        public static final int search_menu_title = 4391;
        public static final int search_text = 4392;
        public static final int select_pay_type = 4393;
        public static final int select_pic = 4394;
        public static final int send = 4395;
        public static final int session = 4396;
        public static final int sex = 4397;
        public static final int social = 4398;
        public static final int srl_component_falsify = 4399;
        public static final int srl_content_empty = 4400;
        public static final int srl_footer_failed = 4401;
        public static final int srl_footer_finish = 4402;
        public static final int srl_footer_loading = 4403;
        public static final int srl_footer_nothing = 4404;
        public static final int srl_footer_pulling = 4405;
        public static final int srl_footer_refreshing = 4406;
        public static final int srl_footer_release = 4407;
        public static final int srl_header_failed = 4408;
        public static final int srl_header_finish = 4409;
        public static final int srl_header_loading = 4410;
        public static final int srl_header_pulling = 4411;
        public static final int srl_header_refreshing = 4412;
        public static final int srl_header_release = 4413;
        public static final int srl_header_secondary = 4414;
        public static final int srl_header_update = 4415;
        public static final int stance_two_chinese = 4416;
        public static final int status_bar_notification_info_overflow = 4417;
        public static final int str_age = 4418;
        public static final int str_area = 4419;
        public static final int str_brand = 4420;
        public static final int str_car_pic = 4421;
        public static final int str_car_video = 4422;
        public static final int str_contact_way = 4423;
        public static final int str_height = 4424;
        public static final int str_house_resource = 4425;
        public static final int str_house_type = 4426;
        public static final int str_miai = 4427;
        public static final int str_miai_pic = 4428;
        public static final int str_miai_video = 4429;
        public static final int str_mileage = 4430;
        public static final int str_occupation = 4431;
        public static final int str_orientation = 4432;
        public static final int str_payment_way = 4433;
        public static final int str_price = 4434;
        public static final int str_region = 4435;
        public static final int str_theme = 4436;
        public static final int str_theme_type = 4437;
        public static final int str_weight = 4438;
        public static final int submit = 4439;
        public static final int sure = 4440;
        public static final int sure_pay = 4441;
        public static final int sure_update = 4442;
        public static final int temporary_does_not = 4443;
        public static final int tips_not_wifi = 4444;
        public static final int tips_not_wifi_cancel = 4445;
        public static final int tips_not_wifi_confirm = 4446;
        public static final int ucrop_error_input_data_is_absent = 4447;
        public static final int ucrop_label_edit_photo = 4448;
        public static final int ucrop_label_original = 4449;
        public static final int ucrop_menu_crop = 4450;
        public static final int ucrop_mutate_exception_hint = 4451;
        public static final int umeng_socialize_sharetodouban = 4452;
        public static final int umeng_socialize_sharetolinkin = 4453;
        public static final int umeng_socialize_sharetorenren = 4454;
        public static final int umeng_socialize_sharetosina = 4455;
        public static final int umeng_socialize_sharetotencent = 4456;
        public static final int umeng_socialize_sharetotwitter = 4457;
        public static final int update_login_pwd = 4458;
        public static final int update_nname = 4459;
        public static final int update_pay_pwd = 4460;
        public static final int update_pwd = 4461;
        public static final int uploading = 4462;
        public static final int use_help = 4463;
        public static final int user_cloud = 4464;
        public static final int user_pic = 4465;
        public static final int versionchecklib_cancel = 4466;
        public static final int versionchecklib_check_new_version = 4467;
        public static final int versionchecklib_confirm = 4468;
        public static final int versionchecklib_download_apkname = 4469;
        public static final int versionchecklib_download_fail = 4470;
        public static final int versionchecklib_download_fail_retry = 4471;
        public static final int versionchecklib_download_finish = 4472;
        public static final int versionchecklib_download_progress = 4473;
        public static final int versionchecklib_downloading = 4474;
        public static final int versionchecklib_progress = 4475;
        public static final int versionchecklib_retry = 4476;
        public static final int versionchecklib_version_service_runing = 4477;
        public static final int versionchecklib_write_permission_deny = 4478;
        public static final int weixin_pay = 4479;
        public static final int welfare = 4480;
        public static final int you_no_login = 4481;
        /**
         * This is the highest string value. Any string entry added after it would take 4483. That
         * number is still below the first style value, 5008, so no clash would follow.
         */
        public static final int zhifubao_pay = 4482;
    }

    /**
     * The menu class has a single entry. Its value, 4192, is exactly one below the first string
     * value, 4193. The menu and string numbers therefore form one unbroken run from 4192 to 4482.
     * Giving menu a second entry at 4193 would collide with Are_logged_out. Avoiding that means
     * picking a number outside every range used here, or shifting the string block.
     */
    public static final class menu {
        /**
         * This is the only menu constant. Because it is a compile-time constant, code that
         * compares a menu id against it gets the literal 4192 built in. Changing the value here
         * has no effect on that comparison until the comparing class is compiled again.
         */
        public static final int ucrop_menu_activity = 4192;
    }
}
