/*
 * Dialog button handler holding a nickname captured when the handler was built. A null or empty
 * value shows a toast and keeps the activity open; otherwise it saves the nickname and then
 * finishes the activity.
 */
package com.pelmenia.app.module.userInfo;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.pelmenia.app.util.CommonUtils;

class NicknameDialogListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;
    final String nickname;

    NicknameDialogListener(UserInfoActivity activity, String nickname) {
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(TextUtils.isEmpty(nickname)) {
            CommonUtils.showToast(activity, "昵称不能为空");
        }else {
            activity.saveUserInfo(nickname);
            activity.finish();
        }
    }
}
