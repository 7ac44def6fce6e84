/*
 * Maps resource names to fixed int numbers, one nested class per resource kind (styleable, style,
 * string, menu, attr, color, bool, anim, array), so other code can name a resource instead of
 * spelling out its number. Every member is a public static final int set from a literal, so each
 * one is a compile-time constant. javac copies the number into every class that reads it, and the
 * names can serve as switch labels and annotation arguments. Nothing here holds state or runs
 * code; what matters is that each name keeps the number the rest of the build expects. Some blocks
 * are written in hex, which gives the same ints, and in several groups the written order differs
 * from the numeric order.
 */
package com.obveria.cityonhand;

/**
 * Final, with only static nested classes, so it is never subclassed or given instance state;
 * callers reach values through qualified names such as R2.string.app_name. In the shown ranges,
 * the value spans of the nested classes do not overlap: anim 1–60, array 61–97, attr 98–1172, bool
 * 1173–1181, color 1182–1534, menu 4192, string 4193–4482, style 4483–5133, styleable 5463–6464.
 */
public final class R2 {

    /**
     * Each name joins a group (usually a view, layout or theme name) and an attribute name with an
     * underscore. For example, Fade_fadingMode pairs the group Fade with attr.fadingMode, which is
     * 374. The styleable value 5682 is a separate number, not the attr's number. The class
     * declares only single ints, no int arrays. Values run from 5463 to 6464, and the block from
     * LinearLayoutCompat_dividerPadding to QMUIRoundButton is written in hex.
     */
    public static final class styleable {
        /**
         * Fourteen ClassicsFooter constants numbered 5463 to 5476, each one above the line before,
         * in written order; the srl-prefixed suffixes are kept exactly as they are spelled.
         */
        public static final int ClassicsFooter_srlDrawableMarginRight = 5463;
        public static final int ClassicsFooter_srlDrawableProgress = 5464;
        public static final int ClassicsFooter_srlDrawableProgressSize = 5465;
        public static final int ClassicsFooter_srlDrawableSize = 5466;
        public static final int ClassicsFooter_srlFinishDuration = 5467;
        /**
         * The suffix srlPrimaryColor comes back as ClassicsHeader_srlPrimaryColor (5487) and
         * MaterialHeader_srlPrimaryColor (0x16c2, which is 5826). Each group has its own number,
         * so code reading one group's values must use that group's constant.
         */
        public static final int ClassicsFooter_srlPrimaryColor = 5468;
        public static final int ClassicsFooter_srlTextFailed = 5469;
        public static final int ClassicsFooter_srlTextFinish = 5470;
        public static final int ClassicsFooter_srlTextLoading = 5471;
        /**
         * srlTextNothing is listed only under ClassicsFooter. The ClassicsHeader group has no
         * constant with this suffix.
         */
        public static final int ClassicsFooter_srlTextNothing = 5472;
        public static final int ClassicsFooter_srlTextPulling = 5473;
        public static final int ClassicsFooter_srlTextRefreshing = 5474;
        public static final int ClassicsFooter_srlTextRelease = 5475;
        public static final int ClassicsFooter_srlTextSizeTitle = 5476;

        /**
         * ClassicsHeader holds 22 constants numbered 5477 to 5498 in written order. Next to the
         * footer it adds srlClassicsSpinnerStyle, srlDrawableArrow, srlDrawableArrowSize,
         * srlEnableLastTime, srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and
         * srlTextUpdate.
         */
        public static final int ClassicsHeader_srlAccentColor = 5477;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 5478;
        public static final int ClassicsHeader_srlDrawableArrow = 5479;
        public static final int ClassicsHeader_srlDrawableArrowSize = 5480;
        public static final int ClassicsHeader_srlDrawableMarginRight = 5481;
        public static final int ClassicsHeader_srlDrawableProgress = 5482;
        /**
         * The drawable suffixes shared with the footer get different numbers here. For example,
         * srlDrawableProgressSize is 5483 in this group and 5465 under ClassicsFooter.
         */
        public static final int ClassicsHeader_srlDrawableProgressSize = 5483;
        public static final int ClassicsHeader_srlDrawableSize = 5484;
        public static final int ClassicsHeader_srlEnableLastTime = 5485;
        public static final int ClassicsHeader_srlFinishDuration = 5486;
        public static final int ClassicsHeader_srlPrimaryColor = 5487;
        public static final int ClassicsHeader_srlTextFailed = 5488;
        public static final int ClassicsHeader_srlTextFinish = 5489;
        public static final int ClassicsHeader_srlTextLoading = 5490;
        public static final int ClassicsHeader_srlTextPulling = 5491;
        public static final int ClassicsHeader_srlTextRefreshing = 5492;
        public static final int ClassicsHeader_srlTextRelease = 5493;
        public static final int ClassicsHeader_srlTextSecondary = 5494;
        public static final int ClassicsHeader_srlTextSizeTime = 5495;
        public static final int ClassicsHeader_srlTextSizeTitle = 5496;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 5497;
        public static final int ClassicsHeader_srlTextUpdate = 5498;

        /**
         * CollapsingToolbarLayout has 16 constants of its own (5499 to 5514), followed by the two
         * CollapsingToolbarLayout_Layout entries (5515 and 5516). The child-layout sub-group is
         * both written and numbered after the parent's entries.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5499;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5500;
        /**
         * attr.contentScrim is 299, while this styleable entry is 5501. The styleable number and
         * the attr number are different values and cannot be swapped for each other.
         */
        public static final int CollapsingToolbarLayout_contentScrim = 5501;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 5502;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 5503;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5504;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5505;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5506;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5507;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5508;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5509;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5510;
        public static final int CollapsingToolbarLayout_statusBarScrim = 5511;
        /**
         * Pairs with attr.title (1089) and sits two below titleEnabled's neighbour toolbarId
         * (5514), whose attr counterpart is attr.toolbarId at 1104.
         */
        public static final int CollapsingToolbarLayout_title = 5512;
        public static final int CollapsingToolbarLayout_titleEnabled = 5513;
        public static final int CollapsingToolbarLayout_toolbarId = 5514;
        /**
         * The group name here is CollapsingToolbarLayout_Layout, so it already contains an
         * underscore. Splitting the constant name at the first underscore would give the wrong
         * group; the attr part is layout_collapseMode (attr 464).
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5515;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5516;

        /**
         * Three entries, 5517 to 5519. The two android_ ones come first and are not alphabetical
         * (color before alpha). The plain alpha entry pairs with attr.alpha (157).
         */
        public static final int ColorStateListItem_android_color = 5517;
        public static final int ColorStateListItem_android_alpha = 5518;
        public static final int ColorStateListItem_alpha = 5519;

        /**
         * CompoundButton runs from 5520 to 5523, with android_button first. buttonCompat,
         * buttonTint and buttonTintMode pair with attrs 212, 218 and 219.
         */
        public static final int CompoundButton_android_button = 5520;
        public static final int CompoundButton_buttonCompat = 5521;
        public static final int CompoundButton_buttonTint = 5522;
        public static final int CompoundButton_buttonTintMode = 5523;

        /**
         * ConstraintLayout holds 62 constants, 5524 to 5585, each one above the line before. It
         * opens with five android_ entries in a non-alphabetical order: orientation, maxWidth,
         * maxHeight, minWidth, minHeight.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 5524;
        public static final int ConstraintLayout_Layout_android_maxWidth = 5525;
        public static final int ConstraintLayout_Layout_android_maxHeight = 5526;
        public static final int ConstraintLayout_Layout_android_minWidth = 5527;
        public static final int ConstraintLayout_Layout_android_minHeight = 5528;
        /**
         * barrierAllowsGoneWidgets and barrierDirection pair with attrs 178 and 179, and
         * chainUseRtl with 229. Their styleable numbers, 5529 to 5531, are unrelated to those
         * values.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5529;
        public static final int ConstraintLayout_Layout_barrierDirection = 5530;
        public static final int ConstraintLayout_Layout_chainUseRtl = 5531;
        /**
         * constraintSet (attr 284) and constraint_referenced_ids (attr 285) are two attrs that
         * differ in spelling style. Their styleable numbers here are 5532 and 5533.
         */
        public static final int ConstraintLayout_Layout_constraintSet = 5532;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5533;
        /**
         * From layout_constrainedHeight (5534) to layout_goneMarginTop (5582), 49 layout_ entries
         * follow in the same name order as the ConstraintSet layout_ block. Each one is exactly 75
         * below its ConstraintSet twin; for example, layout_constraintCircle is 5541 here and 5616
         * there.
         */
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5534;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5535;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5536;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5537;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5538;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5539;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5540;
        /**
         * The circle trio, 5541 to 5543, pairs with attrs 473 to 475 (layout_constraintCircle,
         * CircleAngle and CircleRadius), which are consecutive in attr as well.
         */
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 5541;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5542;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5543;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5544;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5545;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5546;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5547;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5548;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 5549;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5550;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 5551;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 5552;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 5553;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 5554;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 5555;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 5556;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 5557;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 5558;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 5559;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 5560;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 5561;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 5562;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 5563;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 5564;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 5565;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 5566;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 5567;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 5568;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 5569;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 5570;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 5571;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 5572;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 5573;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 5574;
        /**
         * editor_absoluteX and editor_absoluteY (5575, 5576) pair with attrs 508 and 509.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5575;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5576;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5577;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5578;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5579;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5580;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5581;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5582;
        /**
         * layout_optimizationLevel (5583, attr 520) is listed here under ConstraintLayout_Layout
         * but not among the ConstraintSet entries. That is why this group has 50 layout_ entries
         * and ConstraintSet has 49.
         */
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5583;
        /**
         * The group name is ConstraintLayout_placeholder, so the attr parts are content (attr 286)
         * and emptyVisibility (attr 348). The prefix ConstraintLayout_ alone does not identify the
         * group.
         */
        public static final int ConstraintLayout_placeholder_content = 5584;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 5585;

