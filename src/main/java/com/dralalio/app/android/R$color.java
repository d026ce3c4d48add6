/*
 * Gives each named color entry an int constant, so other code can refer to a color by field name
 * instead of by number. All fields are public, static and final and are set from int literals, so
 * each is a compile-time constant that javac copies into every class that reads it. The values are
 * all distinct and fall into three runs: 2131558400 on its own, then 2131558401 through 2131558828
 * in name order, then 2131558829 through 2131558856 in a second, separate name order. Within each
 * run the order is plain character order, so digits come before uppercase letters, uppercase
 * before underscore, and underscore before lowercase.
 */
package com.dralalio.app.android;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance carries
 * nothing because all 457 fields are static. Being final, the class cannot be extended to add or
 * hide fields. If a number here changes, any class compiled against the old number keeps using it
 * until that class is recompiled, because constant fields are inlined where they are read and are
 * not looked up at run time.
 */
public final class R$color
{
    /**
     * First field of the third run, which starts at 2131558829, one past yellow7's 2131558828 at
     * the end of the file. That run has 28 fields whose lines are spread through the file: 21 abc_
     * entries followed by design_error, design_tint_password_toggle, forum_title_common_selector,
     * the two recommend_ entries and the two switch_thumb_material entries. Inside the run the
     * values rise in name order, ending at 2131558856.
     */
    public final static int abc_background_cache_hint_selector_material_dark = 2131558829;
    public final static int abc_background_cache_hint_selector_material_light = 2131558830;
    public final static int abc_btn_colored_borderless_text_material = 2131558831;
    public final static int abc_btn_colored_text_material = 2131558832;
    /**
     * Values in this stretch go up by one per line (2131558829, 830, 831, 832, 833), until
     * abc_input_method_navigation_guard breaks in with a number from the second run.
     */
    public final static int abc_color_highlight_material = 2131558833;
    public final static int abc_hint_foreground_material_dark = 2131558834;
    public final static int abc_hint_foreground_material_light = 2131558835;
    /**
     * First member of the second and largest run, 2131558401 through 2131558828, which has 428
     * fields. That run continues in name order all the way to yellow7, skipping only the 28
     * third-run names and notification_action_color_filter.
     */
    public final static int abc_input_method_navigation_guard = 2131558401;
    public final static int abc_primary_text_disable_only_material_dark = 2131558836;
    public final static int abc_primary_text_disable_only_material_light = 2131558837;
    public final static int abc_primary_text_material_dark = 2131558838;
    public final static int abc_primary_text_material_light = 2131558839;
    /**
     * abc_search_url_text belongs to the third run (2131558840), but the three names below it that
     * extend it belong to the second run (2131558402 to 2131558404). Position in the file
     * therefore says nothing about which run a field is in; only its number does.
     */
    public final static int abc_search_url_text = 2131558840;
    /**
     * These three sort as normal, pressed, selected and get 2131558402, 2131558403 and 2131558404,
     * one apart, because no other second-run name falls between them in character order.
     */
    public final static int abc_search_url_text_normal = 2131558402;
    public final static int abc_search_url_text_pressed = 2131558403;
    public final static int abc_search_url_text_selected = 2131558404;
    public final static int abc_secondary_text_material_dark = 2131558841;
    public final static int abc_secondary_text_material_light = 2131558842;
    public final static int abc_tint_btn_checkable = 2131558843;
    public final static int abc_tint_default = 2131558844;
    public final static int abc_tint_edittext = 2131558845;
    public final static int abc_tint_seek_thumb = 2131558846;
    public final static int abc_tint_spinner = 2131558847;
    public final static int abc_tint_switch_thumb = 2131558848;
    public final static int abc_tint_switch_track = 2131558849;
    /**
     * The second run continues here at 2131558405, right after abc_search_url_text_selected at
     * 2131558404.
     */
    public final static int accent_material_dark = 2131558405;
    public final static int accent_material_light = 2131558406;
    public final static int again_get_auth_code_bg = 2131558407;
    public final static int again_get_auth_code_color = 2131558408;
    public final static int alibc_transparent = 2131558409;
    public final static int app_common_color = 2131558410;
    public final static int app_name_color = 2131558411;
    public final static int app_title_color = 2131558412;
    public final static int app_tv_color = 2131558413;
    public final static int background_floating_material_dark = 2131558414;
    public final static int background_floating_material_light = 2131558415;
    public final static int background_material_dark = 2131558416;
    public final static int background_material_light = 2131558417;
    /**
     * The black entries show how the sort handles suffixes. black at 2131558418 comes before
     * black1 at 2131558419 because a shorter prefix sorts first, and black6 (2131558423) follows
     * black4 (2131558422) with no black5 between them.
     */
    public final static int black = 2131558418;
    public final static int black1 = 2131558419;
    public final static int black2 = 2131558420;
    public final static int black3 = 2131558421;
    public final static int black4 = 2131558422;
    public final static int black6 = 2131558423;
    /**
     * The sort compares characters, not numbers. black_transparent_10 gets 2131558425 and
     * black_transparent_2 gets 2131558426 because '1' sorts before '2'. In the same way, _5
     * (2131558431) comes after _40 and before _50.
     */
    public final static int black_transparent = 2131558424;
    public final static int black_transparent_10 = 2131558425;
    public final static int black_transparent_2 = 2131558426;
    public final static int black_transparent_20 = 2131558427;
    public final static int black_transparent_25 = 2131558428;
    public final static int black_transparent_30 = 2131558429;
    public final static int black_transparent_40 = 2131558430;
    public final static int black_transparent_5 = 2131558431;
    public final static int black_transparent_50 = 2131558432;
    public final static int black_transparent_6 = 2131558433;
    public final static int black_transparent_60 = 2131558434;
    public final static int black_transparent_65 = 2131558435;
    public final static int black_transparent_7 = 2131558436;
    public final static int black_transparent_70 = 2131558437;
    public final static int black_transparent_80 = 2131558438;
    /**
     * blue6 gets a higher value (2131558442) than blue14 (2131558441) because '6' sorts after '1'.
     * Callers must not assume that a larger suffix means a larger ID.
     */
    public final static int blue12 = 2131558439;
    public final static int blue13 = 2131558440;
    public final static int blue14 = 2131558441;
    public final static int blue6 = 2131558442;
    public final static int bright_foreground_disabled_material_dark = 2131558443;
    public final static int bright_foreground_disabled_material_light = 2131558444;
    public final static int bright_foreground_inverse_material_dark = 2131558445;
    public final static int bright_foreground_inverse_material_light = 2131558446;
    public final static int bright_foreground_material_dark = 2131558447;
    public final static int bright_foreground_material_light = 2131558448;
    public final static int brown1 = 2131558449;
    public final static int button_material_dark = 2131558450;
    public final static int button_material_light = 2131558451;
    public final static int cardview_dark_background = 2131558452;
    public final static int cardview_light_background = 2131558453;
    public final static int cardview_shadow_end_color = 2131558454;
    public final static int cardview_shadow_start_color = 2131558455;
    public final static int chat_list_title_bg = 2131558456;
    public final static int chooser_txt_green_color = 2131558457;
    /**
     * The cmbkb_ names take a gap-free block from 2131558458 to 2131558508, 51 fields in a row,
     * with nothing from the other runs in between.
     */
    public final static int cmbkb_black = 2131558458;
    public final static int cmbkb_blue = 2131558459;
    public final static int cmbkb_category_divider_color = 2131558460;
    public final static int cmbkb_category_list_bg = 2131558461;
    public final static int cmbkb_category_name_gray = 2131558462;
    public final static int cmbkb_category_text_color = 2131558463;
    public final static int cmbkb_category_vertival_line = 2131558464;
    public final static int cmbkb_choose_text_color = 2131558465;
    public final static int cmbkb_contents_text = 2131558466;
    public final static int cmbkb_crimson = 2131558467;
    public final static int cmbkb_dark_red = 2131558468;
    public final static int cmbkb_encode_view = 2131558469;
    public final static int cmbkb_font_gray = 2131558470;
    public final static int cmbkb_font_red = 2131558471;
    public final static int cmbkb_gray = 2131558472;
    public final static int cmbkb_help_button_view = 2131558473;
    public final static int cmbkb_help_view = 2131558474;
    public final static int cmbkb_light_gray = 2131558475;
    public final static int cmbkb_lightblack = 2131558476;
    public final static int cmbkb_limit_buy_border_bg = 2131558477;
    public final static int cmbkb_limit_buy_green = 2131558478;
    public final static int cmbkb_limit_buy_text_bg = 2131558479;
    public final static int cmbkb_limit_buy_title_bg = 2131558480;
    public final static int cmbkb_limit_buy_title_border_bg = 2131558481;
    public final static int cmbkb_orange_line = 2131558482;
    public final static int cmbkb_possible_result_points = 2131558483;
    public final static int cmbkb_product_even_row = 2131558484;
    public final static int cmbkb_product_odd_row = 2131558485;
    public final static int cmbkb_product_options_active = 2131558486;
    public final static int cmbkb_product_options_passive = 2131558487;
    public final static int cmbkb_red = 2131558488;
    public final static int cmbkb_result_image_border = 2131558489;
    public final static int cmbkb_result_minor_text = 2131558490;
    public final static int cmbkb_result_points = 2131558491;
    public final static int cmbkb_result_text = 2131558492;
    public final static int cmbkb_result_view = 2131558493;
    public final static int cmbkb_sbc_header_text = 2131558494;
    public final static int cmbkb_sbc_header_view = 2131558495;
    public final static int cmbkb_sbc_layout_view = 2131558496;
    public final static int cmbkb_sbc_list_item = 2131558497;
    public final static int cmbkb_sbc_page_number_text = 2131558498;
    public final static int cmbkb_sbc_snippet_text = 2131558499;
    public final static int cmbkb_share_text = 2131558500;
    public final static int cmbkb_status_text = 2131558501;
    public final static int cmbkb_status_view = 2131558502;
    public final static int cmbkb_transparent = 2131558503;
    public final static int cmbkb_unchoose_text_color = 2131558504;
    public final static int cmbkb_viewfinder_frame = 2131558505;
    public final static int cmbkb_viewfinder_laser = 2131558506;
    public final static int cmbkb_viewfinder_mask = 2131558507;
    public final static int cmbkb_white = 2131558508;
    public final static int corner_linear_bg = 2131558509;
    /**
     * The cyzs_ names take a gap-free block from 2131558510 to 2131558619, 110 fields. Many
     * suffixes look like hex digits, but they are only identifier text, and this class never reads
     * them as numbers.
     */
    public final static int cyzs_030303 = 2131558510;
    public final static int cyzs_1f1f1f = 2131558511;
    public final static int cyzs_262626 = 2131558512;
    public final static int cyzs_373737 = 2131558513;
    public final static int cyzs_444444 = 2131558514;
    public final static int cyzs_474747 = 2131558515;
    /**
     * Case matters in the sort. cyzs_489DE2 (2131558516) comes before cyzs_5b5b5b (2131558517)
     * because '4' comes before '5', whatever the letter case later in the name.
     */
    public final static int cyzs_489DE2 = 2131558516;
    public final static int cyzs_5b5b5b = 2131558517;
    public final static int cyzs_727272 = 2131558518;
    public final static int cyzs_7462d8 = 2131558519;
    public final static int cyzs_7569d4 = 2131558520;
    public final static int cyzs_7f4dfe = 2131558521;
    public final static int cyzs_8122FC = 2131558522;
    public final static int cyzs_875ca7 = 2131558523;
    public final static int cyzs_895A97 = 2131558524;
    public final static int cyzs_8B8B8B = 2131558525;
    public final static int cyzs_8a5899 = 2131558526;
    public final static int cyzs_8b79ff = 2131558527;
    /**
     * cyzs_8c85c0_transparent_25 (2131558528) sorts before cyzs_8c8c8c (2131558529). The two names
     * first differ at the fifth suffix character, where '5' comes before 'c'.
     */
    public final static int cyzs_8c85c0_transparent_25 = 2131558528;
    public final static int cyzs_8c8c8c = 2131558529;
    public final static int cyzs_9367b9 = 2131558530;
    public final static int cyzs_949494 = 2131558531;
    public final static int cyzs_959595 = 2131558532;
    public final static int cyzs_979797 = 2131558533;
    public final static int cyzs_9944FF = 2131558534;
    public final static int cyzs_9971FE = 2131558535;
    /**
     * From here the suffixes start with uppercase letters and get the next numbers, 2131558536 up
     * to cyzs_N1_6 at 2131558552. Only after all uppercase-led suffixes does
     * cyzs_avatar_border_color, the first lowercase one, get 2131558553.
     */
    public final static int cyzs_AA70F9 = 2131558536;
    public final static int cyzs_B1_1 = 2131558537;
    public final static int cyzs_B1_2 = 2131558538;
    public final static int cyzs_B962FF = 2131558539;
    public final static int cyzs_BC5FFE = 2131558540;
    public final static int cyzs_C555E5 = 2131558541;
    public final static int cyzs_E9D9FF = 2131558542;
    public final static int cyzs_EC82FF = 2131558543;
    public final static int cyzs_EFE2FF = 2131558544;
    public final static int cyzs_F6EFFF = 2131558545;
    /**
     * cyzs_FFCE00 (2131558546) and cyzs_ffce00 (2131558576) differ only in case. Java identifiers
     * are case-sensitive, so they are two separate constants with numbers 30 apart. Changing the
     * case of a reference silently switches to the other field.
     */
    public final static int cyzs_FFCE00 = 2131558546;
    /**
     * cyzs_N1_1 follows cyzs_FFCE00 because 'N' comes after 'F'. The six N1_ fields run from
     * 2131558547 to 2131558552 and sort by their final digit.
     */
    public final static int cyzs_N1_1 = 2131558547;
    public final static int cyzs_N1_2 = 2131558548;
    public final static int cyzs_N1_3 = 2131558549;
    public final static int cyzs_N1_4 = 2131558550;
    public final static int cyzs_N1_5 = 2131558551;
    public final static int cyzs_N1_6 = 2131558552;
    public final static int cyzs_avatar_border_color = 2131558553;
    public final static int cyzs_b753dc = 2131558554;
    public final static int cyzs_bbbbbb = 2131558555;
    public final static int cyzs_bc5ffe_transparent_10 = 2131558556;
    public final static int cyzs_bc5ffe_transparent_20 = 2131558557;
    public final static int cyzs_bc5ffe_transparent_50 = 2131558558;
    public final static int cyzs_black_3d3737 = 2131558559;
    public final static int cyzs_c79af2 = 2131558560;
    public final static int cyzs_d9d9d9 = 2131558561;
    public final static int cyzs_dfe3ff = 2131558562;
    public final static int cyzs_e8deeb = 2131558563;
    public final static int cyzs_ea73ff = 2131558564;
    public final static int cyzs_eeeeee = 2131558565;
    public final static int cyzs_f2f2f2 = 2131558566;
    public final static int cyzs_f4f4f4 = 2131558567;
    public final static int cyzs_f6dc6d = 2131558568;
    public final static int cyzs_f6ecff = 2131558569;
    public final static int cyzs_f6f6f6 = 2131558570;
    public final static int cyzs_f7f8ff = 2131558571;
    public final static int cyzs_f8f8f8 = 2131558572;
    public final static int cyzs_f9e3ff = 2131558573;
    public final static int cyzs_f9f9f9 = 2131558574;
    public final static int cyzs_ff4646 = 2131558575;
    public final static int cyzs_ffce00 = 2131558576;
    public final static int cyzs_ffdd75 = 2131558577;
    /**
     * Names with a word after cyzs_ (gray, message, pink, purple, toast, white, yellow) sort after
     * the hex-like lowercase suffixes such as cyzs_ffdd75 (2131558577). That is because 'g' comes
     * after 'f', not because of any grouping in the code.
     */
    public final static int cyzs_gray_333333 = 2131558578;
    public final static int cyzs_gray_333333_40 = 2131558579;
    public final static int cyzs_gray_333333_80 = 2131558580;
    public final static int cyzs_gray_333333_90 = 2131558581;
    public final static int cyzs_gray_666666 = 2131558582;
    public final static int cyzs_gray_838383 = 2131558583;
    public final static int cyzs_gray_888888 = 2131558584;
    public final static int cyzs_gray_999999 = 2131558585;
    public final static int cyzs_gray_9a9a9a = 2131558586;
    public final static int cyzs_gray_CCCCCC = 2131558587;
    public final static int cyzs_gray_CCCCCC_20 = 2131558588;
    public final static int cyzs_gray_CCCCCC_80 = 2131558589;
    public final static int cyzs_gray_EAEAEA = 2131558590;
    public final static int cyzs_gray_F5F5F5 = 2131558591;
    /**
     * A trailing _80 places a field right after its base name: cyzs_gray_F5F5F5 is 2131558591 and
     * cyzs_gray_F5F5F5_80 is 2131558592. Code cannot derive one value from the other except by
     * relying on this order.
     */
    public final static int cyzs_gray_F5F5F5_80 = 2131558592;
    public final static int cyzs_gray_FBFBFB = 2131558593;
    public final static int cyzs_gray_d3d3d3 = 2131558594;
    public final static int cyzs_message_number = 2131558595;
    public final static int cyzs_pink_EA50BB = 2131558596;
    public final static int cyzs_pink_FC5499 = 2131558597;
    public final static int cyzs_purple_753E89 = 2131558598;
    public final static int cyzs_purple_7566D8 = 2131558599;
    public final static int cyzs_purple_7566D8_80 = 2131558600;
    public final static int cyzs_purple_8A5899 = 2131558601;
    public final static int cyzs_purple_8A5899_70 = 2131558602;
    public final static int cyzs_purple_8A5899_80 = 2131558603;
    public final static int cyzs_purple_8A5899_90 = 2131558604;
    public final static int cyzs_purple_C79AF2 = 2131558605;
    public final static int cyzs_purple_C7A3D2 = 2131558606;
    public final static int cyzs_purple_D075EA = 2131558607;
    public final static int cyzs_purple_D075EA_B0 = 2131558608;
    public final static int cyzs_purple_F7DCFF = 2131558609;
    public final static int cyzs_purple_F9F7F7 = 2131558610;
    public final static int cyzs_toast_bg_color = 2131558611;
    public final static int cyzs_toast_text_color = 2131558612;
    public final static int cyzs_white_F5F1F6 = 2131558613;
    public final static int cyzs_white_F5F5F5 = 2131558614;
    public final static int cyzs_white_F6F1F7 = 2131558615;
    public final static int cyzs_white_FCFCFC = 2131558616;
    public final static int cyzs_yellow_C9AC66 = 2131558617;
    public final static int cyzs_yellow_DBC07D = 2131558618;
    public final static int cyzs_yellow_F5F0E5 = 2131558619;
    public final static int daily_good_menu_tv = 2131558620;
    public final static int default_circle_indicator_page_color = 2131558621;
    public final static int default_circle_indicator_stroke_color = 2131558622;
    public final static int default_ptrHeaderTextColor = 2131558623;
    public final static int design_bottom_navigation_shadow_color = 2131558624;
    /**
     * design_error belongs to the third run (2131558850), so it breaks the second-run sequence
     * here: design_bottom_navigation_shadow_color is 2131558624 and the next design_ line
     * continues at 2131558625.
     */
    public final static int design_error = 2131558850;
    public final static int design_fab_shadow_end_color = 2131558625;
    public final static int design_fab_shadow_mid_color = 2131558626;
    public final static int design_fab_shadow_start_color = 2131558627;
    public final static int design_fab_stroke_end_inner_color = 2131558628;
    public final static int design_fab_stroke_end_outer_color = 2131558629;
    public final static int design_fab_stroke_top_inner_color = 2131558630;
    public final static int design_fab_stroke_top_outer_color = 2131558631;
    public final static int design_snackbar_background_color = 2131558632;
    public final static int design_textinput_error_color_dark = 2131558633;
    public final static int design_textinput_error_color_light = 2131558634;
    /**
     * design_tint_password_toggle is also a third-run value, 2131558851, one past design_error,
     * even though 13 second-run lines separate the two in the file.
     */
    public final static int design_tint_password_toggle = 2131558851;
    public final static int dim_foreground_disabled_material_dark = 2131558635;
    public final static int dim_foreground_disabled_material_light = 2131558636;
    public final static int dim_foreground_material_dark = 2131558637;
    public final static int dim_foreground_material_light = 2131558638;
    public final static int discovery_item_line = 2131558639;
    public final static int dp_cart_list_divide = 2131558640;
    public final static int dp_media_goods_name_color = 2131558641;
    public final static int dp_media_goods_price_color = 2131558642;
    public final static int dp_media_goods_table_color = 2131558643;
    public final static int dp_media_suit_txt_color = 2131558644;
    public final static int dp_stroke_bg_deep_color = 2131558645;
    public final static int dpyx_title_normal = 2131558646;
    public final static int evaluate_middle_bg = 2131558647;
    public final static int f2f4ff_transparent_20 = 2131558648;
    public final static int feed_item_bottom = 2131558649;
    public final static int foreground_material_dark = 2131558650;
    public final static int foreground_material_light = 2131558651;
    /**
     * forum_title_common_selector takes 2131558852, next in the third run, while the second run
     * continues from foreground_material_light (2131558651) to good_cart_record_bg (2131558652).
     */
    public final static int forum_title_common_selector = 2131558852;
    public final static int good_cart_record_bg = 2131558652;
    public final static int good_or_suit_coupon_line_bg = 2131558653;
    public final static int goods_detail_middle_line = 2131558654;
    public final static int goods_detail_seckil_time = 2131558655;
    public final static int goods_detail_sold_tag_color = 2131558656;
    /**
     * The gray series follows character order: gray (2131558657), gray1, gray10, gray11, gray13
     * and so on, with gray2 only at 2131558668. Several suffixes are absent, such as gray5, gray12
     * and gray20, so the numbers do not map to suffixes by any formula.
     */
    public final static int gray = 2131558657;
    public final static int gray1 = 2131558658;
    public final static int gray10 = 2131558659;
    public final static int gray11 = 2131558660;
    public final static int gray13 = 2131558661;
    public final static int gray14 = 2131558662;
    public final static int gray15 = 2131558663;
    public final static int gray16 = 2131558664;
    public final static int gray17 = 2131558665;
    public final static int gray18 = 2131558666;
    public final static int gray19 = 2131558667;
    public final static int gray2 = 2131558668;
    public final static int gray22 = 2131558669;
    public final static int gray23 = 2131558670;
    public final static int gray24 = 2131558671;
    public final static int gray25 = 2131558672;
    public final static int gray27 = 2131558673;
    public final static int gray28 = 2131558674;
    public final static int gray29 = 2131558675;
    public final static int gray3 = 2131558676;
    public final static int gray30 = 2131558677;
    public final static int gray32 = 2131558678;
    public final static int gray33 = 2131558679;
    public final static int gray35 = 2131558680;
    public final static int gray36 = 2131558681;
    public final static int gray39 = 2131558682;
    public final static int gray4 = 2131558683;
    public final static int gray41 = 2131558684;
    public final static int gray44 = 2131558685;
    public final static int gray45 = 2131558686;
    public final static int gray46 = 2131558687;
    public final static int gray47 = 2131558688;
    public final static int gray49 = 2131558689;
    public final static int gray50 = 2131558690;
    public final static int gray51 = 2131558691;
    public final static int gray6 = 2131558692;
    public final static int gray7 = 2131558693;
    public final static int gray8 = 2131558694;
    public final static int gray9 = 2131558695;
    /**
     * grayLine (2131558696) comes after gray9 and before gray_down_bg (2131558697) and graywhite
     * (2131558698). This matches ASCII order, where '9' comes before 'L', 'L' before '_', and '_'
     * before 'w'.
     */
    public final static int grayLine = 2131558696;
    public final static int gray_down_bg = 2131558697;
    public final static int graywhite = 2131558698;
    public final static int green1 = 2131558699;
    public final static int green10 = 2131558700;
    public final static int green13 = 2131558701;
    public final static int green14 = 2131558702;
    public final static int green8 = 2131558703;
    public final static int guess_interested_user_name_color = 2131558704;
    public final static int highlighted_text_material_dark = 2131558705;
    public final static int highlighted_text_material_light = 2131558706;
    public final static int hot_color = 2131558707;
    public final static int hwpush_bgcolor = 2131558708;
    public final static int hwpush_black = 2131558709;
    public final static int hwpush_black_color = 2131558710;
    public final static int hwpush_bt_txt_nor = 2131558711;
    public final static int hwpush_select_color = 2131558712;
    public final static int hwpush_text_color_history_url = 2131558713;
    public final static int hwpush_text_color_snapshot_title = 2131558714;
    public final static int hwpush_white = 2131558715;
    /**
     * Single entries like this one carry no extra structure. The value is simply the next slot in
     * the second run, 2131558716, after hwpush_white at 2131558715.
     */
    public final static int jd_ship = 2131558716;
    public final static int material_blue_grey_800 = 2131558717;
    public final static int material_blue_grey_900 = 2131558718;
    public final static int material_blue_grey_950 = 2131558719;
    public final static int material_deep_teal_200 = 2131558720;
    public final static int material_deep_teal_500 = 2131558721;
    public final static int material_grey_100 = 2131558722;
    public final static int material_grey_300 = 2131558723;
    public final static int material_grey_50 = 2131558724;
    public final static int material_grey_600 = 2131558725;
    public final static int material_grey_800 = 2131558726;
    public final static int material_grey_850 = 2131558727;
    public final static int material_grey_900 = 2131558728;
    public final static int media_desc_color = 2131558729;
    public final static int media_goods_discount_txt_color = 2131558730;
    public final static int media_name_color = 2131558731;
    public final static int media_suit_goods_bottom_color = 2131558732;
    public final static int media_theme_day_txt_color = 2131558733;
    public final static int media_theme_month_txt_color = 2131558734;
    public final static int mositin = 2131558735;
    public final static int new_business_avatar_board = 2131558736;
    public final static int new_color = 2131558737;
    /**
     * notification_action_color_filter holds the lowest value in the class, 2131558400, one below
     * abc_input_method_navigation_guard. It is the only field outside both name-ordered runs, so
     * its place in the alphabetical listing does not follow from its number.
     */
    public final static int notification_action_color_filter = 2131558400;
    /**
     * The second run picks up again here with 2131558738, right after new_color at 2131558737,
     * skipping over the field above.
     */
    public final static int notification_icon_bg_color = 2131558738;
    public final static int notification_material_background_media_default_color = 2131558739;
    public final static int order_refund_color2 = 2131558740;
    public final static int origin_price_color = 2131558741;
    public final static int owner_info_divide = 2131558742;
    public final static int pay_for_another_bg = 2131558743;
    public final static int pink1 = 2131558744;
    public final static int pink10 = 2131558745;
    public final static int pink11 = 2131558746;
    public final static int pink12 = 2131558747;
    public final static int pink13 = 2131558748;
    public final static int pink14 = 2131558749;
    public final static int pink15 = 2131558750;
    public final static int pink2 = 2131558751;
    public final static int pink3 = 2131558752;
    public final static int post_board_note_cancel = 2131558753;
    public final static int pre_sell_tips_bg = 2131558754;
    public final static int primary_dark_material_dark = 2131558755;
    public final static int primary_dark_material_light = 2131558756;
    public final static int primary_material_dark = 2131558757;
    public final static int primary_material_light = 2131558758;
    public final static int primary_text_default_material_dark = 2131558759;
    public final static int primary_text_default_material_light = 2131558760;
    public final static int primary_text_disabled_material_dark = 2131558761;
    public final static int primary_text_disabled_material_light = 2131558762;
    public final static int progress_post_bg = 2131558763;
    /**
     * purple (2131558764) and purple_C79AF2 (2131558765) are separate from cyzs_purple_C79AF2
     * (2131558605) and cyzs_c79af2 (2131558560). Each name has its own number, and nothing in this
     * class links them.
     */
    public final static int purple = 2131558764;
    public final static int purple_C79AF2 = 2131558765;
    public final static int purple_light = 2131558766;
    public final static int rank_txt = 2131558767;
    /**
     * The two recommend_ fields are in the third run, 2131558853 and 2131558854, while rank_txt
     * above (2131558767) and red1 below (2131558768) stay consecutive in the second run.
     */
    public final static int recommend_article_select = 2131558853;
    public final static int recommend_next_button_text = 2131558854;
    /**
     * red1, red11 through red14, then red2 and red3 show the character-order rule again:
     * 2131558768 to 2131558774 run in that order, not in numeric suffix order.
     */
    public final static int red1 = 2131558768;
    public final static int red11 = 2131558769;
    public final static int red12 = 2131558770;
    public final static int red13 = 2131558771;
    public final static int red14 = 2131558772;
    public final static int red2 = 2131558773;
    public final static int red3 = 2131558774;
    public final static int ripple_material_dark = 2131558775;
    public final static int ripple_material_light = 2131558776;
    public final static int secondary_text_default_material_dark = 2131558777;
    public final static int secondary_text_default_material_light = 2131558778;
    public final static int secondary_text_disabled_material_dark = 2131558779;
    public final static int secondary_text_disabled_material_light = 2131558780;
    public final static int style_color = 2131558781;
    public final static int subscribe_item_gray = 2131558782;
    public final static int suit_manual_search_tips = 2131558783;
    public final static int switch_button_bg = 2131558784;
    public final static int switch_thumb_disabled_material_dark = 2131558785;
    public final static int switch_thumb_disabled_material_light = 2131558786;
    /**
     * switch_thumb_material_dark and _light are third-run values, 2131558855 and 2131558856, the
     * highest in the class. The disabled variants above and the normal variants below are
     * consecutive second-run values, 2131558786 and 2131558787.
     */
    public final static int switch_thumb_material_dark = 2131558855;
    public final static int switch_thumb_material_light = 2131558856;
    public final static int switch_thumb_normal_material_dark = 2131558787;
    public final static int switch_thumb_normal_material_light = 2131558788;
    public final static int t_stage_txt_color = 2131558789;
    public final static int title_bottom_divide_bg = 2131558790;
    public final static int top_shopkeeper_item_border_bg = 2131558791;
    public final static int top_shopkeeper_stoke_bg = 2131558792;
    public final static int user_statistics_count_color = 2131558793;
    /**
     * The five what_to_wear_circle fields hold consecutive values from 2131558794 to 2131558798,
     * in suffix order, because single-digit suffixes sort the same as numbers.
     */
    public final static int what_to_wear_circle_color1 = 2131558794;
    public final static int what_to_wear_circle_color2 = 2131558795;
    public final static int what_to_wear_circle_color3 = 2131558796;
    public final static int what_to_wear_circle_color4 = 2131558797;
    public final static int what_to_wear_circle_color5 = 2131558798;
    /**
     * white (2131558799) is followed by white10 through white14 before white2 at 2131558805.
     * white1 and white7 have no field, so no white name with a single-digit suffix below 2 exists.
     */
    public final static int white = 2131558799;
    public final static int white10 = 2131558800;
    public final static int white11 = 2131558801;
    public final static int white12 = 2131558802;
    public final static int white13 = 2131558803;
    public final static int white14 = 2131558804;
    public final static int white2 = 2131558805;
    public final static int white3 = 2131558806;
    public final static int white4 = 2131558807;
    public final static int white5 = 2131558808;
    public final static int white6 = 2131558809;
    public final static int white8 = 2131558810;
    public final static int white9 = 2131558811;
    /**
     * The white_transparent_ suffixes all have two digits, so character order and numeric order
     * agree here: _00 at 2131558812 up to _95 at 2131558823.
     */
    public final static int white_transparent_00 = 2131558812;
    public final static int white_transparent_20 = 2131558813;
    public final static int white_transparent_24 = 2131558814;
    public final static int white_transparent_30 = 2131558815;
    public final static int white_transparent_50 = 2131558816;
    public final static int white_transparent_56 = 2131558817;
    public final static int white_transparent_60 = 2131558818;
    public final static int white_transparent_70 = 2131558819;
    public final static int white_transparent_80 = 2131558820;
    public final static int white_transparent_85 = 2131558821;
    public final static int white_transparent_90 = 2131558822;
    public final static int white_transparent_95 = 2131558823;
    /**
     * yellow (2131558824) comes first. Then yellow10 comes before yellow4, yellow6 and yellow7
     * because '1' sorts before '4'.
     */
    public final static int yellow = 2131558824;
    public final static int yellow10 = 2131558825;
    public final static int yellow4 = 2131558826;
    public final static int yellow6 = 2131558827;
    /**
     * Last line of the class and highest value in the second run, 2131558828. The next number,
     * 2131558829, belongs to the third run's first field near the top of the file. A new field
     * placed between the runs would have to move every third-run value, and every class reading
     * them would then need recompiling.
     */
    public final static int yellow7 = 2131558828;
}
