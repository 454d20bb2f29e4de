/*
 * Resource IDs for five boolean defaults, all with type byte 0x05. Being static final ints with
 * constant initializers, they are inlined into callers at compile time.
 */
package com.zentenix.emojicon;

public final class R$bool {
    public static final int default_circle_indicator_centered=0x7f050000;
    public static final int default_circle_indicator_snap=0x7f050001;
    public static final int default_line_indicator_centered=0x7f050002;
    public static final int default_title_indicator_selected_bold=0x7f050003;
    public static final int default_underline_indicator_fades=0x7f050004;
}