        /**
         * ConstraintSet holds 72 constants, 5586 to 5657, each one above the line before. The
         * first 23 are android_ entries, in an order that is not alphabetical, from orientation to
         * elevation. The 49 layout_ entries follow them.
         */
        public static final int ConstraintSet_android_orientation = 5586;
        public static final int ConstraintSet_android_id = 5587;
        public static final int ConstraintSet_android_visibility = 5588;
        public static final int ConstraintSet_android_layout_width = 5589;
        public static final int ConstraintSet_android_layout_height = 5590;
        public static final int ConstraintSet_android_layout_marginLeft = 5591;
        public static final int ConstraintSet_android_layout_marginTop = 5592;
        public static final int ConstraintSet_android_layout_marginRight = 5593;
        public static final int ConstraintSet_android_layout_marginBottom = 5594;
        /**
         * ConstraintSet_android_alpha (5595) and ColorStateListItem_android_alpha (5518) share a
         * suffix but belong to different groups, so each keeps its own number.
         */
        public static final int ConstraintSet_android_alpha = 5595;
        public static final int ConstraintSet_android_transformPivotX = 5596;
        public static final int ConstraintSet_android_transformPivotY = 5597;
        public static final int ConstraintSet_android_translationX = 5598;
        public static final int ConstraintSet_android_translationY = 5599;
        public static final int ConstraintSet_android_scaleX = 5600;
        public static final int ConstraintSet_android_scaleY = 5601;
        public static final int ConstraintSet_android_rotation = 5602;
        public static final int ConstraintSet_android_rotationX = 5603;
        public static final int ConstraintSet_android_rotationY = 5604;
        public static final int ConstraintSet_android_layout_marginStart = 5605;
        public static final int ConstraintSet_android_layout_marginEnd = 5606;
        public static final int ConstraintSet_android_translationZ = 5607;
        public static final int ConstraintSet_android_elevation = 5608;
        /**
         * The layout_ run starts here at 5609, which is 75 above
         * ConstraintLayout_Layout_layout_constrainedHeight (5534). The same offset of 75 holds
         * down to goneMarginTop, 5657 against 5582.
         */
        public static final int ConstraintSet_layout_constrainedHeight = 5609;
        public static final int ConstraintSet_layout_constrainedWidth = 5610;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 5611;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5612;
        public static final int ConstraintSet_layout_constraintBottom_creator = 5613;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5614;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5615;
        public static final int ConstraintSet_layout_constraintCircle = 5616;
        public static final int ConstraintSet_layout_constraintCircleAngle = 5617;
        public static final int ConstraintSet_layout_constraintCircleRadius = 5618;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 5619;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 5620;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 5621;
        public static final int ConstraintSet_layout_constraintGuide_begin = 5622;
        public static final int ConstraintSet_layout_constraintGuide_end = 5623;
        public static final int ConstraintSet_layout_constraintGuide_percent = 5624;
        public static final int ConstraintSet_layout_constraintHeight_default = 5625;
        public static final int ConstraintSet_layout_constraintHeight_max = 5626;
        public static final int ConstraintSet_layout_constraintHeight_min = 5627;
        public static final int ConstraintSet_layout_constraintHeight_percent = 5628;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 5629;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 5630;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 5631;
        public static final int ConstraintSet_layout_constraintLeft_creator = 5632;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 5633;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 5634;
        public static final int ConstraintSet_layout_constraintRight_creator = 5635;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 5636;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 5637;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 5638;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 5639;
        public static final int ConstraintSet_layout_constraintTop_creator = 5640;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 5641;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 5642;
        public static final int ConstraintSet_layout_constraintVertical_bias = 5643;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 5644;
        public static final int ConstraintSet_layout_constraintVertical_weight = 5645;
        public static final int ConstraintSet_layout_constraintWidth_default = 5646;
        public static final int ConstraintSet_layout_constraintWidth_max = 5647;
        public static final int ConstraintSet_layout_constraintWidth_min = 5648;
        public static final int ConstraintSet_layout_constraintWidth_percent = 5649;
        public static final int ConstraintSet_layout_editor_absoluteX = 5650;
        public static final int ConstraintSet_layout_editor_absoluteY = 5651;
        public static final int ConstraintSet_layout_goneMarginBottom = 5652;
        public static final int ConstraintSet_layout_goneMarginEnd = 5653;
        public static final int ConstraintSet_layout_goneMarginLeft = 5654;
        public static final int ConstraintSet_layout_goneMarginRight = 5655;
        public static final int ConstraintSet_layout_goneMarginStart = 5656;
        public static final int ConstraintSet_layout_goneMarginTop = 5657;

        /**
         * CoordinatorLayout has two entries of its own: keylines (5658, attr 456) and
         * statusBarBackground (5659). The CoordinatorLayout_Layout sub-group follows at 5660 to
         * 5666.
         */
        public static final int CoordinatorLayout_keylines = 5658;
        public static final int CoordinatorLayout_statusBarBackground = 5659;
        /**
         * Shares its suffix with LinearLayoutCompat_Layout_android_layout_gravity (5765). The two
         * are separate constants in separate groups.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5660;
        /**
         * layout_anchor, anchorGravity and behavior pair with attrs 461, 462 and 463.
         * dodgeInsetEdges is 507 and insetEdge is 517. layout_keyline pairs with attr 518, which
         * is a different attr from keylines at 456.
         */
        public static final int CoordinatorLayout_Layout_layout_anchor = 5661;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5662;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5663;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5664;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5665;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5666;

        /**
         * Two entries, 5667 and 5668. The same suffixes come back under MaterialComponentsTheme as
         * 0x169d and 0x169e (5789, 5790). All of them pair with attr.bottomSheetDialogTheme (193)
         * and attr.bottomSheetStyle (194).
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 5667;
        public static final int DesignTheme_bottomSheetStyle = 5668;

        /**
         * DrawerArrowToggle has eight entries, 5669 to 5676. The attr pairs are arrowHeadLength
         * 160, arrowShaftLength 161, barLength 177, color 271, drawableSize 329, gapBetweenBars
         * 402 and thickness 1079.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 5669;
        public static final int DrawerArrowToggle_arrowShaftLength = 5670;
        public static final int DrawerArrowToggle_barLength = 5671;
        public static final int DrawerArrowToggle_color = 5672;
        public static final int DrawerArrowToggle_drawableSize = 5673;
        public static final int DrawerArrowToggle_gapBetweenBars = 5674;
        public static final int DrawerArrowToggle_spinBars = 5675;
        public static final int DrawerArrowToggle_thickness = 5676;

        /**
         * Five Emojicon entries, 5677 to 5681, match attrs 343 to 347 in the same order. Both runs
         * are consecutive, so each styleable value is 5334 above its attr value.
         */
        public static final int Emojicon_emojiconAlignment = 5677;
        public static final int Emojicon_emojiconSize = 5678;
        public static final int Emojicon_emojiconTextLength = 5679;
        public static final int Emojicon_emojiconTextStart = 5680;
        public static final int Emojicon_emojiconUseSystemDefault = 5681;

        /**
         * This is the only Fade entry (5682). It pairs with attr.fadingMode at 374.
         */
        public static final int Fade_fadingMode = 5682;

        /**
         * FloatingActionButton runs from 5683 to 5696. backgroundTint here (5683),
         * MaterialButton_backgroundTint (0x168f, 5775) and ViewBackgroundHelper_backgroundTint
         * (6408) all pair with attr.backgroundTint (175), yet each has its own number.
         */
        public static final int FloatingActionButton_backgroundTint = 5683;
        public static final int FloatingActionButton_backgroundTintMode = 5684;
        public static final int FloatingActionButton_borderWidth = 5685;
        public static final int FloatingActionButton_elevation = 5686;
        public static final int FloatingActionButton_fabCustomSize = 5687;
        public static final int FloatingActionButton_fabSize = 5688;
        public static final int FloatingActionButton_hideMotionSpec = 5689;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 5690;
        public static final int FloatingActionButton_maxImageSize = 5691;
        public static final int FloatingActionButton_pressedTranslationZ = 5692;
        /**
         * rippleColor is 5693 here and 0x1698 (5784) under MaterialButton. A value must be read
         * with the constant that belongs to its group.
         */
        public static final int FloatingActionButton_rippleColor = 5693;
        public static final int FloatingActionButton_showMotionSpec = 5694;
        public static final int FloatingActionButton_useCompatPadding = 5695;
        /**
         * The group is FloatingActionButton_Behavior_Layout and the attr is behavior_autoHide
         * (180). With underscores on both sides, the split point can only be found by matching
         * against attr names.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5696;

        /**
         * FlowLayout holds six entries (5697 to 5702) and FlowLayout_LayoutParams holds three
         * (5703 to 5705). horizontalSpacing (attr 419) and layout_horizontalSpacing (attr 516) are
         * different attrs.
         */
        public static final int FlowLayout_debugDraw = 5697;
        public static final int FlowLayout_horizontalSpacing = 5698;
        public static final int FlowLayout_itemSpacing = 5699;
        public static final int FlowLayout_lineSpacing = 5700;
        public static final int FlowLayout_orientation = 5701;
        public static final int FlowLayout_verticalSpacing = 5702;
        public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 5703;
        /**
         * layout_newLine pairs with attr 519. Only the LayoutParams sub-group has it, numbered
         * 5704.
         */
        public static final int FlowLayout_LayoutParams_layout_newLine = 5704;
        public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 5705;

        /**
         * FontFamily runs from 5706 to 5711. It matches attrs fontProviderAuthority to
         * fontProviderQuery, 385 to 390, in the same order.
         */
        public static final int FontFamily_fontProviderAuthority = 5706;
        public static final int FontFamily_fontProviderCerts = 5707;
        public static final int FontFamily_fontProviderFetchStrategy = 5708;
        public static final int FontFamily_fontProviderFetchTimeout = 5709;
        public static final int FontFamily_fontProviderPackage = 5710;
        public static final int FontFamily_fontProviderQuery = 5711;

        /**
         * The FontFamilyFont numbers do not follow the written order. android_font is 5712,
         * android_fontWeight 5713, android_fontStyle 5714, ttcIndex 5715 and fontVariationSettings
         * 5716. The plain entries, font to ttcIndex, follow at 5717 to 5721.
         */
        public static final int FontFamilyFont_android_font = 5712;
        /**
         * Written before fontWeight, yet its number is one higher: 5714 against 5713. The numbers,
         * not the line order, set the sequence.
         */
        public static final int FontFamilyFont_android_fontStyle = 5714;
        public static final int FontFamilyFont_android_fontWeight = 5713;
        public static final int FontFamilyFont_android_ttcIndex = 5715;
        public static final int FontFamilyFont_android_fontVariationSettings = 5716;
        /**
         * The plain entries pair with attrs font 383, fontStyle 391, fontVariationSettings 392,
         * fontWeight 393 and ttcIndex 1117.
         */
        public static final int FontFamilyFont_font = 5717;
        public static final int FontFamilyFont_fontStyle = 5718;
        public static final int FontFamilyFont_fontVariationSettings = 5719;
        public static final int FontFamilyFont_fontWeight = 5720;
        public static final int FontFamilyFont_ttcIndex = 5721;

