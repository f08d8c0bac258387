/*
 * When the picker's header right icon is tapped, records the management-click analytics event and
 * opens AddressListActivity through CommonUtils. The picker reloads in onResume when the user
 * returns.
 */
package com.pelmenia.app.module.address;

import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.OnIconClickListener;
import com.umeng.analytics.MobclickAgent;

class ManageClickListener implements OnIconClickListener {

    final AddressPickActivity activity;

    ManageClickListener(AddressPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        MobclickAgent.onEvent(activity.context, "click_deliveryaddcho_management");
        CommonUtils.startActivity(activity, AddressListActivity.class, null);
    }
}
