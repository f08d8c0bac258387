/*
 * Builds the share payload for the banner page and opens a ShareDialog with it. Content from the
 * page, set through ShareJsInterface, is used only when its title, description and target url are
 * all non-empty. Otherwise a fixed heading, the page title and bannerUrl are shared.
 */
package com.pelmenia.app.module.webview;

import android.text.TextUtils;

import com.pelmenia.app.model.ShareBean;
import com.pelmenia.app.module.ShareDialog;
import com.pelmenia.base.OnIconClickListener;
import com.umeng.analytics.MobclickAgent;

class BannerShareListener implements OnIconClickListener {
    final BannerWebView activity;

    BannerShareListener(BannerWebView activity) {
        this.activity = activity;
    }
    @Override
    public void onClick() {
        ShareBean bean = new ShareBean();

        if (activity.shareContent != null && !TextUtils.isEmpty(activity.shareContent.getShareTitle())
                && !TextUtils.isEmpty(activity.shareContent.getShareDesc())
                && !TextUtils.isEmpty(activity.shareContent.getTargetUrl())) {
            // The analytics event is recorded only for page-supplied content, not for the
            // fallback.
            MobclickAgent.onEvent(activity.context, "click_H5_share", activity.shareContent.getShareTitle());
            bean.setTitle(activity.shareContent.getShareTitle());
            bean.setShareContent(activity.shareContent.getShareDesc());
            bean.setUrl(activity.shareContent.getTargetUrl());
            // A missing page icon falls back to the same "share_icon" name the fallback branch
            // uses.
            if (TextUtils.isEmpty(activity.shareContent.getShareIcon())) {
                bean.setIcon("share_icon");
            } else {
                bean.setIcon(activity.shareContent.getShareIcon());
            }
        } else {
            bean.setTitle("悦享健康");
            bean.setShareContent(activity.title);
            bean.setIcon("share_icon");
            bean.setUrl(activity.bannerUrl);
        }

        new ShareDialog(activity.context, bean).show();
    }
}
