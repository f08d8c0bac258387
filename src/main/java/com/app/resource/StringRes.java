/*
 * Maps string names to integer ids through public static final int fields, with no methods. All
 * but seven fields are initialized in their declarations and act as compile-time constants. The
 * seven p2refresh_ blank finals are set in the static initializer and read from this class at run
 * time.
 */
package com.app.resource;

/**
 * With no constructor written, Java supplies a public no-argument one, so the class can be
 * instantiated though every field is static.
 */
public final class StringRes {
	public static final int hello_world = 2131165279;
	public static final int app_name = 2131165237;
	public static final int action_settings =  2131165229;
	public static final int appbar_scrolling_view_behavior =2131165238;





	/**
	 * The abc_ fields from here through abc_shareactionprovider_share_with_application run
	 * consecutively from 2131165184 to 2131165196.
	 */
	public static final int abc_action_bar_home_description = 2131165184;

	public static final int abc_action_bar_up_description = 2131165185;

	public static final int abc_action_menu_overflow_description = 2131165186;

	public static final int abc_action_mode_done = 2131165187;

	public static final int abc_activity_chooser_view_see_all = 2131165188;

	public static final int abc_activitychooserview_choose_application = 2131165189;

	public static final int abc_searchview_description_clear = 2131165190;

	public static final int abc_searchview_description_query = 2131165191;

	public static final int abc_searchview_description_search = 2131165192;

	public static final int abc_searchview_description_submit = 2131165193;

	public static final int abc_searchview_description_voice = 2131165194;

	public static final int abc_shareactionprovider_share_with = 2131165195;

	public static final int abc_shareactionprovider_share_with_application = 2131165196;

	/**
	 * The UM fields from UMAppUpdate to UMUpdateTitle take consecutive values 2131165197 to
	 * 2131165209; UMUpdateCheck, further down, is set apart at 2131165224.
	 */
	public static final int UMAppUpdate = 2131165197;

	public static final int UMBreak_Network = 2131165198;
	public static final int UMDialog_InstallAPK = 2131165199;
	public static final int UMGprsCondition = 2131165200;

	public static final int UMIgnore = 2131165201;

	public static final int UMNewVersion = 2131165202;

	public static final int UMNotNow = 2131165203;
	public static final int UMTargetSize = 2131165204;
	public static final int UMToast_IsUpdating = 2131165205;
	public static final int UMUpdateContent = 2131165206;

	public static final int UMUpdateNow = 2131165207;

	public static final int UMUpdateSize = 2131165208;

	public static final int UMUpdateTitle = 2131165209;

	/**
	 * The umeng_common_ fields from here to umeng_common_start_patch_notification run from
	 * 2131165210 to 2131165223 with no gaps.
	 */
	public static final int umeng_common_action_cancel = 2131165210;

	public static final int umeng_common_action_continue = 2131165211;

	public static final int umeng_common_action_info_exist = 2131165212;

	public static final int umeng_common_action_pause = 2131165213;

	public static final int umeng_common_download_failed = 2131165214;

	public static final int umeng_common_download_finish = 2131165215;

	public static final int umeng_common_download_notification_prefix =2131165216;

	public static final int umeng_common_info_interrupt = 2131165217;

	public static final int umeng_common_network_break_alert =2131165218;

	public static final int umeng_common_patch_finish = 2131165219;

	public static final int umeng_common_pause_notification_prefix =2131165220;

	public static final int umeng_common_silent_download_finish =2131165221;

	public static final int umeng_common_start_download_notification =2131165222;

	public static final int umeng_common_start_patch_notification =2131165223;

	public static final int UMUpdateCheck = 2131165224;

	public static final int abc_action_bar_home_description_format = 2131165225;

	public static final int abc_action_bar_home_subtitle_description_format =2131165226;

	public static final int abc_search_hint= 2131165227;

	public static final int abc_toolbar_collapse_description = 2131165228;

	/**
	 * Blank finals through p2refresh_release_refresh, except p2refresh_head_load_more, whose
	 * inline 2131165395 fills the gap between p2refresh_end_load_more at 2131165394 and
	 * p2refresh_pull_to_refresh at 2131165396 in the static block.
	 */
	public static final int p2refresh_doing_end_refresh;
	public static final int p2refresh_doing_head_refresh;
	public static final int p2refresh_end_click_load_more;
	public static final int p2refresh_end_load_more;
	public static final int p2refresh_head_load_more = 2131165395;
	public static final int p2refresh_pull_to_refresh;
	public static final int p2refresh_refresh_lasttime;
	public static final int p2refresh_release_refresh;

	public static final int pull_refresh = 2131165408;

	public static final int load_ing = 2131165370;

	public static final int pull_to_refresh_refreshing_label_1 = 2131165411;

	public static final int pull_to_refresh_release_label_1 = 2131165413;

	public static final int refreshing = 2131165422;
	public static final int release_to_refresh = 2131165423;
	public static final int tb_munion_tip_download_prefix = 2131165438;

	public static final int umeng_common_icon = 2131165440;
	public static final int update_time = 2131165497;



	public static final int status_bar_notification_info_overflow = 2131165436;

	static {
		// Runs once when the class is initialized and gives each of the seven blank finals its
		// only value; removing a line here, or adding a blank field without one, is a compile
		// error.
		p2refresh_doing_end_refresh = 2131165391;
		p2refresh_doing_head_refresh = 2131165392;
		p2refresh_end_click_load_more = 2131165393;
		p2refresh_end_load_more = 2131165394;
		p2refresh_pull_to_refresh = 2131165396;
		p2refresh_refresh_lasttime = 2131165397;
		p2refresh_release_refresh = 2131165398;
	}

}
