package com.pelvolio.common;

/**
 * IDs of integer resources (0x7F06xxxx), not the numbers themselves. Read them with
 * Resources.getInteger, because this int is always around 2.1 billion.
 */
public final class R$integer {
    public R$integer() {
    }

    public static final int bounce_listview_max_y_overscroll_distance = 2131099653;
    public static final int default_circle_indicator_orientation = 2131099648;
    public static final int default_title_indicator_footer_indicator_style = 2131099649;
    public static final int default_underline_indicator_fade_delay = 2131099650;
    public static final int default_underline_indicator_fade_length = 2131099651;
    public static final int map_popup_text_offset = 2131099652;
}
