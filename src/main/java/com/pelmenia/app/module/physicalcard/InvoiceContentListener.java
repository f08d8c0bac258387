package com.pelmenia.app.module.physicalcard;

import android.widget.RadioGroup;

import com.pelmenia.app.R;

class InvoiceContentListener implements RadioGroup.OnCheckedChangeListener {
    final InvoiceInformationActivity activity;

    InvoiceContentListener(InvoiceInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio maps to a content code from "0" to "3"; unknown ids leave content unchanged.
        // Writing into editedParm makes it differ from invoiceParm, which InvoiceBackListener
        // treats as an unsaved edit.
        switch (checkedId) {
            case R.id.medical_charge:
                activity.content = "0";
                activity.editedParm.setContent(activity.content);
                break;
            case R.id.service_charge:
                activity.content = "1";
                activity.editedParm.setContent(activity.content);
                break;
            case R.id.medical_fee:
                activity.content = "2";
                activity.editedParm.setContent(activity.content);
                break;
            case R.id.consultation_fee:
                activity.content = "3";
                activity.editedParm.setContent(activity.content);
                break;
        }
    }
}
