/*
 * Drives the home tab end to end with Robolectric. The first test starts the app and waits for
 * home content. It then pulls the list to refresh, taps the first row of the recommended and
 * nearby lists, and checks the screen each row starts and the string ids it passes. The second
 * test checks the city tip: a first start shows no toast, and a start with differing saved and
 * located cities shows city_tip. pull and tap build raw MotionEvent sequences at x 100, and
 * SpecialInspectionTest reuses them on its own list.
 */
package com.pelmenia.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.module.store.ProductDetailActivity;
import com.pelmenia.app.module.store.StoreDetailActivity;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.view.PullRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Browse the home tab: pull to refresh, open a recommended product and a nearby store. */
public class BrowseHomeTest extends JobTest {

	@Test
	public void pullRefreshesTheHomeAndItsItemsOpenTheirDetails() {
		Activity main = startApp(true);
		View home = main.getWindow().getDecorView();
		// The home counts as loaded once a known product name shows. The address and the absence
		// of the text "null" then check that the bound fields had values.
		waitFor(() -> texts(home).contains("超声波洁牙"));
		assertTrue(texts(home).toString(), texts(home).contains("上海市黄浦区淮海中路200号"));
		assertFalse(texts(home).toString().contains("null"));

		PullRefreshListView page = find(home, PullRefreshListView.class);
		TextView state = (TextView) page.findViewById(R.id.base_header_state);
		// This 600-pixel drag puts the header into its refreshing state. The header is back once
		// its height reaches 0, and the products must still be listed.
		pull(page, 600);
		assertEquals("正在刷新…", state.getText().toString());
		waitFor(() -> state.getLayoutParams().height == 0);
		assertTrue(texts(home).contains("超声波洁牙"));

		ListView recommended = (ListView) home.findViewById(R.id.recoment_list);
		assertTrue(texts(recommended.getChildAt(0)).contains("肩颈推拿60分钟"));
		// performItemClick calls the list's item listener directly. getNextStartedActivity then
		// takes the intent that row started, and the row's ids travel in it as strings.
		recommended.performItemClick(recommended.getChildAt(0), 0, 0);
		Intent product = shadowOf(main).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("603", product.getStringExtra("productId"));

		ListView near = (ListView) home.findViewById(R.id.near_list);
		near.performItemClick(near.getChildAt(0), 0, 0);
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
		assertEquals("401", store.getStringExtra("companyId"));
		assertEquals("501", store.getStringExtra("shopId"));
	}

	@Test
	public void aLocatedCityOutsideTheServiceGetsATipAndNoFixGetsNone() {
		// The first start has no saved city names, so it leaves no toast. The two cities saved
		// next differ, so the second start shows city_tip.
		startApp(true);
		assertNull(ShadowToast.getTextOfLatestToast());
		PreferenceUtil.putString("cityname", "上海市");
		PreferenceUtil.putString("locationcity", "广州市");
		Activity main = startApp(true);
		assertEquals(main.getString(R.string.city_tip), ShadowToast.getTextOfLatestToast());
	}

	/** A finger drawn down the list by that many pixels and lifted. */
	public static void pull(View list, float by) {
		// Every event shares the down time t and moves its own time forward. With by 600, the four
		// moves reach y 250, 400, 550 and 700, and the finger lifts at 700.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		for (int step = 1; step <= 4; step++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, 100, 100 + by * step / 4, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100 + by, 0));
	}

	/** A finger put down on that row of the list and lifted at once. */
	public static void tap(View list, View row) {
		// y is the row's vertical middle in the list's coordinates. For example, a row with top
		// 120 and height 80 is hit at y 160. Down and up come 50 ms apart with no move in between.
		long t = SystemClock.uptimeMillis();
		float y = row.getTop() + row.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, y, 0));
	}
}
