/*
 * Search screen with a grid of fixed categories, a grid of hot services fetched from GuanaiApi, a
 * list of nearby companies and a keyword box. The activity owns the shared state; the package's
 * listener and callback classes keep a reference to it and read or write its package-visible
 * fields directly. Category, hot-service and keyword actions all lead into searchCategory, whose
 * SearchCallback either opens CategoryResultActivity or shows the empty layout. The resource
 * arrays must be loaded before the category adapter is built, and views must be found before
 * listeners are attached or callbacks touch them.
 */
package com.pelmenia.app.module.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.adapter.HotWordCategoryAdapter;
import com.pelmenia.app.adapter.OrganizationAdapter;
import com.pelmenia.app.adapter.DisplayType;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.hotservice.HotService;
import com.pelmenia.app.model.product.MerchantOrganization;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.FxdGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CategoryIndexActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Backing list of the company adapter: CompanyListCallback appends to it,
     * CompanyItemClickListener indexes it by row, and SearchCallback checks its size, so it must
     * stay the object the adapter was given.
     */
    List<MerchantOrganization> companies = new ArrayList<MerchantOrganization>();
    ListView companyListView;
    OrganizationAdapter companyAdapter;
    FxdGridView gridView;
    /**
     * Set by HotServiceCallback and indexed by grid position in HotServiceItemClickListener, so it
     * is null until that callback runs.
     */
    List<HotService> hotServices;
    /**
     * Parallel to categoryIds: entry i of each describes cell i of findGridView, as read by
     * CategoryItemClickListener.
     */
    String[] categoryNames;
    String categoryIds[];
    HotWordCategoryAdapter hotWordAdapter;
    private HotWordCategoryAdapter categoryAdapter;
    private EditText inputHotword;
    private LinearLayout resultLayout;
    ProgressBar progressBar;
    LinearLayout emptyLayout;
    LinearLayout searchLinear;
    LinearLayout contentLayout;
    private HeaderLayout header;
    private FxdGridView findGridView;
    private TextView findText;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_category_index);
        categoryNames = getResources().getStringArray(R.array.find_category);
        categoryIds = getResources().getStringArray(R.array.find_category_id);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        gridView = (FxdGridView) findViewById(R.id.gridview);
        findGridView = (FxdGridView) findViewById(R.id.find_gridview);
        // The category grid is built from categoryNames, so initArguments must already have loaded
        // the arrays.
        categoryAdapter = new HotWordCategoryAdapter(DisplayType.Category, context, categoryNames);
        findGridView.setAdapter(categoryAdapter);
        resultLayout = (LinearLayout) findViewById(R.id.show_result);
        // The result area's height comes from the screen width via CommonUtils.fullWidthParams
        // with a fixed ratio.
        ViewGroup.LayoutParams param1 = CommonUtils.fullWidthParams(this, 0.416);
        resultLayout.setLayoutParams(param1);
        inputHotword = (EditText) findViewById(R.id.input_hotword);
        companyListView = (ListView) findViewById(R.id.my_listview);
        emptyLayout = (LinearLayout) findViewById(R.id.is_show);
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        header = (HeaderLayout) findViewById(R.id.header);
        findText = (TextView) findViewById(R.id.find_text);
        contentLayout = (LinearLayout) findViewById(R.id.linearLayout);

        companyAdapter = new OrganizationAdapter(context, companies);
        companyListView.setAdapter(companyAdapter);

        searchLinear = (LinearLayout) findViewById(R.id.search_linear);
    }

    @Override
    public void loadData() {
        // The two requests run independently: hot services fill gridView, and a first page of
        // companies in booking mode fills the list, using the stored Longitude and Latitude
        // preferences, which are empty when unset.
        GuanaiApi.listHotServices(new HotServiceCallback(this));
        GuanaiApi.listCompanies("booking", PreferenceUtil.getString("38", "38"), "", "", "", PreferenceUtil.getString("Longitude", ""), PreferenceUtil.getString("Latitude", ""), "", 1, new CompanyListCallback(this));
    }

    @Override
    public void initViewData() {
        header.setOnLeftImageViewClickListener(new BackClickListener(this));
        findText.setOnClickListener(this);
        gridView.setOnItemClickListener(new HotServiceItemClickListener(this));
        findGridView.setOnItemClickListener(new CategoryItemClickListener(this));
        companyListView.setOnItemClickListener(new CompanyItemClickListener(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_text:
                // Emptiness is tested on the raw text, but the search uses the trimmed text;
                // keyword searches pass no id, entry or category.
                if (CommonUtils.isNotEmpty(inputHotword.getText().toString())) {
                    searchCategory("", inputHotword.getText().toString().trim(), "", "");
                } else {
                    CommonUtils.showToast(context, getString(R.string.search_tip));
                }
                break;
        }
    }

    /**
     * Shows the progress bar, which SearchCallback hides when the request finishes, then requests
     * page 1 in search mode. The entry argument lands in SearchCallback's grade slot. For example,
     * a tap on category position 2 calls searchCategory(categoryIds[2], "", "1",
     * categoryNames[2]).
     */
    final void searchCategory(String id, String word, String entry, String category) {
        progressBar.setVisibility(View.VISIBLE);
        GuanaiApi.listCompanies("search", PreferenceUtil.getString("38", "38"), "", id, entry, PreferenceUtil.getString("Longitude", ""), PreferenceUtil.getString("Latitude", ""), word, 1, new SearchCallback(this, word, id, category, entry));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking start and end are paired across onResume and onPause under the same page
        // name.
        MobclickAgent.onPageStart("分类搜索");
        MobclickAgent.onEvent(this, "page_search");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("分类搜索");
        MobclickAgent.onPause(this);
    }

}
