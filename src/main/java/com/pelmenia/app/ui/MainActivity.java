/*
 * Hosts three tabs (home, orders and mine) in one container, creating each fragment on first
 * selection and afterwards only hiding and showing it. onTabSelected hides every existing
 * fragment, records the previous tab, shows the chosen one and commits. The orders tab requires
 * login: when the user is logged out, it starts the login screen and sets returnToLastTab so
 * onResume can go back. onCreate also starts the step service, push and a forced update check, and
 * registers a session listener that onDestroy removes.
 */
package com.pelmenia.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.fragment.HomeFragment;
import com.pelmenia.app.fragment.MineFragment;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.order.OrderTabsFragment;
import com.pelmenia.app.pedometer.StepService;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.app.util.SessionManager;
import com.pelmenia.base.ActivityManager;
import com.pelmenia.base.OnTabSelectedListener;
import com.pelmenia.base.TabWidget;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

/**
 * 主页面
 * 
 */
public class MainActivity extends FragmentActivity implements
		OnTabSelectedListener {

	private static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * Static, so it survives this activity being recreated and is shared by every instance;
	 * onResume reselects it.
	 */
	public static int currentTab = 0;
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	private OrderTabsFragment orderFragment;
	private HomeFragment homeFragment;
	private MineFragment mineFragment;
	private int lastTab = 0;
	/**
	 * Set only when the order tab is opened while logged out; onResume clears it in both branches.
	 */
	private boolean returnToLastTab = false;
	TabWidget tabWidget;
	private BackPressHandler keyHandler;
	private final MainIndicateListener indicateListener = new MainIndicateListener(this);
	/**
	 * Whether tab 1 shows its indicator; it is read from preferences in onCreate and cleared, in
	 * preferences too, whenever the order tab is chosen.
	 */
	boolean indicateDisplay = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
		indicateDisplay = PreferenceUtil.getBoolean("isIndicateDisplay", false, this);
		// 加载计步服务
		startService(new Intent(this, StepService.class));

		// 注册并且启动推送服务
		PushManager.getInstance().initialize(getApplicationContext());

		setContentView(R.layout.activity_main);
		initViews();
		SessionManager.getInstance().registerListener(indicateListener);
		// 每次调用该方法，都强制进行自动更新
		UmengUpdateAgent.forceUpdate(this);
		// 友盟更新对话框监听
		UmengUpdateAgent.setDialogListener(new MainUpdateListener(this));
	}

	/**
	 * 初始化页面
	 */
	private void initViews() {
		tabWidget = (TabWidget) findViewById(R.id.tab_widget);
		tabWidget.setOnTabSelectedListener(this);
		fragmentManager = getSupportFragmentManager();
		keyHandler = new BackPressHandler(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Example: on home (0), the user taps orders while logged out, so lastTab is 0, currentTab
		// becomes 1 and login opens. Backing out of login without logging in lands here with
		// returnToLastTab set, so tab 0 is selected again; after a successful login, the else
		// branch reselects tab 1.
		if (!GuanaiApp.getInstance().isLoggedIn() && returnToLastTab) {
			returnToLastTab = false;
			tabWidget.selectTab(this, lastTab);
			onTabSelected(lastTab);
		} else {
			returnToLastTab = false;
			onTabSelected(currentTab);
			tabWidget.selectTab(this, currentTab);
		}
		if (!NetworkUtils.isNetworkAvailable()) {
			CommonUtils.showToast(this, "请您检查网络是否连接");
		}
		tabWidget.setIndicatorVisible(this, 1, indicateDisplay);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SessionManager.getInstance().unregisterListener(indicateListener);
	}

	@Override
	public void onTabSelected(int tab) {
		transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		// Records the tab before the switch, skipping the order tab so a return from login never
		// lands on it.
		if (currentTab != 1) {
			lastTab = currentTab;
		}
		switch (tab) {
		case 0:
			MobclickAgent.onEventValue(this, "click_home_homebutton", null, 1);
			// The first selection adds the fragment under a tag; later selections only show it, so
			// its views are kept.
			if (homeFragment == null) {
				homeFragment = new HomeFragment();
				transaction.add(R.id.center_layout, homeFragment, "indexfragment");
			} else {
				transaction.show(homeFragment);
			}
			break;
		case 1:
			MobclickAgent.onEventValue(this, "click_home_orderbutton", null, 1);
			indicateDisplay = false;
			PreferenceUtil.putBoolean("isIndicateDisplay", false,this);
			tabWidget.setIndicatorVisible(this, 1, indicateDisplay);
			if (GuanaiApp.getInstance().isLoggedIn()) {
				if (orderFragment == null) {
					orderFragment = new OrderTabsFragment();
					transaction.add(R.id.center_layout, orderFragment);
				} else {
					transaction.show(orderFragment);
				}
			} else {
				// No fragment is shown in this case, so the container stays empty behind the login
				// screen until onResume switches tabs.
				returnToLastTab = true;
				IntentNavigator.startLoginDefault(this);
			}
			break;
		case 2:
			MobclickAgent.onEventValue(this, "click_home_minebutton", null, 1);
			if (mineFragment == null) {
				mineFragment = new MineFragment();
				transaction.add(R.id.center_layout, mineFragment);
			} else {
				transaction.show(mineFragment);
			}
			break;
		}
		// Updated even when login was started, so currentTab can be 1 while no order fragment
		// exists.
		currentTab = tab;
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 隐藏Fragment
	 * 
	 * @param transaction
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (homeFragment != null) {
			transaction.hide(homeFragment);
		}
		if (orderFragment != null) {
			transaction.hide(orderFragment);
		}
		if (mineFragment != null) {
			transaction.hide(mineFragment);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key press, not only back, goes to BackPressHandler, whose return value is passed
		// through.
		return keyHandler.handleBackKey(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (LogUtils.isDebug() && data != null) {
			LogUtils.debug("TAG", "city:" + data.getStringExtra("city")
					+ requestCode + resultCode);
		}
		// A returned "city" extra is forwarded to the home fragment.
		if (data != null && data.getStringExtra("city") != null) {
			homeFragment.setCityName(data.getStringExtra("city"));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stores the tab under "index" for onRestoreInstanceState, which writes it back to the
		// static currentTab.
		outState.putInt("index", currentTab);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		currentTab = savedInstanceState.getInt("index");
	}
}
