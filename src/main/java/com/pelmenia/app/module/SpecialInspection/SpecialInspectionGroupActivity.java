/*
 * Landing screen for special inspections, made of a horizontal strip of category buttons, a list
 * of banners, and a footer whose service recommendation header has a more link to the full list
 * screen. loadData starts the button, banner and product requests, and each callback fills its own
 * view. The callbacks write into the package-private view fields, so those fields must be bound in
 * initListeners before the responses arrive.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.module.enjoysection.EnjoySectionAdapter;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.app.util.ScreenUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.DoubleClickGuard;
import com.pelmenia.base.view.MyListView;

public class SpecialInspectionGroupActivity extends BaseActivity {
    private RelativeLayout rootLayout;
    private ImageView backButton;
    RecyclerView recyclerView;
    ListView listView;
    MyListView productListView;
    private TextView serviceTitleText;
    private TextView moreText;
    EnjoySectionAdapter bannerAdapter;

    private View headerView;
    private RelativeLayout titleBannerLayout;
    DoubleClickGuard clickGuard = new DoubleClickGuard();

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_special_inspection_group);
    }

    @Override
    public void initListeners() {
        rootLayout = (RelativeLayout) findViewById(R.id.relative_root);

        backButton = (ImageView) findViewById(R.id.titleLeftView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ViewGroup.LayoutParams linearParams = recyclerView.getLayoutParams();
        // The strip is a quarter of the screen width high, for example 270 px on a 1080 px wide
        // screen.
        linearParams.height = ScreenUtils.getScreenWidth(context) / 4;
        recyclerView.setLayoutParams(linearParams);
        listView = (ListView) findViewById(R.id.listview);
        // The recommendation header is added as a footer, so it sits below the banners; its title
        // banner is made visible and given a title.
        headerView = View.inflate(this, R.layout.common_header_enjoy_section, null);
        titleBannerLayout = (RelativeLayout) headerView.findViewById(R.id.title_banner);
        titleBannerLayout.setVisibility(View.VISIBLE);
        productListView = (MyListView) headerView.findViewById(R.id.productListView);
        serviceTitleText = (TextView) headerView.findViewById(R.id.tv_service_title);
        serviceTitleText.setText("服务推荐");
        moreText = (TextView) headerView.findViewById(R.id.more);
        moreText.setOnClickListener(new OpenInspectionClickListener(this));
        listView.addFooterView(headerView);

    }

    @Override
    public void loadData() {
        GuanaiApi.loadButtonsTypeFour(new GroupButtonInfoCallback(this));
        // Banners use the saved category id, with 38 as the default.
        GuanaiApi.loadActiveCategories(PreferenceUtil.getString("38", "38", context), true, null,
                new GroupBannerCallback(this));

        // Products are requested with the user id, filter type 2, no link id and page 0.
        GuanaiApi.listServiceProducts(GuanaiApp.getInstance().getUserId2(),
                PreferenceUtil.getString("38", "38", context), "2", null, "",
                PreferenceUtil.getString("Longitude", ""),
                PreferenceUtil.getString("Latitude", ""), 0, 1,
                new GroupProductListCallback(this));
    }

    @Override
    public void initViewData() {
        rootLayout.setOnClickListener(new BackToTopClickListener(this));
        backButton.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void initViews() {

    }

}
