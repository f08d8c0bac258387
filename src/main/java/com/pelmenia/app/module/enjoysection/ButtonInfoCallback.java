/*
 * Receives the category buttons for the section group screen, stores them on the activity and
 * builds one tab per button.
 */
package com.pelmenia.app.module.enjoysection;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.home.BizResultofButtonInfo;

class ButtonInfoCallback extends ApiCallback<BizResultofButtonInfo> {
    final EnjoySectionGroupActivity activity;

    ButtonInfoCallback(EnjoySectionGroupActivity theActivity){
        activity = theActivity;
    }

    @Override
    public void onSuccess(int status, BizResultofButtonInfo data) {
        handleResult(status,data);
    }

    public void handleResult(int status,BizResultofButtonInfo data){
        activity.buttonInfos = data.getCategoryBtnList();
        // setupTabs iterates buttonInfos, so it has to come after the assignment above.
        activity.setupTabs();
    }
}
