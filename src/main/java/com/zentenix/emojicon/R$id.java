/*
 * Maps view and message identifiers to int IDs with type byte 0x09, from 0x7f090000 (auto_focus)
 * up to 0x7f0900ed (clear_cache). The values are compile-time constants, so they can serve as
 * switch case labels, and they are copied into each class that uses them.
 */
package com.zentenix.emojicon;

public final class R$id {
    /**
     * Emoji_GridView (0x0044), emojicon_icon (0x0045), emojis_tab (0x0046) and emojis_pager
     * (0x0047) run consecutively, just before the per-tab ids.
     */
    public static final int Emoji_GridView=0x7f090044;
    public static final int PopWindow_lv=0x7f0900c9;
    /**
     * The leading underscore is part of the field name. _tab, icon and name hold the consecutive
     * ids 0x0015, 0x0016 and 0x0017.
     */
    public static final int _tab=0x7f090015;
    public static final int actionbar=0x7f090019;
    public static final int adImage=0x7f09001b;
    public static final int adName=0x7f09001c;
    public static final int alarm=0x7f09001d;
    /**
     * auto_focus, the decode and encode ids, launch_product_query, quit, restart_preview,
     * return_scan_result and the two search_book_contents ids hold indices 0x0000 to 0x000b. These
     * twelve are the lowest in this class.
     */
    public static final int auto_focus=0x7f090000;
    public static final int bmapView=0x7f0900a8;
    public static final int button1=0x7f090020;
    /**
     * This shares its name with R$string.clear_cache, but the two are different resources:
     * 0x7f0900ed here against 0x7f0a000b there, differing in the type byte.
     */
    public static final int clear_cache=0x7f0900ed;
    public static final int course0=0x7f0900c7;
    public static final int datetime=0x7f09001e;
    public static final int debug=0x7f090075;
    public static final int decode=0x7f090001;
    public static final int decode_failed=0x7f090002;
    public static final int decode_succeeded=0x7f090003;
    public static final int description=0x7f09001f;
    public static final int dialog_grid=0x7f0900e6;
    public static final int distance=0x7f0900ab;
    public static final int dots=0x7f090072;
    public static final int emojicon_icon=0x7f090045;
    public static final int emojis_backspace=0x7f09004d;
    public static final int emojis_pager=0x7f090047;
    public static final int emojis_tab=0x7f090046;
    /**
     * The five emoji tab ids are consecutive, 0x0048 through 0x004c, with emojis_backspace next at
     * 0x004d. Tab n therefore has id emojis_tab_0_people + n; for example, 0x7f090048 + 3 =
     * 0x7f09004b for emojis_tab_3_cars.
     */
    public static final int emojis_tab_0_people=0x7f090048;
    public static final int emojis_tab_1_nature=0x7f090049;
    public static final int emojis_tab_2_objects=0x7f09004a;
    public static final int emojis_tab_3_cars=0x7f09004b;
    public static final int emojis_tab_4_punctuation=0x7f09004c;
    public static final int encode_failed=0x7f090004;
    public static final int encode_succeeded=0x7f090005;
    public static final int gridView=0x7f09007e;
    public static final int grid_item_image=0x7f09007f;
    public static final int grid_item_txt=0x7f090080;
    public static final int header_back=0x7f090073;
    public static final int header_title=0x7f090074;
    public static final int ic_search=0x7f090076;
    public static final int icon=0x7f090016;
    public static final int image=0x7f0900c8;
    public static final int imageView=0x7f09007c;
    public static final int imageView1=0x7f090018;
    public static final int info=0x7f0900aa;
    public static final int input_text=0x7f09002d;
    public static final int launch_product_query=0x7f090006;
    public static final int layout_01=0x7f09007d;
    public static final int listView1=0x7f090031;
    public static final int menu=0x7f09007a;
    public static final int menu_name=0x7f0900a5;
    public static final int more_data=0x7f090085;
    public static final int name=0x7f090017;
    public static final int no_data=0x7f090086;
    /**
     * notification_icon, notification_title and notification_message are 0x0036, 0x0037 and
     * 0x0038, so the title, not the message, is numbered right after the icon.
     */
    public static final int notification_icon=0x7f090036;
    public static final int notification_message=0x7f090038;
    public static final int notification_title=0x7f090037;
    /**
     * pager (0x007b) and emojis_pager (0x0047) are distinct ids, so a lookup by one never matches
     * a view given the other.
     */
    public static final int pager=0x7f09007b;
    public static final int popup=0x7f09008c;
    public static final int pos=0x7f090081;
    /**
     * preview_view (0x00d8) and viewfinder_view (0x00d9) are consecutive.
     */
    public static final int preview_view=0x7f0900d8;
    public static final int quit=0x7f090007;
    public static final int restart_preview=0x7f090008;
    public static final int return_scan_result=0x7f090009;
    public static final int row_route=0x7f0900a9;
    public static final int search=0x7f0900a4;
    public static final int search_book_contents_failed=0x7f09000a;
    public static final int search_book_contents_succeeded=0x7f09000b;
    public static final int share_img=0x7f0900e7;
    public static final int share_txt=0x7f0900e8;
    public static final int textView2=0x7f090013;
    public static final int time=0x7f0900ac;
    public static final int total=0x7f090082;
    public static final int viewfinder_view=0x7f0900d9;
    public static final int webView=0x7f0900ea;
}
