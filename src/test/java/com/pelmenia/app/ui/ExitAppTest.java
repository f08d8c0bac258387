/*
 * Checks that pressing Back twice within two seconds finishes main: a lone Back only shows the
 * press-again toast, and the exit resets "locationcity" to "default".
 */
package com.pelmenia.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Leave the app with Back twice. */
public class ExitAppTest extends JobTest {

	@Test
	public void secondBackWithinTwoSecondsExits() {
		Activity main = startApp(true);
		PreferenceUtil.putString("locationcity", "上海市");
		back(main);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// 2100 ms is past the two-second window, so the next Back counts as a first press again:
		// nothing finishes and "locationcity" is kept.
		idle(2100);
		back(main);
		assertFalse(main.isFinishing());
		assertEquals("上海市", PreferenceUtil.getString("locationcity", ""));
		// This press comes only 1000 ms after the last one, so it exits.
		idle(1000);
		back(main);
		assertTrue(main.isFinishing());
		assertEquals("default", PreferenceUtil.getString("locationcity", ""));
	}

	private static void back(Activity activity) {
		// Both down and up are dispatched, as a real key press sends them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
