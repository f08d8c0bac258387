/*
 * Decides what the back action on the address screen does: with no original addressBean it leaves
 * at once, otherwise it compares the original and edited address by their toString output and asks
 * about saving only when they differ.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.OnRightClickListener;

class BackPressListener implements OnRightClickListener {
    final DistributionInformationActivity activity;

    BackPressListener(DistributionInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        if (activity.addressBean == null){
            activity.finish();
            return;
        }
        if (LogUtils.isDebug()) {
            LogUtils.debug("TAG", "bean:" + activity.addressBean + "beanad:" + activity.addressInfo);
        }
        if (!activity.addressBean.toString().equals(activity.addressInfo.toString())){
            activity.showSaveDialog();
            return;
        }
        activity.finish();
    }
}
