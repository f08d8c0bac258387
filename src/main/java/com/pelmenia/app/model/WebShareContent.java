/*
 * There are no setters, so the four fields can only be filled by reflection or deserialization,
 * and nothing here checks them.
 */
package com.pelmenia.app.model;

/**
 * Share content that a web page hands over as JSON.
 */
public class WebShareContent {

	private String shareTitle;
	private String shareDesc;
	private String shareIcon;
	private String targetUrl;

	public String getShareTitle() {
		return shareTitle;
	}

	public String getShareDesc() {
		return shareDesc;
	}

	public String getShareIcon() {
		return shareIcon;
	}

	public String getTargetUrl() {
		return targetUrl;
	}
}
