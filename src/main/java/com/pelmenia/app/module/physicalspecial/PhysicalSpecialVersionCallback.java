/*
 * Receives the version tags requested in loadData. On an accepted, non-empty reply it stores them
 * in the activity's versions and appends each tag's text to versionNames, the list shown in the
 * version popup.
 */
package com.pelmenia.app.module.physicalspecial;

import com.pelmenia.app.model.BizCode;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.card.BizResultofProducte;
import com.pelmenia.app.model.card.ProducteVersion;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

class PhysicalSpecialVersionCallback extends ApiCallback<BizResultofProducte> {
	final PhysicalSpecialActivity activity;

	PhysicalSpecialVersionCallback(PhysicalSpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int status, BizResultofProducte data) {
		BizResultofProducte result = data;
		onVersionsLoaded(status, result);
	}

	public void onVersionsLoaded(int statusCode, BizResultofProducte body) {
		if (null != body && CommonUtils.hasItems(body.getReturnObject()) && body.isSuccessful() && BizCode.SUCCESS.equals(body.getCode())) {
			activity.versions = body.getReturnObject();
			if (LogUtils.isDebug()) {
				LogUtils.debug("TAG", "body:" + body);
			}
			// Names are appended after the existing entries. With only the leading "全部" present,
			// versionNames index i+1 names versions index i, which
			// PhysicalSpecialVersionClickListener depends on.
			for (ProducteVersion producteVersion : body.getReturnObject()) {
				activity.versionNames.add(producteVersion.getTagValue());
			}
		}
	}

}
