package com.pelvolio.common;

/**
 * Dimension resource IDs, not sizes; image_thumbnail_size is 0x7F080000. getDimensionPixelSize
 * turns the stored value into pixels.
 */
public final class R$dimen {
    public R$dimen() {
    }

    public static final int default_image_grid_item_text_height = 2131230723;
    public static final int default_image_grid_item_text_size = 2131230724;
    public static final int image_detail_pager_margin = 2131230722;
    public static final int image_thumbnail_size = 2131230720;
    public static final int image_thumbnail_spacing = 2131230721;
}
