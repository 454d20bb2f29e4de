package com.pelvolio.common;

/**
 * Boolean resource IDs (0x7F05xxxx). The flag itself comes from Resources.getBoolean(id).
 */
public final class R$bool {
    public R$bool() {
    }

    public static final int default_circle_indicator_centered = 2131034112;
    public static final int default_circle_indicator_snap = 2131034113;
    public static final int default_line_indicator_centered = 2131034114;
    public static final int default_title_indicator_selected_bold = 2131034115;
    public static final int default_underline_indicator_fades = 2131034116;
}
