/*
 * Envelope plus a list of Area entries; the list is null, not empty, when never filled.
 */
package com.pelmenia.app.model.org;

import com.pelmenia.app.model.BizResult;
import java.util.List;

/**
 * Areas under a parent area.
 */
public class BizResultOfArea extends BizResult {

	private List<Area> areaList;

	public List<Area> getAreaList() {
		return areaList;
	}
}
