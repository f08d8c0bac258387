/*
 * Handles a tap on a home banner slide. It logs an analytics event with the tapped position. It
 * then reads the target URL of the banner at that position in the fragment's bannerList, and acts
 * only when that URL is non-null and non-empty. The URL goes to IntentNavigator first, and
 * BannerWebView opens with it only when the navigator returns false. The position indexes
 * bannerList directly, so it relies on showIndex building the slides from that same list in the
 * same order.
 */
package com.pelmenia.app.fragment;

import android.content.Intent;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.webview.BannerWebView;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.view.banner.widget.OnBannerItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class BannerClickListener implements OnBannerItemClickListener {
    private final HomeFragment fragment;

    BannerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Map<String, String> map = new HashMap<String, String>();
        // The event map holds string values, so the position is turned into text.
        map.put("position", position + "");
        MobclickAgent.onEventValue(fragment.fatherActivity, "click_home_banner",
                map, 1);
        if(LogUtils.isDebug()){LogUtils.debug("TAG", "bannerList:" + String.valueOf(fragment.bannerList));}
        if (fragment.bannerList.get(position).getTargetUrl() != null
                && !CommonUtils.isEmpty(fragment.bannerList.get(position).getTargetUrl())) {
            if (!IntentNavigator.handleUrl(fragment.getActivity(),
                    fragment.bannerList.get(position).getTargetUrl(),
                    null)) {
                Intent bannerwebview = new Intent(fragment.fatherActivity,
                        BannerWebView.class);
                // "bannerUrl" is the same extra key HomeFragment uses when it opens BannerWebView
                // for its own links.
                bannerwebview.putExtra("bannerUrl",
                        fragment.bannerList.get(position).getTargetUrl()
                );
                fragment.fatherActivity.startActivity(bannerwebview);
            }
        }
    }
}
