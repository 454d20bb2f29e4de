package com.pelvolio.common;

public final class R {
    /**
     * Array resource ID 0x7F0B0000 (package 0x7F, type 0x0B, entry 0). The elements are read through
     * Resources, never from this int.
     */
    public static final class array {
        public static final int pic_options = 2131427328;
    }

    /**
     * Attribute IDs, type 0x01, e.g. border_thickness = 0x7F010006. R$styleable repeats these values,
     * so both must change together.
     */
    public static final class attr {
        public static final int TabPageIndicatorStyle = 2130771968;
        public static final int UnderlinePageIndicator = 2130771969;
        public static final int border_inside_color = 2130771975;
        public static final int border_outside_color = 2130771976;
        public static final int border_thickness = 2130771974;
        public static final int fadeDelay = 2130771971;
        public static final int fadeLength = 2130771972;
        public static final int fades = 2130771970;
        public static final int selectedColor = 2130771973;
    }

    /**
     * Boolean resource IDs (0x7F05xxxx). The flag itself comes from Resources.getBoolean(id).
     */
    public static final class bool {
        public static final int default_circle_indicator_centered = 2131034112;
        public static final int default_circle_indicator_snap = 2131034113;
        public static final int default_line_indicator_centered = 2131034114;
        public static final int default_title_indicator_selected_bold = 2131034115;
        public static final int default_underline_indicator_fades = 2131034116;
    }