        /**
         * ForegroundLinearLayout runs from 5722 to 5724. Only foregroundInsidePadding pairs with
         * an attr in this class, attr 400.
         */
        public static final int ForegroundLinearLayout_android_foreground = 5722;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5723;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5724;

        /**
         * GMSpnner runs from 5725 to 5728. The group name is used as spelled. The name entry pairs
         * with attr.name (566).
         */
        public static final int GMSpnner_name = 5725;
        public static final int GMSpnner_right_src = 5726;
        public static final int GMSpnner_right_src_height = 5727;
        public static final int GMSpnner_right_src_width = 5728;

        /**
         * GMTitleBar runs from 5729 to 5733. titleText pairs with attr 1098 and titleTextColor
         * with attr 1100. Toolbar_titleTextColor (6380) also pairs with attr 1100 but has a
         * different styleable number.
         */
        public static final int GMTitleBar_rightImg = 5729;
        public static final int GMTitleBar_rightText = 5730;
        public static final int GMTitleBar_rightTextColor = 5731;
        public static final int GMTitleBar_titleText = 5732;
        public static final int GMTitleBar_titleTextColor = 5733;
        /**
         * GradientColor has twelve android_ entries, 5734 to 5745, numbered in written order,
         * which is not alphabetical (startColor, endColor, type, ...). GradientColorItem follows
         * at 5746 and 5747.
         */
        public static final int GradientColor_android_startColor = 5734;
        public static final int GradientColor_android_endColor = 5735;
        public static final int GradientColor_android_type = 5736;
        public static final int GradientColor_android_centerX = 5737;
        public static final int GradientColor_android_centerY = 5738;
        public static final int GradientColor_android_gradientRadius = 5739;
        public static final int GradientColor_android_tileMode = 5740;
        public static final int GradientColor_android_centerColor = 5741;
        public static final int GradientColor_android_startX = 5742;
        public static final int GradientColor_android_startY = 5743;
        public static final int GradientColor_android_endX = 5744;
        public static final int GradientColor_android_endY = 5745;
        public static final int GradientColorItem_android_color = 5746;
        public static final int GradientColorItem_android_offset = 5747;
        /**
         * LinePageIndicator runs from 5748 to 5754, with android_background first. centered,
         * gapWidth and lineWidth pair with attrs 228, 403 and 531.
         */
        public static final int LinePageIndicator_android_background = 5748;
        public static final int LinePageIndicator_centered = 5749;
        public static final int LinePageIndicator_gapWidth = 5750;
        public static final int LinePageIndicator_lineWidth = 5751;
        /**
         * selectedColor is 5752 here and 6401 under UnderlinePageIndicator. The two groups share
         * the suffix but not the number.
         */
        public static final int LinePageIndicator_selectedColor = 5752;
        public static final int LinePageIndicator_strokeWidth = 5753;
        /**
         * This pairs with attr.unselectedColor (1134). PagerIndicator_unselected_color pairs with
         * attr.unselected_color (1135), a different attr that differs only in case and underscore.
         */
        public static final int LinePageIndicator_unselectedColor = 5754;
        /**
         * This is the only LinearConstraintLayout entry, at 5755, just before the
         * LinearLayoutCompat group starts at 5756.
         */
        public static final int LinearConstraintLayout_android_orientation = 5755;
        /**
         * LinearLayoutCompat runs from 5756 to 5761 and then 0x1682 to 0x1684 (5762 to 5764).
         * LinearLayoutCompat_Layout takes 5765 to 5768, above all of those, even though its lines
         * are written before dividerPadding.
         */
        public static final int LinearLayoutCompat_android_gravity = 5756;
        public static final int LinearLayoutCompat_android_orientation = 5757;
        public static final int LinearLayoutCompat_android_baselineAligned = 5758;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5759;
        public static final int LinearLayoutCompat_android_weightSum = 5760;
        /**
         * divider pairs with attr.divider (315). dividerPadding, further down, pairs with attr
         * 317.
         */
        public static final int LinearLayoutCompat_divider = 5761;
        /**
         * Numbered 5765, which is above dividerPadding (5762), measureWithLargestChild (5763) and
         * showDividers (5764), even though those are written later in hex.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5765;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5766;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5767;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5768;

        /**
         * From here to QMUIRoundButton the values are hex literals. 0x00001682 is 5762, and hex
         * and decimal literals give the same int, so the notation changes nothing at run time.
         */
        public static final int LinearLayoutCompat_dividerPadding = 0x00001682;
        /**
         * measureWithLargestChild is 0x1683 (5763) and pairs with attr 556.
         */
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x00001683;
        public static final int LinearLayoutCompat_showDividers = 0x00001684;
        /**
         * ListPopupWindow's two android_ offsets are 0x1689 and 0x168a, that is 5769 and 5770, the
         * first numbers above the LinearLayoutCompat_Layout run.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x00001689;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x0000168a;
        /**
         * Written first but numbered last of the four insets. In numeric order they are insetLeft
         * 0x168b (5771), insetRight 5772, insetTop 5773 and insetBottom 0x168e (5774).
         */
        public static final int MaterialButton_android_insetBottom = 0x0000168e;
        public static final int MaterialButton_android_insetLeft = 0x0000168b;
        public static final int MaterialButton_android_insetRight = 0x0000168c;
        public static final int MaterialButton_android_insetTop = 0x0000168d;
        /**
         * MaterialButton's own entries run from 0x168f to 0x169a (5775 to 5786) in written order.
         */
        public static final int MaterialButton_backgroundTint = 0x0000168f;
        public static final int MaterialButton_backgroundTintMode = 0x00001690;
        /**
         * cornerRadius pairs with attr 302. The icon entries pair with attrs icon 421, iconGravity
         * 423, iconPadding 424, iconSize 425, iconTint 427 and iconTintMode 428.
         */
        public static final int MaterialButton_cornerRadius = 0x00001691;
        public static final int MaterialButton_icon = 0x00001692;
        public static final int MaterialButton_iconGravity = 0x00001693;
        public static final int MaterialButton_iconPadding = 0x00001694;
        public static final int MaterialButton_iconSize = 0x00001695;
        public static final int MaterialButton_iconTint = 0x00001696;
        public static final int MaterialButton_iconTintMode = 0x00001697;
        public static final int MaterialButton_rippleColor = 0x00001698;
        /**
         * strokeColor and strokeWidth are 0x1699 and 0x169a here (5785, 5786). MaterialCardView
         * repeats both suffixes as 0x169b and 0x169c (5787, 5788).
         */
        public static final int MaterialButton_strokeColor = 0x00001699;
        public static final int MaterialButton_strokeWidth = 0x0000169a;
        public static final int MaterialCardView_strokeColor = 0x0000169b;
        public static final int MaterialCardView_strokeWidth = 0x0000169c;
        /**
         * MaterialComponentsTheme holds 32 constants, 0x169d to 0x16bc (5789 to 5820), in written
         * order.
         */
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 0x0000169d;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 0x0000169e;
        public static final int MaterialComponentsTheme_chipGroupStyle = 0x0000169f;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 0x000016a0;
        public static final int MaterialComponentsTheme_chipStyle = 0x000016a1;
        /**
         * The color entries pair with attrs colorAccent 272, colorBackgroundFloating 273,
         * colorPrimary 279, colorPrimaryDark 280 and colorSecondary 281.
         */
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
        /**
         * The textAppearance entries, 0x16af to 0x16bb (5807 to 5819), pair with attrs
         * textAppearanceBody1 (1050) to textAppearanceSubtitle2 (1070), but the attr run also
         * includes names that are not in this group.
         */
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
        /**
         * textInputStyle (0x16bc, 5820) closes the theme group and pairs with attr 1074.
         */
        public static final int MaterialComponentsTheme_textInputStyle = 0x000016bc;
        /**
         * MaterialHeader holds ten entries, 0x16bd to 0x16c6 (5821 to 5830). Five are mh-prefixed
         * and five are srl-prefixed, with the same endings in the same order. The mh ones pair
         * with attrs 558 to 562.
         */
        public static final int MaterialHeader_mhPrimaryColor = 0x000016bd;
        public static final int MaterialHeader_mhScrollableWhenRefreshing = 0x000016be;
        public static final int MaterialHeader_mhShadowColor = 0x000016bf;
        public static final int MaterialHeader_mhShadowRadius = 0x000016c0;
        public static final int MaterialHeader_mhShowBezierWave = 0x000016c1;
        /**
         * srlPrimaryColor is 0x16c2 (5826), five above mhPrimaryColor (5821). Because both runs
         * are consecutive and in matching order, each srl entry is five above its mh twin.
         */
        public static final int MaterialHeader_srlPrimaryColor = 0x000016c2;
        public static final int MaterialHeader_srlScrollableWhenRefreshing = 0x000016c3;
        public static final int MaterialHeader_srlShadowColor = 0x000016c4;
        public static final int MaterialHeader_srlShadowRadius = 0x000016c5;
        public static final int MaterialHeader_srlShowBezierWave = 0x000016c6;
        /**
         * The MenuGroup numbers follow neither the written order nor the alphabet. In numeric
         * order they are enabled 0x16c7 (5831), id, visible, menuCategory, orderInCategory and
         * checkableBehavior 0x16cc (5836).
         */
        public static final int MenuGroup_android_checkableBehavior = 0x000016cc;
        public static final int MenuGroup_android_enabled = 0x000016c7;
        public static final int MenuGroup_android_id = 0x000016c8;
        public static final int MenuGroup_android_menuCategory = 0x000016ca;
        public static final int MenuGroup_android_orderInCategory = 0x000016cb;
        public static final int MenuGroup_android_visible = 0x000016c9;
        /**
         * MenuItem's android_ entries take 0x16cd to 0x16d9 (5837 to 5849), in the order icon,
         * enabled, id, checked, visible, menuCategory, orderInCategory, title, titleCondensed,
         * alphabeticShortcut, numericShortcut, checkable, onClick. The plain entries follow at
         * 0x16da to 0x16e3 (5850 to 5859).
         */
        public static final int MenuItem_actionLayout = 0x000016da;
        public static final int MenuItem_actionProviderClass = 0x000016db;
        public static final int MenuItem_actionViewClass = 0x000016dc;
        /**
         * By spelling this line sits among the plain entries before the android_ lines. Its
         * number, 0x16dd (5853), belongs to the plain run, and it pairs with
         * attr.alphabeticModifiers (158).
         */
        public static final int MenuItem_alphabeticModifiers = 0x000016dd;
        public static final int MenuItem_android_alphabeticShortcut = 0x000016d6;
        public static final int MenuItem_android_checkable = 0x000016d8;
        public static final int MenuItem_android_checked = 0x000016d0;
        public static final int MenuItem_android_enabled = 0x000016ce;
        /**
         * android_icon is 0x16cd (5837), the lowest MenuItem number, even though it is written in
         * the middle of the group.
         */
        public static final int MenuItem_android_icon = 0x000016cd;
        public static final int MenuItem_android_id = 0x000016cf;
        public static final int MenuItem_android_menuCategory = 0x000016d2;
        public static final int MenuItem_android_numericShortcut = 0x000016d7;
        public static final int MenuItem_android_onClick = 0x000016d9;
        public static final int MenuItem_android_orderInCategory = 0x000016d3;
        public static final int MenuItem_android_title = 0x000016d4;
        public static final int MenuItem_android_titleCondensed = 0x000016d5;
        public static final int MenuItem_android_visible = 0x000016d1;
        /**
         * contentDescription is 0x16de (5854) and pairs with attr 287. It comes right after
         * alphabeticModifiers in the plain run.
         */
        public static final int MenuItem_contentDescription = 0x000016de;
        public static final int MenuItem_iconTint = 0x000016df;
        public static final int MenuItem_iconTintMode = 0x000016e0;
        public static final int MenuItem_numericModifiers = 0x000016e1;
        /**
         * showAsAction is 0x16e2 (5858) and tooltipText is 0x16e3 (5859). tooltipText pairs with
         * attr 1109.
         */
        public static final int MenuItem_showAsAction = 0x000016e2;
        public static final int MenuItem_tooltipText = 0x000016e3;
        /**
         * MenuView is numbered windowAnimationStyle 0x16e4 (5860), itemTextAppearance,
         * horizontalDivider, verticalDivider, headerBackground, itemBackground and
         * itemIconDisabledAlpha 0x16ea (5866). preserveIconSpacing (5867, attr 604) and
         * subMenuArrow (5868) follow.
         */
        public static final int MenuView_android_headerBackground = 0x000016e8;
        public static final int MenuView_android_horizontalDivider = 0x000016e6;
        public static final int MenuView_android_itemBackground = 0x000016e9;
        public static final int MenuView_android_itemIconDisabledAlpha = 0x000016ea;
        public static final int MenuView_android_itemTextAppearance = 0x000016e5;
        public static final int MenuView_android_verticalDivider = 0x000016e7;
        public static final int MenuView_android_windowAnimationStyle = 0x000016e4;
        public static final int MenuView_preserveIconSpacing = 0x000016eb;
        public static final int MenuView_subMenuArrow = 0x000016ec;
        /**
         * NavigationView runs from 0x16ed to 0x16f8 (5869 to 5880) in written order. Its plain
         * entries pair with attrs elevation 342, headerLayout 405, itemBackground 444,
         * itemHorizontalPadding 445, itemIconPadding 447, itemIconTint 449, itemTextAppearance
         * 452, itemTextColor 455 and menu 557.
         */
        public static final int NavigationView_android_background = 0x000016ed;
        public static final int NavigationView_android_fitsSystemWindows = 0x000016ee;
        public static final int NavigationView_android_maxWidth = 0x000016ef;
        public static final int NavigationView_elevation = 0x000016f0;
        public static final int NavigationView_headerLayout = 0x000016f1;
        /**
         * NavigationView_itemBackground (0x16f2, 5874) uses the plain attr 444.
         * MenuView_android_itemBackground (0x16e9, 5865) is the android_ entry, so the two are
         * different constants and cannot be swapped.
         */
        public static final int NavigationView_itemBackground = 0x000016f2;
        public static final int NavigationView_itemHorizontalPadding = 0x000016f3;
        public static final int NavigationView_itemIconPadding = 0x000016f4;
        public static final int NavigationView_itemIconTint = 0x000016f5;
        public static final int NavigationView_itemTextAppearance = 0x000016f6;
        public static final int NavigationView_itemTextColor = 0x000016f7;
        public static final int NavigationView_menu = 0x000016f8;
        /**
         * NiceSpinner runs from 0x16f9 to 0x16ff (5881 to 5887) in written order. It pairs with
         * attrs arrowDrawable 159, arrowTint 162, backgroundSelector 172,
         * dropDownListPaddingBottom 335, hideArrow 410, popupTextAlignment 601 and textTint 1077.
         */
        public static final int NiceSpinner_arrowDrawable = 0x000016f9;
        public static final int NiceSpinner_arrowTint = 0x000016fa;
        public static final int NiceSpinner_backgroundSelector = 0x000016fb;
        public static final int NiceSpinner_dropDownListPaddingBottom = 0x000016fc;
        public static final int NiceSpinner_hideArrow = 0x000016fd;
        public static final int NiceSpinner_popupTextAlignment = 0x000016fe;
        public static final int NiceSpinner_textTint = 0x000016ff;
        /**
         * PagerIndicator holds 22 entries, 0x1700 to 0x1715 (5888 to 5909), in written order. The
         * padding_ entries pair with attrs 578 to 581.
         */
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
        /**
         * unselected_color (0x170d, 5901) pairs with attr.unselected_color (1135), not with
         * attr.unselectedColor (1134).
         */
        public static final int PagerIndicator_unselected_color = 0x0000170d;
        public static final int PagerIndicator_unselected_drawable = 0x0000170e;
        public static final int PagerIndicator_unselected_height = 0x0000170f;
        public static final int PagerIndicator_unselected_padding_bottom = 0x00001710;
        public static final int PagerIndicator_unselected_padding_left = 0x00001711;
        public static final int PagerIndicator_unselected_padding_right = 0x00001712;
        public static final int PagerIndicator_unselected_padding_top = 0x00001713;
        public static final int PagerIndicator_unselected_width = 0x00001714;
        /**
         * visibility (0x1715, 5909) pairs with attr.visibility (1147) and closes the
         * PagerIndicator group.
         */
        public static final int PagerIndicator_visibility = 0x00001715;
        /**
         * This is the only PatternPathMotion entry, 0x1716 (5910). It pairs with
         * attr.patternPathData (595).
         */
        public static final int PatternPathMotion_patternPathData = 0x00001716;
        /**
         * Written before the PopupWindow lines but numbered after them: 0x171a (5914) against 5911
         * to 5913. The group name is PopupWindowBackgroundState.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 0x0000171a;
        /**
         * PopupWindow is numbered popupBackground 0x1717 (5911), popupAnimationStyle 0x1718 (5912)
         * and overlapAnchor 0x1719 (5913, attr 573), which is not the written order.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 0x00001718;
        public static final int PopupWindow_android_popupBackground = 0x00001717;
        public static final int PopupWindow_overlapAnchor = 0x00001719;
        /**
         * Written first, but 0x172b and 0x172c (5931, 5932) come after all sixteen parent entries
         * (5915 to 5930). The group name is QMUICollapsingTopBarLayout_Layout, which contains an
         * underscore.
         */
        public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseMode = 0x0000172b;
        public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseParallaxMultiplier = 0x0000172c;
        /**
         * The sixteen parent entries, 0x171b to 0x172a (5915 to 5930), repeat
         * CollapsingToolbarLayout's sixteen suffixes (5499 to 5514) in the same order. They add a
         * qmui_ prefix and have topBarId where that group has toolbarId.
         */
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
        /**
         * qmui_topBarId is 0x172a (5930), the last parent entry. Its CollapsingToolbarLayout
         * counterpart is toolbarId at 5514.
         */
        public static final int QMUICollapsingTopBarLayout_qmui_topBarId = 0x0000172a;
        /**
         * QMUICommonListItemView runs from 0x172d to 0x1730 (5933 to 5936). qmui_accessory_type
         * pairs with attr 610.
         */
        public static final int QMUICommonListItemView_qmui_accessory_type = 0x0000172d;
        public static final int QMUICommonListItemView_qmui_commonList_detailColor = 0x0000172e;
        public static final int QMUICommonListItemView_qmui_commonList_titleColor = 0x0000172f;
        public static final int QMUICommonListItemView_qmui_orientation = 0x00001730;
        /**
         * QMUIDialogActionContainerCustomDef takes 0x1731 to 0x1734 (5937 to 5940), in written
         * order.
         */
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index = 0x00001731;
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content = 0x00001732;
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height = 0x00001733;
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space = 0x00001734;
        /**
         * QMUIDialogActionStyleDef's android_ entries are numbered textSize 0x1735 (5941),
         * textStyle, textColor, gravity, background and minWidth 0x173a (5946). Its lines are
         * written alphabetically. The qmui_ entries take 0x173b to 0x173e (5947 to 5950).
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
        /**
         * QMUIDialogMenuCheckDef runs from 0x173f to 0x1740 (5951, 5952). QMUIDialogMenuMarkDef
         * repeats the check_mark_margin_hor suffix at 0x1747 (5959).
         */
        public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_drawable = 0x0000173f;
        public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor = 0x00001740;
        /**
         * QMUIDialogMenuContainerStyleDef puts android_paddingTop at 0x1741 (5953), ahead of
         * android_paddingBottom at 0x1742 (5954), the reverse of the written order. Its qmui_
         * entries take 0x1743 to 0x1746.
         */
        public static final int QMUIDialogMenuContainerStyleDef_android_paddingBottom = 0x00001742;
        public static final int QMUIDialogMenuContainerStyleDef_android_paddingTop = 0x00001741;
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_bottom_when_action_exist = 0x00001743;
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_top_when_title_exist = 0x00001744;
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_single_padding_vertical = 0x00001745;
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_item_height = 0x00001746;
        /**
         * QMUIDialogMenuMarkDef runs from 0x1747 to 0x1748 (5959, 5960). It is a separate group
         * from QMUIDialogMenuCheckDef, even though both have the same margin suffix.
         */
        public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_check_mark_margin_hor = 0x00001747;
        public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_mark_drawable = 0x00001748;
        /**
         * QMUIDialogMenuTextStyleDef is numbered in the reverse of its written order: textSize
         * 0x1749 (5961), textColor 0x174a (5962) and gravity 0x174b (5963).
         */
        public static final int QMUIDialogMenuTextStyleDef_android_gravity = 0x0000174b;
        public static final int QMUIDialogMenuTextStyleDef_android_textColor = 0x0000174a;
        public static final int QMUIDialogMenuTextStyleDef_android_textSize = 0x00001749;
        /**
         * These are two single-entry groups, QMUIDialogMessageTvCustomDef at 0x174c (5964) and
         * QMUIDialogTitleTvCustomDef at 0x174d (5965).
         */
        public static final int QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle = 0x0000174c;
        public static final int QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent = 0x0000174d;
        /**
         * QMUIEmptyView takes 0x174e to 0x1751 (5966 to 5969), in written order.
         */
        public static final int QMUIEmptyView_qmui_btn_text = 0x0000174e;
        public static final int QMUIEmptyView_qmui_detail_text = 0x0000174f;
        public static final int QMUIEmptyView_qmui_show_loading = 0x00001750;
        public static final int QMUIEmptyView_qmui_title_text = 0x00001751;
        /**
         * QMUIFloatLayout runs from 0x1752 to 0x1756 (5970 to 5974). It has two android_ entries
         * and three qmui_ entries.
         */
        public static final int QMUIFloatLayout_android_gravity = 0x00001752;
        public static final int QMUIFloatLayout_android_maxLines = 0x00001753;
        public static final int QMUIFloatLayout_qmui_childHorizontalSpacing = 0x00001754;
        public static final int QMUIFloatLayout_qmui_childVerticalSpacing = 0x00001755;
        public static final int QMUIFloatLayout_qmui_maxNumber = 0x00001756;
        /**
         * QMUIFontFitTextView holds two entries, 0x1757 and 0x1758 (5975, 5976).
         * QMUIGroupListView_separatorStyle follows at 0x1759.
         */
        public static final int QMUIFontFitTextView_qmui_maxTextSize = 0x00001757;
        public static final int QMUIFontFitTextView_qmui_minTextSize = 0x00001758;
        public static final int QMUIGroupListView_separatorStyle = 0x00001759;
        /**
         * QMUILayout numbers its android_ entries maxWidth 0x175a (5978), maxHeight, minWidth,
         * minHeight 0x175d (5981). That is the same order as ConstraintLayout's android_ size
         * entries, and the reverse of the written pairs.
         */
        public static final int QMUILayout_android_maxHeight = 0x0000175b;
        public static final int QMUILayout_android_maxWidth = 0x0000175a;
        public static final int QMUILayout_android_minHeight = 0x0000175d;
        public static final int QMUILayout_android_minWidth = 0x0000175c;
        /**
         * This starts the 30 qmui_ entries, 0x175e to 0x177b (5982 to 6011). qmui_borderColor
         * pairs with attr 617, as QMUIRoundButton_qmui_borderColor (0x17a7, 6055) also does.
         */
        public static final int QMUILayout_qmui_borderColor = 0x0000175e;
        public static final int QMUILayout_qmui_borderWidth = 0x0000175f;
        /**
         * The bottom divider entries pair with attrs qmui_bottomDividerColor to
         * qmui_bottomDividerInsetRight, 621 to 624, the last attrs before tabMode.
         */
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
        /**
         * qmui_radius is 0x176f (5999) here and 0x17aa (6058) under QMUIRoundButton.
         */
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
        /**
         * qmui_useThemeGeneralShadowElevation (0x177b, 6011) closes the QMUILayout group.
         */
        public static final int QMUILayout_qmui_useThemeGeneralShadowElevation = 0x0000177b;
        /**
         * QMUILinkTextView runs from 0x177c to 0x177d (6012, 6013). QMUILoadingView follows at
         * 0x177e to 0x177f.
         */
        public static final int QMUILinkTextView_qmui_linkBackgroundColor = 0x0000177c;
        public static final int QMUILinkTextView_qmui_linkTextColor = 0x0000177d;
        public static final int QMUILoadingView_android_color = 0x0000177e;
        public static final int QMUILoadingView_qmui_loading_view_size = 0x0000177f;
        /**
         * QMUIPriorityLinearLayout_Layout takes 0x1780 and 0x1781 (6016, 6017). The group name
         * ends in _Layout, even though no parent group of that name is written here.
         */
        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize = 0x00001780;
        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority = 0x00001781;
        /**
         * QMUIProgressBar numbers android_textSize 0x1782 (6018) before android_textColor 0x1783
         * (6019), the reverse of the written order. The qmui_ entries take 0x1784 to 0x178a.
         */
        public static final int QMUIProgressBar_android_textColor = 0x00001783;
        public static final int QMUIProgressBar_android_textSize = 0x00001782;
        /**
         * qmui_background_color (0x1784, 6020) pairs with attr 616.
         * QMUIRoundButton_qmui_backgroundColor pairs with attr 615, a different attr.
         */
        public static final int QMUIProgressBar_qmui_background_color = 0x00001784;
        public static final int QMUIProgressBar_qmui_max_value = 0x00001785;
        public static final int QMUIProgressBar_qmui_progress_color = 0x00001786;
        public static final int QMUIProgressBar_qmui_stroke_round_cap = 0x00001787;
        public static final int QMUIProgressBar_qmui_stroke_width = 0x00001788;
        public static final int QMUIProgressBar_qmui_type = 0x00001789;
        public static final int QMUIProgressBar_qmui_value = 0x0000178a;
        /**
         * QMUIPullRefreshLayout runs from 0x178b to 0x1791 (6027 to 6033). The two auto_calculate
         * entries pair with attrs 613 and 614.
         */
        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset = 0x0000178b;
        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset = 0x0000178c;
        public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height = 0x0000178d;
        public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset = 0x0000178e;
        public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset = 0x0000178f;
        public static final int QMUIPullRefreshLayout_qmui_target_init_offset = 0x00001790;
        public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset = 0x00001791;
        /**
         * QMUIQQFaceView's android_ entries are numbered textSize 0x1792 (6034), textColor,
         * ellipsize, maxWidth, text, maxLines, singleLine and lineSpacingExtra 0x1799 (6041). The
         * qmui_ entries take 0x179a to 0x179c.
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
        /**
         * QMUIRadiusImageView runs from 0x179d to 0x17a5 (6045 to 6053). qmui_border_color pairs
         * with attr 619, which is different from qmui_borderColor at 617.
         */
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
         * QMUIRoundButton runs from 0x17a6 to 0x17ae (6054 to 6062), the last hex entries in
         * styleable. The radius corner entries are written alphabetically and numbered in that
         * order.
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
        /**
         * Decimal literals resume here. Toolbar's two entries, 6379 and 6380, pair with attrs
         * titleTextAppearance (1099) and titleTextColor (1100).
         */
        public static final int Toolbar_titleTextAppearance = 6379;
        public static final int Toolbar_titleTextColor = 6380;
        /**
         * TransitionManager is written before the Transition_ lines but numbered after them: 6387
         * to 6389 against 6381 to 6386. It pairs with attrs fromScene 401, toScene 1102 and
         * transition 1114.
         */
        public static final int TransitionManager_fromScene = 6387;
        public static final int TransitionManager_toScene = 6388;
        public static final int TransitionManager_transition = 6389;
        /**
         * This is the only TransitionSet entry (6390). It pairs with attr.transitionOrdering
         * (1115).
         */
        public static final int TransitionSet_transitionOrdering = 6390;
        /**
         * TransitionTarget runs from 6391 to 6396. It pairs with attrs excludeClass 353, excludeId
         * 354, excludeName 355, targetClass 1046, targetId 1047 and targetName 1048.
         */
        public static final int TransitionTarget_excludeClass = 6391;
        public static final int TransitionTarget_excludeId = 6392;
        public static final int TransitionTarget_excludeName = 6393;
        public static final int TransitionTarget_targetClass = 6394;
        public static final int TransitionTarget_targetId = 6395;
        public static final int TransitionTarget_targetName = 6396;
        /**
         * android_duration is written first but numbered 6382, after android_interpolator at 6381.
         * The plain duration, interpolator and matchOrder entries pair with attrs 338, 435 and
         * 549.
         */
        public static final int Transition_android_duration = 6382;
        public static final int Transition_android_interpolator = 6381;
        public static final int Transition_duration = 6383;
        public static final int Transition_interpolator = 6384;
        public static final int Transition_matchOrder = 6385;
        public static final int Transition_startDelay = 6386;
        /**
         * UnderlinePageIndicator runs from 6397 to 6401. fadeDelay, fadeLength and fades pair with
         * the consecutive attrs 371 to 373.
         */
        public static final int UnderlinePageIndicator_android_background = 6397;
        public static final int UnderlinePageIndicator_fadeDelay = 6398;
        public static final int UnderlinePageIndicator_fadeLength = 6399;
        public static final int UnderlinePageIndicator_fades = 6400;
        public static final int UnderlinePageIndicator_selectedColor = 6401;
        /**
         * ViewBackgroundHelper is written before the View_ lines but numbered after them: 6407 to
         * 6409 against 6402 to 6406.
         */
        public static final int ViewBackgroundHelper_android_background = 6407;
        public static final int ViewBackgroundHelper_backgroundTint = 6408;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6409;
        /**
         * ViewPagerIndicator's six entries, 6410 to 6415, match the vpi attrs 1149 to 1154 in the
         * same order. Each one is 5261 above its attr.
         */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 6410;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 6411;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 6412;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 6413;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 6414;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 6415;
        /**
         * ViewStubCompat is numbered id 6416, layout 6417 and inflatedId 6418, so inflatedId is
         * written second but numbered last.
         */
        public static final int ViewStubCompat_android_id = 6416;
        public static final int ViewStubCompat_android_inflatedId = 6418;
        public static final int ViewStubCompat_android_layout = 6417;
        /**
         * View_android_theme (6402) comes before View_android_focusable (6403) in number, though
         * not in the text. paddingEnd and paddingStart pair with attrs 575 and 576.
         */
        public static final int View_android_focusable = 6403;
        public static final int View_android_theme = 6402;
        public static final int View_paddingEnd = 6404;
        public static final int View_paddingStart = 6405;
        /**
         * View_theme (6406, attr 1078) and View_android_theme (6402) are separate entries in the
         * same group. Reading one does not give the other.
         */
        public static final int View_theme = 6406;
        /**
         * This is the only VisibilityTransition entry (6419). It pairs with
         * attr.transitionVisibilityMode (1116).
         */
        public static final int VisibilityTransition_transitionVisibilityMode = 6419;
        /**
         * The groups with lowercase names start here at 6420, above every capitalized group. The
         * calendar_cell_state run takes 6420 to 6425.
         */
        public static final int calendar_cell_state_current_month = 6420;
        public static final int calendar_cell_state_range_first = 6421;
        public static final int calendar_cell_state_range_last = 6422;
        public static final int calendar_cell_state_range_middle = 6423;
        public static final int calendar_cell_state_selectable = 6424;
        public static final int calendar_cell_state_today = 6425;
        /**
         * The group is download and the attrs are download_bg_line_color and the rest (319 to
         * 324), which is why the word appears twice. Values run from 6426 to 6431.
         */
        public static final int download_download_bg_line_color = 6426;
        public static final int download_download_bg_line_width = 6427;
        public static final int download_download_line_color = 6428;
        public static final int download_download_line_width = 6429;
        public static final int download_download_text_color = 6430;
        public static final int download_download_text_size = 6431;
        /**
         * The group name drop_down_list_attr itself holds underscores. The attr parts pair with
         * isAutoLoadOnBottom 437, isDropDownStyle 438 and isOnBottomStyle 440.
         */
        public static final int drop_down_list_attr_isAutoLoadOnBottom = 6432;
        public static final int drop_down_list_attr_isDropDownStyle = 6433;
        public static final int drop_down_list_attr_isOnBottomStyle = 6434;
        /**
         * The group is pickerview, and the attr names start with wheelview_ (1155 to 1161). The
         * seven entries, 6435 to 6441, are each 5280 above their attr.
         */
        public static final int pickerview_wheelview_dividerColor = 6435;
        public static final int pickerview_wheelview_dividerWidth = 6436;
        public static final int pickerview_wheelview_gravity = 6437;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 6438;
        public static final int pickerview_wheelview_textColorCenter = 6439;
        public static final int pickerview_wheelview_textColorOut = 6440;
        public static final int pickerview_wheelview_textSize = 6441;
        /**
         * The group is play, with attrs play_bg_line_color to play_line_width (596 to 599). Values
         * run from 6442 to 6445.
         */
        public static final int play_play_bg_line_color = 6442;
        public static final int play_play_bg_line_width = 6443;
        public static final int play_play_line_color = 6444;
        public static final int play_play_line_width = 6445;
        /**
         * The roundedimageview entries, 6446 to 6448, pair with attrs border_inside_color 187,
         * border_outside_color 188 and border_thickness 189.
         */
        public static final int roundedimageview_border_inside_color = 6446;
        public static final int roundedimageview_border_outside_color = 6447;
        public static final int roundedimageview_border_thickness = 6448;
        /**
         * The group is ucrop_AspectRatioTextView, with attrs ucrop_artv_ratio_title, x and y (1118
         * to 1120). Values run from 6449 to 6451.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 6449;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 6450;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 6451;
        /**
         * ucrop_UCropView's 13 entries, 6452 to 6464, match attrs ucrop_aspect_ratio_x (1121) to
         * ucrop_show_oval_crop_frame (1133) in order, each 5331 above. 6464 is the largest value
         * in the class.
         */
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

