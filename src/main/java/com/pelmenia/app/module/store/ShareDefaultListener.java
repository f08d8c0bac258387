/*
 * Shares the company shown in StoreDetailDefaultActivity: once company is loaded, builds a
 * ShareBean and opens it through showShareDialog, with no analytics event. The title and content
 * follow the alias-or-name rule, and the suffix is added only when an alias exists.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.R;
import com.pelmenia.app.model.ShareBean;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.OnIconClickListener;

class ShareDefaultListener implements OnIconClickListener {
    final StoreDetailDefaultActivity activity;

    ShareDefaultListener(StoreDetailDefaultActivity activity){this.activity=activity;}

    @Override
    public void onClick() {
        if (LogUtils.isDebug())
            LogUtils.debug(""+String.valueOf(activity.company));
        if (activity.company != null) {
            ShareBean share = new ShareBean();
            share.setTitle(activity.company.getCompanyAlias()==null ? activity.company.getCompanyName() : activity.company.getCompanyAlias());
            share.setShareContent(activity.company.getCompanyAlias()==null ? activity.company.getCompanyName() : activity.company.getCompanyAlias()+activity.getString(R.string.shareStore));
            share.setIcon("share_icon");
            // The link is built by concatenation from the company id and shopId, with g fixed at
            // 1; neither value is URL-encoded.
            share.setUrl("http://mobile.storefront.example/v2/company/share?c=" + activity.company.getCompanyId()
                    + "&s=" + activity.shopId + "&g=1");
            activity.showShareDialog(share);
            if (LogUtils.isDebug())
                LogUtils.debug("url:" + share.getUrl());
        }
    }
}
