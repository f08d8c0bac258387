/*
 * Builds the "Mine" page: its header shows the saved city, the login state, the user's name,
 * avatar, bound state, balance and promo code, and its rows open other screens. onStart refills
 * the header from preferences and the cached User each time the fragment starts, then, when the
 * network is up, sends two requests. Their callbacks, PromoCodeCallback and UserInfoCallback,
 * write back into this fragment's package-private fields or call updateUserInfo. updateUserInfo
 * posts a message to MineHandler, which either blurs the avatar into backgroundImage or restores
 * the default background. initView must run before initListener, onStart and the callbacks,
 * because all of them use the views it finds.
 */
package com.pelmenia.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.model.ShareBean;
import com.pelmenia.app.model.user.User;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.ShareDialog;
import com.pelmenia.app.module.contacts.ContactListActivity;
import com.pelmenia.app.module.physicalcard.BindCardActivity;
import com.pelmenia.app.module.userInfo.UserFlagActivity;
import com.pelmenia.app.module.userInfo.UserHealthCheckupActivity;
import com.pelmenia.app.module.userInfo.UserInfoActivity;
import com.pelmenia.app.module.webview.BaseWebView;
import com.pelmenia.app.setting.SettingActivity;
import com.pelmenia.app.ui.CitychooseAvtivity;
import com.pelmenia.app.util.CacheUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseFragment;
import com.pelmenia.base.ClipCircleImageView;
import com.pelmenia.base.view.DampingScrollView;
import com.umeng.analytics.MobclickAgent;

public class MineFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {


	private RelativeLayout healthLayout, contactLayout, settingLayout, flagLayout;
	private RelativeLayout healthRecordLayout, privilegeLayout, cardLayout, cityLayout, promoLayout;
	private ClipCircleImageView headPhoto;
	private TextView loginText, nameText, bindText, cityText;
	private DampingScrollView scrollView;
	private String cityName;
	/**
	 * Package-private so MineHandler can change the header background directly.
	 */
	ImageView backgroundImage;
	/**
	 * Every message sent here comes from updateUserInfo; what 0 carries an avatar URL and what 1
	 * resets the background.
	 */
	Handler imageHandler = new MineHandler(this);
	private RelativeLayout contactsLayout,aboutUsLayout;
	
