package com.pelmenia.app.module.physicalcard;

import android.widget.RadioGroup;

import com.pelmenia.app.R;

class InvoiceTitleTypeListener implements RadioGroup.OnCheckedChangeListener {
    final InvoiceInformationActivity activity;

    InvoiceTitleTypeListener(InvoiceInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // titleType is updated on the activity and in editedParm together, so the back-press
        // comparison sees the change immediately.
        switch (checkedId) {
            case R.id.person_radio://个人 :0 单位 :1
                activity.titleType = "0";
                activity.editedParm.setTitleType(activity.titleType);
                break;
            case R.id.companny_radio://单位
                activity.titleType = "1";
                activity.editedParm.setTitleType(activity.titleType);
                break;
        }
    }
}
