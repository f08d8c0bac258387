/*
 * API callback for the delete request that tells the adapter's AddressRefreshListener to refresh
 * once the server responds successfully.
 */
package com.pelmenia.app.module.address;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.address.BizResultOfModifyAddress;

class DeleteCallback extends ApiCallback<BizResultOfModifyAddress> {
    DeleteCallback(ConfirmDeleteListener confirmDeleteListener) {
        this.parent = confirmDeleteListener;
    }

    final ConfirmDeleteListener parent;

    public void onDeleteSuccess(int statusCode,
                                BizResultOfModifyAddress result) {
        // The result body is not inspected, so onRefresh runs on any successful response. The
        // chain runs from this callback to ConfirmDeleteListener, then to DeliveryAddressAdapter,
        // then to the listener.
        this.parent.adapter.listener.onRefresh();
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfModifyAddress response) {
        onDeleteSuccess(statusCode,
                response);
    }
}
