/*
 * Carries a list of MerchantOrganization entries as a BizResult, the same list type that
 * BizResucltofIndex also holds as companyList.
 */
package com.pelmenia.app.model.product;

import com.pelmenia.app.model.BizResult;

import java.util.List;

/**
 * com.pelmenia.app.model.product
 * Function : 数据层的返回结果
 */
public class BizResultOfCompanyList extends BizResult{
	    private List<MerchantOrganization> companyList;

	public List<MerchantOrganization> getCompanyList() {
		return companyList;
	}

	public void setCompanyList(List<MerchantOrganization> companyList) {
		this.companyList = companyList;
	}

	@Override
	public String toString() {
		// Only companyList appears in the summary, and BizResult state is left out.
		return "BizResultOfCompanyList{" +
				"companyList=" + companyList +
				'}';
	}
}
