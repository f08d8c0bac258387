/*
 * Groups one activity template id with its ActiveBanner and ActiveProduct lists. It is the element
 * type of BizResultOfEnjoySectionGroup, and every setter returns this for chaining.
 */
package com.pelmenia.app.model.product;

import java.io.Serializable;
import java.util.List;

public class EnjoySectionBanner implements Serializable {
	private String activeTemplateId;
	/**
	 * The lists are held by reference as given and may be null; with no toString defined, printing
	 * falls back to Object's.
	 */
	private List<ActiveBanner> activeBannerUrlList;
	private List<ActiveProduct> activeProductList;

	public String getActiveTemplateId() {
		return activeTemplateId;
	}

	public EnjoySectionBanner setActiveTemplateId(String activeTemplateId) {
		this.activeTemplateId = activeTemplateId;
		return this;
	}

	public List<ActiveBanner> getActiveBannerUrlList() {
		return activeBannerUrlList;
	}

	public EnjoySectionBanner setActiveBannerUrlList(List<ActiveBanner> activeBannerUrlList) {
		this.activeBannerUrlList = activeBannerUrlList;
		return this;
	}

	public List<ActiveProduct> getActiveProductList() {
		return activeProductList;
	}

	public EnjoySectionBanner setActiveProductList(List<ActiveProduct> activeProductList) {
		this.activeProductList = activeProductList;
		return this;
	}
}
