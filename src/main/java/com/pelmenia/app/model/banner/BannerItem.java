/*
 * imgUrl is public, so it can be set directly or through setImgUrl.
 */
package com.pelmenia.app.model.banner;

/**
 * An image shown by AdBanner.
 */
public class BannerItem {

	public String imgUrl;

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
