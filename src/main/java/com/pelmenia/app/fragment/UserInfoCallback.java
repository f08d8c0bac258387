/*
 * Receives fresh user data, stores it in the cache and app state, then redraws the fragment header
 * with it.
 */
package com.pelmenia.app.fragment;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.model.user.User;
import com.pelmenia.app.util.CacheUtils;

class UserInfoCallback extends  com.pelmenia.app.api.ApiCallback<User>  {
	final MineFragment mineFragment;
	UserInfoCallback(MineFragment fragment){
		mineFragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, User o) {
		handleUserInfo(statusCode, o);
	}

	public void handleUserInfo(int statusCode, User user) {

		if (user != null) {
			// Saving under "userInfo" means the next onStart loads this copy; a null user changes
			// nothing.
			CacheUtils.save("userInfo", user);
			GuanaiApp.getInstance().loadUserInfo();
			mineFragment.updateUserInfo(user);
		}
	}
}
