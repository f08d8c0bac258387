/*
 * Shows the physical checkup card introduction as a web page loaded from AppConfig.packageUrl,
 * with JavaScript enabled and caching turned off so each visit fetches the page from the network.
 * Back and buy-now taps go to separate listener classes that each receive this activity.
 */
package com.pelmenia.app.module.physicalcard;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelmenia.app.AppConfig;
import com.pelmenia.app.R;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.umeng.analytics.MobclickAgent;

public class PhysicalCardIntoduceAcitivity extends BaseActivity {

	private HeaderLayout headerLayout;

	private TextView buyNowView;

	private WebView webView;

	@Override
	public void initArguments() {
		setContentView(R.layout.activity_entrance_physicalcard);
	}

	@Override
	public void initViews() {
		headerLayout = (HeaderLayout) this.findViewById(R.id.header);
		buyNowView = (TextView) this.findViewById(R.id.buy_now);
		// Looked up through the base class findView helper instead of findViewById.
		webView = (WebView) this.findView(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	}

	@Override
	public void loadData() {
		// Page loading starts only from loadData; initViews configures the settings beforehand.
		webView.loadUrl(AppConfig.packageUrl);
		webView.setWebViewClient(new IntroWebViewClient(this));
	}

	@Override
	public void initListeners() {
		headerLayout.setOnLeftImageViewClickListener(new IntroCloseListener(this));
		buyNowView.setOnClickListener(new IntroBuyClickListener(this));
	}

	@Override
	public void initViewData() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name matches the one ended in onPause, so Umeng can pair the two calls.
		MobclickAgent.onPageStart("体检卡介绍");
		MobclickAgent.onEvent(this, "page_bodycard_intro");
		MobclickAgent.onResume(this); // 自动埋点
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("体检卡介绍");
		MobclickAgent.onPause(this); // 自动埋点
	}

}