    /**
     * Color resource IDs, type 0x07, e.g. black = 0x7F070017. The int is a handle, not ARGB: used
     * directly as a color, its top byte 0x7F reads as alpha and paints an unrelated, half-transparent
     * shade. Resolve it with Resources.getColor first.
     */
    public static final class color {
        /**
         * The default_* colors hold entries 0x00 to 0x0D and list_odd/list_even hold 0x0E/0x0F. The
         * named colors start here, at aliceblue = 0x10.
         */
        public static final int aliceblue = 2131165200;
        public static final int antiquewhite = 2131165201;
        public static final int aqua = 2131165202;
        public static final int aquamarine = 2131165203;
        public static final int azure = 2131165204;
        public static final int beige = 2131165205;
        public static final int bisque = 2131165206;
        /**
         * R$drawable.black has its own ID, 0x7F020021, so the two fields are not interchangeable.
         */
        public static final int black = 2131165207;
        public static final int blanchedalmond = 2131165208;
        public static final int blue = 2131165209;
        /**
         * In ID order, blue_cb (0xB0) sits between gray_c8 (0xAF) and gray_cd (0xB1), so no code may
         * assume that IDs follow names.
         */
        public static final int blue_cb = 2131165360;
        public static final int blue_translucent = 2131165348;
        public static final int blueviolet = 2131165210;
        public static final int brown = 2131165211;
        public static final int burlywood = 2131165212;
        public static final int cadetblue = 2131165213;
        public static final int chartreuse = 2131165214;
        public static final int chocolate = 2131165215;
        /**
         * At 0xD3, clickable_blue is the highest entry. The next one below it here is result_view at
         * 0xBE, so an ID can't be computed from a neighbour by adding an offset.
         */
        public static final int clickable_blue = 2131165395;
        public static final int coral = 2131165216;
        public static final int cornflowerblue = 2131165217;
        public static final int cornsilk = 2131165218;
        public static final int cyan = 2131165219;
        public static final int darkblue = 2131165220;
        public static final int darkcyan = 2131165221;
        public static final int darkgoldenrod = 2131165222;
        public static final int darkgray = 2131165223;
        public static final int darkgreen = 2131165224;
        public static final int darkkhaki = 2131165225;
        public static final int darkmagenta = 2131165226;
        public static final int darkolivegreen = 2131165227;
        public static final int darkorange = 2131165228;
        public static final int darkorchid = 2131165229;
        public static final int darkred = 2131165230;
        public static final int darksalmon = 2131165231;
        public static final int darkseagreen = 2131165232;
        public static final int darkslateblue = 2131165233;
        public static final int darkslategray = 2131165234;
        public static final int darkturquoise = 2131165235;
        public static final int darkviolet = 2131165236;
        public static final int deeppink = 2131165237;
        public static final int deepskyblue = 2131165238;
        public static final int default_circle_indicator_fill_color = 2131165184;
        public static final int default_circle_indicator_page_color = 2131165185;
        public static final int default_circle_indicator_stroke_color = 2131165186;
        public static final int default_image_grid_item_text_bg = 2131165196;
        public static final int default_image_grid_item_text_color = 2131165197;
        public static final int default_line_indicator_selected_color = 2131165187;
        public static final int default_line_indicator_unselected_color = 2131165188;
        public static final int default_share_bgcolor = 2131165193;
        public static final int default_share_item_bgcolor = 2131165194;
        public static final int default_share_item_txtcolor = 2131165195;
        public static final int default_title_indicator_footer_color = 2131165189;
        public static final int default_title_indicator_selected_color = 2131165190;
        public static final int default_title_indicator_text_color = 2131165192;
        public static final int default_underline_indicator_selected_color = 2131165191;
        public static final int dimgray = 2131165239;
        public static final int dodgerblue = 2131165240;
        public static final int firebrick = 2131165241;
        public static final int floralwhite = 2131165242;
        public static final int forestgreen = 2131165243;
        public static final int fuchsia = 2131165244;
        public static final int gainsboro = 2131165245;
        public static final int ghostwhite = 2131165246;
        public static final int gold = 2131165247;
        public static final int goldenrod = 2131165248;
        /**
         * gray (0x41) and grey (0x44) are separate entries, so changing one leaves the other as it is.
         */
        public static final int gray = 2131165249;
        public static final int gray_18 = 2131165351;
        public static final int gray_23 = 2131165352;
        public static final int gray_31 = 2131165353;
        public static final int gray_50 = 2131165354;
        public static final int gray_62 = 2131165355;
        public static final int gray_82 = 2131165356;
        public static final int gray_a3 = 2131165357;
        public static final int gray_b4 = 2131165358;
        public static final int gray_c8 = 2131165359;
        public static final int gray_cd = 2131165361;
        public static final int gray_db = 2131165362;
        public static final int gray_e0 = 2131165363;
        public static final int gray_e6 = 2131165364;
        public static final int gray_eb = 2131165365;
        public static final int gray_ef = 2131165366;
        public static final int gray_f0 = 2131165367;
        public static final int gray_f7 = 2131165368;
        public static final int green = 2131165250;
        public static final int greenyellow = 2131165251;
        public static final int grey = 2131165252;
        public static final int grid_state_focused = 2131165345;
        public static final int grid_state_pressed = 2131165344;
        public static final int honeydew = 2131165253;
        public static final int hotpink = 2131165254;
        public static final int indianred = 2131165255;
        public static final int ivory = 2131165256;
        public static final int khaki = 2131165257;
        public static final int lavender = 2131165258;
        public static final int lavenderblush = 2131165259;
        public static final int lawngreen = 2131165260;
        public static final int lemonchiffon = 2131165261;
        public static final int lightblue = 2131165262;
        public static final int lightcoral = 2131165263;
        public static final int lightcyan = 2131165264;
        public static final int lightgoldenrodyellow = 2131165265;
        public static final int lightgreen = 2131165266;
        public static final int lightpink = 2131165267;
        public static final int lightsalmon = 2131165268;
        public static final int lightseagreen = 2131165269;
        public static final int lightskyblue = 2131165270;
        public static final int lightslateblue = 2131165271;
        public static final int lightslategray = 2131165272;
        public static final int lightsteelblue = 2131165273;
        public static final int lightyellow = 2131165274;
        public static final int lime = 2131165275;
        public static final int limegreen = 2131165276;
        public static final int linen = 2131165277;
        public static final int list_even = 2131165199;
        public static final int list_odd = 2131165198;
        public static final int magenta = 2131165278;
        public static final int maroon = 2131165279;
        public static final int mediumaquamarine = 2131165280;
        public static final int mediumblue = 2131165281;
        public static final int mediumorchid = 2131165282;
        public static final int mediumpurple = 2131165283;
        public static final int mediumseagreen = 2131165284;
        public static final int mediumslateblue = 2131165285;
        public static final int mediumspringgreen = 2131165286;
        public static final int mediumturquoise = 2131165287;
        public static final int mediumvioletred = 2131165288;
        public static final int midnightblue = 2131165289;
        public static final int mintcream = 2131165290;
        public static final int mistyrose = 2131165291;
        public static final int moccasin = 2131165292;
        /**
         * A drawable has the same name (R$drawable.my_orange = 0x7F0203CE). setBackgroundResource and
         * getColor each need the field of their own type.
         */
        public static final int my_blue = 2131165369;
        public static final int my_orange = 2131165341;
        public static final int my_orange_pressed = 2131165343;
        public static final int navajowhite = 2131165293;
        public static final int navy = 2131165294;
        public static final int navyblue = 2131165295;
        public static final int oldlace = 2131165296;
        public static final int olive = 2131165297;
        public static final int olivedrab = 2131165298;
        public static final int orange = 2131165299;
        public static final int orangered = 2131165300;
        public static final int orchid = 2131165301;
        public static final int palegoldenrod = 2131165302;
        public static final int palegreen = 2131165303;
        public static final int paleturquoise = 2131165304;
        public static final int palevioletred = 2131165305;
        public static final int papayawhip = 2131165306;
        public static final int peachpuff = 2131165307;
        public static final int peru = 2131165308;
        public static final int pink = 2131165309;
        public static final int plum = 2131165310;
        public static final int possible_result_points = 2131165371;
        public static final int powderblue = 2131165311;
        public static final int purple = 2131165312;
        public static final int red = 2131165313;
        public static final int redviolet = 2131165314;
        public static final int result_view = 2131165374;
        public static final int rosybrown = 2131165315;
        public static final int royalblue = 2131165316;
        public static final int saddlebrown = 2131165317;
        public static final int salmon = 2131165318;
        public static final int sandybrown = 2131165319;
        public static final int seagreen = 2131165320;
        public static final int seashell = 2131165321;
        public static final int sienna = 2131165322;
        public static final int silver = 2131165323;
        public static final int skyblue = 2131165324;
        public static final int slateblue = 2131165325;
        public static final int slategray = 2131165326;
        public static final int snow = 2131165327;
        public static final int springgreen = 2131165328;
        public static final int steelblue = 2131165329;
        public static final int tab_active = 2131165349;
        public static final int tab_click = 2131165350;
        public static final int tan = 2131165330;
        public static final int teal = 2131165331;
        public static final int thistle = 2131165332;
        public static final int tomato = 2131165333;
        /**
         * translucent (0xA3) and transparent (0xA2) also exist as drawables with different IDs,
         * 0x7F020447 and 0x7F020448.
         */
        public static final int translucent = 2131165347;
        public static final int transparent = 2131165346;
        public static final int turquoise = 2131165334;
        public static final int viewfinder_frame = 2131165373;
        public static final int viewfinder_laser = 2131165372;
        public static final int viewfinder_mask = 2131165370;
        public static final int violet = 2131165335;
        public static final int wheat = 2131165336;
        public static final int white = 2131165337;
        public static final int white_aa = 2131165342;
        public static final int whitesmoke = 2131165338;
        public static final int yellow = 2131165339;
        public static final int yellowgreen = 2131165340;
    }

