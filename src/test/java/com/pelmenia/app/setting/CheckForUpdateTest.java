/*
 * Opens Settings and checks that it shows the installed version "1.0" at once, then waits for the
 * newer-version hint that appears after the server's version answer.
 */
package com.pelmenia.app.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;

import org.junit.Test;

/** Check for an update when Settings opens. */
public class CheckForUpdateTest extends JobTest {

	@Test
	public void newerVersionOnTheServerShowsTheHint() {
		SettingActivity settings = launch(SettingActivity.class, new Intent());
		assertEquals("1.0", ((TextView) settings.findViewById(R.id.version_code)).getText().toString());
		waitFor(() -> texts(settings.getWindow().getDecorView()).contains("有新版本"));
	}
}
