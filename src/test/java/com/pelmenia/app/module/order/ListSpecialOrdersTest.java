/*
 * Drives the order tab of the main screen against the test server. book creates an unpaid booking
 * through the app's own API call and waits for its id, and ordersPage opens the order tab, picks a
 * top tab and returns that page's order list. One test checks that a fresh booking appears in row
 * 1 and that tapping it starts the detail screen with its id and status 1. The other books 21
 * times, so the first load stops at 20 and scrolling to the end must fetch more. OrderDetailTest
 * and RateOrderTest reuse these helpers.
 */
package com.pelmenia.app.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.TitledFragmentAdapter;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.store.BookingIdSubmit;
import com.pelmenia.app.module.ScreenSteps;
import com.pelmenia.base.view.PullRefreshListView;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;

/** List the special-inspection orders. */
public class ListSpecialOrdersTest extends JobTest {

	@Test
	public void aNewUnpaidBookingIsListedFirstAndOpensItsDetail() {
		signIn();
		String id = book();
		ListView list = ordersPage(startApp(true), 0);
		// Child 0 is skipped, since the adapter is header-wrapped, so the list needs at least two
		// children before row 1 can hold the new booking. The list shows the id with an "SN"
		// prefix.
		waitFor(() -> list.getChildCount() > 1 && texts(list).contains("SN" + id));
		assertTrue(texts(list.getChildAt(1)).contains("预约成功"));
		assertTrue(texts(list.getChildAt(1)).contains("超声波洁牙"));
		ScreenSteps.tapRow(list, 1);
		Intent detail = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(id, detail.getStringExtra("bookingId"));
		// Status 1 is the same value OrderDetailTest.open passes for an unpaid booking.
		assertEquals(1, detail.getIntExtra("bookingStatus", -1));
	}

	@Test
	public void aFullPageOfTwentyLoadsTheNextOnScrollingToTheEnd() {
		signIn();
		// One more than a full page of 20, so a second page exists to be loaded.
		for (int i = 0; i < 21; i++) {
			book();
		}
		ListView list = ordersPage(startApp(true), 0);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		// The wrapped adapter's count leaves out header and footer rows, so exactly 20 shows the
		// first page stopped at its size.
		assertEquals(20, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
		scrollToTheEnd(list);
		waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 20);
	}

	/** Scrolls the list down to its last row and lets the scroll come to rest there. */
	static void scrollToTheEnd(ListView list) {
		// At most 50 half-height steps, so a list that never reaches its end cannot loop forever.
		// The loop stops as soon as the last row is visible, and the cast on the next statement
		// requires the list to be a PullRefreshListView.
		for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			list.scrollListBy(list.getHeight() / 2);
		}
		((PullRefreshListView) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** An unpaid booking of product 601 made through the app's API call; its id. */
	static String book() {
		// The one-element array lets the anonymous callback hand the id out. Only onSuccess is
		// overridden, and the wait below ends once it has run.
		String[] id = new String[1];
		// The slot is always three days after today, from 10:00 to 11:00, so the booking is in the
		// future. The other ids are passed as given.
		GuanaiApi.createBooking(GuanaiApp.getInstance().getUserId2(), "501", "App", "601", "1", LocalDate.now().plusDays(3) + " 10:00-11:00",
				new ArrayList<>(), "王芳", PHONE, "", new ApiCallback<BookingIdSubmit>() {
					@Override
					public void onSuccess(int statusCode, BookingIdSubmit result) {
						id[0] = result.getBookingId();
					}
				});
		waitFor(() -> id[0] != null);
		return id[0];
	}

	/** The order list on that page of Main's order tab (0 special, 1 checkup), once the tab is picked. */
	static ListView ordersPage(Activity main, int page) {
		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(1).performClick();
		// The top tabs exist only after child 1 of the bottom bar has been clicked and the order
		// tab's fragment has been built.
		waitFor(() -> main.findViewById(R.id.tab_top) != null);
		TabLayout tabs = main.findViewById(R.id.tab_top);
		ViewPager pager = ((View) tabs.getParent()).findViewById(R.id.viewpager);
		// Waits for both tabs and the first tab's icon, so the selection does not act on a
		// TabLayout that is still being filled.
		waitFor(() -> tabs.getTabCount() == 2 && tabs.getTabAt(0).getIcon() != null);
		tabs.getTabAt(page).select();
		assertEquals(page, pager.getCurrentItem());
		// The fragment is taken from the adapter, and its view may still be null until the page is
		// laid out, hence the wait.
		Fragment shown = ((TitledFragmentAdapter) pager.getAdapter()).getItem(page);
		waitFor(() -> shown.getView() != null);
		return shown.getView().findViewById(R.id.order_list);
	}
}
