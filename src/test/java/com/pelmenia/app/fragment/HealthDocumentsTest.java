/*
 * Checks health documents for a signed-in user. The test uploads a record with two small JPEG
 * photos through GuanaiApi, using a hospital name made unique per run, then finds it in
 * HealthRecordsFragment's list. From there it follows the detail screen and then the zoom screen,
 * checking the photo count and the paging labels. The second test, logged out, sees the
 * empty-state view, and the add row sends it to LoginActivity.
 */
package com.pelmenia.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.module.healthdoc.AddHealthDocActivity;
import com.pelmenia.app.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Health documents: list, detail, zoomed photos. */
public class HealthDocumentsTest extends JobTest {

	@Test
	public void documentIsListedShownAndItsPhotosPaged() throws Exception {
		signIn();
		// nanoTime modulo 100000 adds up to five digits, so this record can be told apart from
		// others the server may already hold.
		String hospital = "仁济" + System.nanoTime() % 100000;
		List<String> photos = new ArrayList<String>();
		for (int i = 0; i < 2; i++) {
			File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), hospital + i + ".jpg");
			try (FileOutputStream out = new FileOutputStream(file)) {
				// A blank 20x20 bitmap saved as a JPEG at quality 90 gives a real image file to
				// upload.
				Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			photos.add(file.getPath());
		}
		GuanaiApi.addHealthRecord(GuanaiApp.getInstance().getUserId2(), hospital, "入职体检", "2026-11-02", photos);

		HealthRecordsFragment records = launch(HealthRecordsFragment.class, new Intent());
		waitFor(() -> texts(records.getWindow().getDecorView()).contains(hospital));
		// The add icon opens AddHealthDocActivity, and that intent is taken off the started list
		// here, before the item click starts the detail screen.
		records.findViewById(R.id.add_doc_iv).performClick();
		assertEquals(AddHealthDocActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
		AdapterView<?> list = records.findViewById(R.id.health_doc_listview);
		list.performItemClick(list.getChildAt(0), 0, 0);

		Activity detail = follow(records);
		List<String> shown = texts(detail.getWindow().getDecorView());
		// The detail shows the hospital name, the date and a "2" for the two uploaded photos.
		assertTrue(shown.contains(hospital) && shown.contains("2026-11-02") && shown.contains("2") && shown.contains("图片"));
		AdapterView<?> images = detail.findViewById(R.id.report_img_list);
		// Tapping the second image (index 1) opens the zoom screen on that photo. The labels count
		// from 1, so it reads 2 of 2.
		images.performItemClick(images.getChildAt(1), 1, 1);

		Activity zoom = follow(detail);
		TextView current = zoom.findViewById(R.id.current_position_tv);
		assertEquals("2", current.getText().toString());
		assertEquals("2", ((TextView) zoom.findViewById(R.id.all_position_tv)).getText().toString());
		ViewPager pager = zoom.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		// Paging back to item 0 updates the current label to "1".
		pager.setCurrentItem(0);
		assertEquals("1", current.getText().toString());
	}

	@Test
	public void loggedOutUserSeesTheEmptyStateAndAddLeadsToLogin() {
		HealthRecordsFragment records = launch(HealthRecordsFragment.class, new Intent());
		// Without a login no records load, so the test only idles before checking the empty-state
		// view.
		idle(500);
		assertEquals(View.VISIBLE, records.findViewById(R.id.no_health_remind_rtl).getVisibility());
		records.findViewById(R.id.add_health_doc_rlt).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
	}
}
