/*
 * Shows the first-run guide: it marks the first launch as done in preferences and fills a
 * scrolling banner with three fixed drawable images. When the banner's jump control is clicked, it
 * hands off to SplashJumpListener. The layout is set in initArguments, so the view lookups in
 * initViews depend on that having run first.
 */
package com.pelmenia.app.splash;

import com.pelmenia.app.R;
import com.pelmenia.app.model.banner.GuideBanner;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.view.anim.select.IndicatorScaleAnim;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashActivity extends BaseActivity {

	/**
	 * Names of the files in the splashimages asset folder; it stays null if listing the assets
	 * throws.
	 */
	private List<String> splashFiles = null;
	private GuideBanner banner;

	@Override
	public void initArguments() {
		PreferenceUtil.putBoolean("isFirstInto", false, this);
		setContentView(R.layout.activity_splash);
		// 获取splash文件名
		try {
			splashFiles = Arrays.asList(getAssets().list("splashimages"));
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void initViews() {
		banner = ((GuideBanner) findViewById(R.id.sgb));
		banner.setIndicatorWidth(6).setIndicatorHeight(6) // 设置指示器的宽、高
				.setIndicatorGap(12).setIndicatorCornerRadius(3.5f) // 设置指示器的圆角大小
				.setSelectAnimClass(IndicatorScaleAnim.class) // 指示器动画
				.barPadding(0f, 20f, 0f, 20f) // 设置indicator bar的padding
				.setSource(getSplashImageIds()).startScroll(); // 添加图片

	}

	@Override
	public void loadData() {

	}

	@Override
	public void initListeners() {
		banner.setOnJumpClickL(new SplashJumpListener(this));
	}

	@Override
	public void initViewData() {

	}

	/**
	 * 获取splash相关id值
	 */
	public static ArrayList<Integer> getSplashImageIds() {
		// Splash图片id
		ArrayList<Integer> ids = new ArrayList<Integer>();
		// The order added here is the banner's page order: splash_01 first and splash_03 last.
		ids.add(R.drawable.splash_01);
		ids.add(R.drawable.splash_02);
		ids.add(R.drawable.splash_03);
		return ids;
	}
}