    /**
     * Dimension resource IDs, not sizes; image_thumbnail_size is 0x7F080000. getDimensionPixelSize
     * turns the stored value into pixels.
     */
    public static final class dimen {
        public static final int default_image_grid_item_text_height = 2131230723;
        public static final int default_image_grid_item_text_size = 2131230724;
        public static final int image_detail_pager_margin = 2131230722;
        public static final int image_thumbnail_size = 2131230720;
        public static final int image_thumbnail_spacing = 2131230721;
    }

    /**
     * Drawable IDs, type 0x02, with active at entry 0 (0x7F020000). They are for setImageResource or
     * getDrawable, and are not color or layout IDs even where the names match.
     */
    public static final class drawable {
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

    /**
     * View IDs, type 0x09 (auto_focus = 0x7F090000). As static final constants they can serve as
     * switch case labels. Callers get the value copied in at compile time and keep it until they are
     * recompiled.
     */
    public static final class id {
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

    /**
     * IDs of integer resources (0x7F06xxxx), not the numbers themselves. Read them with
     * Resources.getInteger, because this int is always around 2.1 billion.
     */
    public static final class integer {
        public static final int bounce_listview_max_y_overscroll_distance = 2131099653;
        public static final int default_circle_indicator_orientation = 2131099648;
        public static final int default_title_indicator_footer_indicator_style = 2131099649;
        public static final int default_underline_indicator_fade_delay = 2131099650;
        public static final int default_underline_indicator_fade_length = 2131099651;
        public static final int map_popup_text_offset = 2131099652;
    }

    /**
     * Layout IDs, type 0x03 (action_active = 0x7F030001), for setContentView or
     * LayoutInflater.inflate. Same-named R$id fields are view IDs and are not layouts.
     */
    public static final class layout {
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

    /**
     * Menu resource ID 0x7F0D0000 for MenuInflater. It is unrelated to R$id.menu (0x7F09007A) and to
     * R$drawable.menu.
     */
    public static final class menu {
        public static final int main_menu = 2131558400;
    }

