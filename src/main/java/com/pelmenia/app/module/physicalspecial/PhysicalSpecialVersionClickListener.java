/*
 * Applies the version picked in the popup. It sets versionId, records the position, reloads page
 * one, shows the picked name in addressText and closes the popup.
 */
package com.pelmenia.app.module.physicalspecial;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class PhysicalSpecialVersionClickListener implements AdapterView.OnItemClickListener {
	final PhysicalSpecialActivity activity;
	final List versions;

	PhysicalSpecialVersionClickListener(PhysicalSpecialActivity activity, List versions) {
		this.activity = activity;
		this.versions = versions;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the "全部" entry, so it clears the filter. Other positions are offset by one
		// into activity.versions, e.g. position 3 uses versions.get(2).
		if (position == 0) {
			activity.versionId = null;
		} else {
			activity.versionId = activity.versions.get(position - 1).getId();
		}
		activity.initialLoad = false;
		activity.selectedVersionIndex = position;
		activity.loadFirstPage();
		// The shown text comes from the name list passed at construction, not from
		// activity.versions.
		activity.addressText.setText((CharSequence) versions.get(position));
		activity.versionPopup.dismiss();
	}
}