    /**
     * Style names, 4483 to 5133. Names that differ only by a suffix sit next to each other in
     * number; for example, AppBaseTheme is 4491 and AppBaseTheme_Compat is 4492. The block from
     * ButtonBase_Compat to Widget_AppCompat_Light_ActionBar_TabText is written in hex.
     */
    public static final class style {
        /**
         * ActionBarBase (4483) is the lowest style number, one above the last string value (4482).
         */
        public static final int ActionBarBase = 4483;
        public static final int ActionBarTitleTextBase = 4484;
        public static final int AlertDialog_AppCompat = 4485;
        public static final int AlertDialog_AppCompat_Light = 4486;
        public static final int Animation_AppCompat_Dialog = 4487;
        public static final int Animation_AppCompat_DropDownUp = 4488;
        public static final int Animation_AppCompat_Tooltip = 4489;
        public static final int Animation_Design_BottomSheetDialog = 4490;
        /**
         * Each App*Theme name is followed by its _Compat twin at the next number: 4491/4492,
         * 4493/4494 and 4495/4496. AppTheme (4497) has no _Compat entry here.
         */
        public static final int AppBaseTheme = 4491;
        public static final int AppBaseTheme_Compat = 4492;
        public static final int AppConfigTheme = 4493;
        public static final int AppConfigTheme_Compat = 4494;
        public static final int AppRootTheme = 4495;
        public static final int AppRootTheme_Compat = 4496;
        public static final int AppTheme = 4497;
        /**
         * The numeric order is AutoCompleteTextView 4498, AutoCompleteTextView_Compat 4499
         * (written later), AutoCompleteTextViewBase 4500 and AutoCompleteTextViewBase_Compat 4501.
         * The written order puts the Base lines in between.
         */
        public static final int AutoCompleteTextView = 4498;
        public static final int AutoCompleteTextViewBase = 4500;
        public static final int AutoCompleteTextViewBase_Compat = 4501;
        public static final int AutoCompleteTextView_Compat = 4499;
        public static final int Base_AlertDialog_AppCompat = 4502;
        public static final int Base_AlertDialog_AppCompat_Light = 4503;
        public static final int Base_Animation_AppCompat_Dialog = 4504;
        public static final int Base_Animation_AppCompat_DropDownUp = 4505;
        public static final int Base_Animation_AppCompat_Tooltip = 4506;
        public static final int Base_CardView = 4507;
        /**
         * Written before Base_DialogWindowTitle_AppCompat but numbered one above it: 4509 against
         * 4508.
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
         * Base_ThemeOverlay entries, 4589 to 4597, are written before the Base_Theme_ entries but
         * numbered after all of them (4558 to 4588).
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
        /**
         * Base_Theme_AppCompat (4558) starts the Base_Theme_ run, which ends at
         * Base_Theme_MaterialComponents_Light_Dialog_MinWidth (4587) and Light_DialogWhenLarge
         * (4588).
         */
        public static final int Base_Theme_AppCompat = 4558;
        public static final int Base_Theme_AppCompat_CompactMenu = 4559;
        public static final int Base_Theme_AppCompat_Dialog = 4560;
        /**
         * DialogWhenLarge is written straight after Dialog, but numbered 4564, after Dialog_Alert
         * 4561, Dialog_FixedSize 4562 and Dialog_MinWidth 4563. The Light and MaterialComponents
         * variants repeat this pattern.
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
        /**
         * The Base_Theme_MaterialComponents entries take 4572 to 4588. Bridge variants sit one
         * above their plain names; for example, Base_Theme_MaterialComponents is 4572 and its
         * _Bridge is 4573.
         */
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
         * Base_V14_ThemeOverlay entries, 4605 and 4606, are numbered after the Base_V14_Theme_
         * entries (4598 to 4604), even though they are written first.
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
         * The same split holds for V21: ThemeOverlay at 4611 comes after Theme_ at 4607 to 4610.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 4611;
        public static final int Base_V21_Theme_AppCompat = 4607;
        public static final int Base_V21_Theme_AppCompat_Dialog = 4608;
        public static final int Base_V21_Theme_AppCompat_Light = 4609;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4610;
        /**
         * The version groups run V21, V22, V23, V26 and V28 (4607 to 4620), and then Base_V7_ at
         * 4621. The names compare character by character, so '2' comes before '7' regardless of
         * the version number.
         */
        public static final int Base_V22_Theme_AppCompat = 4612;
        public static final int Base_V22_Theme_AppCompat_Light = 4613;
        public static final int Base_V23_Theme_AppCompat = 4614;
        public static final int Base_V23_Theme_AppCompat_Light = 4615;
        public static final int Base_V26_Theme_AppCompat = 4616;
        public static final int Base_V26_Theme_AppCompat_Light = 4617;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 4618;
        public static final int Base_V28_Theme_AppCompat = 4619;
        public static final int Base_V28_Theme_AppCompat_Light = 4620;
        /**
         * Base_V7_ThemeOverlay_AppCompat_Dialog is 4625, after the four Base_V7_Theme_ entries
         * (4621 to 4624), in line with the V14 and V21 pattern.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4625;
        public static final int Base_V7_Theme_AppCompat = 4621;
        public static final int Base_V7_Theme_AppCompat_Dialog = 4622;
        public static final int Base_V7_Theme_AppCompat_Light = 4623;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4624;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4626;
        public static final int Base_V7_Widget_AppCompat_EditText = 4627;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 4628;
        /**
         * Base_Widget_AppCompat starts at 4629 and runs through
         * Base_Widget_MaterialComponents_TextInputLayout (4690).
         */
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
         * Base_Widget_AppCompat_ButtonBar is written before the Button_ entries but numbered 4646,
         * after all of them (4641 to 4645). Its AlertDialog variant is 4647.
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
        /**
         * Base_Widget_Design_TabLayout (4687) comes before the three
         * Base_Widget_MaterialComponents entries (4688 to 4690).
         */
        public static final int Base_Widget_Design_TabLayout = 4687;
        public static final int Base_Widget_MaterialComponents_Chip = 4688;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 4689;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 4690;
        /**
         * Button is 4691 and ButtonBase is 4693. Button_Compat, written later as 0x1254, is 4692
         * and falls between them.
         */
        public static final int Button = 4691;
        public static final int ButtonBase = 4693;
        /**
         * Hex literals start here in this class. 0x1256 is 4694, which places ButtonBase_Compat
         * directly after ButtonBase (4693).
         */
        public static final int ButtonBase_Compat = 0x1256;
        public static final int Button_Compat = 0x1254;
        /**
         * The CalendarCell entries take 0x1257 to 0x1259 (4695 to 4697), and CalendarTitle is
         * 0x125a (4698).
         */
        public static final int CalendarCell = 0x1257;
        public static final int CalendarCell_CalendarDate = 0x1258;
        public static final int CalendarCell_DayHeader = 0x1259;
        public static final int CalendarTitle = 0x125a;
        /**
         * CardView and its Dark and Light variants are 0x125b to 0x125d (4699 to 4701).
         * CustomTabPageIndicator and its _Text follow at 4702 and 4703.
         */
        public static final int CardView = 0x125b;
        public static final int CardView_Dark = 0x125c;
        public static final int CardView_Light = 0x125d;
        public static final int CustomTabPageIndicator = 0x125e;
        public static final int CustomTabPageIndicator_Text = 0x125f;
        /**
         * The numeric order is DropDownListView 0x1260 (4704), DropDownListView_Compat 0x1261,
         * DropDownListViewBase 0x1262 and DropDownListViewBase_Compat 0x1263 (4707). The written
         * order places the Base lines second and third.
         */
        public static final int DropDownListView = 0x1260;
        public static final int DropDownListViewBase = 0x1262;
        public static final int DropDownListViewBase_Compat = 0x1263;
        public static final int DropDownListView_Compat = 0x1261;
        /**
         * EditText repeats the four-name pattern at 0x1264 to 0x1267 (4708 to 4711). GridView
         * follows at 4712 to 4715, ImageButton at 4716 to 4719 and ListView at 4720 to 4723.
         */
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
        /**
         * Two album theme variants, 0x1274 and 0x1275 (4724, 4725). The color class holds color
         * sets whose names start with the same lowercase prefix.
         */
        public static final int Matisse_Dracula = 0x1274;
        public static final int Matisse_Zhihu = 0x1275;
        /**
         * MyDialogStyle (4726) and MyDialogStyles (4727) differ by one letter and are separate
         * styles.
         */
        public static final int MyDialogStyle = 0x1276;
        public static final int MyDialogStyles = 0x1277;
        /**
         * The Platform_ entries take 0x1278 to 0x1285 (4728 to 4741), in written order.
         */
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
         * PopupWindowAnimation is written first but numbered 0x1288 (4744), after Popup_Dracula
         * 0x1286 (4742) and the other Popup_ variant at 0x1287 (4743).
         */
        public static final int PopupWindowAnimation = 0x1288;
        public static final int Popup_Dracula = 0x1286;
        public static final int Popup_Zhihu = 0x1287;
        /**
         * QMUI is 0x1289 (4745) and the QMUI_ entries take 4746 to 4786. The QMUITextAppearance
         * entries are written right after QMUI but numbered after all QMUI_ entries, at 0x12b3 to
         * 0x12b9 (4787 to 4793).
         */
        public static final int QMUI = 0x1289;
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
         * QMUI_Dialog_MenuItem is written between MenuContainer (4767) and MessageContent (4768).
         * It is numbered 0x12a4 (4772), after Wrapper_FullScreen (4771).
         */
        public static final int QMUI_Dialog_MenuItem = 0x12a4;
        public static final int QMUI_Dialog_MessageContent = 0x12a0;
        public static final int QMUI_Dialog_Title = 0x12a1;
        public static final int QMUI_Dialog_Wrapper = 0x12a2;
        public static final int QMUI_Dialog_Wrapper_FullScreen = 0x12a3;
        public static final int QMUI_GroupListSectionView = 0x12a5;
        public static final int QMUI_GroupListView = 0x12a6;
        /**
         * QMUI_Loading (0x12a7, 4775) and QMUI_Loading_White (4776) are next to each other.
         * QMUI_NoActionBar (4777) follows.
         */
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
         * The RtlOverlay entries take 0x12ba to 0x12c8 (4794 to 4808). SearchView_MagIcon is
         * written before the Search_DropDown lines but numbered 4808, after them (4803 to 4807).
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
         * Numbered 0x12c8 (4808), the highest RtlOverlay value, even though it is written ahead of
         * Search_DropDown.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x12c8;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x12c3;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x12c4;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x12c5;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x12c6;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x12c7;
        /**
         * The RtlUnderlay pair is 0x12c9 and 0x12ca (4809, 4810). SmartRefreshStyle, Splash and
         * StyledIndicators follow at 4811 to 4813.
         */
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x12c9;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x12ca;
        public static final int SmartRefreshStyle = 0x12cb;
        public static final int Splash = 0x12cc;
        public static final int StyledIndicators = 0x12cd;
        /**
         * TextAppearanceBase is written first but numbered 0x1323 (4899), after every
         * TextAppearance_ entry (0x12ce to 0x1322, that is 4814 to 4898).
         */
        public static final int TextAppearanceBase = 0x1323;
        /**
         * TextAppearance_AppCompat (0x12ce, 4814) starts the TextAppearance_ run, whose entries
         * follow the written order.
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
        /**
         * The TextAppearance_Compat_Notification entries take 0x12fe to 0x1307 (4862 to 4871).
         * Each _Media variant sits one above its plain name.
         */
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
        /**
         * The TextAppearance_Design entries take 0x1308 to 0x130f (4872 to 4879), and the
         * MaterialComponents ones take 0x1310 to 0x131e.
         */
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
        /**
         * TextView (0x1324, 4900) and TextView_Compat (4901) sit just above TextAppearanceBase
         * (4899).
         */
        public static final int TextView = 0x1324;
        public static final int TextView_Compat = 0x1325;
        /**
         * ThemeOverlay_ entries, 0x1358 to 0x136c (4952 to 4972), are written before the Theme_
         * entries but numbered after all of them (0x1326 to 0x1357).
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
         * Theme_AppCompat (0x1326, 4902) starts the Theme_ run, which ends at Theme_UMDefault
         * (0x1357, 4951).
         */
        public static final int Theme_AppCompat = 0x1326;
        public static final int Theme_AppCompat_CompactMenu = 0x1327;
        public static final int Theme_AppCompat_DayNight = 0x1328;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x1329;
        public static final int Theme_AppCompat_DayNight_Dialog = 0x132a;
        /**
         * Theme_AppCompat_DayNight_DialogWhenLarge is numbered 0x132d (4909), after Dialog_Alert
         * (4907) and Dialog_MinWidth (4908). The written order places it before them.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x132d;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x132b;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x132c;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x132e;
        public static final int Theme_AppCompat_Dialog = 0x132f;
        /**
         * The same holds here: Theme_AppCompat_DialogWhenLarge is 0x1332 (4914), after
         * Dialog_Alert 0x1330 and Dialog_MinWidth 0x1331.
         */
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
        /**
         * Theme_MaterialComponents_DialogWhenLarge is 0x1349 (4937), after Dialog_Alert (4935) and
         * Dialog_MinWidth (4936).
         */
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
         * The two Toolbar_ variants are 0x136d and 0x136e (4973, 4974). Widget follows at 0x136f
         * (4975).
         */
        public static final int Toolbar_Dracula = 0x136d;
        public static final int Toolbar_Zhihu = 0x136e;
        public static final int Widget = 0x136f;
        /**
         * The Widget_AppCompat entries run from 0x1370 (4976). ButtonBar at 0x1381 (4993) comes
         * after all the Button_ variants (0x137b to 0x1380), even though it is written before most
         * of them.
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
         * Widget_AppCompat_ButtonBar is 0x1381 (4993), and its AlertDialog variant is 0x1382
         * (4994).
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
        public static final int Widget_AppCompat_Light_ActionBar = 0x138a;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x138b;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x138c;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x138d;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x138e;
        /**
         * 0x138f (5007) is the last hex value in style. The next line continues in decimal at
         * 5008, one higher.
         */
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x138f;
        /**
         * Decimal literals resume here and rise by one per line through 5133.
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
        /**
         * The Widget_Design entries take 5051 to 5060, and the Widget_MaterialComponents ones take
         * 5061 to 5096.
         */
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
        /**
         * Widget_Support_CoordinatorLayout (5097) and Widget_TabPageIndicator (5098) are the last
         * capitalized style names.
         */
        public static final int Widget_Support_CoordinatorLayout = 5097;
        public static final int Widget_TabPageIndicator = 5098;
        /**
         * The lowercase style names start here at 5099, above every capitalized one.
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
        /**
         * The ucrop_ styles take 5123 to 5127, in written order.
         */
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
         * The highest style number is 5133. The styleable numbers start at 5463.
         */
        public static final int video_vertical_progressBar = 5133;
    }

