/*
 * Covers push handling. Starting Main must register the device's push client id with the server,
 * and commands broadcast as the push service delivers them must act on the app. push wraps a JSON
 * command as the payload bytes of a PushManager.ACTION broadcast to this package, then idles
 * briefly. device looks up the server's device record by pushId. The commands run in order on one
 * signed-in session: Message shows the dot on the second tab, Upgrade posts a notification that
 * opens Settings, and Logout ends the session.
 */
package com.pelmenia.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.setting.SettingActivity;
import com.pelmenia.base.TabWidget;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** Push — the device registers its client id; messages, forced logout and upgrade notices. */
public class PushTest extends JobTest {

	@Test
	public void startingMainRegistersThePushClientIdWithTheServer() {
		startApp(true);
		// The client id the app holds is read from shared preferences, so the server's device
		// record can be matched by it.
		String clientId = RuntimeEnvironment.getApplication().getSharedPreferences("push_stand_in", Context.MODE_PRIVATE)
				.getString("clientid", null);
		// Registration happens after start, so the test polls until a device record with this id
		// exists.
		waitFor(() -> device(clientId) != null);
		assertEquals("0", device(clientId).get("platform").getAsString());
		assertEquals(Build.MODEL, device(clientId).get("model").getAsString());
	}

	@Test
	public void pushedCommandsShowTheDotNotifyTheUpgradeAndLogOut() {
		signIn();
		Activity main = startApp(true);
		// The dot is the indicator image inside the second tab of the tab bar.
		View dot = ((TabWidget) main.findViewById(R.id.tab_widget)).getChildAt(1).findViewById(R.id.indicate_img);
		assertEquals(View.GONE, dot.getVisibility());

		push("{\"type\":\"Message\",\"content\":\"您的预约已确认\",\"id\":\"1\"}");
		assertEquals(View.VISIBLE, dot.getVisibility());

		push("{\"type\":\"Upgrade\",\"content\":\"2.1 版已发布\",\"id\":\"2\"}");
		Application app = RuntimeEnvironment.getApplication();
		Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		assertEquals("2.1 版已发布", shadowOf(notice).getContentText().toString());
		assertEquals(SettingActivity.class.getName(),
				shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());

		// Logout carries no content; its type alone is expected to end the session.
		push("{\"type\":\"Logout\",\"id\":\"3\"}");
		assertFalse(GuanaiApp.getInstance().isLoggedIn());
	}

	private static JsonObject device(String clientId) {
		// A linear scan that returns null while the device is not yet registered, which the
		// waitFor in the first test relies on.
		for (JsonObject device : server.getRecords("devices")) {
			if (device.get("pushId").getAsString().equals(clientId)) {
				return device;
			}
		}
		return null;
	}

	/** A command as the push service delivers it to the app's receiver. */
	private static void push(String command) {
		Intent intent = new Intent(PushManager.ACTION).setPackage(RuntimeEnvironment.getApplication().getPackageName())
				.putExtra("action", 10001).putExtra("payload", command.getBytes(StandardCharsets.UTF_8));
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		// A short idle lets the receiver and the UI changes it posts run before the caller
		// asserts.
		idle(10);
	}
}
