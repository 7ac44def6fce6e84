package com.obveria.cityonhand;

/**
 * Holds only int constants, grouped by nested class. Every field is static final with a literal
 * initializer, so javac copies the number into each class that reads it. After changing a value
 * here, recompile every user, or it keeps the old number.
 */
public final class R2 {

    /**
     * All values in this class are distinct compile-time constants. Any two of them can appear
     * together as case labels in one switch, and each can be an annotation argument. A field that
     * is not final, or that is computed at run time, would be rejected in both places.
     */
    public static final class styleable {
        /**
         * Most groups count up by one per line. ClassicsFooter takes fourteen values, 5463 through
         * 5476. The font and linear layout groups break that pattern, so no code should compute
         * one constant from another.
         */
        public static final int ClassicsFooter_srlDrawableMarginRight = 5463;
        public static final int ClassicsFooter_srlDrawableProgress = 5464;
        public static final int ClassicsFooter_srlDrawableProgressSize = 5465;
        public static final int ClassicsFooter_srlDrawableSize = 5466;
        public static final int ClassicsFooter_srlFinishDuration = 5467;
        public static final int ClassicsFooter_srlPrimaryColor = 5468;
        public static final int ClassicsFooter_srlTextFailed = 5469;
        public static final int ClassicsFooter_srlTextFinish = 5470;
        public static final int ClassicsFooter_srlTextLoading = 5471;
        public static final int ClassicsFooter_srlTextNothing = 5472;
        public static final int ClassicsFooter_srlTextPulling = 5473;
        public static final int ClassicsFooter_srlTextRefreshing = 5474;
        public static final int ClassicsFooter_srlTextRelease = 5475;
        public static final int ClassicsFooter_srlTextSizeTitle = 5476;

        /**
         * Groups sit in ranges that do not overlap. ClassicsHeader starts at 5477, one past the
         * last ClassicsFooter value, and runs to 5498, which is 22 names.
         */
        public static final int ClassicsHeader_srlAccentColor = 5477;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 5478;
        public static final int ClassicsHeader_srlDrawableArrow = 5479;
        public static final int ClassicsHeader_srlDrawableArrowSize = 5480;
        public static final int ClassicsHeader_srlDrawableMarginRight = 5481;
        public static final int ClassicsHeader_srlDrawableProgress = 5482;
        public static final int ClassicsHeader_srlDrawableProgressSize = 5483;
        public static final int ClassicsHeader_srlDrawableSize = 5484;
        public static final int ClassicsHeader_srlEnableLastTime = 5485;
        public static final int ClassicsHeader_srlFinishDuration = 5486;
        /**
         * The same suffix has a different value in each group. srlPrimaryColor is 5468 under
         * ClassicsFooter and 5487 under ClassicsHeader. Swapping the prefix gives another number,
         * not an alias.
         */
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

        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5499;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5500;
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
        public static final int CollapsingToolbarLayout_title = 5512;
        public static final int CollapsingToolbarLayout_titleEnabled = 5513;
        public static final int CollapsingToolbarLayout_toolbarId = 5514;
        /**
         * These two names continue the CollapsingToolbarLayout run at 5515 and 5516. Because of
         * the extra "_Layout" segment, a search for the prefix "CollapsingToolbarLayout_" returns
         * both sets, 18 names from 5499 to 5516.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5515;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5516;

        /**
         * ColorStateListItem_android_alpha (5518) and ColorStateListItem_alpha (5519) differ only
         * in the android_ segment. They are separate constants with separate values and are not
         * interchangeable.
         */
        public static final int ColorStateListItem_android_color = 5517;
        public static final int ColorStateListItem_android_alpha = 5518;
        public static final int ColorStateListItem_alpha = 5519;

        public static final int CompoundButton_android_button = 5520;
        public static final int CompoundButton_buttonCompat = 5521;
        public static final int CompoundButton_buttonTint = 5522;
        public static final int CompoundButton_buttonTintMode = 5523;

