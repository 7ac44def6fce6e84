package com.obveria.cityonhand;

/**
 * Every field in this class is static final and set from a constant, so each is a compile-time
 * constant. The compiler copies its number into every class that reads it, instead of looking it
 * up at run time. If a value changes, every class that uses it must be recompiled, or it keeps the
 * old number. Being constants also lets these fields appear in switch case labels and annotation
 * elements.
 */
public final class R2 {

    /**
     * Each name here maps to its own int. The values run from 141 to 624 with no gaps, and no
     * value is used twice. Code that turns a number back into a name depends on that one-to-one
     * mapping. Because the run is contiguous, a new name means either a value past 624 or shifting
     * every later value. Shifting changes numbers already compiled into other classes.
     */
    public final static class attr {
        /**
         * The lowest value in this class is 141. Numbering climbs by one per name, following the
         * name order, except where underscores meet uppercase letters (see
         * item_checkCircle_backgroundColor and page_bg below).
         */
        public static final int actionOverflowButtonStyle = 141;
        public static final int actionOverflowMenuStyle = 142;
        public static final int actionProviderClass = 143;
        public static final int actionViewClass = 144;
        public static final int activityChooserViewStyle = 145;
        public static final int album_dropdown_count_color = 146;
        public static final int album_dropdown_title_color = 147;
        public static final int album_element_color = 148;
        public static final int album_emptyView = 149;
        public static final int album_emptyView_textColor = 150;
        public static final int album_thumbnail_placeholder = 151;
        public static final int alertDialogButtonGroupStyle = 152;
        public static final int alertDialogCenterButtons = 153;
        public static final int alertDialogStyle = 154;
        public static final int alertDialogTheme = 155;
        public static final int allowStacking = 156;
        public static final int alpha = 157;
        public static final int alphabeticModifiers = 158;
        public static final int arrowDrawable = 159;
        public static final int arrowHeadLength = 160;
        public static final int arrowShaftLength = 161;
        public static final int arrowTint = 162;
        public static final int assetName = 163;
        public static final int autoCompleteTextViewStyle = 164;
        public static final int autoSizeMaxTextSize = 165;
        public static final int autoSizeMinTextSize = 166;
        public static final int autoSizePresetSizes = 167;
        public static final int autoSizeStepGranularity = 168;
        public static final int autoSizeTextType = 169;
        public static final int auto_cycle = 170;
        public static final int background = 171;
        public static final int backgroundSelector = 172;
        public static final int backgroundSplit = 173;
        public static final int backgroundStacked = 174;
        public static final int backgroundTint = 175;
        public static final int backgroundTintMode = 176;
        public static final int barLength = 177;
        public static final int barrierAllowsGoneWidgets = 178;
        public static final int barrierDirection = 179;
        public static final int behavior_autoHide = 180;
        public static final int behavior_fitToContents = 181;
        public static final int behavior_hideable = 182;
        public static final int behavior_overlapTop = 183;
        public static final int behavior_peekHeight = 184;
        public static final int behavior_skipCollapsed = 185;
        /**
         * borderWidth (186) is a separate constant from border_thickness (189), civ_border_width
         * (256) and the qmui_ border widths. Each name has its own number.
         */
        public static final int borderWidth = 186;
        public static final int border_inside_color = 187;
        public static final int border_outside_color = 188;
        public static final int border_thickness = 189;
        public static final int borderlessButtonStyle = 190;
        public static final int bottomAppBarStyle = 191;
        public static final int bottomNavigationStyle = 192;
        public static final int bottomSheetDialogTheme = 193;
        public static final int bottomSheetStyle = 194;
        public static final int bottomToolbar_apply_textColor = 195;
        public static final int bottomToolbar_bg = 196;
        public static final int bottomToolbar_preview_textColor = 197;
        public static final int boxBackgroundColor = 198;
        public static final int boxBackgroundMode = 199;
        public static final int boxCollapsedPaddingTop = 200;
        public static final int boxCornerRadiusBottomEnd = 201;
        public static final int boxCornerRadiusBottomStart = 202;
        public static final int boxCornerRadiusTopEnd = 203;
        public static final int boxCornerRadiusTopStart = 204;
        public static final int boxStrokeColor = 205;
        public static final int boxStrokeWidth = 206;
        public static final int buttonBarButtonStyle = 207;
        public static final int buttonBarNegativeButtonStyle = 208;
        public static final int buttonBarNeutralButtonStyle = 209;
        public static final int buttonBarPositiveButtonStyle = 210;
        public static final int buttonBarStyle = 211;
        public static final int buttonCompat = 212;
        public static final int buttonGravity = 213;
        public static final int buttonIconDimen = 214;
        public static final int buttonPanelSideLayout = 215;
        public static final int buttonStyle = 216;
        public static final int buttonStyleSmall = 217;
        public static final int buttonTint = 218;
        public static final int buttonTintMode = 219;
        public static final int capture_textColor = 220;
        public static final int cardBackgroundColor = 221;
        public static final int cardCornerRadius = 222;
        public static final int cardElevation = 223;
        public static final int cardMaxElevation = 224;
        public static final int cardPreventCornerOverlap = 225;
        public static final int cardUseCompatPadding = 226;
        public static final int cardViewStyle = 227;
        public static final int centered = 228;
        public static final int chainUseRtl = 229;
        public static final int checkboxStyle = 230;
        public static final int checkedChip = 231;
        public static final int checkedIcon = 232;
        public static final int checkedIconEnabled = 233;
        public static final int checkedIconVisible = 234;
        public static final int checkedTextViewStyle = 235;
        public static final int chipBackgroundColor = 236;
        public static final int chipCornerRadius = 237;
        public static final int chipEndPadding = 238;
        public static final int chipGroupStyle = 239;
        public static final int chipIcon = 240;
        public static final int chipIconEnabled = 241;
        public static final int chipIconSize = 242;
        public static final int chipIconTint = 243;
        public static final int chipIconVisible = 244;
        public static final int chipMinHeight = 245;
        public static final int chipSpacing = 246;
        public static final int chipSpacingHorizontal = 247;
        public static final int chipSpacingVertical = 248;
        public static final int chipStandaloneStyle = 249;
        public static final int chipStartPadding = 250;
        public static final int chipStrokeColor = 251;
        public static final int chipStrokeWidth = 252;
        public static final int chipStyle = 253;
        /**
         * The civ_ names (254 to 257) sort between chipStyle (253) and clipPadding (258).
         * Declaration order and numeric order agree for them, because no uppercase letter and
         * underscore meet at the same position among these neighbours.
         */
        public static final int civ_border_color = 254;
        public static final int civ_border_overlay = 255;
        public static final int civ_border_width = 256;
        public static final int civ_circle_background_color = 257;
        public static final int clipPadding = 258;
        public static final int closeIcon = 259;
        public static final int closeIconEnabled = 260;
        public static final int closeIconEndPadding = 261;
        public static final int closeIconSize = 262;
        public static final int closeIconStartPadding = 263;
        public static final int closeIconTint = 264;
        public static final int closeIconVisible = 265;
        public static final int closeItemLayout = 266;
        public static final int collapseContentDescription = 267;
        public static final int collapseIcon = 268;
        public static final int collapsedTitleGravity = 269;
        public static final int collapsedTitleTextAppearance = 270;
        /**
         * color (271) is its own constant, separate from each colorAccent-style name that follows
         * it. A lookup by the bare name color gets 271, not a value from that group.
         */
        public static final int color = 271;
        public static final int colorAccent = 272;
        public static final int colorBackgroundFloating = 273;
        public static final int colorButtonNormal = 274;
        public static final int colorControlActivated = 275;
        public static final int colorControlHighlight = 276;
        public static final int colorControlNormal = 277;
        public static final int colorError = 278;
        public static final int colorPrimary = 279;
        public static final int colorPrimaryDark = 280;
        public static final int colorSecondary = 281;
        public static final int colorSwitchThumbNormal = 282;
        public static final int commitIcon = 283;
        public static final int constraintSet = 284;
        public static final int constraint_referenced_ids = 285;
        public static final int content = 286;
        public static final int contentDescription = 287;
        public static final int contentInsetEnd = 288;
        public static final int contentInsetEndWithActions = 289;
        public static final int contentInsetLeft = 290;
        public static final int contentInsetRight = 291;
        public static final int contentInsetStart = 292;
        public static final int contentInsetStartWithNavigation = 293;
        public static final int contentPadding = 294;
        public static final int contentPaddingBottom = 295;
        public static final int contentPaddingLeft = 296;
        public static final int contentPaddingRight = 297;
        public static final int contentPaddingTop = 298;
        public static final int contentScrim = 299;
        public static final int controlBackground = 300;
        public static final int coordinatorLayoutStyle = 301;
        public static final int cornerRadius = 302;
        public static final int counterEnabled = 303;
        public static final int counterMaxLength = 304;
        public static final int counterOverflowTextAppearance = 305;
        public static final int counterTextAppearance = 306;
        public static final int customNavigationLayout = 307;
        public static final int debugDraw = 308;
        public static final int defaultQueryHint = 309;
        public static final int dialogCornerRadius = 310;
        public static final int dialogPreferredPadding = 311;
        public static final int dialogTheme = 312;
        public static final int disappearedScale = 313;
        public static final int displayOptions = 314;
        public static final int divider = 315;
        public static final int dividerHorizontal = 316;
        public static final int dividerPadding = 317;
        public static final int dividerVertical = 318;
        public static final int download_bg_line_color = 319;
        public static final int download_bg_line_width = 320;
        public static final int download_line_color = 321;
        public static final int download_line_width = 322;
        public static final int download_text_color = 323;
        public static final int download_text_size = 324;
        public static final int drawableBottomCompat = 325;
        public static final int drawableEndCompat = 326;
        public static final int drawableLeftCompat = 327;
        public static final int drawableRightCompat = 328;
        public static final int drawableSize = 329;
        public static final int drawableStartCompat = 330;
        public static final int drawableTint = 331;
        public static final int drawableTintMode = 332;
        public static final int drawableTopCompat = 333;
        public static final int drawerArrowStyle = 334;
        public static final int dropDownListPaddingBottom = 335;
        public static final int dropDownListViewStyle = 336;
        public static final int dropdownListPreferredItemHeight = 337;
        /**
         * duration (338) and the other plain-word names such as alpha (157), height (406) and name
         * (566) are identifiers. Their numbers say nothing about any time, opacity, size or text
         * value.
         */
        public static final int duration = 338;
        public static final int editTextBackground = 339;
        public static final int editTextColor = 340;
        public static final int editTextStyle = 341;
        public static final int elevation = 342;
        public static final int emojiconAlignment = 343;
        public static final int emojiconSize = 344;
        public static final int emojiconTextLength = 345;
        public static final int emojiconTextStart = 346;
        public static final int emojiconUseSystemDefault = 347;
        public static final int emptyVisibility = 348;
        public static final int enforceMaterialTheme = 349;
        public static final int enforceTextAppearance = 350;
        public static final int errorEnabled = 351;
        public static final int errorTextAppearance = 352;
        public static final int excludeClass = 353;
        public static final int excludeId = 354;
        public static final int excludeName = 355;
        public static final int expandActivityOverflowButtonDrawable = 356;
        public static final int expanded = 357;
        public static final int expandedTitleGravity = 358;
        public static final int expandedTitleMargin = 359;
        public static final int expandedTitleMarginBottom = 360;
        public static final int expandedTitleMarginEnd = 361;
        public static final int expandedTitleMarginStart = 362;
        public static final int expandedTitleMarginTop = 363;
        public static final int expandedTitleTextAppearance = 364;
        public static final int fabAlignmentMode = 365;
        public static final int fabCradleMargin = 366;
        public static final int fabCradleRoundedCornerRadius = 367;
        public static final int fabCradleVerticalOffset = 368;
        public static final int fabCustomSize = 369;
        public static final int fabSize = 370;
        public static final int fadeDelay = 371;
        public static final int fadeLength = 372;
        public static final int fades = 373;
        public static final int fadingMode = 374;
        public static final int fastScrollEnabled = 375;
        public static final int fastScrollHorizontalThumbDrawable = 376;
        public static final int fastScrollHorizontalTrackDrawable = 377;
        public static final int fastScrollVerticalThumbDrawable = 378;
        public static final int fastScrollVerticalTrackDrawable = 379;
        public static final int fillColor = 380;
        public static final int firstBaselineToTopHeight = 381;
        public static final int floatingActionButtonStyle = 382;
        public static final int font = 383;
        public static final int fontFamily = 384;
        public static final int fontProviderAuthority = 385;
        public static final int fontProviderCerts = 386;
        public static final int fontProviderFetchStrategy = 387;
        public static final int fontProviderFetchTimeout = 388;
        public static final int fontProviderPackage = 389;
        public static final int fontProviderQuery = 390;
        public static final int fontStyle = 391;
        public static final int fontVariationSettings = 392;
        public static final int fontWeight = 393;
        public static final int footerColor = 394;
        public static final int footerIndicatorHeight = 395;
        public static final int footerIndicatorStyle = 396;
        public static final int footerIndicatorUnderlinePadding = 397;
        public static final int footerLineHeight = 398;
        public static final int footerPadding = 399;
        public static final int foregroundInsidePadding = 400;
        public static final int fromScene = 401;
        public static final int gapBetweenBars = 402;
        public static final int gapWidth = 403;
        public static final int goIcon = 404;
        public static final int headerLayout = 405;
        public static final int height = 406;
        public static final int helperText = 407;
        public static final int helperTextEnabled = 408;
        public static final int helperTextTextAppearance = 409;
        public static final int hideArrow = 410;
        public static final int hideMotionSpec = 411;
        public static final int hideOnContentScroll = 412;
        public static final int hideOnScroll = 413;
        public static final int hintAnimationEnabled = 414;
        public static final int hintEnabled = 415;
        public static final int hintTextAppearance = 416;
        public static final int homeAsUpIndicator = 417;
        public static final int homeLayout = 418;
        public static final int horizontalSpacing = 419;
        public static final int hoveredFocusedTranslationZ = 420;
        public static final int icon = 421;
        public static final int iconEndPadding = 422;
        public static final int iconGravity = 423;
        public static final int iconPadding = 424;
        public static final int iconSize = 425;
        public static final int iconStartPadding = 426;
        public static final int iconTint = 427;
        public static final int iconTintMode = 428;
        public static final int iconifiedByDefault = 429;
        public static final int imageButtonStyle = 430;
        public static final int indeterminateProgressStyle = 431;
        public static final int indicator_visibility = 432;
        /**
         * initialActivityCount (433) is an identifier like every other field here. Its number is
         * not a count or a default setting.
         */
        public static final int initialActivityCount = 433;
        public static final int insetForeground = 434;
        public static final int interpolator = 435;
        public static final int ios = 436;
        public static final int isAutoLoadOnBottom = 437;
        public static final int isDropDownStyle = 438;
        public static final int isLightTheme = 439;
        public static final int isOnBottomStyle = 440;
        /**
         * itemBackground starts at 444 because 441 to 443 go to the item_ names declared further
         * down.
         */
        public static final int itemBackground = 444;
        public static final int itemHorizontalPadding = 445;
        public static final int itemHorizontalTranslationEnabled = 446;
        public static final int itemIconPadding = 447;
        public static final int itemIconSize = 448;
        public static final int itemIconTint = 449;
        public static final int itemPadding = 450;
        public static final int itemSpacing = 451;
        public static final int itemTextAppearance = 452;
        public static final int itemTextAppearanceActive = 453;
        public static final int itemTextAppearanceInactive = 454;
        public static final int itemTextColor = 455;
        /**
         * These three constants are listed after itemTextColor (455), but their values are 441 to
         * 443, below itemBackground (444). When one name has an underscore and another has an
         * uppercase letter at the same position, the listing puts the uppercase name first. The
         * numbering puts the underscore name first. So declaration order and numeric order differ
         * here. Code that assumes value order matches source order gets this group wrong.
         */
        public static final int item_checkCircle_backgroundColor = 441;
        public static final int item_checkCircle_borderColor = 442;
        public static final int item_placeholder = 443;
        /**
         * keylines resumes at 456, one past itemTextColor (455). The out-of-order item_ group
         * above left no gap and no overlap in the numbering.
         */
        public static final int keylines = 456;
        public static final int labelVisibilityMode = 457;
        public static final int lastBaselineToBottomHeight = 458;
        public static final int layout = 459;
        public static final int layoutManager = 460;
        public static final int layout_anchor = 461;
        public static final int layout_anchorGravity = 462;
        public static final int layout_behavior = 463;
        public static final int layout_collapseMode = 464;
        public static final int layout_collapseParallaxMultiplier = 465;
        public static final int layout_constrainedHeight = 466;
        public static final int layout_constrainedWidth = 467;
        public static final int layout_constraintBaseline_creator = 468;
        public static final int layout_constraintBaseline_toBaselineOf = 469;
        /**
         * layout_constraintBottom_toBottomOf (471) and layout_constraintBottom_toTopOf (472)
         * differ only after the last underscore. They remain distinct values like every other pair
         * here.
         */
        public static final int layout_constraintBottom_creator = 470;
        public static final int layout_constraintBottom_toBottomOf = 471;
        public static final int layout_constraintBottom_toTopOf = 472;
        public static final int layout_constraintCircle = 473;
        public static final int layout_constraintCircleAngle = 474;
        public static final int layout_constraintCircleRadius = 475;
        public static final int layout_constraintDimensionRatio = 476;
        public static final int layout_constraintEnd_toEndOf = 477;
        public static final int layout_constraintEnd_toStartOf = 478;
        public static final int layout_constraintGuide_begin = 479;
        public static final int layout_constraintGuide_end = 480;
        public static final int layout_constraintGuide_percent = 481;
        public static final int layout_constraintHeight_default = 482;
        public static final int layout_constraintHeight_max = 483;
        public static final int layout_constraintHeight_min = 484;
        public static final int layout_constraintHeight_percent = 485;
        /**
         * The Horizontal and Vertical bias, chainStyle and weight names are numbered in two
         * separate runs (486 to 488 and 500 to 502), because the names sort apart. Their values do
         * not pair up by a fixed offset that code could rely on.
         */
        public static final int layout_constraintHorizontal_bias = 486;
        public static final int layout_constraintHorizontal_chainStyle = 487;
        public static final int layout_constraintHorizontal_weight = 488;
        public static final int layout_constraintLeft_creator = 489;
        public static final int layout_constraintLeft_toLeftOf = 490;
        public static final int layout_constraintLeft_toRightOf = 491;
        public static final int layout_constraintRight_creator = 492;
        public static final int layout_constraintRight_toLeftOf = 493;
        public static final int layout_constraintRight_toRightOf = 494;
        public static final int layout_constraintStart_toEndOf = 495;
        public static final int layout_constraintStart_toStartOf = 496;
        public static final int layout_constraintTop_creator = 497;
        public static final int layout_constraintTop_toBottomOf = 498;
        public static final int layout_constraintTop_toTopOf = 499;
        public static final int layout_constraintVertical_bias = 500;
        public static final int layout_constraintVertical_chainStyle = 501;
        public static final int layout_constraintVertical_weight = 502;
        public static final int layout_constraintWidth_default = 503;
        public static final int layout_constraintWidth_max = 504;
        public static final int layout_constraintWidth_min = 505;
        public static final int layout_constraintWidth_percent = 506;
        public static final int layout_dodgeInsetEdges = 507;
        public static final int layout_editor_absoluteX = 508;
        public static final int layout_editor_absoluteY = 509;
        public static final int layout_goneMarginBottom = 510;
        public static final int layout_goneMarginEnd = 511;
        public static final int layout_goneMarginLeft = 512;
        public static final int layout_goneMarginRight = 513;
        public static final int layout_goneMarginStart = 514;
        public static final int layout_goneMarginTop = 515;
        public static final int layout_horizontalSpacing = 516;
        public static final int layout_insetEdge = 517;
        public static final int layout_keyline = 518;
        public static final int layout_newLine = 519;
        public static final int layout_optimizationLevel = 520;
        public static final int layout_scrollFlags = 521;
        public static final int layout_scrollInterpolator = 522;
        /**
         * layout_srlBackgroundColor (523) and layout_srlSpinnerStyle (524) keep their prefix as
         * written. They are numbered in sequence with the other layout_ names and have no link to
         * background (171).
         */
        public static final int layout_srlBackgroundColor = 523;
        public static final int layout_srlSpinnerStyle = 524;
        public static final int layout_verticalSpacing = 525;
        public static final int leftSwipe = 526;
        public static final int liftOnScroll = 527;
        public static final int lineHeight = 528;
        public static final int linePosition = 529;
        public static final int lineSpacing = 530;
        public static final int lineWidth = 531;
        public static final int listChoiceBackgroundIndicator = 532;
        public static final int listChoiceIndicatorMultipleAnimated = 533;
        public static final int listChoiceIndicatorSingleAnimated = 534;
        public static final int listDividerAlertDialog = 535;
        public static final int listItemLayout = 536;
        public static final int listLayout = 537;
        public static final int listMenuViewStyle = 538;
        public static final int listPopupWindowStyle = 539;
        public static final int listPreferredItemHeight = 540;
        public static final int listPreferredItemHeightLarge = 541;
        public static final int listPreferredItemHeightSmall = 542;
        public static final int listPreferredItemPaddingEnd = 543;
        public static final int listPreferredItemPaddingLeft = 544;
        public static final int listPreferredItemPaddingRight = 545;
        public static final int listPreferredItemPaddingStart = 546;
        public static final int logo = 547;
        public static final int logoDescription = 548;
        public static final int matchOrder = 549;
        public static final int materialButtonStyle = 550;
        public static final int materialCardViewStyle = 551;
        public static final int maxActionInlineWidth = 552;
        public static final int maxButtonHeight = 553;
        public static final int maxImageSize = 554;
        public static final int maximumAngle = 555;
        public static final int measureWithLargestChild = 556;
        public static final int menu = 557;
        public static final int mhPrimaryColor = 558;
        public static final int mhScrollableWhenRefreshing = 559;
        /**
         * mhShadowColor (560) and mhShadowRadius (561) follow mhScrollableWhenRefreshing (559) in
         * plain character order. No case-and-underscore mismatch occurs among the mh names, so
         * source order and value order agree for them.
         */
        public static final int mhShadowColor = 560;
        public static final int mhShadowRadius = 561;
        public static final int mhShowBezierWave = 562;
        public static final int minimumHorizontalAngle = 563;
        public static final int minimumVerticalAngle = 564;
        public static final int multiChoiceItemLayout = 565;
        public static final int name = 566;
        public static final int navigationContentDescription = 567;
        public static final int navigationIcon = 568;
        public static final int navigationMode = 569;
        public static final int navigationViewStyle = 570;
        public static final int numericModifiers = 571;
        public static final int orientation = 572;
        public static final int overlapAnchor = 573;
        public static final int paddingBottomNoButtons = 574;
        public static final int paddingEnd = 575;
        public static final int paddingStart = 576;
        public static final int paddingTopNoTitle = 577;
        /**
         * padding_bottom, padding_left, padding_right and padding_top (578 to 581) are separate
         * from paddingEnd (575) and paddingStart (576), and from the contentPadding group (294 to
         * 298). The underscore and camel-case spellings do not share values.
         */
        public static final int padding_bottom = 578;
        public static final int padding_left = 579;
        public static final int padding_right = 580;
        public static final int padding_top = 581;
        /**
         * The same split as the item_ group above: pageColor is declared first but holds 583,
         * while page_bg, declared after it, holds 582.
         */
        public static final int pageColor = 583;
        public static final int page_bg = 582;
        public static final int pager_animation = 584;
        public static final int pager_animation_span = 585;
        public static final int panEnabled = 586;
        public static final int panelBackground = 587;
        public static final int panelMenuListTheme = 588;
        public static final int panelMenuListWidth = 589;
        public static final int passwordToggleContentDescription = 590;
        public static final int passwordToggleDrawable = 591;
        public static final int passwordToggleEnabled = 592;
        public static final int passwordToggleTint = 593;
        public static final int passwordToggleTintMode = 594;
        public static final int patternPathData = 595;
        public static final int play_bg_line_color = 596;
        public static final int play_bg_line_width = 597;
        public static final int play_line_color = 598;
        public static final int play_line_width = 599;
        public static final int popupMenuStyle = 600;
        public static final int popupTextAlignment = 601;
        public static final int popupTheme = 602;
        public static final int popupWindowStyle = 603;
        public static final int preserveIconSpacing = 604;
        public static final int pressedTranslationZ = 605;
        public static final int preview_bottomToolbar_apply_textColor = 606;
        public static final int preview_bottomToolbar_back_textColor = 607;
        public static final int progressBarPadding = 608;
        public static final int progressBarStyle = 609;
        /**
         * The qmui_ names start at 610 and run to 624, the highest value in this class. A new name
         * that sorts after qmui_bottomDividerInsetRight could take 625 without changing any
         * existing value.
         */
        public static final int qmui_accessory_type = 610;
        public static final int qmui_alpha_disabled = 611;
        public static final int qmui_alpha_pressed = 612;
        public static final int qmui_auto_calculate_refresh_end_offset = 613;
        public static final int qmui_auto_calculate_refresh_init_offset = 614;
        /**
         * qmui_backgroundColor (615) and qmui_background_color (616) differ only in underscores
         * and case. They are still separate constants with different values, so swapping one for
         * the other selects a different entry.
         */
        public static final int qmui_backgroundColor = 615;
        public static final int qmui_background_color = 616;
        /**
         * qmui_borderColor (617) and qmui_border_color (619) are separate constants, as are
         * qmui_borderWidth (618) and qmui_border_width (620). None of them share a value with
         * borderWidth (186) or civ_border_width (256), despite the similar names.
         */
        public static final int qmui_borderColor = 617;
        public static final int qmui_borderWidth = 618;
        public static final int qmui_border_color = 619;
        public static final int qmui_border_width = 620;
        public static final int qmui_bottomDividerColor = 621;
        public static final int qmui_bottomDividerHeight = 622;
        public static final int qmui_bottomDividerInsetLeft = 623;
        public static final int qmui_bottomDividerInsetRight = 624;

    }
}
