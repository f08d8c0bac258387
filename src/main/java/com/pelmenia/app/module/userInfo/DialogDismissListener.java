/*
 * Dialog button handler that dismisses the dialog and then finishes UserInfoActivity, without
 * calling saveUserInfo.
 */
package com.pelmenia.app.module.userInfo;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;

    DialogDismissListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