        /**
         * The android_-prefixed entries come first in this group and are not in alphabetical
         * order. orientation (5524) precedes maxWidth (5525). The group runs to 5583, and the two
         * placeholder names follow at 5584 and 5585.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 5524;
        public static final int ConstraintLayout_Layout_android_maxWidth = 5525;
        public static final int ConstraintLayout_Layout_android_maxHeight = 5526;
        public static final int ConstraintLayout_Layout_android_minWidth = 5527;
        public static final int ConstraintLayout_Layout_android_minHeight = 5528;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5529;
        public static final int ConstraintLayout_Layout_barrierDirection = 5530;
        public static final int ConstraintLayout_Layout_chainUseRtl = 5531;
        public static final int ConstraintLayout_Layout_constraintSet = 5532;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5533;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5534;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5535;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5536;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5537;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5538;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5539;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5540;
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
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5575;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5576;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5577;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5578;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5579;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5580;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5581;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5582;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5583;
        public static final int ConstraintLayout_placeholder_content = 5584;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 5585;

        /**
         * ConstraintSet repeats many suffixes from ConstraintLayout_Layout, each with a new value.
         * layout_constraintCircle is 5541 there and 5616 here. Use the constant declared for the
         * group in question. A lookup keyed only by suffix would mix them up.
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
         * The group's own names (5658, 5659) come before its _Layout names, which run from 5660 to
         * 5666 with no gap. A prefix search for "CoordinatorLayout_" matches all nine.
         */
        public static final int CoordinatorLayout_keylines = 5658;
        public static final int CoordinatorLayout_statusBarBackground = 5659;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5660;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5661;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5662;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5663;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5664;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5665;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5666;

        public static final int DesignTheme_bottomSheetDialogTheme = 5667;
        public static final int DesignTheme_bottomSheetStyle = 5668;

        public static final int DrawerArrowToggle_arrowHeadLength = 5669;
        public static final int DrawerArrowToggle_arrowShaftLength = 5670;
        public static final int DrawerArrowToggle_barLength = 5671;
        public static final int DrawerArrowToggle_color = 5672;
        public static final int DrawerArrowToggle_drawableSize = 5673;
        public static final int DrawerArrowToggle_gapBetweenBars = 5674;
        public static final int DrawerArrowToggle_spinBars = 5675;
        public static final int DrawerArrowToggle_thickness = 5676;

        /**
         * Five consecutive values, 5677 to 5681, one per name. They follow alphabetical order of
         * the suffix.
         */
        public static final int Emojicon_emojiconAlignment = 5677;
        public static final int Emojicon_emojiconSize = 5678;
        public static final int Emojicon_emojiconTextLength = 5679;
        public static final int Emojicon_emojiconTextStart = 5680;
        public static final int Emojicon_emojiconUseSystemDefault = 5681;

        public static final int Fade_fadingMode = 5682;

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
        public static final int FloatingActionButton_rippleColor = 5693;
        public static final int FloatingActionButton_showMotionSpec = 5694;
        public static final int FloatingActionButton_useCompatPadding = 5695;
        /**
         * This name extends the FloatingActionButton prefix with "_Behavior_Layout_" and takes the
         * next value, 5696. A prefix search for "FloatingActionButton_" also returns it, giving 14
         * names from 5683 to 5696.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5696;

        public static final int FlowLayout_debugDraw = 5697;
        public static final int FlowLayout_horizontalSpacing = 5698;
        public static final int FlowLayout_itemSpacing = 5699;
        public static final int FlowLayout_lineSpacing = 5700;
        public static final int FlowLayout_orientation = 5701;
        public static final int FlowLayout_verticalSpacing = 5702;
        /**
         * The three LayoutParams names, 5703 to 5705, follow the six FlowLayout names at 5697 to
         * 5702 directly. Spacing names appear twice with different values, for example
         * horizontalSpacing at 5698 and layout_horizontalSpacing at 5703.
         */
        public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 5703;
        public static final int FlowLayout_LayoutParams_layout_newLine = 5704;
        public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 5705;

