/*
 * Mutable holder: each setter stores its argument as given and each getter returns it, with no
 * checks, so any field may be null or empty.
 */
package com.pelmenia.app.model;

/**
 * What a share shows: title, text, target link and icon (a drawable name or an image URL).
 */
public class ShareBean {

	private String title;
	private String shareContent;
	private String url;
	/**
	 * One string serves both icon forms, so the reader must tell a drawable name from a URL.
	 */
	private String icon;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getShareContent() {
		return shareContent;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
