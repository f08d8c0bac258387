/*
 * Drives the store detail and store map list screens against the test server. The first test opens
 * a store's detail and follows its address row into the map list through a result request. It
 * picks the other store there and hands the map list's result back to the detail, then expects the
 * detail to show the new store. The second test checks that the route button starts a geo view
 * intent, and that launching the list with no active network shows a toast and no rows.
 */
package com.pelmenia.app.module.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** An organisation's stores on the map list; picking another store; the route to one. */
public class StoreMapTest extends JobTest {

	@Test
	public void pickingAnotherStoreOnTheMapListShowsItOnTheDetail() {
		StoreDetailActivity store = launch(StoreDetailActivity.class,
				new Intent().putExtra("companyId", "401").putExtra("shopId", "501"));
		View detail = store.getWindow().getDecorView();
		// Waiting on the store name makes sure the detail's data has loaded before the header
		// count is recorded and the address row is clicked.
		waitFor(() -> texts(detail).contains("悦齿口腔（淮海路店）"));
		// Kept so the last assertion can show that loading a different store into the detail does
		// not add list headers a second time.
		int headers = store.listView.getHeaderViewsCount();
		detail.findViewById(R.id.rlayout_store_address).performClick();
		ShadowActivity.IntentForResult request = shadowOf(store).getNextStartedActivityForResult();
		assertEquals(201, request.requestCode);

		StoreMapListActivity map = launch(StoreMapListActivity.class, request.intent);
		ListView stores = (ListView) map.findViewById(R.id.listview);
		waitFor(() -> stores.getChildCount() == 2);
		assertTrue(texts(map.getWindow().getDecorView()).contains("本机构共有2家门店"));
		// The order of the two rows is not fixed, so the row holding the current store is found
		// first and the other is 1 - at. For example, at = 1 makes row 0 the one to pick.
		int at = texts(stores.getChildAt(0)).contains("悦齿口腔（淮海路店）") ? 0 : 1;
		assertEquals("已选", texts(stores.getChildAt(at).findViewById(R.id.tv_store_selected)).get(0));
		View other = stores.getChildAt(1 - at);
		assertTrue(texts(other).containsAll(java.util.Arrays.asList("悦齿口腔（徐汇店）", "徐汇区天钥桥路80号", "选择")));
		other.findViewById(R.id.tv_store_selected).performClick();
		// Lets the delayed work after the pick run before isFinishing and the result code are
		// checked.
		idle(600);
		assertTrue(map.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
		// The result is passed back by hand with the same request intent because both activities
		// were launched separately, not one from the other.
		shadowOf(store).receiveResult(request.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
		idle(100);
		assertTrue(texts(detail).containsAll(java.util.Arrays.asList("悦齿口腔（徐汇店）", "徐汇区天钥桥路80号", "10:00-20:00")));
		assertEquals(headers, store.listView.getHeaderViewsCount());
	}

	@Test
	public void theRouteOpensAMapLinkAndOfflineTheListSaysSo() {
		// shopCount is put on the intent directly here, where the first test let the detail screen
		// build the intent.
		Intent open = new Intent().putExtra("companyId", "402").putExtra("shopId", "503").putExtra("shopCount", "1");
		StoreMapListActivity map = launch(StoreMapListActivity.class, open);
		ListView stores = (ListView) map.findViewById(R.id.listview);
		waitFor(() -> stores.getChildCount() == 1);
		stores.getChildAt(0).findViewById(R.id.tv_view_route).performClick();
		Intent route = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, route.getAction());
		assertTrue(route.getDataString().startsWith("geo:31.23,121.52"));

		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the next launch sees the device as offline.
		shadowOf(network).setActiveNetworkInfo(null);
		StoreMapListActivity offline = launch(StoreMapListActivity.class, open);
		assertEquals("当前网络已断开连接", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) offline.findViewById(R.id.listview)).getChildCount());
	}
}
