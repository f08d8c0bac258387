/*
 * Holds paging numbers as text; hasMore parses them to decide whether items remain past the
 * current page.
 */
package com.pelmenia.app.model.order;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PageInfo implements Serializable

{
	private String PageIndex;// 页索引
	private String PageSize;// 页数据大小
	private String TotalCount;// 总个数

	public String getPageIndex() {
		return PageIndex;
	}

	public void setPageIndex(String PageIndex) {
		this.PageIndex = PageIndex;
	}

	public String getPageSize() {
		return PageSize;
	}

	public void setPageSize(String PageSize) {
		this.PageSize = PageSize;
	}

	public String getTotalCount() {
		return TotalCount;
	}

	public void setTotalCount(String TotalCount) {
		this.TotalCount = TotalCount;
	}

	/**
	 * Treats PageIndex times PageSize as the count already covered, so index 1 covers the first
	 * PageSize items. For example, index 2, size 10 and total 25 gives 25 > 20, which is true,
	 * while a total of 20 gives false. All three fields must hold decimal integers, or
	 * Integer.valueOf throws NumberFormatException, including when a field is null.
	 */
	public boolean hasMore() {
		int pageIndex = Integer.valueOf(PageIndex);
		int pageSize = Integer.valueOf(PageSize);
		int totalCount = Integer.valueOf(TotalCount);
		if (totalCount > (pageIndex * pageSize)) {
			return true;
		} else {

			return false;
		}
	}

	@Override
	public String toString() {
		return "PageInfo{" + "PageIndex='" + PageIndex + '\'' + ", PageSize='"
				+ PageSize + '\'' + ", TotalCount='" + TotalCount + '\'' + '}';
	}
}
