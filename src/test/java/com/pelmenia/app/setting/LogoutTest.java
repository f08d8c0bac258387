/*
 * Walks from the Mine tab into Settings and logs out. Cancelling the confirm dialog must keep the
 * session; confirming must end it and close Settings. A Settings screen opened afterwards hides
 * the logout row.
 */
package com.pelmenia.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Log out from the settings screen. */
public class LogoutTest extends JobTest {

	@Test
	public void confirmedLogoutEndsTheSession() {
		signIn();
		Activity main = startApp(true);
		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(2).performClick();
		idle(100);
		main.findViewById(R.id.user_setting_rv).performClick();
		Activity settings = follow(main);
		View logout = settings.findViewById(R.id.logout_tv);
		assertEquals(View.VISIBLE, logout.getVisibility());

		logout.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定退出健行家吗"));
		// The negative button is pressed first, showing that opening and cancelling the dialog
		// changes nothing.
		dialog.findViewById(R.id.base_dialog_negative).performClick();
		assertTrue(GuanaiApp.getInstance().isLoggedIn());

		logout.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_positive).performClick();
		assertFalse(GuanaiApp.getInstance().isLoggedIn());
		assertTrue(settings.isFinishing());
		// A freshly launched Settings shows that the logout row's visibility follows the login
		// state when the screen is created.
		assertEquals(View.GONE, launch(SettingActivity.class, new Intent()).findViewById(R.id.logout_tv).getVisibility());
	}
}