    /**
     * Raw resource ID 0x7F040000. openRawResource returns a stream, and the caller must close it.
     */
    public static final class raw {
        public static final int beep = 2130968576;
    }

    /**
     * String resource IDs, type 0x0A (about_desc = 0x7F0A0000). The int is a key, not text:
     * setText(int) and getString resolve it, while joining it into a string shows only its digits.
     */
    public static final class string {
        public static final int about_desc = 2131361792;
        public static final int app_name = 2131361793;
        public static final int ask_download = 2131361794;
        public static final int ask_verify_code_success = 2131361885;
        public static final int bracket_left = 2131361871;
        public static final int bracket_right = 2131361872;
        public static final int cancel = 2131361797;
        public static final int check_new_version = 2131361879;
        public static final int check_version = 2131361800;
        /**
         * R$id.clear_cache shares this name but has another type and ID. The text comes from this
         * field, and findViewById needs the other.
         */
        public static final int clear_cache = 2131361803;
        public static final int clear_cache_finished = 2131361804;
        public static final int club_offline = 2131361857;
        public static final int confirm = 2131361805;
        public static final int confirm_cancel = 2131361860;
        public static final int confirm_delete = 2131361875;
        public static final int confirm_engineer_mode = 2131361809;
        public static final int confirm_exit = 2131361806;
        public static final int confirm_logout = 2131361807;
        public static final int confirm_save = 2131361861;
        public static final int content = 2131361895;
        public static final int copy = 2131361798;
        public static final int copyright = 2131361808;
        public static final int curr_loc = 2131361907;
        public static final int date = 2131361859;
        public static final int date_request_time_out = 2131361908;
        public static final int day = 2131361810;
        public static final int delete = 2131361897;
        public static final int demo_date = 2131361923;
        public static final int demo_string = 2131361922;
        public static final int detail = 2131361811;
        public static final int downloadLatest = 2131361812;
        public static final int download_image_on2G3G = 2131361813;
        public static final int downloading_please_wait = 2131361847;
        public static final int drive_route = 2131361814;
        public static final int dummy = 2131361815;
        public static final int engineer_mode = 2131361801;
        public static final int error = 2131361816;
        public static final int exit = 2131361817;
        public static final int feedback = 2131361818;
        public static final int female = 2131361893;
        public static final int force_download = 2131361795;
        public static final int found_new_version = 2131361819;
        public static final int get_order_info = 2131361820;
        public static final int get_verify_code = 2131361882;
        public static final int getting = 2131361821;
        public static final int hour = 2131361822;
        /**
         * A string named id, unrelated to the R$id class and its view IDs.
         */
        public static final int id = 2131361888;
        public static final int illegal_access = 2131361856;
        public static final int image = 2131361824;
        public static final int image_browse = 2131361823;
        public static final int imageview_description = 2131361825;
        public static final int install_baidumap = 2131361903;
        public static final int insufficient_space = 2131361858;
        public static final int interface_error = 2131361826;
        public static final int invalid_input = 2131361886;
        public static final int invalid_verify_code = 2131361883;
        public static final int km = 2131361827;
        public static final int loading_data = 2131361874;
        public static final int login = 2131361799;
        public static final int login_failed = 2131361828;
        public static final int logout = 2131361829;
        public static final int male = 2131361892;
        public static final int map = 2131361830;
        public static final int map_initial_zoom = 2131361831;
        public static final int message = 2131361873;
        public static final int message_remind = 2131361833;
        public static final int minute = 2131361834;
        public static final int modify = 2131361899;
        public static final int month1 = 2131361835;
        public static final int more = 2131361836;
        public static final int msg_info = 2131361837;
        /**
         * The digits in these names don't follow ID order: n8 is 0x7F0A004A and n14 is 0x7F0A004B.
         */
        public static final int n0 = 2131361864;
        public static final int n1 = 2131361865;
        public static final int n14 = 2131361867;
        public static final int n8 = 2131361866;
        public static final int navi = 2131361900;
        public static final int navi_end = 2131361902;
        public static final int navi_start = 2131361901;
        public static final int network_problem = 2131361840;
        public static final int network_timeout = 2131361838;
        public static final int no_data_found = 2131361839;
        public static final int no_new_version = 2131361841;
        public static final int no_pic_crop_tool = 2131361906;
        public static final int no_pic_found = 2131361842;
        public static final int normal_mode = 2131361802;
        public static final int ok = 2131361843;
        public static final int operation_failed = 2131361844;
        public static final int operation_success = 2131361887;
        public static final int other = 2131361894;
        public static final int password = 2131361881;
        public static final int percent = 2131361924;
        public static final int please_select = 2131361845;
        public static final int please_wait = 2131361846;
        public static final int prompt = 2131361848;
        public static final int qr_code = 2131361904;
        public static final int refresh = 2131361905;
        public static final int remind = 2131361832;
        public static final int save_picture = 2131361868;
        public static final int save_picture_as = 2131361869;
        public static final int save_picture_failed = 2131361870;
        public static final int scan_abnormal = 2131361877;
        public static final int scan_cancelled = 2131361876;
        public static final int scan_failed = 2131361880;
        public static final int select = 2131361849;
        public static final int server_error = 2131361850;
        public static final int settings = 2131361862;
        public static final int sex = 2131361891;
        public static final int share = 2131361863;
        public static final int share_fail = 2131361926;
        /**
         * share_name_* and R$drawable.share_image_* match only by name, and their entries run in
         * different orders (qqfriend is first here at 0x75). Any pairing must map names explicitly.
         */
        public static final int share_name_baidu = 2131361910;
        public static final int share_name_batchshare = 2131361911;
        public static final int share_name_email = 2131361912;
        public static final int share_name_kaixin = 2131361914;
        public static final int share_name_qqdenglu = 2131361918;
        public static final int share_name_qqfriend = 2131361909;
        public static final int share_name_qqweibo = 2131361915;
        public static final int share_name_renren = 2131361916;
        public static final int share_name_sinaweibo = 2131361920;
        public static final int share_name_sms = 2131361921;
        public static final int share_name_tieba = 2131361917;
        public static final int share_name_weixin_friend = 2131361919;
        public static final int share_name_weixin_timeline = 2131361913;
        public static final int share_success = 2131361925;
        public static final int show_zoom_controller = 2131361852;
        public static final int slash = 2131361853;
        public static final int system_login = 2131361796;
        /**
         * R$id.time is a different resource, with 0x7F0900AC there against 0x7F0A0068 here.
         */
        public static final int time = 2131361896;
        public static final int tips = 2131361889;
        public static final int total = 2131361898;
        public static final int type = 2131361890;
        public static final int under_construction = 2131361878;
        public static final int unexpected_error = 2131361851;
        public static final int unionpay_plugin_required = 2131361854;
        public static final int version = 2131361855;
        public static final int wait = 2131361884;
    }

