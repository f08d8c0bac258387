/*
 * Receives WeChat share results for ShareDialog; both callbacks are empty, so a share's start and
 * outcome are ignored.
 */
package com.pelmenia.app.module;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener {

    final ShareDialog dialog;

    ShareResultListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        // no-op
    }

    /**
     * The platform and the status code eCode are received but never checked.
     */
    @Override
    public void onComplete(SHARE_MEDIA plat, int eCode, SocializeEntity entity) {
        // no-op
    }

}
