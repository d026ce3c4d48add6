/*
 * Holds named int constants for layouts, listed in name order rather than value order. Every field
 * but layout_tab has a literal initializer, making it a compile-time constant that javac copies
 * into referring classes, so changing such a value needs those classes rebuilt. layout_tab is
 * assigned in the static initializer instead, so it is read from this class at run time and cannot
 * serve as a switch case label.
 */
package com.dralalio.common;

public final class LayoutIds {
    /**
     * The abc_ entries are consecutive, 2130903040 through 2130903066, one apart in declaration
     * order.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_button_bar_material = 2130903049;
    public static final int abc_alert_dialog_material = 2130903050;
    public static final int abc_alert_dialog_title_material = 2130903051;
    public static final int abc_dialog_title_material = 2130903052;
    public static final int abc_expanded_menu_layout = 2130903053;
    public static final int abc_list_menu_item_checkbox = 2130903054;
    public static final int abc_list_menu_item_icon = 2130903055;
    public static final int abc_list_menu_item_layout = 2130903056;
    public static final int abc_list_menu_item_radio = 2130903057;
    public static final int abc_popup_menu_header_item_layout = 2130903058;
    public static final int abc_popup_menu_item_layout = 2130903059;
    public static final int abc_screen_content_include = 2130903060;
    public static final int abc_screen_simple = 2130903061;
    public static final int abc_screen_simple_overlay_action_mode = 2130903062;
    public static final int abc_screen_toolbar = 2130903063;
    public static final int abc_search_dropdown_item_icons_2line = 2130903064;
    public static final int abc_search_view = 2130903065;
    public static final int abc_select_dialog_material = 2130903066;
    /**
     * Blank final: the compiler requires exactly one assignment, made in the static block below.
     */
    public static final int layout_tab;
    /**
     * The notification_ entries are consecutive, 2130903759 through 2130903773; the jumps between
     * groups mean no value can be worked out from its position.
     */
    public static final int notification_action = 2130903759;
    public static final int notification_action_tombstone = 2130903760;
    public static final int notification_media_action = 2130903761;
    public static final int notification_media_cancel_action = 2130903762;
    public static final int notification_template_big_media = 2130903763;
    public static final int notification_template_big_media_custom = 2130903764;
    public static final int notification_template_big_media_narrow = 2130903765;
    public static final int notification_template_big_media_narrow_custom = 2130903766;
    public static final int notification_template_custom_big = 2130903767;
    public static final int notification_template_icon_group = 2130903768;
    public static final int notification_template_lines_media = 2130903769;
    public static final int notification_template_media = 2130903770;
    public static final int notification_template_media_custom = 2130903771;
    public static final int notification_template_part_chronometer = 2130903772;
    public static final int notification_template_part_time = 2130903773;
    /**
     * The select_dialog_ entries take 2130903911 to 2130903913, and
     * support_simple_spinner_dropdown_item stands apart at 2130904025.
     */
    public static final int select_dialog_item_material = 2130903911;
    public static final int select_dialog_multichoice_material = 2130903912;
    public static final int select_dialog_singlechoice_material = 2130903913;
    public static final int support_simple_spinner_dropdown_item = 2130904025;

    static {
        // Runs once when LayoutIds is initialized; the first read of layout_tab from any class
        // triggers this before 2130903654 is returned.
        layout_tab = 2130903654;
    }
}
