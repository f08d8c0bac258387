/*
 * Tests adding a health document. A full form with one camera photo must reach the server, where
 * it is found again by hospital name. An incomplete form, or one with no photo, is refused with
 * toasts. The album takes eight of nine phone photos and hands them to the form's grid. photo
 * writes real 40x40 JPEG files. The camera is played by writing the file at the intent's output
 * Uri and returning RESULT_OK. pickFirstOfMonth taps day 1 in the date dialog.
 */
package com.pelmenia.app.module.healthdoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.healthdoc.BizResultOfHealthDoc;
import com.pelmenia.app.model.healthdoc.HealthDoc;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Add a health document with photos. */
public class AddHealthDocTest extends JobTest {

	@Test
	public void documentWithACameraPhotoReachesTheServer() throws Exception {
		signIn();
		AddHealthDocActivity form = launch(AddHealthDocActivity.class, new Intent());
		String hospital = "华山" + System.nanoTime() % 100000;
		((EditText) form.findViewById(R.id.hosptail_name_edit)).setText(hospital);
		((EditText) form.findViewById(R.id.health_type_edit)).setText("年度体检");
		pickFirstOfMonth(form);
		takePhoto(form);
		// After one photo the grid must hold 2 items. The camera was opened from the add tile at
		// position 0.
		waitFor(() -> ((GridView) form.findViewById(R.id.add_img_gridview)).getAdapter().getCount() == 2);

		form.findViewById(R.id.base_header_right).performClick();
		// The success toast comes with the form finishing.
		waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(form.isFinishing());
		HealthDoc doc = docOnServer(hospital);
		assertEquals("年度体检", doc.getProductName());
		// The server keeps imageUrls as one comma-separated string, so one photo gives one URL.
		assertEquals(1, doc.getImageUrls().split(",").length);
	}

	@Test
	public void incompleteFormOrNoPhotoIsRefused() {
		signIn();
		AddHealthDocActivity form = launch(AddHealthDocActivity.class, new Intent());
		((EditText) form.findViewById(R.id.hosptail_name_edit)).setText("华山医院");
		form.findViewById(R.id.base_header_right).performClick();
		// The checks run in order: fields first, so hospital alone gives the incomplete-form
		// toast. A full form with no photo then gives 请添加图片.
		assertEquals("请填写完整的体检记录信息", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.health_type_edit)).setText("年度体检");
		pickFirstOfMonth(form);
		form.findViewById(R.id.base_header_right).performClick();
		assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
	}

	@Test
	public void albumTakesAtMostEightPhotosAndHandsThemToTheForm() throws Exception {
		// Nine gallery rows, one over the limit of 8, are inserted. Each row's DATA path gets a
		// real file so its thumbnail can decode.
		for (int i = 0; i < 9; i++) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DISPLAY_NAME, "album" + i + ".jpg");
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
			try (Cursor row = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values),
					new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
				row.moveToFirst();
				photo(new File(row.getString(0)));
			}
		}
		signIn();
		ActivityController<AddHealthDocActivity> controller = Robolectric.buildActivity(AddHealthDocActivity.class, new Intent()).setup();
		GridView grid = controller.get().findViewById(R.id.add_img_gridview);
		// Position 0 is the add tile, and its dialog's gallery button opens AlbumActivity.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery_btn).performClick();

		AlbumActivity album = (AlbumActivity) follow(controller.get());
		Button finish = album.findViewById(R.id.album_finish_bt);
		assertFalse(finish.isEnabled());
		GridView photos = album.findViewById(R.id.album_gridview);
		// The wait lasts until all nine cells exist and the last thumbnail has been drawn.
		waitFor(() -> photos.getChildCount() == 9 && ((ImageView) photos.getChildAt(8).findViewById(R.id.album_image)).getDrawable() != null);
		for (int i = 0; i < 9; i++) {
			// getView with a null convertView builds a fresh cell per position, so all nine
			// toggles are reached. The ninth is refused, leaving 8/8 and the limit toast.
			photos.getAdapter().getView(i, null, photos).findViewById(R.id.album_toggle).performClick();
		}
		assertEquals("完成(8/8)", finish.getText().toString());
		assertEquals("最多只能选择8张图片", ShadowToast.getTextOfLatestToast());
		finish.performClick();
		assertTrue(album.isFinishing());
		// The form is paused and resumed after the album closes. Its grid must then hold the eight
		// photos, with the last cell's image drawn.
		controller.pause().resume();
		waitFor(() -> grid.getAdapter().getCount() == 8 && grid.getChildCount() == 8);
		assertNotNull(((ImageView) grid.getChildAt(7).findViewById(R.id.item_grida_image)).getDrawable());
		controller.pause().stop().destroy();
	}

	/** Writes a small picture to that file, as the camera or the phone's gallery holds it. */
	private static void photo(File file) throws Exception {
		// The parent folder is made first, since the gallery or camera path may point into a
		// folder that does not exist yet.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/** Picks the first day of this month in the calendar dialog the date field opens. */
	private static void pickFirstOfMonth(AddHealthDocActivity form) {
		// The idle lets the calendar dialog lay out, so its days count as shown.
		form.findViewById(R.id.health_date_tv).performClick();
		idle(100);
		View day = dayOne(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		day.performClick();
		assertTrue(texts(form.findViewById(R.id.health_date_tv)).get(0).endsWith("-01"));
	}

	private static View dayOne(View view) {
		// The search is depth-first and returns the first shown CheckedTextView reading "1".
		if (view instanceof CheckedTextView && view.isShown() && "1".equals(((CheckedTextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = dayOne(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Opens the camera from the grid's add tile and plays the camera: a picture where it asked. */
	private static void takePhoto(AddHealthDocActivity form) throws Exception {
		GridView grid = form.findViewById(R.id.add_img_gridview);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.camera_btn).performClick();
		// The camera intent's "output" extra is the file Uri where the picture must be written.
		// After that the result comes back as RESULT_OK with no data.
		Intent camera = shadowOf(form).getNextStartedActivity();
		photo(new File(((Uri) camera.getParcelableExtra("output")).getPath()));
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
	}

	private static HealthDoc docOnServer(String hospital) {
		HealthDoc[] doc = new HealthDoc[1];
		// Reads page "1" of the user's documents and keeps the last one whose organization name is
		// the hospital. The wait ends once such a document is found.
		GuanaiApi.listHealthDocs(GuanaiApp.getInstance().getUserId2(), "1", new ApiCallback<BizResultOfHealthDoc>() {
			@Override
			public void onSuccess(int statusCode, BizResultOfHealthDoc entity) {
				for (HealthDoc each : entity.getArchiveListList()) {
					if (hospital.equals(each.getOrganizationName())) {
						doc[0] = each;
					}
				}
			}
		});
		waitFor(() -> doc[0] != null);
		return doc[0];
	}
}