    /**
     * Style IDs, type 0x0C (WaitingDialog = 0x7F0C0000), for places that take a style or theme
     * resource.
     */
    public static final class style {
        public static final int AppTheme_FullScreen = 2131492867;
        public static final int CustomDialog = 2131492866;
        public static final int MyHoloTheme = 2131492871;
        public static final int NoTitleDialog = 2131492865;
        public static final int PhotoGridLayout = 2131492868;
        public static final int WaitingDialog = 2131492864;
        public static final int myRatingBar = 2131492869;
        public static final int myShareTheme = 2131492870;
    }

    /**
     * Attribute sets for obtainStyledAttributes. Each int[] lists R$attr IDs in ascending order, and
     * each Name_attr constant is a position in that array and in the returned TypedArray, not an ID.
     */
    public static final class styleable {
        /**
         * RoundImageView[1] is 0x7F010007, which is R$attr.border_inside_color and matches
         * RoundImageView_border_inside_color = 1. The array is final but its elements are not, so
         * writing to them changes every later lookup.
         */
        public static final int[] RoundImageView = new int[] { 2130771974, 2130771975, 2130771976 };

        public static final int RoundImageView_border_thickness = 0;
        public static final int RoundImageView_border_inside_color = 1;
        public static final int RoundImageView_border_outside_color = 2;

        public static final int[] UnderlinePageIndicator = new int[] { 2130771970, 2130771971, 2130771972, 2130771973 };

        public static final int UnderlinePageIndicator_fades = 0;
        public static final int UnderlinePageIndicator_fadeDelay = 1;
        public static final int UnderlinePageIndicator_fadeLength = 2;
        public static final int UnderlinePageIndicator_selectedColor = 3;

        /**
         * Index 1 selects R$attr.UnderlinePageIndicator (0x7F010001), not the UnderlinePageIndicator
         * array above.
         */
        public static final int[] ViewPagerIndicator = new int[] { 2130771968, 2130771969 };

        public static final int ViewPagerIndicator_TabPageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_UnderlinePageIndicator = 1;
    }
}
