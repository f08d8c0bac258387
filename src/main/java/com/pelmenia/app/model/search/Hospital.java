/*
 * Getter-only, Serializable record filled by deserialization; all fields are strings, which keeps
 * it serializable.
 */
package com.pelmenia.app.model.search;

import java.io.Serializable;

/**
 * A hospital with its address and how to get there.
 */
public class Hospital implements Serializable {

	private String hospitalName;
	private String address;
	private String subWay;
	private String busDirection;
	private String park;
	/**
	 * Latitude and longitude are strings and must be parsed before use as coordinates.
	 */
	private String latitude;
	private String longitude;

	public String getHospitalName() {
		return hospitalName;
	}

	public String getAddress() {
		return address;
	}

	public String getSubWay() {
		return subWay;
	}

	public String getBusDirection() {
		return busDirection;
	}

	public String getPark() {
		return park;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}
}
