/*
 * Static, so one shared selection lasts for the whole process.
 */
package com.pelmenia.app.module.healthdoc.image;

import java.util.ArrayList;
import java.util.List;

/**
 * Photos of the health document being written, shared between the form, the album and the upload.
 * images, where camera captures go, and selectedImages, which the grid shows and the upload sends,
 * are one list. loadedCount counts the photos the form's grid has taken in.
 */
public class HealthDocImageHolder {
	public static List<HealthDocImage>	selectedImages	= new ArrayList<HealthDocImage>();
	/**
	 * Same object as selectedImages: adding through either name changes both, but reassigning one
	 * field would split them.
	 */
	public static List<HealthDocImage>	images			= selectedImages;
	public static int					count			= 0;
	public static int					loadedCount		= 0;
}
