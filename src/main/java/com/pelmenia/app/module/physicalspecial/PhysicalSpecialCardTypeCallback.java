/*
 * Receives the card-type tags requested in loadData and rebuilds the horizontal tag strip from
 * them. On an accepted reply, cardTypes becomes the "全部" entry followed by the server tags, and a
 * new TagSelectAdapter is attached.
 */
package com.pelmenia.app.module.physicalspecial;

import com.pelmenia.app.model.BizCode;
import com.pelmenia.app.adapter.TagSelectAdapter;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.card.BizResultofProducte;
import com.pelmenia.app.util.CommonUtils;

class PhysicalSpecialCardTypeCallback extends ApiCallback<BizResultofProducte> {
	final PhysicalSpecialActivity activity;

	PhysicalSpecialCardTypeCallback(PhysicalSpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int status, BizResultofProducte data) {
		BizResultofProducte result = data;
		onCardTypesLoaded(status, result);
	}

	public void onCardTypesLoaded(int statusCode, BizResultofProducte body) {
		// All four checks must pass. If any fails, nothing changes, and the strip keeps no adapter
		// if none was set before.
		if (null != body && CommonUtils.hasItems(body.getReturnObject()) && body.isSuccessful() && BizCode.SUCCESS.equals(body.getCode())) {
			activity.cardTypes.clear();
			activity.cardTypes.add(activity.allVersion);
			activity.cardTypes.addAll(body.getReturnObject());
			activity.horizontalAdapter = new TagSelectAdapter(activity.context, activity.cardTypes);
			activity.horizontalList.setAdapter(activity.horizontalAdapter);
			// Set after the adapter is attached, so the strip opens with the "全部" tag highlighted.
			activity.horizontalAdapter.selected[0] = true;

		}

	}
}
