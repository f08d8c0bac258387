/*
 * Maps layout names to integer ids through public static final int fields. Most values are
 * constants written in the declaration. Eight fields are blank finals filled in by the static
 * initializer, so they are read at run time and reading them initializes this class.
 */
package com.app.resource;

public final class LayoutRes {
    public static final int abc_action_bar_title_item = 2130968576;
    /**
     * Blank final assigned 2130968702 in the static block; since it is not a constant expression,
     * it cannot be a switch case label.
     */
    public static final int common_alert_dialogs;


    public static final int common_base_dialog;

    public static final int common_header;
    /**
     * Set to 2130968708 in the static block; the three common_recycler_footer_ fields declared
     * below continue the sequence at 2130968709, 2130968710 and 2130968711.
     */
    public static final int common_recycler_footer;

    /**
     * The three list_ fields get 2130968786, 2130968784 and 2130968785 from the static block, so
     * list_head has the highest value though it is declared first.
     */
    public static final int list_head;
    public static final int list_footer;
    public static final int list_footmore;
    /**
     * Inline value 2130968705 sits between common_base_dialog at 2130968703 and common_header at
     * 2130968706, both of which are set only in the static block.
     */
    public static final int common_dialog_theme = 2130968705;
    public static final int common_recycler_footer_end = 2130968709;
    public static final int common_recycler_footer_loading = 2130968710;
    public static final int common_recycler_footer_network_error = 2130968711;
    public static final int design_navigation_item = 2130968712;
    public static final int design_navigation_item_header = 2130968713;
    public static final int design_navigation_item_separator = 2130968714;
    public static final int design_navigation_item_subheader = 2130968715;
    public static final int design_navigation_menu = 2130968716;
    public static final int download_view = 2130968719;
    /**
     * Blank final; the static block sets it to 2130968857.
     */
    public static final int tab_item;
    public static final int include_viewpager = 2130968746;
    public static final int adapter_banner_guide = 2130968674;
    public static final int adapter_banner_image = 2130968675;
    public static final int activity_main = 2130968636;
    public static final int layout_snackbar = 2130968779;
    public static final int layout_snackbar_include = 2130968780;
    public static final int layout_tab_icon = 2130968781;
    public static final int layout_tab_text = 2130968782;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    public static final int notification_media_action = 2130968789;
    public static final int notification_media_cancel_action = 2130968790;
    public static final int notification_template_big_media = 2130968791;
    public static final int notification_template_big_media_narrow = 2130968792;
    public static final int notification_template_lines = 2130968793;
    public static final int notification_template_media = 2130968794;
    public static final int notification_template_part_chronometer = 2130968795;
    public static final int notification_template_part_time = 2130968796;
    public static final int select_dialog_item_material = 2130968847;
    public static final int select_dialog_multichoice_material = 2130968848;
    public static final int select_dialog_singlechoice_material = 2130968849;
    public static final int support_simple_spinner_dropdown_item = 2130968855;
    public static final int tb_munion_aditem = 2130968859;
    public static final int umeng_common_download_notification = 2130968865;
    public static final int umeng_update_dialog = 2130968882;
    /**
     * Declared last but holds 2130968673, just below adapter_banner_guide at 2130968674.
     */
    public static final int ad_bottom_item = 2130968673;

    static {
        // Runs once at class initialization and assigns each of the eight blank finals exactly
        // once, as the compiler requires; a blank field added above without a line here will not
        // compile.
        common_alert_dialogs = 2130968702;
        common_base_dialog = 2130968703;
        common_header = 2130968706;
        common_recycler_footer = 2130968708;
        list_footer = 2130968784;
        list_footmore = 2130968785;
        list_head = 2130968786;
        tab_item = 2130968857;
    }


    /**
     * Empty public constructor; instances carry no state.
     */
    public LayoutRes() {
    }

}
