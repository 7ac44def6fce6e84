package com.obveria.cityonhand;

/**
 * Holds only int constants, grouped by resource kind in nested classes, with no state or methods.
 * Every field is a static final int set from a literal, so it is a compile-time constant. That
 * lets it serve as an annotation argument or a switch case label. It also means javac copies the
 * number into each class that reads it, so changing a value here leaves already compiled callers
 * holding the old number until they are recompiled.
 */
public final class R2 {

    /**
     * Values run from 1 to 60 with no gaps, in the same order as the names sorted by character
     * code. A new entry stays unique only if it takes an unused number or later values are moved.
     * Any moved value also shifts the ranges of the classes below, since array starts right after
     * this class ends.
     */
    public static final class anim {
        public static final int abc_fade_in=1;
        public static final int abc_fade_out=2;
        public static final int abc_grow_fade_in_from_bottom=3;
        public static final int abc_popup_enter=4;
        public static final int abc_popup_exit=5;
        public static final int abc_shrink_fade_out_from_bottom=6;
        public static final int abc_slide_in_bottom=7;
        public static final int abc_slide_in_top=8;
        public static final int abc_slide_out_bottom=9;
        public static final int abc_slide_out_top=10;
        public static final int abc_tooltip_enter=11;
        public static final int abc_tooltip_exit=12;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=13;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation=14;
        public static final int btn_checkbox_to_checked_icon_null_animation=15;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=16;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=17;
        public static final int btn_checkbox_to_unchecked_icon_null_animation=18;
        public static final int btn_radio_to_off_mtrl_dot_group_animation=19;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation=20;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=21;
        public static final int btn_radio_to_on_mtrl_dot_group_animation=22;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation=23;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=24;
        public static final int decelerate_factor_interpolator=25;
        public static final int decelerate_low_factor_interpolator=26;
        public static final int design_bottom_sheet_slide_in=27;
        public static final int design_bottom_sheet_slide_out=28;
        public static final int design_snackbar_in=29;
        public static final int design_snackbar_out=30;
        public static final int expand_tab_pophidden_anim=31;
        public static final int expand_tab_popshow_anim=32;
        public static final int fade_in=33;
        public static final int fade_in_150=34;
        public static final int fade_out=35;
        public static final int fade_out_150=36;
        public static final int grow_from_bottom=37;
        public static final int grow_from_bottomleft_to_topright=38;
        public static final int grow_from_bottomright_to_topleft=39;
        public static final int grow_from_top=40;
        public static final int grow_from_topleft_to_bottomright=41;
        public static final int grow_from_topright_to_bottomleft=42;
        public static final int pickerview_dialog_scale_in=43;
        public static final int pickerview_dialog_scale_out=44;
        public static final int pickerview_slide_in_bottom=45;
        public static final int pickerview_slide_out_bottom=46;
        public static final int popup_details_in=47;
        public static final int popup_details_out=48;
        public static final int popup_in=49;
        public static final int popup_out=50;
        public static final int run_man_anim=51;
        public static final int shrink_from_bottom=52;
        public static final int shrink_from_bottomleft_to_topright=53;
        public static final int shrink_from_bottomright_to_topleft=54;
        public static final int shrink_from_top=55;
        public static final int shrink_from_topleft_to_bottomright=56;
        public static final int shrink_from_topright_to_bottomleft=57;
        public static final int ucrop_loader_circle_path=58;
        public static final int ucrop_loader_circle_scale=59;
        public static final int update_loading_progressbar_anim=60;
    }

