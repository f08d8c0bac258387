/*
 * Closes ContactModifyActivity after a successful add-contact request: onSuccess passes the tag
 * and result to onContactAdded, which ignores both and only calls finish on the activity.
 */
package com.pelmenia.app.module.contacts;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.contact.BizResultOfModifyContact;

class ContactAddSuccessCallback extends ApiCallback<BizResultOfModifyContact> {

    final ContactModifyActivity activity;
    ContactAddSuccessCallback (ContactModifyActivity activity) {
        this.activity=activity;

    }

    @Override
    public void onSuccess(int tag, BizResultOfModifyContact result) {
        onContactAdded(tag, result);
    }

    public void onContactAdded(int RspCod,BizResultOfModifyContact result) {
        activity.finish();
    }
}
