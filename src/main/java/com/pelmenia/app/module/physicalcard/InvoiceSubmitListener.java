/*
 * Handles the submit icon on the invoice screen: it fills the remaining fields of editedParm,
 * checks that address and title are present and then asks the activity to save.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.OnIconClickListener;

class InvoiceSubmitListener implements OnIconClickListener {
    final InvoiceInformationActivity activity;

    InvoiceSubmitListener(InvoiceInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        if (LogUtils.isDebug()) {
            LogUtils.debug("TAG", "parms:" + activity.editedParm + "\npram:" + activity.invoiceParm);
        }
        // The no-change toast does not stop the flow; execution continues, so an unchanged invoice
        // that has an address and a title is still saved.
        if (activity.invoiceParm != null && activity.editedParm.toString().equals(activity.invoiceParm.toString())) {
            CommonUtils.showToast(activity.context, "信息未曾改变");
        }
        // Copies content, title type and the related user id into editedParm before validation,
        // so the saved request carries them.
        activity.editedParm.setContent(activity.content);
        activity.editedParm.setTitleType(activity.titleType);
        activity.editedParm.setUser_Id(GuanaiApp.getInstance().getRelatedUserId());
        // Validation runs on editedParm after the copies above, and an empty address or title
        // stops here with a toast and no request.
        if (CommonUtils.isEmpty(activity.editedParm.getAddress()) || CommonUtils.isEmpty(activity.editedParm.getTitle())) {
            CommonUtils.showToast(activity.context, "请完善信息，不能为空");
            return;
        }
        activity.saveInvoice();
    }
}
