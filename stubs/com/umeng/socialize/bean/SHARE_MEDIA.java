// Stand-in for the Umeng social share SDK (not served): the platforms shared to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Umeng lists many more platforms.
     */
    WEIXIN, WEIXIN_CIRCLE
}
