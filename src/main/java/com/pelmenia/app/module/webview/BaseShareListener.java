/*
 * Opens a ShareDialog with a fixed heading, the current page title as text and the "share_icon"
 * icon. The shared link is always AppConfig.consultationUrl, whatever page is showing.
 */
package com.pelmenia.app.module.webview;

import com.pelmenia.app.AppConfig;
import com.pelmenia.app.model.ShareBean;
import com.pelmenia.app.module.ShareDialog;
import com.pelmenia.base.OnIconClickListener;

class BaseShareListener implements OnIconClickListener {
    final BaseWebView activity;

    BaseShareListener(BaseWebView activity) {
        this.activity = activity;
    }
    @Override
    public void onClick() {
        ShareBean bean = new ShareBean();
        bean.setTitle("悦享健康");
        bean.setShareContent(activity.title);
        bean.setIcon("share_icon");
        bean.setUrl(AppConfig.consultationUrl);
        new ShareDialog(activity.context, bean).show();
    }
}
