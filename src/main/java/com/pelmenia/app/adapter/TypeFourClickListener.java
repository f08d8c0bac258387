/*
 * Handles taps on the single item image of a template-12 floor row, keeping the adapter and the
 * position the row was bound at.
 */
package com.pelmenia.app.adapter;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.webview.BannerWebView;
import com.umeng.analytics.MobclickAgent;

class TypeFourClickListener implements View.OnClickListener {
  final FloorAdapter adapter;
  final int position;

  TypeFourClickListener(FloorAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  /**
   * Logs the click_home_floor4 event with value 1. If IntentNavigator.handleUrl returns false for
   * item 0's URL, that URL opens in BannerWebView as the bannerUrl extra.
   */
  @Override public void onClick(View view) {
    MobclickAgent.onEventValue(adapter.activity, "click_home_floor4", null, 1);
    if (!IntentNavigator.handleUrl(adapter.activity,
        adapter.floors.get(position).getFloorItemList().get(0).getTargetUrl(), null)) {
      Intent intent = new Intent(adapter.activity, BannerWebView.class);
      intent.putExtra("bannerUrl", adapter.floors.get(position).getFloorItemList().get(0).getTargetUrl());
      adapter.activity.startActivity(intent);
    }
  }
}
