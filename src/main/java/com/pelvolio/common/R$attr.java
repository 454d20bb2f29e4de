package com.pelvolio.common;

/**
 * Attribute IDs, type 0x01, e.g. border_thickness = 0x7F010006. R$styleable repeats these values,
 * so both must change together.
 */
public final class R$attr {
    public R$attr() {
    }

    public static final int TabPageIndicatorStyle = 2130771968;
    public static final int UnderlinePageIndicator = 2130771969;
    public static final int border_inside_color = 2130771975;
    public static final int border_outside_color = 2130771976;
    public static final int border_thickness = 2130771974;
    public static final int fadeDelay = 2130771971;
    public static final int fadeLength = 2130771972;
    public static final int fades = 2130771970;
    public static final int selectedColor = 2130771973;
}