    /**
     * String names, 4193 to 4482. Each line is one higher than the line before it, so the 290
     * names fill that range with no two equal. The seven capitalized names take 4193 to 4199, and
     * the lowercase ones start at 4200.
     */
    public static final class string {
        public static final int Are_logged_out = 4193;
        public static final int Is_moved_into_blacklist = 4194;
        public static final int Move_into_blacklist_failure = 4195;
        public static final int Move_into_blacklist_success = 4196;
        public static final int Open_the_equipment_failure = 4197;
        public static final int The_video_to_start = 4198;
        public static final int Whether_to_send = 4199;
        /**
         * The abc_ strings take 4200 to 4226.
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
        /**
         * The brvah_ strings are 4240 to 4243.
         */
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
        /**
         * day_name_format (4260) and month_name_format (4315) are string ids. Whatever format text
         * they point to is not held here.
         */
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
        /**
         * The jg_channel_name_p_ strings take 4290 to 4293.
         */
        public static final int jg_channel_name_p_default = 4290;
        public static final int jg_channel_name_p_high = 4291;
        public static final int jg_channel_name_p_low = 4292;
        public static final int jg_channel_name_p_min = 4293;
        public static final int jump_ad = 4294;
        public static final int lable = 4295;
        /**
         * The list_view_ strings take 4296 to 4301.
         */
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
        /**
         * The pickerview_ strings take 4348 to 4355.
         */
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
        /**
         * The pull_to_refresh_ strings take 4369 to 4379.
         */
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
        /**
         * The pushmsg_center_ strings take 4380 to 4383.
         */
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
        /**
         * The srl_ strings take 4399 to 4415. They are separate ids from the ClassicsHeader and
         * ClassicsFooter srlText styleable entries, whose numbers are above 5400.
         */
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
        /**
         * The str_ strings take 4418 to 4438.
         */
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
        /**
         * The ucrop_ strings take 4447 to 4451.
         */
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
        /**
         * The versionchecklib_ strings take 4466 to 4478.
         */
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
         * zhifubao_pay (4482) is the last string number; style starts at 4483.
         */
        public static final int zhifubao_pay = 4482;
    }

