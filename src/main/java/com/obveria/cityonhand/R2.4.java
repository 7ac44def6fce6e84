package com.obveria.cityonhand;

/**
 * Every field below is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Code that reads one gets the number copied into its own class file. Changing a value
 * here has no effect on classes that were already compiled until they are rebuilt. Because they
 * are constants, these fields can also appear as annotation element values and as switch case
 * labels, where ordinary ints are not allowed.
 */
public final class R2 {
  /**
   * The group is a static nested class, so each entry is reached as R2.style.Name with no outer
   * instance. The lowercase class name is part of that reference path. Renaming either the class
   * or a field breaks every place that refers to it by name.
   */
  public static final class style {
    /**
     * The base entry holds 0x1256, two above Button_Compat at 0x1254, even though it is listed
     * first. Each value has to be read from its own line.
     */
    public static final int ButtonBase_Compat = 0x1256;
    public static final int Button_Compat = 0x1254;
    public static final int CalendarCell = 0x1257;
    public static final int CalendarCell_CalendarDate = 0x1258;
    public static final int CalendarCell_DayHeader = 0x1259;
    public static final int CalendarTitle = 0x125a;
    public static final int CardView = 0x125b;
    public static final int CardView_Dark = 0x125c;
    public static final int CardView_Light = 0x125d;
    public static final int CustomTabPageIndicator = 0x125e;
    public static final int CustomTabPageIndicator_Text = 0x125f;
    public static final int DropDownListView = 0x1260;
    /**
     * The plain name, its _Compat form and its Base form are numbered 0x1260, 0x1261 and 0x1262.
     * Base_Compat is 0x1263. In the listing, though, DropDownListViewBase and
     * DropDownListViewBase_Compat come before DropDownListView_Compat. The same split shows in the
     * EditText, GridView, ImageButton and ListView groups that follow.
     */
    public static final int DropDownListViewBase = 0x1262;
    public static final int DropDownListViewBase_Compat = 0x1263;
    public static final int DropDownListView_Compat = 0x1261;
    public static final int EditText = 0x1264;
    public static final int EditTextBase = 0x1266;
    public static final int EditTextBase_Compat = 0x1267;
    public static final int EditText_Compat = 0x1265;
    public static final int GridView = 0x1268;
    public static final int GridViewBase = 0x126a;
    public static final int GridViewBase_Compat = 0x126b;
    public static final int GridView_Compat = 0x1269;
    public static final int ImageButton = 0x126c;
    public static final int ImageButtonBase = 0x126e;
    public static final int ImageButtonBase_Compat = 0x126f;
    public static final int ImageButton_Compat = 0x126d;
    public static final int ListView = 0x1270;
    public static final int ListViewBase = 0x1272;
    public static final int ListViewBase_Compat = 0x1273;
    public static final int ListView_Compat = 0x1271;
    public static final int Matisse_Dracula = 0x1274;
    public static final int Matisse_Zhihu = 0x1275;
    public static final int MyDialogStyle = 0x1276;
    public static final int MyDialogStyles = 0x1277;
    public static final int Platform_AppCompat = 0x1278;
    public static final int Platform_AppCompat_Light = 0x1279;
    public static final int Platform_MaterialComponents = 0x127a;
    public static final int Platform_MaterialComponents_Dialog = 0x127b;
    public static final int Platform_MaterialComponents_Light = 0x127c;
    public static final int Platform_MaterialComponents_Light_Dialog = 0x127d;
    public static final int Platform_ThemeOverlay_AppCompat = 0x127e;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x127f;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 0x1280;
    public static final int Platform_V21_AppCompat = 0x1281;
    public static final int Platform_V21_AppCompat_Light = 0x1282;
    public static final int Platform_V25_AppCompat = 0x1283;
    public static final int Platform_V25_AppCompat_Light = 0x1284;
    public static final int Platform_Widget_AppCompat_Spinner = 0x1285;
    /**
     * PopupWindowAnimation is 0x1288, after Popup_Dracula 0x1286 and Popup_Zhihu 0x1287, but it is
     * listed first.
     */
    public static final int PopupWindowAnimation = 0x1288;
    public static final int Popup_Dracula = 0x1286;
    public static final int Popup_Zhihu = 0x1287;
    /**
     * QMUI is 0x1289. Its QMUI_ sub-entries run 0x128a to 0x12b2 and its QMUITextAppearance
     * entries run 0x12b3 to 0x12b9. All of these are above QMUI itself, whichever way they are
     * listed.
     */
    public static final int QMUI = 0x1289;
    /**
     * Listing order and numeric order differ. This name sorts before every QMUI_ name, yet its
     * value 0x12b3 comes right after QMUI_TopBar at 0x12b2, the last of the QMUI_ run. Never work
     * out an ID from a field's position in this list.
     */
    public static final int QMUITextAppearance = 0x12b3;
    public static final int QMUITextAppearance_GridItem = 0x12b4;
    public static final int QMUITextAppearance_GridItem_Small = 0x12b5;
    public static final int QMUITextAppearance_ListItem = 0x12b6;
    public static final int QMUITextAppearance_Title = 0x12b7;
    public static final int QMUITextAppearance_Title_Gray = 0x12b8;
    public static final int QMUITextAppearance_Title_Large = 0x12b9;
    public static final int QMUI_Animation = 0x128a;
    public static final int QMUI_Animation_PopDownMenu = 0x128b;
    public static final int QMUI_Animation_PopDownMenu_Center = 0x128c;
    public static final int QMUI_Animation_PopDownMenu_Left = 0x128d;
    public static final int QMUI_Animation_PopDownMenu_Right = 0x128e;
    public static final int QMUI_Animation_PopUpMenu = 0x128f;
    public static final int QMUI_Animation_PopUpMenu_Center = 0x1290;
    public static final int QMUI_Animation_PopUpMenu_Left = 0x1291;
    public static final int QMUI_Animation_PopUpMenu_Right = 0x1292;
    public static final int QMUI_BottomSheet = 0x1293;
    public static final int QMUI_CollapsingTopBarLayoutCollapsed = 0x1294;
    public static final int QMUI_CollapsingTopBarLayoutExpanded = 0x1295;
    public static final int QMUI_CommonListItemView = 0x1296;
    public static final int QMUI_Compat = 0x1297;
    public static final int QMUI_Compat_NoActionBar = 0x1298;
    public static final int QMUI_Dialog = 0x1299;
    public static final int QMUI_Dialog_Action = 0x129a;
    public static final int QMUI_Dialog_ActionContainer = 0x129b;
    public static final int QMUI_Dialog_EditContent = 0x129c;
    public static final int QMUI_Dialog_FullWidth = 0x129d;
    public static final int QMUI_Dialog_FullWidth_NoAnimation = 0x129e;
    public static final int QMUI_Dialog_MenuContainer = 0x129f;
    /**
     * MenuItem is 0x12a4, above the 0x12a0 to 0x12a3 of the MessageContent, Title and Wrapper
     * entries listed after it.
     */
    public static final int QMUI_Dialog_MenuItem = 0x12a4;
    public static final int QMUI_Dialog_MessageContent = 0x12a0;
    public static final int QMUI_Dialog_Title = 0x12a1;
    public static final int QMUI_Dialog_Wrapper = 0x12a2;
    public static final int QMUI_Dialog_Wrapper_FullScreen = 0x12a3;
    public static final int QMUI_GroupListSectionView = 0x12a5;
    public static final int QMUI_GroupListView = 0x12a6;
    public static final int QMUI_Loading = 0x12a7;
    public static final int QMUI_Loading_White = 0x12a8;
    public static final int QMUI_NoActionBar = 0x12a9;
    public static final int QMUI_PullRefreshLayout = 0x12aa;
    public static final int QMUI_QQFaceView = 0x12ab;
    public static final int QMUI_RadiusImageView = 0x12ac;
    public static final int QMUI_RoundButton = 0x12ad;
    public static final int QMUI_TabSegment = 0x12ae;
    public static final int QMUI_TipDialog = 0x12af;
    public static final int QMUI_TipNew = 0x12b0;
    public static final int QMUI_TipPoint = 0x12b1;
    public static final int QMUI_TopBar = 0x12b2;
    /**
     * The RtlOverlay_ entries rise by one per line from 0x12ba. The only exception is the
     * SearchView_MagIcon entry noted below.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x12ba;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x12bb;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x12bc;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x12bd;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x12be;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x12bf;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x12c0;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x12c1;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x12c2;
    /**
     * SearchView_MagIcon holds 0x12c8, after the five Search_DropDown entries (0x12c3 to 0x12c7),
     * but it is listed before them.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x12c8;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x12c3;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x12c4;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x12c5;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x12c6;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x12c7;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x12c9;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x12ca;
    public static final int SmartRefreshStyle = 0x12cb;
    public static final int Splash = 0x12cc;
    public static final int StyledIndicators = 0x12cd;
    /**
     * At 0x1323 this entry is numbered after the whole TextAppearance_ block, which ends at
     * TextAppearance_Widget_AppCompat_Toolbar_Title 0x1322, but it is listed before that block.
     */
    public static final int TextAppearanceBase = 0x1323;
    /**
     * From here to TextAppearance_Widget_AppCompat_Toolbar_Title, the values rise by one per line
     * in listing order, from 0x12ce to 0x1322.
     */
    public static final int TextAppearance_AppCompat = 0x12ce;
    public static final int TextAppearance_AppCompat_Body1 = 0x12cf;
    public static final int TextAppearance_AppCompat_Body2 = 0x12d0;
    public static final int TextAppearance_AppCompat_Button = 0x12d1;
    public static final int TextAppearance_AppCompat_Caption = 0x12d2;
    public static final int TextAppearance_AppCompat_Display1 = 0x12d3;
    public static final int TextAppearance_AppCompat_Display2 = 0x12d4;
    public static final int TextAppearance_AppCompat_Display3 = 0x12d5;
    public static final int TextAppearance_AppCompat_Display4 = 0x12d6;
    public static final int TextAppearance_AppCompat_Headline = 0x12d7;
    public static final int TextAppearance_AppCompat_Inverse = 0x12d8;
    public static final int TextAppearance_AppCompat_Large = 0x12d9;
    public static final int TextAppearance_AppCompat_Large_Inverse = 0x12da;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x12db;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x12dc;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x12dd;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x12de;
    public static final int TextAppearance_AppCompat_Medium = 0x12df;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 0x12e0;
    public static final int TextAppearance_AppCompat_Menu = 0x12e1;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x12e2;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x12e3;
    public static final int TextAppearance_AppCompat_Small = 0x12e4;
    public static final int TextAppearance_AppCompat_Small_Inverse = 0x12e5;
    public static final int TextAppearance_AppCompat_Subhead = 0x12e6;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x12e7;
    public static final int TextAppearance_AppCompat_Title = 0x12e8;
    public static final int TextAppearance_AppCompat_Title_Inverse = 0x12e9;
    public static final int TextAppearance_AppCompat_Tooltip = 0x12ea;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x12eb;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x12ec;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x12ed;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x12ee;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x12ef;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x12f0;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x12f1;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x12f2;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x12f3;
    public static final int TextAppearance_AppCompat_Widget_Button = 0x12f4;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x12f5;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x12f6;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x12f7;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x12f8;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x12f9;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x12fa;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x12fb;
    public static final int TextAppearance_AppCompat_Widget_Switch = 0x12fc;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x12fd;
    public static final int TextAppearance_Compat_Notification = 0x12fe;
    public static final int TextAppearance_Compat_Notification_Info = 0x12ff;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x1300;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x1301;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x1302;
    public static final int TextAppearance_Compat_Notification_Media = 0x1303;
    public static final int TextAppearance_Compat_Notification_Time = 0x1304;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x1305;
    public static final int TextAppearance_Compat_Notification_Title = 0x1306;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x1307;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x1308;
    public static final int TextAppearance_Design_Counter = 0x1309;
    public static final int TextAppearance_Design_Counter_Overflow = 0x130a;
    public static final int TextAppearance_Design_Error = 0x130b;
    public static final int TextAppearance_Design_HelperText = 0x130c;
    public static final int TextAppearance_Design_Hint = 0x130d;
    public static final int TextAppearance_Design_Snackbar_Message = 0x130e;
    public static final int TextAppearance_Design_Tab = 0x130f;
    public static final int TextAppearance_MaterialComponents_Body1 = 0x1310;
    public static final int TextAppearance_MaterialComponents_Body2 = 0x1311;
    public static final int TextAppearance_MaterialComponents_Button = 0x1312;
    public static final int TextAppearance_MaterialComponents_Caption = 0x1313;
    public static final int TextAppearance_MaterialComponents_Chip = 0x1314;
    public static final int TextAppearance_MaterialComponents_Headline1 = 0x1315;
    public static final int TextAppearance_MaterialComponents_Headline2 = 0x1316;
    public static final int TextAppearance_MaterialComponents_Headline3 = 0x1317;
    public static final int TextAppearance_MaterialComponents_Headline4 = 0x1318;
    public static final int TextAppearance_MaterialComponents_Headline5 = 0x1319;
    public static final int TextAppearance_MaterialComponents_Headline6 = 0x131a;
    public static final int TextAppearance_MaterialComponents_Overline = 0x131b;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x131c;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x131d;
    public static final int TextAppearance_MaterialComponents_Tab = 0x131e;
    public static final int TextAppearance_TabPageIndicator = 0x131f;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x1320;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x1321;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x1322;
    public static final int TextView = 0x1324;
    public static final int TextView_Compat = 0x1325;
    /**
     * The ThemeOverlay_ entries hold 0x1358 to 0x136c and are listed first. The Theme_ entries
     * below them hold the lower range 0x1326 to 0x1357. A name that is a prefix of another says
     * nothing about which value is smaller.
     */
    public static final int ThemeOverlay_AppCompat = 0x1358;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x1359;
    public static final int ThemeOverlay_AppCompat_Dark = 0x135a;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x135b;
    public static final int ThemeOverlay_AppCompat_DayNight = 0x135c;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x135d;
    public static final int ThemeOverlay_AppCompat_Dialog = 0x135e;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x135f;
    public static final int ThemeOverlay_AppCompat_Light = 0x1360;
    public static final int ThemeOverlay_MaterialComponents = 0x1361;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x1362;
    public static final int ThemeOverlay_MaterialComponents_Dark = 0x1363;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x1364;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 0x1365;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x1366;
    public static final int ThemeOverlay_MaterialComponents_Light = 0x1367;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x1368;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x1369;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x136a;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x136b;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x136c;
    /**
     * The Theme_AppCompat family starts at 0x1326, one above TextView_Compat at 0x1325.
     * Theme_UMDefault, which closes the Theme_ run, sits at 0x1357, just below
     * ThemeOverlay_AppCompat.
     */
    public static final int Theme_AppCompat = 0x1326;
    public static final int Theme_AppCompat_CompactMenu = 0x1327;
    public static final int Theme_AppCompat_DayNight = 0x1328;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x1329;
    public static final int Theme_AppCompat_DayNight_Dialog = 0x132a;
    /**
     * Inside each Theme_ dialog group, DialogWhenLarge gets the highest number even though it is
     * listed before Dialog_Alert and Dialog_MinWidth. Here that is 0x132d against 0x132b and
     * 0x132c. The AppCompat, Light and MaterialComponents dialog groups follow the same pattern.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x132d;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x132b;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x132c;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 0x132e;
    public static final int Theme_AppCompat_Dialog = 0x132f;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x1332;
    public static final int Theme_AppCompat_Dialog_Alert = 0x1330;
    public static final int Theme_AppCompat_Dialog_MinWidth = 0x1331;
    public static final int Theme_AppCompat_Light = 0x1333;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x1334;
    public static final int Theme_AppCompat_Light_Dialog = 0x1335;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x1338;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x1336;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x1337;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x1339;
    public static final int Theme_AppCompat_NoActionBar = 0x133a;
    public static final int Theme_Design = 0x133b;
    public static final int Theme_Design_BottomSheetDialog = 0x133c;
    public static final int Theme_Design_Light = 0x133d;
    public static final int Theme_Design_Light_BottomSheetDialog = 0x133e;
    public static final int Theme_Design_Light_NoActionBar = 0x133f;
    public static final int Theme_Design_NoActionBar = 0x1340;
    public static final int Theme_ImagePreview = 0x1341;
    public static final int Theme_MaterialComponents = 0x1342;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 0x1343;
    public static final int Theme_MaterialComponents_Bridge = 0x1344;
    public static final int Theme_MaterialComponents_CompactMenu = 0x1345;
    public static final int Theme_MaterialComponents_Dialog = 0x1346;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 0x1349;
    public static final int Theme_MaterialComponents_Dialog_Alert = 0x1347;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x1348;
    public static final int Theme_MaterialComponents_Light = 0x134a;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x134b;
    public static final int Theme_MaterialComponents_Light_Bridge = 0x134c;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x134d;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x134e;
    public static final int Theme_MaterialComponents_Light_Dialog = 0x134f;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x1352;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x1350;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x1351;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 0x1353;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x1354;
    public static final int Theme_MaterialComponents_NoActionBar = 0x1355;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x1356;
    public static final int Theme_UMDefault = 0x1357;
    /**
     * After the last ThemeOverlay_ entry at 0x136c, numbering continues with Toolbar_Dracula,
     * Toolbar_Zhihu and then Widget at 0x136f.
     */
    public static final int Toolbar_Dracula = 0x136d;
    public static final int Toolbar_Zhihu = 0x136e;
    public static final int Widget = 0x136f;
    /**
     * The Widget_AppCompat_ entries count up from 0x1370 in listing order until the ButtonBar pair
     * breaks the sequence.
     */
    public static final int Widget_AppCompat_ActionBar = 0x1370;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x1371;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x1372;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x1373;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x1374;
    public static final int Widget_AppCompat_ActionButton = 0x1375;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x1376;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x1377;
    public static final int Widget_AppCompat_ActionMode = 0x1378;
    public static final int Widget_AppCompat_ActivityChooserView = 0x1379;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x137a;
    public static final int Widget_AppCompat_Button = 0x137b;
    /**
     * ButtonBar and ButtonBar_AlertDialog take 0x1381 and 0x1382, after the Button_ variants that
     * run up to Button_Small at 0x1380. In the listing they appear in the middle of those
     * variants.
     */
    public static final int Widget_AppCompat_ButtonBar = 0x1381;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x1382;
    public static final int Widget_AppCompat_Button_Borderless = 0x137c;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 0x137d;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x137e;
    public static final int Widget_AppCompat_Button_Colored = 0x137f;
    public static final int Widget_AppCompat_Button_Small = 0x1380;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x1383;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x1384;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x1385;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x1386;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x1387;
    public static final int Widget_AppCompat_EditText = 0x1388;
    public static final int Widget_AppCompat_ImageButton = 0x1389;
    /**
     * The Light_ActionBar entries continue the count at 0x138a, right after
     * Widget_AppCompat_ImageButton at 0x1389.
     */
    public static final int Widget_AppCompat_Light_ActionBar = 0x138a;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x138b;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x138c;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x138d;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x138e;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x138f;
  }
}
