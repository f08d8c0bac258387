/*
 * Paging state: a page index and size with defaults, plus a total count that is only known once
 * set.
 */
package com.pelmenia.app.model;

/**
 * 分页信息
 */
public class PageInfoResult {

	/**
	 * A fresh object means page 1 with 10 items per page. TotalCount stays null until set, so
	 * unboxing it before then throws.
	 */
	private Integer PageIndex = 1;

	private Integer PageSize = 10;

	private Integer TotalCount;


	public Integer getPageIndex() {
		return PageIndex;
	}


	public void setPageIndex(Integer pageIndex) {
		PageIndex = pageIndex;
	}


	public Integer getPageSize() {
		return PageSize;
	}


	public void setPageSize(Integer pageSize) {
		PageSize = pageSize;
	}


	public Integer getTotalCount() {
		return TotalCount;
	}


	public void setTotalCount(Integer totalCount) {
		this.TotalCount = totalCount;
	}


	@Override
	public String toString() {
		return "PageInfoResult{" + "PageIndex=" + PageIndex + ", PageSize=" + PageSize + ", TotalCount=" + TotalCount + '}';
	}
}
