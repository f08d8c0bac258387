/*
 * Opens share dialogs from three screens and reads the media each dialog's shareService holds. A
 * BannerWebView page shares its own URL under a fixed title until the page calls its "share"
 * JavaScript interface with JSON; after that, the handed title and link are used. Closing a dialog
 * without sharing leaves no media. The store and product screens share links built from their ids.
 * share() taps the header icon and returns the latest dialog.
 */
package com.pelmenia.app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.module.store.ProductDetailActivity;
import com.pelmenia.app.module.store.StoreDetailActivity;
import com.pelmenia.app.module.webview.BannerWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/** Share a web page, a store or a product to WeChat. */
public class ShareTest extends JobTest {

	@Test
	public void aPageSharesWhatItHandsOverOrElseItsOwnLink() throws Exception {
		startApp(true);
		String url = server.getBaseUrl() + "/h5/card.html";
		BannerWebView page = launch(BannerWebView.class, new Intent().putExtra("bannerUrl", url));
		// Nothing has been handed over yet, so this dialog uses the page's own link.
		ShareDialog plain = share(page);
		plain.findViewById(R.id.wx_linear).performClick();
		assertFalse(plain.isShowing());
		assertEquals("悦享健康", plain.shareService.getShareMedia().getTitle());
		assertEquals(url, plain.shareService.getShareMedia().getTargetUrl());

		// The object the WebView holds under "share"; calling receivedShareContent on it by
		// reflection does what page script would do.
		Object js = shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("share");
		Method received = js.getClass().getMethod("receivedShareContent", String.class);
		received.setAccessible(true);
		// The JSON gives shareTitle, shareDesc and targetUrl, and "?from=share" is appended so the
		// handed link differs from the page URL.
		received.invoke(js, "{\"shareTitle\":\"畅享卡\",\"shareDesc\":\"一卡畅享\",\"targetUrl\":\"" + url + "?from=share\"}");
		ShareDialog handed = share(page);
		// The friends button uses the same handed title and link.
		handed.findViewById(R.id.friend_wx).performClick();
		assertEquals("畅享卡", handed.shareService.getShareMedia().getTitle());
		assertEquals(url + "?from=share", handed.shareService.getShareMedia().getTargetUrl());

		ShareDialog closed = share(page);
		closed.findViewById(R.id.button_dismis).performClick();
		assertFalse(closed.isShowing());
		// Dismissing without tapping a share button leaves the media null, so the media is only
		// built by a share button.
		assertNull(closed.shareService.getShareMedia());
	}

	@Test
	public void aStoreAndAProductShareTheirConfiguredLinks() {
		startApp(true);
		StoreDetailActivity store = launch(StoreDetailActivity.class,
				new Intent().putExtra("companyId", "401").putExtra("shopId", "501"));
		waitFor(() -> texts(store.getWindow().getDecorView()).contains("悦齿口腔（淮海路店）"));
		ShareDialog storeShare = share(store);
		storeShare.findViewById(R.id.wx_linear).performClick();
		assertEquals("悦齿", storeShare.shareService.getShareMedia().getTitle());
		// The store link carries companyId 401 as c and shopId 501 as s, followed by g=1.
		assertEquals(server.getBaseUrl() + "/h5/company/share.html?c=401&s=501&g=1",
				storeShare.shareService.getShareMedia().getTargetUrl());

		ProductDetailActivity product = launch(ProductDetailActivity.class, new Intent().putExtra("productId", "603"));
		waitFor(() -> texts(product.getWindow().getDecorView()).contains("肩颈放松推拿"));
		ShareDialog productShare = share(product);
		productShare.findViewById(R.id.friend_wx).performClick();
		assertEquals("肩颈推拿60分钟", productShare.shareService.getShareMedia().getTitle());
		// The product link carries productId 603 as p.
		assertEquals(server.getBaseUrl() + "/h5/product/share.html?p=603", productShare.shareService.getShareMedia().getTargetUrl());
	}

	/** Taps the share icon in the screen's header and returns the share dialog it opened. */
	private static ShareDialog share(Activity screen) {
		screen.findViewById(R.id.base_header_right).performClick();
		// The cast throws a ClassCastException if the latest dialog is not a ShareDialog.
		return (ShareDialog) ShadowDialog.getLatestDialog();
	}
}
