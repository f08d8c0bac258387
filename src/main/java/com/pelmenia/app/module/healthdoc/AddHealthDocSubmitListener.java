/*
 * Submit action for the add screen. It reads and trims the hospital name, type and date fields,
 * then checks for a network, for non-empty fields and for at least one selected image. If all
 * pass, it starts SubmitHealthDocTask on a new thread. The progress bar is shown before validation
 * and hidden again in each rejected case, so on the thread path it stays visible until the handler
 * gets code 3 or 4.
 */
package com.pelmenia.app.module.healthdoc;

import android.text.TextUtils;
import android.view.View;

import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.module.healthdoc.image.HealthDocImageHolder;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.OnIconClickListener;

class AddHealthDocSubmitListener implements OnIconClickListener {
	final AddHealthDocActivity	activity;

	AddHealthDocSubmitListener(AddHealthDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		String hospitalName = activity.hospitalNameEdit.getText().toString().trim();
		String healthType = activity.healthTypeEdit.getText().toString().trim();
		String date = activity.dateText.getText().toString().trim();
		// With no network the bar is never shown, so only the toast is needed.
		if (NetworkUtils.isNetworkAvailable()) {
			activity.progressBar.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(hospitalName) && !TextUtils.isEmpty(healthType) && !TextUtils.isEmpty(date)) {
				if (HealthDocImageHolder.selectedImages.size() <= 0) {
					CommonUtils.showToast(activity, "请添加图片");
					activity.progressBar.setVisibility(View.GONE);
				} else {
					new Thread(new SubmitHealthDocTask(this, hospitalName, healthType, date)).start();
				}
			} else {
				CommonUtils.showToast(activity, "请填写完整的体检记录信息");
				activity.progressBar.setVisibility(View.GONE);
			}

		} else {
			CommonUtils.showToast(activity, "当前无网络连接");
		}
	}
}
