package com.obveria.cityonhand;

/**
 * Holds resource ids as plain int constants grouped by resource type. Every field is static final
 * with a literal value, so each is a compile-time constant. That lets it appear as an annotation
 * argument or a switch case label. It also means the compiler copies the number into every class
 * that reads it. Changing a value here has no effect on already-compiled users until they are
 * rebuilt.
 */
public final class R2 {
    /**
     * Attribute ids, 98 through 140, which is 43 entries, one apart. No other class in this file
     * uses 141 to 1172. A new attr can take 141 without touching bool or color.
     */
    public static final class attr {

        /**
         * Entries are ordered by plain character code, so every name starting with an upper-case
         * letter sorts before the lower-case ones. That is why PagerIndicatorStyle and the QMUI
         * names come ahead of actionBarDivider while still numbering upward.
         */
        public static final int PagerIndicatorStyle = 98;
        public static final int QMUIButtonStyle = 99;
        public static final int QMUICommonListItemViewStyle = 100;
        public static final int QMUIGroupListSectionViewStyle = 101;
        public static final int QMUIGroupListViewStyle = 102;
        public static final int QMUILoadingStyle = 103;
        public static final int QMUIPullRefreshLayoutStyle = 104;
        public static final int QMUIQQFaceStyle = 105;
        public static final int QMUIRadiusImageViewStyle = 106;
        public static final int QMUITabSegmentStyle = 107;
        public static final int QMUITipNewStyle = 108;
        public static final int QMUITipPointStyle = 109;
        public static final int QMUITopBarStyle = 110;
        public static final int SliderStyle = 111;
        /**
         * The lower-case run starts here at 112, right after SliderStyle at 111. The sequence has
         * no gap at the case boundary.
         */
        public static final int actionBarDivider = 112;
        public static final int actionBarItemBackground = 113;
        public static final int actionBarPopupTheme = 114;
        public static final int actionBarSize = 115;
        public static final int actionBarSplitStyle = 116;
        public static final int actionBarStyle = 117;
        public static final int actionBarTabBarStyle = 118;
        public static final int actionBarTabStyle = 119;
        public static final int actionBarTabTextStyle = 120;
        public static final int actionBarTheme = 121;
        public static final int actionBarWidgetTheme = 122;
        public static final int actionButtonStyle = 123;
        public static final int actionDropDownStyle = 124;
        public static final int actionLayout = 125;
        public static final int actionMenuTextAppearance = 126;
        public static final int actionMenuTextColor = 127;
        public static final int actionModeBackground = 128;
        public static final int actionModeCloseButtonStyle = 129;
        public static final int actionModeCloseDrawable = 130;
        public static final int actionModeCopyDrawable = 131;
        public static final int actionModeCutDrawable = 132;
        public static final int actionModeFindDrawable = 133;
        public static final int actionModePasteDrawable = 134;
        public static final int actionModePopupWindowStyle = 135;
        public static final int actionModeSelectAllDrawable = 136;
        public static final int actionModeShareDrawable = 137;
        public static final int actionModeSplitBackground = 138;
        public static final int actionModeStyle = 139;
        public static final int actionModeWebSearchDrawable = 140;
    }

