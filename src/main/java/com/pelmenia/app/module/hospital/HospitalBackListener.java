/*
 * Finishes the given HospitalAddressActivity when its header's left image is tapped, closing the
 * map screen.
 */
package com.pelmenia.app.module.hospital;

import com.pelmenia.base.OnRightClickListener;

/**
 * 
 * 医院关闭事件
 * @description HospitalBackListener
 */
class HospitalBackListener implements OnRightClickListener {
    final HospitalAddressActivity activity;

    // title返回上个页面
    HospitalBackListener(HospitalAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
