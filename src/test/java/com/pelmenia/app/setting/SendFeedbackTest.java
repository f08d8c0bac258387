/*
 * Tests the feedback screen reached from Settings. Text with spaces around it reaches the server,
 * a success toast shows and the screen closes. Empty text is refused by the screen, and blank text
 * is refused by the server, so the screen stays open. A logged-out user tapping feedback is sent
 * to login instead. feedbackOf joins, one per line, the contents of every feedback record stored
 * under a user id.
 */
package com.pelmenia.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Send feedback from Settings. */
public class SendFeedbackTest extends JobTest {

	@Test
	public void feedbackReachesTheServerAndTheScreenCloses() {
		signIn();
		SettingActivity settings = launch(SettingActivity.class, new Intent());
		settings.findViewById(R.id.setting_suggest_rl).performClick();
		Activity suggest = follow(settings);
		((EditText) suggest.findViewById(R.id.edit_content)).setText("  预约时间希望更灵活 ");
		suggest.findViewById(R.id.submit_button).performClick();

		waitFor(suggest::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// Matching with contains lets earlier feedback from the same user sit in the joined text
		// without failing the check.
		assertTrue(feedbackOf("10001").contains("预约时间希望更灵活"));
	}

	@Test
	public void emptyOrBlankFeedbackIsNotTaken() {
		signIn();
		SuggestActivity suggest = launch(SuggestActivity.class, new Intent());
		suggest.findViewById(R.id.submit_button).performClick();
		assertEquals("提交信息不能为空", ShadowToast.getTextOfLatestToast());

		// Blanks pass the screen's check but are sent trimmed: the server refuses, the screen stays.
		int before = server.getRecords("feedback").size();
		((EditText) suggest.findViewById(R.id.edit_content)).setText("   ");
		suggest.findViewById(R.id.submit_button).performClick();
		// Settling lets the request and the server's refusal complete, so the open screen and
		// unchanged record count reflect the answer.
		settle();
		assertFalse(suggest.isFinishing());
		assertEquals(before, server.getRecords("feedback").size());
	}

	@Test
	public void loggedOutUserIsSentToLogin() {
		SettingActivity settings = launch(SettingActivity.class, new Intent());
		settings.findViewById(R.id.setting_suggest_rl).performClick();
		// Without a session, the row starts the login screen rather than the feedback form.
		assertTrue(follow(settings) instanceof LoginActivity);
	}

	private static String feedbackOf(String userId) {
		// With no records for the user, the result is an empty string, which makes the contains
		// check fail.
		StringBuilder texts = new StringBuilder();
		for (JsonObject feedback : server.getRecords("feedback")) {
			if (userId.equals(feedback.get("userId").getAsString())) {
				texts.append(feedback.get("feedbackContent").getAsString()).append('\n');
			}
		}
		return texts.toString();
	}
}
