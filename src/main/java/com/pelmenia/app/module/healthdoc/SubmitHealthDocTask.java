/*
 * Background upload of a new health record. It gathers the paths of the shared selected images and
 * sends them to addHealthRecord along with the user id and the three form values. On code 1 it
 * clears the selection, resets loadedCount, sends code 4 and closes the add activity. Otherwise it
 * sends code 3.
 */
package com.pelmenia.app.module.healthdoc;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.BizResult;
import com.pelmenia.app.module.healthdoc.image.HealthDocImageHolder;
import com.pelmenia.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class SubmitHealthDocTask implements Runnable {
	final AddHealthDocSubmitListener	submitListener;
	final String						title;
	final String						content;
	final String						date;

	/**
	 * The submit listener passes the hospital name as title, the type as content and the date as
	 * date.
	 */
	SubmitHealthDocTask(AddHealthDocSubmitListener submitListener, String title, String content, String date) {
		this.submitListener = submitListener;
		this.title = title;
		this.content = content;
		this.date = date;
	}

	@Override
	public void run() {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < HealthDocImageHolder.selectedImages.size(); i++) {
			list.add(HealthDocImageHolder.selectedImages.get(i).getPath());
		}
		String result = GuanaiApi.addHealthRecord(GuanaiApp.getInstance().getUserId2(), title, content, date, list);

		// A null or unparseable result counts as failure, the same as any code other than 1.
		BizResult bizResult = CommonUtils.fromJson3(result, BizResult.class);

		if (bizResult != null) {
			if (bizResult.getCode() == 1) {
				// Resetting the shared selection here means the grid reads an empty list the next
				// time it is drawn.
				HealthDocImageHolder.selectedImages.clear();
				HealthDocImageHolder.loadedCount = 0;
				submitListener.activity.handler.sendEmptyMessage(4);
				submitListener.activity.finish();
			} else {
				submitListener.activity.handler.sendEmptyMessage(3);
			}
		} else {
			submitListener.activity.handler.sendEmptyMessage(3);
		}

	}
}