    /**
     * This class holds a single constant.
     */
    public static final class menu {
        /**
         * Numbered 4192, one below the first string (4193).
         */
        public static final int ucrop_menu_activity = 4192;
    }

    /**
     * Attribute names. The values run 98 to 624 and then 1034 to 1172, and they rise by one per
     * line except where noted. The constants in the other nested classes often pair with these
     * names, but their numbers differ from the ones here.
     */
    public static final class attr {
        /**
         * The capitalized attrs take 98 to 111. actionBarDivider continues at 112, one above
         * SliderStyle.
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
        /**
         * alpha (157) is the attr that ColorStateListItem_alpha refers to.
         */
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
        /**
         * auto_cycle is 170, after the autoSize entries at 165 to 169.
         */
        public static final int auto_cycle = 170;
        public static final int background = 171;
        public static final int backgroundSelector = 172;
        public static final int backgroundSplit = 173;
        public static final int backgroundStacked = 174;
        /**
         * backgroundTint (175) is the attr behind three styleable constants: FloatingActionButton
         * (5683), MaterialButton (5775) and ViewBackgroundHelper (6408).
         */
        public static final int backgroundTint = 175;
        public static final int backgroundTintMode = 176;
        public static final int barLength = 177;
        public static final int barrierAllowsGoneWidgets = 178;
        public static final int barrierDirection = 179;
        /**
         * behavior_autoHide (180) is the attr part of
         * FloatingActionButton_Behavior_Layout_behavior_autoHide (5696).
         */
        public static final int behavior_autoHide = 180;
        public static final int behavior_fitToContents = 181;
        public static final int behavior_hideable = 182;
        public static final int behavior_overlapTop = 183;
        public static final int behavior_peekHeight = 184;
        public static final int behavior_skipCollapsed = 185;
        public static final int borderWidth = 186;
        /**
         * border_inside_color, border_outside_color and border_thickness (187 to 189) match the
         * three roundedimageview styleable entries.
         */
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
         * The civ_ attrs take 254 to 257.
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
         * color (271) is the attr behind DrawerArrowToggle_color (5672).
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
        /**
         * download_bg_line_color to download_text_size take 319 to 324. The download styleable
         * group puts its own group name in front of them.
         */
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
        public static final int duration = 338;
        public static final int editTextBackground = 339;
        public static final int editTextColor = 340;
        public static final int editTextStyle = 341;
        public static final int elevation = 342;
        /**
         * The emojicon attrs take 343 to 347.
         */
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
        /**
         * fontProviderAuthority to fontProviderQuery take 385 to 390, matching FontFamily's six
         * entries in order.
         */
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
        public static final int initialActivityCount = 433;
        public static final int insetForeground = 434;
        public static final int interpolator = 435;
        public static final int ios = 436;
        public static final int isAutoLoadOnBottom = 437;
        public static final int isDropDownStyle = 438;
        public static final int isLightTheme = 439;
        /**
         * isOnBottomStyle (440) ends a run that rises by one per line. The next line,
         * itemBackground, is 444.
         */
        public static final int isOnBottomStyle = 440;
        /**
         * itemBackground is written before the item_ names but numbered 444. The three item_
         * entries below take 441 to 443.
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
         * item_checkCircle_backgroundColor is 441, the lowest of the item attrs, even though it is
         * written after itemTextColor (455).
         */
        public static final int item_checkCircle_backgroundColor = 441;
        public static final int item_checkCircle_borderColor = 442;
        public static final int item_placeholder = 443;
        /**
         * keylines (456) picks up the one-per-line climb again, one above itemTextColor (455).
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
         * The layout_srl attrs are 523 and 524.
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
        /**
         * The mh attrs take 558 to 562, matching the MaterialHeader mh entries in order.
         */
        public static final int mhPrimaryColor = 558;
        public static final int mhScrollableWhenRefreshing = 559;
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
        public static final int padding_bottom = 578;
        public static final int padding_left = 579;
        public static final int padding_right = 580;
        public static final int padding_top = 581;
        /**
         * pageColor is written before page_bg but numbered 583, one above page_bg (582).
         */
        public static final int pageColor = 583;
        public static final int page_bg = 582;
        /**
         * pager_animation (584) resumes the one-per-line climb, which runs to
         * qmui_bottomDividerInsetRight (624).
         */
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
         * The qmui_ attrs start at 610. qmui_backgroundColor (615) and qmui_background_color (616)
         * are separate attrs, and so are qmui_borderColor (617) and qmui_border_color (619).
         */
        public static final int qmui_accessory_type = 610;
        public static final int qmui_alpha_disabled = 611;
        public static final int qmui_alpha_pressed = 612;
        public static final int qmui_auto_calculate_refresh_end_offset = 613;
        public static final int qmui_auto_calculate_refresh_init_offset = 614;
        public static final int qmui_backgroundColor = 615;
        public static final int qmui_background_color = 616;
        public static final int qmui_borderColor = 617;
        public static final int qmui_borderWidth = 618;
        public static final int qmui_border_color = 619;
        public static final int qmui_border_width = 620;
        public static final int qmui_bottomDividerColor = 621;
        public static final int qmui_bottomDividerHeight = 622;
        public static final int qmui_bottomDividerInsetLeft = 623;
        /**
         * qmui_bottomDividerInsetRight (624) is the last value of the first attr run. The next
         * line jumps to 1034.
         */
        public static final int qmui_bottomDividerInsetRight = 624;

