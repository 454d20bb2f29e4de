/*
 * Maps custom attribute names to integer resource IDs. The ten values run without a gap from
 * 0x7f010000 to 0x7f010009, and R$styleable groups these same IDs into its arrays.
 */
package com.zentenix.emojicon;

public final class R$attr {
    public static final int TabPageIndicatorStyle=0x7f010000;
    public static final int UnderlinePageIndicator=0x7f010001;
    public static final int border_inside_color=0x7f010007;
    public static final int border_outside_color=0x7f010008;
    public static final int border_thickness=0x7f010006;
    public static final int emojiconSize=0x7f010009;
    public static final int fadeDelay=0x7f010003;
    public static final int fadeLength=0x7f010004;
    public static final int fades=0x7f010002;
    public static final int selectedColor=0x7f010005;
}
