/*
 * Holds integer identifiers as public static final int fields, one per name, for other code to
 * pass wherever a view or resource id is expected. Most fields get their value in the declaration,
 * which makes them compile-time constants that javac copies into every class that reads them. The
 * rest are blank finals whose values are set once in the static initializer at the end. Those are
 * read from this class at run time, and the first such read triggers its initialization. No method
 * reads or changes any field, and the class shares nothing beyond these constants.
 */
package com.app.resource;

/**
 * Declared final so it cannot be subclassed; every field is static, so an instance carries no
 * state and the constants are reached through the class name.
 */
public final class IdRes {
	/**
	 * A field initialized in its declaration like this one is a constant expression: it can label
	 * a switch case, and callers compiled against it keep the old number until they are recompiled
	 * if the value here changes.
	 */
	public static final int item_touch_helper_previous_elevation = 2131623945;
	/**
	 * Left blank here and assigned in the static block below; as a blank final it is not a
	 * constant expression, so it cannot serve as a switch case label and every read goes through
	 * this class at run time.
	 */
	public static final int titleCenterView;
	public static final int action_bar_root = 2131624041;
	public static final int relative_root;
	public static final int title = 2131624026;
	public static final int mcv_pager = 2131623946;
	public static final int item_name;
	public static final int view_offset_helper = 2131623951;
	public static final int titleRightView;
	public static final int titleLeftView;
	public static final int action0 = 2131624782;
	public static final int action_divider = 2131624786;
	public static final int chronometer = 2131624788;
	/**
	 * Set to 2131624510 in the static block, between loading_viewstub at 2131624509 and
	 * network_error_viewstub at 2131624511, so these three stub ids are consecutive.
	 */
	public static final int end_viewstub;
	public static final int end_padder = 2131624792;
	public static final int linearRightView;
	public static final int indicate_img;
	public static final int ad_image = 2131624997;
	public static final int tv_jump = 2131624389;
	public static final int loading_viewstub;
	public static final int network_error_viewstub;
	public static final int text = 2131624790;
	public static final int line1 = 2131624735;
	public static final int media_actions = 2131624785;
	public static final int line3 = 2131624789;
	public static final int time = 2131624787;
	public static final int title_template = 2131624029;
	public static final int alertTitle = 2131624030;
	/**
	 * The six head_ and refresh fields declared from here down are blank finals; the static block
	 * gives head_arrowImageView, head_progressBar, head_tipsTextView and head_lastUpdatedTextView
	 * the consecutive values 2131624748 to 2131624751 in that order, not in the order they are
	 * declared here.
	 */
	public static final int head_progressBar;
	public static final int head_tipsTextView;
	public static final int head_lastUpdatedTextView;
	public static final int pull_to_refresh_progress;
	public static final int load_more;
	public static final int head_arrowImageView;
	public static final int progress_circular = 2131623947;
	public static final int progress_horizontal = 2131623948;
	/**
	 * Initialized inline at 2131624747, one below head_arrowImageView, while its neighbors in that
	 * group get their values only from the static block.
	 */
	public static final int head_contentLayout = 2131624747;
	public static final int content_view_progress = 2131624521;
	public static final int content_view_text1 = 2131624520;
	public static final int header_htv_righttext;
	public static final int tv_alert_message;
	public static final int cb_item_tag = 2131623940;
	public static final int top = 2131623986;
	public static final int mini = 2131623987;
	public static final int middle = 2131623989;
	public static final int left = 2131623983;
	public static final int right = 2131623984;

	public static final int scrollView = 2131624032;
	public static final int end = 2131623979;
	public static final int text2 = 2131624167;

