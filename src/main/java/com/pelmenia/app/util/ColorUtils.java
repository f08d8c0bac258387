/*
 * Neither the text nor the colour is escaped, so markup inside the text stays markup.
 */
package com.pelmenia.app.util;

/**
 * Coloured text for Html.fromHtml.
 */
public class ColorUtils {

	/** The text in the colour (#RRGGBB) as HTML markup. */
	public static String colorText(String text, String color) {
		return "<font color=\"" + color + "\">" + text + "</font>";
	}
}