        /**
         * The spacing around '=' changes here but the meaning does not. tabMode (1034) starts a
         * run that rises by one per line to zoomEnabled (1172).
         */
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
        /**
         * textAllCaps is 1049, and the textAppearance attrs take 1050 to 1070.
         */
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
        /**
         * theme (1078) is the attr behind View_theme (6406). View_android_theme (6402) is a
         * separate styleable entry.
         */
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
        /**
         * title (1089) and titleEnabled (1090) are the attrs behind CollapsingToolbarLayout_title
         * and titleEnabled (5512, 5513).
         */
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
        /**
         * titleTextColor (1100) is the attr behind both GMTitleBar_titleTextColor (5733) and
         * Toolbar_titleTextColor (6380).
         */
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
        public static final int ttcIndex=1117;
        /**
         * The ucrop_ attrs take 1118 to 1133, matching the two ucrop styleable groups in order.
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
         * unselectedColor (1134) and unselected_color (1135) are two attrs that differ only in
         * case and underscore.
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
         * The vpi attrs take 1149 to 1154.
         */
        public static final int vpiCirclePageIndicatorStyle=1149;
        public static final int vpiIconPageIndicatorStyle=1150;
        public static final int vpiLinePageIndicatorStyle=1151;
        public static final int vpiTabPageIndicatorStyle=1152;
        public static final int vpiTitlePageIndicatorStyle=1153;
        public static final int vpiUnderlinePageIndicatorStyle=1154;
        /**
         * The wheelview_ attrs take 1155 to 1161. The pickerview styleable group adds its prefix
         * in front of them.
         */
        public static final int wheelview_dividerColor=1155;
        public static final int wheelview_dividerWidth=1156;
        public static final int wheelview_gravity=1157;
        public static final int wheelview_lineSpacingMultiplier=1158;
        public static final int wheelview_textColorCenter=1159;
        public static final int wheelview_textColorOut=1160;
        public static final int wheelview_textSize=1161;
        /**
         * The window attrs take 1162 to 1171.
         */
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
        /**
         * zoomEnabled (1172) is the highest attr. The bool values start at 1173.
         */
        public static final int zoomEnabled=1172;
    }