	/**
	 * These upper-case names are ordinary int fields like the rest; by value the order runs CENTER
	 * 2131623966, LEFT, RIGHT, CORNER_RECTANGLE and DRAWABLE_RESOURCE 2131623970, each one higher
	 * than the last.
	 */
	public static final int CENTER = 2131623966;
	public static final int CORNER_RECTANGLE = 2131623969;
	public static final int DRAWABLE_RESOURCE = 2131623970;
	public static final int LEFT = 2131623967;
	public static final int RIGHT = 2131623968;
	public static final int action_bar = 2131624046;
	public static final int action_bar_activity_content = 2131623936;
	public static final int action_bar_container = 2131624045;
	public static final int action_bar_spinner = 2131623937;
	public static final int action_bar_subtitle = 2131624018;
	public static final int action_bar_title = 2131624017;
	public static final int action_context_bar = 2131624047;
	public static final int action_menu_divider = 2131623938;
	public static final int action_menu_presenter = 2131623939;
	public static final int action_mode_bar = 2131624043;
	public static final int action_mode_bar_stub = 2131624042;
	public static final int action_mode_close_button = 2131624019;
	public static final int activity_chooser_view_content = 2131624020;
	public static final int ad_item_v = 2131624387;
	public static final int all = 2131623990;
	public static final int always = 2131624002;
	public static final int beginning = 2131623988;
	public static final int bottom = 2131623973;
	public static final int buttonPanel = 2131624036;
	public static final int cancel_action = 2131624783;
	public static final int cbLoopViewPager = 2131624608;
	public static final int center = 2131623974;
	public static final int center_horizontal = 2131623975;
	public static final int center_vertical = 2131623976;
	public static final int checkbox = 2131624038;
	public static final int clip_horizontal = 2131623977;
	public static final int clip_vertical = 2131623978;
	public static final int collapseActionView = 2131624003;
	public static final int comm_alert_dialog_button1 = 2131624499;
	public static final int comm_alert_dialog_button2 = 2131624500;
	public static final int comm_alert_dialog_button3 = 2131624501;
	public static final int comm_alert_dialog_button_panel = 2131624498;
	public static final int comm_alert_dialog_content = 2131624495;
	public static final int comm_alert_dialog_content_scroll = 2131624494;
	public static final int comm_alert_dialog_custom_content = 2131624497;
	public static final int comm_alert_dialog_custom_panel = 2131624496;
	public static final int comm_alert_dialog_icon = 2131624491;
	public static final int comm_alert_dialog_title = 2131624492;
	public static final int contentPanel = 2131624031;
	public static final int custom = 2131624035;
	public static final int customPanel = 2131624034;
	public static final int decor_content_parent = 2131624044;
	public static final int decorated_disabled = 2131623991;
	public static final int default_activity_button = 2131624023;
	public static final int defaults = 2131623992;
	public static final int dialog = 2131624007;
	/**
	 * The dialog_generic_ fields from here to dialog_greneric_divider1_2 are blank finals except
	 * dialog_generic_view_titlelinse, which is initialized inline; the static block sets the three
	 * buttons to 2131623941, 2131623942 and 2131623943 and the layout and text fields to values
	 * from 2131624480 to 2131624489.
	 */
	public static final int dialog_generic_btn_button1;
	public static final int dialog_generic_btn_button2;
	public static final int dialog_generic_btn_button3;
	public static final int dialog_generic_htv_message;
	public static final int dialog_generic_htv_title;
	public static final int dialog_generic_layout_bottom;
	public static final int dialog_generic_layout_content;
	public static final int dialog_generic_layout_root;
	public static final int dialog_generic_layout_title;
	public static final int dialog_generic_layout_top;
	public static final int dialog_generic_view_titleline;
	/**
	 * Distinct from dialog_generic_view_titleline above: this field holds 2131624487 while that
	 * one is set to 2131624484, so the two names cannot be swapped without changing which id is
	 * used.
	 */
	public static final int dialog_generic_view_titlelinse = 2131624487;
	public static final int dialog_greneric_divider1_2;
	public static final int disableHome = 2131623955;
	public static final int download_time = 2131624522;
	public static final int dropdown = 2131624008;
	public static final int edit_query = 2131624048;
	public static final int enterAlways = 2131623962;
	public static final int enterAlwaysCollapsed = 2131623963;
	public static final int exitUntilCollapsed = 2131623964;
	public static final int expand_activities_button = 2131624021;
	public static final int expanded_menu = 2131624037;
	public static final int fill = 2131623980;
	public static final int fill_horizontal = 2131623981;
	public static final int fill_vertical = 2131623982;
	public static final int fixed = 2131624009;
	public static final int friday = 2131623995;
	public static final int home = 2131623944;
	public static final int homeAsUp = 2131623956;
	public static final int icon = 2131624025;
	public static final int ifRoom = 2131624004;
	public static final int image = 2131624022;
	public static final int info = 2131624791;
	public static final int iv = 2131624388;
	public static final int listMode = 2131623952;
	public static final int list_item = 2131624024;
	public static final int loPageTurningPoint = 2131624609;
	/**
	 * Blank finals set in the static block to 2131624513 and 2131624512; loading_view, declared
	 * next with 2131624508, keeps its value inline.
	 */
	public static final int loading_progress;
	public static final int loading_text;
	public static final int loading_view = 2131624508;
	public static final int monday = 2131623996;
	public static final int multiply = 2131624012;
	public static final int never = 2131624005;
	public static final int none = 2131623957;
	public static final int normal = 2131623953;
	public static final int other_months = 2131623993;
	public static final int out_of_range = 2131623994;
	public static final int parallax = 2131623971;
	public static final int parentPanel = 2131624027;
	public static final int pin = 2131623972;
	public static final int pull_to_refresh_load_progress = 2131624743;
	public static final int pull_to_refresh_loadmore_text = 2131624744;
	public static final int radio = 2131624040;
	public static final int relativeLayout_content = 2131624493;
	public static final int saturday = 2131623997;
	public static final int screen = 2131624013;
	public static final int scroll = 2131623965;
	public static final int scrollable = 2131624010;
	public static final int search_badge = 2131624050;
	public static final int search_bar = 2131624049;
	public static final int search_button = 2131624051;
	public static final int search_close_btn = 2131624056;
	public static final int search_edit_frame = 2131624052;
	public static final int search_go_btn = 2131624058;
	public static final int search_mag_icon = 2131624053;
	public static final int search_plate = 2131624054;
	public static final int search_src_text = 2131624055;
	public static final int search_voice_btn = 2131624059;
	public static final int select_dialog_listview = 2131624060;
	public static final int shortcut = 2131624039;
	public static final int showCustom = 2131623958;
	public static final int showHome = 2131623959;
	public static final int showTitle = 2131623960;
	public static final int snackbar_action = 2131624742;
	public static final int snackbar_text = 2131624741;
	public static final int split_action_bar = 2131623949;
	public static final int src_atop = 2131624014;
	public static final int src_in = 2131624015;
	public static final int src_over = 2131624016;
	public static final int start = 2131623985;
	public static final int status_bar_latest_event_content = 2131624784;
	public static final int submit_area = 2131624057;
	public static final int sunday = 2131623998;
	public static final int tabMode = 2131623954;
	public static final int textSpacerNoButtons = 2131624033;
	public static final int thursday = 2131623999;
	public static final int topPanel = 2131624028;
	public static final int tuesday = 2131624000;
	/**
	 * The umeng_ fields are all inline constants with values from 2131625012 to 2131625079, above
	 * every other field in this class.
	 */
	public static final int umeng_common_icon_view = 2131625012;
	public static final int umeng_common_notification = 2131625016;
	public static final int umeng_common_notification_controller = 2131625013;
	public static final int umeng_common_progress_bar = 2131625019;
	public static final int umeng_common_progress_text = 2131625018;
	public static final int umeng_common_rich_notification_cancel = 2131625015;
	public static final int umeng_common_rich_notification_continue = 2131625014;
	public static final int umeng_common_title = 2131625017;
	public static final int umeng_update_content = 2131625075;
	public static final int umeng_update_frame = 2131625072;
	public static final int umeng_update_id_cancel = 2131625078;
	public static final int umeng_update_id_check = 2131625076;
	public static final int umeng_update_id_close = 2131625074;
	public static final int umeng_update_id_ignore = 2131625079;
	public static final int umeng_update_id_ok = 2131625077;
	public static final int umeng_update_wifi_indicator = 2131625073;
	public static final int up = 2131623950;
	public static final int useLogo = 2131623961;
	public static final int wednesday = 2131624001;
	public static final int withText = 2131624006;
	public static final int wrap_content = 2131624011;

