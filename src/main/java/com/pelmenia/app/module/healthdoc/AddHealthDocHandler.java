/*
 * Handler for submit results that reacts to codes 3 and 4, the codes SubmitHealthDocTask sends.
 * Both codes hide the progress bar, then show a failure toast or a success toast.
 */
package com.pelmenia.app.module.healthdoc;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelmenia.app.util.CommonUtils;

class AddHealthDocHandler extends Handler {
	final AddHealthDocActivity	activity;

	AddHealthDocHandler(AddHealthDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Any code other than 3 or 4 leaves the progress bar as it is.
		if (msg.what == 3) {
			activity.progressBar.setVisibility(View.GONE);
			CommonUtils.showToast(activity, "添加失败，请稍后再试");
		} else if (msg.what == 4) {
			activity.progressBar.setVisibility(View.GONE);
			CommonUtils.showToast(activity, "添加成功");
		}

	}
}