    /**
     * Color ids, 1182 through 1534, which is 353 entries. The block starts exactly one past the
     * last bool id (1181), even though bool is declared after it in the file. Adding a color in
     * the middle means raising every later color by one. For example, a name sorted just before
     * black would take 1220 and push black to 1221. The same holds at the front of the block,
     * which cannot move below 1182 without colliding with bool.
     */
    public static final class color {
        /**
         * A shorter name sorts before a longer name that starts with it. So abc_search_url_text
         * (1194) precedes abc_search_url_text_normal (1195), and the same pattern holds for the
         * other prefix families below.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1182;
        public static final int abc_background_cache_hint_selector_material_light = 1183;
        public static final int abc_btn_colored_borderless_text_material = 1184;
        public static final int abc_btn_colored_text_material = 1185;
        public static final int abc_color_highlight_material = 1186;
        public static final int abc_hint_foreground_material_dark = 1187;
        public static final int abc_hint_foreground_material_light = 1188;
        public static final int abc_input_method_navigation_guard = 1189;
        public static final int abc_primary_text_disable_only_material_dark = 1190;
        public static final int abc_primary_text_disable_only_material_light = 1191;
        public static final int abc_primary_text_material_dark = 1192;
        public static final int abc_primary_text_material_light = 1193;
        public static final int abc_search_url_text = 1194;
        public static final int abc_search_url_text_normal = 1195;
        public static final int abc_search_url_text_pressed = 1196;
        public static final int abc_search_url_text_selected = 1197;
        public static final int abc_secondary_text_material_dark = 1198;
        public static final int abc_secondary_text_material_light = 1199;
        public static final int abc_tint_btn_checkable = 1200;
        public static final int abc_tint_default = 1201;
        public static final int abc_tint_edittext = 1202;
        public static final int abc_tint_seek_thumb = 1203;
        public static final int abc_tint_spinner = 1204;
        public static final int abc_tint_switch_track = 1205;
        public static final int accent_material_dark = 1206;
        public static final int accent_material_light = 1207;
        public static final int action_sheet_blue = 1208;
        public static final int activity_send_add_bg = 1209;
        public static final int app_background_color = 1210;
        public static final int background_floating_material_dark = 1211;
        public static final int background_floating_material_light = 1212;
        public static final int background_material_dark = 1213;
        public static final int background_material_light = 1214;
        public static final int bg_horizontal_btn_normal = 1215;
        public static final int bg_horizontal_btn_selected = 1216;
        public static final int bg_horizontal_line_color = 1217;
        public static final int bg_indicator_point_normal = 1218;
        public static final int bg_indicator_point_selected = 1219;
        /**
         * Across attr, color and bool no number repeats. An int value alone therefore picks out
         * one entry in this file. A switch over constants from different nested classes compiles
         * only while that stays true, because duplicate case labels are rejected.
         */
        public static final int black = 1220;
        public static final int black_deep = 1221;
        public static final int border_default_color = 1222;
        public static final int bottom_container_bg = 1223;
        public static final int bright_foreground_disabled_material_dark = 1224;
        public static final int bright_foreground_disabled_material_light = 1225;
        public static final int bright_foreground_inverse_material_dark = 1226;
        public static final int bright_foreground_inverse_material_light = 1227;
        public static final int bright_foreground_material_dark = 1228;
        public static final int bright_foreground_material_light = 1229;
        public static final int btn_filled_blue_bg_disabled = 1230;
        public static final int btn_filled_blue_bg_normal = 1231;
        public static final int btn_filled_blue_bg_pressed = 1232;
        public static final int btn_ghost_blue_border_disabled = 1233;
        public static final int btn_ghost_blue_border_normal = 1234;
        public static final int btn_ghost_blue_border_pressed = 1235;
        public static final int btn_ghost_blue_text_disabled = 1236;
        public static final int btn_ghost_blue_text_normal = 1237;
        public static final int btn_ghost_blue_text_pressed = 1238;
        public static final int btn_tab_bg = 1239;
        public static final int btn_tab_text = 1240;
        public static final int btn_tab_text_default = 1241;
        public static final int button_material_dark = 1242;
        public static final int button_material_light = 1243;
        public static final int calendar_active_month_bg = 1244;
        public static final int calendar_bg = 1245;
        public static final int calendar_divider = 1246;
        public static final int calendar_inactive_month_bg = 1247;
        public static final int calendar_selected_day_bg = 1248;
        public static final int calendar_selected_range_bg = 1249;
        public static final int calendar_text_active = 1250;
        public static final int calendar_text_inactive = 1251;
        public static final int calendar_text_selected = 1252;
        public static final int calendar_text_selector = 1253;
        public static final int calendar_text_unselectable = 1254;
        public static final int cardview_dark_background = 1255;
        public static final int cardview_light_background = 1256;
        public static final int cardview_shadow_end_color = 1257;
        public static final int cardview_shadow_start_color = 1258;
        public static final int choose_eara_item_press_color = 1259;
        /**
         * An upper-case letter sorts before the underscore, which sorts before lower-case letters.
         * That is why colorNine, colorThree and colorWhite (1260 to 1262) come ahead of every
         * color_ name.
         */
        public static final int colorNine = 1260;
        public static final int colorThree = 1261;
        public static final int colorWhite = 1262;
        /**
         * Inside the color_ names, digits sort before upper-case letters, which sort before
         * lower-case ones. So color_99a0a8 (1270) precedes color_A0D1FF (1271), and color_E5F1FF
         * (1273) precedes color_cccccc (1274). Keep this byte order, not a case-insensitive order,
         * when placing a new name.
         */
        public static final int color_0083FF = 1263;
        public static final int color_0084ff = 1264;
        public static final int color_2a82e4 = 1265;
        public static final int color_333333 = 1266;
        public static final int color_343434 = 1267;
        public static final int color_666666 = 1268;
        public static final int color_99000000 = 1269;
        public static final int color_99a0a8 = 1270;
        /**
         * Names keep their mixed case exactly as declared. Renaming one to a different case
         * changes its sort position and therefore its number.
         */
        public static final int color_A0D1FF = 1271;
        public static final int color_CCffffff = 1272;
        public static final int color_E5F1FF = 1273;
        public static final int color_cccccc = 1274;
        public static final int color_d6e6f8 = 1275;
        public static final int color_e0e0e2 = 1276;
        public static final int color_e5f0fc = 1277;
        public static final int color_ececec = 1278;
        public static final int color_f5f5f5 = 1279;
        public static final int color_f6f6f6 = 1280;
        public static final int color_f8f8f8 = 1281;
        public static final int color_fafafa = 1282;
        public static final int color_ff4800 = 1283;
        public static final int color_ff8d1a = 1284;
        public static final int common_bg = 1285;
        public static final int default_activity_bg_color = 1286;
        public static final int default_circle_indicator_fill_color = 1287;
        public static final int default_circle_indicator_page_color = 1288;
        public static final int default_circle_indicator_stroke_color = 1289;
        public static final int default_line_indicator_selected_color = 1290;
        public static final int default_line_indicator_unselected_color = 1291;
        public static final int default_red_btn_bg_color = 1292;
        public static final int default_red_btn_sel_bg_color = 1293;
        public static final int default_text_black_color = 1294;
        public static final int default_text_gray_color = 1295;
        public static final int default_text_white_color = 1296;
        public static final int default_title_bg = 1297;
        public static final int default_title_indicator_footer_color = 1298;
        public static final int default_title_indicator_selected_color = 1299;
        public static final int default_title_indicator_text_color = 1300;
        public static final int default_underline_indicator_selected_color = 1301;
        public static final int default_white_color = 1302;
        public static final int design_bottom_navigation_shadow_color = 1303;
        public static final int design_default_color_primary = 1304;
        public static final int design_default_color_primary_dark = 1305;
        public static final int design_error = 1306;
        public static final int design_fab_shadow_end_color = 1307;
        public static final int design_fab_shadow_mid_color = 1308;
        public static final int design_fab_shadow_start_color = 1309;
        public static final int design_fab_stroke_end_inner_color = 1310;
        public static final int design_fab_stroke_end_outer_color = 1311;
        public static final int design_fab_stroke_top_inner_color = 1312;
        public static final int design_fab_stroke_top_outer_color = 1313;
        public static final int design_snackbar_background_color = 1314;
        public static final int design_tint_password_toggle = 1315;
        public static final int dim_foreground_disabled_material_dark = 1316;
        public static final int dim_foreground_disabled_material_light = 1317;
        public static final int dim_foreground_material_dark = 1318;
        public static final int dim_foreground_material_light = 1319;
        /**
         * The dracula_ entries (1320 to 1342) follow the same layout as the zhihu_ entries further
         * down. They do not match one to one, because zhihu has one extra name, so the offsets
         * between the two groups drift after that point.
         */
        public static final int dracula_album_dropdown_count_text = 1320;
        public static final int dracula_album_dropdown_thumbnail_placeholder = 1321;
        public static final int dracula_album_dropdown_title_text = 1322;
        public static final int dracula_album_empty_view = 1323;
        public static final int dracula_album_popup_bg = 1324;
        public static final int dracula_bottom_toolbar_apply = 1325;
        public static final int dracula_bottom_toolbar_apply_text = 1326;
        public static final int dracula_bottom_toolbar_apply_text_disable = 1327;
        public static final int dracula_bottom_toolbar_bg = 1328;
        public static final int dracula_bottom_toolbar_preview = 1329;
        public static final int dracula_bottom_toolbar_preview_text = 1330;
        public static final int dracula_bottom_toolbar_preview_text_disable = 1331;
        public static final int dracula_capture = 1332;
        public static final int dracula_item_checkCircle_backgroundColor = 1333;
        public static final int dracula_item_checkCircle_borderColor = 1334;
        public static final int dracula_item_placeholder = 1335;
        public static final int dracula_page_bg = 1336;
        public static final int dracula_preview_bottom_toolbar_apply = 1337;
        public static final int dracula_preview_bottom_toolbar_apply_text = 1338;
        public static final int dracula_preview_bottom_toolbar_apply_text_disable = 1339;
        public static final int dracula_preview_bottom_toolbar_back_text = 1340;
        public static final int dracula_primary = 1341;
        public static final int dracula_primary_dark = 1342;
        public static final int error_color_material_dark = 1343;
        public static final int error_color_material_light = 1344;
        public static final int error_item_color = 1345;
        public static final int expandtab_menu_background = 1346;
        /**
         * A name made only of letters sorts by its first letter like any other. fffafafa lands
         * between expandtab_menu_background and foreground_material_dark for that reason.
         */
        public static final int fffafafa = 1347;
        public static final int foreground_material_dark = 1348;
        public static final int foreground_material_light = 1349;
        public static final int gray = 1350;
        public static final int grid_state_focused = 1351;
        public static final int grid_state_pressed = 1352;
        public static final int highlighted_text_material_dark = 1353;
        public static final int highlighted_text_material_light = 1354;
        public static final int hint_default_color = 1355;
        public static final int light_gray = 1356;
        public static final int listview_divider_color = 1357;
        public static final int material_blue_grey_800 = 1358;
        public static final int material_blue_grey_900 = 1359;
        public static final int material_blue_grey_950 = 1360;
        public static final int material_deep_teal_200 = 1361;
        public static final int material_deep_teal_500 = 1362;
        public static final int material_grey_100 = 1363;
        public static final int material_grey_300 = 1364;
        public static final int material_grey_50 = 1365;
        public static final int material_grey_600 = 1366;
        public static final int material_grey_800 = 1367;
        public static final int material_grey_850 = 1368;
        public static final int material_grey_900 = 1369;
        public static final int mtrl_bottom_nav_colored_item_tint = 1370;
        public static final int mtrl_bottom_nav_item_tint = 1371;
        public static final int mtrl_btn_bg_color_disabled = 1372;
        public static final int mtrl_btn_bg_color_selector = 1373;
        public static final int mtrl_btn_ripple_color = 1374;
        public static final int mtrl_btn_stroke_color_selector = 1375;
        public static final int mtrl_btn_text_btn_ripple_color = 1376;
        public static final int mtrl_btn_text_color_disabled = 1377;
        public static final int mtrl_btn_text_color_selector = 1378;
        public static final int mtrl_btn_transparent_bg_color = 1379;
        public static final int mtrl_chip_background_color = 1380;
        public static final int mtrl_chip_close_icon_tint = 1381;
        public static final int mtrl_chip_ripple_color = 1382;
        public static final int mtrl_chip_text_color = 1383;
        public static final int mtrl_fab_ripple_color = 1384;
        public static final int mtrl_scrim_color = 1385;
        public static final int mtrl_tabs_colored_ripple_color = 1386;
        public static final int mtrl_tabs_icon_color_selector = 1387;
        public static final int mtrl_tabs_icon_color_selector_colored = 1388;
        public static final int mtrl_tabs_legacy_text_color_selector = 1389;
        public static final int mtrl_tabs_ripple_color = 1390;
        public static final int mtrl_text_btn_text_color_selector = 1391;
        public static final int mtrl_textinput_default_box_stroke_color = 1392;
        public static final int mtrl_textinput_disabled_color = 1393;
        public static final int mtrl_textinput_filled_box_default_background_color = 1394;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1395;
        public static final int mycoupons_item_line = 1396;
        public static final int mycoupons_item_name = 1397;
        public static final int no_color = 1398;
        public static final int notification_action_color_filter = 1399;
        public static final int notification_icon_bg_color = 1400;
        public static final int notification_material_background_media_default_color = 1401;
        public static final int pickerview_bgColor_default = 1402;
        public static final int pickerview_bgColor_overlay = 1403;
        public static final int pickerview_bg_topbar = 1404;
        public static final int pickerview_timebtn_nor = 1405;
        public static final int pickerview_timebtn_pre = 1406;
        public static final int pickerview_topbar_title = 1407;
        public static final int pickerview_wheelview_textcolor_center = 1408;
        public static final int pickerview_wheelview_textcolor_divider = 1409;
        public static final int pickerview_wheelview_textcolor_out = 1410;
        public static final int popup_main_background = 1411;
        public static final int preview_bottom_size = 1412;
        public static final int preview_bottom_toolbar_bg = 1413;
        public static final int primary_dark_material_dark = 1414;
        public static final int primary_dark_material_light = 1415;
        public static final int primary_material_dark = 1416;
        public static final int primary_material_light = 1417;
        public static final int primary_text_default_material_dark = 1418;
        public static final int primary_text_default_material_light = 1419;
        public static final int primary_text_disabled_material_dark = 1420;
        public static final int primary_text_disabled_material_light = 1421;
        /**
         * The qmui_ color group runs from 1422 to 1468 without gaps. Inserting into it shifts red,
         * the ripple entries and everything after them.
         */
        public static final int qmui_btn_blue_bg = 1422;
        public static final int qmui_btn_blue_border = 1423;
        public static final int qmui_btn_blue_text = 1424;
        public static final int qmui_common_list_item_text_color = 1425;
        public static final int qmui_config_color_10_pure_black = 1426;
        public static final int qmui_config_color_10_white = 1427;
        public static final int qmui_config_color_15_pure_black = 1428;
        public static final int qmui_config_color_15_white = 1429;
        public static final int qmui_config_color_25_pure_black = 1430;
        public static final int qmui_config_color_25_white = 1431;
        public static final int qmui_config_color_50_blue = 1432;
        public static final int qmui_config_color_50_pure_black = 1433;
        public static final int qmui_config_color_50_white = 1434;
        public static final int qmui_config_color_60_pure_black = 1435;
        public static final int qmui_config_color_75_pure_black = 1436;
        public static final int qmui_config_color_75_white = 1437;
        public static final int qmui_config_color_background = 1438;
        public static final int qmui_config_color_background_pressed = 1439;
        public static final int qmui_config_color_black = 1440;
        public static final int qmui_config_color_blue = 1441;
        public static final int qmui_config_color_gray_1 = 1442;
        public static final int qmui_config_color_gray_2 = 1443;
        public static final int qmui_config_color_gray_3 = 1444;
        public static final int qmui_config_color_gray_4 = 1445;
        public static final int qmui_config_color_gray_5 = 1446;
        public static final int qmui_config_color_gray_6 = 1447;
        public static final int qmui_config_color_gray_7 = 1448;
        public static final int qmui_config_color_gray_8 = 1449;
        public static final int qmui_config_color_gray_9 = 1450;
        public static final int qmui_config_color_link = 1451;
        public static final int qmui_config_color_pressed = 1452;
        public static final int qmui_config_color_pure_black = 1453;
        public static final int qmui_config_color_red = 1454;
        public static final int qmui_config_color_separator = 1455;
        public static final int qmui_config_color_separator_darken = 1456;
        public static final int qmui_config_color_transparent = 1457;
        public static final int qmui_config_color_white = 1458;
        public static final int qmui_drawable_color_list_pressed = 1459;
        public static final int qmui_drawable_color_list_separator = 1460;
        public static final int qmui_group_list_section_header_text_color = 1461;
        public static final int qmui_s_link_color = 1462;
        public static final int qmui_s_list_item_text_color = 1463;
        public static final int qmui_s_switch_text_color = 1464;
        public static final int qmui_s_transparent = 1465;
        public static final int qmui_tab_segment_bottom_line_color = 1466;
        public static final int qmui_tab_segment_text_color = 1467;
        public static final int qmui_topbar_text_color = 1468;
        public static final int red = 1469;
        public static final int ripple_material_dark = 1470;
        public static final int ripple_material_light = 1471;
        public static final int secondary_text_default_material_dark = 1472;
        public static final int secondary_text_default_material_light = 1473;
        public static final int secondary_text_disabled_material_dark = 1474;
        public static final int secondary_text_disabled_material_light = 1475;
        public static final int selector_recommend = 1476;
        public static final int style_color = 1477;
        public static final int switch_thumb_disabled_material_dark = 1478;
        public static final int switch_thumb_disabled_material_light = 1479;
        public static final int switch_thumb_material_dark = 1480;
        public static final int switch_thumb_material_light = 1481;
        public static final int switch_thumb_normal_material_dark = 1482;
        public static final int switch_thumb_normal_material_light = 1483;
        public static final int tab_menu_select_color = 1484;
        public static final int tab_menu_select_no_color = 1485;
        public static final int tab_menu_son_select_color = 1486;
        public static final int text = 1487;
        public static final int tooltip_background_dark = 1488;
        public static final int tooltip_background_light = 1489;
        public static final int transparent = 1490;
        public static final int ucrop_color_crop_background = 1491;
        public static final int ucrop_color_default_crop_frame = 1492;
        public static final int ucrop_color_default_crop_grid = 1493;
        public static final int ucrop_color_default_dimmed = 1494;
        public static final int ucrop_color_default_logo = 1495;
        public static final int ucrop_color_progress_wheel_line = 1496;
        public static final int ucrop_color_statusbar = 1497;
        public static final int ucrop_color_toolbar = 1498;
        public static final int ucrop_color_toolbar_widget = 1499;
        public static final int ucrop_color_widget = 1500;
        public static final int ucrop_color_widget_active = 1501;
        public static final int ucrop_color_widget_background = 1502;
        public static final int ucrop_color_widget_text = 1503;
        public static final int ucrop_scale_text_view_selector = 1504;
        public static final int versionchecklib_theme_color = 1505;
        public static final int vpi__background_holo_light = 1506;
        public static final int vpi__bright_foreground_disabled_holo_dark = 1507;
        public static final int vpi__bright_foreground_holo_dark = 1508;
        public static final int vpi__dark_theme = 1509;
        public static final int white = 1510;
        /**
         * The zhihu_ group runs from 1511 to 1534 and closes the color block. Additions that sort
         * after zhihu_primary_dark can take 1535 onward without renumbering anything else here.
         */
        public static final int zhihu_album_dropdown_count_text = 1511;
        public static final int zhihu_album_dropdown_thumbnail_placeholder = 1512;
        public static final int zhihu_album_dropdown_title_text = 1513;
        public static final int zhihu_album_empty_view = 1514;
        public static final int zhihu_album_popup_bg = 1515;
        public static final int zhihu_bottom_toolbar_apply = 1516;
        public static final int zhihu_bottom_toolbar_apply_text = 1517;
        public static final int zhihu_bottom_toolbar_apply_text_disable = 1518;
        public static final int zhihu_bottom_toolbar_bg = 1519;
        public static final int zhihu_bottom_toolbar_preview = 1520;
        public static final int zhihu_bottom_toolbar_preview_text = 1521;
        public static final int zhihu_bottom_toolbar_preview_text_disable = 1522;
        public static final int zhihu_capture = 1523;
        /**
         * This entry has no dracula_ counterpart. It is the reason zhihu_ has 24 entries against
         * 23 for dracula_. Code that maps one group onto the other by position would be off by one
         * from here on.
         */
        public static final int zhihu_check_original_radio_disable = 1524;
        public static final int zhihu_item_checkCircle_backgroundColor = 1525;
        public static final int zhihu_item_checkCircle_borderColor = 1526;
        public static final int zhihu_item_placeholder = 1527;
        public static final int zhihu_page_bg = 1528;
        public static final int zhihu_preview_bottom_toolbar_apply = 1529;
        public static final int zhihu_preview_bottom_toolbar_apply_text = 1530;
        public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 1531;
        public static final int zhihu_preview_bottom_toolbar_back_text = 1532;
        public static final int zhihu_primary = 1533;
        /**
         * This is the highest id in this file. bool and attr both sit below it, so the color block
         * is the only one that can grow upward freely.
         */
        public static final int zhihu_primary_dark = 1534;
    }

    /**
     * Boolean resource ids, 1173 through 1181, which is 9 entries. The block is bounded on both
     * sides: the color block begins at 1182 directly above it. Adding a bool here therefore means
     * either shifting every color by one or taking a number below 1173 that no class in this file
     * uses yet.
     */
    public static final class bool {
        /**
         * The abc_ names take the first three slots because they sort before default_. A new abc_
         * entry would move every default_ entry and mtrl_btn_textappearance_all_caps up by one.
         */
        public static final int abc_action_bar_embed_tabs = 1173;
        public static final int abc_allow_stacked_button_bar = 1174;
        public static final int abc_config_actionMenuItemAllCaps = 1175;
        public static final int default_circle_indicator_centered = 1176;
        public static final int default_circle_indicator_snap = 1177;
        public static final int default_line_indicator_centered = 1178;
        public static final int default_title_indicator_selected_bold = 1179;
        public static final int default_underline_indicator_fades = 1180;
        /**
         * This is the last bool. Its value, 1181, is one less than the first color,
         * abc_background_cache_hint_selector_material_dark at 1182. Raising it would collide with
         * that color.
         */
        public static final int mtrl_btn_textappearance_all_caps = 1181;
    }
}