	static {
		// Runs once when the class is initialized, before any of these fields can be read from
		// outside. Each blank final declared above must be assigned here exactly once; dropping an
		// assignment or adding a second one is a compile error, so a new blank field needs a
		// matching line in this block.
		dialog_generic_btn_button1 = 2131623941;
		dialog_generic_btn_button2 = 2131623942;
		dialog_generic_btn_button3 = 2131623943;
		dialog_generic_htv_message = 2131624486;
		dialog_generic_htv_title = 2131624483;
		dialog_generic_layout_bottom = 2131624488;
		dialog_generic_layout_content = 2131624485;
		dialog_generic_layout_root = 2131624480;
		dialog_generic_layout_title = 2131624482;
		dialog_generic_layout_top = 2131624481;
		dialog_generic_view_titleline = 2131624484;
		dialog_greneric_divider1_2 = 2131624489;
		end_viewstub = 2131624510;
		head_arrowImageView = 2131624748;
		head_lastUpdatedTextView = 2131624751;
		head_progressBar = 2131624749;
		head_tipsTextView = 2131624750;
		header_htv_righttext = 2131624504;
		indicate_img = 2131624995;
		item_name = 2131624994;
		linearRightView = 2131624502;
		load_more = 2131624746;
		loading_progress = 2131624513;
		loading_text = 2131624512;
		loading_viewstub = 2131624509;
		network_error_viewstub = 2131624511;
		pull_to_refresh_progress = 2131624745;
		relative_root = 2131624252;
		titleCenterView = 2131624254;
		titleLeftView = 2131624253;
		titleRightView = 2131624503;
		tv_alert_message = 2131624479;
	}

	/**
	 * Public and empty, so instances can be created, but they hold nothing; all access is through
	 * the static fields.
	 */
	public IdRes() {
	}
}
