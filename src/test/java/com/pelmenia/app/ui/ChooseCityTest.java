/*
 * Robolectric tests of the city screen CitychooseAvtivity: a pick made from the third tab of main,
 * the tip chosen by the located city kept under "locationcity", the first-run path on to
 * UserFlagActivity, and the offline case. Most tests seed "locationcity" and open the screen
 * through open, which waits until the grid's Area list holds the two served cities 北京市 and 上海市.
 * They then check saved preferences, the result intent and started activities. Steps inside one
 * test share preferences, so their order matters.
 */
package com.pelmenia.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.module.userInfo.UserFlagActivity;
import com.pelmenia.app.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Choose or switch the city. */
public class ChooseCityTest extends AccountSteps {

	@Test
	public void cityPickedFromMineIsSavedAndShownOnHome() {
		Activity main = startApp(true);
		View home = main.getWindow().getDecorView();
		// Waits for the home list before switching tabs; the same entry's absence at the end
		// proves that home reloaded.
		waitFor(() -> texts(home).contains("超声波洁牙"));
		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(2).performClick();
		idle(100);
		// The city row starts the city screen for a result, and the request intent is reused to
		// launch it so the screen gets the same extras.
		main.findViewById(R.id.user_city_rv).performClick();
		Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
		Instrumentation phone = ShadowInstrumentation.getInstrumentation();
		// Main is paused and stopped by hand, as Android does when another screen covers it, so
		// that the restart, start, result and resume at the end run in a phone's order.
		phone.callActivityOnPause(main);
		phone.callActivityOnStop(main);
		CitychooseAvtivity city = launch(CitychooseAvtivity.class, request);
		GridView grid = city.findViewById(R.id.gridview);
		waitFor(() -> texts(grid).contains("北京市") && texts(grid).contains("上海市"));
		// The index is looked up rather than assumed, and both position and id pass that index.
		int beijing = cities(grid).indexOf("北京市");
		grid.performItemClick(grid.getAdapter().getView(beijing, null, grid), beijing, beijing);

		assertTrue(city.isFinishing());
		assertEquals("北京市", PreferenceUtil.getString("cityname", ""));
		// Picking 北京市 from the grid writes "52" under key "38"; the check is repeated after main
		// handles the result to show that main leaves it alone.
		assertEquals("52", PreferenceUtil.getString("38", ""));
		// Main comes back as on a phone: restarted, then handed the result.
		phone.callActivityOnRestart(main);
		phone.callActivityOnStart(main);
		shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(city).getResultIntent());
		phone.callActivityOnResume(main);
		// Main shows the returned "北京市" as "北京".
		assertEquals("北京", ((TextView) main.findViewById(R.id.center_layout).findViewById(R.id.city_name)).getText().toString());
		assertEquals("52", PreferenceUtil.getString("38", ""));
		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(0).performClick();
		// Back on the first tab, home must now list 肩颈推拿60分钟 and no longer 超声波洁牙; the failure
		// message prints the whole text list.
		waitFor(() -> texts(home).contains("肩颈推拿60分钟"));
		assertFalse(texts(home).toString(), texts(home).contains("超声波洁牙"));
	}

	@Test
	public void locatedCityDecidesTheTipAndItsTapReturnsIt() {
		// The tip shown for "default" reports a failed fix, and the located city falls back to
		// 上海市.
		PreferenceUtil.putString("locationcity", "default");
		CitychooseAvtivity city = open(false);
		assertEquals("定位失败，当前默认城市为上海市", tip(city));
		assertEquals("上海市", located(city).getText().toString());

		// A located city outside the area list, such as 广州市, also falls back to 上海市, but with a
		// different tip.
		PreferenceUtil.putString("locationcity", "广州市");
		city = open(false);
		assertEquals("当前定位城市暂无康宁坊服务，默认切换为上海市", tip(city));
		assertEquals("上海市", located(city).getText().toString());

		PreferenceUtil.putString("locationcity", "北京市");
		// Key "38" is preset to "38". Tapping the located city returns and saves 北京市 but leaves
		// that key as it was, unlike the grid pick in the first test, which wrote "52".
		PreferenceUtil.putString("38", "38");
		city = open(false);
		assertEquals(View.GONE, city.findViewById(R.id.tips_text).getVisibility());
		located(city).performClick();
		assertEquals("北京市", shadowOf(city).getResultIntent().getStringExtra("city"));
		assertEquals("北京市", PreferenceUtil.getString("cityname", ""));
		assertEquals("38", PreferenceUtil.getString("38", ""));
	}

	@Test
	public void firstRunBlocksBackAndMovesOnOnceToTheUserFlags() {
		PreferenceUtil.putString("locationcity", "default");
		CitychooseAvtivity city = open(true);
		// On first run Back is consumed (true) and the screen stays open.
		assertTrue(city.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(city.isFinishing());

		// The area list is cached by now, so the located city is checked twice: cached and fresh.
		PreferenceUtil.putString("locationcity", "上海市");
		city = open(true);
		// getNextStartedActivity removes what it returns, so the null after it proves that
		// UserFlagActivity was started only once despite the double check.
		Intent next = shadowOf(city).getNextStartedActivity();
		assertEquals(UserFlagActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("isFirstLogin", false));
		assertNull(shadowOf(city).getNextStartedActivity());
		assertEquals("上海市", PreferenceUtil.getString("cityname", ""));

		// An unserved city leaves the choice to the user. Picking grid position 0 also moves on to
		// UserFlagActivity, with no result set and the screen finishing.
		PreferenceUtil.putString("locationcity", "广州市");
		city = open(true);
		GridView grid = city.findViewById(R.id.gridview);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		assertTrue(follow(city) instanceof UserFlagActivity);
		assertNull(shadowOf(city).getResultIntent());
		assertTrue(city.isFinishing());
	}

	@Test
	public void offlineTheLocatedCityIsOffered() {
		// With the network down, a toast shows, the stored 广州市 is offered as it is with no
		// fallback to 上海市, and no tip appears.
		offline();
		PreferenceUtil.putString("locationcity", "广州市");
		CitychooseAvtivity city = launch(CitychooseAvtivity.class, new Intent().putExtra("isFirstLogin", false));
		assertEquals("网络连接失败，请检查网络设置", ShadowToast.getTextOfLatestToast());
		assertEquals("广州市", located(city).getText().toString());
		assertEquals(View.GONE, city.findViewById(R.id.tips_text).getVisibility());
	}

	/** Opens the screen as its openers do and waits for the server's area list. */
	private static CitychooseAvtivity open(boolean firstLogin) {
		CitychooseAvtivity city = launch(CitychooseAvtivity.class, new Intent().putExtra("isFirstLogin", firstLogin));
		GridView grid = city.findViewById(R.id.gridview);
		// Waits for exactly two entries with 北京市 among them, then idles 500 ms so that work queued
		// after the list arrives has run before the caller checks the tip, result or started
		// activities.
		waitFor(() -> cities(grid).contains("北京市") && grid.getAdapter().getCount() == 2);
		idle(500);
		return city;
	}

	private static List<String> cities(GridView grid) {
		List<String> names = new ArrayList<String>();
		// Reads the adapter's items, which must be Area objects, so names come whether or not rows
		// are laid out.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			names.add(((Area) grid.getAdapter().getItem(i)).getAreaName());
		}
		return names;
	}

	private static TextView located(Activity city) {
		return city.findViewById(R.id.city_name);
	}

	private static String tip(Activity city) {
		return ((TextView) city.findViewById(R.id.tips_text)).getText().toString().trim();
	}
}
