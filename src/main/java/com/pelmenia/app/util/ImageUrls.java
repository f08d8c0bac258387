/*
 * Builds image URLs from an id and a size on the HttpClient base URL. It also starts the pick,
 * capture and crop activities, whose results come back to the caller with request codes 1, 2 and
 * 3. Capture and crop both write to the same picture.jpg under AppConfig.apiBase, so cropping a
 * captured picture writes over its source.
 */
package com.pelmenia.app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelmenia.app.AppConfig;
import com.pelmenia.app.api.HttpClient;
import com.pelmenia.app.util.io.FileUtils;

/**
 * Where the images of products and stores are served, and the pictures the user picks or takes.
 */
public class ImageUrls {

	/** The URL of the image of the product or store with that id, in that size. */
	public static String getImageUrl(Long id, ImageSize size) {
		// For id 42 and Small, the path is "/ws/v5/image/42?size=small" before the base URL is
		// prepended. A null id puts "null" in the path.
		return HttpClient.prependBaseUrl("/ws/v5/image/" + id + "?size=" + size.name().toLowerCase());
	}

	/** A file of that name in the app's folder of the shared storage. */
	public static Uri getTempFile(String name) {
		return Uri.fromFile(FileUtils.getFile(AppConfig.apiBase, name));
	}

	/**
	 * Lets the user pick a picture (mode 0, request 1) or take one into picture.jpg (mode 1,
	 * request 2).
	 */
	public static void openImageChooser(Activity activity, int mode) {
		// Any mode other than 0 is treated as capture.
		if (mode == 0) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			activity.startActivityForResult(intent, 1);
		} else {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT set, the camera writes the full picture to this file instead of
			// returning it in the result intent.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, getTempFile("picture.jpg"));
			activity.startActivityForResult(intent, 2);
		}
	}

	/** Crops the picture to a square head photo written to picture.jpg (request 3). */
	public static void handleImageUri(Activity activity, Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// The 1:1 aspect ratio and the 300x300 output make the result square.
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getTempFile("picture.jpg"));
		activity.startActivityForResult(intent, 3);
	}
}
