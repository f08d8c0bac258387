/*
 * Base holding one PageInfo from the order package in a protected field; toString shows it under
 * pageInfo.
 */
package com.pelmenia.app.model;

import com.pelmenia.app.model.order.PageInfo;

public class PageResult {

	protected PageInfo PageInfo;


	public PageInfo getPageInfo() {
		return PageInfo;
	}


	public void setPageInfo(PageInfo pageInfo) {
		PageInfo = pageInfo;
	}


	@Override
	public String toString() {
		return "PageResult{" + "pageInfo=" + PageInfo + '}';
	}
}
