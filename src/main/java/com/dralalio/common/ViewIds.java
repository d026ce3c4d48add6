/*
 * Holds named int constants, listed in name order rather than value order, with upper-case names
 * first. Every field but tv_tab_title is a compile-time constant copied into referring classes, so
 * changing a value needs them rebuilt; tv_tab_title is assigned in the static initializer, so it
 * is read at run time and cannot be a switch case label. Some names differ only in case, and each
 * such pair holds different values.
 */
package com.dralalio.common;

public final class ViewIds {
    /**
     * The upper-case block spans 2131755102 to 2131755106; BOTTOM (2131755102) and TOP
     * (2131755103) differ from lower-case bottom (2131755074) and top (2131755079), and NORMAL
     * (2131755105) differs from normal (2131755109).
     */
    public static final int BLOCK = 2131755104;
    public static final int BOTTOM = 2131755102;
    public static final int NORMAL = 2131755105;
    public static final int TOP = 2131755103;
    public static final int TRIANGLE = 2131755106;
    /**
     * action0 sorts before action_bar because the digit 0 comes before the underscore in character
     * order.
     */
    public static final int action0 = 2131757878;
    public static final int action_bar = 2131755271;
    /**
     * action_bar_activity_content, action_bar_spinner, action_menu_divider and
     * action_menu_presenter hold the consecutive values 2131755008 to 2131755011.
     */
    public static final int action_bar_activity_content = 2131755008;
    public static final int action_bar_container = 2131755270;
    public static final int action_bar_root = 2131755266;
    public static final int action_bar_spinner = 2131755009;
    public static final int action_bar_subtitle = 2131755237;
    public static final int action_bar_title = 2131755236;
    public static final int action_container = 2131757875;
    public static final int action_context_bar = 2131755272;
    public static final int action_divider = 2131757881;
    public static final int action_image = 2131757876;
    public static final int action_menu_divider = 2131755010;
    public static final int action_menu_presenter = 2131755011;
    public static final int action_mode_bar = 2131755268;
    public static final int action_mode_bar_stub = 2131755267;
    public static final int action_mode_close_button = 2131755238;
    public static final int action_text = 2131757877;
    public static final int actions = 2131757889;
    public static final int activity_chooser_view_content = 2131755239;
    /**
     * add, multiply, screen, src_atop, src_in and src_over run from 2131755126 to 2131755131, and
     * wrap_content follows at 2131755132.
     */
    public static final int add = 2131755126;
    public static final int alertTitle = 2131755259;
    /**
     * always, collapseActionView, ifRoom, never and withText hold the consecutive values
     * 2131755172 to 2131755176.
     */
    public static final int always = 2131755172;
    public static final int beginning = 2131755159;
    /**
     * bl_tr, bottom_top, br_tl, left_right, right_left, tl_br, top_bottom and tr_bl hold the eight
     * consecutive values 2131755194 to 2131755201, though name order scatters them through the
     * file.
     */
    public static final int bl_tr = 2131755194;
    /**
     * bottom, end, left and right take 2131755074 to 2131755077 in that order while top is
     * 2131755079, so this set is not one apart throughout.
     */
    public static final int bottom = 2131755074;
    public static final int bottom_top = 2131755195;
    public static final int br_tl = 2131755196;
    public static final int buttonPanel = 2131755246;
    public static final int cancel_action = 2131757879;
    public static final int checkbox = 2131755262;
    public static final int chronometer = 2131757885;
    /**
     * circle, round, line, oval, rectangle and ring take 2131755186 to 2131755191, followed by
     * multiple at 2131755192 and single at 2131755193.
     */
    public static final int circle = 2131755186;
    public static final int collapseActionView = 2131755173;
    public static final int contentPanel = 2131755249;
    public static final int custom = 2131755256;
    public static final int customPanel = 2131755255;
    public static final int decor_content_parent = 2131755269;
    public static final int default_activity_button = 2131755242;
    /**
     * listMode and tabMode hold 2131755113 and 2131755114, and disableHome, homeAsUp, showCustom,
     * showHome, showTitle and useLogo continue from 2131755115 to 2131755120.
     */
    public static final int disableHome = 2131755115;
    public static final int edit_query = 2131755273;
    public static final int end = 2131755075;
    public static final int end_padder = 2131757892;
    public static final int expand_activities_button = 2131755240;
    public static final int expanded_menu = 2131755261;
    public static final int home = 2131755023;
    public static final int homeAsUp = 2131755116;
    public static final int icon = 2131755244;
    public static final int icon_group = 2131757890;
    public static final int ifRoom = 2131755174;
    public static final int image = 2131755241;
    public static final int info = 2131757886;
    public static final int left = 2131755076;
    public static final int left_right = 2131755197;
    public static final int line = 2131755188;
    public static final int line1 = 2131757158;
    public static final int line3 = 2131757160;
    public static final int listMode = 2131755113;
    public static final int list_item = 2131755243;
    public static final int media_actions = 2131757880;
    public static final int middle = 2131755160;
    public static final int multiple = 2131755192;
    public static final int multiply = 2131755127;
    public static final int never = 2131755175;
    public static final int none = 2131755100;
    public static final int normal = 2131755109;
    /**
     * The values 2131757875 through 2131757892 belong to eighteen names spread over the file, from
     * action_container at the low end to end_padder at the high end.
     */
    public static final int notification_background = 2131757887;
    public static final int notification_main_column = 2131757883;
    public static final int notification_main_column_container = 2131757882;
    public static final int oval = 2131755189;
    public static final int parentPanel = 2131755248;
    public static final int progress_circular = 2131755039;
    public static final int progress_horizontal = 2131755040;
    public static final int radio = 2131755264;
    public static final int rectangle = 2131755190;
    public static final int right = 2131755077;
    public static final int right_icon = 2131757888;
    public static final int right_left = 2131755198;
    public static final int right_side = 2131757884;
    public static final int ring = 2131755191;
    public static final int round = 2131755187;
    /**
     * rtv_msg_tip is 2131757409, one above the 2131757408 that the static block gives
     * tv_tab_title.
     */
    public static final int rtv_msg_tip = 2131757409;
    public static final int screen = 2131755128;
    public static final int scrollIndicatorDown = 2131755254;
    public static final int scrollIndicatorUp = 2131755250;
    public static final int scrollView = 2131755251;
    /**
     * The search_ values lie between 2131755274 and 2131755284, with submit_area at 2131755282
     * inside that span and edit_query just below at 2131755273.
     */
    public static final int search_badge = 2131755275;
    public static final int search_bar = 2131755274;
    public static final int search_button = 2131755276;
    public static final int search_close_btn = 2131755281;
    public static final int search_edit_frame = 2131755277;
    public static final int search_go_btn = 2131755283;
    public static final int search_mag_icon = 2131755278;
    public static final int search_plate = 2131755279;
    public static final int search_src_text = 2131755280;
    public static final int search_voice_btn = 2131755284;
    public static final int select_dialog_listview = 2131755285;
    public static final int shortcut = 2131755263;
    public static final int showCustom = 2131755117;
    public static final int showHome = 2131755118;
    public static final int showTitle = 2131755119;
    public static final int single = 2131755193;
    public static final int spacer = 2131755247;
    public static final int split_action_bar = 2131755050;
    public static final int src_atop = 2131755129;
    public static final int src_in = 2131755130;
    public static final int src_over = 2131755131;
    public static final int status_bar_latest_event_content = 2131757157;
    public static final int submenuarrow = 2131755265;
    public static final int submit_area = 2131755282;
    public static final int tabMode = 2131755114;
    public static final int text = 2131755303;
    public static final int text2 = 2131757891;
    public static final int textSpacerNoButtons = 2131755253;
    public static final int textSpacerNoTitle = 2131755252;
    public static final int time = 2131755617;
    public static final int title = 2131755245;
    public static final int titleDividerNoCustom = 2131755260;
    public static final int title_template = 2131755258;
    public static final int tl_br = 2131755199;
    public static final int top = 2131755079;
    public static final int topPanel = 2131755257;
    public static final int top_bottom = 2131755200;
    public static final int tr_bl = 2131755201;
    /**
     * Blank final: the compiler requires exactly one assignment, made in the static initializer
     * below.
     */
    public static final int tv_tab_title;
    public static final int up = 2131755067;
    public static final int useLogo = 2131755120;
    public static final int withText = 2131755176;
    public static final int wrap_content = 2131755132;

    static {
        // Runs once when ViewIds is initialized; the first read of tv_tab_title from any class
        // triggers this before the value is returned.
        tv_tab_title = 2131757408;
    }
}
