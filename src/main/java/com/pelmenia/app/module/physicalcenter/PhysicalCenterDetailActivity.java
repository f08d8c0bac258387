/*
 * Shows one checkup store's detail page: a header image and name above two tabs, one for a web
 * page about the store and one for the store's goods. initViews reads the store and the tab to
 * open from the launching Intent. loadData then fills the header, builds both fragments from that
 * store and binds the TabLayout to the ViewPager, so it needs initViews and the view lookups in
 * initListeners to have run first.
 */
package com.pelmenia.app.module.physicalcenter;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.module.physicalgoods.PhysicalGoodsWebFragment;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ImageSize;
import com.pelmenia.app.util.ImageUrls;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PhysicalCenterDetailActivity extends BaseActivity {
    static final String logTag = PhysicalCenterDetailActivity.class.getSimpleName();
    private HeaderLayout header;
    private TabLayout tabLayout = null;
    private ViewPager viewPager = null;
    private ImageView headerBg = null;
    private ImageView headerLogo = null;
    private TextView centerName = null;

    ArrayList<Fragment> fragments;
    /**
     * There is one title for each of the two fragments, and this array's length also limits which
     * SelectedPosition value is honoured.
     */
    String[] tabTitles = {"机构介绍", "体检商品"};
    private HealthCheckupStore store = null;

    protected com.nostra13.universalimageloader.core.DisplayImageOptions headerImageOptions;
    protected com.nostra13.universalimageloader.core.DisplayImageOptions logoImageOptions;
    /**
     * Index of the tab to open, read from the SelectedPosition extra; it stays 0 when the extra is
     * absent.
     */
    private int selectedPosition = 0;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_physical_center_detail);
        headerImageOptions = CommonUtils.buildImageOptions(R.drawable.normal_load);
        logoImageOptions = CommonUtils.buildImageOptions(R.drawable.sy_image_phone);

    }

    /**
     * Created while the activity is being constructed, before fragments is filled; it is set on
     * the pager only in loadData, after both fragments have been added.
     */
    private FragmentPagerAdapter pagerAdapter = new DetailPagerAdapter(this, getSupportFragmentManager());

    @Override
    public void initListeners() {
        header = (HeaderLayout) findViewById(R.id.header_title);
        tabLayout = (TabLayout) findViewById(R.id.tl);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        headerBg = (ImageView) findViewById(R.id.iv_head_bg);
        headerLogo = (ImageView) findViewById(R.id.iv_head_logo);
        centerName = (TextView) findViewById(R.id.tv_physical_center_name);

        //设置高度
        try {
            ViewGroup.LayoutParams para = headerBg.getLayoutParams();
            // The header height is one third of the screen width; for example, a 1080 px wide
            // screen gives 360 px. If anything here throws, the stack trace is printed and the
            // layout's own height stays.
            para.height = getWindowManager().getDefaultDisplay().getWidth() / 3;
            headerBg.setLayoutParams(para);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取数据
     */
    @Override
    public void loadData() {
        // 装载基本信息
        if (store != null) {
            Long id = store.getId();
            ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(id, ImageSize.Original), headerBg, logoImageOptions);
            centerName.setText(store.getName());
        }

        fragments = new ArrayList<>();
        // The web fragment takes the store id as a string, so an id of 15 becomes "15".
        fragments.add(PhysicalGoodsWebFragment.newInstance(store.getId() + "", 2));
        fragments.add(StoreGoodsFragment.newInstance(store));

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        // 设置tab的选中状态，未选中状态的top icon
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == 0) {
                tabLayout.getTabAt(i).setIcon(R.drawable.ic_house_selector);
            } else {
                tabLayout.getTabAt(i).setIcon(R.drawable.ic_list_selector);
            }
        }
        // Only a non-zero index inside the title range is selected, since tab 0 is already
        // selected after setup. For example, 1 opens the goods tab, while 5 is ignored.
        if (selectedPosition != 0 && selectedPosition < tabTitles.length) {
            tabLayout.getTabAt(selectedPosition).select();
        }
    }

    @Override
    public void initViewData() {
        header.setOnLeftImageViewClickListener(new ActivityCloseListener(this));
    }

    @Override
    public void initViews() {
        // 获取页面入参
        Intent intent = getIntent();
        // Without the PhysicalCenter extra, store stays null.
        if (intent != null) {
            store = (HealthCheckupStore) intent.getSerializableExtra("PhysicalCenter");
            selectedPosition = intent.getIntExtra("SelectedPosition", 0);

            if (LogUtils.isDebug()) {
                LogUtils.debug(logTag, "PhysicalCenter=" + store);
                LogUtils.debug(logTag, "index=" + selectedPosition);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name given to onPageStart matches the one given to onPageEnd in onPause, which
        // lets the analytics agent pair the two calls.
        MobclickAgent.onPageStart("体检机构详情"); // 手动统计页面
        MobclickAgent.onEvent(this, "page_bodyck_orgdetail");
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("体检机构详情");
        MobclickAgent.onPause(this);
    }
}
