/*
 * Launches the store picker with two stores passed in its dateList extra and checks that
 * confirming after tapping row 1 returns that store's id, name and address as result extras.
 */
package com.pelmenia.app.module.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.model.store.AddressInfo;
import com.pelmenia.app.module.ScreenSteps;

import org.junit.Test;

import java.util.ArrayList;

/** The store picker that nothing opens yet: the tapped store is the one confirmed. */
public class SelectStoreAddressTest extends JobTest {

	@Test
	public void theTappedStoreIsReturnedOnConfirm() {
		ArrayList<AddressInfo> stores = new ArrayList<>();
		// Gson's fromJson parses leniently, so these single-quoted strings with unquoted keys read
		// into AddressInfo.
		for (String store : new String[] { "{shopId:'501',shopName:'A店',address:'A路'}", "{shopId:'502',shopName:'B店',address:'B路'}" }) {
			stores.add(new Gson().fromJson(store, AddressInfo.class));
		}
		SelectStoreAddressActivity picker = launch(SelectStoreAddressActivity.class, new Intent().putExtra("dateList", stores));
		ListView list = (ListView) picker.findViewById(R.id.listview_address);
		ScreenSteps.tapRow(list, 1);
		picker.findViewById(R.id.confirm_select).performClick();
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals("502", result.getStringExtra("shopId"));
		assertEquals("B店", result.getStringExtra("shopName"));
		assertEquals("B路", result.getStringExtra("storeAddress"));
	}
}