	/**
	 * Package-private because PromoCodeCallback fills them when its response arrives.
	 */
	TextView promoCodeText,moneyText;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.activity_aboutme_fragment, container, false);
	}

	@Override
	public void initView(View rootView) {
		scrollView = getView(R.id.scrollView);
		backgroundImage = (ImageView) rootView.findViewById(R.id.image);
		loginText = (TextView) rootView.findViewById(R.id.user_login_tv);
		promoCodeText = (TextView)rootView.findViewById(R.id.premot_tv);
		headPhoto = (ClipCircleImageView) rootView.findViewById(R.id.head_photo);
		nameText = (TextView) rootView.findViewById(R.id.user_name_tv);
		promoLayout = (RelativeLayout) rootView.findViewById(R.id.user_premot_rv);
		flagLayout = (RelativeLayout) rootView.findViewById(R.id.user_flag_rv);
		healthLayout = (RelativeLayout) rootView.findViewById(R.id.user_health_rv);
		contactLayout = (RelativeLayout) rootView.findViewById(R.id.user_contact_rv);
		contactsLayout = (RelativeLayout) rootView.findViewById(R.id.user_contacts_rv);
		aboutUsLayout = (RelativeLayout) rootView.findViewById(R.id.about_us_rv);
		settingLayout = (RelativeLayout) rootView.findViewById(R.id.user_setting_rv);
		cityLayout = (RelativeLayout) rootView.findViewById(R.id.user_city_rv);
		healthRecordLayout = (RelativeLayout) getView(R.id.user_healthrecord_rv);
		privilegeLayout = (RelativeLayout) getView(R.id.my_privilege_relt);
		cityText = getView(R.id.city_name);
		moneyText = getView(R.id.my_monney);
		cardLayout = getView(R.id.user_card_rv);
		// Gives the scroll view the header image it works with, so it has to come after both views
		// are looked up.
		scrollView.setImageView(backgroundImage);
		
		bindText = getView(R.id.bind_text);
	}

	/**
	 * Left empty because onStart does the loading, and onStart runs every time the fragment
	 * starts, not once.
	 */
	@Override
	public void initData() {
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one passed to onPageEnd in onPause, so each start is paired
		// with an end.
		MobclickAgent.onPageStart("我的");
		MobclickAgent.onEvent(fatherActivity, "page_mine");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的");
	}

	@Override
	public void onStart() {
		super.onStart();
		// "default" marks a missing preference; it is replaced by the resource string, and only a
		// stored name is trimmed by stripCitySuffix.
		cityName = PreferenceUtil.getString("cityname", "default");
		if(cityName.equals("default")) {
			cityName = getString(R.string.city_norm);
		} else {
			cityName = CommonUtils.stripCitySuffix(cityName);
		}
		cityText.setText(cityName);
		// Every header view is reset here because values from an earlier login would otherwise
		// stay on screen after logout.
		if (!GuanaiApp.getInstance().isLoggedIn()) {// 未登录的情况
			ViewUtils.hide(nameText);
			ViewUtils.show(loginText);

			headPhoto.setImageResource(R.drawable.morentouxiang);
			backgroundImage.setBackgroundResource(R.drawable.gerenbeijing);
			bindText.setText("未绑定");
			promoCodeText.setText("");

		} else {// 登录后的情况
			ViewUtils.hide(loginText);
			ViewUtils.show(nameText);
			// Without a cached user or phone number, the header keeps whatever it showed before
			// and no request is sent.
			User user = CacheUtils.load("userInfo", User.class);
			if (user != null && user.getUserMobilePhone() != null) {
				updateUserInfo(user);
				
				if (NetworkUtils.isNetworkAvailable()) {
					// The promo code lookup is keyed by phone number, while the profile request
					// below uses getUserId2 and is skipped when that is null.
					GuanaiApi.getAccountId(user.getUserMobilePhone(),new PromoCodeCallback(this));
				}
				
				if  (NetworkUtils.isNetworkAvailable()) {
					String userId = GuanaiApp.getInstance().getUserId2();
					if (userId != null)
						GuanaiApi.getUserInfo(userId, new UserInfoCallback(this));
				}
			}
		}
	}
	/**个人用户界面刷新*/
	final void updateUserInfo(User user) {

		//判断用户的等级
		if (CommonUtils.isNotEmpty(user.getUserLevel())
				&& user.getUserLevel().equals("2")) {
			// Only a level of exactly "2" counts as bound; a null, empty or other level shows
			// unbound.
			bindText.setText("已绑定");
		} else {
			bindText.setText("未绑定");
		}

		String nickName = user.getNickName();
		if (TextUtils.isEmpty(nickName)) {// 用户昵称为空的情况
			// The phone number is shown when the nickname is null or empty; onStart checks it is
			// non-null, but the UserInfoCallback path does not.
			nameText.setText(user.getUserMobilePhone());
		} else {
			nameText.setText(nickName);
		}
		user.getGender();
		// 头像图片的显示
		DisplayImageOptions options = CommonUtils.buildImageOptions(R.drawable.icon_logout_head);
		// The avatar loads asynchronously with a logout-head placeholder, separately from the
		// blurred background the handler builds below.
		ImageLoader.getInstance().displayImage(user.getHeadSculptureURL(), headPhoto, options);
		// A URL that passes isValidUrl sends what=0, and the handler looks up a bitmap for that
		// string to blur. Any other value sends what=1, and the handler sets the default background.
		if (!CommonUtils.isValidUrl(user.getHeadSculptureURL())) {
			Message message = new Message();
			message.what = 1;
			message.obj = user.getHeadSculptureURL();
			imageHandler.sendMessage(message);
		} else {
			if (LogUtils.isDebug()) {
				LogUtils.info(user.getHeadSculptureURL());
			}
			Message message = new Message();
			message.what = 0;
			message.obj = user.getHeadSculptureURL();
			imageHandler.sendMessage(message);
		}
	}

	@Override
	public void initListener() {

		loginText.setOnClickListener(this);
		flagLayout.setOnClickListener(this);
		healthLayout.setOnClickListener(this);
		contactLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		healthRecordLayout.setOnClickListener(this);
		privilegeLayout.setOnClickListener(this);
		cardLayout.setOnClickListener(this);
		headPhoto.setOnClickListener(this);
		promoLayout.setOnClickListener(this);
		
		// The same views also forward touches to the scroll view; promoLayout, aboutUsLayout and
		// contactsLayout get click listeners only.
		loginText.setOnTouchListener(this);
		flagLayout.setOnTouchListener(this);
		healthLayout.setOnTouchListener(this);
		contactLayout.setOnTouchListener(this);
		settingLayout.setOnTouchListener(this);
		cityLayout.setOnTouchListener(this);
		healthRecordLayout.setOnTouchListener(this);
		privilegeLayout.setOnTouchListener(this);
		cardLayout.setOnTouchListener(this);
		headPhoto.setOnTouchListener(this);
		
		aboutUsLayout.setOnClickListener(this);
		contactsLayout.setOnClickListener(this);
	}

	
	
	@Override
	public void onClick(View v) {
		// Each case matches a view registered in initListener; any other id does nothing.
		switch (v.getId()) {
		case R.id.head_photo:
			CommonUtils.startActivityIfLoggedIn(fatherActivity, UserInfoActivity.class);
			break;
		case R.id.user_login_tv:
			IntentNavigator.startLoginDefault(fatherActivity);
			break;

		case R.id.my_privilege_relt:  // 我的优惠
			CommonUtils.startActivityIfLoggedIn(fatherActivity,UserInfoActivity.class);
			break;

		case R.id.user_healthrecord_rv:  //我的健康档案
			CommonUtils.startActivityIfLoggedIn(fatherActivity,HealthRecordsFragment.class);
			break;
		case R.id.user_card_rv://我的体检卡
			// Logged-out users go to login; logged-in users whose level is not "2" open
			// BindCardActivity, and for level "2" nothing opens.
			if (GuanaiApp.getInstance().isLoggedIn()) {

				if (GuanaiApp.getInstance().getUser2().getUserLevel().equals("2")) {

				} else {
					CommonUtils.startActivity(fatherActivity, BindCardActivity.class, null);
				}

			} else {

				IntentNavigator.startLoginDefault(fatherActivity);
			}
			break;
			
		case R.id.user_city_rv:// 切换城市
			// A new city reaches the header through onStart, which rereads the cityname preference
			// when this fragment starts again after the chooser closes.
			Intent intent = new Intent(fatherActivity, CitychooseAvtivity.class);
			intent.putExtra("isFirstLogin", false);
			startActivityForResult(intent, 201);
			break;
			
		case R.id.user_flag_rv:
			Intent flagIntent = new Intent(fatherActivity,UserFlagActivity.class);
			flagIntent.putExtra("isFirstLogin",false);
			startActivity(flagIntent);
			break;
			
		case R.id.user_contacts_rv: //联系人
			Intent contactIntent = new Intent(fatherActivity, ContactListActivity.class);
			CommonUtils.startIntent(fatherActivity, contactIntent, null);
			break;
			
		case R.id.user_health_rv:  //我的健康报告
			CommonUtils.startActivityIfLoggedIn(fatherActivity,UserHealthCheckupActivity.class);
			break;
		case R.id.user_premot_rv:  //分享码
			// The promo code text is empty when logged out or before PromoCodeCallback fills it,
			// and in that case tapping does nothing.
			if (!TextUtils.isEmpty(promoCodeText.getText().toString().trim())) {
				ShareBean share = new ShareBean();
				// The trimmed code is embedded in the share title.
				share.setTitle("购体检卡，输推荐码"+promoCodeText.getText().toString().trim()+"，享受立减优惠，最低10元起！");
				share.setShareContent("享受更多健康关爱，尽在安康坊。");
				share.setIcon("share_icon");
				//应用的下载地址
				share.setUrl("http://cdn01.shop.example/apps/m.shop.example/html/download/appDownload.html");
				ShareDialog shareDialog = new ShareDialog(getActivity(),share);
				shareDialog.show();
			}
			break;
		
		case R.id.user_contact_rv: //使用介绍
			Intent aboutIntent = new Intent(fatherActivity,BaseWebView.class);
			// Both web screens use the same BaseWebView, told apart only by the value of the
			// "contact" extra: "contact" here and "aboutUs" below.
			aboutIntent.putExtra("contact","contact");
			CommonUtils.startIntent(fatherActivity, aboutIntent, null);
			break;
			
		case R.id.about_us_rv: //关于我们的界面
			Intent aboutusIntent = new Intent(fatherActivity,BaseWebView.class);
			aboutusIntent.putExtra("contact","aboutUs");
			CommonUtils.startIntent(fatherActivity, aboutusIntent, null);
			break;
			
		case R.id.user_setting_rv: //系统设置
			CommonUtils.startActivity(fatherActivity,SettingActivity.class, null);
			break;

		default:
			break;
		}
	}
	//下拉框的效果
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The touch is passed on with true as its second argument to drive the header pull effect.
		if(scrollView != null) {
			scrollView.handleTouchEvent(event, true);
		}
		// Returning false leaves the event unconsumed, so onClick still fires for the same press.
		return false;
	}
 
	
}
