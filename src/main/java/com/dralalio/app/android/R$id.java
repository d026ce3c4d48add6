package com.dralalio.app.android;

/**
 * Each field is a view id that layouts and code use to find a view. Every initialized value is a
 * compile-time constant, so javac copies the number into each class that reads it. Changing a
 * value here has no effect on a caller until that caller is recompiled. Code should refer to the
 * field, never to the literal number.
 */
public final class R$id {
	/**
	 * Android packs a resource id as 0xPPTTEEEE: package byte, type byte, then a 16-bit entry.
	 * Every initialized value here starts with 0x7f10, so they all share one package and one type
	 * and differ only in the entry. For example, 0x7f10010c is entry 0x010c, which is 268.
	 */
	public static final int search_button = 0x7f10010c;
	/**
	 * Fields are sorted by name, not by value. search_button is 0x...010c but the next field is
	 * 0x...0c88, so neither the order nor the gaps between values mean anything. Nothing should
	 * depend on an id being above, below or next to another.
	 */
	public static final int search_click_count = 0x7f100c88;
	public static final int search_close_btn = 0x7f100111;
	public static final int search_dp_item_description = 0x7f100df4;
	public static final int search_dp_item_divider = 0x7f100df2;
	public static final int search_dp_item_img = 0x7f100df1;
	public static final int search_dp_item_title = 0x7f100df3;
	/**
	 * Entries 0x10c through 0x114 form one consecutive run: search_button, search_edit_frame,
	 * search_mag_icon, search_plate, search_src_text, search_close_btn, submit_area, search_go_btn
	 * and search_voice_btn. Their alphabetical order here does not match that run.
	 */
	public static final int search_edit_frame = 0x7f10010d;
	public static final int search_empty_layout = 0x7f10091f;
	public static final int search_empty_list = 0x7f100ca1;
	public static final int search_forum_tip_lay = 0x7f100cc8;
	public static final int search_go_btn = 0x7f100113;
	public static final int search_goods_brand_lay = 0x7f100cc7;
	public static final int search_goods_technic_lay = 0x7f100cc6;
	public static final int search_goods_tip_lay = 0x7f100cc4;
	public static final int search_hot_key_lay = 0x7f100caa;
	public static final int search_icon = 0x7f100c8c;
	public static final int search_interest_people_text_view = 0x7f100593;
	public static final int search_keyword_list = 0x7f100c90;
	public static final int search_lay = 0x7f1007ca;
	public static final int search_list = 0x7f100c9f;
	public static final int search_mag_icon = 0x7f10010e;
	public static final int search_plate = 0x7f10010f;
	public static final int search_recommend_lay = 0x7f100ca0;
	public static final int search_result_recycview = 0x7f100c82;
	public static final int search_src_text = 0x7f100110;
	public static final int search_suit_banner = 0x7f100ccd;
	public static final int search_suit_lay = 0x7f100ccf;
	public static final int search_suit_ref_lay = 0x7f100cd0;
	public static final int search_suit_tag = 0x7f100cce;
	public static final int search_suit_tip_lay = 0x7f100cc5;
	public static final int search_tab_lay = 0x7f100e2b;
	public static final int search_tip_lay = 0x7f100cc3;
	public static final int search_user_empty_tips = 0x7f100cef;
	public static final int search_user_recommend_lay = 0x7f100cf0;
	public static final int search_voice_btn = 0x7f100114;
	public static final int search_zmd_arrow = 0x7f100cd1;
	/**
	 * The lay, left and right_1..right_4 ids run from 0x7a2 to 0x7a7 one apart. Look each one up
	 * through its own field, not as seasonal_image_lay plus an offset, because regenerated ids
	 * need not keep this spacing.
	 */
	public static final int seasonal_image_lay = 0x7f1007a2;
	public static final int seasonal_image_left = 0x7f1007a3;
	public static final int seasonal_image_right_1 = 0x7f1007a4;
	public static final int seasonal_image_right_2 = 0x7f1007a5;
	public static final int seasonal_image_right_3 = 0x7f1007a6;
	public static final int seasonal_image_right_4 = 0x7f1007a7;
	public static final int sec_kill_tv = 0x7f10073f;
	public static final int seckill_price_lay = 0x7f100725;
	public static final int secondImage;
	public static final int second_index_item = 0x7f100df0;
	public static final int second_line = 0x7f100d61;
	public static final int second_switch_lay = 0x7f100d5f;
	public static final int second_txt = 0x7f100d60;
	public static final int section_content = 0x7f10015e;
	public static final int sectioning_adapter_tag_key_view_view_holder = 0x7f100028;
	public static final int see_more_suits = 0x7f100363;
	public static final int see_more_suits_lay = 0x7f100362;
	public static final int see_point = 0x7f1008c2;
	public static final int selectIconImageView;
	public static final int select_btn = 0x7f100898;
	public static final int select_dialog_listview = 0x7f100115;
	public static final int select_icon = 0x7f1003c3;
	public static final int select_ok = 0x7f100a26;
	public static final int select_product_count = 0x7f1007bd;
	public static final int selected = 0x7f100a24;
	public static final int selected_border = 0x7f1009a6;
	public static final int selected_tags_lay = 0x7f100786;
	public static final int selected_txt = 0x7f100e16;
	public static final int selected_view = 0x7f100b7b;
	public static final int self_banner_img = 0x7f100750;
	public static final int self_collect_icon = 0x7f1004b1;
	public static final int self_comment_tags = 0x7f100706;
	public static final int self_store_lay = 0x7f100746;
	public static final int self_store_name = 0x7f10079b;
	public static final int self_suit_buy = 0x7f1004b2;
	public static final int self_suit_contact_lay = 0x7f1004ae;
	public static final int self_suit_footer = 0x7f1004ad;
	public static final int self_suit_like_lay = 0x7f1004b0;
	public static final int self_userAvatar = 0x7f100747;
	public static final int send = 0x7f10024d;
	public static final int sendVote;
	public static final int send_location = 0x7f100d34;
	public static final int sequential = 0x7f1000c4;
	public static final int server_list = 0x7f100ab3;
	public static final int server_message = 0x7f10030e;
	public static final int server_text = 0x7f100ab7;
	/**
	 * serviceDelta (0x...0c32) and service_delta (0x...0d2c) are two distinct ids. Their names
	 * differ only in casing style, so swapping one for the other compiles but finds a different
	 * view or null.
	 */
	public static final int serviceDelta = 0x7f100c32;
	public static final int service_arrow = 0x7f100d2b;
	public static final int service_delta = 0x7f100d2c;
	public static final int service_level_bar = 0x7f100774;
	public static final int service_level_lay = 0x7f100773;
	public static final int service_point = 0x7f100d2a;
	public static final int service_promise_img = 0x7f1004c4;
	public static final int service_promise_lay = 0x7f1004c3;
	public static final int setServer_lay = 0x7f100a8c;
	public static final int set_info = 0x7f100d01;
	public static final int set_info_bg = 0x7f100d00;
	public static final int set_user_info_stub = 0x7f100a8d;
	public static final int setting_content = 0x7f100a04;
	public static final int setting_lay = 0x7f100a7e;
	public static final int setup_back = 0x7f100198;
	public static final int sex_icon = 0x7f100c2a;
	public static final int sex_null_txt = 0x7f100c2c;
	public static final int sex_txt = 0x7f100c2b;
	public static final int shadowLayout;
	public static final int shape_text = 0x7f1001c5;
	public static final int share;
	public static final int shareContentLayout = 0x7f100d06;
	/**
	 * shareImageView (0x...01e0), share_image (0x...0427) and share_image_view (0x...0a0c) are
	 * three separate ids. Only the one written in a given layout will match there.
	 */
	public static final int shareImageView = 0x7f1001e0;
	public static final int shareLay;
	public static final int shareLayout;
	public static final int sharePlatformLayout = 0x7f100d03;
	public static final int shareTextView;
	public static final int shareTitle = 0x7f100e5d;
	public static final int share_bt = 0x7f100741;
	public static final int share_bt_img = 0x7f100742;
	public static final int share_bt_tv = 0x7f100743;
	public static final int share_btn = 0x7f100de7;
	public static final int share_btn_lay = 0x7f1005c3;
	public static final int share_button = 0x7f1003c0;
	public static final int share_good_friends_tips = 0x7f100bef;
	public static final int share_icon = 0x7f100a6b;
	public static final int share_image = 0x7f100427;
	public static final int share_image_view = 0x7f100a0c;
	public static final int share_indicate = 0x7f100445;
	public static final int share_lay = 0x7f100420;
	public static final int share_more = 0x7f100d05;
	/**
	 * share_weixin, share_weixin_timeline, share_weibo, share_qq and share_qq_zone sit at 0x41a to
	 * 0x41e. share_weixin_friends, share_weixin_circle, share_qq_friends and share_sina sit at
	 * 0xbf0 to 0xbf3. These are two independent sets of share buttons, and an id from one set will
	 * not match a view tagged with the other.
	 */
	public static final int share_qq = 0x7f10041d;
	public static final int share_qq_friends = 0x7f100bf2;
	public static final int share_qq_zone = 0x7f10041e;
	public static final int share_shopkeeper_lay = 0x7f100a0a;
	public static final int share_shopkeeper_tv = 0x7f100a0b;
	public static final int share_sina = 0x7f100bf3;
	public static final int share_text_view = 0x7f100a0d;
	public static final int share_title = 0x7f1005c2;
	public static final int share_to_qq = 0x7f100ebb;
	public static final int share_to_weixin = 0x7f100eba;
	public static final int share_txt = 0x7f100eb9;
	public static final int share_weibo = 0x7f10041c;
	public static final int share_weixin = 0x7f10041a;
	public static final int share_weixin_circle = 0x7f100bf1;
	public static final int share_weixin_friends = 0x7f100bf0;
	public static final int share_weixin_timeline = 0x7f10041b;
	public static final int ship_arrow = 0x7f100d32;
	public static final int ship_delta = 0x7f100d33;
	public static final int ship_lay = 0x7f100b5e;
	public static final int ship_name = 0x7f100b5f;
	public static final int ship_number = 0x7f100b60;
	public static final int ship_speed = 0x7f100d31;
	public static final int ship_speed_lay = 0x7f100d30;
	public static final int ship_text = 0x7f100b5c;
	/**
	 * shippingDelta (0x...0c33) and ship_delta (0x...0d33) are different ids, just like
	 * serviceDelta and service_delta. shippingDelta sits one entry after serviceDelta, and
	 * ship_delta sits one after service_delta.
	 */
	public static final int shippingDelta = 0x7f100c33;
	public static final int shop_enter = 0x7f100c9d;
	public static final int shop_image = 0x7f100c9b;
	public static final int shop_keeper_scroll = 0x7f100d24;
	public static final int shop_keeper_title = 0x7f100d6a;
	public static final int shop_lay = 0x7f100c2e;
	public static final int shop_name = 0x7f100c9c;
	public static final int shop_price = 0x7f100587;
	public static final int shopkeeper_coupon_lay = 0x7f1006b9;
	public static final int shopkeeper_coupon_line_one = 0x7f1006bc;
	public static final int shopkeeper_coupon_line_two = 0x7f1006be;
	/**
	 * The coupon ids are interleaved by value, not grouped by name. In order they are lay 0x6b9,
	 * tag 0x6ba, one 0x6bb, line_one 0x6bc, two 0x6bd, line_two 0x6be and three 0x6bf.
	 */
	public static final int shopkeeper_coupon_one = 0x7f1006bb;
	public static final int shopkeeper_coupon_tag = 0x7f1006ba;
	public static final int shopkeeper_coupon_three = 0x7f1006bf;
	public static final int shopkeeper_coupon_two = 0x7f1006bd;
	public static final int shopkeeper_des = 0x7f100d11;
	public static final int shopkeeper_list = 0x7f10059e;
	public static final int shopkeeper_name = 0x7f100d10;
	public static final int shopkeeper_share_data_line = 0x7f100a68;
	public static final int shopkeeper_share_line = 0x7f100a6a;
	public static final int shopping_continue = 0x7f100bca;
	public static final int shortcut = 0x7f1000ff;
	public static final int showCustom = 0x7f10006d;
	public static final int showHome = 0x7f10006e;
	public static final int showMoreImageView;
	public static final int showTitle = 0x7f10006f;
	public static final int show_text_lay = 0x7f1002d6;
	public static final int sideBar = 0x7f100883;
	public static final int sign_in_image_view = 0x7f100a00;
	public static final int sign_in_lay = 0x7f1009ff;
	public static final int signature_count_text = 0x7f100ab2;
	public static final int signature_text = 0x7f100ab1;
	public static final int sinaButton = 0x7f100029;
	public static final int sinaOauth = 0x7f100205;
	public static final int sine = 0x7f100e62;
	public static final int single = 0x7f1000b9;
	public static final int singleChoice = 0x7f100068;
	public static final int size_desc = 0x7f1006b7;
	public static final int size_lay = 0x7f1006b6;
	public static final int size_layout = 0x7f100c6d;
	public static final int size_range = 0x7f100c6c;
	public static final int size_scroll = 0x7f100c65;
	public static final int size_title_lay = 0x7f1006b5;
	public static final int skip_img = 0x7f100149;
	public static final int sku_info_lay = 0x7f1002e7;
	public static final int sku_status = 0x7f1002df;
	public static final int slid_tab = 0x7f100890;
	public static final int slid_tab_lay = 0x7f1005d0;
	public static final int slid_tab_wrap_lay = 0x7f1006fe;
	public static final int slideTabLayout;
	public static final int slide_page_left = 0x7f10052e;
	public static final int slide_page_right = 0x7f10052f;
	public static final int smallLabel = 0x7f1003f2;
	public static final int small_btn = 0x7f10084b;
	public static final int small_close = 0x7f100e4f;
	public static final int smallicon = 0x7f100864;
	public static final int smart_y_detect_back = 0x7f100dac;
	public static final int smart_y_detect_image = 0x7f100daa;
	public static final int smart_y_loading_image_view = 0x7f100d94;
	/**
	 * Avatar and bubble ids alternate. avatar1 is 0xdb9 and bubble1 is 0xdba, and the pattern
	 * repeats up to the unnumbered avatar at 0xdbf and bubble at 0xdc0. The number in a name is
	 * not the distance between entries: avatar2 is 0xdbb, two above avatar1.
	 */
	public static final int smart_y_service_avatar1_image_view = 0x7f100db9;
	public static final int smart_y_service_avatar2_image_view = 0x7f100dbb;
	public static final int smart_y_service_avatar3_image_view = 0x7f100dbd;
	public static final int smart_y_service_avatar_image_view = 0x7f100dbf;
	public static final int smart_y_service_back = 0x7f100db8;
	public static final int smart_y_service_bg = 0x7f100db7;
	public static final int smart_y_service_bubble1_image_view = 0x7f100dba;
	public static final int smart_y_service_bubble2_image_view = 0x7f100dbc;
	public static final int smart_y_service_bubble3_image_view = 0x7f100dbe;
	public static final int smart_y_service_bubble_image_view = 0x7f100dc0;
	public static final int smart_y_service_lay = 0x7f100db6;
	public static final int smart_y_service_start_chat_image_view = 0x7f100dc1;
	public static final int smiley_lay = 0x7f100311;
	public static final int snackbar_action = 0x7f1003f7;
	public static final int snackbar_text = 0x7f1003f6;
	public static final int snap = 0x7f100075;
	public static final int softToggleButton;
	public static final int software = 0x7f1000cf;
	public static final int sold_out = 0x7f1006e8;
	public static final int sold_out_text_view = 0x7f10032a;
	public static final int sort_arrow = 0x7f100327;
	public static final int sort_dp_tag_lay = 0x7f100488;
	public static final int source;
	public static final int sourceLayout;
	public static final int space_view = 0x7f1003d9;
	public static final int spacer = 0x7f1000ef;
	public static final int spit1 = 0x7f100d82;
	public static final int spit2 = 0x7f100d84;
	public static final int split_action_bar = 0x7f10002a;
	public static final int spread = 0x7f100054;
	public static final int spread_inside = 0x7f100057;
	public static final int src_atop = 0x7f100079;
	public static final int src_in = 0x7f10007a;
	public static final int src_over = 0x7f10007b;
	public static final int stack = 0x7f1000a0;
	public static final int stack_index_txt = 0x7f10035e;
	public static final int stack_lay = 0x7f10035d;
	public static final int standard = 0x7f10005d;
	public static final int start = 0x7f100046;
	public static final int startButtonTextView = 0x7f100e56;
	public static final int start_img = 0x7f1001d6;
	public static final int start_line = 0x7f1001d8;
	public static final int start_time = 0x7f100aa0;
	public static final int start_title = 0x7f10014a;
	public static final int start_view = 0x7f1001d5;
	public static final int status = 0x7f1008c4;
	public static final int status_bar_latest_event_content = 0x7f100865;
	public static final int status_tip = 0x7f100d91;
	public static final int status_txt = 0x7f100b4f;
	public static final int status_txt_detail = 0x7f100b85;
	public static final int status_txt_gray = 0x7f100b83;
	/**
	 * By value the step ids run basic 0x380, body 0x381, face 0x382, skin 0x383, short 0x384,
	 * style 0x385, five 0x386. That order differs from the alphabetical field order, so iterate
	 * over an explicit list of these fields rather than over a numeric range.
	 */
	public static final int step_basic_lay = 0x7f100380;
	public static final int step_body_lay = 0x7f100381;
	public static final int step_face_lay = 0x7f100382;
	public static final int step_five_lay = 0x7f100386;
	public static final int step_lay = 0x7f100cfc;
	public static final int step_short_lay = 0x7f100384;
	public static final int step_skin_lay = 0x7f100383;
	public static final int step_style_lay = 0x7f100385;
	public static final int sticky_layout_indicator;
	public static final int sticky_layout_inner_scrollview = 0x7f10002c;
	public static final int sticky_layout_top_view;
	public static final int sticky_layout_viewpager;
	public static final int sticky_nav_layout;
	public static final int stock_helper_arrow = 0x7f1009dd;
	public static final int stock_helper_count = 0x7f1009de;
	public static final int stock_helper_icon = 0x7f1009dc;
	public static final int stock_helper_lay = 0x7f1009db;
	public static final int stock_small = 0x7f1002d4;
	public static final int stop = 0x7f100e54;
	public static final int store_arrow = 0x7f10074e;
	public static final int stricker_list = 0x7f1004f7;
	public static final int strong_brand_lay = 0x7f100748;
	public static final int stub_drag = 0x7f100bfd;
	public static final int style = 0x7f100d28;
	public static final int style_list = 0x7f10075f;
	public static final int style_txt = 0x7f100c34;
	public static final int stylist_activity_end = 0x7f10017f;
	public static final int stylist_sub_group_bg = 0x7f100dc2;
	public static final int stylist_sub_group_name = 0x7f100dc3;
	public static final int stylist_switch_btn = 0x7f100a9c;
	public static final int subColumnTextView1;
	public static final int subColumnTextView2;
	public static final int subTitleTextView;
	public static final int subTitleTextView1;
	public static final int subTitleTextView2;
	public static final int sub_category_lay = 0x7f1008f5;
	public static final int sub_category_lay_dot = 0x7f1008f0;
	public static final int submenuarrow = 0x7f100101;
	public static final int submit = 0x7f1002ac;
	public static final int submit_area = 0x7f100112;
	public static final int suitImageView;
	public static final int suitRecyclerView;
	public static final int suitTestImageView;
	public static final int suit_advert_lay = 0x7f100828;
	public static final int suit_advert_pager = 0x7f100829;
	public static final int suit_all_buy_lay = 0x7f100dcc;
	public static final int suit_buy_comment_count = 0x7f100dce;
	public static final int suit_collect_count = 0x7f100d4a;
	public static final int suit_collect_icon = 0x7f100d49;
	public static final int suit_collect_lay = 0x7f100d48;
	public static final int suit_collocation_tip = 0x7f100396;
	public static final int suit_content = 0x7f100346;
	public static final int suit_content_lay = 0x7f1004bd;
	public static final int suit_follow = 0x7f100823;
	/**
	 * The capital L in suit_follow_Lay is part of the field name. Java names are case-sensitive,
	 * so suit_follow_lay would be a different, undeclared name.
	 */
	public static final int suit_follow_Lay = 0x7f100822;
	public static final int suit_follow_divide = 0x7f100825;
	public static final int suit_follow_tips = 0x7f100824;
	public static final int suit_good_item = 0x7f100dd0;
	public static final int suit_good_item_left = 0x7f100512;
	public static final int suit_good_item_right = 0x7f100518;
	public static final int suit_goods_lay = 0x7f100d45;
	public static final int suit_icon = 0x7f100539;
	public static final int suit_image = 0x7f1004b4;
	public static final int suit_image_view = 0x7f100330;
	public static final int suit_lay = 0x7f100d44;
	public static final int suit_line = 0x7f100a2b;
	public static final int suit_manual_pull_view = 0x7f100dec;
	public static final int suit_marks = 0x7f1004b5;
	public static final int suit_model_lay = 0x7f100832;
	public static final int suit_multiple_image_tip = 0x7f1004b6;
	public static final int suit_new = 0x7f100820;
	public static final int suit_new_divide = 0x7f100821;
	public static final int suit_new_lay = 0x7f10081f;
	public static final int suit_recycle = 0x7f1004ca;
	public static final int suit_section_header = 0x7f100167;
	public static final int suit_section_header_title = 0x7f100168;
	public static final int suit_switch_lay = 0x7f100a29;
	public static final int suit_tab_lay1 = 0x7f10082a;
	public static final int suits_banner = 0x7f10048b;
	public static final int suits_banner_enter = 0x7f10048d;
	public static final int suits_banner_title = 0x7f10048c;
	public static final int suits_lay = 0x7f100489;
	public static final int support_arrow = 0x7f100a79;
	public static final int support_lay = 0x7f100a78;
	public static final int support_phone = 0x7f100a7a;
	public static final int support_time = 0x7f100a7b;
	public static final int surface_container = 0x7f100e47;
	public static final int sv = 0x7f100148;
	public static final int swipelistview = 0x7f100030;
	public static final int switchGroup = 0x7f10047e;
	public static final int switchGroupLay;
	public static final int switchImage;
	public static final int switchImageView;
	public static final int switch_lay = 0x7f100a28;
	public static final int tabHeader = 0x7f10095f;
	public static final int tabLine = 0x7f100136;
	public static final int tabMode = 0x7f10006a;
	public static final int tab_best = 0x7f100182;
	public static final int tab_best_divider = 0x7f10018b;
	public static final int tab_filter = 0x7f100502;
	public static final int tab_filter_line = 0x7f100503;
	public static final int tab_follow = 0x7f100847;
	public static final int tab_follow_lay = 0x7f100846;
	public static final int tab_follow_new_tips = 0x7f10084a;
	public static final int tab_follow_tips = 0x7f100849;
	public static final int tab_four = 0x7f10082e;
	public static final int tab_hot = 0x7f100844;
	public static final int tab_hot_lay = 0x7f100843;
	public static final int tab_house = 0x7f100d6d;
	public static final int tab_house_divider = 0x7f100d6e;
	public static final int tab_house_lay = 0x7f100d6c;
	public static final int tab_icon = 0x7f100826;
	public static final int tab_image = 0x7f1005ec;
	public static final int tab_indicator_count = 0x7f100e14;
	public static final int tab_indicator_img = 0x7f100e12;
	public static final int tab_indicator_img_selected = 0x7f100e13;
	public static final int tab_indicator_name = 0x7f100e11;
	public static final int tab_lay = 0x7f100482;
	public static final int tab_layout = 0x7f10032d;
	public static final int tab_name = 0x7f1005e0;
	public static final int tab_newest = 0x7f100189;
	public static final int tab_newest_divider = 0x7f10018d;
	/**
	 * tab_one through tab_four are 0x82b to 0x82e in name order. tab_one + 2 happens to equal
	 * tab_three today, but that holds only for this build's numbering.
	 */
	public static final int tab_one = 0x7f10082b;
	public static final int tab_popularity = 0x7f100185;
	public static final int tab_popularity_divider = 0x7f10018c;
	public static final int tab_price_down = 0x7f1007d7;
	public static final int tab_price_up = 0x7f1007d6;
	public static final int tab_search_default = 0x7f1007ce;
	public static final int tab_search_default_lay = 0x7f1007cd;
	public static final int tab_search_filter = 0x7f1007da;
	public static final int tab_search_filter_arrow = 0x7f1007db;
	public static final int tab_search_filter_lay = 0x7f1007d9;
	public static final int tab_search_num = 0x7f1007d1;
	public static final int tab_search_num_lay = 0x7f1007d0;
	public static final int tab_search_price = 0x7f1007d5;
	public static final int tab_search_price_content_lay = 0x7f1007d4;
	public static final int tab_search_price_down_content_lay = 0x7f100cd8;
	public static final int tab_search_price_down_lay = 0x7f100cd7;
	public static final int tab_search_price_lay = 0x7f1007d3;
	/**
	 * The up group is lay 0xcd3, content_lay 0xcd4 and tab_txt_price_up 0xcd5. The down group is
	 * lay 0xcd7, content_lay 0xcd8 and tab_txt_price_down 0xcd9. Each text id follows its own
	 * content layout by one.
	 */
	public static final int tab_search_price_up_content_lay = 0x7f100cd4;
	public static final int tab_search_price_up_lay = 0x7f100cd3;
	public static final int tab_sticker = 0x7f100504;
	public static final int tab_sticker_line = 0x7f100505;
	public static final int tab_suit = 0x7f100d70;
	public static final int tab_suit_divider = 0x7f100d71;
	public static final int tab_suit_lay = 0x7f100d6f;
	public static final int tab_tag = 0x7f100506;
	public static final int tab_tag_line = 0x7f100507;
	public static final int tab_three = 0x7f10082d;
	public static final int tab_two = 0x7f10082c;
	public static final int tab_txt_price_down = 0x7f100cd9;
	public static final int tab_txt_price_up = 0x7f100cd5;
	public static final int tablet = 0x7f1000a1;
	public static final int tagImageView;
	public static final int tagName;
	public static final int tagRecyclerView;
	public static final int tagTextView;
	public static final int tagView = 0x7f100dd5;
	public static final int tag_banner_indicator = 0x7f1007ac;
	public static final int tag_banner_lay = 0x7f1007aa;
	public static final int tag_banner_pager = 0x7f1007ab;
	public static final int tag_cancel = 0x7f1004f9;
	public static final int tag_clear = 0x7f100c98;
	public static final int tag_e_name = 0x7f100452;
	public static final int tag_four = 0x7f1003a0;
	public static final int tag_groups_lay = 0x7f100373;
	public static final int tag_id = 0x7f100031;
	public static final int tag_image_view = 0x7f100b0f;
	public static final int tag_img = 0x7f100cd2;
	public static final int tag_lay = 0x7f100522;
	public static final int tag_left = 0x7f1007c7;
	public static final int tag_line = 0x7f1002fa;
	public static final int tag_list = 0x7f100c9e;
	public static final int tag_list_lay = 0x7f100d43;
	public static final int tag_mid = 0x7f1007c8;
	public static final int tag_name = 0x7f1002f8;
	/**
	 * tag_one through tag_four are 0x39d to 0x3a0, directly after tags_lay at 0x39c. They are
	 * separate from tab_one..tab_four and from talent_one..talent_five, which sit at 0x5ee and
	 * 0x5f1 to 0x5f2.
	 */
	public static final int tag_one = 0x7f10039d;
	public static final int tag_right = 0x7f1007c9;
	public static final int tag_selected = 0x7f1002f9;
	public static final int tag_text_view = 0x7f100dda;
	public static final int tag_three = 0x7f10039f;
	public static final int tag_tip = 0x7f1004f6;
	public static final int tag_two = 0x7f10039e;
	public static final int tag_txt = 0x7f100b7a;
	public static final int tags_lay = 0x7f10039c;
	public static final int tags_scroll = 0x7f100995;
	public static final int talent_desc = 0x7f100414;
	public static final int talent_five = 0x7f1005f2;
	public static final int talent_four = 0x7f1005f1;
	public static final int talent_icon = 0x7f100412;
	public static final int talent_left_divide = 0x7f1007f5;
	public static final int talent_name = 0x7f100413;
	public static final int talent_one = 0x7f1005ee;
}