    /**
     * Numbering carries on from anim, running 61 through 97, so no array value equals an anim
     * value. Lookups that take any of these ints cannot confuse the two kinds as long as that
     * split is kept. Names are again sorted by character code, which is why car_title_Name sits
     * after car_recommend.
     */
    public static final class array {
        public static final int car_click_select=61;
        public static final int car_click_select_car_color=62;
        public static final int car_click_select_car_nature=63;
        public static final int car_click_select_car_source=64;
        public static final int car_click_select_car_type=65;
        public static final int car_click_select_discharge=66;
        public static final int car_click_select_has_pledge=67;
        public static final int car_double_click_displacement=68;
        public static final int car_double_click_select=69;
        public static final int car_double_click_shifting=70;
        public static final int car_input=71;
        public static final int car_must=72;
        public static final int car_param=73;
        public static final int car_recommend=74;
        public static final int car_title_Name=75;
        public static final int house_click_select=76;
        public static final int house_click_select_house_source=77;
        public static final int house_click_select_house_type=78;
        public static final int house_fitment=79;
        public static final int house_input=80;
        public static final int house_must=81;
        public static final int house_orientation=82;
        public static final int house_other_config=83;
        public static final int house_param=84;
        public static final int house_pay_way=85;
        public static final int house_pay_way_sell=86;
        public static final int house_title_Name=87;
        public static final int miai_clickSelect=88;
        public static final int miai_clickSelect_car=89;
        public static final int miai_clickSelect_education=90;
        public static final int miai_clickSelect_house=91;
        public static final int miai_clickSelect_income=92;
        public static final int miai_clickSelect_marry=93;
        public static final int miai_clickSelect_miai=94;
        public static final int miai_must=95;
        public static final int miai_param=96;
        public static final int miai_titleName=97;
    }

