/*
 * Receives a pick from the picker list. A complete contact goes back to the caller as the contact
 * extra with RESULT_OK, and the picker finishes. An incomplete contact keeps the picker open and
 * shows a toast chosen by pickType.
 */
package com.pelmenia.app.module.contacts;

import android.app.Activity;

import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.util.CommonUtils;

class PickerResultCallback implements OnContactPickListener
{
    final ContactsPickerActivity activity;

    PickerResultCallback(ContactsPickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPicked(boolean completable, Contact contact)
    {
        if(completable){
            // Reuses the activity's launching intent as the result intent, so the extras the
            // caller sent come back as well.
            activity.setResult(Activity.RESULT_OK,activity.getIntent().putExtra("contact",contact));
            activity.finish();
        }
        else{
            // The two checker types share one message, and PICK_USER and PICK_TEETHER share
            // another.
            if(activity.pickType == PickType.PICK_CHECKER) {
                CommonUtils.showToast(activity.context, "请先补充完整体检人信息");
            } else if (activity.pickType == PickType.PICK_USER){
                CommonUtils.showToast(activity.context, "请先补充完整使用人信息");
            } else if (activity.pickType == PickType.PICK_CONTACT){
                CommonUtils.showToast(activity.context, "请先补充完整联系人信息");
            } else if (activity.pickType == PickType.PICK_TEETHER) {
                CommonUtils.showToast(activity.context, "请先补充完整使用人信息");
            } else if (activity.pickType == PickType.PICK_CHECKER_WITHOUT_REPORT) {
                CommonUtils.showToast(activity.context, "请先补充完整体检人信息");
            }
        }
    }
}
