/*
 * Pairs each array of attribute IDs (type byte 0x01) with index constants that name positions in
 * it. Code passes the array to obtainStyledAttributes and reads the returned TypedArray at those
 * indexes.
 */
package com.obralio.training_e;

public final class R$styleable {
    public static final int[] Emojicon={0x7f010009};
    public static final int Emojicon_emojiconSize=0;
    /**
     * Indexes follow array order, not name order, so RoundImageView_border_inside_color=1 reads
     * element 0x7f010007.
     */
    public static final int[] RoundImageView={0x7f010006, 0x7f010007, 0x7f010008};
    public static final int RoundImageView_border_inside_color=1;
    public static final int RoundImageView_border_outside_color=2;
    public static final int RoundImageView_border_thickness=0;
    public static final int[] UnderlinePageIndicator={0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005};
    public static final int UnderlinePageIndicator_fadeDelay=1;
    public static final int UnderlinePageIndicator_fadeLength=2;
    public static final int UnderlinePageIndicator_fades=0;
    public static final int UnderlinePageIndicator_selectedColor=3;
    public static final int[] ViewPagerIndicator={0x7f010000, 0x7f010001};
    public static final int ViewPagerIndicator_TabPageIndicatorStyle=0;
    public static final int ViewPagerIndicator_UnderlinePageIndicator=1;
  }
