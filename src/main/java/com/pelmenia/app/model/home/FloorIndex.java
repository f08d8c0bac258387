/*
 * Getter-only record filled by deserialization; floorItemList reuses Banner, so each floor item is
 * just an icon and a target link, and the list is null when not filled.
 */
package com.pelmenia.app.model.home;

import com.pelmenia.app.model.banner.Banner;
import java.util.List;

/**
 * One floor of the home page: its template, name, icon and items.
 */
public class FloorIndex {

	private String templateId;
	private String floorName;
	private String icon;
	private List<Banner> floorItemList;

	public String getTemplateId() {
		return templateId;
	}

	public String getFloorName() {
		return floorName;
	}

	public String getIcon() {
		return icon;
	}

	public List<Banner> getFloorItemList() {
		return floorItemList;
	}
}
