/*
 * Reads and writes whole texts through IoUtils, and resolves files inside a directory that it
 * creates on demand.
 */
package com.pelmenia.app.util.io;

import com.pelmenia.app.io.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files that keep one text each.
 */
public class FileUtils {

	/** The file of that name in the directory, which is made when missing. */
	public static File getFile(String dir, String name) {
		File directory = new File(dir);
		// The mkdirs result is not checked, and the returned File need not exist yet.
		directory.mkdirs();
		return new File(directory, name);
	}

	/** The stream's text, read to its end and closed; null when it can't be read. */
	public static String readString(InputStream input) {
		try {
			return IoUtils.toString(input);
		} catch (IOException e) {
			return null;
		} finally {
			IoUtils.closeQuietly(input);
		}
	}

	public static void writeString(File file, String text) throws IOException {
		// FileOutputStream truncates an existing file. If the file cannot be opened, the exception
		// leaves before the try, so there is no stream to close.
		OutputStream output = new FileOutputStream(file);
		try {
			IoUtils.write(text, output);
		} finally {
			IoUtils.closeQuietly(output);
		}
	}
}
