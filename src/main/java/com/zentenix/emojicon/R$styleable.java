/*
 * Groups R$attr IDs into int arrays, one per styleable, each in ascending ID order. Each index
 * constant gives the attribute's position in its array, and so its slot in values read with that
 * array.
 */
package com.zentenix.emojicon;

public final class R$styleable {
    public static final int Emojicon_emojiconSize=0;
    public static final int RoundImageView_border_inside_color=1;
    public static final int RoundImageView_border_outside_color=2;
    public static final int RoundImageView_border_thickness=0;
    public static final int UnderlinePageIndicator_fadeDelay=1;
    public static final int UnderlinePageIndicator_fadeLength=2;
    public static final int UnderlinePageIndicator_fades=0;
    public static final int UnderlinePageIndicator_selectedColor=3;
    public static final int ViewPagerIndicator_TabPageIndicatorStyle=0;
    public static final int ViewPagerIndicator_UnderlinePageIndicator=1;
    public static final int[] Emojicon={
        0x7f010009
    };
    /**
     * border_thickness is index 0 because its ID, 0x7f010006, is the lowest. It comes ahead of
     * inside_color (1) and outside_color (2) even though it is listed after them.
     */
    public static final int[] RoundImageView={
        0x7f010006, 0x7f010007, 0x7f010008
    };
    public static final int[] UnderlinePageIndicator={
        0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005
    };
    public static final int[] ViewPagerIndicator={
        0x7f010000, 0x7f010001
    };
}
