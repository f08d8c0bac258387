/*
 * Getter-only record; status is an int with no named values here, and the coordinates and update
 * date are kept as strings.
 */
package com.pelmenia.app.model.order;

/**
 * One step of an order's track.
 */
public class OrderDetail {

	private int status;
	private String updateDate;
	private String describtion;
	private String longitude;
	private String latitude;

	public int getStatus() {
		return status;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public String getDescribtion() {
		return describtion;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getLatitude() {
		return latitude;
	}
}
