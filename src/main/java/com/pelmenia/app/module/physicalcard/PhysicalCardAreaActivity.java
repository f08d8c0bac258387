/*
 * Shows the detail page of a physical card product passed under the "products" extra: sale price,
 * list price struck through, description, logo, tag labels and a three-tab pager. loadData builds
 * the tab fragments and fills the views, so it needs a non-null product and the views looked up in
 * initListeners. initViewData then wires the back, booking and call actions. tabTitles holds one
 * title per fragment, in the same order the fragments are added.
 */
package com.pelmenia.app.module.physicalcard;

import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.card.SupportFragment;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.model.product.Tag;
import com.pelmenia.app.module.physicalgoods.PhysicalGoodsWebFragment;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ImageSize;
import com.pelmenia.app.util.ImageUrls;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PhysicalCardAreaActivity extends BaseActivity {

    private HeaderLayout header;
    private LinearLayout tagLayout;
    private TextView describeText;
    private TextView srpPriceText;
    private TextView priceText;
    private TextView bookingText;
    private TextView callText;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    private ImageView logoImage;
    Product product;
    private TabLayout tabLayout = null;
    private ViewPager viewPager = null;
    private FragmentPagerAdapter pagerAdapter = new AreaPagerAdapter(this, getSupportFragmentManager());
    ArrayList<Fragment> fragments;
    /**
     * Three titles for the three tabs, in the order loadData adds them: two web fragments, then
     * SupportFragment.
     */
    String[] tabTitles = {"商品介绍", "检查项目", "支持门店"};

    @Override
    public void initArguments() {
        product = (Product) getIntent().getSerializableExtra("products");
        if (LogUtils.isDebug()) {
            LogUtils.debug("TAG", "products:" + product);
        }
        imageLoader = ImageLoader.getInstance();
        displayOptions = CommonUtils.buildImageOptions(R.drawable.normal_load);
        setContentView(R.layout.layout_checkcard);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end share one page name so the analytics library pairs them into one
        // visit.
        MobclickAgent.onPageStart("实体卡详情");
        MobclickAgent.onEvent(this, "page_bodycard_detail");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("实体卡详情");
        MobclickAgent.onPause(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        callText = (TextView) findViewById(R.id.tv_call);
        bookingText = (TextView) findViewById(R.id.tv_booking);
        header = (HeaderLayout) findViewById(R.id.header_title);
        tabLayout = (TabLayout) findViewById(R.id.tl);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        priceText = (TextView) findViewById(R.id.tv_goods_price);
        srpPriceText = (TextView) findViewById(R.id.tv_goods_srpprice);
        describeText = (TextView) findViewById(R.id.tv_goods_describe);
        tagLayout = (LinearLayout) findViewById(R.id.tag_linear);
        logoImage = (ImageView) findViewById(R.id.iv_goods_logo);
    }

    @Override
    public void loadData() {
        fragments = new ArrayList<>();
        // The same product id as a string, with index 0 and 1, gives the first two tabs;
        // SupportFragment takes the id as a long.
        fragments.add(PhysicalGoodsWebFragment.newInstance("" + product.getId(), 0));
        fragments.add(PhysicalGoodsWebFragment.newInstance("" + product.getId(), 1));
        fragments.add(SupportFragment.newInstance(product.getId().longValue()));

        // The adapter is set only after the fragments exist, and setupWithViewPager then builds
        // the tabs from it.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Prices are shown as ￥ followed by CommonUtils.formatNumber of the value.
        priceText.setText("￥" + CommonUtils.formatNumber(product.getSalesPrice()));

        srpPriceText.setText("￥" + CommonUtils.formatNumber(product.getSRP()));
        // setFlags replaces all paint flags with strike-through alone, so setAntiAlias is called
        // afterwards to add anti-aliasing back.
        srpPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        srpPriceText.getPaint().setAntiAlias(true);

        describeText.setText(product.getDescription());
        imageLoader.displayImage(ImageUrls.getImageUrl(product.getId(), ImageSize.Small), logoImage, displayOptions);
        // Each tag becomes a single-line label, ellipsized at the end, with 5 px margins on each
        // side and 10 by 5 px padding, appended to tagLayout; with no tags, the row is emptied
        // instead.
        if (product.getTags() != null && CommonUtils.hasItems(product.getTags())) {
            for (Tag tag : product.getTags()) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = 5;
                layoutParams.rightMargin = 5;
                TextView textView = new TextView(context);
                textView.setTextColor(getResources().getColor(R.color.text_color_gray_1));
                textView.setText(tag.getTagValue().trim());
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // setTextAppearance runs after setTextColor, so a text color defined in that style
                // replaces the gray set just above.
                textView.setTextAppearance(context, R.style.top_category_scroll_view_item_text);
                textView.setPadding(10, 5, 10, 5);
                tagLayout.addView(textView, layoutParams);
            }
        } else {
            tagLayout.removeAllViews();
        }
        header.setMidText(product.getName());
    }

    @Override
    public void initViewData() {
        header.setOnLeftImageViewClickListener(new AreaFinishListener(this));
        bookingText.setOnClickListener(new AreaBuyClickListener(this));
        callText.setOnClickListener(new AreaActionClickListener(this));
    }
}
