package com.pelmenia.app.module.contacts;

import com.pelmenia.base.OnIconClickListener;

class SaveIconClickListener implements OnIconClickListener {
    final ContactModifyActivity activity;

    SaveIconClickListener(ContactModifyActivity theActivity){
        activity = theActivity;
    }

    @Override
    public void onClick() {
        // Modify mode updates the existing contact; every other edit type goes to
        // addContact instead.
        if(activity.editType==ContactEditMode.MODIFY_CONTACT){
            activity.updateContact();
        }else {
            activity.addContact();
        }
    }
}
