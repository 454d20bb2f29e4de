package com.pelvolio.common;

/**
 * Layout IDs, type 0x03 (action_active = 0x7F030001), for setContentView or
 * LayoutInflater.inflate. Same-named R$id fields are view IDs and are not layouts.
 */
public final class R$layout {
    public R$layout() {
    }

    public static final int action_active = 2130903041;
    public static final int action_inactive = 2130903042;
    public static final int actionbar = 2130903043;
    public static final int active = 2130903044;
    public static final int ad_banner = 2130903046;
    public static final int alarm = 2130903047;
    public static final int cancel_text = 2130903050;
    public static final int custom_notification = 2130903054;
    public static final int dialog_list = 2130903055;
    public static final int dialog_list_item = 2130903056;
    public static final int divider = 2130903058;
    public static final int dot = 2130903059;
    public static final int header = 2130903081;
    public static final int image_banner = 2130903082;
    public static final int image_detail_fragment = 2130903083;
    public static final int image_grid = 2130903084;
    public static final int image_grid_item = 2130903085;
    public static final int image_pager = 2130903086;
    public static final int list_footer = 2130903092;
    public static final int map_popup = 2130903094;
    public static final int menu_item = 2130903103;
    public static final int my_map = 2130903105;
    public static final int option_item = 2130903118;
    public static final int pop_item = 2130903119;
    public static final int pop_item_light = 2130903120;
    public static final int popwindow = 2130903121;
    public static final int popwindow_light = 2130903122;
    public static final int scan = 2130903131;
    public static final int sharedialog = 2130903136;
    public static final int shareitem = 2130903137;
    public static final int splash = 2130903138;
    public static final int text = 2130903141;
    public static final int webview = 2130903144;
    public static final int wheel_bg = 2130903145;
    public static final int wheel_val = 2130903146;
}
