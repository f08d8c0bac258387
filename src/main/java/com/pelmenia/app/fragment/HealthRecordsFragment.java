/*
 * An activity, despite its name, that hosts two tabbed pages, health documents and the daily step
 * chart, in a ViewPager linked to a TabLayout. initArguments sets the layout, initListeners looks
 * up the views, loadData builds the pages and wires the tabs, and initViewData attaches the back
 * button. The add-document icon is static, so HealthDocFragment can toggle it through any
 * instance's showAddDocButton. onResume and onPause report page start, page end and duration to
 * the analytics agent.
 */
package com.pelmenia.app.fragment;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.pelmenia.app.R;
import com.pelmenia.app.module.healthdoc.AddHealthDocActivity;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.app.adapter.TitledFragmentAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HealthRecordsFragment extends BaseActivity {
    ViewPager viewPager;//滚动界面
    TabLayout tabLayout;//Tab标签
    private ArrayList<Fragment> fragments;//要放到ViewPager中的碎片
    private String[] titles = {"体检档案", "每日计步"};
    public TitledFragmentAdapter adapter;//适配器
    /**
     * Static so that a separately created instance can reach the icon of the activity on screen;
     * it stays null until initListeners runs.
     */
    private static ImageView addDocIcon;
    private static ImageView backIcon;

    @Override
    public void initArguments() {
        setContentView(R.layout.fragment_health_records);
    }

    @Override
    public void initListeners() {
        tabLayout = (TabLayout) findViewById(R.id.tl);
        viewPager = (ViewPager) findViewById(R.id.viewpager_health);
        addDocIcon = (ImageView) findViewById(R.id.add_doc_iv);
        backIcon = (ImageView) findViewById(R.id.back_icon); // 返回按钮
    }

    @Override
    public void loadData() {
        fragments = new ArrayList<>();
        fragments.add(new HealthDocFragment()); // 体检档案
        fragments.add(new EverydayWalkFragment()); // 每日计步
        adapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments, titles);// 实例化适配器
        viewPager.setAdapter(adapter);// 设置适配器
        // 定义一个Runnable，主要是进行tabLayout和ViewPager关联后要做的事情
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // 把ViewPager和TabLayout绑定在一起
                tabLayout.setupWithViewPager(viewPager);
                // 下面的代码是设置每个Tab的图标
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    // Tab 0 is the document page and tab 1 is the step page, matching the order in
                    // which the pages were added.
                    if (i == 0) {
                        tabLayout.getTabAt(i).setIcon(R.drawable.chechinfos_selector);
                    } else if (i == 1) {
                        tabLayout.getTabAt(i).setIcon(R.drawable.walks_selector);
                    }
                }
            }
        };
        tabLayout.post(runnable);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initViewData() {

        backIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 控制“添加档案”按钮的显示隐藏
     */
    public void showAddDocButton(boolean visible, final Activity activity) {
        // A null icon is skipped; when the icon is shown, its click listener is set again each
        // time using the activity passed in.
        if (addDocIcon != null) {
            if (visible) {
                ViewUtils.show(addDocIcon);
                addDocIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.startActivity(activity, AddHealthDocActivity.class, null);
                    }
                });
            } else {
                ViewUtils.hide(addDocIcon);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("健康档案"); //统计页面
        MobclickAgent.onEvent(this, "page_mine_health");// 友盟点击统计
        MobclickAgent.onResume(this); //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("健康档案"); // 与 onPageStart 使用同一页面名
        MobclickAgent.onPause(this);
    }
}
