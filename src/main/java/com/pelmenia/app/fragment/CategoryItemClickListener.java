/*
 * Opens the category group screen for a tapped home category button. The position indexes the
 * fragment's categoryButtons, the list that showIndex refills and the grid's adapter displays. The
 * button's link id and name travel in the launched intent. The first three positions also log
 * their own analytics event. Nothing happens while categoryButtons has no items.
 */
package com.pelmenia.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.module.enjoysection.EnjoySectionGroupActivity;
import com.pelmenia.app.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    private final HomeFragment fragment;

    CategoryItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        if (CommonUtils.hasItems(fragment.categoryButtons)) {
            // Only positions 0 to 2 have an event, so a fourth or later button opens its screen
            // without logging anything.
            switch (position) {
                case 0:
                    MobclickAgent.onEvent(fragment.fatherActivity, "click_home_changxiang1");

                    break;
                case 1:
                    MobclickAgent.onEvent(fragment.fatherActivity, "click_home_changxiang2");

                    break;
                case 2:
                    MobclickAgent.onEvent(fragment.fatherActivity, "click_home_changxiang3");

                    break;
                default:
                    break;
            }
            Intent intent = new Intent(fragment.fatherActivity,
                    EnjoySectionGroupActivity.class);
            // The search word is sent as an empty string, and the category is chosen by categoryId
            // instead.
            intent.putExtra("searchword", "");
            intent.putExtra("categoryId",
                    fragment.categoryButtons.get(position).getLinkId());
            intent.putExtra("name",
                    fragment.categoryButtons.get(position).getButtonName());
            intent.putExtra(
                    "entry",
                    "home");// 进入享家总页面的入口Tag
            // Started from the fragment rather than from fatherActivity, unlike the banner and
            // shortcut handlers.
            fragment.startActivity(intent);
        }
    }
}
