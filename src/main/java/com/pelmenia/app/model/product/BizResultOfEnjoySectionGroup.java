/*
 * Carries a list of EnjoySectionBanner groups as a BizResult, each group bundling a template id,
 * banners and products.
 */
package com.pelmenia.app.model.product;

import com.pelmenia.app.model.BizResult;

import java.util.List;

public class BizResultOfEnjoySectionGroup extends BizResult {

	private List<EnjoySectionBanner> activeBannerResults;

	public List<EnjoySectionBanner> getActiveBannerResults() {
		return activeBannerResults;
	}

	/**
	 * Returns this so the list can be set in a chain.
	 */
	public BizResultOfEnjoySectionGroup setActiveBannerResults(List<EnjoySectionBanner> activeBannerResults) {
		this.activeBannerResults = activeBannerResults;
		return this;
	}

	@Override
	public String toString() {
		// Appends super.toString(), so the inherited state is printed after the list.
		return "BizResultOfEnjoySectionGroup{" +
				"activeBannerResults=" + activeBannerResults +
				"} " + super.toString();
	}
}
