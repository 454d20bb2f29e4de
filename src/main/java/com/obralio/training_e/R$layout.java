/*
 * Holds integer IDs for the app's layout resources, which Android code passes to calls such as
 * Activity.setContentView or LayoutInflater.inflate to pick a layout. Each value packs three
 * fields as 0xPPTTEEEE: package byte 0x7f for the app's own resources, type byte 0x03, which every
 * layout here shares, and a 16-bit entry index. Entries run consecutively in name order.
 */
package com.obralio.training_e;

/**
 * The class is final and holds only static constants, so it acts as a namespace. Java copies
 * compile-time constants into each class that reads them, so changing a value here does not reach
 * those callers until they are recompiled as well.
 */
public final class R$layout {
    /**
     * The first layout entry has index 0, and each later name takes the next index, so inserting a
     * name shifts every ID after it. A value must match its entry in the packaged resource table,
     * or the lookup fails with Resources.NotFoundException or inflates a different layout.
     */
    public static final int about=0x7f030000;
    public static final int action_active=0x7f030001;
    public static final int action_inactive=0x7f030002;
    public static final int actionbar=0x7f030003;
    public static final int active=0x7f030004;
    public static final int activity_main=0x7f030005;
    public static final int ad_banner=0x7f030006;
    public static final int alarm=0x7f030007;
    public static final int calendar=0x7f030008;
    public static final int calendar_item=0x7f030009;
    public static final int cancel_text=0x7f03000a;
    public static final int change_password=0x7f03000b;
    public static final int company_list=0x7f03000c;
    public static final int company_list_item=0x7f03000d;
    public static final int custom_notification=0x7f03000e;
    public static final int dialog_list=0x7f03000f;
    public static final int dialog_list_item=0x7f030010;
    public static final int discovery=0x7f030011;
    public static final int divider=0x7f030012;
    public static final int dot=0x7f030013;
    public static final int emojicon_grid=0x7f030014;
    public static final int emojicon_item=0x7f030015;
    public static final int emojicons=0x7f030016;
    public static final int evoked_edit=0x7f030017;
    public static final int evoked_list=0x7f030018;
    public static final int evoked_list_item=0x7f030019;
    public static final int feedback=0x7f03001a;
    public static final int forgot_password=0x7f03001b;
    public static final int friend_list=0x7f03001c;
    public static final int friend_list_item=0x7f03001d;
    public static final int group_info=0x7f03001e;
    public static final int group_list=0x7f03001f;
    public static final int group_list_item=0x7f030020;
    public static final int group_member_list=0x7f030021;
    public static final int group_member_list_item=0x7f030022;
    public static final int group_name=0x7f030023;
    public static final int group_note_header=0x7f030024;
    public static final int group_note_list=0x7f030025;
    public static final int group_note_list_action_item=0x7f030026;
    public static final int group_note_list_item=0x7f030027;
    public static final int guide=0x7f030028;
    public static final int header=0x7f030029;
    public static final int image_banner=0x7f03002a;
    public static final int image_detail_fragment=0x7f03002b;
    public static final int image_grid=0x7f03002c;
    public static final int image_grid_item=0x7f03002d;
    public static final int image_pager=0x7f03002e;
    public static final int info_detail=0x7f03002f;
    public static final int info_list=0x7f030030;
    public static final int info_list_item=0x7f030031;
    public static final int large_image=0x7f030032;
    /**
     * Resource names may end in digits. Layout file names, and therefore these field names, use
     * only lowercase letters, digits and underscores, and one name cannot have two entries.
     */
    public static final int leader9=0x7f030033;
    public static final int list_footer=0x7f030034;
    /**
     * To decode 0x7f030035, split it into package 0x7f, type 0x03 and entry 0x0035. The entry is
     * 53, which makes this the 54th layout when counting from about at 0.
     */
    public static final int login=0x7f030035;
    public static final int map_popup=0x7f030036;
    public static final int meeting_detail=0x7f030037;
    public static final int meeting_list=0x7f030038;
    public static final int meeting_list_item=0x7f030039;
    public static final int member_info=0x7f03003a;
    public static final int member_list=0x7f03003b;
    public static final int member_list_item=0x7f03003c;
    public static final int member_note_list=0x7f03003d;
    public static final int member_note_list_item=0x7f03003e;
    public static final int menu_item=0x7f03003f;
    public static final int more=0x7f030040;
    public static final int my_map=0x7f030041;
    public static final int new_friend_list=0x7f030042;
    public static final int new_friend_list_item=0x7f030043;
    public static final int new_reply_list=0x7f030044;
    public static final int new_reply_list_item=0x7f030045;
    public static final int note_detail_edit=0x7f030046;
    public static final int note_list=0x7f030047;
    public static final int note_list_item=0x7f030048;
    public static final int notify=0x7f030049;
    public static final int notify_detail=0x7f03004a;
    public static final int notify_item=0x7f03004b;
    public static final int objective=0x7f03004c;
    public static final int one_note=0x7f03004d;
    public static final int option_item=0x7f03004e;
    public static final int pop_item=0x7f03004f;
    public static final int pop_item_light=0x7f030050;
    public static final int popwindow=0x7f030051;
    public static final int popwindow_light=0x7f030052;
    public static final int post_edit=0x7f030053;
    public static final int post_list=0x7f030054;
    public static final int post_list_item=0x7f030055;
    public static final int praise_item=0x7f030056;
    public static final int qr_code=0x7f030057;
    public static final int register=0x7f030058;
    public static final int reply_input=0x7f030059;
    public static final int reply_list_item=0x7f03005a;
    public static final int scan=0x7f03005b;
    public static final int select_copy_to=0x7f03005c;
    public static final int select_member=0x7f03005d;
    public static final int setting=0x7f03005e;
    public static final int share_body=0x7f03005f;
    public static final int sharedialog=0x7f030060;
    public static final int shareitem=0x7f030061;
    public static final int splash=0x7f030062;
    public static final int suggestion=0x7f030063;
    public static final int test=0x7f030064;
    public static final int text=0x7f030065;
    public static final int tips=0x7f030066;
    public static final int view_new_friend=0x7f030067;
    public static final int webview=0x7f030068;
    public static final int wheel_bg=0x7f030069;
    /**
     * This is the last entry, at index 0x006a (106), so the class holds 107 layout IDs in all.
     */
    public static final int wheel_val=0x7f03006a;
  }
