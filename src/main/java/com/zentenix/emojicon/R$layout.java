/*
 * Maps layout names to int IDs with type byte 0x03, from action_active at 0x7f030001 to wheel_val
 * at 0x7f03006a. The values are inlined into callers at compile time and can serve as switch
 * labels.
 */
package com.zentenix.emojicon;

public final class R$layout {
    public static final int action_active=0x7f030001;
    public static final int action_inactive=0x7f030002;
    /**
     * This shares its name with R$id.actionbar but is a different resource: 0x7f030003 here and
     * 0x7f090019 there, differing in the type byte.
     */
    public static final int actionbar=0x7f030003;
    public static final int active=0x7f030004;
    public static final int activity_main=0x7f030005;
    public static final int ad_banner=0x7f030006;
    public static final int alarm=0x7f030007;
    public static final int cancel_text=0x7f03000a;
    public static final int custom_notification=0x7f03000e;
    public static final int dialog_list=0x7f03000f;
    public static final int dialog_list_item=0x7f030010;
    public static final int divider=0x7f030012;
    public static final int dot=0x7f030013;
    /**
     * emojicon_grid, emojicon_item and emojicons hold the consecutive indices 0x0014, 0x0015 and
     * 0x0016.
     */
    public static final int emojicon_grid=0x7f030014;
    public static final int emojicon_item=0x7f030015;
    public static final int emojicons=0x7f030016;
    public static final int header=0x7f030029;
    public static final int image_banner=0x7f03002a;
    public static final int image_detail_fragment=0x7f03002b;
    public static final int image_grid=0x7f03002c;
    public static final int image_grid_item=0x7f03002d;
    public static final int image_pager=0x7f03002e;
    public static final int list_footer=0x7f030034;
    public static final int map_popup=0x7f030036;
    public static final int menu_item=0x7f03003f;
    public static final int my_map=0x7f030041;
    public static final int option_item=0x7f03004e;
    /**
     * pop_item, pop_item_light, popwindow and popwindow_light take 0x004f to 0x0052, each light
     * variant numbered right after its base.
     */
    public static final int pop_item=0x7f03004f;
    public static final int pop_item_light=0x7f030050;
    public static final int popwindow=0x7f030051;
    public static final int popwindow_light=0x7f030052;
    public static final int scan=0x7f03005b;
    public static final int sharedialog=0x7f030060;
    public static final int shareitem=0x7f030061;
    public static final int splash=0x7f030062;
    public static final int text=0x7f030065;
    public static final int webview=0x7f030068;
    public static final int wheel_bg=0x7f030069;
    public static final int wheel_val=0x7f03006a;
}
