package com.pelvolio.common;

/**
 * View IDs, type 0x09 (auto_focus = 0x7F090000). As static final constants they can serve as
 * switch case labels. Callers get the value copied in at compile time and keep it until they are
 * recompiled.
 */
public final class R$id {
    public R$id() {
    }

    public static final int PopWindow_lv = 2131296457;
    public static final int _tab = 2131296277;
    /**
     * R$layout.actionbar (0x7F030003) is a different resource. findViewById needs this field, and
     * inflating needs the layout one.
     */
    public static final int actionbar = 2131296281;
    public static final int adImage = 2131296283;
    public static final int adName = 2131296284;
    public static final int alarm = 2131296285;
    public static final int auto_focus = 2131296256;
    public static final int bmapView = 2131296424;
    public static final int button1 = 2131296288;
    public static final int clear_cache = 2131296493;
    public static final int course0 = 2131296455;
    public static final int datetime = 2131296286;
    public static final int debug = 2131296373;
    /**
     * auto_focus through search_book_contents_succeeded take entries 0x00 to 0x0B in a row. The
     * next ID listed here is textView2 at 0x13.
     */
    public static final int decode = 2131296257;
    public static final int decode_failed = 2131296258;
    public static final int decode_succeeded = 2131296259;
    public static final int description = 2131296287;
    public static final int dialog_grid = 2131296486;
    public static final int distance = 2131296427;
    public static final int dots = 2131296370;
    public static final int encode_failed = 2131296260;
    public static final int encode_succeeded = 2131296261;
    public static final int gridView = 2131296382;
    public static final int grid_item_image = 2131296383;
    public static final int grid_item_txt = 2131296384;
    public static final int header_back = 2131296371;
    public static final int header_title = 2131296372;
    /**
     * R$drawable.ic_search (0x7F0203A1) is a different ID from this view ID, 0x7F090076.
     */
    public static final int ic_search = 2131296374;
    public static final int icon = 2131296278;
    public static final int image = 2131296456;
    public static final int imageView = 2131296380;
    public static final int imageView1 = 2131296280;
    public static final int info = 2131296426;
    public static final int input_text = 2131296301;
    public static final int launch_product_query = 2131296262;
    public static final int layout_01 = 2131296381;
    public static final int listView1 = 2131296305;
    public static final int menu = 2131296378;
    public static final int menu_name = 2131296421;
    public static final int more_data = 2131296389;
    public static final int name = 2131296279;
    public static final int no_data = 2131296390;
    public static final int notification_icon = 2131296310;
    public static final int notification_message = 2131296312;
    public static final int notification_title = 2131296311;
    public static final int pager = 2131296379;
    public static final int popup = 2131296396;
    public static final int pos = 2131296385;
    public static final int preview_view = 2131296472;
    public static final int quit = 2131296263;
    public static final int restart_preview = 2131296264;
    public static final int return_scan_result = 2131296265;
    public static final int row_route = 2131296425;
    public static final int search = 2131296420;
    public static final int search_book_contents_failed = 2131296266;
    public static final int search_book_contents_succeeded = 2131296267;
    public static final int share_img = 2131296487;
    public static final int share_txt = 2131296488;
    public static final int textView2 = 2131296275;
    public static final int time = 2131296428;
    public static final int total = 2131296386;
    public static final int viewfinder_view = 2131296473;
    public static final int webView = 2131296490;
}