    /**
     * Values run from 1034 through 1172 with no gaps and stay above every anim and array value.
     * Sorting is by raw character code, not case-insensitive. An uppercase letter sorts before an
     * underscore, so unselectedColor comes ahead of unselected_color and useCompatPadding ahead of
     * use_type.
     */
    public static final class attr {
        public static final int tabMode=1034;
        public static final int tabPadding=1035;
        public static final int tabPaddingBottom=1036;
        public static final int tabPaddingEnd=1037;
        public static final int tabPaddingStart=1038;
        public static final int tabPaddingTop=1039;
        public static final int tabRippleColor=1040;
        public static final int tabSelectedTextColor=1041;
        public static final int tabStyle=1042;
        public static final int tabTextAppearance=1043;
        public static final int tabTextColor=1044;
        public static final int tabUnboundedRipple=1045;
        public static final int targetClass=1046;
        public static final int targetId=1047;
        public static final int targetName=1048;
        public static final int textAllCaps=1049;
        public static final int textAppearanceBody1=1050;
        public static final int textAppearanceBody2=1051;
        public static final int textAppearanceButton=1052;
        public static final int textAppearanceCaption=1053;
        public static final int textAppearanceHeadline1=1054;
        public static final int textAppearanceHeadline2=1055;
        public static final int textAppearanceHeadline3=1056;
        public static final int textAppearanceHeadline4=1057;
        public static final int textAppearanceHeadline5=1058;
        public static final int textAppearanceHeadline6=1059;
        public static final int textAppearanceLargePopupMenu=1060;
        public static final int textAppearanceListItem=1061;
        public static final int textAppearanceListItemSecondary=1062;
        public static final int textAppearanceListItemSmall=1063;
        public static final int textAppearanceOverline=1064;
        public static final int textAppearancePopupMenuHeader=1065;
        public static final int textAppearanceSearchResultSubtitle=1066;
        public static final int textAppearanceSearchResultTitle=1067;
        public static final int textAppearanceSmallPopupMenu=1068;
        public static final int textAppearanceSubtitle1=1069;
        public static final int textAppearanceSubtitle2=1070;
        public static final int textColorAlertDialogListItem=1071;
        public static final int textColorSearchUrl=1072;
        public static final int textEndPadding=1073;
        public static final int textInputStyle=1074;
        public static final int textLocale=1075;
        public static final int textStartPadding=1076;
        public static final int textTint=1077;
        public static final int theme=1078;
        public static final int thickness=1079;
        public static final int thumbTextPadding=1080;
        public static final int thumbTint=1081;
        public static final int thumbTintMode=1082;
        public static final int tickMark=1083;
        public static final int tickMarkTint=1084;
        public static final int tickMarkTintMode=1085;
        public static final int tileBackgroundColor=1086;
        public static final int tint=1087;
        public static final int tintMode=1088;
        public static final int title=1089;
        public static final int titleEnabled=1090;
        public static final int titleMargin=1091;
        public static final int titleMarginBottom=1092;
        public static final int titleMarginEnd=1093;
        public static final int titleMarginStart=1094;
        public static final int titleMarginTop=1095;
        public static final int titleMargins=1096;
        public static final int titlePadding=1097;
        public static final int titleText=1098;
        public static final int titleTextAppearance=1099;
        public static final int titleTextColor=1100;
        public static final int titleTextStyle=1101;
        public static final int toScene=1102;
        public static final int toolbar=1103;
        public static final int toolbarId=1104;
        public static final int toolbarNavigationButtonStyle=1105;
        public static final int toolbarStyle=1106;
        public static final int tooltipForegroundColor=1107;
        public static final int tooltipFrameBackground=1108;
        public static final int tooltipText=1109;
        public static final int topPadding=1110;
        public static final int track=1111;
        public static final int trackTint=1112;
        public static final int trackTintMode=1113;
        public static final int transition=1114;
        public static final int transitionOrdering=1115;
        public static final int transitionVisibilityMode=1116;
        /**
         * ttcIndex falls between trackTintMode and the ucrop entries purely because of sorting.
         * Its position says nothing about which group it belongs to.
         */
        public static final int ttcIndex=1117;
        /**
         * The ucrop_ entries take the contiguous block 1118 to 1133. The unselected_ entries take
         * 1135 to 1141, with unselectedColor just before them. A range check over one of these
         * prefixes holds only while the block stays unbroken.
         */
        public static final int ucrop_artv_ratio_title=1118;
        public static final int ucrop_artv_ratio_x=1119;
        public static final int ucrop_artv_ratio_y=1120;
        public static final int ucrop_aspect_ratio_x=1121;
        public static final int ucrop_aspect_ratio_y=1122;
        public static final int ucrop_circle_dimmed_layer=1123;
        public static final int ucrop_dimmed_color=1124;
        public static final int ucrop_frame_color=1125;
        public static final int ucrop_frame_stroke_size=1126;
        public static final int ucrop_grid_color=1127;
        public static final int ucrop_grid_column_count=1128;
        public static final int ucrop_grid_row_count=1129;
        public static final int ucrop_grid_stroke_size=1130;
        public static final int ucrop_show_frame=1131;
        public static final int ucrop_show_grid=1132;
        public static final int ucrop_show_oval_crop_frame=1133;
        /**
         * unselectedColor (1134) and unselected_color (1135) are separate constants with separate
         * values. Using one where the other was meant still compiles, so only the number reveals
         * the mix-up.
         */
        public static final int unselectedColor=1134;
        public static final int unselected_color=1135;
        public static final int unselected_drawable=1136;
        public static final int unselected_height=1137;
        public static final int unselected_padding_bottom=1138;
        public static final int unselected_padding_left=1139;
        public static final int unselected_padding_right=1140;
        public static final int unselected_padding_top=1141;
        public static final int unselected_width=1142;
        public static final int useCompatPadding=1143;
        public static final int use_type=1144;
        public static final int verticalSpacing=1145;
        public static final int viewInflaterClass=1146;
        public static final int visibility=1147;
        public static final int voiceIcon=1148;
        /**
         * The vpi entries take the contiguous block 1149 to 1154. They are followed by the
         * wheelview_ block, 1155 to 1161.
         */
        public static final int vpiCirclePageIndicatorStyle=1149;
        public static final int vpiIconPageIndicatorStyle=1150;
        public static final int vpiLinePageIndicatorStyle=1151;
        public static final int vpiTabPageIndicatorStyle=1152;
        public static final int vpiTitlePageIndicatorStyle=1153;
        public static final int vpiUnderlinePageIndicatorStyle=1154;
        /**
         * A gravity, a color and a size here are all plain ints. The type system cannot tell an
         * attribute constant from an anim or array constant, so only the distinct ranges keep them
         * apart.
         */
        public static final int wheelview_dividerColor=1155;
        public static final int wheelview_dividerWidth=1156;
        public static final int wheelview_gravity=1157;
        public static final int wheelview_lineSpacingMultiplier=1158;
        public static final int wheelview_textColorCenter=1159;
        public static final int wheelview_textColorOut=1160;
        public static final int wheelview_textSize=1161;
        public static final int windowActionBar=1162;
        public static final int windowActionBarOverlay=1163;
        public static final int windowActionModeOverlay=1164;
        public static final int windowFixedHeightMajor=1165;
        public static final int windowFixedHeightMinor=1166;
        public static final int windowFixedWidthMajor=1167;
        public static final int windowFixedWidthMinor=1168;
        public static final int windowMinWidthMajor=1169;
        public static final int windowMinWidthMinor=1170;
        public static final int windowNoTitle=1171;
        public static final int zoomEnabled=1172;
    }
}
