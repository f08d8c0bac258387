/*
 * Fills the list activity's type filter from a card response: when the result exists, has items
 * and reports success, its objects become activity.returnList and each name and id feeds
 * typeOptions and typeIds.
 */
package com.pelmenia.app.module.physicalcenter;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.card.BizReturnObject;
import com.pelmenia.app.model.card.ReturnObject;
import com.pelmenia.app.util.CommonUtils;

class CardListHandler extends ApiCallback<BizReturnObject> {
    final PhysicalCenterListActivity activity;

    CardListHandler(PhysicalCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, BizReturnObject response) {
        handleCards(statusCode, response);
    }

    public void handleCards(int statusCode, BizReturnObject result) {
        if (result != null && CommonUtils.hasItems(result.getReturnObject())) {
            if (result.isSuccessful()) {
                activity.returnList = result.getReturnObject();
                // Nothing is cleared first, so names are appended after any existing options; a
                // repeated name adds another option and overwrites its id in typeIds.
                for (ReturnObject returnObject : activity.returnList) {
                    activity.typeOptions.add(returnObject.getName());
                    activity.typeIds.put(returnObject.getName(), returnObject.getId());
                }
            }
        }
    }
}
