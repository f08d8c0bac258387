/*
 * Checks sharing the promo code from the "mine" tab. Signed in, the test reads the code shown,
 * opens ShareDialog from the promo row, and checks that the WeChat button closes the dialog and
 * builds a share title holding that code plus a download link. Logged out, the tab shows the login
 * prompt, "未绑定" and no code, and the promo row opens no dialog.
 */
package com.pelmenia.app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Share my promo code. */
public class SharePromoCodeTest extends JobTest {

	@Test
	public void theShownCodeGoesIntoTheWeChatShare() {
		signIn();
		Activity main = startApp(true);
		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(2).performClick();
		// The code arrives from the server after the tab opens, so the test waits for the text to
		// be non-empty.
		waitFor(() -> main.findViewById(R.id.premot_tv) != null && ((TextView) main.findViewById(R.id.premot_tv)).getText().length() > 0);
		TextView promo = main.findViewById(R.id.premot_tv);
		String code = promo.getText().toString();

		main.findViewById(R.id.user_premot_rv).performClick();
		ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
		assertTrue(share.isShowing());
		share.findViewById(R.id.wx_linear).performClick();
		assertFalse(share.isShowing());
		// The code read from the tab is placed inside the fixed share text.
		assertEquals("购体检卡，输推荐码" + code + "，享受立减优惠，最低10元起！", share.shareService.getShareMedia().getTitle());
		assertEquals("http://cdn01.shop.example/apps/m.shop.example/html/download/appDownload.html",
				share.shareService.getShareMedia().getTargetUrl());
	}

	@Test
	public void loggedOutMineShowsNoCodeAndItsShareRowOpensNothing() {
		// Logging out before the start leaves the tab with no user to show.
		GuanaiApp.logout();
		Activity main = startApp(true);
		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(2).performClick();
		waitFor(() -> main.findViewById(R.id.user_login_tv) != null);
		idle(500);
		assertEquals(View.VISIBLE, main.findViewById(R.id.user_login_tv).getVisibility());
		assertEquals("未绑定", ((TextView) main.findViewById(R.id.bind_text)).getText().toString());
		assertEquals("", ((TextView) main.findViewById(R.id.premot_tv)).getText().toString());
		main.findViewById(R.id.user_premot_rv).performClick();
		// Null means no dialog was created at all.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
