/*
 * API callback for the set-default update request. It tells the adapter's AddressRefreshListener
 * to refresh and then logs an analytics event.
 */
package com.pelmenia.app.module.address;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.address.BizResultOfModifyAddress;
import com.umeng.analytics.MobclickAgent;

class SetDefaultCallback extends ApiCallback<BizResultOfModifyAddress> {
    SetDefaultCallback(SetDefaultClickListener clickListener) {
        this.parent = clickListener;
    }

    final SetDefaultClickListener parent;

    public void onSetDefaultSuccess(int statusCode,
                                    BizResultOfModifyAddress result) {
        // The result body is not checked, so the refresh runs on any successful response, even one
        // that reports a failure.
        this.parent.adapter.listener.onRefresh();
        MobclickAgent.onEvent(this.parent.adapter.activity, "click_deliveryaddlist_setasdefault");
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfModifyAddress response) {
        onSetDefaultSuccess(statusCode,
                response);
    }
}
