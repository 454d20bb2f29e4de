package com.pelvolio.common;

/**
 * Attribute sets for obtainStyledAttributes. Each int[] lists R$attr IDs in ascending order, and
 * each Name_attr constant is a position in that array and in the returned TypedArray, not an ID.
 */
public final class R$styleable {
    public R$styleable() {
    }

    /**
     * RoundImageView[1] is 0x7F010007, which is R$attr.border_inside_color and matches
     * RoundImageView_border_inside_color = 1. The array is final but its elements are not, so
     * writing to them changes every later lookup.
     */
    public static final int[] RoundImageView = new int[] { 2130771974, 2130771975, 2130771976 };

    public static final int RoundImageView_border_thickness = 0;
    public static final int RoundImageView_border_inside_color = 1;
    public static final int RoundImageView_border_outside_color = 2;

    public static final int[] UnderlinePageIndicator = new int[] { 2130771970, 2130771971, 2130771972, 2130771973 };

    public static final int UnderlinePageIndicator_fades = 0;
    public static final int UnderlinePageIndicator_fadeDelay = 1;
    public static final int UnderlinePageIndicator_fadeLength = 2;
    public static final int UnderlinePageIndicator_selectedColor = 3;

    /**
     * Index 1 selects R$attr.UnderlinePageIndicator (0x7F010001), not the UnderlinePageIndicator
     * array above.
     */
    public static final int[] ViewPagerIndicator = new int[] { 2130771968, 2130771969 };

    public static final int ViewPagerIndicator_TabPageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_UnderlinePageIndicator = 1;
}
