package com.pelmenia.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Random;

/** Steps the account job tests share: a phone number nobody holds, a registered account, the shown dialog. */
abstract class AccountSteps extends JobTest {

	private static int next = new Random().nextInt(90000000);

	static String newPhone() {
		return "139" + String.format("%08d", next++);
	}

	/** Registers the phone with the password through the register screen, then logs out. */
	static void register(String phone, String password) {
		RegisterActivity register = launch(RegisterActivity.class, new Intent());
		type(register, R.id.phone_edit, phone);
		register.findViewById(R.id.check_number_tv).performClick();
		waitFor(() -> server.getVerificationCode(phone) != null);
		type(register, R.id.check_number_edit, server.getVerificationCode(phone));
		type(register, R.id.et_password, password);
		register.findViewById(R.id.register_tv).performClick();
		waitFor(() -> GuanaiApp.getInstance().isLoggedIn());
		GuanaiApp.logout();
	}

	/** Takes the phone off the network. */
	static void offline() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
	}

	static void type(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** The texts of the dialog shown last. */
	static List<String> dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog == null || !dialog.isShowing() ? List.of() : texts(dialog.getWindow().getDecorView());
	}

	/** Presses a button of the dialog shown last. */
	static void press(int button) {
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}
}