        public static final int FontFamily_fontProviderAuthority = 5706;
        public static final int FontFamily_fontProviderCerts = 5707;
        public static final int FontFamily_fontProviderFetchStrategy = 5708;
        public static final int FontFamily_fontProviderFetchTimeout = 5709;
        public static final int FontFamily_fontProviderPackage = 5710;
        public static final int FontFamily_fontProviderQuery = 5711;

        public static final int FontFamilyFont_android_font = 5712;
        /**
         * Declaration order is not value order. fontStyle is 5714 but is declared before
         * fontWeight at 5713. Do not find a constant by adding one to the value on the line above.
         * Always refer to it by name.
         */
        public static final int FontFamilyFont_android_fontStyle = 5714;
        public static final int FontFamilyFont_android_fontWeight = 5713;
        public static final int FontFamilyFont_android_ttcIndex = 5715;
        public static final int FontFamilyFont_android_fontVariationSettings = 5716;
        /**
         * From here each attribute appears a second time without the android_ segment. font is
         * 5717 while android_font is 5712. fontWeight is 5720 while android_fontWeight is 5713.
         * The two forms never share a value.
         */
        public static final int FontFamilyFont_font = 5717;
        public static final int FontFamilyFont_fontStyle = 5718;
        public static final int FontFamilyFont_fontVariationSettings = 5719;
        public static final int FontFamilyFont_fontWeight = 5720;
        public static final int FontFamilyFont_ttcIndex = 5721;

        public static final int ForegroundLinearLayout_android_foreground = 5722;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5723;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5724;

        /**
         * Four names, 5725 to 5728. right_src_height and right_src_width are separate constants
         * from right_src, one step apart each.
         */
        public static final int GMSpnner_name = 5725;
        public static final int GMSpnner_right_src = 5726;
        public static final int GMSpnner_right_src_height = 5727;
        public static final int GMSpnner_right_src_width = 5728;

        public static final int GMTitleBar_rightImg = 5729;
        public static final int GMTitleBar_rightText = 5730;
        public static final int GMTitleBar_rightTextColor = 5731;
        public static final int GMTitleBar_titleText = 5732;
        public static final int GMTitleBar_titleTextColor = 5733;
        /**
         * Twelve names, 5734 through 5745. They are in the order listed, not alphabetical:
         * centerColor at 5741 comes after tileMode.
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
        /**
         * Only two item names, 5746 and 5747. They are distinct from
         * ColorStateListItem_android_color (5517) even though the suffix is the same.
         */
        public static final int GradientColorItem_android_color = 5746;
        public static final int GradientColorItem_android_offset = 5747;
        /**
         * Seven names, 5748 to 5754. The android_background entry is first, followed by the rest
         * in alphabetical order.
         */
        public static final int LinePageIndicator_android_background = 5748;
        public static final int LinePageIndicator_centered = 5749;
        public static final int LinePageIndicator_gapWidth = 5750;
        public static final int LinePageIndicator_lineWidth = 5751;
        public static final int LinePageIndicator_selectedColor = 5752;
        public static final int LinePageIndicator_strokeWidth = 5753;
        public static final int LinePageIndicator_unselectedColor = 5754;
        /**
         * A single constant at 5755. Its suffix matches LinearLayoutCompat_android_orientation
         * (5757) and ConstraintSet_android_orientation (5586), but each of these is a different
         * value.
         */
        public static final int LinearConstraintLayout_android_orientation = 5755;
        public static final int LinearLayoutCompat_android_gravity = 5756;
        public static final int LinearLayoutCompat_android_orientation = 5757;
        public static final int LinearLayoutCompat_android_baselineAligned = 5758;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5759;
        public static final int LinearLayoutCompat_android_weightSum = 5760;
        public static final int LinearLayoutCompat_divider = 5761;
        /**
         * Numbering jumps here from 5761 straight to 5765, so 5762 to 5764 match no name in this
         * class. A loop from 5756 to 5768 that expects one constant per value would meet three
         * values with no name here.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5765;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5766;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5767;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5768;
    }
}
