/*
 * Starts the app from the launcher in both states that startApp takes. With false it reaches
 * SplashActivity; with true it reaches MainActivity, whose home is filled from the server's answer
 * and includes an ad banner of two pages.
 */
package com.pelmenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelmenia.app.model.banner.AdBanner;
import com.pelmenia.app.splash.SplashActivity;
import com.pelmenia.app.ui.MainActivity;

import org.junit.Test;

/** The start from the launcher. */
public class StartTest extends JobTest {

	@Test
	public void freshStartReachesTheGuide() {
		assertTrue(startApp(false) instanceof SplashActivity);
	}

	@Test
	public void returningUserReachesMainWithHomeFilledFromTheServer() {
		Activity main = startApp(true);
		assertTrue(main instanceof MainActivity);
		View home = main.getWindow().getDecorView();
		// The home text arrives from the server after start, so the test waits for it before
		// asserting.
		waitFor(() -> texts(home).contains("超声波洁牙") && texts(home).contains("附近机构"));
		assertTrue(texts(home).contains("悦齿"));
		assertEquals(2, find(find(home, AdBanner.class), ViewPager.class).getAdapter().getCount());
	}
}
