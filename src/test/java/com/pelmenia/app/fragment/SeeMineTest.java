/*
 * Compares the "mine" tab with the data the server returns. The test first fetches the user and
 * the promo-code account directly through GuanaiApi, then opens the third tab and checks the promo
 * code, balance, nickname and card-binding text against them. With no network, the tab shows the
 * nickname of the user cached at sign-in and leaves the balance and code blank.
 */
package com.pelmenia.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.user.BizResultOfPromoCode;
import com.pelmenia.app.model.user.User;
import com.pelmenia.app.util.CommonUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** See "mine": nickname, card bound, balance, promo code. */
public class SeeMineTest extends JobTest {

	@Test
	public void mineShowsTheAccountTheServerHolds() {
		signIn();
		// The anonymous callbacks cannot assign local variables, so they store their results here:
		// index 0 holds the User and index 1 the account.
		Object[] held = new Object[2];
		GuanaiApi.getUserInfo("10001", new ApiCallback<User>() {
			@Override
			public void onSuccess(int statusCode, User user) {
				held[0] = user;
			}
		});
		GuanaiApi.getAccountId(PHONE, new ApiCallback<BizResultOfPromoCode>() {
			@Override
			public void onSuccess(int statusCode, BizResultOfPromoCode account) {
				held[1] = account;
			}
		});
		// Both calls answer asynchronously, so the test waits until both slots are filled.
		waitFor(() -> held[0] != null && held[1] != null);
		User user = (User) held[0];
		BizResultOfPromoCode account = (BizResultOfPromoCode) held[1];

		Activity main = startApp(true);
		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(2).performClick();
		waitFor(() -> main.findViewById(R.id.premot_tv) != null && ((TextView) main.findViewById(R.id.premot_tv)).getText().length() > 0);
		TextView promo = main.findViewById(R.id.premot_tv);
		assertEquals(account.getReturnObject().getPromoCode(), promo.getText().toString());
		// The balance is formatted by CommonUtils.formatNumber and prefixed with "￥".
		assertEquals("￥" + CommonUtils.formatNumber(account.getReturnObject().getBalance()), text(main, R.id.my_monney));
		assertEquals(user.getNickName(), text(main, R.id.user_name_tv));
		// A userLevel of "2" shows "已绑定"; any other value, null included, shows "未绑定".
		assertEquals("2".equals(user.getUserLevel()) ? "已绑定" : "未绑定", text(main, R.id.bind_text));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void offlineMineShowsTheCachedUserWithoutBalanceOrCode() {
		signIn();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network info makes the app see no connection.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Activity main = startApp(true);
		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(2).performClick();
		waitFor(() -> main.findViewById(R.id.user_name_tv) != null && text(main, R.id.user_name_tv).length() > 0);
		assertEquals(GuanaiApp.getInstance().getUser2().getNickName(), text(main, R.id.user_name_tv));
		assertEquals("", text(main, R.id.premot_tv));
		assertEquals("", text(main, R.id.my_monney));
	}
}
