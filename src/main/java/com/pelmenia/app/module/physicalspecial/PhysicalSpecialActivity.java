/*
 * Lists physical cards for the user's area and lets the user narrow them by card type, from a
 * horizontal tag strip, and by version, from a drop-down popup. At start it resolves areaId from
 * the cached area list and the stored city name. It then requests the card-type tags, the first
 * product page and the version tags. The filters and paging live in the package-private fields
 * cardTypeId, versionId and pageNo. The listener and callback classes of this package read and
 * write these fields directly and call loadFirstPage or loadMoreProducts, and the replies fill
 * products and cardAdapter and switch load-more on refreshLayout.
 */
package com.pelmenia.app.module.physicalspecial;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.adapter.PopupAdapter;
import com.pelmenia.app.adapter.ProductAdapter;
import com.pelmenia.app.adapter.ProductViewMode;
import com.pelmenia.app.adapter.TagSelectAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.card.ProducteVersion;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.util.CacheUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.DoubleClickGuard;
import com.pelmenia.base.pelmenia.base.refreshlayout.RefreshLayout;
import com.pelmenia.base.view.HorizontalListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PhysicalSpecialActivity extends BaseActivity implements View.OnClickListener {


    private ImageView backButton;

    HorizontalListView horizontalList;

    TextView addressText;

    /**
     * Created only when the card-type reply arrives, so it is null until then.
     */
    TagSelectAdapter horizontalAdapter;
    private RelativeLayout titleBanner;
    private View popupView;

    /**
     * Created in loadData and filled by the page callbacks.
     */
    ProductAdapter cardAdapter = null;

    //获取卡类型
    List<ProducteVersion> cardTypes = new ArrayList<>();
    /**
     * Names shown in the version popup. Index 0 is "全部", added in initArguments, and
     * PhysicalSpecialVersionCallback appends the server's version names after it.
     */
    List<String> versionNames = new ArrayList<>();
    //获取版式
    List<ProducteVersion> versions;
    PopupWindow versionPopup;

    /**
     * Synthetic "全部" entry kept at index 0 of cardTypes, so tag position 0 means no card-type
     * filter.
     */
    ProducteVersion allVersion = new ProducteVersion();

    private PopupAdapter versionAdapter;
    private ListView versionList;

    private LinearLayout versionChooser;
    private View showView;
    /**
     * Starts true and is cleared by the first version pick. Here it only gates a debug log in
     * showVersionPopup.
     */
    boolean initialLoad = true;

    private BizResultOfArea areaResult;
    RefreshLayout refreshLayout = null;
    ProgressBar progressBar = null;
    /**
     * Page last requested. loadFirstPage resets it to 1, load-more increments it before
     * requesting, and a failed next page decrements it again.
     */
    int pageNo = 1;

    /**
     * Products in the same order as cardAdapter's rows. Product clicks index into this list by row
     * position.
     */
    List<Product> products = new ArrayList<>();
    //请求参数
    String cardTypeId = "";
    private String areaId;

    /**
     * versionId and cardTypeId are sent with every product request. Both are empty strings until a
     * pick, and null once "全部" is picked.
     */
    String versionId = "";
    FrameLayout exceptionLayout;

    /**
     * The title-banner listener scrolls to the top only when isFastClick() on this object returns
     * true.
     */
    DoubleClickGuard clickThrottle = new DoubleClickGuard();

    private String cityName;

    ListView cardTypeList;
    //选中版式下标
    int selectedVersionIndex;


    /**
     * Seeds cardTypes and versionNames with the "全部" entry and sets the content view. It must set
     * the view before initListeners can find views in that layout.
     */
    @Override
    public void initArguments() {
        allVersion.setTagValue("全部");
        cardTypes.add(allVersion);
        setContentView(R.layout.activity_physical_special);
        versionNames.add("全部");
        cityName = PreferenceUtil.getString("cityname", "defaltname");
        areaResult = CacheUtils.load(BizResultOfArea.class);
        /**
         * 根据城市名称找到区域id，没有区域缓存时使用默认id
         */
        if (null != areaResult) {

            // Takes the id of the first area whose name equals the stored city name. If none
            // matches, areaId stays null and every product request receives null.
            for (int i = 0; i < areaResult.getAreaList().size(); i++) {
                String areaName = areaResult.getAreaList().get(i).getAreaName();
                if (cityName.equals(areaName)) {
                    areaId = areaResult.getAreaList().get(i).getId();
                    break;
                }
            }
        } else {
            // Without a cached area list this fixed id is used, and the city name is not
            // consulted.
            areaId = "38";
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("实体卡列表");
        MobclickAgent.onEvent(this, "page_bodycard_list");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("实体卡列表");
        MobclickAgent.onPause(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        titleBanner = (RelativeLayout) findViewById(R.id.title_banner);
        refreshLayout = (RefreshLayout) findViewById(R.id.swipe_layout);
        // Load-more stays off until a product reply turns it on.
        refreshLayout.setAllowLoad(false);
        backButton = (ImageView) findViewById(R.id.back_iv);
        addressText = (TextView) findViewById(R.id.address);
        cardTypeList = (ListView) findViewById(R.id.listview_cardtype);
        horizontalList = (HorizontalListView) findViewById(R.id.horzontalistview);
        //PopupMenuWindow
        popupView = getLayoutInflater().inflate(R.layout.layout_poupuwindow, null);
        versionList = (ListView) popupView.findViewById(R.id.popu_list);
        versionChooser = (LinearLayout) findViewById(R.id.choose_version);
        showView = findViewById(R.id.show_view);
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        exceptionLayout = (FrameLayout) findViewById(R.id.exception_layout);
    }

    @Override
    public void loadData() {
        GuanaiApi.loadProductTags("card_group", new PhysicalSpecialCardTypeCallback(this));
        progressBar.setVisibility(View.VISIBLE);
        // The progress bar shown just before this call is hidden by
        // PhysicalSpecialRefreshCallback.onFinish.
        GuanaiApi.loadCardProducts(null, null, areaId, "1", new PhysicalSpecialRefreshCallback(this));
        cardAdapter = new ProductAdapter(context, ProductViewMode.NORMAL);
        cardTypeList.setAdapter(cardAdapter);
        GuanaiApi.loadProductTags("version", new PhysicalSpecialVersionCallback(this));
    }

    /**
     * 显示版式  文案
     *
     * @param list
     * @param showView
     */
    private void showVersionPopup(List<String> list, View showView) {

        // Builds a new adapter and PopupWindow on each call, reusing the popupView inflated in
        // initListeners. The popup is anchored below showView.
        versionAdapter = new PopupAdapter(this, list);
        versionList.setAdapter(versionAdapter);
        //配置PopupWindow
        versionPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable cd = new ColorDrawable(99000000);
        versionPopup.setBackgroundDrawable(cd);
        versionPopup.setFocusable(true);
        versionPopup.setOutsideTouchable(false);
        versionPopup.showAsDropDown(showView);
        if (!initialLoad && LogUtils.isDebug()) {
            LogUtils.debug("TAG", "!!!!");
        }

        //点击事件
        versionList.setOnItemClickListener(new PhysicalSpecialVersionClickListener(this, list));

    }

    @Override
    public void initViewData() {
        // Registers each listener. Every one of them works on this activity's package-private
        // fields.
        titleBanner.setOnClickListener(new PhysicalSpecialBackToTopListener(this));
        versionChooser.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cardTypeList.setOnItemClickListener(new PhysicalSpecialProductClickListener(this));
        horizontalList.setOnItemClickListener(new PhysicalSpecialCardTypeClickListener(this));
        refreshLayout.setOnLoadListener(new PhysicalSpecialLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new PhysicalSpecialRefreshListener(this));

    }


    /**
     * Restarts paging at page 1 with the current version, card-type and area filters.
     * PhysicalSpecialFirstPageCallback replaces the list.
     */
    final void loadFirstPage() {
        progressBar.setVisibility(View.VISIBLE);
        pageNo = 1;
        GuanaiApi.loadCardProducts(versionId, cardTypeId, areaId, "1", new PhysicalSpecialFirstPageCallback(this));

    }

    /**
     * Requests the page in pageNo without changing it, so the caller must advance pageNo first.
     * The reply is appended by PhysicalSpecialNextPageCallback.
     */
    final void loadMoreProducts() {
        progressBar.setVisibility(View.VISIBLE);
        GuanaiApi.loadCardProducts(versionId, cardTypeId, areaId, String.valueOf(pageNo), new PhysicalSpecialNextPageCallback(this));


    }

    //返回与版式选择
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.choose_version:
                // The popup lists versionNames as they stand at click time. Versions whose reply
                // has not yet arrived are not offered.
                showVersionPopup(versionNames, showView);
                break;
        }
    }
}
