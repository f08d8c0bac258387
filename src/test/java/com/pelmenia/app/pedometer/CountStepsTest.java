/*
 * Tests the background step counter. Starting the app requests StepService; the test builds that
 * service with Robolectric from the requested intent and waits until it registers a sensor
 * listener. walk feeds alternating accelerometer events until StepCounterListener.stepTotal has
 * grown by the wanted count. Screen on and off broadcasts make the service save, and savedToday
 * reads today's row through StepDao. The second test destroys the service, restarts it from the
 * intent it requests, and checks that steps already saved are not added again.
 */
package com.pelmenia.app.pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.database.StepDao;
import com.pelmenia.app.model.step.Step;
import com.pelmenia.app.util.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Date;

/** Steps counted in the background and saved when the screen turns on or off. */
public class CountStepsTest extends JobTest {

	/**
	 * These are built per test instance; today is formatted as yyyy-MM-dd, the key savedToday
	 * looks up.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
	/**
	 * The accelerometer is added to the sensor manager in startStepService, so the service finds
	 * one to listen on.
	 */
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private final String today = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");

	@Test
	public void stepsWalkedAreSavedForTodayWhenTheScreenGoesOff() {
		startStepService();
		// Earlier runs may already have saved steps for today, so later checks compare against
		// this starting value plus the new steps.
		int saved = savedToday();
		walk(2);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		waitFor(() -> savedToday() == saved + 2);
	}

	@Test
	public void eachSaveAddsOnlyNewStepsAlsoAfterTheServiceRestartsItself() {
		ServiceController<StepService> service = startStepService();
		int saved = savedToday();
		walk(1);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		waitFor(() -> savedToday() == saved + 1);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// No new steps were walked, so after this wait the total must still be saved + 1: the
		// screen-off save must not add the same step twice.
		giveTheSaveTime();
		assertEquals(saved + 1, savedToday());

		service.destroy();
		// Destroying the service is expected to unregister its listener and to request its own
		// restart, which is read next.
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
		Intent restart = shadowOf(app).getNextStartedService();
		assertEquals(StepService.class.getName(), restart.getComponent().getClassName());
		// startCommand(0, 2) gives the restarted service a new start id; it begins with stepTotal
		// still holding the step counted before.
		Robolectric.buildService(StepService.class, restart).create().startCommand(0, 2);
		waitFor(() -> !shadowOf(sensors).getListeners().isEmpty());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		giveTheSaveTime();
		assertEquals("steps saved before the restart count once", saved + 1, savedToday());
	}

	/** Starts the app as a returning user and the step service as the system would on Main's request. */
	private ServiceController<StepService> startStepService() {
		shadowOf(sensors).addSensor(accelerometer);
		StepCounterListener.stepTotal = 0; // as in a new process
		startApp(true);
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(StepService.class.getName(), start.getComponent().getClassName());
		ServiceController<StepService> service = Robolectric.buildService(StepService.class, start).create().startCommand(0, 1);
		// Waiting for the listener makes sure the walk that follows is actually counted.
		waitFor(() -> !shadowOf(sensors).getListeners().isEmpty());
		return service;
	}

	/**
	 * Shakes the phone as walking does: acceleration swinging up and down, at most one step each
	 * half second as the counter allows.
	 */
	private void walk(int steps) {
		int before = StepCounterListener.stepTotal;
		float swing = 10;
		// The loop is capped at 200 events of 60 ms, about twelve seconds, so a counter that never
		// registers a step fails the assertion below instead of looping forever. Each pass flips
		// the sign, so values swing between +10 and -10 on all three axes.
		for (int i = 0; i < 200 && StepCounterListener.stepTotal < before + steps; i++) {
			// Real time is slept between events so successive swings are spaced the way the
			// counter needs.
			sleep(60);
			swing = -swing;
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(accelerometer).setValues(new float[] {swing, swing, swing}).build());
		}
		assertEquals(before + steps, StepCounterListener.stepTotal);
	}

	private int savedToday() {
		Step step = StepDao.findStep(today);
		return step == null ? 0 : step.getNumber();
	}

	private static void giveTheSaveTime() {
		// Ten rounds of idling the main looper and sleeping 50 ms each give about half a second,
		// so a save finishing off the main thread, or posting back to it, has time to land.
		for (int i = 0; i < 10; i++) {
			idle(50);
			sleep(50);
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// The interrupt becomes an AssertionError, failing the test without making every
			// caller declare a checked exception.
			throw new AssertionError(e);
		}
	}
}