    /**
     * Color names, 1182 to 1534, one higher on each line, so the 353 names fill the range. The
     * digits inside names such as color_333333 have no link to the field's value, which for that
     * name is 1266.
     */
    public static final class color {
        /**
         * The abc_ colors take 1182 to 1205.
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
        /**
         * The btn_ colors take 1230 to 1241.
         */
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
        /**
         * The calendar_ colors take 1244 to 1254.
         */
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
        public static final int colorNine = 1260;
        public static final int colorThree = 1261;
        public static final int colorWhite = 1262;
        /**
         * The color_-prefixed names take 1263 to 1284. Their values are plain numbers and have
         * nothing to do with the digits in the names.
         */
        public static final int color_0083FF = 1263;
        public static final int color_0084ff = 1264;
        public static final int color_2a82e4 = 1265;
        public static final int color_333333 = 1266;
        public static final int color_343434 = 1267;
        public static final int color_666666 = 1268;
        public static final int color_99000000 = 1269;
        public static final int color_99a0a8 = 1270;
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
        /**
         * The design_ colors take 1303 to 1315.
         */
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
         * The dracula_ set holds 23 names, 1320 to 1342. A second album color set at 1511 to 1534
         * has the same 23 suffixes plus check_original_radio_disable.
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
        /**
         * The material_ colors take 1358 to 1369.
         */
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
        /**
         * The mtrl_ colors take 1370 to 1395.
         */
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
        /**
         * The pickerview_ colors take 1402 to 1410.
         */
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
         * The qmui_ colors take 1422 to 1468.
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
        /**
         * The ucrop_ colors take 1491 to 1504.
         */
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
        /**
         * The vpi__ colors, with a double underscore, take 1506 to 1509.
         */
        public static final int vpi__background_holo_light = 1506;
        public static final int vpi__bright_foreground_disabled_holo_dark = 1507;
        public static final int vpi__bright_foreground_holo_dark = 1508;
        public static final int vpi__dark_theme = 1509;
        public static final int white = 1510;
        /**
         * The second album color set starts here at 1511. It holds 24 entries and ends at 1534,
         * the highest color number.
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
         * check_original_radio_disable (1524) is the one suffix this set has that the dracula_ set
         * lacks.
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
        public static final int zhihu_primary_dark = 1534;
    }

    /**
     * Nine bool names, 1173 to 1181, one higher on each line, placed between the last attr (1172)
     * and the first color (1182).
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1173;
        public static final int abc_allow_stacked_button_bar = 1174;
        public static final int abc_config_actionMenuItemAllCaps = 1175;
        public static final int default_circle_indicator_centered = 1176;
        public static final int default_circle_indicator_snap = 1177;
        public static final int default_line_indicator_centered = 1178;
        public static final int default_title_indicator_selected_bold = 1179;
        public static final int default_underline_indicator_fades = 1180;
        public static final int mtrl_btn_textappearance_all_caps = 1181;
    }

    /**
     * Animation names, numbered 1 to 60 and written without spaces around '='. They hold the
     * lowest values among the nested classes.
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
        /**
         * The pickerview_ animations take 43 to 46.
         */
        public static final int pickerview_dialog_scale_in=43;
        public static final int pickerview_dialog_scale_out=44;
        public static final int pickerview_slide_in_bottom=45;
        public static final int pickerview_slide_out_bottom=46;
        public static final int popup_details_in=47;
        public static final int popup_details_out=48;
        public static final int popup_in=49;
        public static final int popup_out=50;
        public static final int run_man_anim=51;
        /**
         * The shrink_ animations (52 to 57) mirror the six grow_ names (37 to 42) in the same
         * order, each 15 higher.
         */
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
     * Array names, 61 to 97, one higher on each line. The car_ entries take 61 to 75, the house_
     * entries 76 to 87 and the miai_ entries 88 to 97, one below the first attr (98).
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
}
