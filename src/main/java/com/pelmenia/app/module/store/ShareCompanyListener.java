/*
 * When the share icon is tapped on StoreDetailActivity and companyBean is loaded, logs an
 * analytics event, builds a ShareBean for the company and opens the share UI through showShare.
 * Nothing happens while companyBean is null.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.AppConfig;
import com.pelmenia.app.R;
import com.pelmenia.app.model.ShareBean;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.OnIconClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class ShareCompanyListener implements OnIconClickListener {
    final StoreDetailActivity activity;

    ShareCompanyListener(StoreDetailActivity activity){this.activity=activity;}

    @Override
    public void onClick() {
        if (LogUtils.isDebug())
            LogUtils.debug(""+String.valueOf(activity.companyBean));
        if (activity.companyBean != null) {
            MobclickAgent.onEvent(activity.context, "click_orgdetail_share", new HashMap<String,String>());
            ShareBean share = new ShareBean();
            // The title uses the alias and falls back to the company name when the alias is null.
            share.setTitle(activity.companyBean.getCompanyAlias()==null ? activity.companyBean.getCompanyName() : activity.companyBean.getCompanyAlias());
            // By operator precedence the shareStore suffix is added only in the alias branch; with
            // no alias the content is the bare company name.
            share.setShareContent(activity.companyBean.getCompanyAlias()==null ? activity.companyBean.getCompanyName() : activity.companyBean.getCompanyAlias()+activity.getString(R.string.shareStore));
            share.setIcon("share_icon");
            // Every "@" in companyShareUrl becomes "s" before formatting, so a "%@" placeholder
            // turns into "%s" and takes companyId and shopId in that order.
            share.setUrl(String.format(AppConfig.companyShareUrl.replace("@", "s"), activity.companyBean.getCompanyId(),
                    activity.shopId));
            activity.showShare(share);
            if (LogUtils.isDebug())
                LogUtils.debug("url:" + share.getUrl());
        }
    }
}
