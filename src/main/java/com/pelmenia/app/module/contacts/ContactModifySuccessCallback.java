/*
 * Closes ContactModifyActivity after a successful update-contact request: onSuccess passes the tag
 * and result to onContactModified, which ignores both and only calls finish on the activity.
 */
package com.pelmenia.app.module.contacts;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.contact.BizResultOfModifyContact;

class ContactModifySuccessCallback extends ApiCallback<BizResultOfModifyContact> {

    final ContactModifyActivity activity;
    ContactModifySuccessCallback (ContactModifyActivity activity) {
        this.activity=activity;

    }

    @Override
    public void onSuccess(int tag, BizResultOfModifyContact result) {
        onContactModified(tag, result);
    }

    public void onContactModified(int RspCod,BizResultOfModifyContact result) {
        activity.finish();
    }
}
