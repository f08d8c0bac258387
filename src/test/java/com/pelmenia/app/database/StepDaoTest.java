/*
 * Saves a Step under a date through StepDao and finds it again by that exact date string, while a
 * date with nothing saved returns null. The found object is then changed, passed to updateStep,
 * and read back with its new count of 300.
 */
package com.pelmenia.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelmenia.app.model.step.Step;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The step store that the step-count jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class StepDaoTest {

	@Test
	public void stepSavedForADateIsFoundByItAndUpdated() {
		Step step = new Step();
		step.setDate("2020-02-02");
		step.setNumber(120);
		StepDao.saveStep(step);

		Step found = StepDao.findStep("2020-02-02");
		assertEquals(120, found.getNumber());
		assertNull(StepDao.findStep("2020-02-01"));

		found.setNumber(300);
		StepDao.updateStep(found);
		assertEquals(300, StepDao.findStep("2020-02-02").getNumber());
	}
}
