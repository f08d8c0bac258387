/*
 * Mutable query form: the caller fills it through the setters, and the getters hand back the same
 * values, with no validation.
 */
package com.pelmenia.app.model.org;

/**
 * Query of the health checkup stores (GuanaiApi.searchHealthCheckupStores).
 */
public class HealthCheckupStoreForm {

	private String cityId;
	private String productGroupId;
	/**
	 * Coordinates are strings; no numeric check is done on them.
	 */
	private String longitude;
	private String latitude;
	/**
	 * pageIndex is an int that stays 0 until setPageIndex is called.
	 */
	private int pageIndex;
	/**
	 * level is free text, kept exactly as set.
	 */
	private String level;
	private String keyword;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getProductGroupId() {
		return productGroupId;
	}

	public void setProductGroupId(String productGroupId) {
		this.productGroupId = productGroupId;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getKeyword() {
		return keyword;
	}
}
