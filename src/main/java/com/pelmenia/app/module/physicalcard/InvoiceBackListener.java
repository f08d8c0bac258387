/*
 * Decides the back action on the invoice screen: it leaves at once when there is no original
 * invoiceParm or when editedParm matches it by toString, and asks about saving when they differ.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.OnRightClickListener;

class InvoiceBackListener implements OnRightClickListener {
    final InvoiceInformationActivity activity;

    InvoiceBackListener(InvoiceInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        if (LogUtils.isDebug()) {
            LogUtils.debug("TAG", "parm:" + activity.invoiceParm + "parms:" + activity.editedParm);
        }
        if (activity.invoiceParm == null) {
            activity.finish();
        } else if (!activity.editedParm.toString().equals(activity.invoiceParm.toString())) {
            activity.showSaveDialog();
        } else {
            activity.finish();
        }
    }
}
