/*
 * Confirm-icon handler for the nickname field. It trims the edited text and passes it to
 * saveUserInfo, but an empty result, including all-space input, only shows a toast.
 */
package com.pelmenia.app.module.userInfo;

import android.text.TextUtils;

import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.OnIconClickListener;

class NicknameConfirmListener implements OnIconClickListener {
    final UserInfoActivity activity;

    NicknameConfirmListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        String nickname = activity.nameEdit.getText().toString().trim();
        if(TextUtils.isEmpty(nickname)) {
            CommonUtils.showToast(activity, "昵称不能为空");
        }else {
            activity.saveUserInfo(nickname);
        }
    }
}
