/*
 * Right-click handler that closes the register screen by finishing its activity.
 */
package com.pelmenia.app.ui;

import com.pelmenia.base.OnRightClickListener;

class RegisterFinishCallback implements OnRightClickListener {
	final RegisterActivity activity;
	RegisterFinishCallback(RegisterActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick() {
		activity.finish();//退出注册页面
		return;
	}
}
