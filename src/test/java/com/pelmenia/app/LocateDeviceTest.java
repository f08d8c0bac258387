/*
 * Checks that the device position read at start is sent with the home request and that only the
 * first reported city is stored. Each test puts a position into the system property that
 * LocationClient reads, as "latitude,longitude,city"; noFix clears it after every test so no later
 * test starts with a position already reported.
 */
package com.pelmenia.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.baidu.location.LocationClient;
import com.pelmenia.app.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;

/** Locate the device at start; the fix is kept for the city and the distances shown. */
public class LocateDeviceTest extends JobTest {

	@After
	public void noFix() {
		System.clearProperty(LocationClient.PROPERTY);
	}

	@Test
	public void fixAtStartGivesHomeTheDistances() {
		// The served home then shows a store called "明眸" at 2.4km from this position, and the city
		// field is stored as "上海市".
		System.setProperty(LocationClient.PROPERTY, "31.2220,121.4690,上海市");
		Activity main = startApp(true);
		View home = main.getWindow().getDecorView();
		// The home request carries the fix, so the server measures how far each store is.
		waitFor(() -> texts(home).contains("明眸") && texts(home).contains("2.4km"));
		assertEquals("上海市", PreferenceUtil.getString("locationcity", ""));
	}

	@Test
	public void fixesWithoutACityAreSkippedAndTheFirstCityIsKept() {
		long span = 1000000;
		// This position has only two fields and so no city, so nothing is stored and the default
		// comes back.
		System.setProperty(LocationClient.PROPERTY, "39.9960,116.4800");
		idle(10);
		assertEquals("default", PreferenceUtil.getString("locationcity", "default"));

		System.setProperty(LocationClient.PROPERTY, "39.9960,116.4800,北京市");
		idle(span);
		assertEquals("北京市", PreferenceUtil.getString("locationcity", ""));
		// The stored strings drop trailing zeros: "116.4800" is kept as "116.48" and "39.9960" as
		// "39.996".
		assertEquals("116.48", PreferenceUtil.getString("Longitude", ""));
		assertEquals("39.996", PreferenceUtil.getString("Latitude", ""));

		// A later position in another city leaves the stored city at "北京市", as the last assert
		// shows.
		System.setProperty(LocationClient.PROPERTY, "31.2220,121.4690,上海市");
		idle(span);
		assertEquals("北京市", PreferenceUtil.getString("locationcity", ""));
	}
}
