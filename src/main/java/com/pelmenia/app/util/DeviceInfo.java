/*
 * Returns the absolute path of a "pelmenia" folder under the external storage root. The folder is
 * not created here.
 */
package com.pelmenia.app.util;

import android.os.Environment;

import java.io.File;

/**
 * Facts of the device the app runs on.
 */
public class DeviceInfo {

	/** The app's folder in the shared storage, where files that outlive the app's data are kept. */
	public static String getApiBase() {
		return new File(Environment.getExternalStorageDirectory(), "pelmenia").getAbsolutePath();
	}
}
