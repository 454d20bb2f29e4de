package com.pelvolio.common;

/**
 * Drawable IDs, type 0x02, with active at entry 0 (0x7F020000). They are for setImageResource or
 * getDrawable, and are not color or layout IDs even where the names match.
 */
public final class R$drawable {
    public R$drawable() {
    }

    public static final int active = 2130837504;
    public static final int active_back = 2130837505;
    public static final int active_bg = 2130837506;
    public static final int active_pressed = 2130837507;
    /**
     * Entries jump from active_pressed (0x03) to alarm01 (0x07), so an ID can't be derived by
     * adding one to a neighbour.
     */
    public static final int alarm01 = 2130837511;
    public static final int alarm02 = 2130837512;
    public static final int alarm03 = 2130837513;
    public static final int alarm04 = 2130837514;
    public static final int alarm_anim = 2130837515;
    public static final int alert = 2130837516;
    public static final int arrow2 = 2130837518;
    public static final int arrow_asc = 2130837519;
    public static final int bg = 2130837520;
    public static final int bg_button = 2130837521;
    public static final int bg_gray23 = 2130837524;
    public static final int bg_gray_f7 = 2130837525;
    public static final int bg_title_button = 2130837530;
    public static final int bg_trans_rbottom = 2130837531;
    public static final int bg_trans_rbox = 2130837532;
    public static final int bg_trans_round = 2130837533;
    public static final int bg_trans_rtop = 2130837534;
    public static final int bg_translucent = 2130837535;
    /**
     * This field shares its name with R$color.black (0x7F070017) but not its ID.
     */
    public static final int black = 2130837537;
    public static final int blue_translucent = 2130837538;
    public static final int button_default = 2130837541;
    public static final int choose_picture = 2130837552;
    public static final int circle_solid = 2130837555;
    public static final int cm_exit = 2130837557;
    public static final int cm_logout = 2130837558;
    public static final int d_transparent = 2130837562;
    public static final int debug = 2130837563;
    public static final int dialog_line = 2130837567;
    /**
     * This is entry 0x38C. The entry field is 16 bits wide, so numbers past 0xFF are valid up to
     * 0xFFFF.
     */
    public static final int framed_blue = 2130838412;
    public static final int framed_gray = 2130838413;
    public static final int gray_23 = 2130838415;
    public static final int gray_f7 = 2130838417;
    public static final int ic_add = 2130838426;
    public static final int ic_back = 2130838427;
    public static final int ic_home = 2130838428;
    public static final int ic_logo = 2130838430;
    public static final int ic_logo_c = 2130838431;
    public static final int ic_menu = 2130838432;
    public static final int ic_search = 2130838433;
    public static final int icon = 2130838434;
    public static final int icon_empty = 2130838436;
    public static final int icon_en = 2130838437;
    public static final int icon_marka = 2130838438;
    public static final int icon_st = 2130838439;
    public static final int image_grid_bg = 2130838440;
    public static final int list_search_nomal = 2130838446;
    public static final int list_search_pressed = 2130838447;
    public static final int logo_landscape_w = 2130838450;
    public static final int menu = 2130838469;
    public static final int menu_light = 2130838470;
    public static final int message = 2130838471;
    public static final int my_orange = 2130838478;
    public static final int my_orange_pressed = 2130838479;
    public static final int nav_back_h = 2130838480;
    public static final int nav_back_n = 2130838481;
    public static final int popup = 2130838542;
    public static final int ratingbar = 2130838549;
    public static final int ratingbar_empty = 2130838550;
    public static final int ratingbar_filled = 2130838551;
    public static final int rectangle = 2130838552;
    public static final int share_image_baidu = 2130838560;
    public static final int share_image_batchshare = 2130838561;
    public static final int share_image_email = 2130838562;
    public static final int share_image_kaixin = 2130838563;
    public static final int share_image_qqdenglu = 2130838564;
    public static final int share_image_qqfriend = 2130838565;
    public static final int share_image_qqweibo = 2130838566;
    public static final int share_image_renren = 2130838567;
    public static final int share_image_sinaweibo = 2130838568;
    public static final int share_image_sms = 2130838569;
    public static final int share_image_tieba = 2130838570;
    public static final int share_image_weixin_friend = 2130838571;
    public static final int share_image_weixin_timeline = 2130838572;
    /**
     * R$layout.splash is a different resource with its own ID, and the two are not
     * interchangeable.
     */
    public static final int splash = 2130838574;
    public static final int tab_bk = 2130838577;
    public static final int tab_divider = 2130838579;
    public static final int take_picture = 2130838581;
    public static final int title = 2130838591;
    public static final int trans_rbottom = 2130838595;
    public static final int trans_rbox = 2130838596;
    public static final int trans_round = 2130838597;
    public static final int trans_rtop = 2130838598;
    public static final int translucent = 2130838599;
    public static final int transparent = 2130838600;
    public static final int wheel_bg = 2130838604;
    public static final int wheel_val = 2130838605;
}
