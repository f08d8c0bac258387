/*
 * Holds one page of HealthCheckupStore entries together with its PageInfoResult paging data;
 * BizResultOfHealthCheckupStore carries it.
 */
package com.pelmenia.app.model.org;

import com.pelmenia.app.model.PageInfoResult;

import java.util.List;

/**
 * Function : 机构提供的服务门店
 */
public class HealthCheckupStorePage{
	/**
	 * The field shares the name of its element type, yet in type positions such as the generic
	 * argument Java still reads HealthCheckupStore as the class.
	 */
	private List<HealthCheckupStore> HealthCheckupStore;
	private PageInfoResult PageInfo;

	public List<HealthCheckupStore> getHealthCheckupStore() {
		return HealthCheckupStore;
	}

	public void setHealthCheckupStore(List<HealthCheckupStore> healthCheckupStore) {
		HealthCheckupStore = healthCheckupStore;
	}

	public PageInfoResult getPageInfo() {
		return PageInfo;
	}

	public void setPageInfo(PageInfoResult pageInfo) {
		PageInfo = pageInfo;
	}

	@Override
	public String toString() {
		return "HealthCheckupStorePage [HealthCheckupStore=" + HealthCheckupStore + ", PageInfo=" + PageInfo + "]";
	}
}
