/*
 * Holds an icon URL and a link URL for one promotional banner, and its setters return this so both
 * can be set in one chained expression.
 */
package com.pelmenia.app.model.product;

import java.io.Serializable;

/**
 * 类ActiveBanner.java的实现描述：焕新参与组团限时banner
 *
 */
public class ActiveBanner implements Serializable {
	public ActiveBanner() {
	}

	private String iconUrl;
	private String linkUrl;

	@Override
	public String toString() {
		return "ActiveBanner{" +
				"iconUrl='" + iconUrl + '\'' +
				", linkUrl='" + linkUrl + '\'' +
				'}';
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	/**
	 * Returns this for chaining rather than void.
	 */
	public ActiveBanner setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
		return this;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public ActiveBanner setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
		return this;
	}
}
