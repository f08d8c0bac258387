package com.pelmenia.app.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信操作相关的Activity
 */
public class WXEntryActivity extends WXCallbackActivity {
}
