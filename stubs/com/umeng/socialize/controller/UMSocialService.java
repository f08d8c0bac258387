// Stand-in for the Umeng social share SDK (not served). There is no WeChat and no network here:
// a share call reports its start and then its end to the listener at once, with the code
// NOT_SHARED, since nothing could be sent.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {

    /** The result code of a share that could not be sent. */
    public static final int NOT_SHARED = -1;

    private final SocializeEntity entity;
    private final SocializeConfig config = new SocializeConfig();
    private BaseShareContent shareMedia;

    UMSocialService(String descriptor) {
        entity = new SocializeEntity(descriptor);
    }

    public void setShareMedia(BaseShareContent content) {
        shareMedia = content;
    }

    /** What the last share would have sent. */
    public BaseShareContent getShareMedia() {
        return shareMedia;
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void directShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
        if (listener != null) {
            listener.onStart();
            // The content given to setShareMedia is never sent, whereas Umeng sends it to the
            // chosen platform.
            listener.onComplete(platform, NOT_SHARED, entity);
        }
    }
}
