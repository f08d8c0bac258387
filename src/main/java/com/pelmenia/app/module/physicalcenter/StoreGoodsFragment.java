/*
 * Shows the products of one store in a list. The store arrives through the arguments built by
 * newInstance and is read back in onCreate; initView finds the views, initData attaches a
 * ProductAdapter and sends the first request, and initListener wires item clicks and
 * pull-to-refresh. StoreGoodsHandler fills products and the adapter when the response arrives.
 */
package com.pelmenia.app.module.physicalcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.pelmenia.app.R;
import com.pelmenia.app.adapter.ProductAdapter;
import com.pelmenia.app.adapter.ProductViewMode;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.base.BaseFragment;
import com.pelmenia.base.pelmenia.base.refreshlayout.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsFragment extends BaseFragment {

    /**
     * Tag used by StoreGoodsHandler for its debug logs.
     */
    static final String LOG_TAG = StoreGoodsFragment.class.getSimpleName();

    ProductAdapter adapter;
    HealthCheckupStore store;
    RefreshLayout refreshLayout = null;
    private ListView listView = null;
    ProgressBar progressBar = null;

    List<Product> products = new ArrayList<>();
    /**
     * StoreGoodsHandler clears products only while this is 1.
     */
    int pageIndex = 1;
    private int pageOffset = 0;
    private int pageSize = 20;



    /**
     * The store is put in the arguments under the key that onCreate reads back, so the key must
     * stay the same in both places.
     */
    public static StoreGoodsFragment newInstance(HealthCheckupStore healthCheckupStore) {
        StoreGoodsFragment fragment = new StoreGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("HealthCheckupStore", healthCheckupStore);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            store = (HealthCheckupStore)bundle.getSerializable("HealthCheckupStore");
        }
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_physical_center_detail_goods_list, container, false);
    }

    @Override
    public void initView(View layout) {
        listView = (ListView) layout.findViewById(R.id.listview);
        refreshLayout = (RefreshLayout) layout.findViewById(R.id.swipe_layout);
        progressBar = (ProgressBar) layout.findViewById(R.id.app_progressbar);
        // Load-more is turned off, so only pull-to-refresh can request products again.
        refreshLayout.setAllowLoad(false);
    }

    @Override
    public void initData() {
        // The adapter must exist before loadProducts, since the handler writes to fragment.adapter
        // when the response comes back; initView must already have found listView.
        adapter = new ProductAdapter(getActivity(), ProductViewMode.DETAIL);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadProducts("1");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("page_bodyck_orgdetail");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("page_bodyck_orgdetail");
    }

    @Override
    public void initListener() {

        listView.setOnItemClickListener(new StoreGoodsItemClickListener(this));


        refreshLayout.setOnRefreshListener(new StoreGoodsRefreshListener(this));
    }

    //查询门店套餐
    void loadProducts(String pageIndex) {
        // The spinner is shown here and hidden by StoreGoodsHandler on success, empty result and
        // failure alike; the store id is sent as a string.
        progressBar.setVisibility(View.VISIBLE);
        GuanaiApi.loadStoreProducts(store.getId()+"", new StoreGoodsHandler(this));
    }
}
