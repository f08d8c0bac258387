/*
 * Signs in through JobTest's signIn flow and checks that the app then reports user id 10001.
 */
package com.pelmenia.app.ui;

import static org.junit.Assert.assertEquals;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;

import org.junit.Test;

/** Log in with phone and text-message code. */
public class LoginTest extends JobTest {

	@Test
	public void codeFromTheServerLogsTheUserIn() {
		signIn();
		assertEquals("10001", GuanaiApp.getInstance().getUserId2());
	}
}
