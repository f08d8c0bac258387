/*
 * Handles the server reply to a card-binding request made from BindCardActivity: onSuccess passes
 * the BizResult to handleBindResult, which shows a toast and, on success, opens the main screen.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.BizResult;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.util.CommonUtils;

class BindCardResultCallback extends ApiCallback<BizResult>
{

    final BindCardActivity activity;

    BindCardResultCallback(BindCardActivity bindcardactivity)
    {
        activity = bindcardactivity;
    }

    public void onSuccess(int i, BizResult bizresult)
    {
        handleBindResult(i, bizresult);
    }

    /**
     * A null result is ignored with no feedback; code 1 counts as success, and any other code
     * shows the server's error text, or a fixed fallback message when the error is null.
     */
    public void handleBindResult(int i, BizResult bizresult)
    {
        if( bizresult == null )
            return;
        if( bizresult.getCode() == 1 )
        {
            CommonUtils.showToast(activity.context, "\u7ED1\u5B9A\u793C\u5361\u6210\u529F");
            IntentNavigator.startMainActivity(activity);
            return;
        }
        CommonUtils.showToast(activity.context,
                bizresult.getError() == null ? "\u7ED1\u5B9A\u793C\u5361\u5931\u8D25" : bizresult.getError());
    }
}
