/*
 * Six integer resource IDs with type byte 0x06 and indices 0x0000 to 0x0005. The four indicator
 * defaults come first and the list overscroll distance comes last.
 */
package com.zentenix.emojicon;

public final class R$integer {
    public static final int bounce_listview_max_y_overscroll_distance=0x7f060005;
    public static final int default_circle_indicator_orientation=0x7f060000;
    public static final int default_title_indicator_footer_indicator_style=0x7f060001;
    public static final int default_underline_indicator_fade_delay=0x7f060002;
    public static final int default_underline_indicator_fade_length=0x7f060003;
    public static final int map_popup_text_offset=0x7f060004;
}
