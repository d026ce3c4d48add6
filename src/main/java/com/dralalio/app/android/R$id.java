/*
 * Maps each view name to the int id used for view lookups and id comparisons; the class holds only
 * static final int fields and one static block. The initialized fields up to talent_one use hex
 * literals and those from accuracyTextView on use decimal, and both share one range because
 * 0x7f100000 equals 2131755008. A smaller set of fields has no initializer and gets its value in
 * the static block, which runs once when the class is initialized. Callers read those blank fields
 * through the class at run time rather than having the number copied into them.
 */
package com.dralalio.app.android;

/**
 * Each field is a view id that layouts and code use to find a view. Every initialized value is a
 * compile-time constant, so javac copies the number into each class that reads it. Changing a
 * value here has no effect on a caller until that caller is recompiled. Code should refer to the
 * field, never to the literal number.
 *
 * Each field maps a view name to one int id. Names differ only by case or underscores (navibarView
 * and navibar_view, webView and webview, viewPager and view_pager) yet hold different values, so
 * one cannot stand in for another.
 */
public final class R$id {
	/**
	 * The run from search_button to search_voice_btn, together with submit_area and
	 * select_dialog_listview, takes the consecutive values 0x7f10010c to 0x7f100115, yet the names
	 * sort apart: search_edit_frame is 0x7f10010d, search_mag_icon 0x7f10010e, search_plate
	 * 0x7f10010f, search_src_text 0x7f100110, search_close_btn 0x7f100111 and submit_area
	 * 0x7f100112. In decimal, search_button is 2131755008 + 0x10c (268) = 2131755276.
	 */
	public static final int search_button = 0x7f10010c;
	public static final int search_click_count = 0x7f100c88;
	public static final int search_close_btn = 0x7f100111;
	/**
	 * Numeric order here does not follow name order: search_dp_item_img is 0x7f100df1, divider
	 * 0x7f100df2, title 0x7f100df3 and description 0x7f100df4, with second_index_item just below
	 * at 0x7f100df0. Sorting these fields by value therefore gives img, divider, title,
	 * description.
	 */
	public static final int search_dp_item_description = 0x7f100df4;
	public static final int search_dp_item_divider = 0x7f100df2;
	public static final int search_dp_item_img = 0x7f100df1;
	public static final int search_dp_item_title = 0x7f100df3;
	public static final int search_edit_frame = 0x7f10010d;
	/**
	 * search_empty_layout (0x7f10091f) and search_empty_list (0x7f100ca1) are distinct ids, so
	 * findViewById with one will not return a view that a layout tags with the other.
	 */
	public static final int search_empty_layout = 0x7f10091f;
	public static final int search_empty_list = 0x7f100ca1;
	/**
	 * The search tip group spans 0x7f100cc3 to 0x7f100cc8 in this order: search_tip_lay,
	 * search_goods_tip_lay, search_suit_tip_lay, search_goods_technic_lay, search_goods_brand_lay,
	 * search_forum_tip_lay. The alphabetical listing scatters them, so the values show which ids
	 * are neighbours, and the position in this class does not.
	 */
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
	/**
	 * search_suit_banner, search_suit_tag, search_suit_lay and search_suit_ref_lay hold 0x7f100ccd
	 * to 0x7f100cd0 in that order, followed by search_zmd_arrow at 0x7f100cd1 and tag_img at
	 * 0x7f100cd2. Neighbours by value can therefore carry quite different name prefixes.
	 */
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
	 * seasonal_image_lay is 0x7f1007a2 and its image ids follow one apart: left is 0x7f1007a3, and
	 * right_1 to right_4 are 0x7f1007a4 to 0x7f1007a7. So right_n equals 0x7f1007a3 + n for n from
	 * 1 to 4 in the present values, although nothing in this class keeps that spacing.
	 */
	public static final int seasonal_image_lay = 0x7f1007a2;
	public static final int seasonal_image_left = 0x7f1007a3;
	public static final int seasonal_image_right_1 = 0x7f1007a4;
	public static final int seasonal_image_right_2 = 0x7f1007a5;
	public static final int seasonal_image_right_3 = 0x7f1007a6;
	public static final int seasonal_image_right_4 = 0x7f1007a7;
	/**
	 * sec_kill_tv (0x7f10073f) and seckill_price_lay (0x7f100725) differ only by an underscore in
	 * the prefix and are separate ids; neither stands in for the other.
	 */
	public static final int sec_kill_tv = 0x7f10073f;
	public static final int seckill_price_lay = 0x7f100725;
	/**
	 * secondImage has no initializer and gets 2131755505 (0x7f1001f1) in the static block. Its
	 * neighbours by value are firstImage (2131755504) and thirdImage (2131755506). firstImage is a
	 * constant, while thirdImage is also blank, so of the three only firstImage can serve as a
	 * switch case label or annotation value.
	 */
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
	/**
	 * selectIconImageView is set in the static block to 2131758604 (0x7f100e0c). The prefixed
	 * variants are separate ids: leftSelectIconImageView is 2131758598 and
	 * rightSelectIconImageView is 2131758601.
	 */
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
	/**
	 * Three avatar ids with near-identical names coexist: self_userAvatar at 0x7f100747,
	 * userAvatar at 2131756159 (0x7f10047f) and user_avatar at 2131755684 (0x7f1002a4). A lookup
	 * has to use the exact field whose id the layout assigns.
	 */
	public static final int self_userAvatar = 0x7f100747;
	public static final int send = 0x7f10024d;
	/**
	 * sendVote is blank here and set to 2131757235 in the static block, which places it inside the
	 * run of vote ids from voteTopLine (2131757230) to voteProgressBar (2131757240). Unlike those
	 * constants it is not a constant expression, so Java does not accept it as a case label and a
	 * switch over that run must test it separately.
	 */
	public static final int sendVote;
	public static final int send_location = 0x7f100d34;
	public static final int sequential = 0x7f1000c4;
	public static final int server_list = 0x7f100ab3;
	public static final int server_message = 0x7f10030e;
	public static final int server_text = 0x7f100ab7;
	/**
	 * serviceDelta (0x7f100c32) and service_delta (0x7f100d2c) are different ids despite the
	 * shared words. The same split holds for shippingDelta (0x7f100c33, one above serviceDelta)
	 * and ship_delta (0x7f100d33).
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
	/**
	 * shadowLayout is set in the static block to 2131755992, which is 0x7f1003d8.
	 * avatarShadowLayout (2131755510) is a separate constant id.
	 */
	public static final int shadowLayout;
	public static final int shape_text = 0x7f1001c5;
	/**
	 * share is a blank final that gets 2131756202 (0x7f1004aa) in the static block. Like shareLay
	 * (2131757225), shareLayout (2131757247) and shareTextView (2131758602), it is read at run
	 * time. The other share ids here, such as share_lay (0x7f100420), are constants copied into
	 * callers.
	 */
	public static final int share;
	/**
	 * The share views come in several spellings that are all distinct ids: shareImageView is
	 * 0x7f1001e0, share_image 0x7f100427 and share_image_view 0x7f100a0c, while shareTitle is
	 * 0x7f100e5d and share_title 0x7f1005c2.
	 */
	public static final int shareContentLayout = 0x7f100d06;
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
	 * share_weixin, share_weixin_timeline, share_weibo, share_qq and share_qq_zone take 0x7f10041a
	 * to 0x7f10041e in that order, one apart.
	 */
	public static final int share_qq = 0x7f10041d;
	/**
	 * A second share set lies elsewhere: share_good_friends_tips, share_weixin_friends,
	 * share_weixin_circle, share_qq_friends and share_sina take 0x7f100bef to 0x7f100bf3. None of
	 * these equals an id in the 0x7f10041a set, so an id comparison against one set never matches
	 * the other.
	 */
	public static final int share_qq_friends = 0x7f100bf2;
	public static final int share_qq_zone = 0x7f10041e;
	/**
	 * share_shopkeeper_lay, share_shopkeeper_tv, share_image_view and share_text_view hold the
	 * consecutive values 0x7f100a0a to 0x7f100a0d, even though the alphabetical listing places
	 * them apart.
	 */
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
	public static final int shippingDelta = 0x7f100c33;
	public static final int shop_enter = 0x7f100c9d;
	public static final int shop_image = 0x7f100c9b;
	public static final int shop_keeper_scroll = 0x7f100d24;
	public static final int shop_keeper_title = 0x7f100d6a;
	public static final int shop_lay = 0x7f100c2e;
	public static final int shop_name = 0x7f100c9c;
	public static final int shop_price = 0x7f100587;
	/**
	 * The coupon ids interleave by value: shopkeeper_coupon_lay 0x7f1006b9, tag 0x7f1006ba, one
	 * 0x7f1006bb, line_one 0x7f1006bc, two 0x7f1006bd, line_two 0x7f1006be, three 0x7f1006bf. Each
	 * numbered coupon id is followed by its line id, not by the next coupon.
	 */
	public static final int shopkeeper_coupon_lay = 0x7f1006b9;
	public static final int shopkeeper_coupon_line_one = 0x7f1006bc;
	public static final int shopkeeper_coupon_line_two = 0x7f1006be;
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
	/**
	 * showMoreImageView gets 2131758651 in the static block, between the constants
	 * articleCountTextView (2131758650) and anomalyClickLayout (2131758652).
	 */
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
	/**
	 * slideTabLayout is assigned 2131756696 in the static block, between moreChannel (2131756694)
	 * and allChannelLay (2131756697). slid_tab, slid_tab_lay and slid_tab_wrap_lay just above are
	 * separate constants.
	 */
	public static final int slideTabLayout;
	public static final int slide_page_left = 0x7f10052e;
	public static final int slide_page_right = 0x7f10052f;
	public static final int smallLabel = 0x7f1003f2;
	public static final int small_btn = 0x7f10084b;
	public static final int small_close = 0x7f100e4f;
	public static final int smallicon = 0x7f100864;
	/**
	 * From 0x7f100db9 to 0x7f100dc0 the avatar and bubble ids alternate: avatar1, bubble1,
	 * avatar2, bubble2, avatar3, bubble3, then the unnumbered avatar and bubble. In the present
	 * values bubbleN is avatarN + 1, and avatar(N+1) is avatarN + 2.
	 */
	public static final int smart_y_detect_back = 0x7f100dac;
	public static final int smart_y_detect_image = 0x7f100daa;
	public static final int smart_y_loading_image_view = 0x7f100d94;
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
	/**
	 * softToggleButton (2131758643) and toggleButton (2131755498) are unrelated ids, and both are
	 * blank finals set in the static block.
	 */
	public static final int softToggleButton;
	public static final int software = 0x7f1000cf;
	public static final int sold_out = 0x7f1006e8;
	public static final int sold_out_text_view = 0x7f10032a;
	public static final int sort_arrow = 0x7f100327;
	public static final int sort_dp_tag_lay = 0x7f100488;
	/**
	 * source (2131757249) and sourceLayout (2131757248) are blank finals, with the layout id one
	 * below. goodsSource (2131757393) is a separate constant.
	 */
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
	 * The step layouts run 0x7f100380 to 0x7f100386 in the order basic, body, face, skin, short,
	 * style, five, which differs from the listing order here. step_lay itself is 0x7f100cfc,
	 * outside that run.
	 */
	public static final int step_basic_lay = 0x7f100380;
	public static final int step_body_lay = 0x7f100381;
	public static final int step_face_lay = 0x7f100382;
	public static final int step_five_lay = 0x7f100386;
	public static final int step_lay = 0x7f100cfc;
	public static final int step_short_lay = 0x7f100384;
	public static final int step_skin_lay = 0x7f100383;
	public static final int step_style_lay = 0x7f100385;
	/**
	 * Constant and blank ids interleave in one numeric run. sticky_layout_indicator is 2131755051
	 * from the static block, sticky_layout_inner_scrollview is the constant 0x7f10002c
	 * (2131755052), and sticky_layout_top_view, sticky_layout_viewpager and sticky_nav_layout
	 * follow as 2131755053 to 2131755055, again from the static block. Only the scroll view id is
	 * fixed in readers at compile time.
	 */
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
	/**
	 * The numbered ids form two parallel sets. bannerImageView1, playTimeTextView1,
	 * titleTextView1, subTitleTextView1 and subColumnTextView1 hold 2131757058 to 2131757062, and
	 * the 2 variants hold 2131757064 to 2131757068, so each 2 id is its 1 id plus 6 (for example
	 * 2131757068 - 2131757062). The title, subTitle and subColumn pairs are blank finals, while
	 * the banner and play-time pairs are constants.
	 */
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
	/**
	 * suitImageView (2131756128, set in the static block), suit_image_view (0x7f100330),
	 * suit_image (0x7f1004b4) and suitTestImageView (2131758585) are four separate ids.
	 */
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
	/**
	 * suit_tab_lay1 is 0x7f10082a, and tab_one to tab_four follow at 0x7f10082b to 0x7f10082e, so
	 * the numbered tabs lie one apart in their counting order.
	 */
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
	/**
	 * switchGroup is a constant (0x7f10047e, that is 2131756158), while switchGroupLay and
	 * switchImage are blank finals set to 2131756156 and 2131756157, directly below it.
	 * switchImageView, also blank, is 2131756681.
	 */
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
	public static final int tab_one = 0x7f10082b;
	public static final int tab_popularity = 0x7f100185;
	public static final int tab_popularity_divider = 0x7f10018c;
	/**
	 * tab_price_up is 0x7f1007d6 and tab_price_down 0x7f1007d7, next to tab_search_price at
	 * 0x7f1007d5. The similarly named tab_txt_price_up and tab_txt_price_down are 0x7f100cd5 and
	 * 0x7f100cd9.
	 */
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
	/**
	 * Each price direction has three ids in a row: up_lay 0x7f100cd3, up_content_lay 0x7f100cd4
	 * and tab_txt_price_up 0x7f100cd5, then down_lay 0x7f100cd7, down_content_lay 0x7f100cd8 and
	 * tab_txt_price_down 0x7f100cd9. Each down id is its up id plus 4 in the present values, but
	 * nothing in the class keeps that offset.
	 */
	public static final int tab_search_price_down_content_lay = 0x7f100cd8;
	public static final int tab_search_price_down_lay = 0x7f100cd7;
	public static final int tab_search_price_lay = 0x7f1007d3;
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
	/**
	 * tagImageView (2131758179) and tagTextView (2131758180) are blank finals set in the static
	 * block and are distinct from the constants tag_image_view (0x7f100b0f) and tag_text_view
	 * (0x7f100dda). tagName (2131757259) likewise differs from tag_name (0x7f1002f8).
	 */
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
	 * tags_lay is 0x7f10039c and tag_one to tag_four take 0x7f10039d to 0x7f1003a0, so tag_n
	 * equals 0x7f10039c + n for n from 1 to 4 in the present values.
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
	/**
	 * talent_one is 0x7f1005ee, while talent_four and talent_five are 0x7f1005f1 and 0x7f1005f2,
	 * three and four above it.
	 */
	public static final int talent_five = 0x7f1005f2;
	public static final int talent_four = 0x7f1005f1;
	public static final int talent_icon = 0x7f100412;
	public static final int talent_left_divide = 0x7f1007f5;
	public static final int talent_name = 0x7f100413;
	public static final int talent_one = 0x7f1005ee;
    /**
     * From here the literals are decimal but stay in the same range, and subtracting 2131755008
     * (0x7f100000) gives the low part. For accuracyTextView, 2131758591 - 2131755008 = 3583 =
     * 0xdff, so its id is 0x7f100dff, just above hex ids such as search_dp_item_description
     * (0x7f100df4).
     */
    public static final int accuracyTextView = 2131758591;
    public static final int advertiseImageView = 2131758198;
    public static final int advertiseLayout = 2131755711;
    public static final int ageLay = 2131755570;
    public static final int allChannelLay = 2131756697;
    public static final int allIconLay = 2131757263;
    public static final int allTopic = 2131757268;
    public static final int allTopicArrow = 2131757267;
    public static final int anomalyClickLayout = 2131758652;
    public static final int articleCountTextView = 2131758650;
    /**
     * attitudeLayout, attitudeImage and attitudeCount take 2131755586 to 2131755588 in that order,
     * and followImage and followedImage follow at 2131755589 and 2131755590. bannerImage
     * (2131755583), gradientImage (2131755584) and back (2131755585) sit just below them.
     */
    public static final int attitudeCount = 2131755588;
    public static final int attitudeImage = 2131755587;
    public static final int attitudeLayout = 2131755586;
    public static final int autoRecyclerView = 2131757287;
    public static final int avatar = 2131755662;
    public static final int avatarImage = 2131755496;
    public static final int avatarImageView = 2131758175;
    public static final int avatarInfoLayout = 2131757055;
    public static final int avatarLayout = 2131755511;
    public static final int avatarShadowLayout = 2131755510;
    public static final int back = 2131755585;
    public static final int backgroundView = 2131758641;
    /**
     * bannerImage (2131755583), bannerImageView (2131756133) and bannerImageView1 (2131757058) are
     * three separate ids; the numbered one is not an alias for the unnumbered one.
     */
    public static final int bannerImage = 2131755583;
    public static final int bannerImageView = 2131756133;
    public static final int bannerImageView1 = 2131757058;
    public static final int bannerImageView2 = 2131757064;
    public static final int birthdayLay = 2131755572;
    public static final int bottomLineView = 2131758307;
    public static final int bottom_layout = 2131756682;
    public static final int briefTextView = 2131758649;
    public static final int cartImageView = 2131757766;
    public static final int cartLayout = 2131755513;
    public static final int cartNewsTextView = 2131757767;
    public static final int categoryNameTextView = 2131758305;
    public static final int categoryTextView = 2131757179;
    public static final int channelCloseImage = 2131756698;
    public static final int channelItemView = 2131757217;
    public static final int cladIndexText = 2131756153;
    public static final int clearHistoryImageView = 2131758306;
    public static final int closeAdImageView = 2131758199;
    public static final int closeImageView = 2131757273;
    public static final int close_image = 2131755516;
    public static final int commentLayout = 2131755490;
    public static final int constellationLay = 2131755574;
    public static final int content = 2131755501;
    public static final int contentTextView = 2131755893;
    public static final int contentTitleTextView = 2131757053;
    public static final int contextTextView = 2131756125;
    public static final int continueLayout = 2131758589;
    public static final int correctPercentTextView = 2131758583;
    public static final int date = 2131756150;
    public static final int defeatTextView = 2131758593;
    public static final int describeLay = 2131757219;
    public static final int descriptionLay = 2131755580;
    public static final int descriptionTextView = 2131755582;
    public static final int detailTextView = 2131757054;
    public static final int detect_image = 2131756677;
    public static final int detect_loading_image = 2131756676;
    public static final int detect_marks = 2131756678;
    public static final int detect_viewpager = 2131756679;
    public static final int download_image = 2131755519;
    public static final int dynamicDescribe = 2131757220;
    public static final int dynamicLay = 2131757221;
    public static final int emptyMsgTextView = 2131755810;
    /**
     * content (2131755501), imageLayout (2131755502), multiImageLay (2131755503) and firstImage
     * (2131755504) are consecutive. secondImage and thirdImage continue the run at 2131755505 and
     * 2131755506, set in the static block.
     */
    public static final int firstImage = 2131755504;
    public static final int flowLayout = 2131755508;
    public static final int followImage = 2131755589;
    public static final int followImageLay = 2131757768;
    public static final int followedImage = 2131755590;
    public static final int fullText = 2131757223;
    public static final int goodsImageView = 2131758176;
    public static final int goodsName = 2131757392;
    public static final int goodsPrice = 2131756132;
    public static final int goodsSource = 2131757393;
    public static final int goodsTitleTextView = 2131758178;
    public static final int gradientImage = 2131755584;
    public static final int gridRecycler = 2131755507;
    public static final int heightLay = 2131755576;
    public static final int homeAdLay = 2131757271;
    public static final int homeSearch = 2131757264;
    public static final int homeTopRecycler = 2131757269;
    public static final int homeTopicImage = 2131757278;
    public static final int homeTopicTitle = 2131757279;
    public static final int hotCount = 2131757228;
    public static final int hotFlag = 2131757227;
    public static final int hotLinkLay = 2131757289;
    public static final int iconCategoryLay = 2131755566;
    public static final int iconImage = 2131757769;
    public static final int identity = 2131755500;
    public static final int imageCount = 2131757226;
    /**
     * imageLay (2131757224) and imageLayout (2131755502) are different ids. imageLay sits next to
     * shareLay (2131757225) and imageCount (2131757226).
     */
    public static final int imageLay = 2131757224;
    public static final int imageLayout = 2131755502;
    public static final int imageView = 2131755347;
    public static final int inaccuratePercentTextView = 2131758584;
    public static final int indicator = 2131756256;
    public static final int joinCountTextView = 2131756557;
    /**
     * The left option ids run leftOptionsItemLayout 2131758595, leftImageView 2131758596,
     * leftTextView 2131758597 and leftSelectIconImageView 2131758598. The right ones, set in the
     * static block, run rightOptionsItemLayout 2131758599, rightTextView 2131758600 and
     * rightSelectIconImageView 2131758601. Because the right side has no image id in this run,
     * leftTextView + 4 is 2131758601, the right select icon and not the right text view.
     */
    public static final int leftImageView = 2131758596;
    public static final int leftLayout = 2131757057;
    public static final int leftOptionsItemLayout = 2131758595;
    public static final int leftSelectIconImageView = 2131758598;
    public static final int leftTextView = 2131758597;
    public static final int like = 2131757245;
    public static final int likeImageView = 2131755487;
    public static final int likeLayout = 2131757244;
    public static final int line = 2131755188;
    public static final int lineView = 2131757084;
    public static final int location = 2131756155;
    public static final int locationLay = 2131755578;
    public static final int marginTopLayout = 2131757083;
    public static final int marketSearch = 2131757291;
    public static final int marketUserInfoLayout = 2131757292;
    public static final int moreArticleTextView = 2131758582;
    public static final int moreChannel = 2131756694;
    public static final int moreLayout = 2131758594;
    public static final int moreLink = 2131757242;
    public static final int moreText = 2131757260;
    public static final int moreTitle = 2131757286;
    public static final int moreTitleTextView = 2131756137;
    public static final int multiImageLay = 2131755503;
    public static final int multipleImage = 2131757243;
    public static final int name = 2131755497;
    public static final int nameLay = 2131755564;
    public static final int nameTextView = 2131755565;
    public static final int navibarBg = 2131757765;
    public static final int navibarView = 2131756692;
    public static final int navibar_view = 2131755319;
    public static final int nextButton = 2131757031;
    public static final int notificationLayout = 2131757272;
    public static final int optionsItemLayout = 2131758603;
    public static final int optionsLayout = 2131758586;
    public static final int originalArticleLayout = 2131757972;
    public static final int originalPrice = 2131757241;
    public static final int page_txt = 2131755524;
    public static final int pagerIndicator = 2131757030;
    public static final int playTimeTextView1 = 2131757059;
    public static final int playTimeTextView2 = 2131757065;
    public static final int practiceCountTextView = 2131758590;
    /**
     * navibar_view (2131755319), preLoading (2131755320), requestBadLay (2131755321, from the
     * static block) and requestBad (2131755322) are consecutive. preLoadingView (2131758653) is a
     * separate id from preLoading.
     */
    public static final int preLoading = 2131755320;
    public static final int preLoadingView = 2131758653;
    public static final int previewDataView = 2131757773;
    public static final int previewHourView = 2131757774;
    public static final int previewLay = 2131757772;
    public static final int previewMinuteView = 2131757775;
    public static final int price = 2131755661;
    public static final int priceTextView = 2131758177;
    public static final int progressBar = 2131757970;
    public static final int ptrFrameLayout = 2131756693;
    public static final int publishTime = 2131755499;
    /**
     * The detect and recognition ids form one stretch. detect_loading_image to detect_viewpager
     * are 2131756676 to 2131756679. top_layout and switchImageView follow at 2131756680 and
     * 2131756681, both from the static block. Then come bottom_layout at 2131756682 and the
     * recognition ids from 2131756683 to 2131756691, with the three below ids at 2131756688 to
     * 2131756690.
     */
    public static final int recognition_below_first = 2131756688;
    public static final int recognition_below_second = 2131756689;
    public static final int recognition_below_third = 2131756690;
    public static final int recognition_layout = 2131756683;
    public static final int recognition_line = 2131756686;
    public static final int recognition_loading = 2131756691;
    public static final int recognition_loading_lay = 2131756684;
    /**
     * recyclerView is 2131755043, that is 0x7f100023, and is a different id from autoRecyclerView,
     * gridRecycler, homeTopRecycler, scrollRecyclerView, suitRecyclerView and tagRecyclerView.
     */
    public static final int recyclerView = 2131755043;
    public static final int reload = 2131756523;
    public static final int requestBad = 2131755322;
    /**
     * From requestBadLay to topicTitleLay the fields are blank finals, each assigned in the static
     * block; javac rejects the class if one is left unassigned or assigned twice. A reader loads
     * the value at run time, which initializes R$id on first access, and Java does not accept
     * these fields as switch case labels or annotation values.
     */
    public static final int requestBadLay;
    public static final int resetLayout;
    public static final int rightButton2;
    public static final int rightImageView;
    public static final int rightLayout;
    public static final int rightOptionsItemLayout;
    public static final int rightSelectIconImageView;
    public static final int rightTextView;
    public static final int right_arrow;
    public static final int rl_body;
    public static final int rootLay;
    public static final int rootView;
    public static final int sameGoodsRecycler;
    public static final int scoreContentTextView;
    public static final int scrollRecyclerView;
    public static final int scrollView;
    public static final int searchImage;
    public static final int temperature;
    public static final int textView;
    public static final int thirdImage;
    public static final int time;
    public static final int tipInfoLayout;
    public static final int tipsContentTextView;
    /**
     * title is a blank final set to 2131755245 (0x7f1000ed). titleTextView (2131756124),
     * titleLayout (2131756136) and titleLay (2131756154) are distinct ids and are blank finals as
     * well.
     */
    public static final int title;
    public static final int titleLay;
    public static final int titleLayout;
    public static final int titleTextView;
    public static final int titleTextView1;
    public static final int titleTextView2;
    public static final int toggleButton;
    public static final int topImageView;
    public static final int top_layout;
    public static final int topicBottomShadow;
    public static final int topicCollect;
    public static final int topicCollectLay;
    public static final int topicCollectTips;
    public static final int topicInfoLayout;
    public static final int topicInfoPlaceHolder;
    public static final int topicTitle;
    public static final int topicTitleLay;
    /**
     * upload_img_lay is 2131756910, and upload_img1 to upload_img4 follow at 2131756911 to
     * 2131756914. The per-image lay and mask ids come later in pairs, so upload_imgN_lay is
     * 2131756924 + 2N and its mask is one above it: for N = 1 that gives 2131756926 and
     * 2131756927, for N = 4 it gives 2131756932 and 2131756933.
     */
    public static final int upload_error_lay = 2131756098;
    public static final int upload_img1 = 2131756911;
    public static final int upload_img1_lay = 2131756926;
    public static final int upload_img1_mask = 2131756927;
    public static final int upload_img2 = 2131756912;
    public static final int upload_img2_lay = 2131756928;
    public static final int upload_img2_mask = 2131756929;
    public static final int upload_img3 = 2131756913;
    public static final int upload_img3_lay = 2131756930;
    public static final int upload_img3_mask = 2131756931;
    public static final int upload_img4 = 2131756914;
    public static final int upload_img4_lay = 2131756932;
    public static final int upload_img4_mask = 2131756933;
    public static final int upload_img_lay = 2131756910;
    public static final int upload_progress = 2131756093;
    public static final int upload_progress_tips = 2131756092;
    public static final int upload_retry = 2131756100;
    public static final int usable_text_view = 2131755811;
    public static final int useLogo = 2131755120;
    /**
     * user_lay1 is 2131758309 and user1 is 2131758310. Each later pair is three higher: user_lay2
     * 2131758312 with user2 2131758313, and user_lay3 2131758315 with user3 2131758316.
     */
    public static final int user1 = 2131758310;
    public static final int user2 = 2131758313;
    public static final int user3 = 2131758316;
    public static final int userAvatar = 2131756159;
    public static final int userName = 2131756160;
    public static final int userNickName = 2131756218;
    public static final int user_avatar = 2131755684;
    public static final int user_avatar_lay = 2131755758;
    public static final int user_des = 2131758261;
    public static final int user_des_lay = 2131758415;
    public static final int user_des_tv = 2131758416;
    public static final int user_img_bg = 2131757033;
    public static final int user_info_lay = 2131755825;
    public static final int user_info_time_lay = 2131756217;
    public static final int user_lay = 2131757251;
    public static final int user_lay1 = 2131758309;
    public static final int user_lay2 = 2131758312;
    public static final int user_lay3 = 2131758315;
    public static final int user_lay_line = 2131758420;
    public static final int user_location = 2131757034;
    public static final int user_mark = 2131757313;
    public static final int user_mark_icon = 2131757314;
    /**
     * userName (2131756160), user_name (2131755686) and user_name_text_view (2131755829) are three
     * separate ids, as are userNickName (2131756218) and usrName (2131757434). userName directly
     * follows userAvatar (2131756159).
     */
    public static final int user_name = 2131755686;
    public static final int user_name_lay = 2131756589;
    public static final int user_name_text_view = 2131755829;
    public static final int user_other_info = 2131757209;
    public static final int user_price_lay = 2131756831;
    public static final int user_rate = 2131758419;
    public static final int user_recommend_lay = 2131755683;
    public static final int user_sign = 2131757035;
    public static final int user_signature = 2131756591;
    public static final int user_sku_bottom = 2131755714;
    public static final int user_sku_list = 2131755725;
    public static final int user_sku_top = 2131755715;
    public static final int user_tag = 2131757312;
    public static final int user_tag_lay = 2131757838;
    public static final int user_talent = 2131756590;
    public static final int username_arrow = 2131757657;
    public static final int usrAuthCode = 2131756379;
    public static final int usrName = 2131757434;
    public static final int usrPwd = 2131756381;
    public static final int versionName = 2131755296;
    public static final int version_detail_txt = 2131758657;
    public static final int version_title_txt = 2131758656;
    public static final int vertical = 2131755144;
    public static final int vertical_share_lay = 2131758362;
    public static final int videoDurationTextView = 2131757121;
    public static final int videoPlayerLayout = 2131756561;
    public static final int videoPlayerRootLayout = 2131758675;
    public static final int video_duration_txt = 2131755655;
    public static final int video_image = 2131755652;
    public static final int video_image_lay = 2131755651;
    public static final int video_item_player = 2131757497;
    public static final int video_recommend_column = 2131758329;
    public static final int video_recommend_title = 2131758328;
    public static final int video_root_layout = 2131758327;
    public static final int video_title_txt = 2131755653;
    public static final int viewEnd = 2131755225;
    public static final int viewPager = 2131757029;
    public static final int viewStart = 2131755226;
    public static final int view_gap = 2131756253;
    public static final int view_line = 2131757322;
    public static final int view_loginway = 2131755349;
    public static final int view_offset_helper = 2131755068;
    public static final int view_orders = 2131758028;
    public static final int view_pager = 2131758470;
    public static final int view_personal_head = 2131755354;
    public static final int view_personal_title = 2131755355;
    public static final int view_search_recommend = 2131758223;
    public static final int view_section_header = 2131758704;
    public static final int view_section_header_subtitle = 2131758706;
    public static final int view_section_header_title = 2131758705;
    /**
     * These six ids run from 2131756429 to 2131756434, one apart, in the order viewfi, viewse,
     * viewth, viewfour, viewfive, viewsix.
     */
    public static final int viewfi = 2131756429;
    public static final int viewfive = 2131756433;
    public static final int viewfour = 2131756432;
    public static final int viewse = 2131756430;
    public static final int viewsix = 2131756434;
    public static final int viewth = 2131756431;
    public static final int visible = 2131755177;
    public static final int volumeImageView = 2131758693;
    public static final int volume_progressbar = 2131758692;
    /**
     * The camel-case vote ids fill 2131757229 to 2131757240. The order is vote, voteTopLine,
     * voteType, voteTitle, voteContent, voteBottomLine, then sendVote from the static block at
     * 2131757235, then voteNumber, voteItemTitle, voteRate, voteCount and voteProgressBar.
     */
    public static final int vote = 2131757229;
    public static final int voteBottomLine = 2131757234;
    public static final int voteContent = 2131757233;
    public static final int voteCount = 2131757239;
    public static final int voteItemTitle = 2131757237;
    public static final int voteNumber = 2131757236;
    public static final int voteProgressBar = 2131757240;
    public static final int voteRate = 2131757238;
    public static final int voteTitle = 2131757232;
    public static final int voteType = 2131757231;
    public static final int voteTopLine = 2131757230;
    /**
     * The underscore vote ids form a separate set: vote_item 2131758734, vote_select 2131758735,
     * vote_progress 2131758736, vote_name 2131758737, vote_line 2131758738, vote_title 2131758739,
     * vote_items_lay 2131758740, vote_result 2131758742. vote_title and voteTitle (2131757232) are
     * not interchangeable, and vote_view (2131755680) lies elsewhere.
     */
    public static final int vote_item = 2131758734;
    public static final int vote_items_lay = 2131758740;
    public static final int vote_line = 2131758738;
    public static final int vote_name = 2131758737;
    public static final int vote_progress = 2131758736;
    public static final int vote_result = 2131758742;
    public static final int vote_select = 2131758735;
    public static final int vote_title = 2131758739;
    public static final int vote_view = 2131755680;
    public static final int warning_frame = 2131757396;
    public static final int weChat = 2131758687;
    public static final int weak_brand_lay = 2131756875;
    public static final int wear_tips = 2131758784;
    public static final int weather = 2131758773;
    public static final int weather_icon = 2131756151;
    public static final int web = 2131756146;
    public static final int webView = 2131757969;
    public static final int webview = 2131755069;
    public static final int webview_blank = 2131755474;
    public static final int webview_help = 2131757049;
    public static final int webviewload_monitor_cancel_point = 2131755070;
    public static final int week_hot = 2131756167;
    public static final int weight_lay = 2131755878;
    public static final int weight_lay_divider = 2131758144;
    public static final int weight_select = 2131755430;
    public static final int weight_txt = 2131758121;
    public static final int weixinButton = 2131755071;
    public static final int weixin_txt = 2131758133;
    public static final int welfare_title = 2131757669;
    /**
     * what_to_wear is 2131758762, and its img, description and suit description ids are
     * 2131758763, 2131758766 and 2131758768. what_to_wear_tired is 2131758772, next to weather at
     * 2131758773, while what_to_wear_drawerlayout (2131758780) and wear_tips (2131758784) lie
     * above them.
     */
    public static final int what_to_wear = 2131758762;
    public static final int what_to_wear_description = 2131758766;
    public static final int what_to_wear_drawerlayout = 2131758780;
    public static final int what_to_wear_img = 2131758763;
    public static final int what_to_wear_suit_description = 2131758768;
    public static final int what_to_wear_tired = 2131758772;
    public static final int wheel_lay = 2131757426;
    public static final int winningStreakTextView = 2131758592;
    public static final int withText = 2131755176;
    public static final int withdrawView = 2131757222;
    public static final int work_content = 2131757504;
    public static final int work_create_bg_lay = 2131755412;
    public static final int work_create_tips_lay = 2131755425;
    public static final int work_image = 2131756104;
    public static final int work_image_lay = 2131756102;
    public static final int work_lay = 2131755414;
    public static final int work_line = 2131757615;
    public static final int work_mark_lay = 2131757257;
    /**
     * wrap (2131755093) and wrap_content (2131755132) are distinct ids, and neither equals the
     * other.
     */
    public static final int wrap = 2131755093;
    public static final int wrap_content = 2131755132;
    public static final int x_waterfall = 2131758743;
    public static final int yes = 2131755228;
    public static final int zhuan_shu_ding_zhi = 2131755927;
    public static final int zoomin = 2131755170;
    public static final int zoomout = 2131755171;

