/*
 * Right-click handler that leaves the reset-password screen by finishing its activity.
 */
package com.pelmenia.app.ui;

import com.pelmenia.base.OnRightClickListener;

class ResetPasswordFinishCallback implements OnRightClickListener {
	final ResetPasswordActivity activity;
	ResetPasswordFinishCallback(ResetPasswordActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick() {
		activity.finish();//退出重设密码页面
		return;
	}
}
