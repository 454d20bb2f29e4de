/*
 * Maps color resource names to int IDs of the form 0x7f07XXXX. In that form 0x7f is the app
 * package byte, 0x07 is the color type byte and the low 16 bits are the entry index. Fields are
 * ordered by name, not by value, so neighbouring lines often hold IDs far apart. Each field is a
 * static final int with a constant initializer, so Java copies the value into every class that
 * reads it. A changed ID therefore reaches only the callers that are recompiled against it.
 */
package com.zentenix.emojicon;

public final class R$color {
    /**
     * Entry index 0x0010 = 16. The plain color names from here to yellowgreen take indices 0x0010
     * to 0x009c in alphabetical order, so within that block value order matches line order: aqua
     * 0x0012, aquamarine 0x0013, azure 0x0014.
     */
    public static final int aliceblue=0x7f070010;
    public static final int antiquewhite=0x7f070011;
    public static final int aqua=0x7f070012;
    public static final int aquamarine=0x7f070013;
    public static final int azure=0x7f070014;
    public static final int beige=0x7f070015;
    public static final int bisque=0x7f070016;
    public static final int black=0x7f070017;
    public static final int blanchedalmond=0x7f070018;
    public static final int blue=0x7f070019;
    /**
     * Index 0x00b0 = 176 falls between gray_c8 (0x00af) and gray_cd (0x00b1), so it interrupts the
     * ascending gray_* run rather than sitting with the other blue entries.
     */
    public static final int blue_cb=0x7f0700b0;
    /**
     * 0x00a4 comes right after transparent (0x00a2) and translucent (0x00a3), so it is numbered
     * with those two and not with blue (0x0019).
     */
    public static final int blue_translucent=0x7f0700a4;
    public static final int blueviolet=0x7f07001a;
    public static final int brown=0x7f07001b;
    public static final int burlywood=0x7f07001c;
    public static final int cadetblue=0x7f07001d;
    public static final int chartreuse=0x7f07001e;
    public static final int chocolate=0x7f07001f;
    /**
     * 0x00d3 = 211 is the highest index in this class; every other color field is 0x00be or below.
     */
    public static final int clickable_blue=0x7f0700d3;
    public static final int coral=0x7f070020;
    public static final int cornflowerblue=0x7f070021;
    public static final int cornsilk=0x7f070022;
    public static final int cyan=0x7f070023;
    public static final int darkblue=0x7f070024;
    public static final int darkcyan=0x7f070025;
    public static final int darkgoldenrod=0x7f070026;
    public static final int darkgray=0x7f070027;
    public static final int darkgreen=0x7f070028;
    public static final int darkkhaki=0x7f070029;
    public static final int darkmagenta=0x7f07002a;
    public static final int darkolivegreen=0x7f07002b;
    public static final int darkorange=0x7f07002c;
    public static final int darkorchid=0x7f07002d;
    public static final int darkred=0x7f07002e;
    public static final int darksalmon=0x7f07002f;
    public static final int darkseagreen=0x7f070030;
    public static final int darkslateblue=0x7f070031;
    public static final int darkslategray=0x7f070032;
    public static final int darkturquoise=0x7f070033;
    public static final int darkviolet=0x7f070034;
    public static final int deeppink=0x7f070035;
    public static final int deepskyblue=0x7f070036;
    /**
     * The default_* colors hold the lowest indices, 0x0000 through 0x000d, with no two sharing a
     * value; the three circle-indicator defaults are 0, 1 and 2.
     */
    public static final int default_circle_indicator_fill_color=0x7f070000;
    public static final int default_circle_indicator_page_color=0x7f070001;
    public static final int default_circle_indicator_stroke_color=0x7f070002;
    /**
     * The grid item text defaults take 0x000c and 0x000d, after the indicator defaults (0x0000 to
     * 0x0008) and the share defaults (0x0009 to 0x000b).
     */
    public static final int default_image_grid_item_text_bg=0x7f07000c;
    public static final int default_image_grid_item_text_color=0x7f07000d;
    public static final int default_line_indicator_selected_color=0x7f070003;
    public static final int default_line_indicator_unselected_color=0x7f070004;
    public static final int default_share_bgcolor=0x7f070009;
    public static final int default_share_item_bgcolor=0x7f07000a;
    public static final int default_share_item_txtcolor=0x7f07000b;
    public static final int default_title_indicator_footer_color=0x7f070005;
    public static final int default_title_indicator_selected_color=0x7f070006;
    /**
     * Index 0x0008 comes after default_underline_indicator_selected_color (0x0007), so the
     * title-indicator colors are not consecutive: footer 5, selected 6, text 8.
     */
    public static final int default_title_indicator_text_color=0x7f070008;
    public static final int default_underline_indicator_selected_color=0x7f070007;
    public static final int dimgray=0x7f070037;
    public static final int dodgerblue=0x7f070038;
    public static final int firebrick=0x7f070039;
    public static final int floralwhite=0x7f07003a;
    public static final int forestgreen=0x7f07003b;
    public static final int fuchsia=0x7f07003c;
    public static final int gainsboro=0x7f07003d;
    public static final int ghostwhite=0x7f07003e;
    public static final int gold=0x7f07003f;
    public static final int goldenrod=0x7f070040;
    public static final int gray=0x7f070041;
    /**
     * From gray_18 (0x00a7) to gray_f7 (0x00b8) the gray_* values ascend in line order, and the
     * one index they skip, 0x00b0, is held by blue_cb.
     */
    public static final int gray_18=0x7f0700a7;
    public static final int gray_23=0x7f0700a8;
    public static final int gray_31=0x7f0700a9;
    public static final int gray_50=0x7f0700aa;
    public static final int gray_62=0x7f0700ab;
    public static final int gray_82=0x7f0700ac;
    public static final int gray_a3=0x7f0700ad;
    public static final int gray_b4=0x7f0700ae;
    public static final int gray_c8=0x7f0700af;
    public static final int gray_cd=0x7f0700b1;
    public static final int gray_db=0x7f0700b2;
    public static final int gray_e0=0x7f0700b3;
    public static final int gray_e6=0x7f0700b4;
    public static final int gray_eb=0x7f0700b5;
    public static final int gray_ef=0x7f0700b6;
    public static final int gray_f0=0x7f0700b7;
    public static final int gray_f7=0x7f0700b8;
    public static final int green=0x7f070042;
    public static final int greenyellow=0x7f070043;
    /**
     * grey and gray are separate fields with different IDs, 0x0044 against 0x0041, so code that
     * compares IDs treats them as two different colors.
     */
    public static final int grey=0x7f070044;
    /**
     * Focused is 0x00a1 and pressed, on the next line, is 0x00a0, so here line order and value
     * order run opposite ways.
     */
    public static final int grid_state_focused=0x7f0700a1;
    public static final int grid_state_pressed=0x7f0700a0;
    public static final int honeydew=0x7f070045;
    public static final int hotpink=0x7f070046;
    public static final int indianred=0x7f070047;
    public static final int ivory=0x7f070048;
    public static final int khaki=0x7f070049;
    public static final int lavender=0x7f07004a;
    public static final int lavenderblush=0x7f07004b;
    public static final int lawngreen=0x7f07004c;
    public static final int lemonchiffon=0x7f07004d;
    public static final int lightblue=0x7f07004e;
    public static final int lightcoral=0x7f07004f;
    public static final int lightcyan=0x7f070050;
    public static final int lightgoldenrodyellow=0x7f070051;
    public static final int lightgreen=0x7f070052;
    public static final int lightpink=0x7f070053;
    public static final int lightsalmon=0x7f070054;
    public static final int lightseagreen=0x7f070055;
    public static final int lightskyblue=0x7f070056;
    public static final int lightslateblue=0x7f070057;
    public static final int lightslategray=0x7f070058;
    public static final int lightsteelblue=0x7f070059;
    public static final int lightyellow=0x7f07005a;
    public static final int lime=0x7f07005b;
    public static final int limegreen=0x7f07005c;
    public static final int linen=0x7f07005d;
    /**
     * list_odd (0x000e) is numbered before list_even (0x000f). The two sit right after the
     * default_* block ends at 0x000d, which is why the plain color names start at 0x0010.
     */
    public static final int list_even=0x7f07000f;
    public static final int list_odd=0x7f07000e;
    public static final int magenta=0x7f07005e;
    public static final int maroon=0x7f07005f;
    public static final int mediumaquamarine=0x7f070060;
    public static final int mediumblue=0x7f070061;
    public static final int mediumorchid=0x7f070062;
    public static final int mediumpurple=0x7f070063;
    public static final int mediumseagreen=0x7f070064;
    public static final int mediumslateblue=0x7f070065;
    public static final int mediumspringgreen=0x7f070066;
    public static final int mediumturquoise=0x7f070067;
    public static final int mediumvioletred=0x7f070068;
    public static final int midnightblue=0x7f070069;
    public static final int mintcream=0x7f07006a;
    public static final int mistyrose=0x7f07006b;
    public static final int moccasin=0x7f07006c;
    /**
     * my_blue (0x00b9) is numbered far from my_orange (0x009d) and my_orange_pressed (0x009f);
     * white_aa takes 0x009e between the two oranges.
     */
    public static final int my_blue=0x7f0700b9;
    public static final int my_orange=0x7f07009d;
    public static final int my_orange_pressed=0x7f07009f;
    public static final int navajowhite=0x7f07006d;
    public static final int navy=0x7f07006e;
    public static final int navyblue=0x7f07006f;
    public static final int oldlace=0x7f070070;
    public static final int olive=0x7f070071;
    public static final int olivedrab=0x7f070072;
    public static final int orange=0x7f070073;
    public static final int orangered=0x7f070074;
    public static final int orchid=0x7f070075;
    public static final int palegoldenrod=0x7f070076;
    public static final int palegreen=0x7f070077;
    public static final int paleturquoise=0x7f070078;
    public static final int palevioletred=0x7f070079;
    public static final int papayawhip=0x7f07007a;
    public static final int peachpuff=0x7f07007b;
    public static final int peru=0x7f07007c;
    public static final int pink=0x7f07007d;
    public static final int plum=0x7f07007e;
    /**
     * The possible_result_points, result_view and three viewfinder_* colors span 0x00ba to 0x00be:
     * mask 0xba, points 0xbb, laser 0xbc, frame 0xbd, result_view 0xbe.
     */
    public static final int possible_result_points=0x7f0700bb;
    public static final int powderblue=0x7f07007f;
    public static final int purple=0x7f070080;
    public static final int red=0x7f070081;
    public static final int redviolet=0x7f070082;
    public static final int result_view=0x7f0700be;
    public static final int rosybrown=0x7f070083;
    public static final int royalblue=0x7f070084;
    public static final int saddlebrown=0x7f070085;
    public static final int salmon=0x7f070086;
    public static final int sandybrown=0x7f070087;
    public static final int seagreen=0x7f070088;
    public static final int seashell=0x7f070089;
    public static final int sienna=0x7f07008a;
    public static final int silver=0x7f07008b;
    public static final int skyblue=0x7f07008c;
    public static final int slateblue=0x7f07008d;
    public static final int slategray=0x7f07008e;
    public static final int snow=0x7f07008f;
    public static final int springgreen=0x7f070090;
    public static final int steelblue=0x7f070091;
    /**
     * The two tab colors are consecutive, 0x00a5 and 0x00a6, and are followed directly by gray_18
     * at 0x00a7.
     */
    public static final int tab_active=0x7f0700a5;
    public static final int tab_click=0x7f0700a6;
    public static final int tan=0x7f070092;
    public static final int teal=0x7f070093;
    public static final int thistle=0x7f070094;
    public static final int tomato=0x7f070095;
    /**
     * transparent (0x00a2) is numbered one below translucent (0x00a3) even though it is listed
     * after it.
     */
    public static final int translucent=0x7f0700a3;
    public static final int transparent=0x7f0700a2;
    public static final int turquoise=0x7f070096;
    public static final int viewfinder_frame=0x7f0700bd;
    public static final int viewfinder_laser=0x7f0700bc;
    public static final int viewfinder_mask=0x7f0700ba;
    public static final int violet=0x7f070097;
    public static final int wheat=0x7f070098;
    public static final int white=0x7f070099;
    /**
     * 0x009e sits between my_orange (0x009d) and my_orange_pressed (0x009f), apart from the other
     * white entries at 0x0099 and 0x009a.
     */
    public static final int white_aa=0x7f07009e;
    public static final int whitesmoke=0x7f07009a;
    public static final int yellow=0x7f07009b;
    /**
     * Index 0x009c = 156 closes the alphabetical block that began with aliceblue at 16; my_orange
     * follows at 0x009d.
     */
    public static final int yellowgreen=0x7f07009c;
}
