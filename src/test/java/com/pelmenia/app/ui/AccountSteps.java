/*
 * Shared account steps for the login, register and reset tests: register creates an account and
 * logs out, offline drops the network through Robolectric's ConnectivityManager shadow, and dialog
 * and press read and click the last dialog. Tests poll dialog() until its text appears before
 * calling press, which needs a dialog to have been shown.
 */
package com.pelmenia.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Steps the account job tests share: a registered account, the shown dialog. */
abstract class AccountSteps extends JobTest {

	/** Registers the phone with the password through the register screen, then logs out. */
	static void register(String phone, String password) {
		signUp(phone, password);
		GuanaiApp.logout();
	}

	/** Takes the phone off the network. */
	static void offline() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network reads as no connection, and it stays that way for the rest of the
		// test.
		Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
	}

	static void type(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** The texts of the dialog shown last. */
	static List<String> dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Gives an empty list, never null, when no dialog is up, so polling it with contains never
		// throws.
		return dialog == null || !dialog.isShowing() ? List.of() : texts(dialog.getWindow().getDecorView());
	}

	/** Presses a button of the dialog shown last. */
	static void press(int button) {
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}
}
