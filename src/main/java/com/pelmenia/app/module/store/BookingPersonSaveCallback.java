/*
 * First step of saving a person from AddNewBookingPersonActivity: on success it calls
 * GuanaiApi.listContacts, whose reply goes to BookingPersonLoadCallback and then to returnContact.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.contact.BizResultOfModifyContact;
import com.pelmenia.app.util.CommonUtils;

/**
 * Once the add-person form's contact is saved, loads the contacts to learn its id (the reply
 * carries none).
 */
class BookingPersonSaveCallback extends ApiCallback<BizResultOfModifyContact> {

    final AddNewBookingPersonActivity activity;

    BookingPersonSaveCallback(AddNewBookingPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfModifyContact result) {
        if (result != null && result.getCode() == 1) {
            GuanaiApi.listContacts(new BookingPersonLoadCallback(activity));
        } else if (result != null) {
            CommonUtils.showToast(activity, result.getError());
        }
    }
}
