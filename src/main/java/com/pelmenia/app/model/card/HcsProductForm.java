/*
 * Mutable query form: the caller sets each field through its setter, and the getters hand back
 * exactly what was set, with no validation.
 */
package com.pelmenia.app.model.card;

/**
 * Query of the stores that serve a card product (GuanaiApi.filterHcsStores).
 */
public class HcsProductForm {

	private String areaId;
	private String areaLevel;
	/**
	 * mi_id and productId are long primitives, so they start at 0, not null, and an unset id
	 * cannot be told from a real 0.
	 */
	private long mi_id;
	private long productId;
	/**
	 * bookingStoreDate is free text; no date format is enforced.
	 */
	private String bookingStoreDate;
	/**
	 * Latitude and longitude are strings, so no numeric range or format is checked here.
	 */
	private String latitude;
	private String longitude;
	/**
	 * pageInex is an int that stays 0 until setPageInex is called.
	 */
	private int pageInex;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaLevel() {
		return areaLevel;
	}

	public void setAreaLevel(String areaLevel) {
		this.areaLevel = areaLevel;
	}

	public long getMi_id() {
		return mi_id;
	}

	public void setMi_id(long mi_id) {
		this.mi_id = mi_id;
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public String getBookingStoreDate() {
		return bookingStoreDate;
	}

	public void setBookingStoreDate(String bookingStoreDate) {
		this.bookingStoreDate = bookingStoreDate;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public int getPageInex() {
		return pageInex;
	}

	public void setPageInex(int pageInex) {
		this.pageInex = pageInex;
	}
}
