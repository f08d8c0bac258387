/*
 * Getter-only; id is a string, so compare ids with equals, not ==.
 */
package com.pelmenia.app.model.org;

/**
 * A province, city or district.
 */
public class Area {

	private String areaName;
	private String id;

	public String getAreaName() {
		return areaName;
	}

	public String getId() {
		return id;
	}
}
