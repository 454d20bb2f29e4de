/*
 * Seven dimension resource IDs with type byte 0x08, indexed 0x0000 to 0x0006; the thumbnail size
 * and spacing take the first two.
 */
package com.zentenix.emojicon;

public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f080005;
    public static final int activity_vertical_margin=0x7f080006;
    public static final int default_image_grid_item_text_height=0x7f080003;
    public static final int default_image_grid_item_text_size=0x7f080004;
    public static final int image_detail_pager_margin=0x7f080002;
    public static final int image_thumbnail_size=0x7f080000;
    public static final int image_thumbnail_spacing=0x7f080001;
}
