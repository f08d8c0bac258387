/*
 * Binds a gift card by number and password on BindCardActivity. bind launches a fresh screen,
 * fills both fields and taps the submit view, whose id is logout_tv. A successful bind shows a
 * toast and opens the main screen, and a second bind of the same card is refused. Empty fields and
 * a wrong password leave the screen open.
 */
package com.pelmenia.app.module.physicalcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Bind a gift card. */
public class BindGiftCardTest extends JobTest {

	@Test
	public void cardWithItsPasswordIsBoundOnceThenTheMainScreenOpens() {
		signIn();
		BindCardActivity bind = bind("GC20260002", "888888");
		waitFor(() -> "绑定礼卡成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

		// A fresh screen with the same card, so the refusal comes from the server.
		bind("GC20260002", "888888");
		waitFor(() -> "该卡已被绑定".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void emptyFieldsAndAWrongPasswordAreRefused() {
		signIn();
		BindCardActivity bind = bind("GC20260001", "");
		// No wait is needed because the empty check toasts before any request is sent.
		assertEquals("账户或密码不能为空", ShadowToast.getTextOfLatestToast());

		((EditText) bind.findViewById(R.id.pass_edite)).setText("000000");
		// Tapping again on the same screen now sends the request with the wrong password, so the
		// toast is awaited.
		bind.findViewById(R.id.logout_tv).performClick();
		waitFor(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(bind.isFinishing());
	}

	private static BindCardActivity bind(String card, String password) {
		BindCardActivity bind = launch(BindCardActivity.class, new Intent());
		((EditText) bind.findViewById(R.id.account_edite)).setText(card);
		((EditText) bind.findViewById(R.id.pass_edite)).setText(password);
		bind.findViewById(R.id.logout_tv).performClick();
		return bind;
	}
}
