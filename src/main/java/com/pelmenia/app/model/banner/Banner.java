/*
 * Getter-only holder; with no setters, both fields are set by reflection or deserialization, never
 * by code shown here.
 */
package com.pelmenia.app.model.banner;

/**
 * A home page banner: its image and the link it opens.
 */
public class Banner {

	private String icon;
	private String targetUrl;

	public String getIcon() {
		return icon;
	}

	public String getTargetUrl() {
		return targetUrl;
	}
}
