/*
 * Maps string resource names to int IDs of the form 0x7f0aXXXX, with type byte 0x0a. Indices run
 * from about_desc at 0x0000 up to i_love_emojicon at 0x008a. The fields are sorted by name, so
 * value order differs from line order. Each value is a compile-time constant copied into every
 * class that reads it, so callers must be rebuilt when these values change.
 */
package com.zentenix.emojicon;

public final class R$string {
    /**
     * about_desc (0x0000), app_name (0x0001), ask_download (0x0002), force_download (0x0003),
     * system_login (0x0004) and cancel (0x0005) hold the first six indices, so the lowest values
     * are spread across the alphabet.
     */
    public static final int about_desc=0x7f0a0000;
    public static final int action_settings=0x7f0a0088;
    public static final int app_name=0x7f0a0001;
    public static final int ask_download=0x7f0a0002;
    public static final int ask_verify_code_success=0x7f0a005d;
    /**
     * bracket_left and bracket_right are consecutive at 0x004f and 0x0050, and message follows at
     * 0x0051.
     */
    public static final int bracket_left=0x7f0a004f;
    public static final int bracket_right=0x7f0a0050;
    public static final int cancel=0x7f0a0005;
    public static final int check_new_version=0x7f0a0057;
    public static final int check_version=0x7f0a0008;
    /**
     * 0x000b here, with clear_cache_finished next at 0x000c; R$id.clear_cache is a separate id,
     * 0x7f0900ed.
     */
    public static final int clear_cache=0x7f0a000b;
    public static final int clear_cache_finished=0x7f0a000c;
    public static final int club_offline=0x7f0a0041;
    /**
     * The confirm_* strings are not consecutive. confirm is 0x000d, confirm_exit 0x000e,
     * confirm_logout 0x000f and confirm_engineer_mode 0x0011, but confirm_cancel is 0x0044,
     * confirm_save 0x0045 and confirm_delete 0x0053.
     */
    public static final int confirm=0x7f0a000d;
    public static final int confirm_cancel=0x7f0a0044;
    public static final int confirm_delete=0x7f0a0053;
    public static final int confirm_engineer_mode=0x7f0a0011;
    public static final int confirm_exit=0x7f0a000e;
    public static final int confirm_logout=0x7f0a000f;
    public static final int confirm_save=0x7f0a0045;
    public static final int content=0x7f0a0067;
    public static final int copy=0x7f0a0006;
    public static final int copyright=0x7f0a0010;
    public static final int curr_loc=0x7f0a0073;
    public static final int date=0x7f0a0043;
    public static final int date_request_time_out=0x7f0a0074;
    public static final int day=0x7f0a0012;
    public static final int delete=0x7f0a0069;
    public static final int demo_date=0x7f0a0083;
    public static final int demo_string=0x7f0a0082;
    public static final int detail=0x7f0a0013;
    public static final int downloadLatest=0x7f0a0014;
    public static final int download_image_on2G3G=0x7f0a0015;
    public static final int downloading_please_wait=0x7f0a0037;
    public static final int drive_route=0x7f0a0016;
    public static final int dummy=0x7f0a0017;
    /**
     * engineer_mode (0x0009) and normal_mode (0x000a) are consecutive in value though far apart in
     * line order.
     */
    public static final int engineer_mode=0x7f0a0009;
    public static final int error=0x7f0a0018;
    public static final int exit=0x7f0a0019;
    public static final int feedback=0x7f0a001a;
    public static final int female=0x7f0a0065;
    public static final int force_download=0x7f0a0003;
    public static final int found_new_version=0x7f0a001b;
    public static final int get_order_info=0x7f0a001c;
    /**
     * get_verify_code, invalid_verify_code, wait, ask_verify_code_success, invalid_input and
     * operation_success are consecutive, 0x005a through 0x005f. operation_failed sits much
     * earlier, at 0x0034.
     */
    public static final int get_verify_code=0x7f0a005a;
    public static final int getting=0x7f0a001d;
    /**
     * hello_world, action_settings, hint and i_love_emojicon take the four highest indices, 0x0087
     * to 0x008a.
     */
    public static final int hello_world=0x7f0a0087;
    public static final int hint=0x7f0a0089;
    public static final int hour=0x7f0a001e;
    public static final int i_love_emojicon=0x7f0a008a;
    public static final int id=0x7f0a0060;
    public static final int illegal_access=0x7f0a0040;
    public static final int image=0x7f0a0020;
    public static final int image_browse=0x7f0a001f;
    public static final int imageview_description=0x7f0a0021;
    public static final int install_baidumap=0x7f0a006f;
    public static final int insufficient_space=0x7f0a0042;
    public static final int interface_error=0x7f0a0022;
    public static final int invalid_input=0x7f0a005e;
    public static final int invalid_verify_code=0x7f0a005b;
    public static final int km=0x7f0a0023;
    public static final int loading_data=0x7f0a0052;
    public static final int login=0x7f0a0007;
    public static final int login_failed=0x7f0a0024;
    public static final int logout=0x7f0a0025;
    /**
     * sex (0x0063), male (0x0064), female (0x0065) and other (0x0066) are consecutive by value.
     */
    public static final int male=0x7f0a0064;
    public static final int map=0x7f0a0026;
    public static final int map_initial_zoom=0x7f0a0027;
    public static final int message=0x7f0a0051;
    public static final int message_remind=0x7f0a0029;
    public static final int minute=0x7f0a002a;
    public static final int modify=0x7f0a006b;
    public static final int month1=0x7f0a002b;
    public static final int more=0x7f0a002c;
    public static final int msg_info=0x7f0a002d;
    /**
     * Sorted as text, n14 is listed before n8. By value the order is n0 (0x0048), n1 (0x0049), n8
     * (0x004a), n14 (0x004b).
     */
    public static final int n0=0x7f0a0048;
    public static final int n1=0x7f0a0049;
    public static final int n14=0x7f0a004b;
    public static final int n8=0x7f0a004a;
    public static final int navi=0x7f0a006c;
    public static final int navi_end=0x7f0a006e;
    public static final int navi_start=0x7f0a006d;
    public static final int network_problem=0x7f0a0030;
    public static final int network_timeout=0x7f0a002e;
    public static final int no_data_found=0x7f0a002f;
    public static final int no_new_version=0x7f0a0031;
    public static final int no_pic_crop_tool=0x7f0a0072;
    public static final int no_pic_found=0x7f0a0032;
    public static final int normal_mode=0x7f0a000a;
    public static final int ok=0x7f0a0033;
    public static final int operation_failed=0x7f0a0034;
    public static final int operation_success=0x7f0a005f;
    public static final int other=0x7f0a0066;
    public static final int password=0x7f0a0059;
    public static final int percent=0x7f0a0084;
    public static final int please_select=0x7f0a0035;
    public static final int please_wait=0x7f0a0036;
    public static final int prompt=0x7f0a0038;
    public static final int qr_code=0x7f0a0070;
    public static final int refresh=0x7f0a0071;
    /**
     * remind is 0x0028, one below message_remind at 0x0029, though the two are listed far apart.
     */
    public static final int remind=0x7f0a0028;
    /**
     * save_picture, save_picture_as and save_picture_failed take 0x004c to 0x004e, directly before
     * bracket_left at 0x004f.
     */
    public static final int save_picture=0x7f0a004c;
    public static final int save_picture_as=0x7f0a004d;
    public static final int save_picture_failed=0x7f0a004e;
    public static final int scan_abnormal=0x7f0a0055;
    public static final int scan_cancelled=0x7f0a0054;
    public static final int scan_failed=0x7f0a0058;
    public static final int select=0x7f0a0039;
    public static final int server_error=0x7f0a003a;
    public static final int settings=0x7f0a0046;
    public static final int sex=0x7f0a0063;
    public static final int share=0x7f0a0047;
    public static final int share_fail=0x7f0a0086;
    /**
     * The share_name_* fields fill 0x0075 to 0x0081 in an order unrelated to their names.
     * demo_string, demo_date, percent, share_success and share_fail then take 0x0082 to 0x0086.
     */
    public static final int share_name_baidu=0x7f0a0076;
    public static final int share_name_batchshare=0x7f0a0077;
    public static final int share_name_email=0x7f0a0078;
    public static final int share_name_kaixin=0x7f0a007a;
    public static final int share_name_qqdenglu=0x7f0a007e;
    public static final int share_name_qqfriend=0x7f0a0075;
    public static final int share_name_qqweibo=0x7f0a007b;
    public static final int share_name_renren=0x7f0a007c;
    public static final int share_name_sinaweibo=0x7f0a0080;
    public static final int share_name_sms=0x7f0a0081;
    public static final int share_name_tieba=0x7f0a007d;
    public static final int share_name_weixin_friend=0x7f0a007f;
    public static final int share_name_weixin_timeline=0x7f0a0079;
    public static final int share_success=0x7f0a0085;
    public static final int show_zoom_controller=0x7f0a003c;
    public static final int slash=0x7f0a003d;
    public static final int system_login=0x7f0a0004;
    /**
     * This shares its name with R$id.time but is a different ID: 0x7f0a0068 here and 0x7f0900ac
     * for the view. total likewise differs, 0x7f0a006a against 0x7f090082.
     */
    public static final int time=0x7f0a0068;
    public static final int tips=0x7f0a0061;
    public static final int total=0x7f0a006a;
    public static final int type=0x7f0a0062;
    public static final int under_construction=0x7f0a0056;
    public static final int unexpected_error=0x7f0a003b;
    public static final int unionpay_plugin_required=0x7f0a003e;
    public static final int version=0x7f0a003f;
    public static final int wait=0x7f0a005c;
}