    static {
        // Runs once, when R$id is initialized, and gives each blank final its only value. These
        // fields are not constant expressions, so callers read them through the class at run time,
        // and an edit here reaches callers without recompiling them, unlike the initialized
        // fields. Adding or removing a blank field requires adding or removing its line here, or
        // compilation fails.
        requestBadLay = 2131755321;
        resetLayout = 2131756126;
        rightButton2 = 2131758624;
        rightImageView = 2131755512;
        rightLayout = 2131757063;
        rightOptionsItemLayout = 2131758599;
        rightSelectIconImageView = 2131758601;
        rightTextView = 2131758600;
        right_arrow = 2131755783;
        rl_body = 2131758166;
        rootLay = 2131757218;
        rootView = 2131756538;
        sameGoodsRecycler = 2131755509;
        scoreContentTextView = 2131757056;
        scrollRecyclerView = 2131757290;
        scrollView = 2131755251;
        searchImage = 2131757771;
        // secondImage gets 2131755505, one above the constant firstImage (2131755504), and
        // thirdImage below gets 2131755506, so the three image ids stay consecutive across the
        // constant and blank fields.
        secondImage = 2131755505;
        selectIconImageView = 2131758604;
        sendVote = 2131757235;
        shadowLayout = 2131755992;
        share = 2131756202;
        shareLay = 2131757225;
        shareLayout = 2131757247;
        shareTextView = 2131758602;
        showMoreImageView = 2131758651;
        slideTabLayout = 2131756696;
        softToggleButton = 2131758643;
        source = 2131757249;
        sourceLayout = 2131757248;
        // Each assignment stores a plain literal and reads no other field, so reordering these
        // lines changes no value.
        sticky_layout_indicator = 2131755051;
        sticky_layout_top_view = 2131755053;
        sticky_layout_viewpager = 2131755054;
        sticky_nav_layout = 2131755055;
        subColumnTextView1 = 2131757062;
        subColumnTextView2 = 2131757068;
        subTitleTextView = 2131757050;
        subTitleTextView1 = 2131757061;
        subTitleTextView2 = 2131757067;
        suitImageView = 2131756128;
        suitRecyclerView = 2131757051;
        suitTestImageView = 2131758585;
        switchGroupLay = 2131756156;
        switchImage = 2131756157;
        switchImageView = 2131756681;
        // tagImageView and tagTextView get the adjacent values 2131758179 and 2131758180, right
        // after the constants priceTextView (2131758177) and goodsTitleTextView (2131758178).
        tagImageView = 2131758179;
        tagName = 2131757259;
        tagRecyclerView = 2131757052;
        tagTextView = 2131758180;
        temperature = 2131756152;
        textView = 2131755340;
        thirdImage = 2131755506;
        time = 2131755617;
        tipInfoLayout = 2131758587;
        tipsContentTextView = 2131758588;
        title = 2131755245;
        titleLay = 2131756154;
        titleLayout = 2131756136;
        titleTextView = 2131756124;
        titleTextView1 = 2131757060;
        titleTextView2 = 2131757066;
        toggleButton = 2131755498;
        topImageView = 2131757275;
        // top_layout gets 2131756680, while topImageView above gets 2131757275; the two are
        // unrelated ids.
        top_layout = 2131756680;
        topicBottomShadow = 2131757270;
        topicCollect = 2131758645;
        topicCollectLay = 2131758644;
        topicCollectTips = 2131758646;
        topicInfoLayout = 2131758648;
        topicInfoPlaceHolder = 2131758642;
        topicTitle = 2131757266;
        // topicTitleLay gets 2131757265 and topicTitle 2131757266, between the constants
        // homeSearch (2131757264) and allTopicArrow (2131757267). This is the last assignment in
        // the block.
        topicTitleLay = 2131757265;
    }
}
