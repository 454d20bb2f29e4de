package com.pelvolio.common;

/**
 * String resource IDs, type 0x0A (about_desc = 0x7F0A0000). The int is a key, not text:
 * setText(int) and getString resolve it, while joining it into a string shows only its digits.
 */
public final class R$string {
    public R$string() {
    }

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
