/*
 * Shares from JumpWebView using a fixed heading, the latest page title and the "share_icon" icon.
 * The link is the starting url from the intent, not any page reached later.
 */
package com.pelmenia.app.module.webview;

import com.pelmenia.app.model.ShareBean;
import com.pelmenia.app.module.ShareDialog;
import com.pelmenia.base.OnIconClickListener;

class JumpShareListener implements OnIconClickListener {
    final JumpWebView activity;

    JumpShareListener(JumpWebView activity) {
        this.activity = activity;
    }
    @Override
    public void onClick() {
        ShareBean bean = new ShareBean();
        bean.setTitle("悦享健康");
        bean.setShareContent(activity.title);
        bean.setIcon("share_icon");
        bean.setUrl(activity.url);
        new ShareDialog(activity.context, bean).show();
    }
}
