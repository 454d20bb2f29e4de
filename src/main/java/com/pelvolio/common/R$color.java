package com.pelvolio.common;

/**
 * Color resource IDs, type 0x07, e.g. black = 0x7F070017. The int is a handle, not ARGB: used
 * directly as a color, its top byte 0x7F reads as alpha and paints an unrelated, half-transparent
 * shade. Resolve it with Resources.getColor first.
 */
public final class R$color {
    public R$color() {
    }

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
