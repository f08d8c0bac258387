/*
 * Exercises the profile editor. The first test changes nickname and gender, supplies an avatar
 * through the camera and crop steps, saves, and reads the user back from the server to compare.
 * The second checks that a blank nickname is refused with a toast and that back with unsaved edits
 * raises a save prompt. answerWithPhoto answers each picture request by writing a small JPEG where
 * the request asked and returning RESULT_OK. userOnServer polls until the user-info call has
 * delivered a user.
 */
package com.pelmenia.app.module.userInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.user.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Edit the profile (nickname, gender, avatar). */
public class EditProfileTest extends JobTest {

	@Test
	public void newNicknameGenderAndCameraPhotoAreSaved() throws Exception {
		signIn();
		UserInfoActivity info = launch(UserInfoActivity.class, new Intent());
		// The remainder of nanoTime adds at most five digits but differs between runs, so a
		// nickname left over from an earlier run cannot pass the check.
		String name = "昵称" + System.nanoTime() % 100000;
		((EditText) info.findViewById(R.id.user_info_name_edit)).setText(name);
		info.findViewById(R.id.my_toggle_btn).performClick();
		// The toggle flips whatever gender was shown, so the expected code is read back from the
		// label afterwards: the male text maps to "1", anything else to "0".
		String gender = "男".equals(((TextView) info.findViewById(R.id.user_info_sex_tv_edit)).getText().toString()) ? "1" : "0";

		info.findViewById(R.id.user_info_head_rlt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.camera_btn).performClick();
		// Called twice: the first call answers the camera, the second answers the crop screen the
		// activity starts once the camera returns.
		answerWithPhoto(info);
		answerWithPhoto(info);

		info.findViewById(R.id.base_header_right).performClick();
		// The screen finishes only after saving, so waiting on isFinishing makes the server read
		// below come after the update.
		waitFor(info::isFinishing);
		User user = userOnServer();
		assertEquals(name, user.getNickName());
		assertEquals(gender, user.getGender());
		assertTrue(user.getHeadSculptureURL().contains("/files/"));
	}

	@Test
	public void emptyNicknameIsRefusedAndBackAsksToSaveChanges() {
		signIn();
		UserInfoActivity info = launch(UserInfoActivity.class, new Intent());
		((EditText) info.findViewById(R.id.user_info_name_edit)).setText(" ");
		info.findViewById(R.id.base_header_right).performClick();
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(info.isFinishing());

		info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您有修改的信息未保存，现在保存吗？", shadowOf(dialog).getMessage().toString());
	}

	/** Plays the camera or the crop screen the activity started: writes a picture where it asked. */
	private static void answerWithPhoto(Activity activity) throws Exception {
		Intent request = shadowOf(activity).getNextStartedActivity();
		// The path comes from the EXTRA_OUTPUT Uri that the activity put on its request; its
		// parent directories may not exist yet, hence mkdirs.
		File file = new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// An empty result intent is enough here because the picture has already been written to
		// the requested file.
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
	}

	private static User userOnServer() {
		// A one-element array lets the callback hand the user back; waitFor polls it, and only
		// onSuccess fills it.
		User[] user = new User[1];
		GuanaiApi.getUserInfo(GuanaiApp.getInstance().getUserId2(), new ApiCallback<User>() {
			@Override
			public void onSuccess(int statusCode, User entity) {
				user[0] = entity;
			}
		});
		waitFor(() -> user[0] != null);
		return user[0];
	}
}
