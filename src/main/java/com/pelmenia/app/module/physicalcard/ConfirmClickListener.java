/*
 * Handles the confirm icon on the address screen: a new address with no addressBean is always
 * saved, while an existing one is saved only if its toString differs from the edited addressInfo,
 * otherwise a no-change toast appears.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.OnIconClickListener;

class ConfirmClickListener implements OnIconClickListener {
    final DistributionInformationActivity activity;
    ConfirmClickListener(DistributionInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        if (activity.addressBean != null){
            if (activity.addressBean.toString().equals(activity.addressInfo.toString())){
                CommonUtils.showToast(activity.context,"配送信息暂无更改");
            }else {
                activity.saveAddress();
            }
        }else {
            activity.saveAddress();
        }
    }
}
