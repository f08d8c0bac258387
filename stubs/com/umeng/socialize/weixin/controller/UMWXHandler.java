// Stand-in for the Umeng social share SDK (not served): the WeChat platform of the share
// service. There is no WeChat here, so adding it changes nothing.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

public class UMWXHandler {

    private boolean toCircle;

    /**
     * Unlike Umeng, the WeChat app id and secret are dropped.
     */
    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    public void addToSocialSDK() {
    }
}
